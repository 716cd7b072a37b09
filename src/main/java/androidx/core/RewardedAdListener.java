/*
 * Extends AdListener with callbacks for a failed show, an impression and an earned reward.
 */
package androidx.core;

public interface RewardedAdListener extends AdListener {
    void onAdFailedToShow(int errorCode, String errorMessage);

    void onAdImpression();

    void onUserEarnedReward();
}
