/*
 * Builds a notification whose tap brings up the given activity, after making sure its notification
 * channel exists. createNotification resolves the "icon_transparent" drawable by name in the
 * caller's package and returns the built notification without posting it.
 * createNotificationChannel registers a channel at IMPORTANCE_NONE, visible on the lock screen,
 * and returns its id for the builder.
 */
package com.norlavik.service.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class NotificationFactory {
    public static Notification createNotification(Context context, final Class activityClass) {
        Intent notificationIntent = new Intent(context, activityClass);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With a fixed request code of 100 and FLAG_UPDATE_CURRENT, a later call for the same
        // activity intent updates the existing PendingIntent instead of adding another.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 100,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String packageName = context.getPackageName();
        // getIdentifier returns 0 when the package has no drawable of that name.
        int iconId = context.getResources().getIdentifier("icon_transparent", "drawable", packageName);

        String channel = createNotificationChannel(context);
        // This builder constructor takes a channel id and needs API 26, the same level the channel
        // method requires.
        Notification.Builder builder = new Notification.Builder(context, channel);
        builder.setSmallIcon(iconId).setContentIntent(contentIntent);
        return builder.build();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private static String createNotificationChannel(Context context) {
        String id = "indoors_library_general";
        NotificationChannel channel = new NotificationChannel(id,
                "Positioning", NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Creating a channel whose id already exists reuses that channel, so repeated calls do
            // not add new channels.
            notificationManager.createNotificationChannel(channel);
        } else {
            Log.e("Positioning", "could not get NotificationManager!");
        }

        return id;
    }
}
