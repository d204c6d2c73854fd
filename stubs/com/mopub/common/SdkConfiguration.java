// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called, so the
// configuration carries nothing.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
