/*
 * Supplies app-wide singletons derived from the Application bound in AppComponent: a Context, the
 * disk store, the loading spinner and the Room database.
 */
package com.telvanex.kidswatch360.injector.module

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.telvanex.kidswatch360.data.disk.DiskDataStore
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoadingImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Exposes the application context, never an activity, so singletons that take a Context cannot
     * keep a destroyed screen alive.
     */
    @Singleton
    @Provides
    fun provideApplicationContext(application: Application): Context = application.applicationContext

    @Singleton
    @Provides
    fun provideDiskDataStore(context: Context) = DiskDataStore(context)

    /**
     * One SpinnerLoadingImpl is shared by every consumer of SpinnerLoading.
     */
    @Singleton
    @Provides
    fun provideSpinnerLoading(): SpinnerLoading = SpinnerLoadingImpl()

    /**
     * Renaming "telvanex.db" points Room at a new, empty file; the database is opened on first
     * access, not here.
     */
    @Singleton
    @Provides
    fun provideDatabase(context: Context): TelvanexDatabase =
        Room.databaseBuilder(context, TelvanexDatabase::class.java, "telvanex.db")
            .build()
}
