package com.velvetix.paintingpuzzle.http.result

import androidx.core.ApiError

data class ApiResult<T>(
    private val code: Int = 0,
    private val message: String? = null,
    private val data: T? = null
) {

    /**
     * Succeeds only when code is 1 and data is non-null; otherwise throws ApiError with the code and
     * message.
     */
    fun apiResult(): Result<T> {
        if(code != 1 || data == null) {
            throw ApiError(code, message)
        }
        return Result(code, message, data)
    }
}

data class Result<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T
)
