/*
 * Robolectric tests of the start screen. It must stay up while no task is stored and hand off to
 * ShowActivity once one is. Its add dialog either stores a first task and opens the list or, when
 * closed, stores nothing. Each test reads the store back through Realm.l() and checks which
 * activity was started through the shadow's getNextStartedActivity.
 */
package in.ixmeren.dailylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the add dialog from the start screen and returns its view. */
    private static View openAddDialog(MainActivity activity) {
        activity.findViewById(R.id.btn_makelist).performClick();
        // DialogFragment.show commits a fragment transaction that runs later on the main looper,
        // so the looper is idled before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("Add").getView();
    }

    @Test
    public void startScreenShowsUntilATaskIsStoredThenHandsOffToTheList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With nothing stored, the make-list button is visible and the activity keeps running.
        assertTrue(activity.findViewById(R.id.btn_makelist).isShown());
        assertFalse(activity.isFinishing());

        Realm realm = Realm.l();
        realm.c();
        realm.a(new Task("Buy milk", 1L, false));
        realm.d();
        // A restart reads the stored task back from the app's file
        ((AppDailyList) RuntimeEnvironment.getApplication()).onCreate();

        activity = Robolectric.setupActivity(MainActivity.class);
        // On the second start a task is found, so the activity finishes at once and starts
        // ShowActivity.
        assertTrue(activity.isFinishing());
        assertEquals(ShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstTaskIsStoredAndOpensTheList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View dialog = openAddDialog(activity);
        ((EditText) dialog.findViewById(R.id.et_what)).setText("Call mum");
        dialog.findViewById(R.id.ib_add).performClick();
        // Idling lets the work queued by the add click run before the store is read.
        shadowOf(Looper.getMainLooper()).idle();

        RealmResults<Task> tasks = Realm.l().a(Task.class).a();
        assertEquals(1, tasks.size());
        assertEquals("Call mum", tasks.a(0).getTitle());
        // A task added from the dialog starts out not completed.
        assertFalse(tasks.a(0).isCompleted());
        assertEquals(ShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheAddDialogStoresNothingAndStays() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        openAddDialog(activity).findViewById(R.id.ib_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Closing stores nothing, starts nothing and leaves the start screen running.
        assertTrue(Realm.l().a(Task.class).a().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
