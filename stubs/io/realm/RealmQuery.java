// Stand-in for Realm's io.realm.RealmQuery: conditions on the fields of one class of the store, read by name.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Conditions in a row must all hold; or() starts another row of conditions, any of which may
 * hold. A group is one condition made of such rows.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> type;
    // The open groups, innermost first; each is a list of rows of conditions.
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(RealmStore store, Class<E> type) {
        this.store = store;
        this.type = type;
        groups.push(newGroup());
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        add(match(groups.pop()));
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return add(fieldName, field -> field instanceof Number && ((Number) field).doubleValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, double value) {
        return add(fieldName, field -> field instanceof Number && ((Number) field).doubleValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return add(fieldName, field -> field instanceof Boolean && (Boolean) field == value);
    }

    /** Case.INSENSITIVE is the only casing there is. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        String term = value.toLowerCase(Locale.ROOT);
        return add(fieldName, field -> field instanceof String
                && ((String) field).toLowerCase(Locale.ROOT).contains(term));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, field -> field instanceof Date && !((Date) field).before(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, field -> field instanceof Date && ((Date) field).before(value));
    }

    /** The largest value of the field among the matching objects, null when there are none. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) RealmStore.read(object, fieldName);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    /** Live results, in the order the objects were stored. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, type, match(groups.getLast()), null, null);
    }

    /** Null when nothing matches. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        return add(object -> test.test(RealmStore.read(object, fieldName)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> match(List<List<Predicate<Object>>> group) {
        // An empty row, as an or() left just before endGroup() gives, adds nothing.
        List<List<Predicate<Object>>> rows = new ArrayList<>();
        for (List<Predicate<Object>> row : group) {
            if (!row.isEmpty()) {
                rows.add(new ArrayList<>(row));
            }
        }
        if (rows.isEmpty()) {
            return object -> true;
        }
        return object -> rows.stream().anyMatch(row -> row.stream().allMatch(condition -> condition.test(object)));
    }
}
