/*
 * Stand-in for Realm Java 0.8x's RealmMigrationNeededException: the stored schema of the file at
 * path differs from the model.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(message + ": " + path);
    }
}
