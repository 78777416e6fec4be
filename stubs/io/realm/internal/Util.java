/*
 * Stand-in for Realm's internal Util.
 */
package io.realm.internal;

public class Util {

    /** The model class of an object's class; this stand-in stores the model objects themselves. */
    public static Class a(Class clazz) {
        // Returns the class unchanged, unlike Realm, which maps a proxy class to its model class.
        return clazz;
    }
}
