// Stand-in for the ad service's reward (no ads SDK is served here); the app reads none of it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
