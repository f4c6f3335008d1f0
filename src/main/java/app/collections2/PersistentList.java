/*
 * Defines an immutable list whose edit methods return new lists and whose bulk append goes through
 * a mutable builder. Membership and iteration rest on indexOf and listIterator(int), which are
 * supplied outside this class, and subList returns a SubList view over this list.
 */
package app.collections2;

import app.collections.SubList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends Ja.d_2 implements List, Collection, Wa.a_2 {

    public abstract PersistentList append(Object element);
    /**
     * Adds every element to a fresh builder and builds once, so this list stays as it was.
     */
    public PersistentList appendAll(Collection elements) {
        PersistentListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }
    public abstract PersistentList removeAt(int index);
    public abstract PersistentList replaceAt(int index, Object element);
    public abstract PersistentList insertAt(int index, Object element);
    public abstract PersistentList filterOut(Predicate test);
    public abstract PersistentListBuilder builder();

    public PersistentList() {
        super(0);
    }

    @Override public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }
    @Override public final boolean containsAll(Collection elements) {
        // An empty collection gives true at once; otherwise the loop stops at the first element
        // that is not found.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }
    @Override public final Iterator iterator() { return listIterator(0); }
    @Override public final ListIterator listIterator() { return listIterator(0); }
    @Override public final List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }
}
