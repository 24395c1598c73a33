/*
 * Feeds a RecyclerView with message-history rows and an optional trailing loading row, both kept
 * as MessageHistoryCardVO in a single list. getItemViewType returns the card's ItemType ordinal,
 * and onCreateViewHolder maps MESSAGE_ITEM back to a message holder and every other value to the
 * loader holder. Callers append pages with addItems and bracket loading with addLoader and
 * removeLoader. They must also set itemListener before a message row can be clicked.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.comms.MessageHistoryModel

import javax.inject.Inject

class MessageHistoryAdapter : RecyclerView.Adapter<MessageHistoryAdapter.MessageHistoryViewHolder>() {
	companion object {
		private val ModeMapping = hashMapOf(
				"EMAIL" to "Email",
				"SMS" to "Txt"
		)
	}

	init {
		JavaUtils.inject(this);
	}

	private val messageHistory = mutableListOf<MessageHistoryCardVO>()

	@set:Inject
	lateinit var jodaTimeUtils: JodaTimeUtils
	/**
	 * This listener is not injected, so the owner must assign it; otherwise a row click throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var itemListener: ItemListener

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHistoryViewHolder {
		return when(viewType) {
			ItemType.MESSAGE_ITEM.ordinal -> MessageItemViewHolder(
					LayoutInflater.from(parent.context).inflate(R.layout.message_history_item, parent, false))
			else -> ItemViewHolder(
					LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
		}
	}

	override fun onBindViewHolder(holder: MessageHistoryViewHolder, position: Int) {
		holder.bind(messageHistory[position], position)
	}

	override fun getItemCount() = messageHistory.size

	override fun getItemViewType(position: Int) = messageHistory[position].type.ordinal

	fun addItems(items: List<MessageHistoryCardVO>) {
		messageHistory.addAll(items)
		notifyDataSetChanged()
	}

	fun clearItems() {
		messageHistory.clear()
		notifyDataSetChanged()
	}

	fun addLoader() {
		messageHistory.add(
				MessageHistoryCardVO(
						type = ItemType.LOADER,
						data = Bundle()))
		// The loader always goes at the end, which is where removeLoader expects to find it.
		notifyItemInserted(messageHistory.size - 1)
	}

	fun removeLoader() {
		// This assumes the last card is the loader added by addLoader; whatever sits last is
		// removed, whatever its type.
		val loaderPosition = messageHistory.size - 1
		messageHistory.removeAt(loaderPosition)
		notifyItemRemoved(loaderPosition)
	}

	inner class MessageItemViewHolder : MessageHistoryViewHolder, View.OnClickListener {
		/**
		 * bind sets this and onClick reads it, so after a holder is recycled a click reports the
		 * model it was last bound to.
		 */
		private lateinit var messageHistoryModel: MessageHistoryModel
		constructor(itemView: View) : super(itemView) {
			itemView.setOnClickListener(this@MessageItemViewHolder)
		}

		override fun onClick(v: View?) {
			itemListener.onItemClick(messageHistoryModel)
		}

		override fun bind(messageHistoryCardVO: MessageHistoryCardVO, position: Int) {
			// The cast relies on MESSAGE_ITEM cards carrying a MessageHistoryModel, which is how
			// MessageHistoryHelper builds them.
			messageHistoryModel = messageHistoryCardVO.data as MessageHistoryModel
			val name = itemView.findViewById<TextView>(R.id.name)
			name.text = messageHistoryModel.name

			val sentTimeStamp = itemView.findViewById<TextView>(R.id.sentTime)
			val sentTime = jodaTimeUtils.string2LocalDateTime(messageHistoryModel.senttime)
			sentTimeStamp.text = itemView.context.getString(R.string.appointment_sent_date,
					TimeUtils.formatterMonthShort.print(sentTime),
					sentTime.dayOfMonth,
					sentTime.year)

			val type = itemView.findViewById<TextView>(R.id.appointmentType)
			// Here SMS is labelled "Txt", while the details screen uses "Phone"; an unmapped mode
			// passes null into the format.
			type.text = itemView.context.getString(R.string.appointment_type,
					ModeMapping[messageHistoryModel.mode],
					messageHistoryModel.type)
		}
	}

	inner class ItemViewHolder : MessageHistoryViewHolder {
		constructor(itemView: View) : super(itemView)

		override fun bind(messageHistoryCardVO: MessageHistoryCardVO, position: Int) {
			// The loader row has no data to bind
		}
	}

	/**
	 * Both row kinds extend this holder so onBindViewHolder can call bind without checking the
	 * view type.
	 */
	abstract class MessageHistoryViewHolder(
			itemView: View) : RecyclerView.ViewHolder(itemView) {
		abstract fun bind(messageHistoryCardVO: MessageHistoryCardVO, position: Int)
	}
}
