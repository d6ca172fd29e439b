/*
 * Checks that HomeScreenLoadingView's brand cover follows ChannelStore while the view is attached.
 * It shows, on the channel's cover colour, when the channel has a cover URL, hides when it has
 * none, and stops updating once detached.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenLoadingViewTest {
    /**
     * Resets the shared ChannelStore so one test's channel does not reach the next.
     */
    @After
    fun tearDown() = ChannelStore.get().reset()

    @Test
    fun brandCoverShowsWhileTheChannelHasACoverUrlAndTheViewIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HomeScreenLoadingView(activity).also { activity.setContentView(it) }
        val cover = view.binding.chViewHomeScreenLoadingBrandCoverImage
        // Publishes a new channel. "#123456" carries no alpha, so the expected background is the
        // opaque 0xFF123456.
        val setCover = { url: String? -> ChannelStore.get().channelState.set(Channel().apply { coverImageUrl = url; coverImageColor = "#123456" }) }
        assertEquals(View.GONE, cover.visibility)
        setCover("file:///cover.png")
        assertEquals(View.VISIBLE to 0xFF123456.toInt(), cover.visibility to (cover.background as ColorDrawable).color)
        setCover(null)
        assertEquals(View.GONE, cover.visibility)

        (view.parent as ViewGroup).removeView(view)
        // After detaching, a cover URL no longer makes the image visible.
        setCover("file:///cover.png")
        assertEquals(View.GONE, cover.visibility)
    }
}
