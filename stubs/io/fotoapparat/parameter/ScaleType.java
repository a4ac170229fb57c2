// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.parameter;

public enum ScaleType {
    CENTER_CROP, CENTER_INSIDE
}
