/*
 * Runs network requests for view models: each launch call signs the request, turns the optional
 * body into a serialized, encrypted and encoded form, builds common params, then calls the given
 * request against ApiClient's service. The work is a one-value flow collected in viewModelScope,
 * so each call returns at once and is cancelled along with the view model. Any exception from
 * signing, the call or the callbacks is caught, mapped by toErrorResponse and passed to onError.
 * When showToast holds, the message is then passed to yl2.b on the main thread.
 */
package com.velvetix.paintingpuzzle.base.viewmodel

import androidx.core.AesCodec
import androidx.core.ApiClient
import androidx.core.ApiError
import androidx.core.ApiService
import androidx.core.BaseParam
import androidx.core.ContextUtils
import androidx.core.DeviceInfo
import androidx.core.ParamBuilder
import androidx.core.ProgressStore
import androidx.core.PuzzleCrypto
import androidx.core.ol0
import androidx.core.yl2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.velvetix.paintingpuzzle.R
import com.velvetix.paintingpuzzle.app.App

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.HttpException

/**
 * Keeps no state of its own. It is open so that subclasses inherit launch and launchRequest.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Every exception except ApiError maps to code -100, with a message picked by its type. An ApiError keeps
     * its own code and message.
     */
    private fun toErrorResponse(throwable: Throwable): ApiError = when (throwable) {
        is UnknownHostException -> ApiError(
            -100,
            ContextUtils.getString(R.string.common_network_anomaly)
        )

        is JSONException -> ApiError(
            -100,
            ContextUtils.getString(R.string.common_no_data_toast)
        )

        is SocketTimeoutException -> ApiError(
            -100,
            ContextUtils.getString(R.string.common_server_busy)
        )

        is ConnectException -> ApiError(
            -100,
            ContextUtils.getString(R.string.common_network_anomaly)
        )

        is HttpException -> ApiError(
            -100,
            "http code " + throwable.code()
        )

        is ApiError -> ApiError(throwable.errorCode, throwable.errorMessage)
        is CancellationException -> ApiError(
            -100,
            ""
        )

        is SSLHandshakeException -> ApiError(
            -100,
            "SSLHandshakeException"
        )

        else -> ApiError(
            -100,
            ""
        )
    }

    /**
     * Reads the stored user id on every request, so a changed id applies to the next call. The
     * result feeds both the body key and the RSA-encrypted reqTag.
     */
    private fun computeSignature(): String {
        return PuzzleCrypto.buildRequestSignature(App.instance.packageName, ProgressStore.INSTANCE.userId)
    }

    /**
     * @param cryptoBody  when false, the stored token is added to the params
     */
    private fun buildRequestParams(
        cryptoBody: Boolean,
        signature: String,
        originalBody: String?
    ): Map<String, String> {
        // The same timestamp goes into rct and into the requestId encrypted as rcs, so both carry
        // one time.
        val timestamp = System.currentTimeMillis()
        val requestId = "_" + timestamp + "_" + App.instance.packageName
        val salt = AesCodec.encrypt(requestId, PuzzleCrypto.buildAesKey())
        val params = HashMap<String, String>()
        // init common params
        if (!cryptoBody) {
            // The token is read at call time. A null token leaves the key out rather than sending
            // an empty value.
            val token = ProgressStore.INSTANCE.userToken
            if (token != null) {
                params["token"] = token
            }
        }
        params["rct"] = timestamp.toString()
        params["rcs"] = salt
        // In launch this receives processedBody, the encodeWithSeparator result, not the encrypted
        // body handed to the request lambda.
        if (originalBody != null) {
            params["reqID"] = originalBody
        }
        params["reqTag"] = PuzzleCrypto.rsaEncrypt(signature)
        params["platform"] = "2"
        params["version"] = DeviceInfo.getAppVersionName(App.instance)
        // It is a HashMap, so the order of entries is not fixed.
        return params
    }

    fun <T : Any> launch(
        request: suspend (ApiService, String, Map<String, String>) -> T?,
        requestBody: (ParamBuilder.() -> BaseParam)? = null,
        cryptoBody: Boolean = false,
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onError: (suspend (ApiError) -> Unit)? = null,
        showToast: Boolean = true
    ) {
        viewModelScope.launch {
            flow {
                val signature = computeSignature()
                // The signature is computed first because its lastBlock16 keys the body encryption
                // below.
                val serializedBody = ol0().f(requestBody?.invoke(ParamBuilder.INSTANCE))
                // An empty serialized body skips the encryption, leaving originalBody null.
                val originalBody = if (serializedBody.isNotEmpty())
                    PuzzleCrypto.encryptBody(serializedBody, PuzzleCrypto.lastBlock16(signature))
                else
                    null
                // Combines the plain serialized body with its encrypted form, which may be null,
                // into one string.
                val processedBody = PuzzleCrypto.encodeWithSeparator(serializedBody, originalBody)
                // http request params
                val params = buildRequestParams(cryptoBody, signature, processedBody)
                val host = ApiClient.service()
                // The lambda receives the encrypted body, or an empty string when there was no
                // body, plus the params map.
                val response = request(host, originalBody ?: "", params)
                // Emits exactly one value, so onEach runs once per launch.
                emit(response)
            }
                .onStart {
                    // Runs before the flow body, so it runs before signing. An exception here
                    // skips the request and reaches catch.
                    onStart?.invoke()
                }
                .onEach {
                    // A null response is routed to the error callback with a default ApiError, and
                    // success is skipped.
                    if (it == null) {
                        onError?.invoke(ApiError())
                        return@onEach
                    }
                    // An exception thrown by onSuccess also reaches the catch below, so onError
                    // can follow a started success.
                    onSuccess?.invoke(it)
                }
                .catch {
                    val errorResponse = toErrorResponse(it)
                    onError?.invoke(errorResponse)
                    if (!showToast) return@catch
                    // A null message ends here. A blank one, such as the empty message for a
                    // cancellation, is filtered below.
                    val error = errorResponse.errorMessage ?: return@catch
                    withContext(Dispatchers.Main) {
                         if (error.isNotBlank()) {
                             yl2.b(error)
                         }
                    }
                }
                .collect()
        }
    }

    /** [launch] as the shop calls it: the request as a lambda with the API as receiver. */
    fun <T : Any> launchRequest(
        apiCall: suspend ApiService.(String, Map<String, String>) -> T?,
        params: (ParamBuilder.() -> BaseParam)? = null,
        onLoadingBegin: (suspend () -> Unit)? = null,
        onResultSuccess: (suspend (T) -> Unit)? = null,
        onResultError: (suspend (ApiError) -> Unit)? = null,
    ) = launch({ api, body, p -> api.apiCall(body, p) }, params, onStart = onLoadingBegin, onSuccess = onResultSuccess, onError = onResultError)
}
