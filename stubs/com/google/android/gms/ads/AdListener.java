// Stand-in for the ads SDK's AdListener (the SDK is not served here): callbacks that do nothing
// themselves.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
