/*
 * Stand-in for Realm's RealmQuery: keeps the objects of one table whose fields have given values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E> {

    private final Realm realm;
    private final String table;
    private final Map<String, Object> values = new LinkedHashMap<>();

    RealmQuery(Realm realm, String table) {
        this.realm = realm;
        this.table = table;
    }

    /** Keeps the objects whose field has this value. */
    public RealmQuery<E> a(String field, boolean value) {
        // Unlike Realm, which throws IllegalArgumentException as soon as a condition names a
        // missing field, this stub only checks the field name when the results are read.
        values.put(field, value);
        return this;
    }

    /** The results, which follow later changes. */
    public RealmResults<E> a() {
        return new RealmResults<>(this);
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (ae object : realm.table(table)) {
            if (matches(object)) {
                found.add((E) object);
            }
        }
        return found;
    }

    private boolean matches(Object object) {
        for (Map.Entry<String, Object> value : values.entrySet()) {
            try {
                Field field = object.getClass().getDeclaredField(value.getKey());
                field.setAccessible(true);
                if (!value.getValue().equals(field.get(object))) {
                    return false;
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException("Invalid field: " + value.getKey(), e);
            }
        }
        return true;
    }
}
