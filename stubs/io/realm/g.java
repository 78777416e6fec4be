/*
 * Stand-in for the accessor interface that Realm generates for the model class Task.
 */
package io.realm;

public interface g {

    void a(long timestamp);

    void a(String title);

    void b(boolean completed);

    String d();

    long e();

    boolean f();
}
