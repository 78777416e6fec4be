/*
 * A dialog for entering one task. The add button stores the typed text as a new Task with the
 * current time and a false flag. The close button only dismisses. Both paths end in onDismiss,
 * which counts all stored tasks. When exactly one task exists and the dialog was given no
 * arguments, onDismiss opens ShowActivity with CLEAR_TOP.
 */
package in.ixmeren.dailylist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;

public class AddItemDialog extends DialogFragment{

    ImageButton addButton;
    ImageButton closeButton;

    TextView addItemTitle;
    EditText itemInput;

    Realm realm;

    /**
     * The input text goes to Task unchanged, with no check for empty text. The realm field is
     * reassigned here and closed before this method returns.
     */
    final void saveItem() {
        String thisTask = itemInput.getText().toString();

        realm = Realm.l();
        // The timestamp is in milliseconds since the epoch.
        long thisDate = System.currentTimeMillis();
        Task task = new Task(thisTask, thisDate, false);

        realm.c();
        realm.a(task);
        realm.d();
        realm.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        realm = Realm.l();

        // This counts every stored Task, not only those added in this dialog, so size is 1 only
        // when the store holds a single task.
        int size = realm.a(Task.class).a().size();
        realm.close();

        // After the first item is added from the start screen, open the list
        Bundle bundle = getArguments();
        // Example: MainActivity creates this dialog without arguments, so with an empty store,
        // saving one item gives size 1 and a null bundle, and ShowActivity opens. A dialog created
        // with arguments never navigates.
        if(size == 1 && bundle == null){
            Intent i = new Intent(getContext(), ShowActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onViewCreated(View v , Bundle savedInstanceState ) {
        super.onViewCreated(v, savedInstanceState);

        addButton = v.findViewById(R.id.ib_add);
        closeButton = v.findViewById(R.id.ib_close);
        addItemTitle = v.findViewById(R.id.tv_additem);
        itemInput = v.findViewById(R.id.et_what);


        closeButton.setOnClickListener(new CloseAddDialogListener(this));
        addButton.setOnClickListener(new SaveItemClickListener(this));
    }

}
