/*
 * Stand-in for Realm Java 0.8x's RealmObjectProxy: marks the generated class that binds a model
 * to its row.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
