/*
 * Robolectric tests of behaviour repeated across the start screen, the frame grid, the gallery and
 * the full view: a games link, an interstitial ad, a banner and the back button. Write storage is
 * granted before each test, so MainActivity makes no permission request. start idles the main
 * looper, so work posted during setup, such as the stub SDK's initialization callback, has run
 * before anything is checked.
 */
package com.briledor.republicdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mopub.mobileads.MoPubInterstitial;
import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the start screen, the frame grid, the gallery and the full view share. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gamesButtonsOpenTheGamesLink() {
        Splash_df splash = start(Splash_df.class);
        // Paired by index with the button ids below; the start screen appears twice because it
        // holds both the games button and the maker panel.
        Activity[] screens = {splash, splash, start(gfphoto_Gridview_Activity_pr.class),
                start(gfphoto_FullView_Activity_pd.class)};
        int[] buttons = {R.id.pr_games, R.id.pr_maker_info, R.id.pr_maker_save, R.id.pr_maker_share};
        for (int i = 0; i < buttons.length; i++) {
            screens[i].findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://1237.win.qureka.com", intent.getDataString());
        }
    }

    @Test
    public void interstitialIsLoadedAndShownOnEachScreen() {
        MoPubInterstitial[] ads = {start(MainActivity.class).interstitialAd,
                start(gfphoto_Gridview_Activity_pr.class).interstitialAd,
                start(gfphoto_FullView_Activity_pd.class).interstitialAd};
        // The stub interstitial logs this line only from show() on a loaded ad, so three matches
        // mean each of the three screens loaded its own ad and then showed it.
        String shown = "interstitial shown: " + app.getString(R.string.maker_intersti_id);
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub")) {
            messages.add(item.msg);
        }
        assertEquals(3, Collections.frequency(messages, shown));
        for (MoPubInterstitial ad : ads) {
            assertNotNull(ad);
            // show() clears the stub's ready flag, so false here confirms each ad was shown rather
            // than left waiting.
            assertFalse(ad.isReady());
        }
        assertTrue(messages.contains("banner loaded: " + app.getString(R.string.maker_banner_id)));
    }

    @Test
    public void backSendsCloseAndFinishes() {
        Activity[] screens = {start(MainActivity.class), start(gfphoto_Gridview_Activity_pr.class),
                start(gfphoto_FullView_Activity_pd.class)};
        for (Activity screen : screens) {
            // Cleared for each screen, so index 0 is the broadcast sent by this screen's own back
            // press.
            shadowOf(app).clearBroadcastIntents();
            screen.onBackPressed();
            assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
            assertTrue(screen.isFinishing());
        }
    }
}
