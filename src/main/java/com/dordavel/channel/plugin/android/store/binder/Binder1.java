/*
 * Binds an action to one State; the runnable rereads state.get() on each run, so the action gets
 * the value current at that moment.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.rx.functions.Action1;

public class Binder1<T> {
    private final State<T> state;

    public Binder1(State<T> state) {
        this.state = state;
    }

    public Binder bind(Action1<T> action) {
        return Binder.observe(() -> action.call(state.get()), state);
    }
}
