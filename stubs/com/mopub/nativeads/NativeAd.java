// Stand-in for the MoPub ads SDK, which can't be reached here: no ad service is called.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.EnumSet;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    final String adUnitId;
    final EnumSet<RequestParameters.NativeAdAsset> desiredAssets;
    private final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    NativeAd(String adUnitId, EnumSet<RequestParameters.NativeAdAsset> desiredAssets,
             MoPubStaticNativeAdRenderer renderer) {
        this.adUnitId = adUnitId;
        this.desiredAssets = desiredAssets;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    /** The view reports an impression once it is attached to a window, and each tap as a click. */
    View createAdView(Context context, ViewGroup parent) {
        View view = renderer.createAdView(context, parent, this);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                eventListener.onImpression(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onClick(v);
            }
        });
        return view;
    }
}
