/*
 * Stand-in for the notification library's entry point: builds a notification with the support
 * library's NotificationCompat and posts it through the NotificationManager.
 */
package a.a.a.a.a;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class c {

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** Starts a notification. */
    public Builder a() {
        return new Builder();
    }

    public class Builder {

        private final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        /** Title. */
        public Builder a(int stringId) {
            builder.setContentTitle(context.getString(stringId));
            return this;
        }

        /** Message. */
        public Builder b(int stringId) {
            builder.setContentText(context.getString(stringId));
            return this;
        }

        /** Long text, shown when the notification is expanded. */
        public Builder c(int stringId) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(stringId)));
            return this;
        }

        /** Small icon. */
        public Builder d(int drawableId) {
            builder.setSmallIcon(drawableId);
            return this;
        }

        /** Large icon. */
        public Builder e(int drawableId) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), drawableId));
            return this;
        }

        /** Accent colour. */
        public Builder f(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** The activity that a click opens. */
        public Builder a(Class activity) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, activity),
                    PendingIntent.FLAG_UPDATE_CURRENT));
            return this;
        }

        /** A plain notification, ready to post. */
        public Simple a() {
            return new Simple(builder.build());
        }
    }

    public class Simple {

        private final Notification notification;

        Simple(Notification notification) {
            this.notification = notification;
        }

        /** Posts the notification. */
        public void a() {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
        }
    }
}
