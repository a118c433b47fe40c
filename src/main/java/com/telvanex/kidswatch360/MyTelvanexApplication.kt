/*
 * Bootstraps the app process. On creation it builds the Dagger component, which fills both
 * injector fields. It then registers itself with ProcessLifecycleOwner and stores itself as a
 * static context. dagger.android obtains those fields through activityInjector and
 * serviceInjector. Process start and stop events flip the shared wasInBackground flag.
 */
package com.telvanex.kidswatch360

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.telvanex.kidswatch360.injector.component.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import javax.inject.Inject

class MyTelvanexApplication : Application(), HasActivityInjector, HasServiceInjector, LifecycleObserver {

    companion object {
        var wasInBackground: Boolean = false
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
    }
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    override fun onCreate() {
        super.onCreate()
        // This must run first: reading a lateinit injector before inject fills it throws
        // UninitializedPropertyAccessException.
        initializeComponentsHelper()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // appContext stays null until this line, so readers that run earlier see null.
        appContext = this
    }

    private fun initializeComponentsHelper() {
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // This is set true on ON_START, when the first activity becomes visible, and reset to
        // false on ON_STOP, when the last one stops.
        wasInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        wasInBackground = false
    }

}
