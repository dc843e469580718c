/*
 * Handles incoming Firebase data messages and shows a custom notification that opens the URL in
 * app_url. onMessageReceived requires icon, title, short_desc, feature and app_url, derives a
 * package name from a fixed offset of the URL, and does nothing more if that package is installed
 * and enabled or the stored premium flag is set. Otherwise it posts showNotification to the main
 * looper. showNotification fills a RemoteViews layout with the text, posts the notification under
 * an id from a shared atomic counter, then has Picasso load the two images into the same views and
 * id so the notification is reposted with them.
 */
package com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.firebase.Fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.RemoteViews
import billing.PremiumPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R
import com.squareup.picasso.Picasso
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

class FcmFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * Shows a notification built from the data payload keys
     * icon, title, short_desc, long_desc, feature and app_url.
     */
    override fun onMessageReceived(notification: RemoteMessage) {
        val notificationData = notification.data
        // Only the data payload is read; a message with empty data produces nothing.
        if (!notificationData.isEmpty()) {
            val icon = notificationData.getOrDefault("icon", null) as String?
            val title = notificationData.getOrDefault("title", null) as String?
            val shortDesc = notificationData.getOrDefault("short_desc", null) as String?
            val longDesc = notificationData.getOrDefault("long_desc", null) as String?
            val feature = notificationData.getOrDefault("feature", null) as String?
            val appUrl = notificationData.getOrDefault("app_url", null) as String?
            val id: Int = notificationCounter.incrementAndGet()
            // long_desc is the only optional field; the other five must all be present.
            if (icon != null && title != null && shortDesc != null && feature != null && appUrl != null) {
                try {
                    // The package name follows the Play Store details URL prefix
                    val appPackage = appUrl.substring(46)
                    var appInstalled = false
                    try {
                        // A missing package leaves appInstalled false; an installed but disabled
                        // app also counts as not installed.
                        val info = packageManager.getApplicationInfo(appPackage, 0)
                        appInstalled = info.enabled
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    if (!appInstalled) {
                        // Creates and stores the shared PremiumPrefs instance when none exists
                        // yet.
                        var premiumPrefs = PremiumPrefs.instance
                        if (premiumPrefs == null) {
                            premiumPrefs = PremiumPrefs(this)
                            PremiumPrefs.instance = premiumPrefs
                        }
                        if (!premiumPrefs.prefs.getBoolean("is_premium", false)) {
                            // onMessageReceived runs off the main thread, while Picasso's into
                            // calls in showNotification must run on the main thread.
                            Handler(mainLooper).post {
                                showNotification(
                                    this,
                                    icon,
                                    title,
                                    shortDesc,
                                    longDesc,
                                    feature,
                                    appUrl,
                                    id
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        val notificationCounter = AtomicInteger()

        private fun showNotification(
            context: Context,
            icon: String?,
            title: String?,
            shortDesc: String?,
            longDesc: String?,
            feature: String?,
            appUrl: String,
            id: Int
        ) {
            try {
                // Request code 0 is the same for every notification; the flag is FLAG_IMMUTABLE on
                // R and above, FLAG_UPDATE_CURRENT below.
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(appUrl)
                    ),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val remoteViews = RemoteViews(
                    context.packageName,
                    R.layout.notification_app
                )
                remoteViews.setTextViewText(
                    R.id.tv_title,
                    title
                )
                remoteViews.setTextViewText(
                    R.id.tv_short_desc,
                    shortDesc
                )
                remoteViews.setTextViewText(R.id.tv_long_desc, longDesc)
                // An empty or null long description hides its view entirely.
                remoteViews.setViewVisibility(
                    R.id.tv_long_desc,
                    if (longDesc == null || longDesc.length == 0) View.GONE else View.VISIBLE
                )
                // The title doubles as the channel id; it was checked non-null before posting.
                val builder = NotificationCompat.Builder(context, title!!)
                builder.setSound(
                    RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION
                    )
                )
                builder.setSmallIcon(R.drawable.ic_ad_small)
                builder.setContentIntent(pendingIntent)
                builder.setAutoCancel(true)
                // Alert only once for repeated updates
                builder.setOnlyAlertOnce(true)
                // The same RemoteViews is used for both the collapsed and the expanded layout.
                builder.setCustomContentView(remoteViews)
                builder.setCustomBigContentView(remoteViews)

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from O onward; creating a channel with an existing id does
                // not add a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        title,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }
                // Posted with text first; each Picasso load below reposts under the same id once
                // its image arrives, and setOnlyAlertOnce keeps those updates silent.
                notificationManager.notify(id, builder.build())
                // Each image load has its own catch, so a failure in one does not stop the other.
                try {
                    Picasso.get().load(icon)
                        .into(remoteViews, R.id.iv_icon, id, builder.build())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                try {
                    Picasso.get()
                        .load(
                            feature
                        )
                        .into(remoteViews, R.id.iv_feature, id, builder.build())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
