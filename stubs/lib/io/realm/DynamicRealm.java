/*
 * Stand-in for Realm's DynamicRealm (see Realm): the Realm as a migration sees it.
 */
package io.realm;

public class DynamicRealm {

    /**
     * Starts empty here; Realm's schema holds the file's existing classes.
     */
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
