/*
 * Lists the stored tasks in a RecyclerView through TaskAdapter and keeps completedTasks beside it.
 * onCreate holds one Task result set for the activity's life and counts the completed tasks. It
 * then wires the adapter, a swipe helper and a change listener to the realm it opens, and
 * onDestroy closes that realm. Row clicks and menu items open dialogs under fixed tags, and the
 * public methods below update the count, the adapter or the screen.
 */
package in.ixmeren.dailylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;

import in.ixmeren.dailylist.adapter.SwipeCallback;
import in.ixmeren.dailylist.adapter.TaskAdapter;
import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The task list, with a footer row; shown while at least one Task is stored.
 */
public class ShowActivity extends AppCompatActivity {

    Realm realm;
    RealmResults<Task> taskList;
    TaskAdapter adapter;
    /**
     * Set from the store in onCreate and markTaskComplete, but only lowered by one in
     * onCompletedTaskSwiped, so it stays right only while every change goes through these methods.
     */
    int completedTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        realm = Realm.l();
        taskList = realm.a(Task.class).a();
        completedTasks = countCompleted();

        adapter = new TaskAdapter(this, realm, taskList);
        adapter.setFooterListener(new ShowActivityActionListener(this));

        RecyclerView recyclerView = findViewById(R.id.rv_tasks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SwipeCallback(adapter)).attachToRecyclerView(recyclerView);

        // Every committed change, from here or from a dialog, reaches the adapter
        realm.addChangeListener(new TaskChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * The adapter position reaches MarkCompleteDialog under the key POSITION; Mark is the tag the
     * tests find the dialog by.
     */
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        MarkCompleteDialog markCompleteDialog = new MarkCompleteDialog();
        markCompleteDialog.setArguments(bundle);
        markCompleteDialog.show(getSupportFragmentManager(), "Mark");
    }

    /**
     * Asks the store, not the adapter, so the number follows what is saved: one completed and one
     * open task give 1.
     */
    private int countCompleted() {
        return realm.a(Task.class).a("completed", true).a().size();
    }

    public void markTaskComplete(int position) {
        adapter.markItemCompleted(position);
        // Counted again, so a task that was already completed is not counted twice
        completedTasks = countCompleted();
    }

    /**
     * No recount here, so it must be called only for a task that was counted as completed, as in
     * the swipe test where 1 falls to 0.
     */
    public void onCompletedTaskSwiped() {
        completedTasks--;
    }

    public void onTaskSwiped() {
        // The start screen is shown only while no task is stored
        if(taskList.isEmpty()){
            // finish() keeps the emptied list off the back stack.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void refreshList() {
        // The results are live, so handing them on again shows the stored tasks as they are now
        adapter.setItems(taskList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_show, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DialogFragment dialog;
        int id = item.getItemId();
        if(id == R.id.action_add){
            dialog = new AddItemDialog();
            // Arguments tell the dialog it was not opened from the start screen
            dialog.setArguments(new Bundle());
        }else if(id == R.id.action_points){
            dialog = new PointsDialog();
        }else if(id == R.id.action_remind){
            dialog = new RemindDialog();
        }else{
            return super.onOptionsItemSelected(item);
        }
        // The simple class name becomes the fragment tag, so the dialogs are found as
        // AddItemDialog, PointsDialog and RemindDialog.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        return true;
    }
}
