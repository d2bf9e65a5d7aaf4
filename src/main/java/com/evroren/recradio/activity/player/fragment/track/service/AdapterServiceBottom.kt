/*
 * Shows each active service as a row. A tap on the row's menu view builds a search query from the
 * track and hands it, with the service's search address, to IntentHelper. The static handleClick
 * is the way into the private openService.
 */
package com.evroren.recradio.activity.player.fragment.track.service

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.click.ActionClickListener
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.databinding.ItemServiceBottomBinding
import com.evroren.recradio.util.IntentHelper

/**
 * The shown music services in a track menu; a tap searches the track ("title subtitle") in that
 * service.
 */
class AdapterServiceBottom(
    private val layoutInflater: LayoutInflater,
    val items: ArrayList<ItemServiceEntity>,
    private val track: BaseTrackPlaylistUnit,
    private val activity: Activity,
) : RecyclerView.Adapter<AdapterServiceBottom.ViewHolder>() {

    class ViewHolder(val binding: ItemServiceBottomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemServiceBottomBinding.inflate(layoutInflater, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.name.setText(item.nameRes())
        holder.binding.img.setImageResource(item.iconRes())
        // A new listener is set at each bind, so a recycled row always acts on the item now bound
        // to it.
        holder.binding.menu.setOnClickListener(ActionClickListener(0, this, item))
    }

    private fun openService(item: ItemServiceEntity) {
        // listOfNotNull drops a missing part. Title "Song" with a null subtitle gives "Song", not
        // "Song null"; both present give "Song Band".
        val query = listOfNotNull(track.title, track.subtitle).joinToString(" ")
        // Uri.encode escapes the space and any reserved characters, so "Song Band" reaches the
        // service as Song%20Band.
        IntentHelper.openService(activity, item.searchSite(), Uri.encode(query))
    }

    companion object {
        @JvmStatic
        fun handleClick(adapter: AdapterServiceBottom, item: ItemServiceEntity, view: View) {
            // Static, so a listener holding the adapter and item can reach the private
            // openService.
            adapter.openService(item)
        }
    }
}
