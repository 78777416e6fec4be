/*
 * Stand-in for Realm's RealmObject, the base class of the app's model classes.
 */
package io.realm;

import java.io.Serializable;
import java.util.List;

public abstract class ae implements ad, Serializable {

    /** The table that holds this object while it is stored. */
    transient List<ae> a;
    private transient boolean deleted;

    /** Deletes this object from its Realm. */
    public final void i() {
        // Nothing here checks for a write transaction, unlike Realm, which throws
        // IllegalStateException outside one.
        a.remove(this);
        a = null;
        deleted = true;
    }

    /** False once the object is deleted. */
    public final boolean j() {
        return !deleted;
    }
}
