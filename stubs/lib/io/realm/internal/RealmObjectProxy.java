/*
 * Stand-in for Realm's RealmObjectProxy (see Realm): the type of the generated proxies of managed
 * objects. The stand-in manages plain instances, so no object is one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
