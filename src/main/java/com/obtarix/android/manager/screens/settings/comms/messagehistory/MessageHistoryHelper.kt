/*
 * Wraps each message-history model as a MESSAGE_ITEM card for MessageHistoryAdapter.addItems,
 * keeping the input order; an empty list gives an empty card list.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import com.obtarix.android.manager.models.comms.MessageHistoryModel

object MessageHistoryHelper {
    fun getMessageHistoryCards(communications: List<MessageHistoryModel>) : List<MessageHistoryCardVO> {
        val messageHistoryCards = mutableListOf<MessageHistoryCardVO>()

        communications.forEach {
            messageHistoryCards.add(MessageHistoryCardVO(
                ItemType.MESSAGE_ITEM,
                it))
        }
        return messageHistoryCards
    }
}
