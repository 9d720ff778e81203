// Stand-in for the ads SDK's AdRequest (the SDK is not served here). Every request names a test
// device, and the stand-in fills each one with a blank test ad; no network is used.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
