// Stand-in for Fotoapparat 1.x (io.fotoapparat:fotoapparat), which the registry does not serve; no
// camera is opened. Written from the app's calls, not from the library's source.
package io.fotoapparat.preview;

/** One preview frame (NV21 bytes). */
public class Frame {
    public final int width;
    public final int height;
    public final byte[] image;
    public final int rotation;

    public Frame(int width, int height, byte[] image, int rotation) {
        this.width = width;
        this.height = height;
        this.image = image;
        this.rotation = rotation;
    }
}
