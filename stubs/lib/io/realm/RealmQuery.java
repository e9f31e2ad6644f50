/*
 * Stand-in for Realm's RealmQuery (see Realm): the stored objects of one model class.
 */
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    @SuppressWarnings("unchecked")
    RealmQuery(Class<E> clazz, List<RealmObject> objects) {
        this.objects = (List<E>) objects;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
