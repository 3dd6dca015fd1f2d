/*
 * Static helpers that edit a list held in a MutableLiveData and publish it again so observers are
 * notified. Most edit the current list object in place and set that same reference back. add and
 * addAll start a new ArrayList when no value is held, while remove, removeAll and reverse do
 * nothing in that case. Every helper except setAll uses setValue, so it must run on the main
 * thread.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListLiveDataKt {
    public static final <E> void add(@NonNull MutableLiveData<List<E>> state, @NonNull E element) {
        List<E> list;
        // Kotlin's null checks throw at entry if the state or the element is null, before any
        // value is read.
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(element, "element");

        if (state.getValue() == null) {
            list = new ArrayList<>();
        } else {
            List<E> current = state.getValue();
            Intrinsics.checkNotNull(current);
            Intrinsics.checkNotNull(current);
            list = current;
        }
        // The held list is changed in place, so setting the same reference again is what notifies
        // observers.
        list.add(element);
        state.setValue(list);
    }

    public static final <T> void addAll(@NonNull MutableLiveData<List<T>> state, @NonNull List<? extends T> list) {
        List<T> list1;
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(list, "list");

        if (state.getValue() == null) {
            list1 = new ArrayList<>();
        } else {
            List<T> current = state.getValue();
            Intrinsics.checkNotNull(current);
            Intrinsics.checkNotNull(current);
            list1 = current;
        }
        list1.addAll(list);
        state.setValue(list1);
    }

    public static final <E> void clear(@NonNull MutableLiveData<List<E>> state) {
        Intrinsics.checkNotNullParameter(state, "<this>");

        // A new empty list replaces the old one rather than clearing it, so code still holding the
        // previous list keeps its contents.
        state.setValue(new ArrayList<>());
    }

    public static final <E> void remove(@NonNull MutableLiveData<List<E>> state, @NonNull E element) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(element, "element");

        if (state.getValue() != null) {
            List<E> current = state.getValue();
            Intrinsics.checkNotNull(current);
            current.remove(element);
            state.setValue(current);
        }
    }

    public static final <E> void removeAll(@NonNull MutableLiveData<List<E>> state, @NonNull List<? extends E> elementList) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(elementList, "elementList");

        if (state.getValue() != null) {
            List<E> current = state.getValue();
            Intrinsics.checkNotNull(current);
            current.removeAll(elementList);
            state.setValue(current);
        }
    }

    public static final <E> void reverse(@NonNull MutableLiveData<List<E>> state) {
        Intrinsics.checkNotNullParameter(state, "<this>");

        if (state.getValue() != null) {
            List<E> current = state.getValue();
            Intrinsics.checkNotNull(current);
            CollectionsKt.reverse(current);
            state.setValue(current);
        }
    }

    public static final <T> void setAll(@NonNull MutableLiveData<List<T>> state, @NonNull List<? extends T> list) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(list, "list");

        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // state; postValue lets this be called from any thread.
        List<T> list1 = CollectionsKt.toMutableList((Collection) list);
        state.postValue(list1);
    }
}
