package com.velvetix.paintingpuzzle.ui.lucky

import androidx.core.ApiService
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawReward

object DrawRequest {
    /**
     * Returns null when the response holds no data. The call itself is passed both the body and the
     * parameters.
     */
    suspend fun invokeDraw(
        service: ApiService,
        body: String,
        params: Map<String, Any?>,
    ): LuckyDrawReward? {
        return service.luckyDraw(body, params).apiResult().data
    }
}
