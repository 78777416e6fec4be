/*
 * A dialog for a daily reminder time with an on/off switch. When its view is created, it loads
 * hour, minute and status from the MyPrefs preferences, puts that time (or the current time if
 * none was saved) into the picker, and labels the switch. Picking a time through a(Date) stores it
 * and sets the status to off. ToggleRemindClickListener then calls either turnOn, which schedules
 * a daily alarm through AlarmScheduler for that time today, or turnOff, which only resets the
 * label and status. savePrefs writes hours, minutes and status on pause, stop and destroy.
 */
package in.ixmeren.dailylist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.erz.timepicker_library.TimePicker;
import com.erz.timepicker_library.c;

import in.ixmeren.dailylist.alarm.AlarmScheduler;

import java.util.Calendar;
import java.util.Date;

public class RemindDialog extends DialogFragment implements c{

	ImageButton closeButton;
	Button switchButton;
	SharedPreferences prefs;

	/**
	 * 0 means off and 1 means on. turnOn and turnOff keep this in step with the switch label that
	 * ToggleRemindClickListener reads.
	 */
	int status = 0;
	/**
	 * hour and minute are int copies of hours and minutes; the ints build the Calendar, and the
	 * longs are written to preferences.
	 */
	int hour,minute;

	long hours,minutes;

	final void turnOff(){
		switchButton.setText("OFF");
		this.status = 0;
	}

	final void turnOn(){
		switchButton.setText("ON");
		status = 1;

		// The Calendar keeps today's date; only minute, second, AM/PM and hour are replaced, and
		// the milliseconds stay from now. Example: hour 18 sets PM, then HOUR_OF_DAY 18.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);

		if(hour >= 12){
			cal.set(Calendar.AM_PM, Calendar.PM);
		}else{
			cal.set(Calendar.AM_PM, Calendar.AM);
		}
		// Set after AM_PM, so the picked hour wins over the current hour that AM_PM would pair with.
		cal.set(Calendar.HOUR_OF_DAY, hour);

		AlarmScheduler.scheduleDailyAlarm(getContext(), cal.getTimeInMillis());
	}


	private void savePrefs(){
		SharedPreferences.Editor editor = prefs.edit();

		editor.putLong("time_hours", hours);
		editor.putLong("time_mins", minutes);
		editor.putInt("status", status);

		// commit writes synchronously, so the values are stored before the lifecycle method
		// returns.
		editor.commit();
	}

	// A newly picked time switches the reminder off until it is turned on again
	@Override
	public void a(Date date) {
		hours = date.getHours();
		minutes = date.getMinutes();

		hour = (int)hours;
		minute = (int)minutes;
		status = 0;

		switchButton.setText("OFF");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_remind, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		savePrefs();
	}

	@Override
	public void onPause() {
		super.onPause();
		savePrefs();
	}

	@Override
	public void onStop() {
		super.onStop();
		savePrefs();
	}

	@Override
	public void onViewCreated(View v , Bundle savedInstanceState ) {
		super.onViewCreated(v, savedInstanceState);

		switchButton = v.findViewById(R.id.btn_switch);
		closeButton = v.findViewById(R.id.ib_close);
		TimePicker timePicker = v.findViewById(R.id.timePicker);

		prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		// 50 marks a time that was never saved
		hours = prefs.getLong("time_hours", 50);
		minutes = prefs.getLong("time_mins",50);
		status = prefs.getInt("status", 3);

		hour = (int)hours;
		minute = (int)minutes;

		timePicker.b(false);
		timePicker.a(false);

		Date date;

		// The hour sentinel shows the current time instead of a stored one, and turning on uses it.
		if(hours == 50){
			date = new Date();
			// Overwriting hours and minutes means the next savePrefs stores the current time, even
			// if the user picks nothing.
			hours = date.getHours();
			minutes = date.getMinutes();
			hour = (int)hours;
			minute = (int)minutes;
		}else{
			// The zero year, month and day give a fixed date; only the hour and minute come from
			// preferences.
			date = new Date(0,0,0, hour, minute, 0);
		}

		timePicker.a(date);

		timePicker.a();
		timePicker.a(this);

		// Any stored status other than 0, including the default 3, shows ON.
		if(status == 0){
			switchButton.setText("OFF");
		}else{
			switchButton.setText("ON");
		}

		switchButton.setOnClickListener(new ToggleRemindClickListener(this));
		closeButton.setOnClickListener(new CloseRemindDialogListener(this));
	}
}
