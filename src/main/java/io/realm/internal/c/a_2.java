/*
 * Combines several mediators into one by routing each call by class: the constructor maps every
 * class listed by each mediator's a() to that mediator, and each class-based method looks the
 * class up and forwards to its owner. A class listed by more than one mediator goes to the last
 * one passed; unknown classes fail with IllegalArgumentException.
 */
package io.realm.internal.c;

import io.realm.ad;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.b_2;
import io.realm.internal.g;
import io.realm.internal.n;
import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class a_2 extends n {

    private final Map a;

    public a_2(n... mediators) {
        HashMap map = new HashMap();
        // Null varargs leave the map empty, so every lookup throws and a() returns an empty set.
        if (mediators != null) {
            for (n mediator : mediators) {
                for (Object clazz : mediator.a()) {
                    map.put(clazz, mediator);
                }
            }
        }
        this.a = Collections.unmodifiableMap(map);
    }

    private n d(Class clazz) {
        n mediator = (n) a.get(clazz);
        if (mediator == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return mediator;
    }

    @Override
    public ad a(Realm realm, ad object, boolean update, Map cache) {
        return d(Util.a(object.getClass()))
                .a(realm, object, update, cache);
    }

    @Override
    public ad a(Class clazz, b_2 columnInfo) {
        return d(clazz).a(clazz, columnInfo);
    }

    @Override
    public Table a(Class clazz, g transaction) {
        return d(clazz).a(clazz, transaction);
    }

    @Override
    public String a(Class clazz) {
        return d(clazz).a(clazz);
    }

    @Override
    public Set a() {
        return a.keySet();
    }
    @Override
    public b_2 b(Class clazz, g transaction) {
        return d(clazz).b(clazz, transaction);
    }

    @Override
    public boolean b() {
        // True only if each mediator's b() is true, and true for an empty map; a mediator owning
        // several classes is checked once per class.
        for (Object entry : a.entrySet()) {
            if (!((n) ((Map.Entry) entry).getValue()).b()) {
                return false;
            }
        }
        return true;
    }
}
