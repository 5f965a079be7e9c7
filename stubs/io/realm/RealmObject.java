// Stand-in for Realm's io.realm.RealmObject: the base of the entities; a saved entity is kept by its store as it is.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // The store that holds this object; null until it is saved or read.
    RealmStore store;

    /** Removes the stored object with this object's id; a commit writes the removal. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This object is not in a Realm.");
        }
        store.remove(this);
        store = null;
    }
}
