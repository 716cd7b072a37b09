package com.velvetix.paintingpuzzle.http.result

import androidx.core.ApiError

data class BindApiResult(
    val code: Int = 0,
    val message: String? = null
) {
    fun apiResult(): BindApiResult {
        // Codes 1 and 2 both pass; any other code throws ApiError.
        if (code != 1 && code != 2) {
            throw ApiError(code, message)
        }
        return this
    }
}
