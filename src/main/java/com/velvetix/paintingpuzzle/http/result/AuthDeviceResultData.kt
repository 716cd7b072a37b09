/*
 * Plain holder for an accepted auth-device response, whose data may be null.
 */
package com.velvetix.paintingpuzzle.http.result

data class AuthDeviceResultData<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)
