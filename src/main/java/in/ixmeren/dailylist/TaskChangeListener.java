/*
 * On each change notification, it passes the activity's taskList to the adapter again; the Object
 * argument is ignored.
 */
package in.ixmeren.dailylist;

import in.ixmeren.dailylist.RealmChangeListener;

class TaskChangeListener implements RealmChangeListener {

	final ShowActivity activity;

	TaskChangeListener(ShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChange(Object o) {
		activity.adapter.setItems(activity.taskList);
	}

}
