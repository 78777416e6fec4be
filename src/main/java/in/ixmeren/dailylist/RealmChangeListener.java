/*
 * One callback method, whose argument arrives as a plain Object.
 */
package in.ixmeren.dailylist;

/**
 * Called after each committed change to the Realm that it is registered with.
 */
public interface RealmChangeListener {

	void onChange(Object o);
}
