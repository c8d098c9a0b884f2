/*
 * Turns each Firebase push message into a system notification. Title and body start from fixed
 * strings and are replaced by parts of one data field when that field is present. A tap opens
 * DashboardActivity if the static dashboardActivity reference is set and LoginActivity otherwise,
 * through a PendingIntent whose flags depend on the Android version. On Android O and later, a
 * high-importance channel with lights and vibration is registered before posting. A static counter
 * gives each notification its own id, and onNewToken passes refreshed tokens to SessionStore.
 */
package com.jalretix.chharo.FCM;

import android.text.TextUtils;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalretix.chharo.R;
import com.jalretix.chharo.preLogin.LoginActivity;
import com.jalretix.chharo.ui.Dashboard.DashboardActivity;

import java.util.Iterator;

import unnamed.AppFonts;
import unnamed.SessionStore;
import unnamed.StringDecryptor;

public class FCMInitializationService extends FirebaseMessagingService{

    /**
     * The counter is static and increases after every post, so notifications get ids 9001, 9002
     * and so on and do not replace one another.
     */
    public static int notificationId = 9001;
    //This is the id of the notification

    public String title, body;
    /**
     * The field is static and is never assigned here, so whatever sets it decides whether a tap
     * lands on the dashboard or on login.
     */
    public static DashboardActivity dashboardActivity;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        String data="";
        String CHANNEL_ID = StringDecryptor.decrypt(119906546578047675L);
        // As an Android vibration pattern this waits 0 ms, vibrates 1000 ms, pauses 500 ms and
        // vibrates 1000 ms again.
        long[] vibrate ={0,1000, 500, 1000};

        // Both fields are reset on every message, so a message without data never shows the
        // previous message's text.
        title = StringDecryptor.decrypt(119906477858570939L);
        StringDecryptor.decrypt(119906473563603643L);
        body = StringDecryptor.decrypt(119906469268636347L);

        // getData keeps only String values and drops keys that start with google. or gcm., along
        // with from, message_type and collapse_key.

        data = remoteMessage.getData().get(StringDecryptor.decrypt(119906568052884155L));

        // TextUtils.isEmpty is true for both null and zero length, so a missing key keeps the
        // fallback title and body.
        if(!TextUtils.isEmpty(data)){
            // The title comes from index 0 and the body from index 2 of the same data string, with
            // index 1 not kept.
            title = AppFonts.splitPart(data, StringDecryptor.decrypt(119906464973669051L), 0);

            AppFonts.splitPart(data, StringDecryptor.decrypt(119906452088767163L), 1);

            body = AppFonts.splitPart(data, StringDecryptor.decrypt(119906439203865275L), 2);
            // replaceAll treats its first argument as a regular expression, so characters special
            // to regex in that pattern change what is matched.
            body = body.replaceAll(StringDecryptor.decrypt(119906426318963387L), StringDecryptor.decrypt(119906409139094203L));
        }


        Intent intent = new Intent();
        // The choice of target activity is made per message, at the moment the message arrives.
        if(dashboardActivity != null) {
            intent.setClass(FCMInitializationService.this, DashboardActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119789955395830459L),StringDecryptor.decrypt(119906331829682875L));
        }
        else {
            intent.setClass(FCMInitializationService.this, LoginActivity.class);
            intent.putExtra(StringDecryptor.decrypt(119906310354846395L), StringDecryptor.decrypt(119906241635369659L));
        }

        // Starting an activity from a service needs NEW_TASK, and CLEAR_TASK makes the chosen
        // activity the only one in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent intent2;

        // From Android S, a PendingIntent must declare mutability, hence FLAG_IMMUTABLE. Older
        // versions use the notification id as the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            intent2= PendingIntent.getActivity(FCMInitializationService.this,0,intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            intent2= PendingIntent.getActivity(FCMInitializationService.this,notificationId,intent,PendingIntent.FLAG_ONE_SHOT);
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecryptor.decrypt(119906215865565883L));

        // Creating a channel that already exists is allowed, and Android keeps the existing
        // channel's user-visible settings, so this runs on every message.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, StringDecryptor.decrypt(119906160030991035L), NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            mChannel.setDescription(StringDecryptor.decrypt(119906078426612411L));
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(vibrate);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            notificationChannel.canBypassDnd();
        }

        // On Android O and later, the channel created above controls importance, lights and
        // vibration for this notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(FCMInitializationService.this, CHANNEL_ID);

        builder
                .setAutoCancel(true) //will auto cancel the notification when clicked
                .setColor(ContextCompat.getColor(FCMInitializationService.this,R.color.colorPrimary))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body)) //Used to enable expandable notifications
                .setContentText(body) //this may not be visible to the user if the title is long, will be used for collapsed notifications and for those that do not support expandable notifications
                .setDefaults(Notification.DEFAULT_ALL) //uses default light, sound and vibration
                .setWhen(System.currentTimeMillis()) //used to set timestamp
                .setSmallIcon(R.drawable.logo_new)
                .setAutoCancel(true) //will clear the notification when clicked
                .setContentIntent(intent2);

        // The id is incremented only after a successful notify call.
        notificationManager.notify(notificationId, builder.build());
        notificationId++;
    }


    /**
     * Stores the refreshed token.
     * */

    @Override
    public void onNewToken(String refreshedToken) {
        // The token is stored through the application context, so it does not depend on the
        // service instance.
        SessionStore.saveFcmToken(getApplicationContext(),refreshedToken);
        StringDecryptor.decrypt(119906615297524411L);
    }

}
