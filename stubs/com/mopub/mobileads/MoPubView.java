// Stand-in for the MoPub ads SDK, which can't be reached here: the banner stays empty, a load is
// only logged.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        Log.i("MoPub", "banner loaded: " + adUnitId);
    }

    public void destroy() {
        removeAllViews();
    }
}
