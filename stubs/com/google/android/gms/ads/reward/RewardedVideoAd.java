// Stand-in for Google's ad SDK, which no registry here serves. It has no ad network: every load
// fails and is reported to the listener, no ad is ever loaded, and show() shows nothing.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		// The failure reaches the listener at once, inside loadAd, where the SDK reports it later.
		if (listener != null) {
			// 3: no ad to fill the request.
			listener.onRewardedVideoAdFailedToLoad(3);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}

	public void destroy(Context context) {
	}
}
