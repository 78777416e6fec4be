package in.ixmeren.dailylist.adapter;

/**
 * Receives clicks on the footer button at the end of the task list.
 */
public interface FooterListener {
    /**
     * Method to listen for button clicks in footer.
     */
    void onFooterClick();
}
