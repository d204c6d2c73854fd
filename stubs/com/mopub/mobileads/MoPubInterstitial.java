// Stand-in for the MoPub ads SDK, which can't be reached here: it shows no ad, it only reports
// the load and show steps to the listener and the log.
package com.mopub.mobileads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The MoPub SDK fetches an ad over the network and reports the result later, but this stub
     * marks the ad ready and calls onInterstitialLoaded at once, inside load().
     */
    public void load() {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
        } else {
            ready = true;
            listener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            Log.i("MoPub", "interstitial shown: " + adUnitId);
            listener.onInterstitialShown(this);
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
