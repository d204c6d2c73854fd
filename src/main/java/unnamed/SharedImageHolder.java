package unnamed;

import android.graphics.Bitmap;

/**
 * Hands the gallery's tapped image to the full view, and names the folder of saved creations and
 * the creator in the share text.
 */
public class SharedImageHolder {

    public static final String folderName = "RepublicDayPhotoFrames";
    public static final String creatorName = "Briledor";

    public static Bitmap selectedBitmap;
    public static String selectedImagePath;
}
