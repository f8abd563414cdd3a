/*
 * Stand-in for Realm Java 0.8x, which no registry here serves and whose native core would not load
 * on the JVM. Only the members that MyNote calls. The data of each file is shared by every Realm
 * on its path in this process, read from the file on the first open and written back on commit.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, ImplicitTransaction> openFiles = new HashMap<String, ImplicitTransaction>();

    private final RealmConfiguration configuration;
    private final ImplicitTransaction transaction;
    private final long threadId = Thread.currentThread().getId();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (openFiles) {
            ImplicitTransaction shared = openFiles.get(configuration.getPath());
            if (shared == null) {
                shared = new ImplicitTransaction(configuration.getPath());
                openFiles.put(configuration.getPath(), shared);
            }
            transaction = shared;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return new Realm(defaultConfiguration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void checkIfValid() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        transaction.commit();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return bind(clazz, table(clazz).addEmptyRow());
    }

    /**
     * Goes through the model's proxy, as the real Realm does, so the stored copy is the proxy's.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        Class<E> clazz = (Class<E>) object.getClass();
        return (E) callProxy(clazz, "copyOrUpdate", new Class[]{Realm.class, clazz, boolean.class, Map.class},
                this, object, false, new HashMap<RealmObject, io.realm.internal.RealmObjectProxy>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz, table(clazz));
    }

    void checkInWrite() {
        checkIfValid();
        transaction.checkInWrite();
    }

    <E extends RealmObject> E bind(Class<E> clazz, Row row) {
        try {
            @SuppressWarnings("unchecked")
            E object = (E) proxyClass(clazz).newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the proxy of " + clazz.getName(), e);
        }
    }

    /**
     * The model's table, made by its proxy and checked against the model on every use. A file
     * whose table differs is deleted and built anew when the configuration allows it.
     */
    private Table table(Class<? extends RealmObject> clazz) {
        try {
            initAndValidate(clazz);
        } catch (RealmMigrationNeededException e) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw e;
            }
            transaction.deleteFile();
            initAndValidate(clazz);
        }
        return transaction.getTable((String) callProxy(clazz, "getTableName", new Class[0]));
    }

    private void initAndValidate(Class<? extends RealmObject> clazz) {
        Class[] types = {ImplicitTransaction.class};
        callProxy(clazz, "initTable", types, transaction);
        callProxy(clazz, "validateTable", types, transaction);
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }

    private static Object callProxy(Class<?> clazz, String method, Class[] types, Object... args) {
        try {
            return proxyClass(clazz).getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm", e);
        }
    }
}
