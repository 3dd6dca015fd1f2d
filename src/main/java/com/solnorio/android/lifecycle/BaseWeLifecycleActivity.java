/*
 * Keeps an ObserverList of Closeable listeners for an activity and clears it once the activity's
 * lifecycle emits ON_DESTROY; adding and removing a listener forward straight to that list.
 */
package com.solnorio.android.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import androidx.lifecycle.LifecycleObserver;
import app.ui.binding.ObserverList;

import androidx.appcompat.app.AppCompatActivity;

public class BaseWeLifecycleActivity extends AppCompatActivity implements LifecycleObserver {
    public ObserverList observers = new ObserverList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering itself here is what routes ON_DESTROY to onFrgDestroy, so a subclass that
        // skips super.onCreate never has its list cleared.
        getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        observers.clear();
    }

    public void addLifecycleListener(Closeable listener) {
        observers.addListener(listener);
    }

    public void removeLifecycleListener(Closeable listener) {
        observers.removeListener(listener);
    }
}
