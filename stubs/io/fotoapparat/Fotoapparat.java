// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.result.PhotoResult;

/**
 * The camera. This stand-in opens no camera: start() hands the frame processor one blank preview
 * frame, and takePicture() gives a plain grey picture the size of the preview view (640x480 when
 * it has no size yet).
 */
public class Fotoapparat {

    private final FotoapparatBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started = false;

    Fotoapparat(FotoapparatBuilder builder) {
        this.builder = builder;
    }

    public static FotoapparatBuilder with(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context is null.");
        }
        return new FotoapparatBuilder(context);
    }

    public void start() {
        if (started) {
            throw new IllegalStateException("Camera is already started!");
        }
        started = true;
        if (builder.frameProcessor != null) {
            final int width = previewWidth();
            final int height = previewHeight();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (started && builder.frameProcessor != null) {
                        builder.frameProcessor.processFrame(new Frame(width, height, new byte[width * height * 3 / 2], 0));
                    }
                }
            });
        }
    }

    public void stop() {
        if (!started) {
            throw new IllegalStateException("Camera is not started!");
        }
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public Fotoapparat autoFocus() {
        return this;
    }

    public PhotoResult takePicture() {
        if (!started) {
            throw new IllegalStateException("Camera is not started!");
        }
        return PhotoResult.blank(previewWidth(), previewHeight());
    }

    private int previewWidth() {
        return builder.renderer instanceof View && ((View) builder.renderer).getWidth() > 0
                ? ((View) builder.renderer).getWidth() : 640;
    }

    private int previewHeight() {
        return builder.renderer instanceof View && ((View) builder.renderer).getHeight() > 0
                ? ((View) builder.renderer).getHeight() : 480;
    }
}
