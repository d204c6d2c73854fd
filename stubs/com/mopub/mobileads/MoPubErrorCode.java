// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
