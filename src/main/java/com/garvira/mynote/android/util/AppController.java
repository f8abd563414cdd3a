/*
 * Sets up the app process: installs MultiDex, then makes default.realm the default Realm
 * configuration.
 */
package com.garvira.mynote.android.util;

import android.app.Application;
import android.support.multidex.MultiDex;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // With schema version 0 and deleteRealmIfMigrationNeeded, a file whose schema no longer
        // matches is deleted and recreated instead of migrated, so its stored data is lost.
        RealmConfiguration configuration = new RealmConfiguration.Builder(this)
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
    }
}
