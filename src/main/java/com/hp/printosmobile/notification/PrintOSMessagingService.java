/*
 * Turns each push message into a system notification whose tap reopens MainActivity in a fresh
 * task. The intent carries every data entry as a string extra plus flags marking that it came from
 * a push. Each new token is forwarded to RegistrationWorker through WorkManager.
 */
package com.hp.printosmobile.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.MainActivity;

import java.util.Map;

/**
 * Receives the push messages: posts each as a notification whose tap opens the main screen with
 * the message's values as its extras ("notification_extra" names the event the main screen goes
 * to), and hands a new push token to RegistrationWorker.
 */
public class PrintOSMessagingService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "printos_notifications";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        Intent intent = new Intent(this, MainActivity.class);
        // Each data pair becomes a String extra under the same key, so MainActivity reads the same
        // keys the message sent.
        for (Map.Entry<String, String> value : data.entrySet()) {
            intent.putExtra(value.getKey(), value.getValue());
        }
        intent.putExtra("is_push_notification", true);
        if (data.containsKey("notification_extra")) {
            intent.putExtra("is_notification_extra", true);
        }
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops the
        // existing screens so the main screen starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current time, truncated to int, is both the PendingIntent request code and the
        // notification id. Each message therefore gets its own notification and extras instead of
        // replacing the last one. Two messages in the same millisecond would collide.
        int id = (int) System.currentTimeMillis();
        PendingIntent tap = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Title and body come from the notification payload when there is one, otherwise from the
        // data entries "title" and "body".
        RemoteMessage.Notification notification = message.getNotification();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating one that already exists again leaves it
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.menu_notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_icon)
                .setContentTitle(notification != null ? notification.getTitle() : data.get("title"))
                .setContentText(notification != null ? notification.getBody() : data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token travels inside a REGISTER intent, which RegistrationWorker.toData turns into
        // the worker's input data.
        Intent intent = new Intent("REGISTER").putExtra("NEW_FIREBASE_TOKEN", token);
        WorkManager.getInstance(getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(RegistrationWorker.class)
                .setInputData(RegistrationWorker.toData(intent)).build());
    }
}
