/*
 * Shrinks an image file in three steps: it reads only the dimensions, picks a power-of-two sample
 * size so the longer side is at most 1280 px, then decodes with that size and writes a JPEG copy
 * into the app's cache folder.
 */
package com.cynerix.shop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    private static final int MAX_SIDE = 1280;

    /** a copy of the image scaled down to at most 1280 px a side, or the original file when it can't be read */
    public static File scal(Uri fileUri, Context context) {
        File original = new File(fileUri.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), options);
        options.inSampleSize = 1;
        // Example: a 4000 px side needs sample size 4, since 4000/2 is 2000 and 4000/4 is 1000; an
        // unreadable file leaves outWidth at -1, so the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) {
            return original;
        }
        // The copy's name is built from the original's, so scaling the same file again overwrites
        // the earlier copy.
        File scaled = new File(context.getCacheDir(), "scal_" + original.getName());
        try (FileOutputStream out = new FileOutputStream(scaled)) {
            // The copy is always JPEG at quality 80, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return scaled;
        } catch (IOException e) {
            return original;
        }
    }
}
