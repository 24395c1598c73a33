/*
 * Pairs a row's ItemType with its payload, either a message model or a Bundle.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

data class MessageHistoryCardVO(val type: ItemType,
								val data: Any)
