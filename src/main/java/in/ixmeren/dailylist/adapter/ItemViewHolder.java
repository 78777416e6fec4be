package in.ixmeren.dailylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.ixmeren.dailylist.R;
import in.ixmeren.dailylist.ShowActivity;

/**
 * Row holder for a task. A click on any part of the row reports the row's position to the
 * adapter's ShowActivity.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView titleView;
    ImageView statusView;
    final TaskAdapter adapter;

    public ItemViewHolder(final TaskAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = itemView.findViewById(R.id.tv_item);
        statusView = itemView.findViewById(R.id.iv_status);

        itemView.setOnClickListener(this);
    }

    /**
     * Sets text to title text view.
     *
     * @param text Text for displaying.
     */
    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Sets status icon for completed tasks.
     *
     * @param isCompleted Boolean to indicate whether a particular task is completed or not.
     */
    public void setStatus(final boolean isCompleted) {
        if (isCompleted) {
            statusView.setImageResource(R.drawable.ic_check);
        } else {
            statusView.setImageResource(R.drawable.ic_minus);
        }
    }

    /**
     * The adapter context must be a ShowActivity. getAdapterPosition can be
     * RecyclerView.NO_POSITION while the row is being removed, and that value is passed on
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        ((ShowActivity) adapter.context).onItemClick(getAdapterPosition());
    }
}
