/*
 * Checks and requests runtime permissions for one activity. It also handles the result callback,
 * calling onSuccess when every result is granted or asking again for the whole set.
 */
package cn.dravotro.opti.android.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class PermissionUtil(val context: Activity) {

    /**
     * Returns true only when every permission is granted, so an empty array returns true.
     */
    fun isPermissionSupported(permissions: Array<String>): Boolean {
        permissions.forEach {
            if (ActivityCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(context, permissions, requestCode)
    }

    fun onRequestPermissionsResult(permissions: Array<String>,
                                           grantResults: IntArray,
                                           requestCode: Int,
                                           onSuccess: (Unit) -> Unit = {}) {
        // A denial re-requests the whole set while a denied permission can still be asked for.
        // An empty grantResults counts as granted and calls onSuccess.
        val denied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        if (denied) {
            val canAskAgain = grantResults.indices.any {
                // The index guard skips result entries that have no matching permission.
                grantResults[it] != PackageManager.PERMISSION_GRANTED && it < permissions.size &&
                    ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[it])
            }
            // If every denied permission has rationale false, nothing is requested and onSuccess
            // is not called.
            if (canAskAgain) {
                requestPermissions(permissions, requestCode)
            }
        } else {
            onSuccess(Unit)
        }
    }
}
