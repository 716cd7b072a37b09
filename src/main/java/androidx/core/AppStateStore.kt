package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO

object AppStateStore {
    /** The name Kotlin callers use for the store. */
    val instance: AppStateStore get() = this

    /**
     * Starts at -1, meaning nothing is selected yet.
     */
    val selectedIndex: MutableState<Int> by lazy { mutableStateOf(-1) }
    val diamonds: MutableState<Int> by lazy { mutableStateOf(0) }
    val gold: MutableState<Int> by lazy { mutableStateOf(0) }

    var staminaLimit: Int = 10

    val hints: MutableState<Int> by lazy { mutableStateOf(0) }
    val avatarUrl: MutableState<String> by lazy { mutableStateOf("") }
    /**
     * Lazy delegates read persisted values only on first access, so ProgressStore must be ready
     * before any screen touches these.
     */
    val noAds: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.noAds) }
    val loggedIn: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.userStatus > 0) }
    /**
     * Kept as the inverse of loggedIn so callers can bind either flag; setUserStatus must update both
     * together or they drift apart.
     */
    val loggedOut: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.userStatus <= 0) }
    val userId: MutableState<Int> by lazy { mutableStateOf(ProgressStore.INSTANCE.userId) }
    val nickname: MutableState<String> by lazy { mutableStateOf(ProgressStore.INSTANCE.userName) }
    val luckyDrawTip: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val signInTip: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val taskTip: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val treasureTip: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val webGiftOpen: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val backgroundUrl: MutableState<String> by lazy { mutableStateOf("") }
    val webGiftActivated: MutableState<Boolean> by lazy { mutableStateOf(false) }
    var mode: Int = 2
    val isModeOne: Boolean
        get() = mode == 1

    var staminaCost: Int = 3

    fun setAvatarUrl(userAvatarUrl: String) {
        avatarUrl.value = userAvatarUrl
    }

    /**
     * Updates the on-screen count and persists it in the same call, so the two stay in step.
     */
    fun setUserId(i: Int) {
        userId.value = i
        ProgressStore.INSTANCE.userId = i
    }

    /**
     * A null name shows as empty text but is passed to the store unchanged, so the saved value may
     * differ from the displayed one.
     */
    fun setNickname(value: String?) {
        nickname.value = value ?: ""
        ProgressStore.INSTANCE.setUserName(value)
    }

    /**
     * A null assets object leaves gold, diamonds and hints untouched rather than resetting them
     * to zero.
     */
    fun updateAssets(assetsVO: UserAssetsVO?) {
        assetsVO?.let { assets ->
            setGold(assets.goldNum)
            setDiamonds(assets.diamondNum)
            setHints(assets.propTips)
        }
    }

    fun setBackgroundUrl(url: String) {
        backgroundUrl.value = url
    }

    /**
     * Any nonzero status counts as logged in; zero is the only logged-out value. The status is saved
     * before the state flags change.
     */
    fun setUserStatus(i: Int) {
        ProgressStore.INSTANCE.userStatus = i
        loggedIn.value = i != 0
        loggedOut.value = !loggedIn.value
    }

    fun setNoAds(value: Boolean) {
        noAds.value = value
        ProgressStore.INSTANCE.noAds = value
    }

    fun setWebGiftOpen(value: Boolean) {
        webGiftOpen.value = value
    }

    fun setHints(i: Int) {
        hints.value = i
    }

    fun setSelectedIndex(i: Int) {
        selectedIndex.value = i
    }

    fun setDiamonds(i: Int) {
        diamonds.value = i
    }

    fun setGold(i: Int) {
        gold.value = i
    }

    fun setWebGiftActivated(value: Boolean) {
        webGiftActivated.value = value
    }
}
