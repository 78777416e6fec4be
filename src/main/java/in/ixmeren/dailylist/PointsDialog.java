/*
 * A dialog that shows how many tasks are completed. It reads the count once, from the hosting
 * ShowActivity's completedTasks field, when its view is created. The close button dismisses it.
 */
package in.ixmeren.dailylist;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class PointsDialog extends DialogFragment{

    ImageButton closeButton;
    ImageView completeIcon;
    TextView tasksText;

    /**
     * This is a snapshot taken in onViewCreated; it does not follow later changes to the
     * activity's count.
     */
    int completedCount;

    /**
     * Assumes the host activity is ShowActivity; any other host makes the cast throw.
     */
    private int getCompletedCount(){
        return ((ShowActivity) getActivity()).completedTasks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_point, container, false);
    }

    @Override
    public void onViewCreated(View v , Bundle savedInstanceState ) {
        super.onViewCreated(v, savedInstanceState);

        closeButton = v.findViewById(R.id.ib_close);
        completeIcon = v.findViewById(R.id.complete_icon);
        tasksText = v.findViewById(R.id.tasks);

        completedCount = getCompletedCount();
        // Example: a count of 3 shows "tasks completed - 3".
        tasksText.setText("tasks completed - "+completedCount);

        closeButton.setOnClickListener(new ClosePointsDialogListener(this));
    }
}
