// Stand-in for Realm's io.realm.Sort: the order RealmResults.sort gives.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
