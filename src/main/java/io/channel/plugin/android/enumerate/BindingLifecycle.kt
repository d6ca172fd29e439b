package io.channel.plugin.android.enumerate

enum class BindingLifecycle {
    /** Binders bound to the view end when it leaves the window. */
    VIEW
}
