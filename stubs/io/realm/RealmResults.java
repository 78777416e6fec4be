/*
 * Stand-in for Realm's RealmResults (io.realm.RealmResults, also named io.realm.aj): live results
 * that run their query again on each read, in the order the objects were stored.
 */
package io.realm;

public class RealmResults<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    public int size() {
        return query.find().size();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public E a(int index) {
        return query.find().get(index);
    }
}
