// Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo:android-image-cropper), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** The crop settings handed to CropImageActivity. */
public class CropImageOptions implements Parcelable {

    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
    }

    /** Throws IllegalArgumentException for settings that cannot work. */
    public void validate() {
        // This stub checks only the aspect ratio, whereas the library's validate also rejects bad
        // values of other options such as zoom, touch radius and minimum crop size.
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
