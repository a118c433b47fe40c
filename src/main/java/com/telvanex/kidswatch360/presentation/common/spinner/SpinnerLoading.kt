/*
 * Defines showing and dismissing a loading indicator, with optional completion listeners, and
 * asking whether it is visible.
 */
package com.telvanex.kidswatch360.presentation.common.spinner

import android.content.Context

interface SpinnerLoading {

    fun show(context: Context)

    fun show(context: Context, listener: SpinnerLoadingListener)

    fun dismiss()

    fun dismiss(listener: SpinnerLoadingListener)

    fun isLoading() : Boolean

}
