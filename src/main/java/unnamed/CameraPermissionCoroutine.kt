/*
 * Runs main-screen loading on the IO dispatcher and then checks the camera permission. If the
 * permission is already held, it only marks the request as done. Otherwise it installs a
 * PermissionCallback and launches the CAMERA permission request through the activity's registered
 * result launcher. The MutableStates passed in are shared with MainLoadCoroutine and
 * PermissionCallback, which write the outcome back into them.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraPermissionCoroutine(
    private val activity: MainActivity,
    private val permissionGranted: MutableState<Any?>,
    private val permissionRequested: MutableState<Any?>,
    private val configViewModel: SampleConfigViewModel,
    private val showLogin: MutableState<Any?>,
    private val selectedId: MutableState<Any?>,
    private val selectedName: MutableState<Any?>,
    private val preferences: CoroutineScopeHolder,
    private val accounts: MutableState<Any?>,
    private val showAccountPicker: MutableState<Any?>,
    continuation: Any?,
) : SuspendFunction2 {
    /**
     * The two-argument form adapts this object to SuspendFunction2 by running the no-argument
     * suspend invoke through suspendBody.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { invoke() }


    suspend operator fun invoke() {
        // withContext suspends until MainLoadCoroutine's work on IO is done, so the permission
        // check always runs after it.
        withContext(
            Dispatchers.IO,
            MainLoadCoroutine(
                activity, configViewModel, showLogin, selectedId, selectedName,
                preferences, accounts, showAccountPicker, null
            )
        )

        val hasPermission =
            ActivityUtils.cameraPermission(activity) == PackageManager.PERMISSION_GRANTED
        // permissionGranted is written with a Boolean here, which is why the next line can cast it
        // back.
        permissionGranted.value = hasPermission

        if (!(permissionGranted.value as Boolean)) {
            // The callback is installed before launching, so the result reaches permissionGranted and
            // permissionRequested.
            activity.receiverRegistration =
                PermissionCallback(permissionGranted, 17, permissionRequested)

            val reg = activity.resultLauncher
            val contract = reg.contract as ResultContract
            val key = reg.key as String
            // The request code comes from the registry's keyToCode map under the launcher's key. A
            // missing key means the launcher was never registered, so the method throws instead of
            // launching.
            val requestCode =
                (reg.registry as LaunchRegistry).keyToCode[key]

            if (requestCode == null) {
                throw IllegalStateException(
                    "Attempting to launch an unregistered ActivityResultLauncher " +
                            "with contract " + contract +
                            " and input android.permission.CAMERA. " +
                            "You must ensure the ActivityResultLauncher is registered " +
                            "before calling launch()."
                )
            }

            val registry = reg.registry as LaunchRegistry
            // The key is marked pending before dispatch. If dispatchLaunch throws, it is removed
            // again and the exception is rethrown, so no pending key is left without a launch.
            registry.pendingKeys.add(key)

            try {
                registry.dispatchLaunch(requestCode, contract, "android.permission.CAMERA")
            } catch (e: Exception) {
                registry.pendingKeys.remove(key)
                throw e
            }
        } else {
            // When the permission is already granted, the request counts as done without any
            // launch.
            permissionRequested.value = true
        }
    }
}
