/*
 * Lists the actions of a settings screen. ChangeMusicState carries a single flag and
 * ChangeLanguage carries a Context plus an int, and both act as value objects over their fields.
 * The two toggles carry no data and use shared INSTANCE objects.
 */
package com.velvetix.paintingpuzzle.ui.setting;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface SettingAction {

    final class ChangeMusicState implements SettingAction {
        /**
         * The flag is the only data and decides equals, hashCode (true gives 1, false gives 0) and
         * the printed text.
         */
        public final boolean gamePage;

        public ChangeMusicState(boolean gamePage) {
            this.gamePage = gamePage;
        }

        public final boolean getGamePage() {
            return gamePage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChangeMusicState)) return false;
            ChangeMusicState other = (ChangeMusicState)o;

            if (gamePage != other.gamePage) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return gamePage ? 1 : 0;
        }

        @Override
        public String toString() {
            // The printed label says isGamePage although the field is gamePage; search logs by
            // that label.
            return "ChangeMusicState(isGamePage=" + gamePage + ")";
        }
    }

    final class ChangeLanguage implements SettingAction {
        /**
         * Holds a reference to the Context it was given, so an action that is stored or queued
         * keeps that Context reachable for as long as the action exists.
         */
        public final Context context;
        /**
         * Any int is accepted; this class does not check or map the value.
         */
        public final int language;

        public ChangeLanguage(Context context, int language) {
            Intrinsics.checkNotNullParameter(context, "context");

            this.context = context;
            this.language = language;
        }

        public final Context getContext() {
            return context;
        }

        public final int getLanguage() {
            return language;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChangeLanguage)) return false;
            ChangeLanguage other = (ChangeLanguage)o;

            // The Context is compared with its own equals, so two actions built from different
            // Context objects differ even when language is the same.
            if (!Intrinsics.areEqual(context, other.context)) return false;
            if (language != other.language) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // With a context hash h and language 2 the result is 31*h + 2; context is non-null
            // because the constructor checked it.
            int result = context.hashCode();
            result = 31 * result + language;
            return result;
        }

        @Override
        public String toString() {
            return "ChangeLanguage(context=" + context + ", language=" + language + ")";
        }
    }

    /**
     * ToggleVibration and ToggleSoundEffects compare by identity; use INSTANCE.
     */
    final class ToggleVibration implements SettingAction {
        public static final ToggleVibration INSTANCE = new ToggleVibration();
    }

    final class ToggleSoundEffects implements SettingAction {
        public static final ToggleSoundEffects INSTANCE = new ToggleSoundEffects();
    }
}
