/*
 * Receives one callback when a spinner show or dismiss finishes.
 */
package com.telvanex.kidswatch360.presentation.common.spinner

interface SpinnerLoadingListener {
    fun onFinishAction()
}
