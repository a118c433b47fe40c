/*
 * Runs a Retrofit call synchronously and turns every failure into an exception, so a returned
 * response always has a body with non-null data. An HTTP error body is parsed as a JSON array of
 * ServerError and folded into one ApiException. A successful BaseResponse with null data is also
 * treated as an error, and code "1002" maps to TokenExpiredException. Subclasses build calls from
 * the shared apiService.
 */
package com.telvanex.kidswatch360.data

import com.google.gson.Gson
import com.telvanex.kidswatch360.data.api.response.BaseResponse
import com.telvanex.kidswatch360.data.api.response.ServerError
import com.telvanex.kidswatch360.data.api.services.APIService
import com.telvanex.kidswatch360.data.exceptions.ApiException
import com.telvanex.kidswatch360.data.exceptions.TokenExpiredException
import retrofit2.Call
import retrofit2.Response

open class Repository(protected var apiService: APIService) {

    fun executeCall(call: Call<*>): Response<*> {
        // execute blocks the calling thread until the reply arrives, so this method must not be
        // called on the main thread.
        val response: Response<*> = call.execute()
        if (response.isSuccessful.not()) {
            val gson = Gson()
            val errorsJson = response.errorBody()?.string()
            val errorsArray = gson.fromJson(errorsJson, Array<ServerError>::class.java)
            val buffer = StringBuilder()
            val codes = ArrayList<Int>()
            // For example, errors {3,"a"} and {7,"b"} produce the message "a\nb" and the codes [3,
            // 7].
            errorsArray.forEachIndexed { index, serverError ->
                buffer.append(serverError.message)
                if (index < errorsArray.size - 1) {
                    buffer.append("\n")
                }
                codes.add(serverError.code)
            }
            throw ApiException(codes, buffer.toString())
        } else {
            // The cast assumes every call's body type extends BaseResponse; any other type throws
            // ClassCastException.
            val baseResponse: BaseResponse = response.body() as BaseResponse
            if (baseResponse.data != null) {

                return response
            } else {

                // "1002" signals an expired token
                when(baseResponse.code) {
                    "1002" ->
                        throw TokenExpiredException()
                    else ->
                        throw ApiException(ArrayList<Int>().apply {
                            // toInt throws NumberFormatException if the server's code is not
                            // numeric.
                            add(baseResponse.code.toInt())
                        }, baseResponse.msg)
                }

            }
        }
    }
}
