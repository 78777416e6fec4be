/*
 * The start screen. On creation it loads all stored tasks; if any exist, it finishes itself and
 * opens ShowActivity. Otherwise its make-list button opens an AddItemDialog through
 * AddButtonClickListener.
 */
package in.ixmeren.dailylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;
import io.realm.RealmResults;

public class MainActivity extends AppCompatActivity {

    Button makeListButton;
    Realm realm;
    RealmResults<Task> items;

    public void showAddDialog() {
        AddItemDialog addItemDialog = new AddItemDialog();
        addItemDialog.show(getSupportFragmentManager(), "Add");
    }

    final void onAddButtonClick() {
        showAddDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        makeListButton = findViewById(R.id.btn_makelist);

        // The realm handle stays open for the activity's life and is closed in onDestroy.
        realm = Realm.l();

        items = realm.a(Task.class).a();

        // An existing list skips the start screen
        if(items.size() != 0){
            Intent i = new Intent(this, ShowActivity.class);
            // finish runs before startActivity, so this screen leaves the back stack. onCreate
            // still runs to the end and wires the button.
            finish();
            startActivity(i);
        }

        makeListButton.setOnClickListener(new AddButtonClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
