/*
 * Robolectric tests of the list screen through its real views. They cover rows and footer,
 * completing a row from the Mark dialog, closing that dialog, swiping rows away until the start
 * screen returns, reloading from the footer, adding from the menu and the points count. show
 * stores the tasks and starts ShowActivity. The other helpers find a row by adapter position,
 * fetch a dialog by tag after idling the main looper, and send a drag gesture. Assertions read the
 * views, the store and activity.completedTasks directly.
 */
package in.ixmeren.dailylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {

    private ShowActivity activity;
    private RecyclerView list;

    /** Stores the tasks the way AddItemDialog does, then starts the list screen. */
    private void show(Task... tasks) {
        Realm realm = Realm.l();
        realm.c();
        for (Task task : tasks) {
            realm.a(task);
        }
        realm.d();
        realm.close();
        activity = Robolectric.setupActivity(ShowActivity.class);
        list = activity.findViewById(R.id.rv_tasks);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view holder,
        // so asking for such a row throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View dialog(String tag) {
        // Idles first so that a dialog just shown by a click is attached before the lookup.
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Clicks a row and returns the complete dialog that it opens. */
    private View mark(int position) {
        row(position).performClick();
        return dialog("Mark");
    }

    private void assertStatus(int position, int drawable) {
        ImageView status = row(position).findViewById(R.id.iv_status);
        // getCreatedFromResId names the drawable the status icon was made from; in these tests
        // ic_minus marks an open task and ic_check a completed one.
        assertEquals(drawable, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    /**
     * Drags along the row's vertical middle from x 10 to 300, stamping each move at down plus its
     * x, so the finger travels 290 pixels in 300 ms, enough for ItemTouchHelper to take it as a
     * swipe. The two-second idle lets the swipe animation and the removal finish.
     */
    private void swipe(int position) {
        View row = row(position);
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        float[] xs = {10, 40, 120, 200, 300};
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (float x : xs) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + (long) x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, xs[4], y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void listShowsEachTaskWithItsStatusThenAFooter() {
        show(new Task("Buy milk", 1L, false), new Task("Walk", 2L, true));

        // Two tasks plus the footer make three items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Buy milk", ((TextView) row(0).findViewById(R.id.tv_item)).getText().toString());
        assertStatus(0, R.drawable.ic_minus);
        assertEquals("Walk", ((TextView) row(1).findViewById(R.id.tv_item)).getText().toString());
        assertStatus(1, R.drawable.ic_check);
        assertTrue(row(2).findViewById(R.id.btn_footer).isShown());
    }

    @Test
    public void completingARowMarksItDoneAndRaisesTheCount() {
        show(new Task("Buy milk", 1L, false), new Task("Walk", 2L, true));

        mark(0).findViewById(R.id.btn_complete).performClick();
        idle();

        assertStatus(0, R.drawable.ic_check);
        // Store position 0 is Buy milk, the task just completed.
        assertTrue(Realm.l().a(Task.class).a().a(0).isCompleted());
        // Walk was already completed, so the count is 1 + 1 = 2.
        assertEquals(2, activity.completedTasks);

        // Completing a task that is already done does not count it twice
        mark(1).findViewById(R.id.btn_complete).performClick();
        assertEquals(2, activity.completedTasks);
    }

    @Test
    public void closingTheCompleteDialogChangesNothing() {
        show(new Task("Buy milk", 1L, false));

        mark(0).findViewById(R.id.ib_close).performClick();
        idle();

        assertStatus(0, R.drawable.ic_minus);
        assertFalse(Realm.l().a(Task.class).a().a(0).isCompleted());
        // Closing without completing leaves the icon, the stored flag and the count of 0
        // unchanged.
        assertEquals(0, activity.completedTasks);
    }

    @Test
    public void swipingDeletesTasksAndTheLastReturnsToTheStartScreen() {
        show(new Task("Buy milk", 1L, true), new Task("Walk", 2L, false));
        assertEquals(1, activity.completedTasks);

        swipe(0);
        assertEquals(1, Realm.l().a(Task.class).a().size());
        assertEquals("Walk", ((TextView) row(0).findViewById(R.id.tv_item)).getText().toString());
        // The swiped Buy milk was completed, so the count falls from 1 to 0.
        assertEquals(0, activity.completedTasks);
        assertFalse(activity.isFinishing());

        swipe(0);
        assertTrue(Realm.l().a(Task.class).a().isEmpty());
        // Walk was open, so the count stays at 0.
        assertEquals(0, activity.completedTasks);
        // The last swipe empties the store, so the activity finishes and starts MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void footerButtonReloadsTheList() {
        show(new Task("Buy milk", 1L, false));
        activity.adapter.setItems(null);
        // With null items the adapter reports 0, without even the footer, so the later 2 can only
        // come from the footer click.
        assertEquals(0, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_footer).performClick();
        idle();
        // One task and the footer.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void addFromTheMenuStoresATaskThatTheListShows() {
        show(new Task("Buy milk", 1L, false));

        shadowOf(activity).clickMenuItem(R.id.action_add);
        View dialog = dialog("AddItemDialog");
        ((EditText) dialog.findViewById(R.id.et_what)).setText("Walk");
        dialog.findViewById(R.id.ib_add).performClick();
        idle();

        assertEquals(2, Realm.l().a(Task.class).a().size());
        // The new task follows Buy milk as row 1.
        assertEquals("Walk", ((TextView) row(1).findViewById(R.id.tv_item)).getText().toString());
        // Adding from the list screen starts no other activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pointsShowTheCompletedCount() {
        show(new Task("Buy milk", 1L, true), new Task("Walk", 2L, true), new Task("Read", 3L, false));

        shadowOf(activity).clickMenuItem(R.id.action_points);
        View dialog = dialog("PointsDialog");
        // Two of the three stored tasks are completed.
        assertEquals("tasks completed - 2", ((TextView) dialog.findViewById(R.id.tasks)).getText().toString());
    }
}
