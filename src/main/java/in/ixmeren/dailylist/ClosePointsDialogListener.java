/*
 * Click handler for the points dialog's close button; it dismisses the PointsDialog it was given.
 */
package in.ixmeren.dailylist;

import android.view.View;

class ClosePointsDialogListener implements View.OnClickListener {

	final PointsDialog dialog;

	ClosePointsDialogListener(PointsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}

}
