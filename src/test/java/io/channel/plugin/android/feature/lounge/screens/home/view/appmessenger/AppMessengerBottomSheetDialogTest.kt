/*
 * Tests AppMessengerBottomSheetDialog. The dialog holds one IntegrationAppButton per item and
 * passes a tapped item to the listener. Its close button cancels and dismisses it, and with no
 * listener and no items it stays empty.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppMessengerBottomSheetDialogTest {
    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(Activity::class.java).setup().get(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Finds the integration view in the dialog's layout; the !! fails the test if the layout lacks
     * it.
     */
    private val AppMessengerBottomSheetDialog.integrations: LoungeIntegrationView
        get() = findViewById(R.id.chViewDialogAppMessengerIntegration)!!

    @Test
    fun showsOneButtonPerItemHandsTapsToTheListenerAndCancelsOnClose() {
        val clicked = mutableListOf<Contact>()
        // The second item has no icon URL, and it is the one tapped below.
        val items = listOf(AppMessenger("Line", "https://example.com/line.png"), AppMessenger("Kik", null))
        var cancelled = false
        val dialog = AppMessengerBottomSheetDialog(context, OnIntegrationClickListener { clicked.add(it) }, items)
        dialog.setOnCancelListener { cancelled = true }
        dialog.show()

        assertEquals(2, dialog.integrations.childCount)
        dialog.integrations.getChildAt(1).let { (it as IntegrationAppButton).binding.root.performClick() }
        assertEquals(listOf(items[1]), clicked)

        dialog.findViewById<Button>(R.id.chButtonDialogAppMessenger)!!.performClick()
        // Runs pending main-thread work so a posted cancel or dismiss has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled)
        assertFalse(dialog.isShowing)

        // A dialog built with a null listener and null items is never shown; its view just has no
        // buttons.
        assertEquals(0, AppMessengerBottomSheetDialog(context, null, null).integrations.childCount)
    }
}
