/*
 * Lists the images saved in a folder on external storage, named by SharedImageHolder.folderName,
 * as a grid. onCreate creates that folder if needed, lists its files and adds each absolute path
 * to savedPaths through the inner adapter. The adapter decodes each file when the grid binds its
 * cell. Tapping a cell stores its bitmap and path in SharedImageHolder and opens the full-view
 * activity, which reads them back. A banner and an interstitial are loaded after the ad SDK
 * finishes initialising.
 */
package com.briledor.republicdayphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.SharedImageHolder;

public class gfphoto_Gridview_Activity_pr extends Activity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Reads from and appends to the outer savedPaths list, so the adapter and the activity share
     * one list.
     */
    public GridImageAdapter gridAdapter;
    public int selectedPosition;
    public ImageView noImagesView, saveMakerButton;

    /**
     * Filled once in onCreate in the order listFiles returns, which is not guaranteed to be
     * sorted. The adapter maps grid positions straight to indexes in this list.
     */
    public ArrayList<String> savedPaths = new ArrayList<String>();

    public MoPubInterstitial interstitialAd;

    public MoPubView bannerView;

    /**
     * Called from the init callback, after the SDK is ready. The banner view comes from the layout
     * set in onCreate.
     */
    public final void loadBanner() {
        bannerView = findViewById(R.id.adview);
        bannerView.setAdUnitId(getResources().getString(R.string.maker_banner_id));
        bannerView.loadAd();
    }

    public final SdkInitializationListener createSdkInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                loadBanner();
                loadInterstitial();
            }
        };
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gf_gridview_pr);

        // Here the SDK is configured with the banner unit id, and both the banner and the
        // interstitial load from its callback.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.maker_banner_id)).build(), createSdkInitListener());

        saveMakerButton = findViewById(R.id.pr_maker_save);

        saveMakerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });

        GridView photoGrid = findViewById(R.id.gf_Gridviewphoot_pr);

        noImagesView = findViewById(R.id.gf_No_Imgphoto_Save);

        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();

        gridAdapter = new GridImageAdapter(this);

        photoGrid.setAdapter(gridAdapter);

        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only records the tapped position; opening an image is handled by the click
                // listener that getView sets on each cell.
                selectedPosition = position;


            }
        });

        // The folder sits directly under the external storage root. mkdirs does nothing if the
        // folder already exists and just returns false if it cannot be created.
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/" + SharedImageHolder.folderName);

        myDir.mkdirs();

        // Builds the same folder path again, as an absolute path, so its contents can be listed.
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SharedImageHolder.folderName;

        File destFile = new File(targetPath);

        File[] images = destFile.listFiles();

        // listFiles() returns null when the folder cannot be read (e.g. storage permission denied)
        if (images != null) {
            for (File file : images) {

                // Every entry is added regardless of file type, so a file that is not an image
                // still gets a cell and decodes to a null bitmap.
                gridAdapter.addPath(file.getAbsolutePath());
            }
        }

        // The empty-state image shows only when no paths were added, for example when the folder
        // is empty or cannot be read.
        if (savedPaths.size() != 0)
            noImagesView.setVisibility(View.GONE);
        else
            noImagesView.setVisibility(View.VISIBLE);



    }

    public final void loadInterstitial() {
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.maker_intersti_id));
        interstitialAd.setInterstitialAdListener(this);

        interstitialAd.load();
    }

    /**
     * Requires loadInterstitial to have run first, so that interstitialAd is set.
     */
    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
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
        // Both ad objects are null if initialisation never completed, hence the separate checks.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }

    /**
     * Works over the outer savedPaths list and keeps no list of its own. getItem and getItemId
     * return fixed values because item clicks only use the position.
     */
    public class GridImageAdapter extends BaseAdapter {

        public Context context;

        public GridImageAdapter(Context localContext) {
            context = localContext;
        }

        public void addPath(String p) {
            savedPaths.add(p);
        }

        @Override
        public int getCount() {
            return savedPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        @SuppressLint("InlinedApi")
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ImageView picturesView;
            // New cells get a fixed height of 300 pixels, centre-crop scaling and padding.
            // Recycled cells keep those settings and only receive a new bitmap and click listener.
            if (convertView == null) {
                picturesView = new ImageView(context);
                picturesView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, 300));
                picturesView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                picturesView.setPadding(8, 8, 8, 8);

            } else {
                picturesView = (ImageView) convertView;
            }

            // Decodes the file every time a cell is bound. A file that cannot be decoded gives
            // null, which leaves the cell blank.
            final Bitmap myBitmap = BitmapFactory.decodeFile(savedPaths.get(position));

            picturesView.setImageBitmap(myBitmap);

            // Each bind replaces the listener, so the captured bitmap and position match the
            // cell's current content.
            picturesView.setOnClickListener(new OnClickListener() {

                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), gfphoto_FullView_Activity_pd.class);
                    // The bitmap and path are set together so the full view shows and shares the
                    // same file. The full view reads them in its onCreate, so both must be set
                    // before startActivity.
                    SharedImageHolder.selectedBitmap = myBitmap;
                    SharedImageHolder.selectedImagePath = savedPaths.get(position);
                    // This options bundle supplies the custom enter and exit animations for this
                    // launch.
                    Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(
                            getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
                    startActivity(intent, bndlAnimation);
                }
            });

            return picturesView;
        }

    }
}
