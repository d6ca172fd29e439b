/*
 * A key that Binder.bind uses to file a binder on a view.
 */
package com.dordavel.channel.plugin.android.bind;

public enum BindAction {
    BIND_COLOR
}
