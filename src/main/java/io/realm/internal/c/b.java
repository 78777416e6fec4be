/*
 * Restricts one mediator to a subset of classes: the constructor keeps only those allowed classes
 * that the mediator's a() also lists, and every class-based method checks the class against that
 * set before forwarding, so the wrapped mediator never receives a class outside it. a() returns
 * the filtered set, not the mediator's own.
 */
package io.realm.internal.c;

import io.realm.ad;
import io.realm.internal.Table;
import io.realm.internal.Util;
import io.realm.internal.b_2;
import io.realm.internal.g;
import io.realm.internal.n;
import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class b extends n {

    private final n a;
    private final Set b;

    public b(n mediator, Collection allowedClasses) {
        this.a = mediator;
        Set set = new HashSet();
        // With a null mediator the set stays empty, so each checked method throws, while b()
        // returns true.
        if (mediator != null) {
            Set mediatorClasses = mediator.a();
            for (Object clazz : allowedClasses) {
                if (mediatorClasses.contains(clazz)) {
                    set.add(clazz);
                }
            }
        }
        this.b = Collections.unmodifiableSet(set);
    }

    private void d(Class clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public ad a(Realm realm, ad object, boolean update, Map cache) {
        // The check uses the class Util.a returns for the object's runtime class, the same key a_2
        // uses for its lookup.
        d(Util.a(object.getClass()));
        return a.a(realm, object, update, cache);
    }

    @Override
    public ad a(Class clazz, b_2 columnInfo) {
        d(clazz);
        return a.a(clazz, columnInfo);
    }

    @Override
    public Table a(Class clazz, g transaction) {
        d(clazz);
        return a.a(clazz, transaction);
    }

    @Override
    public String a(Class clazz) {
        d(clazz);
        return a.a(clazz);
    }

    @Override
    public Set a() {
        return b;
    }

    @Override
    public b_2 b(Class clazz, g transaction) {
        d(clazz);
        return a.b(clazz, transaction);
    }

    @Override
    public boolean b() {
        return a == null ? true : a.b();
    }
}
