/*
 * Stand-in for Cloud Firestore's Query, used because Firebase isn't served here. In-memory:
 * filters, orders and pages the documents of one collection.
 */
package com.google.firebase.firestore;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A query on one collection, built up by chained calls that each return a new Query. It runs as
 * Firestore does: documents must match every filter (a missing field never matches, range filters
 * match only values of the filter value's type: numbers with numbers, Timestamps with Timestamps,
 * strings with strings); documents lacking an orderBy field are left out; the order is the
 * orderBy fields and then the document id, by id alone when nothing else is given and by the
 * range-filtered field first when there is a range filter but no orderBy; startAfter continues
 * after the given document's position in that order; limit keeps the first n.
 */
public class Query {

    /** Sort direction of orderBy. */
    public enum Direction { ASCENDING, DESCENDING }

    private enum Operator { EQUAL, GREATER_OR_EQUAL, LESS_OR_EQUAL }

    private static final class Filter {
        final String field;
        final Operator operator;
        final Object value;

        Filter(String field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean matches(DocumentSnapshot document) {
            Object actual = document.storedField(field);
            if (actual == FieldValues.MISSING) {
                return false;
            }
            if (operator == Operator.EQUAL) {
                return FieldValues.typeOrder(actual) == FieldValues.typeOrder(value)
                        && FieldValues.compare(actual, value) == 0;
            }
            if (value == null || FieldValues.typeOrder(actual) != FieldValues.typeOrder(value)) {
                return false;
            }
            int result = FieldValues.compare(actual, value);
            return operator == Operator.GREATER_OR_EQUAL ? result >= 0 : result <= 0;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;

    final String collectionPath;

    private final List<Filter> filters = new ArrayList<>();

    private final List<Order> orders = new ArrayList<>();

    /** startAfter position: the values of the order fields, then the document id; or null. */
    private List<Object> cursorValues;

    private String cursorId;

    private long limit = -1;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query copy = new Query(firestore, collectionPath);
        copy.filters.addAll(filters);
        copy.orders.addAll(orders);
        copy.cursorValues = cursorValues;
        copy.cursorId = cursorId;
        copy.limit = limit;
        return copy;
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        Query query = copy();
        query.orders.add(new Order(field, direction));
        return query;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return where(field, Operator.EQUAL, value);
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return where(field, Operator.GREATER_OR_EQUAL, value);
    }

    @NonNull
    public Query whereLessThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return where(field, Operator.LESS_OR_EQUAL, value);
    }

    private Query where(String field, Operator operator, Object value) {
        Query query = copy();
        // Compared as stored: a Date is a Timestamp, an Integer a Long.
        query.filters.add(new Filter(field, operator, FieldValues.store(value, field)));
        return query;
    }

    /**
     * Continues after the given document, using its values of the fields ordered by so far, as
     * Firestore does.
     */
    @NonNull
    public Query startAfter(@NonNull DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist.");
        }
        List<Object> values = new ArrayList<>();
        for (Order order : effectiveOrders()) {
            Object value = snapshot.storedField(order.field);
            if (value == FieldValues.MISSING) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a "
                        + "query using a document for which the field '" + order.field
                        + "' (used as the orderBy) does not exist.");
            }
            values.add(value);
        }
        Query query = copy();
        query.cursorValues = values;
        query.cursorId = snapshot.getId();
        return query;
    }

    /** Keeps at most {@code limit} documents; it must be positive. */
    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit
                    + ") is invalid. Limit must be positive.");
        }
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /** Runs the query on the documents as they are now; the Task completes on the main thread. */
    @NonNull
    public Task<QuerySnapshot> get() {
        final List<Order> effective = effectiveOrders();
        final Direction idDirection = effective.isEmpty()
                ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;

        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.list(collectionPath)) {
            if (matchesFilters(document) && hasOrderFields(document, effective)) {
                result.add(document);
            }
        }

        Collections.sort(result, new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                return comparePositions(positionOf(a, effective), a.getId(),
                        positionOf(b, effective), b.getId(), effective, idDirection);
            }
        });

        if (cursorValues != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot document : result) {
                if (comparePositions(positionOf(document, effective), document.getId(),
                        cursorValues, cursorId, effective, idDirection) > 0) {
                    after.add(document);
                }
            }
            result = after;
        }

        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return StandInRuntime.succeedLater(new QuerySnapshot(result));
    }

    /** The orderBy fields, or the range-filtered field when there is a range filter but no orderBy. */
    private List<Order> effectiveOrders() {
        if (!orders.isEmpty()) {
            return orders;
        }
        for (Filter filter : filters) {
            if (filter.operator != Operator.EQUAL) {
                return Collections.singletonList(new Order(filter.field, Direction.ASCENDING));
            }
        }
        return Collections.emptyList();
    }

    private boolean matchesFilters(DocumentSnapshot document) {
        for (Filter filter : filters) {
            if (!filter.matches(document)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasOrderFields(DocumentSnapshot document, List<Order> orders) {
        for (Order order : orders) {
            if (document.storedField(order.field) == FieldValues.MISSING) {
                return false;
            }
        }
        return true;
    }

    private static List<Object> positionOf(DocumentSnapshot document, List<Order> orders) {
        List<Object> values = new ArrayList<>();
        for (Order order : orders) {
            values.add(document.storedField(order.field));
        }
        return values;
    }

    /** Compares two positions field by field in each field's direction, then by id. */
    private static int comparePositions(List<Object> valuesA, String idA, List<Object> valuesB,
                                        String idB, List<Order> orders, Direction idDirection) {
        for (int i = 0; i < orders.size() && i < valuesA.size() && i < valuesB.size(); i++) {
            int result = FieldValues.compare(valuesA.get(i), valuesB.get(i));
            if (result != 0) {
                return orders.get(i).direction == Direction.DESCENDING ? -result : result;
            }
        }
        int result = idA.compareTo(idB);
        return idDirection == Direction.DESCENDING ? -result : result;
    }
}
