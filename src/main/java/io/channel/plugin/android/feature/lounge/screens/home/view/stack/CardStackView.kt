/*
 * Lays out a list of content views as a stack of cards that moves between a collapsed pile and an
 * expanded column. setViews wraps each view in a card inside a frame and creates one layout record
 * per view. expand and collapse drive one progress value from 0 to 1, either directly or through a
 * ValueAnimator. Each progress change adjusts card shadows and requests a new layout. onMeasure
 * turns that progress into per-child positions in layoutInfoItems, which onLayout then applies, so
 * measuring has to happen before layout.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.extension.children
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChFrameLayout

internal class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Fraction between collapsed (0) and expanded (1); onMeasure uses it to interpolate every card
     * after the first.
     */
    private var expandProgress: Float = 0f
    /**
     * Holds the last started animator so that expand or collapse can cancel it before starting a
     * new one.
     */
    private var animator: ValueAnimator? = null
    /**
     * One record per child, in the same order as the children; onMeasure writes them and onLayout
     * reads them. setViews replaces the whole array.
     */
    private var layoutInfoItems = arrayOf<CardStackViewLayoutInfo>()
    /**
     * Zero-size fallback for a child without a record, which onLayout then places as an empty box
     * at the origin.
     */
    private val defaultLayoutInfo = CardStackViewLayoutInfo(0, 0, 0, 0)
    private val cardElevation: Int
    private val cardRadius: Int
    private val collapsedHorizontalMargin: Int
    private val collapsedTopMargin: Int
    private val expandedMargin: Int
    private val animationDuration: Long

    /**
     * This is the target state, set before any animation starts, so it can already be true while
     * the cards are still moving.
     */
    var expanded = false
        private set

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardStackView,
            0,
            0,
        )

        try {
            cardElevation = typedArray.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardElevation, 0)
            cardRadius = typedArray.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardRadius, 0)
            collapsedHorizontalMargin = typedArray.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedHorizontalMargin, 0)
            collapsedTopMargin = typedArray.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedTopMargin, 0)
            expandedMargin = typedArray.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_expandedMargin, 0)
            // Falls back to 250 ms when the attribute is absent.
            animationDuration = typedArray.getInt(R.styleable.CardStackView_ch_csv_animationDuration, 250).toLong()
        } finally {
            // The array is recycled even if one of the lookups throws.
            typedArray.recycle()
        }

        // Without this flag, getChildDrawingOrder below is not consulted.
        isChildrenDrawingOrderEnabled = true
    }

    private fun animate(
        from: Float,
        to: Float,
    ) {
        ValueAnimator.ofFloat(from, to)
            .setDuration(animationDuration)
            .apply {
                addUpdateListener {
                    // Every animation frame goes through updateProgress, so each frame triggers a
                    // new measure and layout.
                    updateProgress(it.animatedValue as Float)
                }
            }
            .also { animator ->
                animator.start()
                this.animator = animator
            }
    }

    private fun createCardView(contentView: View): View {
        val cardView = ChCardView(context)
            .apply {
                clipChildren = false
                clipToPadding = false
                radius = cardRadius.toFloat()
                setCardBackgroundColor(ColorSpec.TRANSPARENT)
                addView(
                    contentView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.BOTTOM
                    },
                )
            }

        // The card is wrapped in a frame so that its shadow is not clipped
        return ChFrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
            addView(cardView)
        }
    }

    private fun updateProgress(progress: Float) {
        expandProgress = progress

        // A single card is not a stack, so its shadow is removed entirely.
        val elevationWeight = ifTrue(childCount > 1, 1f, 0f)

        children
            .forEach {
                // Only children built by createCardView, a frame holding a ChCardView, get a
                // shadow; any other child is skipped.
                val cardView = (it as? ViewGroup)?.getChildAt(0) as? ChCardView ?: return@forEach
                // The shadow fades as the stack opens: with an elevation of 8 px, progress 0.5
                // gives 4 px and progress 1 gives none.
                cardView.cardElevation = cardElevation * (1 - progress) * elevationWeight
            }

        requestLayout()
    }

    fun collapse(animate: Boolean) {
        // An animated request is ignored when the stack is already collapsed, but an immediate one
        // is applied even then, which forces the state.
        if (!expanded && animate) return

        expanded = false
        // Stops a running animation so two animators do not both write expandProgress; the new
        // animation starts from the fully expanded value.
        animator?.cancel()

        if (animate) {
            animate(1f, 0f)
        } else {
            updateProgress(0f)
        }
    }

    fun expand(animate: Boolean) {
        if (expanded && animate) return

        expanded = true
        animator?.cancel()

        if (animate) {
            animate(0f, 1f)
        } else {
            updateProgress(1f)
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        // Positions come only from the records computed in onMeasure.
        children.forEachIndexed { index, view ->
            val layoutInfo = layoutInfoItems.getOrElse(index) { defaultLayoutInfo }

            view.layout(
                layoutInfo.left,
                layoutInfo.top,
                layoutInfo.left + layoutInfo.width,
                layoutInfo.top + layoutInfo.height,
            )
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val firstChild = children.firstOrNull()

        if (firstChild == null) {
            setMeasuredDimension(maxWidth, 0)
            return
        }

        // The first card is measured at full width, and its height is the reference for the
        // collapsed pile.
        val firstChildExpandedHeight = firstChild.measureInMatchParent(maxWidth)

        layoutInfoItems.getOrNull(0)?.update(
            top = 0,
            left = 0,
            width = maxWidth,
            height = firstChildExpandedHeight,
        )

        // Each following card is interpolated between its collapsed position behind the first card
        // and its expanded position below the previous cards
        children
            .mapIndexed { index, view -> index to view }
            .drop(1)
            .forEach { (index, view) ->
                val fixedMargin = collapsedHorizontalMargin * 2 * index
                // When collapsed, each deeper card loses the margin on both sides once per index:
                // with a margin of 8 and index 2, fixedMargin is 32, so the width is maxWidth
                // minus 32 at progress 0 and full width at progress 1.
                val width = maxWidth - fixedMargin * (1 - expandProgress)

                // A card taller than the first is cut to the first card's height when collapsed
                // and grows to its own height as the stack expands; shorter cards keep their own
                // height.
                val measuredHeight = view.measureInMatchParent(maxWidth).let { height ->
                    if (firstChildExpandedHeight < height) {
                        (firstChildExpandedHeight + (height - firstChildExpandedHeight) * expandProgress).toInt()
                    } else {
                        height
                    }
                }

                // Shifts the card right by half of the width it lost, which keeps it centred.
                val left = collapsedHorizontalMargin * index * (1 - expandProgress)
                // Collapsed, the bottom edge sits collapsedTopMargin times index below the first
                // card's bottom, so each deeper card peeks out further: with a first height of
                // 100, a margin of 10, index 1 and a height of 80, top is 30 and bottom is 110.
                // Expanded, the card sits below the earlier records' heights plus the gaps; those
                // records were already updated in this same pass.
                val top = (
                    (firstChildExpandedHeight + collapsedTopMargin * index - measuredHeight)
                        * (1 - expandProgress)
                        + (layoutInfoItems.take(index).sumOf { it.height } + expandedMargin * index) * expandProgress
                    ).toInt()

                // The child is measured again with the interpolated width and height, so its size
                // matches the frame it will be laid out in.
                view.measureInMatchParent(width.toInt(), measuredHeight)

                layoutInfoItems.getOrNull(index)?.update(
                    top = top,
                    left = left.toInt(),
                    width = width.toInt(),
                    height = measuredHeight,
                )
            }

        // The view's height reaches the lowest bottom edge among all records, or 0 if there are
        // none.
        val height = layoutInfoItems
            .maxByOrNull { it.top + it.height }
            ?.let { it.top + it.height }
            ?: 0

        setMeasuredDimension(
            maxWidth,
            height,
        )
    }

    fun setViews(views: List<View>) {
        removeAllViews()

        // Fresh records, one per view, so their indices match the new children.
        layoutInfoItems = Array(views.size) { CardStackViewLayoutInfo(0, 0, 0, 0) }

        views
            .map { view -> createCardView(view) }
            .onEach { addView(it) }

        // Reapplies the current progress so the new cards get matching shadows and a layout pass.
        updateProgress(expandProgress)
    }

    // Draws children in reverse order so that the first card stays on top
    override fun getChildDrawingOrder(
        childCount: Int,
        drawingPosition: Int,
    ): Int {
        // Drawing position 0 gets the last child, so the first child is drawn last and ends up on
        // top.
        return childCount - drawingPosition - 1
    }
}
