package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginDTO
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

/**
 * 若干挂起流程：登录、逐个处理通道中的值、互斥执行以及在作用域中运行回调。
 */
class LoginFlowCoroutine {

    suspend fun login(viewModel: ve1, account: String, password: String) {
        val preferences = viewModel.f
        val state = viewModel.h

        // The state is set to se1.a before the stored values are read and before the request is
        // sent.
        state.i(null, se1.a)

        val firstValue = pv0.z(preferences.o as te) as Long?
        val secondValue = pv0.z(preferences.n as te) as Long?
        val storedId = pv0.z(preferences.q as te) as Long?

        val context = viewModel.b
        // With a stored id, only the six metrics fields are sent. Otherwise the full device
        // description is built.
        val info = if (storedId != null) {
            val metrics = qt1.r(context)
            DeviceInfo(
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null,
                metrics.a, metrics.b, metrics.c, metrics.d, metrics.e, metrics.f
            )
        } else {
            buildDeviceInfo(context, storedId)
        }

        val result = ne2.a.a(
            ge1(viewModel.e, account, password, viewModel.c, info, firstValue, secondValue, viewModel.d, null)
        )
        when (result) {
            is ie2 -> {
                val response = result.a as ApiResponse<*>
                val code = response.ok
                // A null ok becomes -1, so it counts as a failure. Only 1 counts as success.
                val status = code?.toInt() ?: -1
                if (status != 1) {
                    // Falls back to a fixed message when the server sends no msg.
                    state.i(null, qe1(response.msg ?: "登录失败"))
                    return
                }
                val user = response.data as LoginDTO?
                if (user == null) {
                    state.i(null, qe1("登录失败：未获取到用户信息"))
                    return
                }
                // The user is saved through g and l before state becomes te1 and j is set to true.
                viewModel.g.saveUser(user, account)
                viewModel.l.store(user)
                state.i(null, te1())
                viewModel.j.i(null, true)
            }

            is ge2 -> {
                // A ge2 result carries its message straight into qe1.
                state.i(null, qe1(result.a))
            }

            else -> {
                kn.f()
            }
        }
    }

    /** 用设备信息拼出 DeviceInfo */
    private fun buildDeviceInfo(context: Context, deviceId: Long?): DeviceInfo {
        val metrics = qt1.r(context)
        val abis = Build.SUPPORTED_ABIS
        // For example, ["arm64-v8a", "armeabi-v7a"] becomes "arm64-v8a,armeabi-v7a".
        val supportedAbis = if (abis.isEmpty()) "" else abis.joinToString(",")

        // Only a positive id is used. Zero or a negative id is treated like no id.
        if (deviceId != null && deviceId > 0L) {
            return DeviceInfo(
                deviceId,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                metrics.a, metrics.b, metrics.c, metrics.d, metrics.e, metrics.f
            )
        }

        // This can be null. It is passed through as is.
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return DeviceInfo(
            null,
            androidId,
            Build.BOARD,
            Build.BOOTLOADER,
            Build.BRAND,
            Build.DEVICE,
            Build.DISPLAY,
            Build.FINGERPRINT,
            Build.HARDWARE,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT,
            supportedAbis,
            Build.TAGS,
            Build.TIME,
            Build.TYPE,
            Build.VERSION.BASE_OS,
            Build.VERSION.INCREMENTAL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.VERSION.SECURITY_PATCH,
            Build.getRadioVersion(),
            Locale.getDefault().toString(),
            TimeZone.getDefault().id,
            metrics.a,
            metrics.b,
            metrics.c,
            metrics.d,
            metrics.e,
            metrics.f
        )
    }


    suspend fun emitEach(channel: jp, scope: a00, firstState: bp1<*>, secondState: bp1<*>, handler: qb) {
        val iterator = channel.iterator()
        while (iterator.b()) {
            val next = iterator.c()
            // 通道里若已有更新的值，就改用最新的那个
            val polled = channel.k()
            // A tp result counts as no newer value, so next is used.
            val latest = if (polled is tp) null else polled
            yi1.B(scope, null, i8(latest ?: next, handler, firstState, secondState, null, 1), 3)
        }
    }


    suspend fun runExclusive(mutator: ip1, scope: a00, block: al0): Any? {
        val job = scope.r().F(ws0.v) as wx0
        val newMutator = gp1(ep1.Default, job)
        // Ownership is installed before waiting for the lock.
        ip1.a(mutator, newMutator)
        val lock = mutator.b
        lock.g()
        try {
            return block.invoke()
        } finally {
            val ownerRef = mutator.a
            // Clear ownership only while it is still ours. If another mutator has replaced it,
            // leave theirs in place.
            while (true) {
                if (ownerRef.compareAndSet(newMutator, null)) {
                    break
                }
                if (ownerRef.get() !== newMutator) {
                    break
                }
            }
            // The lock is released only after ownership has been cleared.
            lock.b(null)
        }
    }


    suspend fun runExclusiveWithCheck(mutator: jp1, scope: a00, block: al0): Any? {
        val job = scope.r().F(ws0.v) as wx0
        val newMutator = hp1(job)
        val ownerRef = mutator.a
        outer@ while (true) {
            val current = ownerRef.get()
            if (current != null && fp1.Default.compareTo(fp1.Default) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retry the swap while the owner is unchanged. If it changed, re-read it in the outer
            // loop.
            do {
                if (ownerRef.compareAndSet(current, newMutator)) {
                    // The displaced owner is interrupted before this call waits on the lock.
                    current?.a?.g(bq("Mutation interrupted", 1))
                    break@outer
                }
            } while (ownerRef.get() === current)
        }
        val lock = mutator.b
        lock.g()
        try {
            return block.invoke()
        } finally {
            while (true) {
                if (ownerRef.compareAndSet(newMutator, null)) {
                    break
                }
                if (ownerRef.get() !== newMutator) {
                    break
                }
            }
            lock.b(null)
        }
    }


    suspend fun loadScoped(target: w12, scope: a00, handler: fl0, firstAction: al0, secondAction: al0, thirdAction: al0) {
        val wrapped = h42(target)
        val block = mw2(scope, handler, firstAction, secondAction, thirdAction, wrapped, null)
        bj.t(target, block)
    }
}
