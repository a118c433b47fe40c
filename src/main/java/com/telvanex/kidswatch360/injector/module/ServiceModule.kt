/*
 * Registers a dagger.android injector for MyFirebaseMessagingService, so the messaging service can
 * receive AppComponent bindings alongside the activity injectors.
 */
package com.telvanex.kidswatch360.injector.module

import com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun bindFirebaseInjector(): MyFirebaseMessagingService
}
