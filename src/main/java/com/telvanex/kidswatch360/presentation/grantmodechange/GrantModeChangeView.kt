/*
 * Callbacks the presenter uses to close the prompt screen or report its three kinds of failure.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange

import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.presentation.common.BaseView

interface GrantModeChangeView : BaseView {

    fun finishActivity()

    fun connectionError()

    fun apiError(apiError: ApiError)

    fun genericError()
}
