/*
 * Immutable snapshot of the main puzzle screen: the current PuzzleInfo plus flags for initial
 * loading, play loading, maximum level reached and dialog visibility. State changes are made by
 * copying, either by passing all five values to copy or through copy$default, whose bitmask picks
 * which values are taken from the existing state. equals, hashCode and toString all cover the five
 * fields, so two states holding the same values compare equal and hash alike.
 */
package androidx.core;

import com.velvetix.paintingpuzzle.base.bean.game.PuzzleInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainPuzzleState {

    public final PuzzleInfo puzzleInfo;
    public final boolean initLoading;
    public final boolean playLoading;
    public final boolean isMaxLevel;
    public final boolean showDialog;

    public MainPuzzleState(PuzzleInfo puzzleInfo, boolean z, boolean z2, boolean z3, boolean z4) {
        this.puzzleInfo = puzzleInfo;
        this.initLoading = z;
        this.playLoading = z2;
        this.isMaxLevel = z3;
        this.showDialog = z4;
    }

    /**
     * Each set bit in i replaces an argument with its default: bit 1 gives a null puzzle, bit 2
     * gives initLoading true, and bits 4, 8 and 16 give false. For example, i = 3 yields a null
     * puzzle and initLoading true while keeping z2 to z4 as passed.
     */
    public MainPuzzleState(PuzzleInfo puzzleInfo, boolean z, boolean z2, boolean z3, boolean z4, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : puzzleInfo, (i & 2) != 0 ? true : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? false : z3, (i & 16) != 0 ? false : z4);
    }

    /**
     * Here a set bit keeps the current field instead of the argument; for example, i = 30 (bits 2,
     * 4, 8 and 16) keeps every flag and replaces only puzzleInfo.
     */
    public static MainPuzzleState copy$default(MainPuzzleState mainPuzzleState, PuzzleInfo puzzleInfo, boolean z, boolean z2, boolean z3, boolean z4, int i, Object obj) {
        if ((i & 1) != 0) {
            puzzleInfo = mainPuzzleState.puzzleInfo;
        }
        if ((i & 2) != 0) {
            z = mainPuzzleState.initLoading;
        }
        boolean z5 = z;
        if ((i & 4) != 0) {
            z2 = mainPuzzleState.playLoading;
        }
        boolean z6 = z2;
        if ((i & 8) != 0) {
            z3 = mainPuzzleState.isMaxLevel;
        }
        boolean z7 = z3;
        if ((i & 16) != 0) {
            z4 = mainPuzzleState.showDialog;
        }
        return mainPuzzleState.copy(puzzleInfo, z5, z6, z7, z4);
    }

    public final MainPuzzleState copy(PuzzleInfo puzzleInfo, boolean z, boolean z2, boolean z3, boolean z4) {
        return new MainPuzzleState(puzzleInfo, z, z2, z3, z4);
    }

    public final boolean isInitLoading() {
        return this.initLoading;
    }

    public final boolean isPlayLoading() {
        return this.playLoading;
    }

    public final PuzzleInfo getPuzzleInfo() {
        return this.puzzleInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainPuzzleState)) {
            return false;
        }
        MainPuzzleState mainPuzzleState = (MainPuzzleState) obj;
        // Intrinsics.areEqual treats two null puzzles as equal.
        if (!Intrinsics.areEqual(this.puzzleInfo, mainPuzzleState.puzzleInfo)) {
            return false;
        }
        if (this.initLoading != mainPuzzleState.initLoading) {
            return false;
        }
        if (this.playLoading != mainPuzzleState.playLoading) {
            return false;
        }
        if (this.isMaxLevel != mainPuzzleState.isMaxLevel) {
            return false;
        }
        return this.showDialog == mainPuzzleState.showDialog;
    }

    public final boolean isShowDialog() {
        return this.showDialog;
    }

    public final boolean isMaxLevel() {
        return this.isMaxLevel;
    }

    @Override
    public int hashCode() {
        PuzzleInfo puzzleInfo2 = this.puzzleInfo;
        // Fields are folded in declaration order with multiplier 31, booleans counting as 1 or 0
        // and a null puzzle as 0. With a null puzzle and only showDialog true the hash is 1; with
        // only initLoading true it is 31^3 = 29791.
        int hashCode = (puzzleInfo2 == null ? 0 : puzzleInfo2.hashCode()) * 31;
        int i2 = this.initLoading ? 1 : 0;
        int i3 = (hashCode + i2) * 31;
        int i4 = this.playLoading ? 1 : 0;
        int i5 = (i3 + i4) * 31;
        int i6 = this.isMaxLevel ? 1 : 0;
        int i7 = (i5 + i6) * 31;
        int i = this.showDialog ? 1 : 0;
        return i7 + i;
    }

    @Override
    public String toString() {
        return "MainPuzzleState(puzzleInfo=" + this.puzzleInfo + ", initLoading=" + this.initLoading + ", playLoading=" + this.playLoading + ", isMaxLevel=" + this.isMaxLevel + ", showDialog=" + this.showDialog + ')';
    }
}
