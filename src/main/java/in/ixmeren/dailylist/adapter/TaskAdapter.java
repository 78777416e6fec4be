package in.ixmeren.dailylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.ixmeren.dailylist.R;
import in.ixmeren.dailylist.ShowActivity;
import in.ixmeren.dailylist.model.Task;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * The row list is every task followed by one footer row. The footer is shown only when there is at
 * least one task.
 */
public class TaskAdapter extends RecyclerView.Adapter implements SwipeListener {

    Context context;
    private LayoutInflater inflater;
    private Realm realm;
    RealmResults<Task> items;
    FooterListener footerListener;

    public TaskAdapter(final Context context, final Realm realm,
                       final RealmResults<Task> items) {
        this.inflater = LayoutInflater.from(context);
        this.realm = realm;
        setItems(items);
        this.context = context;
    }

    /**
     * Delete row on swipe action.
     *
     * @param position Index of the row that is to be deleted.
     */
    @Override
    public void onItemSwiped(int position) {
        // The completed check must read the task before it is deleted, because after deletion this
        // position points at a different row.
        if (context instanceof ShowActivity && items.a(position).isCompleted()) {
            ((ShowActivity) context).onCompletedTaskSwiped();
        }
        // Positions at or past items.size() are the footer and are not deleted.
        if (position < items.size()) {
            realm.c();
            items.a(position).i();
            realm.d();
            // Removing the last task hides the footer too
            notifyItemRangeRemoved(position, items.isEmpty() ? 2 : 1);
        }
        // Called on every swipe, whether or not a row was deleted.
        if (context instanceof ShowActivity) {
            ((ShowActivity) context).onTaskSwiped();
        }
    }

    /**
     * Attach footer listener for click event.
     *
     * @param footerListener listener for handling click
     */
    public void setFooterListener(final FooterListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * Set up new element for the RecyclerView.
     *
     * @param items Query results to display.
     */
    public void setItems(final RealmResults<Task> items) {
        // getItemCount accepts null items and then reports zero rows.
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Mark task as completed.
     *
     * @param taskIndex Index of the task which is completed.
     */
    public void markItemCompleted(int taskIndex) {
        // An index at or past the task count (the footer) is ignored.
        if (taskIndex < items.size()) {
            realm.c();
            items.a(taskIndex).setCompleted(true);
            realm.d();
        }
    }

    /**
     * Get total number of item in dataset, plus the footer row.
     *
     * @return Number of item in dataset plus one, or zero when there are no items.
     */
    @Override
    public int getItemCount() {
        // For example, 3 tasks give 4 rows: tasks at positions 0 to 2 and the footer at 3. With no
        // tasks, the footer is hidden too.
        return (items == null || items.isEmpty()) ? 0 : (items.size() + 1);
    }

    /**
     * Get item id for a particular position.
     *
     * @param position Position of item in grid/recycler view.
     * @return Item id.
     */
    @Override
    public long getItemId(int position) {
        // The task timestamp serves as the row id. The footer, and any task failing the j() check,
        // gets NO_ID.
        return position < items.size() && items.a(position).j() ? items.a(position).getTimestamp() : RecyclerView.NO_ID;
    }

    /**
     * Get the viewType, use viewType to identify the viewHolder.
     *
     * @param position Position of item in grid/recycler view.
     * @return viewType.
     */
    @Override
    public int getItemViewType(int position) {
        // 0 is a task row and 1 is the footer. onCreateViewHolder branches on these same values.
        return position < items.size() ? 0 : 1;
    }

    /**
     * Method to bind views for provided ViewHolder.
     *
     * @param holder   ViewHolder for inflating the view.
     * @param position Position of item in grid/recycler view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (holder instanceof ItemViewHolder && items.a(position).j()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Task item = items.a(position);
            itemViewHolder.setTitle(item.getTitle());
            itemViewHolder.setStatus(item.isCompleted());
        }
    }

    /**
     * Method that get called every time when need new Holder.
     *
     * @param parent   Parent ViewGroup.
     * @param viewType View type of the new view, as returned by getItemViewType.
     * @return ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.single_row, parent, false);
            viewHolder = new ItemViewHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.footer, parent, false);
            viewHolder = new FooterViewHolder(this, view);
        }

        return viewHolder;
    }
}
