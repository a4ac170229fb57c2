// Stand-in for the Fotoapparat face detector 1.0.0 (io.fotoapparat:facedetector), which the registry
// does not serve; written from the app's calls, not from the library's source.
package io.fotoapparat.facedetector;

/** A detected face, in fractions (0 to 1) of the frame. */
public class Rectangle {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
