/*
 * Stand-in for the mediator that Realm generates for the app's model classes: it lists them and
 * stores each object in the table named after its class.
 */
package io.realm;

import in.ixmeren.dailylist.model.Task;

import io.realm.internal.Util;
import io.realm.internal.n;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

class DefaultRealmModuleMediator extends n {

    private static final Set<Class> MODEL_CLASSES = Collections.<Class>singleton(Task.class);

    @Override
    public ad a(Realm realm, ad object, boolean update, Map cache) {
        ae stored = (ae) object;
        stored.a = realm.table(a(Util.a(object.getClass())));
        stored.a.add(stored);
        return object;
    }

    @Override
    public String a(Class clazz) {
        return clazz.getSimpleName();
    }

    @Override
    public Set a() {
        return MODEL_CLASSES;
    }
}
