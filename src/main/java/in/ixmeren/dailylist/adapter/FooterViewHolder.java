/*
 * Holds the footer row's button and, on click, forwards to the listener stored on the owning
 * TaskAdapter, which creates this holder for view type 1.
 */
package in.ixmeren.dailylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import in.ixmeren.dailylist.R;

public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Button footerButton;
    final TaskAdapter adapter;

    public FooterViewHolder(final TaskAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        footerButton = itemView.findViewById(R.id.btn_footer);
        footerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setFooterListener must have been called first, or this throws a NullPointerException.
        adapter.footerListener.onFooterClick();
    }
}
