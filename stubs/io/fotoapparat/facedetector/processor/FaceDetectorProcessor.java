// Stand-in for the Fotoapparat face detector 1.0.0 (io.fotoapparat:facedetector), which the registry
// does not serve; written from the app's calls, not from the library's source.
package io.fotoapparat.facedetector.processor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import io.fotoapparat.facedetector.Rectangle;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

/**
 * Finds faces in preview frames and reports them on the main thread. This stand-in has no
 * detector: every frame it is given is reported as holding one face that fills the middle of it.
 */
public class FaceDetectorProcessor implements FrameProcessor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OnFacesDetectedListener listener;

    private FaceDetectorProcessor(Builder builder) {
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    @Override
    public void processFrame(Frame frame) {
        final List<Rectangle> faces = Collections.singletonList(new Rectangle(0.25f, 0.25f, 0.5f, 0.5f));
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFacesDetected(faces);
                }
            });
        }
    }

    public interface OnFacesDetectedListener {
        void onFacesDetected(List<Rectangle> faces);
    }

    public static class Builder {
        private final Context context;
        private OnFacesDetectedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder listener(OnFacesDetectedListener listener) {
            this.listener = listener;
            return this;
        }

        public FaceDetectorProcessor build() {
            return new FaceDetectorProcessor(this);
        }
    }
}
