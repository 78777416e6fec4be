/*
 * A switch handler that decides by the button's current label: ON turns the reminder off, and any
 * other text turns it on and schedules the alarm.
 */
package in.ixmeren.dailylist;

import android.view.View;

class ToggleRemindClickListener implements View.OnClickListener {

	final RemindDialog dialog;

	ToggleRemindClickListener(RemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String status = dialog.switchButton.getText().toString();

		if("ON".equals(status)){
			dialog.turnOff();
		}else{
			dialog.turnOn();
		}
	}

}
