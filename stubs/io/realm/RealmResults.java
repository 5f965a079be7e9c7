// Stand-in for Realm's io.realm.RealmResults: the live result of a query; it runs again once the store changed.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Filters, and sorts when asked, one class's objects from the shared store, running the query
 * again whenever the store's change count has moved. deleteAllFromRealm here returns nothing and
 * never checks for an open write, unlike Realm, where it returns a boolean and throws outside a
 * transaction.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final RealmStore store;
    private final Class<E> type;
    private final Predicate<Object> filter;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> items;
    private int seenChanges = -1;

    RealmResults(RealmStore store, Class<E> type, Predicate<Object> filter, String sortField, Sort sortOrder) {
        this.store = store;
        this.type = type;
        this.filter = filter;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /** The same results sorted by the field; strings ignore case, nulls come first. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, type, filter, fieldName, sortOrder);
    }

    /** Removes every object of the results from the store (inside a write). */
    public void deleteAllFromRealm() {
        for (E object : new ArrayList<>(items())) {
            ((RealmObject) object).deleteFromRealm();
        }
    }

    @Override
    public E get(int index) {
        return items().get(index);
    }

    @Override
    public int size() {
        return items().size();
    }

    private List<E> items() {
        synchronized (store) {
            if (seenChanges != store.changes()) {
                List<E> list = new ArrayList<>();
                for (RealmModel object : store.all(type)) {
                    if (filter.test(object)) {
                        list.add(type.cast(object));
                    }
                }
                if (sortField != null) {
                    Comparator<E> order = (first, second) -> compare(
                            RealmStore.read(first, sortField), RealmStore.read(second, sortField));
                    list.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
                }
                items = list;
                seenChanges = store.changes();
            }
            return items;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        if (first instanceof String) {
            return String.CASE_INSENSITIVE_ORDER.compare((String) first, (String) second);
        }
        return ((Comparable) first).compareTo(second);
    }
}
