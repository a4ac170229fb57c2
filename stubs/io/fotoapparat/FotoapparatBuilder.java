// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat;

import android.content.Context;

import java.util.Collection;

import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraRenderer;

public class FotoapparatBuilder {
    final Context context;
    CameraRenderer renderer;
    ScaleType scaleType = ScaleType.CENTER_CROP;
    /**
     * The lens selector is stored but this stub's Fotoapparat never reads it and opens no camera,
     * while the library uses it to choose the lens it opens.
     */
    SelectorFunction<Collection<LensPosition>, LensPosition> lensPositionSelector = LensPositionSelectors.back();
    FrameProcessor frameProcessor;

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    public FotoapparatBuilder into(CameraRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public FotoapparatBuilder lensPosition(SelectorFunction<Collection<LensPosition>, LensPosition> selector) {
        this.lensPositionSelector = selector;
        return this;
    }

    public FotoapparatBuilder frameProcessor(FrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
        return this;
    }

    public Fotoapparat build() {
        if (renderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        renderer.setScaleType(scaleType);
        return new Fotoapparat(this);
    }
}
