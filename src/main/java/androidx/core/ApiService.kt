/*
 * Describes the game server's endpoints as a Retrofit interface. Each method is a suspend form
 * POST to a path relative to the base address: the common parameters go as a field map, some calls
 * add an encrypted body string, and the reply is parsed by Gson into a result wrapper. ApiClient
 * builds the Retrofit service from baseUrl the first time it is asked for one. It then reuses that
 * service until baseUrl changes.
 */
package androidx.core

import com.velvetix.paintingpuzzle.base.bean.advanced.ActivationInfoBean
import com.velvetix.paintingpuzzle.base.bean.assets.AssetsBean
import com.velvetix.paintingpuzzle.base.bean.game.ChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.DoubleChapterReward
import com.velvetix.paintingpuzzle.base.bean.game.PuzzleListBean
import com.velvetix.paintingpuzzle.base.bean.giftbox.GiftBoxBean
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawBean
import com.velvetix.paintingpuzzle.base.bean.lucky.LuckyDrawReward
import com.velvetix.paintingpuzzle.base.bean.shop.ShopBean
import com.velvetix.paintingpuzzle.base.bean.shop.ShopBuyBean
import com.velvetix.paintingpuzzle.base.bean.sign.SignInBean
import com.velvetix.paintingpuzzle.base.bean.sign.SignInResult
import com.velvetix.paintingpuzzle.base.bean.task.TaskListBean
import com.velvetix.paintingpuzzle.base.bean.user.AppInfo
import com.velvetix.paintingpuzzle.base.bean.user.UserBean
import com.velvetix.paintingpuzzle.base.bean.web.WebGiftBean
import com.velvetix.paintingpuzzle.base.bean.web.WebUrlBean
import com.velvetix.paintingpuzzle.http.result.ApiResult
import com.velvetix.paintingpuzzle.http.result.AuthDeviceResult
import com.velvetix.paintingpuzzle.http.result.BindApiResult
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The game server's API. Every call is a form POST of the common parameters; a call with a request body
 * also sends the encrypted JSON body as the field `body`.
 */
@JvmSuppressWildcards
interface ApiService {
    @FormUrlEncoded @POST("user/auth")
    suspend fun authDevice(@Field("body") body: String, @FieldMap params: Map<String, Any?>): AuthDeviceResult<UserBean>

    @FormUrlEncoded @POST("user/bind")
    suspend fun bindDevice(@Field("body") body: String, @FieldMap params: Map<String, Any?>): BindApiResult

    @FormUrlEncoded @POST("game/hint")
    suspend fun useHint(@FieldMap params: Map<String, Any?>): ApiResult<AssetsBean>

    @FormUrlEncoded @POST("web/gift")
    suspend fun webGift(@FieldMap params: Map<String, Any?>): ApiResult<WebGiftBean>

    @FormUrlEncoded @POST("treasure/info")
    suspend fun treasureInfo(@FieldMap params: Map<String, Any?>): ApiResult<GiftBoxBean>

    @FormUrlEncoded @POST("lucky/info")
    suspend fun luckyDrawInfo(@FieldMap params: Map<String, Any?>): ApiResult<LuckyDrawBean>

    /**
     * The treasure and lucky-draw pairs split the same way: the info calls send only the
     * parameters, while opening or drawing also sends a body.
     */
    @FormUrlEncoded @POST("treasure/open")
    suspend fun openTreasure(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<GiftBoxBean>

    @FormUrlEncoded @POST("user/app-info")
    suspend fun appInfo(@FieldMap params: Map<String, Any?>): ApiResult<AppInfo>

    @FormUrlEncoded @POST("web/url")
    suspend fun webUrl(@FieldMap params: Map<String, Any?>): ApiResult<WebUrlBean>

    @FormUrlEncoded @POST("sign/claim")
    suspend fun claimSignIn(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<SignInResult>

    /**
     * Posts a body like chapterReward but returns DoubleChapterReward, a separate result type.
     */
    @FormUrlEncoded @POST("game/double-reward")
    suspend fun doubleReward(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<DoubleChapterReward>

    @FormUrlEncoded @POST("web/activation")
    suspend fun activationInfo(@FieldMap params: Map<String, Any?>): ApiResult<ActivationInfoBean>

    @FormUrlEncoded @POST("sign/info")
    suspend fun signInInfo(@FieldMap params: Map<String, Any?>): ApiResult<SignInBean>

    @FormUrlEncoded @POST("lucky/draw")
    suspend fun luckyDraw(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<LuckyDrawReward>

    @FormUrlEncoded @POST("user/account")
    suspend fun saveAccount(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<UserBean>

    @FormUrlEncoded @POST("game/reward")
    suspend fun chapterReward(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<ChapterReward>

    /**
     * Takes no body; the parameters alone choose which levels come back.
     */
    @FormUrlEncoded @POST("game/levels")
    suspend fun fetchPuzzleList(@FieldMap params: Map<String, Any?>): ApiResult<PuzzleListBean>

    /** Starting a level: the answer's stamina is after the level's cost. */
    @FormUrlEncoded @POST("game/start")
    suspend fun startLevel(@FieldMap params: Map<String, Any?>): ApiResult<AppInfo>

    @FormUrlEncoded @POST("shop/list")
    suspend fun shopList(@FieldMap params: Map<String, Any?>): ApiResult<ShopBean>

    /**
     * Buying and exchanging both send a body, but buying returns ShopBuyBean and exchanging
     * returns UserBean.
     */
    @FormUrlEncoded @POST("shop/buy")
    suspend fun buyGoods(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<ShopBuyBean>

    @FormUrlEncoded @POST("shop/exchange")
    suspend fun exchange(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<UserBean>

    /**
     * A non-2xx reply makes a suspend Retrofit call throw HttpException instead of returning a
     * result.
     */
    @FormUrlEncoded @POST("task/list")
    suspend fun taskList(@FieldMap params: Map<String, Any?>): ApiResult<TaskListBean>

    /** Body `ParamBuilder.taskParams(taskId)`. */
    @FormUrlEncoded @POST("task/claim")
    suspend fun claimTask(@Field("body") body: String, @FieldMap params: Map<String, Any?>): ApiResult<AssetsBean>
}

/**
 * Holds the API service. The server's address is a setting: the system property `game.server.url`, or
 * [baseUrl] set by the start or a test; no address is built in.
 */
object ApiClient {
    /**
     * Retrofit.Builder.baseUrl throws when service() runs unless this is a valid HTTP URL ending
     * in "/". The endpoint paths are resolved against it.
     */
    var baseUrl: String = System.getProperty("game.server.url", "")
        set(value) {
            field = value
            // Dropping the cached service makes the next service() call build one for the new
            // address.
            service = null
        }

    /**
     * Null until the first service() call, and again after each change to baseUrl.
     */
    private var service: ApiService? = null

    /**
     * Builds only when nothing is cached, then stores the result with also. Each rebuild gets its
     * own new OkHttpClient.
     */
    fun service(): ApiService = service ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
        .also { service = it }
}
