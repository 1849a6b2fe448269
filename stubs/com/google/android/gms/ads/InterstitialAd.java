// Stand-in for Google's ad SDK, which no registry here serves: only the type is named by the screens.
package com.google.android.gms.ads;

public class InterstitialAd {
}
