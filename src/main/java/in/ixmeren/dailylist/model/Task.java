/*
 * Holds one task's title, timestamp and completion flag. The public getters and setCompleted go
 * through the overridden one-letter accessors rather than the fields, while the three-argument
 * constructor writes the fields directly.
 */
package in.ixmeren.dailylist.model;

import io.realm.ae;
import io.realm.g;

public class Task extends ae implements g {
    String title;
    long timestamp;
    boolean completed;

    public Task() {
    }

    public Task(String title, long timestamp, boolean completed) {
        this.title = title;
        this.completed = completed;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return d();
    }

    public void setCompleted(boolean completed) {
        // Routed through b, so a subclass that overrides b receives the change.
        b(completed);
    }

    public long getTimestamp() {
        return e();
    }

    public boolean isCompleted() {
        return f();
    }

    @Override
    public void a(long l) {
        this.timestamp = l;
    }

    @Override
    public void a(String s) {
        this.title = s;
    }

    @Override
    public void b(boolean b) {
        this.completed = b;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public long e() {
        return timestamp;
    }

    @Override
    public boolean f() {
        return completed;
    }
}
