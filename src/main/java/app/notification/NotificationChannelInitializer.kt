/*
 * On Android 8.0 and later, registers a low-importance current-condition notification channel,
 * reading its name and description through NotificationWorker.getWorkerResources, then returns the
 * channel id; on older versions it skips registration and returns the same id.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.bririlor.weatherlive.free.R
import com.bririlor.weatherlive.worker.NotificationWorker

class NotificationChannelInitializer(val worker: NotificationWorker): () -> String {
    override fun invoke(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name =
                NotificationWorker.getWorkerResources(worker).getString(R.string.notification_channel_current_condition_name)
            val description =
                NotificationWorker.getWorkerResources(worker).getString(R.string.notification_channel_current_condition_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            // The id here must match the string returned below; calling createNotificationChannel
            // again with an existing id updates name and description but keeps any importance the
            // user changed.
            val notificationChannel = NotificationChannel("wwo.weatherlive.currentcondition", name, importance)
            notificationChannel.description = description
            // Register the notificationChannel with the system
            val notificationManager =
                worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Returned on every API level, so pre-Oreo devices, which have no channels, still get the
        // id.
        return "wwo.weatherlive.currentcondition"
    }
}
