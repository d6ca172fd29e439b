package com.dordavel.channel.plugin.android.bind;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.state.State;

import io.channel.plugin.android.base.view.BaseView;

/**
 * A live subscription to some states; unbind() ends it.
 */
public final class Binder {
    @Nullable private Runnable unbinder;

    private Binder(Runnable unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Runs the callback now and again on every change of any of the states.
     */
    public static Binder observe(Runnable callback, State<?>... states) {
        callback.run();
        for (State<?> state : states) {
            state.addObserver(callback);
        }
        return new Binder(() -> {
            for (State<?> state : states) {
                state.removeObserver(callback);
            }
        });
    }

    public void unbind() {
        Runnable unbinder = this.unbinder;
        this.unbinder = null;
        if (unbinder != null) {
            unbinder.run();
        }
    }

    public void bind(BaseView<?> view) {
        view.putBinder(this, this);
    }

    /**
     * Replaces, and unbinds, the binder the view holds under the same action.
     */
    public void bind(BaseView<?> view, BindAction action) {
        view.putBinder(action, this);
    }
}
