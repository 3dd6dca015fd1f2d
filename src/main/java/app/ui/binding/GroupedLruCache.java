/*
 * Pools values grouped by key, keeping the groups in a circular doubly linked list around a
 * sentinel head. get moves a key's group to the front and pops its newest value. put appends a new
 * group at the back and leaves existing groups where they are. evict walks from the back, so
 * groups most recently touched by get are drained last.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLruCache<K extends Reusable,V> {

    public final Map<K, Entry<K, V>> keyMap = new HashMap<>();
    public final Entry<K, V> head = new Entry<>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean first = false;

        for (Entry<K, V> end = head.next; !end.equals(head); end = end.next) {
            first = true;
            sb.append('{').append(end.key).append(':').append(end.size()).append("}, ");
        }

        if (first) {
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();
    }

    @Nullable
    public V get(K key) {
        Entry<K, V> entry = keyMap.get(key);
        if (entry == null) {
            // On a miss, get still creates and links an empty group, so the key is remembered even
            // though null is returned.
            entry = new Entry<>(key);
            keyMap.put(key, entry);
        } else {
            // The map already holds an equal key object, so this caller's key is recycled instead
            // of stored.
            key.recycle();
        }

        moveToHead(entry);
        return entry.pop();
    }

    public void put(K key, V value) {
        Entry<K, V> entry = keyMap.get(key);
        if (entry == null) {
            entry = new Entry<>(key);
            moveToTail(entry);
            keyMap.put(key, entry);
        } else {
            key.recycle();
        }

        entry.add(value);
    }

    @Nullable
    public V evict() {
        // Empty groups found on the way are unlinked, removed from the map and have their keys
        // recycled. Null is returned only once every group is empty.
        for (Entry<K, V> entry = head.prev; !entry.equals(head); entry = entry.prev) {
            V removed = entry.pop();
            if (removed != null) {
                return removed;
            } else {
                unlink(entry);
                keyMap.remove(entry.key);
                entry.key.recycle();
            }
        }
        return null;
    }

    public final void moveToHead(Entry<K, V> entry) {
        unlink(entry);
        entry.prev = head;
        entry.next = head.next;
        link(entry);
    }

    public final void moveToTail(Entry<K, V> entry) {
        unlink(entry);
        entry.prev = head.prev;
        entry.next = head;
        link(entry);
    }

    public static <K, V> void unlink(Entry<K, V> entry) {
        Entry<K, V> next = entry.next;
        next.prev = entry.prev;
        entry.prev.next = next;
    }

    public static <K, V> void link(Entry<K, V> entry) {
        entry.prev.next = entry;
        entry.next.prev = entry;
    }

    public static class Entry<K, V> {
        public Entry<K, V> prev;
        public Entry<K, V> next;
        public final K key;
        public List<V> values;

        public Entry(K key) {
            this.key = key;
            // A lone entry points to itself, which makes the head on its own an empty circular
            // list.
            prev = next = this;
        }

        public Entry() {
            this(null);
        }

        @Nullable
        public V pop() {
            final int size = size();
            return size > 0 ? values.remove(size - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
