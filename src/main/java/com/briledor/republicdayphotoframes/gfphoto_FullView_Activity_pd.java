/*
 * Shows one saved image full screen and lets the user share it. The bitmap and its file path come
 * from static fields of SharedImageHolder, which the grid screen fills just before starting this
 * activity. The share button turns that path into a content URI through the app's file provider
 * and sends it with a caption built from the holder's folder and creator names. An interstitial is
 * loaded once the ad SDK is ready and shown as soon as it loads.
 */
package com.briledor.republicdayphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import java.io.File;

import unnamed.SharedImageHolder;

public class gfphoto_FullView_Activity_pd extends Activity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * shareMakerButton opens an external web page; shareImageButton shares the file behind the
     * displayed image.
     */
    public ImageView fullImageView, shareImageButton, shareMakerButton;

    public MoPubInterstitial interstitialAd;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gf_fullview_pr);

        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.maker_intersti_id)).build(), createSdkInitListener());

        shareMakerButton = findViewById(R.id.pr_maker_share);
        shareMakerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });

        fullImageView = findViewById(R.id.gf_imge_fullphoto);

        shareImageButton = findViewById(R.id.gf_imge_Share1photo_pr);

        // A null bitmap leaves the image view empty and shows a short toast instead.
        Bitmap myBitmap = SharedImageHolder.selectedBitmap;
        if (myBitmap != null) {
            fullImageView.setImageBitmap(myBitmap);

        } else {
            Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
        }

        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();

        shareImageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent shareintent = new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                // The path is set together with the bitmap by the grid click, so both refer to the
                // same file, which the receiving app reads through the file provider.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(SharedImageHolder.selectedImagePath));
                // Grants the receiving app read access to this content URI; without the grant it
                // could not open the file.
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareintent.setType("image/*");
                // The caption is plain text sent alongside the image. Receivers that ignore
                // EXTRA_TEXT share only the picture.
                shareintent.putExtra(Intent.EXTRA_TEXT, SharedImageHolder.folderName + " Create By : " + SharedImageHolder.creatorName);
                shareintent.putExtra(Intent.EXTRA_STREAM, imageUri);


                // Wrapping the send intent in a chooser makes the user pick the target app every
                // time instead of using a stored default.
                Intent chooserIntent = Intent.createChooser(shareintent, "Share Image using");
                Toast.makeText(getApplicationContext(), "Share Image",
                        Toast.LENGTH_SHORT).show();
                startActivity(chooserIntent);

            }
        });

    }



    public final SdkInitializationListener createSdkInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                loadInterstitial();
            }
        };
    }

    public final void loadInterstitial() {
        // Uses the same interstitial unit as the other screens, and the listener callbacks return
        // to this activity.
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.maker_intersti_id));
        interstitialAd.setInterstitialAdListener(this);

        interstitialAd.load();
    }

    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }




    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the ad as soon as it has loaded, which can cover the image the user just opened.
        showInterstitialIfReady();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }

    @Override
    public void onDestroy() {
        // Null when the SDK had not finished initialising.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // Sends the same close broadcast as the other screens before finishing.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }
}
