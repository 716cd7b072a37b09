package com.velvetix.paintingpuzzle.ui.lucky

import androidx.core.ApiService
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawReward

object DrawRequest {
    /**
     * Returns null when the response holds no data. The call itself is passed both the id and the
     * parameters.
     */
    suspend fun invokeDraw(
        service: ApiService,
        drawId: String,
        params: Map<String, Any?>,
    ): LuckyDrawReward? {
        return service.luckyDraw(drawId, params).apiResult().data
    }
}
