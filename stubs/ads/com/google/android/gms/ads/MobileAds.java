// Stand-in for the ad service's entry point (no ads SDK is served here): initialize does nothing,
// and each context gets one rewarded video stand-in.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.WeakHashMap;

public class MobileAds {

	private static final WeakHashMap<Context, RewardedVideoAd> ads = new WeakHashMap<Context, RewardedVideoAd>();

	public static void initialize(Context context, String appId) {
	}

	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		RewardedVideoAd ad = ads.get(context);
		if(ad == null) {
			ad = new RewardedVideoAd();
			ads.put(context, ad);
		}
		return ad;
	}
}
