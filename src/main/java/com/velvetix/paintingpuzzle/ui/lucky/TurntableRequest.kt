/*
 * Fetches the turntable list and draw counts, building the request from params only, and returns
 * null when the response has no data.
 */
package com.velvetix.paintingpuzzle.ui.lucky

import androidx.core.ApiService
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawBean

object TurntableRequest {
    suspend fun invokeFetch(
        service: ApiService,
        body: String,
        params: Map<String, Any?>,
    ): LuckyDrawBean? {
        return service.luckyDrawInfo(params).apiResult().data
    }
}
