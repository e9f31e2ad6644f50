/*
 * Realm schema migration that logs both versions and creates the User class only when upgrading
 * from schema version 0; newVersion is only logged.
 */
package com.solbenix.app.data.realm;

import com.solbenix.app.utils.LogUtils;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * 数据库版本迁移实现
 */

public class UserRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        LogUtils.logObject("oldVersion:" + oldVersion + "," + "newVersion:" + newVersion);

        final RealmSchema schema = realm.getSchema();

        // From any other oldVersion nothing changes: 0 to 1 adds User with required, non-null
        // userName and password fields, while 1 to 2 does nothing.
        if (oldVersion == 0) {
            schema.create("User")
                    .addField("userName", String.class, FieldAttribute.REQUIRED)
                    .addField("password", String.class, FieldAttribute.REQUIRED);
        }
    }
}
