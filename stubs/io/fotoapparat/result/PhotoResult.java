// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.result;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import io.fotoapparat.photo.BitmapPhoto;

/** A taken picture. */
public class PhotoResult {
    private final int width;
    private final int height;

    PhotoResult(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PhotoResult blank(int width, int height) {
        return new PhotoResult(width, height);
    }

    /** The picture as a bitmap; this stand-in's camera gives a plain grey image. */
    public PendingResult<BitmapPhoto> toBitmap() {
        return PendingResult.fromCallable(new Callable<BitmapPhoto>() {
            @Override
            public BitmapPhoto call() {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF808080);
                return new BitmapPhoto(bitmap, 0);
            }
        });
    }
}
