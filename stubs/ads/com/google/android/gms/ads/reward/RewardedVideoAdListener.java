// Stand-in for the ad service's rewarded video listener (no ads SDK is served here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewarded(RewardItem reward);
	void onRewardedVideoAdLeftApplication();
	void onRewardedVideoAdClosed();
	void onRewardedVideoAdFailedToLoad(int errorCode);
	void onRewardedVideoAdLoaded();
	void onRewardedVideoAdOpened();
	void onRewardedVideoStarted();
	void onRewardedVideoCompleted();
}
