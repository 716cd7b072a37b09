package androidx.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID
import com.velvetix.paintingpuzzle.base.bean.user.UserAssetsVO
import com.velvetix.paintingpuzzle.base.bean.user.UserBean
import com.velvetix.paintingpuzzle.base.bean.user.UserInfo
import com.velvetix.paintingpuzzle.base.bean.web.WebGiftInfo

/** ProgressStore as the code calls it (`xv.q()` and `xv.a.E(true)` alike). */
object xv {
    @JvmField
    val a = this
    private val s get() = ProgressStore.INSTANCE

    fun q(): Int = s.userId
    fun t(): String? = s.userToken
    fun h(): String = s.installReferrerCode
    fun g(): Boolean = s.installReferrerValidation
    fun z(json: String) = s.setInstallReferrerCode(json)
    fun A(validated: Boolean) = s.setInstallReferrerValidation(validated)
    fun E(agreed: Boolean) = s.setPrivacyPolicyState(agreed)
    fun D(levelId: Int) = s.setOpenedChapter(levelId)
    fun b(levelId: Int) = s.resetChapter(levelId)
    fun c(levelId: Int, scene: Int) = s.clearSubsectionFragment(levelId, scene)
    fun e(levelId: Int): CompletedFragmentID? = s.getChapterFragment(levelId)
    fun f(levelId: Int): Int = s.getSubsectionIndex(levelId)
    fun l(levelId: Int): String = s.getPath(levelId)
    fun w(levelId: Int, fragments: CompletedFragmentID) = s.saveChapterFragment(levelId, fragments)
    fun y(levelId: Int, scene: Int) = s.setSubsectionName(levelId, scene)
    fun o(): Boolean = s.showTutorial
    fun I(show: Boolean) = s.setShowTutorial(show)
    fun j(): Boolean = s.settingSound
    fun C(on: Boolean) = s.setSettingMusic(on)
    fun J(on: Boolean) = s.setSettingSound(on)
}

/** UserSessionManager as the code calls it (`hs2.l(...)` and `hs2.a.g()` alike). */
object hs2 {
    @JvmField
    val a = this
    private val m get() = UserSessionManager.INSTANCE

    fun a(flag: Boolean) = m.setFlag(flag)
    fun e(): Boolean = m.isMaxRetryReached
    fun g() = m.clearPreferences()
    fun i(bean: UserBean) = m.saveUser(bean)
    fun j(info: UserInfo?) = m.saveUserInfo(info)
    fun k(gift: WebGiftInfo?) = m.saveWebGift(gift)
    fun l(levelId: Int, progress: Float) = m.setProgress(levelId, progress)
}

/** AppStateStore as the code calls it (`gs2.I(...)` and `gs2.a_4.g()` alike). */
object gs2 {
    @JvmField
    val a_4 = this

    fun I(assets: UserAssetsVO?) = AppStateStore.updateAssets(assets)
    fun g(): Int = AppStateStore.limit
    fun u(level: Int) = AppStateStore.setSelectedIndex(level)
    fun x(activated: Boolean) = AppStateStore.setVisible(activated)
    fun d(): MutableState<Boolean> = AppStateStore.dialogOpen
    fun f(): MutableState<Boolean> = AppStateStore.loading
    fun i(): MutableState<Boolean> = AppStateStore.refreshing
    fun e(): State<Int> = AppStateStore.points
    fun k(): State<String> = AppStateStore.avatarUrl
    fun l(): State<Int> = AppStateStore.tokens
    fun m(): State<String> = AppStateStore.nickname
    fun o(): State<Boolean> = AppStateStore.musicOn
}
