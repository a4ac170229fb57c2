// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.photo;

import android.graphics.Bitmap;

/** A taken photo and the rotation it needs to be shown upright. */
public class BitmapPhoto {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
