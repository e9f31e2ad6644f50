/*
 * Stand-in for Realm's RealmObject (see Realm): the base of a model class; a managed object knows
 * the Realm it belongs to.
 */
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Only objects managed by a Realm can be deleted");
        }
        realm.remove(this);
    }
}
