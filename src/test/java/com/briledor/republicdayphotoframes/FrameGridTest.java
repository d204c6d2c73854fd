/*
 * Robolectric tests of MainActivity: its two-column grid of frame drawables and its permission
 * flow under request code 101. start grants WRITE_EXTERNAL_STORAGE, or not, before the activity is
 * built, and that decides whether any request is made. denyAndAccept then feeds back a denial and
 * taps the dialog's positive button. Whether this leads to a fresh request or to the app settings
 * page depends on shouldShowRequestPermissionRationale.
 */
package com.briledor.republicdayphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameGridTest {

    /**
     * Order matters: assertArrayEquals compares element by element, and index 0 is the permission
     * whose rationale flag one test sets.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * A single denied result, though three permissions are named; this is enough to bring up
     * MainActivity's denial dialog.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The grant has to be made on the application shadow before buildActivity, since the
     * permission check runs during setup.
     */
    private MainActivity start(boolean writeGranted) {
        if (writeGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A denial comes back, and the dialog's positive button is tapped. */
    private void denyAndAccept(MainActivity activity) {
        activity.onRequestPermissionsResult(101, PERMISSIONS, DENIED);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the click, so the follow-up request or activity
        // start is recorded before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsEachFrameInOrderInTwoColumns() {
        MainActivity activity = start(true);
        RecyclerView grid = activity.findViewById(R.id.gf_editorrecycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Cells are half this static width, so it has to equal the display width before any holder
        // is created.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, MainActivity.screenWidth);

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        assertEquals(activity.frameIds.length, adapter.getItemCount());
        for (int i = 0; i < activity.frameIds.length; i++) {
            // Each position gets a fresh holder, so a drawable from an earlier bind cannot hide a
            // wrong id; getCreatedFromResId ties the drawable back to its resource id.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(cell, i);
            ImageView image = (ImageView) cell.itemView;
            assertEquals(activity.frameIds[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void storagePermissionsAreRequestedOnlyWithoutWrite() {
        ShadowActivity.PermissionsRequest request = shadowOf(start(false)).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(101, request.requestCode);

        assertNull(shadowOf(start(true)).getLastRequestedPermission());
    }

    @Test
    public void denialWithRationaleAsksAgain() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        MainActivity activity = start(true);
        denyAndAccept(activity);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(101, request.requestCode);
    }

    @Test
    public void permanentDenialOffersTheSettingsPage() {
        // No rationale flag is set here, so the denial counts as permanent and the dialog leads to
        // the settings page, started for a result with code 101.
        MainActivity activity = start(true);
        denyAndAccept(activity);

        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(101, settings.requestCode);
    }

    @Test
    public void emptyResultShowsNoDialog() {
        // Empty arrays must be handled without indexing into them and without raising the dialog.
        start(true).onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
