/*
 * Stand-in for the time picker library's TimePicker view; the framework's TimePicker does the
 * picking, and each picked hour and minute reaches the listener as a Date of today.
 */
package com.erz.timepicker_library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

public class TimePicker extends android.widget.TimePicker {

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the hour and minute of a date. */
    public void a(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    /** Sets the listener told of each picked time. */
    public void a(final c listener) {
        setOnTimeChangedListener(new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(android.widget.TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                listener.a(calendar.getTime());
            }
        });
    }

    /** Shows the hours on the 24-hour scale, or with AM and PM. */
    public void b(boolean is24Hour) {
        setIs24HourView(is24Hour);
    }

    /** Stops or allows picking by touch. */
    public void a(boolean disableTouch) {
        setEnabled(!disableTouch);
    }

    /** Draws the shown time again. */
    public void a() {
        invalidate();
    }
}
