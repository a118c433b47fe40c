/*
 * Holds a view of type V and routes an Interactor's results to callbacks on that view. attachView
 * must run before any handler, because reading the lateinit view earlier throws. Each error
 * handler hides the loading indicator and then shows its own message.
 */
package com.telvanex.kidswatch360.presentation.common

import com.telvanex.kidswatch360.domain.interactors.common.Interactor
import com.telvanex.kidswatch360.domain.model.errors.ApiError

abstract class Presenter<V : BaseView> {
    protected lateinit var view: V

    /**
     * The view is set before onViewAttached runs, so the subclass hook can use it.
     */
    fun attachView(view: V) {
        this.view = view
        onViewAttached()
    }

    abstract fun onViewAttached()

    fun detachView() {
    }

    /**
     * Each default callback is the presenter's own handler, and callers can replace them per call.
     */
    fun execute(
        interactor: Interactor,
        onSuccess: (Any) -> Unit,
        noConnection: () -> Unit = this::connectionError,
        onApiError: (ApiError) -> Unit = this::onApiError,
        onTokenExpiredError: () -> Unit = this::onTokenExpiredError,
        genericError: () -> Unit = this::genericError
    ) {
        // Token expiry is always handled by the presenter itself
        interactor.execute(
            onSuccess,
            noConnection,
            onApiError,
            this::onTokenExpiredError,
            genericError
        )
    }

    open fun connectionError() {
        view.hideLoading()
        view.showConnectionError()
    }

    open fun onApiError(apiError: ApiError) {
        view.hideLoading()
        view.showError(apiError.message)
    }

    /**
     * Kept private so token expiry always ends at the login screen.
     */
    private fun onTokenExpiredError() {
        view.hideLoading()
        view.goToLogin()
    }

    open fun genericError() {
        view.hideLoading()
        view.showDefaultError()
    }
}
