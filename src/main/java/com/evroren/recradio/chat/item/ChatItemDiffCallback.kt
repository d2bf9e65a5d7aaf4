/*
 * Tells DiffUtil how to match rows between two chat item lists. Rows match only when their types
 * agree, and then by date, server id or client_id depending on the type. Content is compared by
 * id.
 */
package com.evroren.recradio.chat.item

import androidx.recyclerview.widget.DiffUtil
import com.evroren.recradio.chat.item.ChatItem.Type.DATE
import com.evroren.recradio.chat.item.ChatItem.Type.INCOME
import com.evroren.recradio.chat.item.ChatItem.Type.OUT_AUDIO
import com.evroren.recradio.chat.item.ChatItem.Type.OUT_TEXT

class ChatItemDiffCallback(
    private val oldItems: List<ChatItem>,
    private val newItems: List<ChatItem>
) : DiffUtil.Callback() {


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // DiffUtil calls this only for pairs that areItemsTheSame matched, so both have the same
        // type. For outgoing rows a changed id, such as 0 becoming a stored id, marks the row
        // changed, while DATE and INCOME rows are never reported as changed.
        return if (oldItem.type == ChatItem.Type.OUT_TEXT || oldItem.type == ChatItem.Type.OUT_AUDIO) {
            oldItem.getId() == newItem.getId()
        } else true
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem.type != newItem.type) return false

        return when (oldItem.type) {
            DATE -> {
                oldItem.date == newItem.date
            }
            INCOME -> {
                oldItem.getId() == newItem.getId()
            }
            // Outgoing rows match by client_id because their id may still be 0.
            OUT_TEXT -> {
                oldItem.getClientId() == newItem.getClientId()
            }
            OUT_AUDIO -> {
                oldItem.getClientId() == newItem.getClientId()
            }
        }
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size
}
