package io.channel.plugin.android.view.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem

/**
 * The sender's picture beside a message.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The placeholder stays while the picture loads and when the item has no avatar url.
     */
    fun set(item: BaseMessageContentItem) {
        GlideManager.with(context)
            .load(item.avatarUrl)
            .placeholder(R.drawable.ch_shape_avatar_placeholder)
            .into(this)
    }
}
