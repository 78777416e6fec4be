/*
 * Adapter footer callback that asks ShowActivity to refresh its list whenever the footer is
 * clicked.
 */
package in.ixmeren.dailylist;

import in.ixmeren.dailylist.adapter.FooterListener;

class ShowActivityActionListener implements FooterListener {

	final ShowActivity activity;

	ShowActivityActionListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFooterClick() {
		activity.refreshList();
	}

}
