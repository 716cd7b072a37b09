package com.velvetix.paintingpuzzle.base.viewmodel

import androidx.core.a80
import androidx.core.fg
import androidx.core.n32
import androidx.core.ni2
import androidx.core.o
import androidx.core.o22
import androidx.core.ol0
import androidx.core.qa
import androidx.core.ra
import androidx.core.tn0
import androidx.core.vt
import androidx.core.xv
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

open class BaseViewModel : ViewModel() {

    /**
     * Every exception except ra maps to code -100, with a message picked by its type. An ra keeps
     * its own code and message.
     */
    private fun toErrorResponse(throwable: Throwable): ra = when (throwable) {
        is UnknownHostException -> ra(
            -100,
            vt.c(R.string.common_network_anomaly)
        )

        is JSONException -> ra(
            -100,
            vt.c(R.string.common_no_data_toast)
        )

        is SocketTimeoutException -> ra(
            -100,
            vt.c(R.string.common_server_busy)
        )

        is ConnectException -> ra(
            -100,
            vt.c(R.string.common_network_anomaly)
        )

        is tn0 -> ra(
            -100,
            "http code " + throwable.a()
        )

        is ra -> ra(throwable.b(), throwable.a())
        is CancellationException -> ra(
            -100,
            ""
        )

        is SSLHandshakeException -> ra(
            -100,
            "SSLHandshakeException"
        )

        else -> ra(
            -100,
            ""
        )
    }

    private fun computeSignature(): String {
        return a80.h(App.instance.packageName, xv.q())
    }

    /**
     * @param cryptoBody  when false, the stored token is added to the params
     */
    private fun buildRequestParams(
        cryptoBody: Boolean,
        signature: String,
        originalBody: String?
    ): Map<String, String> {
        // The same timestamp feeds both requestId and rct, so the salt and rct stay consistent
        // within one request.
        val timestamp = System.currentTimeMillis()
        val requestId = "_" + timestamp + "_" + App.instance.packageName
        val salt = o.b(requestId, a80.b())
        val params = HashMap<String, String>()
        // init common params
        if (!cryptoBody) {
            val token = xv.t()
            if (token != null) {
                params["token"] = token
            }
        }
        params["rct"] = timestamp.toString()
        params["rcs"] = salt
        if (originalBody != null) {
            params["reqID"] = originalBody
        }
        params["reqTag"] = a80.g(signature)
        params["platform"] = "2"
        params["version"] = ni2.A(App.instance)
        return params
    }

    fun <T : Any> launch(
        request: suspend (qa, String, Map<String, String>) -> T,
        requestBody: (o22.() -> fg)? = null,
        cryptoBody: Boolean = false,
        start: (suspend () -> Unit)? = null,
        success: (suspend (T) -> Unit)? = null,
        error: (suspend (ra) -> Unit)? = null,
        showToast: Boolean = true
    ) {
        // The request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            flow {
                val signature = computeSignature()
                val serializedBody = ol0().f(requestBody?.invoke(o22))
                // An empty serialized body skips the a80.a step, leaving originalBody null.
                val originalBody = if (serializedBody.isNotEmpty())
                    a80.a(serializedBody, a80.c(signature))
                else
                    null
                val processedBody = a80.e(serializedBody, originalBody)
                // http request params
                val params = buildRequestParams(cryptoBody, signature, processedBody)
                val host = n32.e.i()
                // An empty body is sent as an empty string rather than null, so the request lambda
                // always receives a non-null body.
                val response = request(host, originalBody ?: "", params)
                emit(response)
            }
                .onStart {
                    start?.invoke()
                }
                .onEach {
                    // A null response is routed to the error callback with a default ra, and
                    // success is skipped.
                    if (it == null) {
                        error?.invoke(ra())
                        return@onEach
                    }
                    success?.invoke(it)
                }
                .catch {
                    val errorResponse = toErrorResponse(it)
                    val userTipToast = showToast
                    "get api exception ---> ${it.message}"
                    // The error callback always runs, before any toast and regardless of
                    // showToast.
                    error?.invoke(errorResponse)
                    if (!userTipToast) return@catch
                    // A toast needs showToast set and a non-null, non-blank message. Cancellation
                    // and unmatched exceptions map to an empty message, so they never toast.
                    val error = errorResponse.a() ?: return@catch
                    // The toast is shown on the main dispatcher because catch may run on another
                    // thread.
                    withContext(Dispatchers.Main) {
                         if (error.isNotBlank()) {
                             yl2.b(error)
                         }
                    }
                }
                .collect()
        }
    }
}
