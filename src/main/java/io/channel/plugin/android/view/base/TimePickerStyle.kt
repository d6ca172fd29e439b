package io.channel.plugin.android.view.base

import android.content.Context
import androidx.annotation.StyleRes
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

/**
 * The overlay ChTimePicker wraps its context in. It follows AppearanceStore rather than the
 * caller's theme, so the clock's texts and dial match the themed colours around it. The context is
 * part of the signature the picker calls; the overlay does not depend on it.
 */
@StyleRes
internal fun getTimePickerStyle(@Suppress("UNUSED_PARAMETER") context: Context): Int =
    if (AppearanceStore.getCurrentAppearance() == Appearance.DARK) {
        android.R.style.ThemeOverlay_Material_Dark
    } else {
        android.R.style.ThemeOverlay_Material_Light
    }
