// Stand-in for the MoPub ads SDK, which can't be reached here: a request is answered at once, from
// the request itself, with no ad served.
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private final List<Object> renderers = new ArrayList<Object>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(Object renderer) {
        renderers.add(renderer);
    }

    /** Binds the ad to the first registered renderer of MoPub static ads. */
    public void makeRequest(RequestParameters requestParameters) {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onNativeFail(NativeErrorCode.MISSING_AD_UNIT_ID);
            return;
        }
        for (Object renderer : renderers) {
            if (renderer instanceof MoPubStaticNativeAdRenderer) {
                listener.onNativeLoad(new NativeAd(adUnitId, requestParameters.desiredAssets,
                        (MoPubStaticNativeAdRenderer) renderer));
                return;
            }
        }
        listener.onNativeFail(NativeErrorCode.NO_RENDERER);
    }

    public void destroy() {
        renderers.clear();
        listener = null;
    }
}
