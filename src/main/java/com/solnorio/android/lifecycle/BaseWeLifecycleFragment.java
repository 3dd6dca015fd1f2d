/*
 * Does the same for a fragment: Closeable listeners go into an ObserverList that is cleared on
 * ON_DESTROY. The list is tied to the fragment's own lifecycle from getLifecycle, not to its
 * view's lifecycle.
 */
package com.solnorio.android.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import androidx.lifecycle.LifecycleObserver;
import app.ui.binding.ObserverList;

public class BaseWeLifecycleFragment extends Fragment implements LifecycleObserver {
    public ObserverList observers = new ObserverList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration ON_DESTROY never reaches onFrgDestroy, so subclasses must call
        // super.onCreate.
        getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        observers.clear();
    }

    public void addLifecycleListener(Closeable listener) {
        observers.addListener(listener);
    }

    public void removeLifecycleListener(Closeable closeable) {
        observers.removeListener(closeable);
    }
}
