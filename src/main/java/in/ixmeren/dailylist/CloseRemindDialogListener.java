/*
 * Click handler that dismisses its RemindDialog; the dialog's pause, stop and destroy hooks then
 * save its preferences.
 */
package in.ixmeren.dailylist;

import android.view.View;

class CloseRemindDialogListener implements View.OnClickListener {

	final RemindDialog dialog;

	CloseRemindDialogListener(RemindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}

}
