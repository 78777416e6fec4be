/*
 * Stand-in for Realm's proxy mediator, which stores and names the objects of the classes it lists.
 */
package io.realm.internal;

import io.realm.Realm;
import io.realm.ad;

import java.util.Map;
import java.util.Set;

public abstract class n {

    /** Stores an object; returns the stored one. */
    public abstract ad a(Realm realm, ad object, boolean update, Map cache);

    public ad a(Class clazz, b_2 columnInfo) {
        return null;
    }

    public Table a(Class clazz, g transaction) {
        return null;
    }

    /** The name of the table that holds the class's objects. */
    public abstract String a(Class clazz);

    /** The model classes listed. */
    public abstract Set a();

    public b_2 b(Class clazz, g transaction) {
        return null;
    }

    public boolean b() {
        return false;
    }
}
