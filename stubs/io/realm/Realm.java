// Stand-in for Realm's io.realm.Realm: an instance over the store of its file; all instances of one file share it.
package io.realm;

import android.content.Context;

import java.io.File;

public final class Realm {

    // The app's files directory, where store files lie.
    static File directory;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    /** Loads the file on first use and after it was replaced, and migrates an older schema version. */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.of(new File(configuration.getRealmDirectory(), configuration.getRealmFileName()));
        store.open(configuration);
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Begins a write transaction on the shared store. */
    public void beginTransaction() {
        store.begin();
    }

    /** Saves the object, in place of the stored one with the same id. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.put(object);
        return object;
    }

    /** Writes the store to its file and tells the auto-updating adapters. */
    public void commitTransaction() {
        store.commit();
    }

    public void close() {
        // The instance holds nothing of its own: the store stays open for the other instances.
    }

    public void writeCopyTo(File destination) {
        store.write(destination);
    }
}
