/*
 * Stores game progress, settings, account and referral values in a key-value store reached through
 * MmkvPreferences.instance, with one shared INSTANCE as the entry point. Setters write either a
 * fixed key or a key built by joining a prefix with an index or book id. Most getters read the
 * same key back with a default for when it is absent. Chapter data uses four key prefixes
 * (ChapterFragment, ProgressState, SubsectionName, OpenedChapter), which clearChapterData removes
 * for all chapters and resetChapter removes for one. The class has no fields besides INSTANCE, so
 * all state lives in the store.
 */
package androidx.core;

import com.velvetix.paintingpuzzle.base.bean.game.CompletedFragmentID;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressStore {

    public static final ProgressStore INSTANCE = new ProgressStore();

    /**
     * The key is the prefix plus the index, so index 3 gives "SubsectionName3"; getSubsectionIndex
     * reads that same key.
     */
    public final void setSubsectionName(int index, int subsectionName) {
        MmkvPreferences.instance.putInt("SubsectionName" + index, subsectionName);
    }

    public final int getSubsectionIndex(int index) {
        // Returns -1 when nothing is stored, which is also the value resetChapter writes back.
        return MmkvPreferences.instance.getInt("SubsectionName" + index, -1);
    }

    public final void setPrivacyPolicyState(boolean state) {
        MmkvPreferences.instance.putBoolean("SP_PRIVACY_POLICY_STATE", state);
    }

    public final boolean getPrivacyPolicyState() {
        return MmkvPreferences.instance.getBoolean("SP_PRIVACY_POLICY_STATE", false);
    }

    public final void setNoAds(boolean noads) {
        MmkvPreferences.instance.putBoolean("SP_NO_ADS", noads);
    }

    public final boolean getNoAds() {
        return MmkvPreferences.instance.getBoolean("SP_NO_ADS", false);
    }

    /** Ads show unless the player owns no-ads. */
    public static boolean shouldShowAds() {
        // Returns true until setNoAds(true) has been stored, because the stored flag defaults to
        // false.
        return !INSTANCE.getNoAds();
    }

    public final void setInstallReferrerCode(String json) {
        // Throws for a null json before anything is written.
        Intrinsics.checkNotNullParameter(json, "json");
        MmkvPreferences.instance.putString("SP_INSTALL_REFERRER_CODE", json);
    }

    public final String getInstallReferrerCode() {
        return MmkvPreferences.instance.getStringOrDefault("SP_INSTALL_REFERRER_CODE", "");
    }

    public final void setInstallReferrerValidation(boolean validation) {
        MmkvPreferences.instance.putBoolean("SP_INSTALL_REFERRER_VALIDATION", validation);
    }

    public final boolean getInstallReferrerValidation() {
        return MmkvPreferences.instance.getBoolean("SP_INSTALL_REFERRER_VALIDATION", false);
    }

    public final void setProgressState(int index, int state) {
        MmkvPreferences.instance.putInt("ProgressState" + index, state);
    }

    public final void setOpenedChapter(int chapter) {
        // The chapter number is both the key suffix and the stored value, so chapter 2 stores 2
        // under "OpenedChapter2".
        MmkvPreferences.instance.putInt("OpenedChapter" + chapter, chapter);
    }

    public final void clearChapterData() {
        String[] allKeys = MmkvPreferences.instance.allKeys();
        // If the store reports no key array, nothing is removed.
        if (allKeys != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : allKeys) {
                // This is a prefix match, so a key like "ChapterFragment12" matches for any index;
                // "SubsectionFragment" keys do not match and are kept.
                if (str.startsWith("ChapterFragment") || str.startsWith("ProgressState") || str.startsWith("SubsectionName") || str.startsWith("OpenedChapter")) {
                    arrayList.add(str);
                }
            }
            // Matching keys are gathered first and then removed with one call per key.
            for (String str2 : arrayList) {
                MmkvPreferences.instance.removeKeys(str2);
            }
        }
    }

    public final void resetChapter(int index) {
        // Removes the four chapter keys for exactly this index: index 1 removes "ChapterFragment1"
        // but not "ChapterFragment12".
        MmkvPreferences.instance.removeKeys("ChapterFragment" + index, "ProgressState" + index, "SubsectionName" + index, "OpenedChapter" + index);
        // Writes SubsectionName back as -1 after removing it, so the key exists again, holding the
        // same value a missing key would return.
        setSubsectionName(index, -1);
    }

    public final void clearSubsectionFragment(int chapterIndex, int subsectionIndex) {
        // Removes two key forms. For chapter 2 and subsection 5 these are "SubsectionFragment5",
        // which does not include the chapter, and "2SubsectionFragment5".
        MmkvPreferences.instance.removeKeys("SubsectionFragment" + subsectionIndex, chapterIndex + "SubsectionFragment" + subsectionIndex);
    }

    public final void setVersion(int bookId, int version) {
        // The book id comes before the suffix, so book 7 uses "7-version"; getVersion returns 1
        // when nothing is stored.
        MmkvPreferences.instance.putInt(bookId + "-version", version);
    }

    public final int getVersion(int bookId) {
        return MmkvPreferences.instance.getInt(bookId + "-version", 1);
    }

    public final void setPath(int bookId, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        MmkvPreferences.instance.putString(bookId + "-path", path);
    }

    public final String getPath(int bookId) {
        return MmkvPreferences.instance.getStringOrDefault(bookId + "-path", "");
    }

    public final void setAppOpenNum(int num) {
        MmkvPreferences.instance.putInt("SP_APP_OPEN_NUM", num);
    }

    public final int getAppOpenNum() {
        // Returns 0 until an open count has been stored.
        return MmkvPreferences.instance.getInt("SP_APP_OPEN_NUM", 0);
    }

    public final void setRingBarShow(boolean isshow) {
        MmkvPreferences.instance.putBoolean("SP_RING_BAR_IS_SHOW", isshow);
    }

    public final boolean getRingBarShow() {
        return MmkvPreferences.instance.getBoolean("SP_RING_BAR_IS_SHOW", false);
    }

    public final void setShowTutorial(boolean go) {
        MmkvPreferences.instance.putBoolean("SP_SHOW_TUTORIAL", go);
    }

    public final boolean getShowTutorial() {
        // Defaults to true, so the tutorial shows until the flag is stored as false.
        return MmkvPreferences.instance.getBoolean("SP_SHOW_TUTORIAL", true);
    }

    public final void setUserId(int id) {
        MmkvPreferences.instance.putInt("sp_user_id", id);
    }

    public final int getUserId() {
        return MmkvPreferences.instance.getInt("sp_user_id", 0);
    }

    public final void setUserStatus(int status) {
        MmkvPreferences.instance.putInt("sp_user_status", status);
    }

    public final int getUserStatus() {
        // A missing status reads as -1, while a missing user id reads as 0.
        return MmkvPreferences.instance.getInt("sp_user_status", -1);
    }

    public final void setUserName(String name) {
        // A null name is ignored and the previous name is kept; getUserName returns "-" if no name
        // was ever stored.
        if (name != null) {
            MmkvPreferences.instance.putString("sp_user_name", name);
        }
    }

    public final String getUserName() {
        return MmkvPreferences.instance.getStringOrDefault("sp_user_name", "-");
    }

    public final void setUserToken(String token) {
        // A null token is stored as an empty string.
        MmkvPreferences.instance.putString("sp_user_token", token == null ? "" : token);
    }

    public final String getUserToken() {
        return MmkvPreferences.instance.getString("sp_user_token");
    }

    public final void setSettingMusic(boolean state) {
        MmkvPreferences.instance.putBoolean("SP_SETTING_MUSIC", state);
    }

    public final boolean getSettingMusic() {
        // Music, sound and vibration settings all default to on.
        return MmkvPreferences.instance.getBoolean("SP_SETTING_MUSIC", true);
    }

    public final void setSettingSound(boolean state) {
        MmkvPreferences.instance.putBoolean("SP_SETTING_SOUND", state);
    }

    public final boolean getSettingSound() {
        return MmkvPreferences.instance.getBoolean("SP_SETTING_SOUND", true);
    }

    public final void setSettingVibrator(boolean state) {
        MmkvPreferences.instance.putBoolean("SP_SETTING_VIBRATOR", state);
    }

    public final boolean getSettingVibrator() {
        return MmkvPreferences.instance.getBoolean("SP_SETTING_VIBRATOR", true);
    }

    public final void saveChapterFragment(int index, CompletedFragmentID fragmentID) {
        Intrinsics.checkNotNullParameter(fragmentID, "fragmentID");
        // The value is stored as a Parcelable under a ChapterFragment key, which both clearing
        // methods remove.
        MmkvPreferences.instance.putParcelable("ChapterFragment" + index, fragmentID);
    }

    public final CompletedFragmentID getChapterFragment(int index) {
        // Reads the key written by saveChapterFragment and casts it to CompletedFragmentID.
        return (CompletedFragmentID) MmkvPreferences.instance.getParcelable("ChapterFragment" + index, CompletedFragmentID.class);
    }

}
