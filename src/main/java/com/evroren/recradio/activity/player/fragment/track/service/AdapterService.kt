package com.evroren.recradio.activity.player.fragment.track.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.click.PlayerServiceClickListener
import com.evroren.recradio.databinding.ItemServiceBinding
import com.evroren.recradio.util.PrefsHelper
import com.evroren.recradio2.R

/**
 * One list of the services setup sheet, the shown (tag SERVICE_ACTIVE) or the hidden services. A
 * tap on a row or its mark takes the service out of this list and hands it to the sheet, which
 * adds it to the other list; items is what the sheet saves.
 */
class AdapterService(
    private val layoutInflater: LayoutInflater,
    val items: ArrayList<ItemServiceEntity>,
    private val onUpdateRecyclerView: OnUpdateRecyclerView,
    private val tag: String,
) : RecyclerView.Adapter<AdapterService.ViewHolder>() {

    class ViewHolder(val binding: ItemServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemServiceBinding.inflate(layoutInflater, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.name.setText(item.nameRes())
        holder.binding.img.setImageResource(item.iconRes())
        // A shown service offers to hide it, a hidden one to show it.
        holder.binding.status.setImageResource(
            if (tag == PrefsHelper.SERVICE_ACTIVE) R.drawable.ic_service_remove else R.drawable.ic_service_add)
        holder.binding.status.setOnClickListener(PlayerServiceClickListener(this, item, 0))
        holder.binding.clickView.setOnClickListener(PlayerServiceClickListener(this, item, 1))
        holder.binding.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * Takes in a service that left the other list; it goes to the end of this one.
     */
    fun update(item: ItemServiceEntity) {
        if (items.contains(item)) return
        items.add(item)
        notifyItemInserted(items.size - 1)
        if (items.size > 1) notifyItemChanged(items.size - 2)
    }

    private fun moveToOtherList(item: ItemServiceEntity) {
        val position = items.indexOf(item)
        if (position == -1) return
        items.removeAt(position)
        notifyItemRemoved(position)
        if (position > 0 && position == items.size) notifyItemChanged(position - 1)
        onUpdateRecyclerView.onUpdate(
            if (tag == PrefsHelper.SERVICE_ACTIVE) ServiceStatus.REMOVE else ServiceStatus.ADD, item)
    }

    companion object {
        /** The add or remove mark. */
        @JvmStatic
        fun handleFirstClick(adapter: AdapterService, item: ItemServiceEntity, view: View) {
            adapter.moveToOtherList(item)
        }

        /** The row itself. */
        @JvmStatic
        fun handleSecondClick(adapter: AdapterService, item: ItemServiceEntity, view: View) {
            adapter.moveToOtherList(item)
        }
    }
}
