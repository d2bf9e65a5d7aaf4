/*
 * Makes snackbar text a white link with no underline that takes the user to the tabbar_my_record
 * tab with the snackbar's id. It goes directly through MainActivity, or from PlayerActivity it
 * sets a result and goes back.
 */
package com.evroren.recradio.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evroren.recradio.activity.main.MainActivity
import com.evroren.recradio.activity.player.PlayerActivity
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio2.R

class ClickableSnackbar(
    private val activity: Activity,
    private val snackBarData: SnackBarData
) : ClickableSpan() {

    override fun onClick(view: View) {
        if (activity is PlayerActivity) {
            sendCallBack()
            // setResult runs before onBackPressed, so the result is already stored if the activity
            // finishes.
            activity.onBackPressed()
        }else{
            (activity as MainActivity).moveSnackBar(R.id.tabbar_my_record, snackBarData.id)
        }
    }

    private fun sendCallBack() {
        val intent = Intent()
        intent.putExtra("SNACKBAR_CALLBACK_ID_NAVIGATION", R.id.tabbar_my_record)
        intent.putExtra("SNACKBAR_ID_MOVE", snackBarData.id)
        activity.setResult(Activity.RESULT_OK, intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = Color.WHITE
    }
}
