package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem

internal fun bindChannel(callback: (Channel?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { callback(it) }

/**
 * The welcome message reads as a chat from the channel itself, so the item carries the channel's
 * name; null while there is no channel or it has no welcome message.
 */
internal fun bindWelcomeMessage(callback: (BaseMessageContentItem?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        callback(
            channel?.welcomeMessage?.let { message ->
                BaseMessageContentItem(name = channel.name, plainText = message)
            }
        )
    }

/**
 * Calls back with, in order: whether the channel is always open, whether it shows its expected
 * response delay, that delay ("instant", "minutes" or "hours"), its away option, whether it is
 * working now, whether it is outside its weekly working hours (away mode) and its operators'
 * names. A missing channel reads as one outside its working hours.
 */
internal fun bindOperationState(
    callback: (Boolean, Boolean, String?, AwayOption, Boolean, Boolean, List<String>) -> Unit
): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        val awayOption = channel?.awayOption ?: AwayOption.ACTIVE
        val alwaysOpen = channel?.isAlwaysOpen == true
        // Outside its hours a channel is in away mode whatever option the managers set.
        val outsideWorkingHours = !alwaysOpen && channel?.isWorking != true

        callback(
            alwaysOpen,
            channel?.isShowResponseDelay == true,
            channel?.expectedResponseDelay,
            awayOption,
            awayOption == AwayOption.ACTIVE && !outsideWorkingHours,
            outsideWorkingHours,
            channel?.operatorNames.orEmpty()
        )
    }
