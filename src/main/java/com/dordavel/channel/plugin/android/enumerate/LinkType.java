package com.dordavel.channel.plugin.android.enumerate;

/**
 * What a tapped link leads to, which decides how Executor opens it.
 */
public enum LinkType {
    URL
}
