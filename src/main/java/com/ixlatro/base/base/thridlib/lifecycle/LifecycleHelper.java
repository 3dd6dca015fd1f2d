/*
 * Runs an activity's or fragment's release callbacks once, when its lifecycle reaches ON_DESTROY.
 * A factory method builds the helper, which registers itself as an observer on the owner's
 * lifecycle. addCallback queues callbacks in a list. onStateChanged ignores every other event; on
 * ON_DESTROY it unregisters itself, releases each callback in the order added and empties the
 * list.
 */
package com.ixlatro.base.base.thridlib.lifecycle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps callbacks for one activity's or fragment's lifecycle and releases them when it is
 * destroyed.
 */
public final class LifecycleHelper implements LifecycleEventObserver {

    public interface LifecycleCallback {
        void release();
    }

    private final List<LifecycleCallback> callbacks = new ArrayList<>();

    /**
     * Registering in the constructor means the helper observes from the moment it is built, with
     * no separate start call.
     */
    private LifecycleHelper(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public static LifecycleHelper forFragment(@NonNull Fragment fragment) {
        return new LifecycleHelper(fragment);
    }

    public static LifecycleHelper forActivity(@NonNull FragmentActivity activity) {
        return new LifecycleHelper(activity);
    }

    /**
     * Returns this so calls can be chained. A callback added after ON_DESTROY is never released,
     * because the observer has already been removed by then.
     */
    public LifecycleHelper addCallback(LifecycleCallback callback) {
        callbacks.add(callback);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        // A callback that throws stops the loop, so later callbacks are not released and the list
        // is not cleared.
        for (LifecycleCallback callback : callbacks) {
            callback.release();
        }
        // Clearing drops the references, so this helper no longer holds the released objects.
        callbacks.clear();
    }
}
