// Stand-in for the MoPub ads SDK, which can't be reached here: it renders no served ad, only the
// request itself (its ad unit id and the assets asked for) into the binder's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {

    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent, NativeAd ad) {
        View view = LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
        ((TextView) view.findViewById(viewBinder.titleId)).setText(ad.adUnitId);
        ((TextView) view.findViewById(viewBinder.textId)).setText(String.valueOf(ad.desiredAssets));
        return view;
    }
}
