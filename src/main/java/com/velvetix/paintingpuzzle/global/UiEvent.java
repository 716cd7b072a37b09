/*
 * Defines the events a page posts, as one interface implemented by marker singletons and by small
 * value classes. Each value class carries one boolean, int, callback pair or data object, and
 * defines equals, hashCode and toString over those fields. Two such events built from equal data
 * therefore compare equal. The markers and UserInfoUpdated can only be compared by reference.
 */
package com.velvetix.paintingpuzzle.global;

import androidx.core.Congratulation;

import com.velvetix.paintingpuzzle.base.bean.user.PhysicalStrengthInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/*
 * 页面事件
 */
public interface UiEvent {

    /**
     * The event the shop posts after a purchase (nothing handles it).
     */
    UiEvent UserInfoUpdated = new UiEvent() { };

    /**
     * Each of the events without data has only the shared INSTANCE, and none overrides equals, so
     * comparisons go by reference and only INSTANCE matches.
     */
    final class AuthDevice implements UiEvent {
        public static final UiEvent.AuthDevice INSTANCE = new UiEvent.AuthDevice();
    }

    final class DismissUpdateOffer implements UiEvent {
        public static final UiEvent.DismissUpdateOffer INSTANCE = new UiEvent.DismissUpdateOffer();
    }

    final class ClearAuthError implements UiEvent {
        public static final UiEvent.ClearAuthError INSTANCE = new UiEvent.ClearAuthError();
    }

    final class AgreePrivacyPolicy implements UiEvent {
        public static final UiEvent.AgreePrivacyPolicy INSTANCE = new UiEvent.AgreePrivacyPolicy();
    }

    final class DismissRating implements UiEvent {
        public static final UiEvent.DismissRating INSTANCE = new UiEvent.DismissRating();
    }

    final class FetchWebGift implements UiEvent {
        public static final UiEvent.FetchWebGift INSTANCE = new UiEvent.FetchWebGift();
    }

    /**
     * 显示体力不足窗口
     */
    final class LackOfLifeDialog implements UiEvent {
        /**
         * Whether the dialog should be shown; this flag is the only state, so there are just two
         * distinct values of this event.
         */
        public final boolean isShow;

        public LackOfLifeDialog(boolean isShow) {
            this.isShow = isShow;
        }

        public final boolean isShow() {
            return isShow;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiEvent.LackOfLifeDialog)) {
                return false;
            }
            UiEvent.LackOfLifeDialog other = (UiEvent.LackOfLifeDialog) o;
            // Only the flag is compared, so two separate instances with the same isShow are equal.
            return isShow == other.isShow;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, matching equals, which also looks at the flag
            // alone.
            return isShow ? 1 : 0;
        }

        @Override
        public String toString() {
            // Prints for example LackOfLifeDialog(isShow=true).
            return "LackOfLifeDialog(isShow=" + isShow + ")";
        }
    }

    /**
     * 打开网页事件
     */
    final class OpenWebView implements UiEvent {
        /**
         * Both callbacks are compared with Intrinsics.areEqual in equals, so equality depends on how the
         * callback objects define their own equality.
         */
        public final Function1<String, Unit> successCallback;
        public final Function0<Unit> failedCallback;

        public OpenWebView(Function1<String, Unit> successCallback, Function0<Unit> failedCallback) {
            this.successCallback = successCallback;
            this.failedCallback = failedCallback;
        }

        public final Function0<Unit> getFailedCallback() {
            return failedCallback;
        }

        public final Function1<String, Unit> getSuccessCallback() {
            return successCallback;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiEvent.OpenWebView)) {
                return false;
            }
            UiEvent.OpenWebView other = (UiEvent.OpenWebView) o;
            // areEqual returns true for two nulls and false for exactly one null; otherwise it
            // defers to equals on this event's callback.
            if (!Intrinsics.areEqual(successCallback, other.successCallback)) {
                return false;
            }
            if (!Intrinsics.areEqual(failedCallback, other.failedCallback)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two callback hashes as success * 31 + failed; for example hashes 2 and
            // 5 give 2 * 31 + 5 = 67.
            return successCallback.hashCode() * 31 + failedCallback.hashCode();
        }

        @Override
        public String toString() {
            return "OpenWebView(successCallback=" + successCallback + ", failedCallback=" + failedCallback + ")";
        }
    }

    /**
     * 显示通关信息
     */
    final class ShowCongratulation implements UiEvent {
        /**
         * May be null. Equals then matches only another event whose value is also null, and
         * hashCode gives 0.
         */
        public final Congratulation congratulations;

        public ShowCongratulation(Congratulation congratulations) {
            this.congratulations = congratulations;
        }

        public final Congratulation getCongratulations() {
            return congratulations;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiEvent.ShowCongratulation)) {
                return false;
            }
            UiEvent.ShowCongratulation other = (UiEvent.ShowCongratulation) o;
            if (!Intrinsics.areEqual(congratulations, other.congratulations)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null maps to 0 so that this stays consistent with equals, which treats two null
            // values as equal.
            return congratulations == null ? 0 : congratulations.hashCode();
        }

        @Override
        public String toString() {
            // String concatenation prints a null value as null instead of throwing.
            return "ShowCongratulation(congratulations=" + congratulations + ")";
        }
    }

    /**
     * 显示异常窗口
     */
    final class ShowDetectExceptionDialog implements UiEvent {
        /**
         * Any int is stored unchecked, and events of the same type are equal.
         */
        public final int detectExceptionType;

        public ShowDetectExceptionDialog(int detectExceptionType) {
            this.detectExceptionType = detectExceptionType;
        }

        public final int getDetectExceptionType() {
            return detectExceptionType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiEvent.ShowDetectExceptionDialog)) {
                return false;
            }
            UiEvent.ShowDetectExceptionDialog other = (UiEvent.ShowDetectExceptionDialog) o;
            return detectExceptionType == other.detectExceptionType;
        }

        @Override
        public int hashCode() {
            // The type value is its own hash, so type 3 hashes to 3.
            return detectExceptionType;
        }

        @Override
        public String toString() {
            // Prints for example ShowDetectExceptionDialog(detectExceptionType=3).
            return "ShowDetectExceptionDialog(detectExceptionType=" + detectExceptionType + ")";
        }
    }

    /**
     * Carries a PhysicalStrengthInfo. Equality follows that object's own equals, and two events
     * both holding null info are equal with hash 0.
     */
    final class UpdateStamina implements UiEvent {
        public final PhysicalStrengthInfo info;

        public UpdateStamina(PhysicalStrengthInfo info) {
            this.info = info;
        }

        public final PhysicalStrengthInfo getInfo() {
            return info;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiEvent.UpdateStamina)) {
                return false;
            }
            UiEvent.UpdateStamina other = (UiEvent.UpdateStamina) o;
            if (!Intrinsics.areEqual(info, other.info)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return info == null ? 0 : info.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateStamina(info=" + info + ")";
        }
    }
}
