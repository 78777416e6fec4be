package in.ixmeren.dailylist.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import in.ixmeren.dailylist.service.NotificationService;

public class AlarmScheduler {

    /**
     * Schedule notification alarm.
     *
     * @param context   Context, Application or Activity
     * @param startTime Notification start time in millis
     */
    public static void scheduleDailyAlarm(final Context context, final long startTime) {
        // AlarmManager.INTERVAL_DAY is 24 hours in milliseconds, so the alarm repeats once a day
        // starting at startTime.
        long intervalTime = AlarmManager.INTERVAL_DAY;

        // Get the AlarmManager Service
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Create an IntentSender that will launch our service, to be scheduled
        Intent notificationIntent = new Intent(context, NotificationService.class);
        // A fixed request code with the same intent yields the same PendingIntent, so calling this
        // again replaces the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getService(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Repeating on every 24 hours interval
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                startTime, intervalTime, alarmIntent);
    }
}
