/*
 * Shows a bottom sheet that hosts a ClockFragment for one playlist unit. newInstance wraps the
 * unit with Parceler into the fragment arguments, and onViewCreated unwraps it and puts a
 * ClockFragment built from it into the sheet's content container through the child fragment
 * manager. The sheet should therefore be created through newInstance, because the only place it
 * gets its unit is the arguments.
 */
package com.evroren.recradio.activity.player.clock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.activity.player.clock.fragment.ClockFragment
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio2.R

import org.parceler.Parcels

class ClockSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ClockSheetDialog"
        const val EXTRA_PLAYLIST_UNIT = "play_list_unit"

        fun newInstance(basePlaylistUnit: BasePlaylistUnit): ClockSheetDialog {
            return ClockSheetDialog().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_PLAYLIST_UNIT, Parcels.wrap<BasePlaylistUnit>(basePlaylistUnit)) }
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_player_clock_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unit is read back from the arguments rather than a field, so a sheet recreated by
        // the system still finds the same unit.
        val unit: BasePlaylistUnit = Parcels.unwrap(
            arguments?.getParcelable(EXTRA_PLAYLIST_UNIT))
        val clockFragment = ClockFragment.newInstance(unit)
        with(childFragmentManager) {
            beginTransaction().apply {
                // Using replace rather than add means a rerun of onViewCreated swaps out whatever
                // fragment already sits in the content container instead of stacking a second
                // clock on top.
                replace(R.id.content, clockFragment)
                commit()
            }
        }
    }

}
