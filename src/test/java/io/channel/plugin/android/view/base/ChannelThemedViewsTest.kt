/*
 * Checks that the Ch views and widgets resolve colour and drawable references through
 * AppearanceStore rather than the device's night mode. The checks cover XML backgrounds, the
 * ColorSpec background setter, progress tints, the tab indicator, toggle text and track tints, and
 * the time picker. Expected colours are fixed ARGB values copied from the day and night colour
 * files. AppearanceStore is a singleton, so tearDown puts it back to LIGHT after each test.
 */
package io.channel.plugin.android.view.base

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import com.google.android.material.tabs.TabLayout
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ChannelThemedViewsTest {
    /**
     * A MaterialComponents theme is needed because Material widgets such as TabLayout refuse to
     * inflate without one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    // values/colors.xml and values-night/colors.xml
    private val dayDark = 0xFF5E5E66.toInt()
    private val nightDark = 0xFFB4B4BC.toInt()
    private val nightDarkest = 0xFFF2F2F5.toInt()

    @After
    fun tearDown() {
        AppearanceStore.get().appearance.set(Appearance.LIGHT)
    }

    /**
     * Turns attribute-id to reference-string pairs into an attribute set; with no pairs it yields
     * an empty set.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) = Robolectric.buildAttributeSet()
        .apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Only valid where the background is a plain ColorDrawable; any other drawable fails the cast.
     */
    private fun View.backgroundColor() = (background as ColorDrawable).color

    // The solid colour of the tooltip_frame_dark shape that the drawable cases use
    private fun shapeColour() = ContextCompat.getColor(context, R.color.tooltip_background_dark)

    @Test
    fun xmlBackgroundIsThemedAndCodeBuiltViewKeepsPlatformOne() {
        // DARK appearance with a non-night device, so nightDark can only come from the appearance.
        AppearanceStore.get().appearance.set(Appearance.DARK)
        val colour = attrs(android.R.attr.background to "@color/ch_txt_black_dark")
        val shape = attrs(android.R.attr.background to "@drawable/tooltip_frame_dark")
        // Each constructor takes (context, attrs, defStyle), here with defStyle 0.
        listOf(::ChView, ::ChLinearLayout, ::ChRelativeLayout, ::ChFrameLayout).forEach { make ->
            assertEquals(nightDark, make(context, colour, 0).backgroundColor())
            // A shape reference stays a GradientDrawable instead of being flattened to a colour.
            assertEquals(shapeColour(), (make(context, shape, 0).background as GradientDrawable).color!!.defaultColor)
        }
        // Built in code without attributes, the view keeps the platform's null background.
        assertNull(ChView(context).background)
    }

    @Test
    fun setBackgroundColorResolvesSemanticAndKeepsArgb() {
        val semantic = ColorSpec.Semantic(R.color.ch_txt_black_dark)
        val view = ChView(context).apply { setBackgroundColor(semantic) }
        val linear = ChLinearLayout(context).apply { setBackgroundColor(semantic) }
        val relative = ChRelativeLayout(context).apply { setBackgroundColor(semantic) }
        // Appearance is LIGHT here, so the semantic colour resolves to its day value on all three
        // views.
        listOf(view, linear, relative).forEach { assertEquals(dayDark, it.backgroundColor()) }

        view.setBackgroundColor(ColorSpec.Argb(Color.RED))
        assertEquals(Color.RED, view.backgroundColor())
    }

    @Test
    @Config(qualifiers = "night")
    fun appearanceNotDeviceModePicksDayOrNightValueAndSurvivesReset() {
        // A plain context lookup already gives the night value, which shows the qualifier took
        // effect.
        assertEquals(nightDark, context.getColor(R.color.ch_txt_black_dark))
        val view = ChView(context)
        view.setBackgroundColor(ColorSpec.Semantic(R.color.ch_txt_black_dark))
        // The view ignores the device's night mode and uses the LIGHT appearance.
        assertEquals(dayDark, view.backgroundColor())

        AppearanceStore.get().appearance.set(Appearance.DARK)
        // After reset, the next lookup below gives the night value on this night-mode device.
        AppearanceStore.get().reset()
        view.setBackgroundColor(ColorSpec.Semantic(R.color.ch_txt_black_dark))
        assertEquals(nightDark, view.backgroundColor())
    }

    @Test
    fun widgetsTakeThemedValuesFromResources() {
        AppearanceStore.get().appearance.set(Appearance.DARK)
        val progress = ChProgressBar(context, attrs(
            android.R.attr.progressDrawable to "@drawable/tooltip_frame_dark",
            android.R.attr.progressTint to "@color/ch_txt_black_dark",
            android.R.attr.progressBackgroundTint to "@color/ch_txt_black_darkest"
        ))
        assertEquals(shapeColour(), (progress.progressDrawable as GradientDrawable).color!!.defaultColor)
        assertEquals(nightDark, progress.progressTintList!!.defaultColor)
        assertEquals(nightDarkest, progress.progressBackgroundTintList!!.defaultColor)
        // Inflated without a style, the bar still takes the platform's default one and shows.
        assertNotNull(ChProgressBar(context, attrs()).indeterminateDrawable)

        val tabs = ChTabLayout(context, attrs(R.attr.tabIndicatorColor to "@color/ch_txt_black_dark"))
        // TabLayout has no getter for the indicator colour; its indicator strip's paint holds it.
        val strip = TabLayout::class.java.getDeclaredField("slidingTabIndicator").also { it.isAccessible = true }.get(tabs)
        // Reads private Material fields by name, so renaming them in the library makes this throw
        // NoSuchFieldException.
        val paint = strip.javaClass.getDeclaredField("selectedIndicatorPaint").also { it.isAccessible = true }.get(strip)
        assertEquals(nightDark, (paint as Paint).color)

        val toggle = ChToggleView(context, attrs(
            android.R.attr.textColor to "@color/ch_txt_black_dark",
            androidx.appcompat.R.attr.trackTint to "@color/ch_txt_black_darkest"
        ))
        assertEquals(nightDark, toggle.textColors.defaultColor)
        assertEquals(nightDarkest, toggle.trackTintList!!.defaultColor)

        // The toggle_mode id is looked up by name in the android package at runtime.
        val toggleMode = context.resources.getIdentifier("toggle_mode", "id", "android")
        val picker = ChTimePicker(context, attrs())
        // Built with an empty attribute set, the picker leaves that view INVISIBLE.
        assertEquals(View.INVISIBLE, picker.findViewById<View>(toggleMode)!!.visibility)
    }
}
