/*
 * Lets any object act as a registry of ManagerObserver wrappers through default methods that keep
 * each registry's set in one static map keyed by the registry object. EventLiveData.observeManager
 * adds wrappers here, a wrapper's detach removes one, and clearObservers unregisters all of a
 * registry's observers from their EventLiveData.
 */
package com.ixlatro.base.base.utilExt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * registry to record po observers which added on livedata
 */
public interface ObserverRegistry {


    default boolean contains(EventLiveData.ManagerObserver observer) {
        return RegistryHolder.observersOf(this).contains(observer);
    }

    default void clearObservers() {
        Set<EventLiveData.ManagerObserver> observers = RegistryHolder.observersOf(this);
        Iterator<EventLiveData.ManagerObserver> iterator = observers.iterator();
        while (iterator.hasNext()) {
            EventLiveData.ManagerObserver next = iterator.next();
            // The entry leaves the set through the iterator before removeSelf, whose detach would
            // otherwise remove from the same set mid-iteration.
            iterator.remove();
            next.removeSelf();
        }
    }

    default void add(EventLiveData.ManagerObserver observer) {
        RegistryHolder.observersOf(this).add(observer);
    }

    default void remove(EventLiveData.ManagerObserver observer) {
        RegistryHolder.observersOf(this).remove(observer);
    }

    class RegistryHolder {
        public static Map<ObserverRegistry, Set<EventLiveData.ManagerObserver>> observersByManager = new HashMap<>();

        /**
         * Creates an empty set on first lookup, so even contains adds the registry as a key, and
         * the key stays until removeRegistry is called.
         */
        public static Set<EventLiveData.ManagerObserver> observersOf(ObserverRegistry registry) {
            Set<EventLiveData.ManagerObserver> observers = observersByManager.get(registry);
            if (observers == null) {
                observers = new HashSet<>();
                observersByManager.put(registry, observers);
            }
            return observers;
        }

        public static void removeRegistry(ObserverRegistry registry) {
            observersByManager.remove(registry);
        }
    }
}
