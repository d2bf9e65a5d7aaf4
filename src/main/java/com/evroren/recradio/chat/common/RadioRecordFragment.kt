/*
 * Fragment base that holds its ButterKnife binding from butter until onDestroyView and forwards
 * snackbar messages to the host activity.
 */
package com.evroren.recradio.chat.common

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.evroren.recradio.common.BaseActivity
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar
import com.evroren.recradio.data.model.snackbar.SnackBarData

open class RadioRecordFragment : Fragment() {

    var unbinder: Unbinder? = null

    /**
     * Call once the view exists, so onDestroyView can unbind it.
     */
    fun butter(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because a fragment can outlive its view.
        if (unbinder != null) unbinder!!.unbind()
    }

    fun showCustomMessage(message: String, @DrawableRes drawableRes: Int? = null) {
        // Messages are dropped when the host is not a BaseActivity; each is tagged SERVICE_INFO,
        // and the icon goes along only when given.
        if (requireActivity() is BaseActivity<*>) {
            if (drawableRes != null) {
                (requireActivity() as BaseActivity<*>).showCustomMessage(
                    SnackBarData(
                        EnuqieIdSnackBar.SERVICE_INFO.id,
                        message
                    ),
                    drawableRes
                )
            } else {
                (requireActivity() as BaseActivity<*>).showCustomMessage(
                    SnackBarData(
                        EnuqieIdSnackBar.SERVICE_INFO.id,
                        message
                    )
                )
            }
        }
    }
}
