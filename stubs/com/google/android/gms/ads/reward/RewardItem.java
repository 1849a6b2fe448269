// Stand-in for Google's ad SDK, which no registry here serves: the reward a listener would receive.
package com.google.android.gms.ads.reward;

public interface RewardItem {
	String getType();

	int getAmount();
}
