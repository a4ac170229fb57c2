// Stand-in for imagepicker.ImagePicker, a small image-picker helper the app calls but that is
// neither in the tree nor served by the registry; written from the app's calls (EmployeeInfoFragment),
// not from any library's source.
package imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Starts a gallery pick (with a camera choice when asked) for request code 200 on the host
 * activity; the caller handles the result, the crop (request code 203) and the permission results
 * itself. It keeps what it is given: the activity, the fragment, the callback and the crop
 * settings.
 */
class ImagePicker(
    activity: Activity?,
    val fragment: Fragment?,
    val onImageUriChosen: (Uri?) -> Unit
) {
    val activity: Activity = requireNotNull(activity) { "ImagePicker needs an activity" }

    var cropping: Boolean = false
    var aspectX: Int = 1
    var aspectY: Int = 1

    /** The camera permission, asked before a pick that offers the camera. */
    fun requiredPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA)

    fun needsPermission(): Boolean = requiredPermissions().any {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    /** Capture intent; the picture is read back from filesDir/images under [capturedImageName]. */
    fun createCameraIntent(): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    fun pickImage(withCamera: Boolean) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val chooser = Intent.createChooser(pick, null)
        if (withCamera) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(createCameraIntent()))
        activity.startActivityForResult(chooser, 200)
    }

    companion object {
        @JvmStatic
        var capturedImageName: String = "captured_image.jpg"
    }
}
