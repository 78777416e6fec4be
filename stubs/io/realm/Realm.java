/*
 * Stand-in for Realm (io.realm.Realm, also named io.realm.m), whose native library does not load
 * here. Every instance on one configuration shares that configuration's objects; each commit
 * writes them to the configuration's file and calls the registered change listeners.
 */
package io.realm;

import in.ixmeren.dailylist.RealmChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final List<RealmChangeListener> listeners = new ArrayList<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Sets the default configuration. */
    public static void b(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** An instance on the default configuration. */
    public static Realm l() {
        return new Realm(defaultConfiguration);
    }

    /** Begins a write transaction; changes apply at once and are saved by d(). */
    public void c() {
    }

    /** Commits the write transaction. */
    public void d() {
        configuration.write();
        for (RealmChangeListener listener : new ArrayList<>(configuration.listeners)) {
            listener.onChange(this);
        }
    }

    /** Stores a new object through the schema's mediator for its class. */
    public <E extends ad> E a(E object) {
        return (E) configuration.schema.a(this, object, false, new HashMap());
    }

    /** Starts a query on the objects of a class in the schema. */
    public <E> RealmQuery<E> a(Class<E> clazz) {
        return new RealmQuery<>(this, configuration.schema.a(clazz));
    }

    public void addChangeListener(RealmChangeListener listener) {
        listeners.add(listener);
        configuration.listeners.add(listener);
    }

    public void close() {
        configuration.listeners.removeAll(listeners);
    }

    List<ae> table(String name) {
        Map<String, List<ae>> tables = configuration.tables();
        if (!tables.containsKey(name)) {
            tables.put(name, new ArrayList<ae>());
        }
        return tables.get(name);
    }
}
