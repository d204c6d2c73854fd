/*
 * Shows the frame picker. On creation it requests storage and camera permissions, starts the ad
 * SDK, stores the screen width in a static field, and fills a two-column grid with the drawable
 * ids in frameIds through PhotoGridAdapter. Once the SDK reports that initialisation has finished,
 * an interstitial is created and loaded, and it is shown as soon as its load callback fires. A
 * denied permission result opens one of two dialogs: one repeats the request, the other opens the
 * system settings page for this app.
 */
package com.briledor.republicdayphotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import unnamed.PhotoGridAdapter;

public class MainActivity extends Activity  implements MoPubInterstitial.InterstitialAdListener {

    public RecyclerView recyclerView;
    /**
     * Set on every onCreate from the current display metrics, so other classes can read the pixel
     * width without a context. It stays 0 until this activity has been created once.
     */
    public static int screenWidth;
    /**
     * Only this permission is checked before requesting and when choosing which denial dialog to
     * show. The other entries of storagePermissions are requested alongside it but are never
     * checked on their own.
     */
    public static String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Lets the anonymous dialog listener pass the activity to requestPermissions; it refers to the
     * same object as MainActivity.this.
     */
    public Activity activity = this;

    /**
     * Null until the SDK init callback runs loadInterstitial, which is why onDestroy checks it
     * before destroying.
     */
    public MoPubInterstitial interstitialAd;

    public PhotoGridAdapter photoAdapter;


    /**
     * Drawable ids passed in this order to PhotoGridAdapter, which backs the grid.
     */
    public int[] frameIds = {
            R.drawable.fra5,
            R.drawable.fra6,
            R.drawable.fra7,
            R.drawable.fra8,
            R.drawable.fra9,
            R.drawable.fra10,
            R.drawable.fra11,
            R.drawable.fra12,
            R.drawable.fra13,
            R.drawable.fra14,
            R.drawable.fra15,
            R.drawable.fra6,

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The permission request starts before the rest of the screen is set up, and its outcome
        // arrives later in onRequestPermissionsResult. The boolean returned here is not used.
        checkStoragePermission();

        // The SDK is configured with the interstitial unit id. The listener from
        // createSdkInitListener starts the first ad load once initialisation finishes.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.maker_intersti_id)).build(), createSdkInitListener());


        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display fills metrics with the window's size in pixels, which
        // is what screenWidth stores.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        MainActivity.screenWidth = width;
        // Logs at ASSERT priority, with the height folded into the tag and the width as the
        // message.
        Log.println(Log.ASSERT, "hight" + height, "width" + width);

        recyclerView = findViewById(R.id.gf_editorrecycler_view);

        photoAdapter = new PhotoGridAdapter(this, frameIds);


        // A span count of 2 fixes the grid at two columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoAdapter);
    }

    public final SdkInitializationListener createSdkInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                loadInterstitial();
            }
        };
    }

    /**
     * Creates an interstitial for the unit id and registers this activity as its listener, so the
     * load outcome comes back to onInterstitialLoaded or onInterstitialFailed. Then it starts
     * loading.
     */
    public final void loadInterstitial() {
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.maker_intersti_id));
        interstitialAd.setInterstitialAdListener(this);

        interstitialAd.load();
    }

    /**
     * Must run only after loadInterstitial has assigned interstitialAd. isReady keeps show from
     * being called before ad content is available.
     */
    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the ad the moment it finishes loading, so it appears whenever the network answers
        // rather than at a chosen point in the flow.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is inspected; it belongs to the write-storage permission because
        // that is first in storagePermissions. An empty result array, as after an interrupted
        // request, is ignored.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when the SDK never finished initialising before the activity closed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Sends a broadcast with the plain action string ACTION_CLOSE so any receiver registered
        // for it can react, then finishes this activity.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }

    public boolean checkStoragePermission() {
        // Returns true without requesting when write storage is already granted. Otherwise it
        // requests all three permissions with code 101 and returns false.
        if (ContextCompat.checkSelfPermission(this, writeStoragePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 101);
            return false;
        } else return true;

    }

    public void showPermissionDialog() {
        // This rationale check is true after an ordinary denial, so the first dialog simply asks
        // again. It is false once the user has chosen not to be asked again, which leads to the
        // settings branch.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, writeStoragePermission)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            dialogBuilder.setTitle(getString(R.string.permission_denied));
            dialogBuilder.setMessage(getString(R.string.permission_storage_save));

            dialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the same request code 101 as checkStoragePermission, so the result
                    // returns through the same handler and can reopen this dialog.
                    ActivityCompat.requestPermissions(activity, storagePermissions, 101);
                }
            });

            dialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            dialogBuilder.show();
        } else {
            // Permission permanently denied: offer to open the app's settings page
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            dialogBuilder.setTitle(getString(R.string.permission_denied));
            dialogBuilder.setMessage(getString(R.string.permission_storage_save_settings));

            dialogBuilder.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                    // The package URI selects this app's own details page in system settings.
                    Uri uri = Uri.fromParts("package", MainActivity.this.getPackageName(), null);

                    intent.setData(uri);

                    // Request code 101 is reused here, but this class has no handler for the
                    // activity result, so returning from settings triggers no re-check.
                    startActivityForResult(intent, 101);

                }
            });

            dialogBuilder.setNegativeButton(getString(R.string.cancel), null);

            dialogBuilder.show();
        }
    }
}
