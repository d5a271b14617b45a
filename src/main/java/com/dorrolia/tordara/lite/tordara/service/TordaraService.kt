/*
 * Runs the pet feature as a sticky foreground service. startInitService builds an intent carrying
 * the init action and starts it, as a foreground service from Android O on. Each onStartCommand
 * first posts the foreground notification, then for that action calls TordaraManager.initShimejis.
 * onCreate starts the screen receiver with the service as its listener and onDestroy releases it,
 * so the registration lasts as long as the service.
 */
package com.dorrolia.tordara.lite.tordara.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import app.device.ResourceUtil
import d.f.d.app.AppState
import app.tordara.list2.ScreenStateListener
import app.statistics.StatisticsUtil
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.tordara.lite.tordara.R
import kotlin.random.Random

/**
 * Screen off pauses statistics and unlock resumes them. Screen on and the
 * home key do nothing.
 */
class TordaraService : Service(), ScreenStateListener {

    /**
     * Built on first use in onCreate, after the service's base context is attached.
     */
    private val screenReceiverLazy = lazy { ScreenBroadcastReceiver(this) }

    private val screenReceiver: ScreenBroadcastReceiver
        get() {
            return screenReceiverLazy.value
        }

    companion object {
        private const val ACTION_INIT_PET = "init_pet"


        private fun createIntent(context: Context, action: String): Intent =
            Intent(context, TordaraService::class.java).apply {
                this.action = action
            }

        private fun startServiceSafely(context: Context, intent: Intent) {
            try {
                // A service started with startForegroundService must call startForeground soon
                // after, which onStartCommand does through startForegroundNotification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                context.startService(intent)
                if (AppState.instance.isInForeground()) {
                    throw e
                } else {
                    FMLog.error("TordaraService", e.toString(), e)
                }

            }
        }

        /**
         * 启动服务
         */
        fun startInitService(context: Context) {
            // Failures are rethrown only while the app is in the foreground; in the background
            // they are only logged.
            try {
                val intent = createIntent(context, ACTION_INIT_PET)
                startServiceSafely(context, intent)
            } catch (e: Exception) {
                if (AppState.instance.isInForeground()) {
                    throw e
                } else {
                    FMLog.error("TordaraService", e.toString(), e)
                }
            }
        }
    }

    override fun onScreenOff() {
        StatisticsUtil.INSTANCE.onPause(this)
    }

    override fun onUnlocked() {
        StatisticsUtil.INSTANCE.onResume(this)
    }

    override fun onHomeKey() {
    }

    override fun onScreenOn() {
    }


    private fun startForegroundNotification() {
        try {
            // Notification channels exist from Android O on; on older versions no notification is
            // posted and the service is not put in the foreground.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // 1.Create the NotificationChannel.
                val mChannelId = "free_pet"
                val name: CharSequence = ResourceUtil.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(mChannelId, name, importance)
                // 2.Configure the notification channel.
                mChannel.setSound(null, null)
                mChannel.enableLights(false)
                mChannel.lightColor = Color.RED
                mChannel.enableVibration(false)

                val mNotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.createNotificationChannel(mChannel)

                // 3.Create a Notification.
                val notification = Notification.Builder(applicationContext, mChannelId)
                    .setContentText(ResourceUtil.getString(R.string.foreground_service_content))
                    .setContentTitle(ResourceUtil.getString(R.string.foreground_service_title))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            0,
                            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    ).build()


                // 4.Start the foreground service (an id of 0 is refused).
                startForeground(Random.nextInt(1, 10000), notification)
            }
        } catch (e: Exception) {
            // Any failure while building or posting the notification is printed and the start
            // command still goes on.
            e.printStackTrace()
        }
    }

    /**
     * Binding is not offered; clients only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            CommonDBCache.getBoolean(R.string.db_show_shimejis_in_landscape, false)
        }
    }

    override fun onCreate() {
        super.onCreate()

        screenReceiver.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the screen receiver that onCreate registered.
        screenReceiver.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        when (intent?.action) {
            ACTION_INIT_PET -> {
                TordaraManager.initShimejis()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand with a null intent, which posts the notification again but skips the init
        // branch.
        return Service.START_STICKY
    }

}
