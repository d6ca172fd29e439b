/*
 * Tests IntegrationAppButton. An AppMessenger shows its title with the messenger image view and
 * hides the other one, while any other Contact does the reverse. A tap on the root hands the item
 * to the listener, and detaching clears the Glide request on the messenger icon.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegrationAppButtonTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)

    /** A contact that is not an app messenger. */
    private class Phone : Contact {
        override fun getTitle() = "Call us"
        // A platform drawable, so this icon needs no loading.
        override fun setIcon(view: ImageView) = view.setImageResource(android.R.drawable.sym_action_call)
        // Does nothing; the test only checks how this kind of contact is displayed.
        override fun doAction(listener: OnIntegrationClickListener?) {}
    }

    @Test
    fun showsTheTitleAndTheIconViewOfItsKindAndHandsTapsToTheListener() {
        val clicked = mutableListOf<Contact>()
        val line = AppMessenger("Line", "https://example.com/line.png")
        val button = IntegrationAppButton(context).apply {
            item = line
            listener = OnIntegrationClickListener { clicked.add(it) }
        }
        button.binding.run {
            assertEquals("Line", chTextIntegrationAppName.text.toString())
            assertEquals(View.VISIBLE, chImageIntegrationMessengerApp.visibility)
            assertEquals(View.GONE, chImageIntegrationAnotherApp.visibility)
            root.performClick()
        }
        assertEquals(listOf(line), clicked)

        // No listener is set here; only the views are checked.
        IntegrationAppButton(context).apply { item = Phone() }.binding.run {
            assertEquals("Call us", chTextIntegrationAppName.text.toString())
            assertEquals(View.GONE, chImageIntegrationMessengerApp.visibility)
            assertEquals(View.VISIBLE, chImageIntegrationAnotherApp.visibility)
        }
    }

    @Test
    fun detachingClearsTheImageRequest() {
        // The container is the activity's content view, so adding the button attaches it to a
        // window.
        val container = FrameLayout(context).also { activity.setContentView(it) }
        val button = IntegrationAppButton(context).apply { item = AppMessenger("Line", "https://example.com/line.png") }
        // Glide keeps a view's request on the view itself, so a new target over the same ImageView
        // sees the request the button started.
        val icon = DrawableImageViewTarget(button.binding.chImageIntegrationMessengerApp)
        container.addView(button)
        // Once the button is attached with an item, the messenger icon has a request.
        assertNotNull(icon.request)

        container.removeView(button)
        // Removing the button from the window clears that request.
        assertNull(icon.request)
    }
}
