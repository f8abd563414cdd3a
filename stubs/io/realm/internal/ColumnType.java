/*
 * Stand-in for Realm Java 0.8x's ColumnType: the one column type that MyNote's model uses.
 */
package io.realm.internal;

public enum ColumnType {
    STRING
}
