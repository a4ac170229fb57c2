// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.view;

import io.fotoapparat.parameter.ScaleType;

/** Where the camera preview is shown. */
public interface CameraRenderer {
    void setScaleType(ScaleType scaleType);
}
