/*
 * Click handler that dismisses its AddItemDialog, which then runs that dialog's onDismiss check.
 */
package in.ixmeren.dailylist;

import android.view.View;

class CloseAddDialogListener implements View.OnClickListener {

	final AddItemDialog dialog;

	CloseAddDialogListener(AddItemDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
