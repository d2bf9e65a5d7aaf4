/*
 * Shows a bottom sheet with two lists of service items, one active and one non-active, each loaded
 * from preferences under its own tag. Both adapters report changes back through onUpdate, which
 * hands the item to the active adapter for ADD and the non-active adapter for REMOVE. It then
 * re-evaluates which section headers are visible. Pressing the ready button writes both lists back
 * under the same tags and dismisses the sheet, and every dismissal calls the optional callback.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.activity.player.fragment.track.service.AdapterService
import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.service.getByValue
import com.evroren.recradio.activity.player.fragment.track.service.OnUpdateRecyclerAdapter
import com.evroren.recradio.activity.player.fragment.track.service.OnUpdateRecyclerView
import com.evroren.recradio.activity.player.fragment.track.service.ServiceStatus
import com.evroren.recradio.databinding.DialogTrackServiceSheetBinding
import com.evroren.recradio.util.PrefsHelper
import com.evroren.recradio2.R

class ServiceBottomSheet(
    private val onUpdateRecyclerAdapter: OnUpdateRecyclerAdapter? = null
) : BottomSheetDialogFragment(), OnUpdateRecyclerView {

    /**
     * Lazy because layoutInflater is only available once the fragment is attached; the first read
     * happens in onCreateView, and later calls return the same root.
     */
    private val binding: DialogTrackServiceSheetBinding by lazy { createBinding() }
    fun createBinding(): DialogTrackServiceSheetBinding = DialogTrackServiceSheetBinding.inflate(layoutInflater)

    /**
     * Created on first use in onViewCreated, when context is available for reading preferences.
     */
    private val recyclerActiveAdapter: AdapterService by lazy { createRecyclerActiveAdapter() }
    fun createRecyclerActiveAdapter(): AdapterService = getAdapter("SERVICE_ACTIVE")

    private val recyclerNonActiveAdapter: AdapterService by lazy { createRecyclerNonActiveAdapter() }
    fun createRecyclerNonActiveAdapter(): AdapterService = getAdapter("SERVICE_NON_ACTIVE")

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    private fun getAdapter(tag: String): AdapterService {
        // Any tag other than "SERVICE_ACTIVE" falls through to the non-active list.
        return if (tag == "SERVICE_ACTIVE")
            loadAdapter("SERVICE_ACTIVE")
        else
            loadAdapter("SERVICE_NON_ACTIVE")
    }

    /**
     * Passing this as the listener routes the adapter's change events into onUpdate below.
     */
    private fun loadAdapter(tag: String): AdapterService = AdapterService(
        layoutInflater,
        PrefsHelper.loadServiceItems(context, tag).getByValue(),
        this,
        tag
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerActive.adapter = recyclerActiveAdapter
        binding.recyclerNonActive.adapter = recyclerNonActiveAdapter
        // Runs once at setup so an empty list starts with its header hidden.
        binding.recyclerActive.updateRecyclerView(binding.topRecycler)
        binding.recyclerNonActive.updateRecyclerView(binding.bottomRecycler)
        binding.tReady.setOnClickListener { onSaveClick(it) }
    }

    fun onSaveClick(view: View) {
        // Saves under the same tags used for loading, so the next open shows the edited lists.
        PrefsHelper.saveServiceItems(context, recyclerActiveAdapter.items, "SERVICE_ACTIVE")
        PrefsHelper.saveServiceItems(context, recyclerNonActiveAdapter.items, "SERVICE_NON_ACTIVE")
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including swipe or back, so the caller is notified even when
        // nothing was saved. A sheet the system recreated has no caller to tell.
        onUpdateRecyclerAdapter?.onUpdate()
    }

    // Hides the section only when its adapter is known to be empty.
    private fun RecyclerView.updateRecyclerView(view: View) {
        val items = adapter?.itemCount
        if (items == null || items != 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onUpdate(behavior: ServiceStatus, item: ItemServiceEntity) {
        when (behavior) {
            ServiceStatus.ADD -> recyclerActiveAdapter.update(item)
            ServiceStatus.REMOVE -> recyclerNonActiveAdapter.update(item)
        }
        // Both headers are rechecked after every event, whichever adapter received the item.
        binding.recyclerActive.updateRecyclerView(binding.topRecycler)
        binding.recyclerNonActive.updateRecyclerView(binding.bottomRecycler)
    }
}
