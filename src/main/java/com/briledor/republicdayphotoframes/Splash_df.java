/*
 * Runs the home screen. Its buttons open a web page, share or open the store listing, open the
 * saved-creations grid and start the frame picker, and a saved preference decides whether an info
 * panel is shown. After the ad SDK finishes initialising, loadNativeAds builds request parameters,
 * creates a native ad loader with two registered renderers, and on success adds the rendered ad to
 * adContainer. The loader is kept in nativeAd so onDestroy can release it.
 */
package com.briledor.republicdayphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import java.util.EnumSet;

public class Splash_df extends Activity {

    /**
     * Read from the "show" preference key in onCreate. It defaults to false, which leaves the info
     * panel visible.
     */
    public boolean hideMakerInfo;
    public ImageView startButton, shareButton, rateButton, myCreationButton, gamesButton, cancelButton;

    public RelativeLayout makerInfoLayout;

    /**
     * Cleared at the start of each native ad load and refilled with the ad view when a load
     * succeeds.
     */
    public LinearLayout adContainer;


    /**
     * Built by buildRequestParams immediately before each request, so it is non-null by the time
     * makeRequest runs.
     */
    public RequestParameters adRequestParams;

    public MoPubNative nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        adContainer = findViewById(R.id.parent_view);

        // Initialisation is asynchronous; the native ad request waits for the callback from
        // createSdkInitListener.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.maker_intersti_id)).build(), createSdkInitListener());

        makerInfoLayout = findViewById(R.id.pr_maker_info);
        cancelButton = findViewById(R.id.pr_maker_cancel);

        // Tapping anywhere on the info panel opens the same external web page as the games button,
        // in a browser.
        makerInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });

        gamesButton = findViewById(R.id.pr_games);

        gamesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });
        shareButton = findViewById(R.id.gf_imgshare_pr);
        startButton = findViewById(R.id.gf_btnstart_pr);
        myCreationButton = findViewById(R.id.gf_imgmycreation_pr);
        rateButton = findViewById(R.id.gf_imgrateus_pr);

        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("text/plain");
                // The subject is left empty; only the store listing link is shared, as plain text
                // through the system chooser.
                String shareSubject = "";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                String shareBody = "https://play.google.com/store/apps/details?id=com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker";

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share..."));
            }
        });

        rateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on an https store URL lets the system choose a store app or a
                // browser to open it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker"));
                startActivity(intent);
            }
        });

        myCreationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the grid of images saved under the shared folder name.
                Intent intent = new Intent(Splash_df.this, gfphoto_Gridview_Activity_pr.class);
                startActivity(intent);
            }
        });
        startButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                // Any exception from starting MainActivity is swallowed, so a failure leaves the
                // user on this screen with no message.
                try {

                    Intent intent = new Intent(Splash_df.this, MainActivity.class);
                    startActivity(intent);

                } catch (Exception ex) {
                }
            }
        });


        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hides the panel for this session only. Nothing is written to preferences here,
                // so the next onCreate decides visibility again from the stored flag.
                makerInfoLayout.setVisibility(View.GONE);
            }
        });

        // A true value under "show" hides the panel. A missing value reads as false and shows it.
        SharedPreferences preferences = getSharedPreferences("Splace_Home", MODE_PRIVATE);
        hideMakerInfo = preferences.getBoolean("show", false);
        if (!hideMakerInfo)
            makerInfoLayout.setVisibility(View.VISIBLE);
        else makerInfoLayout.setVisibility(View.GONE);
    }

    public final SdkInitializationListener createSdkInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                loadNativeAds();
            }
        };
    }

    public final void loadNativeAds() {
        // Removing old views first keeps the container to a single ad, even if loading runs more
        // than once.
        adContainer.removeAllViews();
        buildRequestParams();

        // The network listener receives either a loaded ad or an error code, and both paths report
        // to the user with a long toast.
        nativeAd = new MoPubNative(this, getResources().getString(R.string.maker_native_mpub), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {

                // Attached to each loaded ad so that every impression and click shows a long
                // toast.
                NativeAd.MoPubNativeEventListener mopubEventListener = new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                        Toast.makeText(Splash_df.this, "Ads Load", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onClick(View view) {
                        Toast.makeText(Splash_df.this, "Ads clicked", Toast.LENGTH_LONG).show();
                    }
                };
                // Converts the single loaded ad into a view; the renderers registered below decide
                // its layout.
                AdapterHelper adapterHelper = new AdapterHelper(Splash_df.this, 0, 2);
                View adViewGroup = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());

                nativeAd.setMoPubNativeEventListener(mopubEventListener);
                // adContainer is assigned in onCreate before initialisation starts, so the else
                // branch is reached only when the layout lacks that id and findViewById returned
                // null.
                if (adContainer != null) {
                    adContainer.addView(adViewGroup);
                } else {
                    Toast.makeText(Splash_df.this, "Ads failed to show.", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Toast.makeText(Splash_df.this, "Ads failed to load " + errorCode.toString(), Toast.LENGTH_LONG).show();
            }
        });

        // Maps the asset fields of an SDK-served ad to views in native_mo_list_item; each id must
        // exist in that layout.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_mo_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build();

        MoPubStaticNativeAdRenderer moPubAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);


        // The second binder targets another ad network's layout. It uses a media view and an
        // ad-choices container in place of the main image and privacy icon.
        FacebookAdRenderer.FacebookViewBinder viewBinderFB = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_face_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaViewId(R.id.native_media_view)
                .adIconViewId(R.id.native_icon)
                .callToActionId(R.id.native_cta)
                .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                .build();

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(viewBinderFB);
        // Both renderers are registered before makeRequest, so the SDK can render an ad from
        // either source with the renderer that supports it.
        nativeAd.registerAdRenderer(facebookAdRenderer);
        nativeAd.registerAdRenderer(moPubAdRenderer);
        nativeAd.makeRequest(adRequestParams);
    }

    public final void buildRequestParams() {
        // Lists the assets the server is asked to include; the first binder above has a view for
        // each of them.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.SPONSORED
        );

        adRequestParams = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
    }

    @Override
    public void onDestroy() {
        // nativeAd stays null if initialisation never finished, so destroy is called only on a
        // loader that exists.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
