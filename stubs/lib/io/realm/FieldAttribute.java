/*
 * Stand-in for Realm's FieldAttribute (see Realm).
 */
package io.realm;

public enum FieldAttribute {
    /**
     * Only REQUIRED here; Realm also has INDEXED and PRIMARY_KEY.
     */
    REQUIRED
}
