/*
 * Robolectric tests of Splash_df, the launcher screen: its buttons, the maker panel, share and
 * rate links built from the package name, and a native ad. start idles the main looper after
 * setup, so callbacks posted during setup, including the stub SDK's initialization, have run
 * before any check. tap clicks a view and returns the intent it started, or null if none was
 * started.
 */
package com.briledor.republicdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launches Splash_df, the manifest's launcher, as the host does. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private Splash_df start() {
        Splash_df activity = Robolectric.buildActivity(Splash_df.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent tap(Splash_df activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsButtonsAndMakerPanelUntilCancelled() {
        Splash_df activity = start();
        for (int id : new int[]{R.id.gf_btnstart_pr, R.id.gf_imgshare_pr, R.id.gf_imgrateus_pr,
                R.id.gf_imgmycreation_pr, R.id.pr_games, R.id.pr_maker_info}) {
            // isShown also needs every ancestor to be visible, so this checks that each button is
            // really on screen, not only flagged visible.
            assertTrue(activity.findViewById(id).isShown());
        }
        activity.findViewById(R.id.pr_maker_cancel).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.pr_maker_info).getVisibility());
    }

    @Test
    public void makerPanelIsGoneOnceShowIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name and key must match the ones Splash_df reads; commit writes the value
        // synchronously, before the activity is built.
        context.getSharedPreferences("Splace_Home", Context.MODE_PRIVATE).edit().putBoolean("show", true).commit();
        assertEquals(View.GONE, start().findViewById(R.id.pr_maker_info).getVisibility());
    }

    @Test
    public void startAndMyCreationOpenTheirScreens() {
        Splash_df activity = start();
        assertEquals(MainActivity.class.getName(), tap(activity, R.id.gf_btnstart_pr).getComponent().getClassName());
        assertEquals(gfphoto_Gridview_Activity_pr.class.getName(),
                tap(activity, R.id.gf_imgmycreation_pr).getComponent().getClassName());
    }

    @Test
    public void shareAndRateUseTheStoreLink() {
        Splash_df activity = start();
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        // Share goes through a chooser, so the ACTION_SEND intent is taken out of its EXTRA_INTENT
        // before it is checked.
        Intent chooser = tap(activity, R.id.gf_imgshare_pr);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(storeLink, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tap(activity, R.id.gf_imgrateus_pr);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeLink, rate.getDataString());
    }

    @Test
    public void nativeAdIsRenderedIntoParentViewAndReportsEvents() {
        Splash_df activity = start();
        ViewGroup container = activity.findViewById(R.id.parent_view);
        // Exactly one child: the view the stub renderer inflates from the ViewBinder's layout,
        // whose title and sponsored-text ids must resolve to TextViews.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertTrue(ad.findViewById(R.id.native_title) instanceof TextView);
        assertTrue(ad.findViewById(R.id.native_sponsored_text_view) instanceof TextView);
        assertEquals("Ads Load", ShadowToast.getTextOfLatestToast());
        // The tap goes through the click listener that the stub NativeAd sets on its view, which
        // forwards it to the event listener the activity registered.
        ad.performClick();
        assertEquals("Ads clicked", ShadowToast.getTextOfLatestToast());
    }
}
