/*
 * Add-button handler: saves the typed item first, then dismisses, so onDismiss already counts it.
 */
package in.ixmeren.dailylist;

import android.view.View;

class SaveItemClickListener implements View.OnClickListener {

	final AddItemDialog dialog;

	SaveItemClickListener(AddItemDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.saveItem();
		dialog.dismiss();
	}

}
