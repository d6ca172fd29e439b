/*
 * Holds one nullable value; set() stores it, then runs each registered observer in the order
 * added, even when the value is unchanged.
 */
package com.dordavel.channel.plugin.android.store.state;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that tells its observers of every set.
 */
public class State<T> {
    /**
     * Copy-on-write, so observers added or removed during a set() leave the running loop's
     * snapshot untouched.
     */
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    @Nullable private T value;

    public State(@Nullable T initialValue) {
        this.value = initialValue;
    }

    @Nullable
    public T get() {
        return value;
    }

    public void set(@Nullable T value) {
        // Stored first, so an observer's get() sees it.
        this.value = value;
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }
}
