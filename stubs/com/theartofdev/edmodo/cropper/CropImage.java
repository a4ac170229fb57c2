// Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo:android-image-cropper), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Names of the extras and codes of CropImageActivity, and its result. */
public final class CropImage {

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /** Result of CropImageActivity, under CROP_IMAGE_EXTRA_RESULT. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            super(originalUri, uri, error);
        }

        protected ActivityResult(Parcel in) {
            super(in.<Uri>readParcelable(Uri.class.getClassLoader()),
                    in.<Uri>readParcelable(Uri.class.getClassLoader()),
                    (Exception) in.readSerializable());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // In this stub, only the two uris and the error go into the parcel, whereas the
            // library's result also carries the crop points, crop rectangle, rotation and sample
            // size.
            dest.writeParcelable(getOriginalUri(), flags);
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
