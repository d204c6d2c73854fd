// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {

    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT, SPONSORED
    }

    EnumSet<NativeAdAsset> desiredAssets;

    public static class Builder {

        private final RequestParameters parameters = new RequestParameters();

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            parameters.desiredAssets = desiredAssets;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
