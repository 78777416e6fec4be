/*
 * Forwards each click to MainActivity.onAddButtonClick, which shows a new AddItemDialog.
 */
package in.ixmeren.dailylist;

import android.view.View;

class AddButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	AddButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onAddButtonClick();
	}

}
