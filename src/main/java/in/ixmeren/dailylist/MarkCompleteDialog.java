/*
 * A confirmation dialog for one task in ShowActivity. The complete button calls markComplete and
 * then dismisses; the close button only dismisses. The task is identified by the POSITION int in
 * the fragment arguments.
 */
package in.ixmeren.dailylist;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

public class MarkCompleteDialog extends DialogFragment {

    ImageButton closeButton;
    Button completeButton;

    /**
     * Without arguments nothing happens. With them, the position goes to
     * ShowActivity.markTaskComplete, so the dialog must be hosted by ShowActivity or the cast
     * throws.
     */
    final void markComplete(){
        Bundle bundle = getArguments();
        if(bundle != null){
            // getInt returns 0 when POSITION is missing, so a bundle without that key targets
            // position 0.
            int position = bundle.getInt("POSITION");

            ((ShowActivity) getActivity()).markTaskComplete(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_mark, container, false);
    }

    @Override
    public void onViewCreated(View v , Bundle savedInstanceState ) {
        super.onViewCreated(v, savedInstanceState);

        closeButton = v.findViewById(R.id.ib_close);
        completeButton = v.findViewById(R.id.btn_complete);

        closeButton.setOnClickListener(new CloseMarkDialogListener(this));
        completeButton.setOnClickListener(new MarkCompleteClickListener(this));
    }
}
