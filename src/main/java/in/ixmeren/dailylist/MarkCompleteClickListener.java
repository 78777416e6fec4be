/*
 * Complete-button handler: asks the dialog to mark its task complete, then dismisses it.
 */
package in.ixmeren.dailylist;

import android.view.View;

class MarkCompleteClickListener implements View.OnClickListener {

	final MarkCompleteDialog dialog;

	MarkCompleteClickListener(MarkCompleteDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.markComplete();
		dialog.dismiss();
	}

}
