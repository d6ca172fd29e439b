/*
 * A registry of store singletons keyed by class, plus the reset that each subclass implements for
 * its own states.
 */
package com.dordavel.channel.plugin.android.store.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Each store class has one instance, made on first use.
 */
public abstract class Store {
    private static final Map<Class<? extends Store>, Store> instances = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls create one instance, not two.
     */
    public static synchronized <T extends Store> T getInstance(Class<T> type) {
        Store store = instances.get(type);
        if (store == null) {
            try {
                // The class needs a no-argument constructor; a failure to build it is rethrown as
                // an IllegalStateException.
                store = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, store);
        }
        return type.cast(store);
    }

    public abstract void reset();
}
