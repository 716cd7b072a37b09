/*
 * Lists the actions of the main screen. Three carry a payload and act as value objects built from
 * it: a dialog flag, a completion callback, and a PuzzleInfo to download. RefreshMain carries no
 * data and uses a shared INSTANCE. Each payload that is an object is checked for null in its
 * constructor, so the hashCode methods can call it without a guard.
 */
package com.velvetix.paintingpuzzle.ui.main;


import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface MainAction {

    final class MaxLevelDialog implements MainAction {
        /**
         * The getter for this field is getShowDialog, not isShowDialog, so callers that search for
         * the field name will not find the accessor.
         */
        public final boolean isShowDialog;

        public MaxLevelDialog(boolean isShowDialog) {
            this.isShowDialog = isShowDialog;
        }

        public final boolean getShowDialog() {
            return isShowDialog;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MaxLevelDialog)) return false;
            MaxLevelDialog other = (MaxLevelDialog)o;

            if (isShowDialog != other.isShowDialog) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, so the two possible actions hash apart.
            return isShowDialog ? 1 : 0;
        }

        @Override
        public String toString() {
            return "MaxLevelDialog(isShowDialog=" + isShowDialog + ")";
        }
    }

    /**
     * Carries a Function0 value. Equality and hash are delegated to the stored object, so two
     * PlayPuzzle actions match only as far as their onSuccess values do.
     */
    final class PlayPuzzle implements MainAction {
        /**
         * A Kotlin no-argument callback returning Unit; this class only stores it and never
         * invokes it.
         */
        public final Function0<Unit> onSuccess;

        public PlayPuzzle(Function0<Unit> onSuccess) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            this.onSuccess = onSuccess;
        }

        public final Function0<Unit> getOnSuccess() {
            return onSuccess;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PlayPuzzle)) return false;
            PlayPuzzle other = (PlayPuzzle)o;

            if (!Intrinsics.areEqual(onSuccess, other.onSuccess)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return onSuccess.hashCode();
        }

        @Override
        public String toString() {
            // Prints the callback object's own toString, which for a lambda is usually not
            // readable text.
            return "PlayPuzzle(onSuccess=" + onSuccess + ")";
        }
    }

    final class DownloadResource implements MainAction {
        /**
         * Typed PuzzleInfo even though the field is named chapterInfo; whether two
         * DownloadResource actions match depends on how PuzzleInfo defines equals.
         */
        public final PuzzleInfo chapterInfo;

        public DownloadResource(PuzzleInfo chapterInfo) {
            Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
            this.chapterInfo = chapterInfo;
        }

        public final PuzzleInfo getChapterInfo() {
            return chapterInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DownloadResource)) return false;
            DownloadResource other = (DownloadResource)o;

            if (!Intrinsics.areEqual(chapterInfo, other.chapterInfo)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // chapterInfo cannot be null here because the constructor checked it.
            return chapterInfo.hashCode();
        }

        @Override
        public String toString() {
            return "DownloadResource(chapterInfo=" + chapterInfo + ")";
        }
    }

    /**
     * RefreshMain has no equals override and a public default constructor, so only the INSTANCE
     * object compares equal to itself.
     */
    final class RefreshMain implements MainAction {
        public static final RefreshMain INSTANCE = new RefreshMain();
    }
}
