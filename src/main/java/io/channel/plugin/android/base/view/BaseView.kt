package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.enumerate.BindingLifecycle

/**
 * A layout whose content is the binding made by initBinding() during construction.
 */
abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: B = initBinding()

    private val binders = mutableMapOf<Any, Binder>()

    protected abstract fun initBinding(): B

    /**
     * Null keeps bound binders until they are unbound by hand.
     */
    open fun getBindingLifecycle(): BindingLifecycle? = null

    /**
     * Holds the binder under the key, unbinding the one held there before.
     */
    fun putBinder(key: Any, binder: Binder) {
        binders.put(key, binder)?.takeIf { it !== binder }?.unbind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (getBindingLifecycle() == BindingLifecycle.VIEW) {
            binders.values.forEach { it.unbind() }
            binders.clear()
        }
    }
}
