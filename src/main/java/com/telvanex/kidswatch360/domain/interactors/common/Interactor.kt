/*
 * Runs a subclass's suspend execution in the background and hands the outcome to one of five
 * callbacks on the main thread. A background task turns thrown exceptions into error objects. A
 * main-thread coroutine then awaits that task and picks the callback by the value's type.
 */
package com.telvanex.kidswatch360.domain.interactors.common

import android.util.Log

import com.telvanex.kidswatch360.data.exceptions.ApiException
import com.telvanex.kidswatch360.data.exceptions.TokenExpiredException
import com.telvanex.kidswatch360.domain.model.errors.ApiError
import com.telvanex.kidswatch360.domain.model.errors.GenericError
import com.telvanex.kidswatch360.domain.model.errors.NoConnectionError
import com.telvanex.kidswatch360.domain.model.errors.TokenExpiredError

import java.net.UnknownHostException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class Interactor {

    private var result: Deferred<Any?>? = null

    fun execute(onSuccess: (successData: Any) -> Unit?,
                noConnection: () -> Unit?,
                onApiError: (error: ApiError) -> Unit?,
                onTokenExpired: () -> Unit?,
                genericError: () -> Unit) {

        // GlobalScope has no dispatcher, so this runs on Dispatchers.Default; each catch returns
        // an error object instead of rethrowing.
        result = GlobalScope.async {
            try {
                execution()
            }
            catch (e: UnknownHostException) {
                Log.e("Error", e.message, e)
                NoConnectionError()
            }
            catch (e: ApiException) {
                Log.e("Error", e.message, e)
                ApiError(e.codeList, e.message ?: "")
            }
            catch (e: TokenExpiredException) {
                Log.e("Error", e.message, e)
                TokenExpiredError()
            }
            catch (e: Exception) {
                Log.e("Error", e.message, e)
                GenericError()
            }
        }

        // Captured so this waiter keeps its own task even if a later execute replaces result.
        val job = result
        GlobalScope.launch(Dispatchers.Main) {
            // A null from execution ends here with no callback; after cancel, await throws and no
            // callback runs either.
            val response = job?.await() ?: return@launch

            // Error objects go to their own callbacks; anything else is a successful result
            when (response) {
                is NoConnectionError -> noConnection()
                is ApiError -> onApiError(response)
                is TokenExpiredError -> onTokenExpired()
                is GenericError -> genericError()
                else -> onSuccess(response)
            }
        }
    }

    /**
     * Stops only the task from the latest execute call.
     */
    fun cancel() {
        result?.cancel()
    }

    abstract suspend fun execution(): Any?
}
