package in.ixmeren.dailylist.adapter;

/**
 * Called when a task row is swiped away.
 */
public interface SwipeListener {
    /**
     * Delete row on swipe action.
     *
     * @param index Index of the row that is to be deleted.
     */
    void onItemSwiped(final int index);
}
