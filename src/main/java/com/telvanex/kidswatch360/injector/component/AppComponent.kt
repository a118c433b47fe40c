/*
 * Roots the Dagger graph: the builder takes the Application, the listed modules derive app-wide
 * singletons from it, and inject() fills the fields of MyTelvanexApplication.
 */
package com.telvanex.kidswatch360.injector.component

import android.app.Application

import com.telvanex.kidswatch360.MyTelvanexApplication
import com.telvanex.kidswatch360.injector.module.ActivityModule
import com.telvanex.kidswatch360.injector.module.AppModule
import com.telvanex.kidswatch360.injector.module.NetworkModule
import com.telvanex.kidswatch360.injector.module.RepositoryModule
import com.telvanex.kidswatch360.injector.module.ServiceModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, ActivityModule::class, AppModule::class, NetworkModule::class, RepositoryModule::class, ServiceModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder{
        /**
         * Required: build() throws IllegalStateException if application() was never called.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: MyTelvanexApplication)
}
