/*
 * Click handler that only dismisses its MarkCompleteDialog and leaves the task unchanged.
 */
package in.ixmeren.dailylist;

import android.view.View;

class CloseMarkDialogListener implements View.OnClickListener {

	final MarkCompleteDialog dialog;

	CloseMarkDialogListener(MarkCompleteDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
