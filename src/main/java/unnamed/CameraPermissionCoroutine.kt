package unnamed

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraPermissionCoroutine(
    private val activity: MainActivity,
    private val granted: MutableState<Any?>,
    private val deniedState: MutableState<Any?>,
    private val cameraHandle: SampleConfigViewModel,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val launchHelper: CoroutineScopeHolder,
    private val stateD: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    continuation: Any?,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { invoke() }


    suspend operator fun invoke() {
        // The main load on IO completes before the permission is checked.
        withContext(
            Dispatchers.IO,
            MainLoadCoroutine(
                activity, cameraHandle, stateA, stateB, stateC,
                launchHelper, stateD, stateE, null
            )
        )

        val hasPermission =
            ActivityUtils.cameraPermission(activity) == PackageManager.PERMISSION_GRANTED
        granted.value = hasPermission

        if (!(granted.value as Boolean)) {
            // The callback is installed before launching, so the result reaches granted and
            // deniedState.
            activity.receiverRegistration =
                PermissionCallback(granted, 17, deniedState)

            val reg = activity.resultLauncher
            val contract = reg.contract as ResultContract
            val key = reg.key as String
            val requestCode =
                (reg.registry as LaunchRegistry).keyToCode[key]

            // Launching with a key the registry does not know throws instead of dispatching.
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
            // The key is marked pending before dispatch and removed if dispatch throws, so a
            // failed launch leaves no pending entry.
            registry.pendingKeys.add(key)

            try {
                registry.dispatchLaunch(requestCode, contract, "android.permission.CAMERA")
            } catch (e: Exception) {
                registry.pendingKeys.remove(key)
                throw e
            }
        } else {
            deniedState.value = true
        }
    }
}
