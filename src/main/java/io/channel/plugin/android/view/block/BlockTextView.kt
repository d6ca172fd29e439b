package io.channel.plugin.android.view.block

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.model.color.ColorSpec
import themed.ChannelThemedViewDelegate

/**
 * Shows a message's blocks one per line.
 */
class BlockTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var blocks: List<Block> = emptyList()

    /** A negative value keeps every new line. */
    private var maxNewLines: Int = -1

    fun setBlocks(blocks: List<Block>) {
        this.blocks = blocks
        render()
    }

    /**
     * New lines beyond the limit become spaces, so a preview keeps its text in fewer lines
     * instead of dropping it.
     */
    fun setMaxNewLines(maxNewLines: Int) {
        this.maxNewLines = maxNewLines
        render()
    }

    fun setTextColor(colorSpec: ColorSpec) {
        setTextColor(ChannelThemedViewDelegate.getThemedColor(this, this, colorSpec))
    }

    private fun render() {
        var newLines = 0
        text = blocks.joinToString("\n") { it.value.orEmpty() }
            .map { char ->
                if (char == '\n' && maxNewLines >= 0 && newLines++ >= maxNewLines) ' ' else char
            }
            .joinToString("")
    }
}
