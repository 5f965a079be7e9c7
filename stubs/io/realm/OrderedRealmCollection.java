// Stand-in for Realm's io.realm.OrderedRealmCollection: a list read from the store (RealmResults is one).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
