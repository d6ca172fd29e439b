/*
 * Keeps the current channel in one shared State, empty until something sets it; get returns the
 * single store instance, and reset empties the state again.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class ChannelStore extends Store {
    public final State<Channel> channelState = new State<>(null);

    public static ChannelStore get() {
        return getInstance(ChannelStore.class);
    }

    @Override
    public void reset() {
        channelState.set(null);
    }
}
