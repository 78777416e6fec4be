/*
 * Runs when the daily alarm set by AlarmScheduler fires. On IntentService's worker thread it opens
 * a Realm, queries tasks whose completed field is false, and builds the notification only when
 * that query returns at least one task, then closes the Realm.
 */
package in.ixmeren.dailylist.service;

import a.a.a.a.a.c;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import in.ixmeren.dailylist.R;
import in.ixmeren.dailylist.ShowActivity;
import in.ixmeren.dailylist.model.Task;

import io.realm.RealmResults;
import io.realm.Realm;

public class NotificationService extends IntentService {
    String tag = "Robin";

    public NotificationService() {
        super("NotificationService");
    }

    private void showNotification() {
        c.a(this)
                .a()
                .a(R.string.notif_title)
                .b(R.string.notif_message)
                .c(R.string.notif_long_message)
                .d(R.mipmap.ic_launcher)
                .e(R.mipmap.ic_launcher)
                .f(Color.WHITE)
                .a(true)
                .a(ShowActivity.class)
                .a()
                .a();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(tag, "onHandleIntent: ");
        Realm realm = null;
        try {
            // If this call throws, realm stays null and the finally block skips close().
            realm = Realm.l();

            // Create the query for finding incomplete tasks
            RealmResults<Task> incompleteTasks = realm.a(Task.class).a("completed", false).a();

            // If there is incomplete tasks
            if (incompleteTasks.size() != 0) {
                // display notification
                showNotification();
            }
        } finally {
            // Closed in finally so the instance is released even when the query or the
            // notification code throws.
            if (realm != null) {
                realm.close();
            }
        }
    }
}
