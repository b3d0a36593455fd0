// Stand-in for the ad service's rewarded video (no ads SDK is served here): loadAd loads a blank
// ad at once, and show() plays it: the listener hears it opened, started, completed, rewarded and
// closed, in that order, and the ad is no longer loaded.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	private RewardedVideoAdListener listener;
	private boolean loaded = false;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		loaded = true;
		if(listener != null) listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if(!loaded) return;
		loaded = false;
		if(listener == null) return;
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewardedVideoCompleted();
		listener.onRewarded(new RewardItem() {});
		listener.onRewardedVideoAdClosed();
	}
}
