/*
 * Robolectric tests of ChToggleView. The ch_toggle_textKey text is shown in the SettingsStore
 * language and follows language changes only while the toggle is attached. The value listener
 * tells programmatic changes from user actions, and the plain checked-change listener still fires.
 */
package com.dordavel.channel.plugin.android.view.toggle

import android.app.Activity
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChToggleViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)
    /**
     * The container is the activity's content view, so adding a toggle to it attaches the toggle
     * to a window.
     */
    private val container = FrameLayout(context).also { activity.setContentView(it) }

    @After
    fun tearDown() {
        // SettingsStore is shared, so a language set in one test would otherwise carry into the
        // next.
        SettingsStore.get().reset()
    }

    @Test
    fun textKeyIsShownInTheCurrentLanguageWhileAttached() {
        val key = "ch.popup.question"
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ch_toggle_textKey, key).build()
        val toggle = ChToggleView(context, attrs)
        val english = ResUtils.getString(context, Language.ENGLISH, key)
        val korean = ResUtils.getString(context, Language.KOREAN, key)
        // If both languages gave the same string, the switch checks below would pass without
        // proving anything.
        assertNotEquals(english, korean)

        container.addView(toggle)
        assertEquals(english, toggle.text.toString())
        SettingsStore.get().language.set(Language.KOREAN)
        assertEquals(korean, toggle.text.toString())

        container.removeView(toggle)
        // The toggle is detached now, so this change must not reach it and it keeps the Korean
        // text.
        SettingsStore.get().language.set(Language.ENGLISH)
        assertEquals(korean, toggle.text.toString())

        // A toggle with no key clears any text set before it is attached.
        val noKey = ChToggleView(context).apply { text = "old" }
        container.addView(noKey)
        assertEquals("", noKey.text.toString())
    }

    @Test
    fun valueListenerTellsProgrammaticChangesFromUserActions() {
        val toggle = ChToggleView(context).also { container.addView(it) }
        val userActions = mutableListOf<Boolean>()
        toggle.setOnCheckedValueChangedListener { _, _, isInUserAction -> userActions.add(isInUserAction) }

        // setChecked(true, false) counts as programmatic. The click (true to false) and the
        // isChecked setter (false to true) count as user actions, giving false, true, true.
        toggle.setChecked(true, false)
        toggle.performClick()
        toggle.isChecked = true
        assertEquals(listOf(false, true, true), userActions)

        var plainCalls = 0
        toggle.setOnCheckedChangeListener { _, _ -> plainCalls++ }
        toggle.performClick()
        assertEquals(1, plainCalls)
    }
}
