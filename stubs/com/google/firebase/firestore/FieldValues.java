/*
 * Part of the stand-in for Cloud Firestore (com.google.firebase.firestore), used because
 * Firebase isn't served here. In-memory: how field values are stored, read back and ordered.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Firestore's value rules. Written data is copied deeply when it is handed over, with whole
 * numbers kept as Long, other numbers as Double and java.util.Date as Timestamp (also inside
 * lists and maps); stored values are never changed afterwards. Reads hand out fresh mutable
 * copies. Values order as Firestore orders them: null, booleans, numbers, timestamps, strings,
 * lists, maps.
 */
final class FieldValues {

    /** Marks a field that is absent, as opposed to one holding null. */
    static final Object MISSING = new Object();

    private FieldValues() {
    }

    /** A stored copy of a document's fields. */
    static Map<String, Object> store(Map<?, ?> data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        return storeMap(data, "");
    }

    /** A stored copy of one value; fieldPath names it in error messages. */
    static Object store(Object value, String fieldPath) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Timestamp || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            return storeMap((Map<?, ?>) value, fieldPath);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(store(element, fieldPath));
            }
            return copy;
        }
        throw new IllegalArgumentException("Invalid data. Unsupported type: "
                + value.getClass().getName() + " (found in field " + fieldPath + ")");
    }

    private static Map<String, Object> storeMap(Map<?, ?> data, String parentPath) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String) || ((String) entry.getKey()).isEmpty()) {
                throw new IllegalArgumentException("Invalid data. Field names must be non-empty strings"
                        + (parentPath.isEmpty() ? "" : " (found in field " + parentPath + ")"));
            }
            String key = (String) entry.getKey();
            String path = parentPath.isEmpty() ? key : parentPath + "." + key;
            copy.put(key, store(entry.getValue(), path));
        }
        return copy;
    }

    /**
     * A fresh copy of stored data for a reader. Without timestamps in snapshots, Timestamps are
     * read back as Dates, as older Firestore did.
     */
    @SuppressWarnings("unchecked")
    static Object read(Object stored, boolean timestampsInSnapshots) {
        if (stored instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) stored).entrySet()) {
                copy.put(entry.getKey(), read(entry.getValue(), timestampsInSnapshots));
            }
            return copy;
        }
        if (stored instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<Object>) stored) {
                copy.add(read(element, timestampsInSnapshots));
            }
            return copy;
        }
        if (stored instanceof Timestamp && !timestampsInSnapshots) {
            return ((Timestamp) stored).toDate();
        }
        return stored;
    }

    /** The value at a dotted field path ("a.b" is field b of map a), or {@link #MISSING}. */
    static Object get(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /**
     * Puts a stored value at a dotted field path into a document's own map, copying each map on
     * the way so that earlier stored maps stay untouched.
     */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> data, String fieldPath, Object value) {
        String[] segments = fieldPath.split("\\.", -1);
        Map<String, Object> current = data;
        for (int i = 0; i < segments.length - 1; i++) {
            Object child = current.get(segments[i]);
            Map<String, Object> copy = child instanceof Map
                    ? new HashMap<>((Map<String, Object>) child) : new HashMap<String, Object>();
            current.put(segments[i], copy);
            current = copy;
        }
        current.put(segments[segments.length - 1], value);
    }

    /** Firestore's rank of a value's type; values of different types order by it. */
    static int typeOrder(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    /** Compares two stored values in Firestore order; 1L and 1.0 are equal. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int typeA = typeOrder(a);
        int typeB = typeOrder(b);
        if (typeA != typeB) {
            return Integer.compare(typeA, typeB);
        }
        switch (typeA) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                return compareDoubles(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return compareLists((List<Object>) a, (List<Object>) b);
            default:
                return compareMaps((Map<String, Object>) a, (Map<String, Object>) b);
        }
    }

    /** NaN first, then numeric order, with 0.0 and -0.0 equal. */
    private static int compareDoubles(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return Boolean.compare(!Double.isNaN(a), !Double.isNaN(b));
        }
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    private static int compareLists(List<Object> a, List<Object> b) {
        for (int i = 0; i < a.size() && i < b.size(); i++) {
            int result = compare(a.get(i), b.get(i));
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(a.size(), b.size());
    }

    /** Entry by entry in key order: first by key, then by value. */
    private static int compareMaps(Map<String, Object> a, Map<String, Object> b) {
        Iterator<Map.Entry<String, Object>> itA = new TreeMap<>(a).entrySet().iterator();
        Iterator<Map.Entry<String, Object>> itB = new TreeMap<>(b).entrySet().iterator();
        while (itA.hasNext() && itB.hasNext()) {
            Map.Entry<String, Object> entryA = itA.next();
            Map.Entry<String, Object> entryB = itB.next();
            int result = entryA.getKey().compareTo(entryB.getKey());
            if (result == 0) {
                result = compare(entryA.getValue(), entryB.getValue());
            }
            if (result != 0) {
                return result;
            }
        }
        return Boolean.compare(itA.hasNext(), itB.hasNext());
    }
}
