/*
 * A stateless singleton whose methods each write to or read from ProgressStore, AppStateStore,
 * VibrationHelper or MmkvPreferences. saveUser fans out to saveAppInfo and saveUserInfo.
 * saveAppInfo, saveUserInfo and saveWebGift each ignore a null argument.
 */
package androidx.core;

import com.velvetix.paintingpuzzle.base.bean.user.AppInfo;
import com.velvetix.paintingpuzzle.base.bean.user.UserBean;
import com.velvetix.paintingpuzzle.base.bean.user.UserInfo;
import com.velvetix.paintingpuzzle.base.bean.web.WebGiftInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies user, app and web gift data into the local stores and reads derived values from them.
 */
public final class UserSessionManager {
    public static final UserSessionManager INSTANCE = new UserSessionManager();

    /**
     * Stores the vibrator setting and applies it to VibrationHelper at once.
     */
    public final void setFlag(boolean flag) {
        ProgressStore.INSTANCE.setSettingVibrator(flag);
        VibrationHelper.INSTANCE.setEnabled(flag);
    }

    /**
     * Increments the app-open count only while it is 5 or less, so it stops at 6: 5 becomes 6, and
     * 6 stays 6.
     */
    public final void incrementRetryCount() {
        ProgressStore store = ProgressStore.INSTANCE;
        int count = store.getAppOpenNum();
        if (count > 5) {
            return;
        }
        count++;
        store.setAppOpenNum(count);
    }

    /**
     * Removes all nine stored user keys in a single call.
     */
    public final void clearPreferences() {
        MmkvPreferences.instance.removeKeys(
            "sp_user_id",
            "sp_user_status",
            "sp_user_gold",
            "sp_user_diamond",
            "sp_user_prop_tips",
            "sp_user_activation",
            "sp_user_token",
            "sp_user_name",
            "sp_user_avatar"
        );
    }

    public final void saveAppInfo(AppInfo appInfo) {
        if (appInfo != null) {
            AppStateStore appState = AppStateStore.INSTANCE;
            appState.setSelectedIndex(appInfo.getCurLevel());
            appState.setStaminaLimit(appInfo.getMaxPhysicalStrength());
            appState.setStaminaCost(appInfo.getUsePhysicalStrength());
        }
    }

    /**
     * A null bean throws; app info is saved before user info.
     */
    public final void saveUser(UserBean userBean) {
        Intrinsics.checkNotNullParameter(userBean, "bean");
        saveAppInfo(userBean.getAppInfo());
        saveUserInfo(userBean.getUserInfo());
    }

    public final void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            ProgressStore store = ProgressStore.INSTANCE;
            store.setUserToken(userInfo.getToken());
            AppStateStore appState = AppStateStore.INSTANCE;
            appState.setNickname(userInfo.getUserName());
            appState.setNoAds(userInfo.isNoAd());
            appState.setAvatarUrl(userInfo.getAvatar());
            appState.setUserStatus(userInfo.getStatus());
            appState.setGold(userInfo.getGoldNum());
            appState.setDiamonds(userInfo.getDiamondNum());
            appState.setHints(userInfo.getPropTips());
            // Chapter data is cleared only when the incoming uid differs from the stored user id.
            // This runs before setUserId receives the uid.
            if (store.getUserId() != userInfo.getUid()) {
                store.clearChapterData();
            }
            appState.setUserId(userInfo.getUid());
        }
    }

    /**
     * Copies the activation flag, open flag, image URL and web view type into AppStateStore.
     */
    public final void saveWebGift(WebGiftInfo webGiftInfo) {
        if (webGiftInfo != null) {
            AppStateStore appState = AppStateStore.INSTANCE;
            appState.setWebGiftActivated(webGiftInfo.isActivation());
            appState.setWebGiftOpen(webGiftInfo.isOpen());
            appState.setBackgroundUrl(webGiftInfo.getImgUrl());
            appState.setMode(webGiftInfo.getWebViewType());
        }
    }

    /**
     * True when i2 equals the version stored for key i.
     */
    public final boolean matchesValue(int i, int i2) {
        return i2 == ProgressStore.INSTANCE.getVersion(i);
    }

    /**
     * Returns the incoming value minus current gold: 150 against 100 gives 50, and null gives 0.
     */
    public final int goldDifference(Integer num) {
        return num == null ? 0 : num - AppStateStore.INSTANCE.getGold().getValue().intValue();
    }

    /**
     * True only when the stored user status equals 1.
     */
    public final boolean isStateOne() {
        return ProgressStore.INSTANCE.getUserStatus() == 1;
    }

    /**
     * True only when the count is exactly 5 and the ring bar has not been shown; a count of 4 or 6
     * gives false.
     */
    public final boolean isMaxRetryReached() {
        ProgressStore store = ProgressStore.INSTANCE;
        return store.getAppOpenNum() == 5 && !store.getRingBarShow();
    }

    /**
     * Scales f by 100 and truncates the result, so 0.456 becomes 45.
     */
    public final void setProgress(int i, float f) {
        ProgressStore.INSTANCE.setProgressState(i, (int) (f * 100.0f));
    }
}
