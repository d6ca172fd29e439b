/*
 * Binds an action to three States together; the runnable reads all three values afresh on each run
 * and passes them in one call.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.rx.functions.Action3;

public class Binder3<T1, T2, T3> {
    private final State<T1> state1;
    private final State<T2> state2;
    private final State<T3> state3;

    public Binder3(State<T1> state1, State<T2> state2, State<T3> state3) {
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
    }

    public Binder bind(Action3<T1, T2, T3> action) {
        // All three states are passed along with the runnable, not just the first.
        return Binder.observe(
                () -> action.call(state1.get(), state2.get(), state3.get()), state1, state2, state3);
    }
}
