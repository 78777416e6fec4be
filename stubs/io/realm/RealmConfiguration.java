/*
 * Stand-in for Realm's RealmConfiguration: the file that holds the objects, the schema, and the
 * state that all instances on it share.
 */
package io.realm;

import android.content.Context;

import in.ixmeren.dailylist.RealmChangeListener;

import io.realm.internal.c.a_2;
import io.realm.internal.c.b;
import io.realm.internal.n;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the stored objects in memory tables shared by the instances on this configuration, read
 * from the file by Java serialization on first use and rewritten whole on each write, unlike
 * Realm, which stores them in its native database.
 */
public class RealmConfiguration {

    private final File file;
    final n schema;
    final List<RealmChangeListener> listeners = new ArrayList<>();
    private HashMap<String, List<ae>> tables;

    RealmConfiguration(File file, n schema) {
        this.file = file;
        this.schema = schema;
    }

    /** The stored objects by table, read back from the file on first use. */
    Map<String, List<ae>> tables() {
        if (tables == null) {
            tables = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    tables = (HashMap<String, List<ae>>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
                for (List<ae> table : tables.values()) {
                    for (ae object : table) {
                        object.a = table;
                    }
                }
            }
        }
        return tables;
    }

    void write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Builds a configuration on default.realm in the app's files folder. */
        public RealmConfiguration a() {
            n mediator = new DefaultRealmModuleMediator();
            return new RealmConfiguration(new File(context.getFilesDir(), "default.realm"),
                    new a_2(new b(mediator, mediator.a())));
        }
    }
}
