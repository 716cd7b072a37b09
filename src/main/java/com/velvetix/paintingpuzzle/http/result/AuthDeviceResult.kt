/*
 * Unlike ApiResult, accepts codes 1 and 18 and allows null data, returning them as
 * AuthDeviceResultData; every other code throws ApiError.
 */
package com.velvetix.paintingpuzzle.http.result

import androidx.core.ApiError

data class AuthDeviceResult<T>(
    private val code: Int = 0,
    private val message: String? = null,
    private val data: T? = null
) {

    fun apiResult(): AuthDeviceResultData<T> {
        if (code == 1 || code == 18) {
            return AuthDeviceResultData(code, message, data)
        }
        throw ApiError(code, message)
    }
}
