/*
 * Robolectric tests of the saved-creations gallery and its full view. The gallery shows the image
 * files in the external-storage folder named by SharedImageHolder.folderName. A tap on a cell puts
 * the bitmap and its path into SharedImageHolder's static fields and starts the full view, which
 * shows that bitmap and shares the file. Because the hand-off is static, the last test clears
 * selectedBitmap itself before it builds the full view.
 */
package com.briledor.republicdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.republic.day.photo.frame2020.republicdayphotoframe.republicdayphotoframe2020.augustphotoframe15.dpmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Resolved against Robolectric's emulated external storage; the first test expects the gallery
     * to create this directory itself when it is missing.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), SharedImageHolder.folderName);

    @Test
    public void emptyGalleryMakesTheFolderAndShowsTheNoImagesPicture() {
        gfphoto_Gridview_Activity_pr gallery = Robolectric.buildActivity(gfphoto_Gridview_Activity_pr.class).setup().get();
        assertTrue(folder.isDirectory());
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gf_Gridviewphoot_pr)).getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gf_No_Imgphoto_Save).getVisibility());
    }

    @Test
    public void savedCreationShowsOpensAndShares() throws Exception {
        // The folder and an 8 by 8 PNG are written before the activity is built, because the
        // gallery has already filled its grid by the time setup returns.
        folder.mkdirs();
        File saved = new File(folder, "frame.png");
        FileOutputStream out = new FileOutputStream(saved);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        gfphoto_Gridview_Activity_pr gallery = Robolectric.buildActivity(gfphoto_Gridview_Activity_pr.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gf_Gridviewphoot_pr);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.gf_No_Imgphoto_Save).getVisibility());
        // getView with a null convertView builds a fresh cell; a width of 8 shows the file's own
        // pixels were decoded into it.
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());

        // The tap must fill both static fields before the full view is built; assertSame checks
        // that the very same Bitmap object is passed on, not a decoded copy.
        cell.performClick();
        assertSame(shown, SharedImageHolder.selectedBitmap);
        assertEquals(saved.getAbsolutePath(), SharedImageHolder.selectedImagePath);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(gfphoto_FullView_Activity_pd.class.getName(), open.getComponent().getClassName());

        gfphoto_FullView_Activity_pd full = Robolectric.buildActivity(gfphoto_FullView_Activity_pd.class, open).setup().get();
        ImageView image = full.findViewById(R.id.gf_imge_fullphoto);
        assertSame(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());

        full.findViewById(R.id.gf_imge_Share1photo_pr).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Comparing available() with the file length checks that the shared Uri resolves, through
        // the content resolver, to the saved file's bytes.
        InputStream in = full.getContentResolver().openInputStream(stream);
        assertEquals(saved.length(), in.available());
        in.close();
        assertEquals(SharedImageHolder.folderName + " Create By : " + SharedImageHolder.creatorName,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullViewWithoutImageSaysSo() {
        // Cleared here because the static field may still hold a bitmap left by an earlier test in
        // the same JVM.
        SharedImageHolder.selectedBitmap = null;
        Robolectric.buildActivity(gfphoto_FullView_Activity_pd.class).setup();
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }
}
