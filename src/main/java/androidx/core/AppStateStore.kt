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

    var limit: Int = 10

    val points: MutableState<Int> by lazy { mutableStateOf(0) }
    val avatarUrl: MutableState<String> by lazy { mutableStateOf("") }
    /**
     * Lazy delegates read persisted values only on first access, so ProgressStore must be ready
     * before any screen touches these.
     */
    val soundEnabled: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.noAds) }
    val musicOn: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.userStatus > 0) }
    /**
     * Kept as the inverse of musicOn so callers can bind either flag; setMusic must update both
     * together or they drift apart.
     */
    val musicOff: MutableState<Boolean> by lazy { mutableStateOf(ProgressStore.INSTANCE.userStatus <= 0) }
    val tokens: MutableState<Int> by lazy { mutableStateOf(ProgressStore.INSTANCE.userId) }
    val nickname: MutableState<String> by lazy { mutableStateOf(ProgressStore.INSTANCE.userName) }
    val dialogOpen: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val loading: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val busy: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val refreshing: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val pending: MutableState<Boolean> by lazy { mutableStateOf(false) }
    val backgroundUrl: MutableState<String> by lazy { mutableStateOf("") }
    val visible: MutableState<Boolean> by lazy { mutableStateOf(false) }
    var mode: Int = 2
    val isModeOne: Boolean
        get() = mode == 1

    var sampleCount: Int = 3

    fun setAvatarUrl(userAvatarUrl: String) {
        avatarUrl.value = userAvatarUrl
    }

    /**
     * Updates the on-screen count and persists it in the same call, so the two stay in step.
     */
    fun setTokens(i: Int) {
        tokens.value = i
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
     * A null assets object leaves gold, diamonds and points untouched rather than resetting them
     * to zero.
     */
    fun updateAssets(assetsVO: UserAssetsVO?) {
        assetsVO?.let { assets ->
            setGold(assets.goldNum)
            setDiamonds(assets.diamondNum)
            setPoints(assets.propTips)
        }
    }

    fun setBackgroundUrl(url: String) {
        backgroundUrl.value = url
    }

    /**
     * Any nonzero value counts as music on; zero is the only off value. The setting is saved
     * before the state flags change.
     */
    fun setMusic(i: Int) {
        ProgressStore.INSTANCE.userStatus = i
        musicOn.value = i != 0
        musicOff.value = !musicOn.value
    }

    fun setSoundEnabled(value: Boolean) {
        soundEnabled.value = value
        ProgressStore.INSTANCE.noAds = value
    }

    fun setPending(value: Boolean) {
        pending.value = value
    }

    fun setPoints(i: Int) {
        points.value = i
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

    fun setVisible(value: Boolean) {
        visible.value = value
    }
}
