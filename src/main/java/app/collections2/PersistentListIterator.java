/*
 * Iterates a PersistentListBuilder in both directions. Positions below the tail offset are read
 * through a TrieIterator over the builder's root, and the rest come straight from the builder's
 * tail array. Each edit goes to the builder, and then size, expectedModCount and the trie position
 * are refreshed, so the iterator survives its own changes while changes made elsewhere raise
 * ConcurrentModificationException. remove and set need a preceding next or previous, because add
 * and remove reset lastReturned to -1.
 */
package app.collections2;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * List iterator for mutable builder operations.
 */
public final class PersistentListIterator extends ListIteratorBase {

    public final PersistentListBuilder list;
    /**
     * Null when the builder has no root, in which case every element sits in the tail.
     */
    public TrieIterator leafIterator;
    public int lastReturned;
    public int expectedModCount;

    public PersistentListIterator(PersistentListBuilder list, int index) {
        super(index, list.size);
        this.list = list;
        this.expectedModCount = list.modCount();
        this.lastReturned = -1;
        syncLeafIterator();
    }

    @Override
    public final void add(Object element) {
        checkForComodification();
        // The cursor moves past the inserted element, so a following next returns what came after
        // it.
        list.add(index, element);
        index++;
        size = list.getSize();
        expectedModCount = list.modCount();
        lastReturned = -1;
        syncLeafIterator();
    }

    @Override public final Object next() {
        checkForComodification();
        if (!hasNext()) throw new NoSuchElementException();
        lastReturned = index;
        if (leafIterator == null) {
            index++;
            return list.tail[lastReturned];
        }
        if (leafIterator.hasNext()) {
            index++;
            return leafIterator.next();
        }
        // Once the trie is exhausted, tail slots are counted from tailOffset: with tailOffset 32
        // and index 33, the read is tail[34 - 1 - 32], which is tail[1].
        index++;
        return list.tail[index - 1 - leafIterator.tailOffset];
    }

    @Override public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) throw new NoSuchElementException();
        lastReturned = index - 1;
        if (leafIterator == null) {
            index--;
            return list.tail[index];
        }
        // Positions above tailOffset come from the tail: index 34 with tailOffset 32 is
        // decremented to 33 and reads tail[1].
        if (index > leafIterator.tailOffset) {
            index--;
            return list.tail[index - leafIterator.tailOffset];
        }
        index--;
        return leafIterator.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (lastReturned == -1) throw new IllegalStateException();
        list.removeAt(lastReturned);
        // After next, the cursor steps back onto the removed slot; after previous, lastReturned
        // equals index and the cursor stays where it is.
        if (lastReturned < index) {
            index = lastReturned;
        }
        size = list.getSize();
        expectedModCount = list.modCount();
        lastReturned = -1;
        syncLeafIterator();
    }

    @Override
    public final void set(Object element) {
        checkForComodification();
        if (lastReturned == -1) throw new IllegalStateException();
        list.set(lastReturned, element);
        expectedModCount = list.modCount();
        syncLeafIterator();
    }

    public final void syncLeafIterator() {
        Object[] root = list.root;
        if (root == null) {
            leafIterator = null;
            return;
        }
        // Start index of the tail, rounded down to a multiple of 32
        int tailOffset = (list.size - 1) & ~0x1f;
        // A cursor inside the tail is clamped to tailOffset. For example, size 70 gives tailOffset
        // 64, so index 66 places the trie iterator at 64.
        int iterIndex = index > tailOffset ? tailOffset : index;
        int newHeight = (list.shift / 5) + 1;
        // Reuses the existing TrieIterator and grows its path array only when the new height is
        // larger than the array.
        if (leafIterator == null) {
            leafIterator = new TrieIterator(root, iterIndex, tailOffset, newHeight);
        } else {
            leafIterator.index = iterIndex;
            leafIterator.tailOffset = tailOffset;
            leafIterator.height = newHeight;
            if (leafIterator.path.length < newHeight) leafIterator.path = new Object[newHeight];
            leafIterator.path[0] = root;
            leafIterator.atTail = (iterIndex == tailOffset);
            leafIterator.fillPath(iterIndex - (leafIterator.atTail ? 1 : 0), 1);
        }
    }

    public final void checkForComodification() {
        if (expectedModCount != list.modCount()) throw new ConcurrentModificationException();
    }
}
