/*
 * Robolectric tests of the reminder. RemindDialog, opened from ShowActivity's menu, is expected to
 * schedule a daily AlarmManager alarm for the picked time. It must restore its switch text and
 * time when reopened and keep the hour in the MyPrefs preferences. NotificationService must post
 * only when an open task is stored. Each reminder test stores a task first so the list screen has
 * something to show, then reads alarms and notifications back from Robolectric's shadows rather
 * than from the app's own code.
 */
package in.ixmeren.dailylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import in.ixmeren.dailylist.model.Task;
import in.ixmeren.dailylist.service.NotificationService;

import io.realm.Realm;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * One task per transaction, committed before the method returns, so an activity started
     * afterwards sees it.
     */
    private static void store(Task task) {
        Realm realm = Realm.l();
        realm.c();
        realm.a(task);
        realm.d();
    }

    private static View openReminder(ShowActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_remind);
        shadowOf(Looper.getMainLooper()).idle();
        // RemindDialog is found by its simple class name, the tag ShowActivity gives it.
        return activity.getSupportFragmentManager().findFragmentByTag("RemindDialog").getView();
    }

    private static ShadowAlarmManager.ScheduledAlarm scheduledAlarm(ShowActivity activity) {
        // Reads what was scheduled from the shadow of the system AlarmManager, not from the
        // dialog.
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void pickedTimeTurnedOnSchedulesADailyAlarmAndIsStored() {
        store(new Task("Buy milk", 1L, false));
        ShowActivity activity = Robolectric.setupActivity(ShowActivity.class);
        // An hour that differs from the current one, also on the 12-hour scale
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 5) % 24;

        View dialog = openReminder(activity);
        Button switchButton = dialog.findViewById(R.id.btn_switch);
        TimePicker picker = dialog.findViewById(R.id.timePicker);
        // Adding 5 moves the hour by 5 on the 12-hour scale as well, never by a multiple of 12; at
        // 21:10, for example, the picker gets 2, which differs from 9.
        picker.setHour(hour);
        picker.setMinute(30);
        assertEquals("OFF", switchButton.getText().toString());

        switchButton.performClick();
        assertEquals("ON", switchButton.getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduledAlarm(activity);
        // A repeating alarm whose interval is exactly one day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger time is read back in local time through Calendar, so only its hour and
        // minute are checked, not its date.
        assertEquals(hour, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        // The alarm's PendingIntent must start NotificationService.
        assertEquals(NotificationService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        dialog.findViewById(R.id.ib_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShowActivity builds a new RemindDialog on every menu click, so the ON text and the time
        // must come back from somewhere outside the closed dialog.
        dialog = openReminder(activity);
        picker = dialog.findViewById(R.id.timePicker);
        assertEquals("ON", ((Button) dialog.findViewById(R.id.btn_switch)).getText().toString());
        assertEquals(hour, picker.getHour());
        assertEquals(30, picker.getMinute());
    }

    @Test
    public void turningOnWithoutPickingUsesTheShownTime() {
        store(new Task("Buy milk", 1L, false));
        ShowActivity activity = Robolectric.setupActivity(ShowActivity.class);
        View dialog = openReminder(activity);
        Button switchButton = dialog.findViewById(R.id.btn_switch);
        TimePicker picker = dialog.findViewById(R.id.timePicker);

        // A reminder never saved shows ON: the first click turns it off, the second on
        switchButton.performClick();
        switchButton.performClick();
        assertEquals("ON", switchButton.getText().toString());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(scheduledAlarm(activity).getTriggerAtMs());
        // With no time picked, the alarm takes the hour and minute the picker shows.
        assertEquals(picker.getHour(), time.get(Calendar.HOUR_OF_DAY));
        assertEquals(picker.getMinute(), time.get(Calendar.MINUTE));
        dialog.findViewById(R.id.ib_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour is stored as a long under time_hours; the default -1 is no valid hour, so a
        // missing key fails the comparison.
        assertEquals(picker.getHour(), activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getLong("time_hours", -1));
    }

    @Test
    public void notificationIsPostedOnlyWhileATaskIsOpen() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        store(new Task("Walk", 1L, true));
        Robolectric.buildIntentService(NotificationService.class).handleIntent();
        // With only a completed task stored, the service posts nothing.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The open task joins the completed one, so a single open task among others is enough for
        // a post.
        store(new Task("Buy milk", 2L, false));
        Robolectric.buildIntentService(NotificationService.class).handleIntent();
        // get(0) throws IndexOutOfBoundsException if nothing was posted, failing the test before
        // any assertion.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.notif_title), shadowOf(notification).getContentTitle());
        assertEquals(context.getString(R.string.notif_message), shadowOf(notification).getContentText());
        // FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A tap on the notification opens ShowActivity.
        assertEquals(ShowActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
