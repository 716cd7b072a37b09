package com.velvetix.paintingpuzzle.ui.lucky

import androidx.core.qa
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawBean

object TurntableRequest {
    /**
     * Only the parameters are sent, and null comes back when the response holds no data.
     */
    suspend fun invokeFetch(
        service: qa,
        drawId: String,
        params: Map<String, Any?>,
    ): LuckyDrawBean? {
        return service.f(params).apiResult().data
    }
}
