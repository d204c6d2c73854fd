// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called.
package com.mopub.nativeads;

public enum NativeErrorCode {
    MISSING_AD_UNIT_ID,
    NO_RENDERER
}
