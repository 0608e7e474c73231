/*
 * Starts MainActivity when the device reports that boot has completed, including the locked
 * (direct-boot) completion and one further boot action string. On API 29 and above without the
 * overlay permission, it posts a high-importance notification whose full-screen intent opens the
 * activity. Otherwise it calls startActivity directly. The notification is built by copying the
 * defaults of an empty Notification into a Notification.Builder, then clearing sound, lights and
 * vibration so the channel controls them.
 */
package com.vellerix.sample.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.vellerix.sample.MainActivity
import unnamed.NotificationApi29

/**开机自启动*/
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action falls through and does nothing.
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            "com.htc.intent.action.QUICKBOOT_POWERON" -> {
                // 收到开机完成广播，启动目标应用
                val launchIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is needed because a receiver's context is not an activity.
                    // CLEAR_TOP reuses an existing MainActivity in its task instead of stacking
                    // another copy.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                // 检查悬浮窗权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29, an app in the background may not start an activity unless it
                    // holds the overlay permission. Without that permission, the launch has to go
                    // through a full-screen intent notification.
                    if (!Settings.canDrawOverlays(context)) {
                        // 没有悬浮窗权限时，通过全屏通知启动应用
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // The channel and the builder use this same id, so changing it in one
                        // place means changing it in both.
                        val channelId = "boot_auto_start_channel"

                        // 创建通知渠道
                        val notificationChannel = NotificationChannel(
                            channelId,
                            "开机自启动",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        notificationChannel.description = "开机后自动启动应用"
                        notificationChannel.lockscreenVisibility =
                            Notification.VISIBILITY_PUBLIC
                        // This runs on every qualifying boot. Creating a channel whose id already
                        // exists does not reset the settings the user has changed.
                        notificationManager.createNotificationChannel(notificationChannel)

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching
                        // PendingIntent and refreshes its extras. FLAG_IMMUTABLE stops the
                        // receiver of the intent from altering it.
                        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // This object only supplies default field values to the builder below.
                        // Apart from when, icon, audioStreamType and flags, its fields keep their
                        // defaults.
                        val notification = Notification()
                        notification.`when` = System.currentTimeMillis()
                        notification.audioStreamType = Notification.STREAM_DEFAULT
                        notification.icon = android.R.drawable.ic_dialog_info
                        val title: CharSequence =
                            if ("应用已就绪".length > 5120) "应用已就绪".subSequence(0, 5120) else "应用已就绪"
                        val text: CharSequence =
                            if ("点击进入应用".length > 5120) "点击进入应用".subSequence(0, 5120) else "点击进入应用"
                        // These flags feed the builder's boolean settings. FLAG_AUTO_CANCEL turns
                        // into setAutoCancel(true) and FLAG_HIGH_PRIORITY makes the full-screen
                        // intent high priority. Ongoing and only-alert-once come out false because
                        // those bits are never set.
                        notification.flags = notification.flags or
                                Notification.FLAG_AUTO_CANCEL or Notification.FLAG_HIGH_PRIORITY

                        val builder: Notification.Builder =
                            Notification.Builder(context, channelId)
                        // The content intent is null, so the full-screen intent is the only path
                        // from this notification to MainActivity.
                        builder.setWhen(notification.`when`)
                            .setSmallIcon(notification.icon, notification.iconLevel)
                            .setContent(notification.contentView)
                            .setTicker(notification.tickerText, null)
                            .setVibrate(notification.vibrate)
                            .setLights(
                                notification.ledARGB, notification.ledOnMS,
                                notification.ledOffMS
                            )
                            .setOngoing(((notification.flags and Notification.FLAG_ONGOING_EVENT) != 0))
                            .setOnlyAlertOnce(((notification.flags and Notification.FLAG_ONLY_ALERT_ONCE) != 0))
                            .setAutoCancel(((notification.flags and Notification.FLAG_AUTO_CANCEL) != 0))
                            .setDefaults(notification.defaults)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setContentInfo(null)
                            .setContentIntent(null)
                            .setDeleteIntent(notification.deleteIntent)
                            .setFullScreenIntent(
                                pendingIntent,
                                ((notification.flags and Notification.FLAG_HIGH_PRIORITY) != 0)
                            )
                            .setNumber(0).setProgress(0, 0, false)
                        builder.setLargeIcon(null as Icon?)
                        builder.setSubText(null)
                            .setUsesChronometer(false)
                            .setPriority(Notification.PRIORITY_HIGH)
                        builder.setShowWhen(true)
                        builder.setLocalOnly(false)
                        builder.setGroup(null)
                        builder.setSortKey(null)
                        builder.setGroupSummary(false)
                        builder.setCategory(Notification.CATEGORY_CALL)
                        builder.setColor(0)
                        builder.setVisibility(Notification.VISIBILITY_PRIVATE)
                        builder.setPublicVersion(null)
                        builder.setSound(
                            notification.sound, notification.audioAttributes
                        )
                        builder.setExtras(null)
                        builder.setRemoteInputHistory(null as Array<CharSequence>?)
                        builder.setBadgeIconType(0)
                        builder.setSettingsText(null)
                        builder.setShortcutId(null)
                        builder.setTimeoutAfter(0L)
                        builder.setGroupAlertBehavior(0)
                        // 有通知渠道时，声音、震动和指示灯由渠道决定
                        if (!TextUtils.isEmpty(channelId)) {
                            // channelId is a non-empty literal, so this always runs. It overrides
                            // the sound, defaults, lights and vibration copied above, leaving
                            // alerting to the channel.
                            builder.setSound(null)
                                .setDefaults(0)
                                .setLights(0, 0, 0)
                                .setVibrate(null)
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            NotificationApi29.applyContextualActions(builder)
                            NotificationApi29.applyBubbleMetadata(builder)
                        }
                        val notificationBuilder = builder.build()
                        // Because the id is fixed, a later boot replaces this notification instead
                        // of adding a second one.
                        notificationManager.notify(10001, notificationBuilder)
                        // Returning here skips the direct startActivity call below.
                        return
                    }
                }

                // 直接启动应用
                context.startActivity(launchIntent)
            }
        }
    }
}
