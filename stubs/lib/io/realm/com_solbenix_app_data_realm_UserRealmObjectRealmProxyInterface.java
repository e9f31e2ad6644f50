/*
 * Stand-in for the accessor interface that Realm's annotation processor writes for the app's
 * UserRealmObject model (see Realm).
 */
package io.realm;

public interface com_solbenix_app_data_realm_UserRealmObjectRealmProxyInterface {
    String realmGet$userName();

    void realmSet$userName(String value);

    String realmGet$password();

    void realmSet$password(String value);
}
