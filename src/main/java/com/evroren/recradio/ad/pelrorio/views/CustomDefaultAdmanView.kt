/*
 * Extends the SDK's default ad view to give it a bind factory and to recolour the banner and close
 * button when it is shown. It finds both views by id in the activity, so they must already be
 * attached when show runs.
 */
package com.evroren.recradio.ad.pelrorio.views

import android.app.Activity
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.evroren.recradio2.R
import com.pelrorio.adman.view.IAdmanViewBundleFactory
import com.pelrorio.adman.view.generic.DefaultAdmanView

import timber.log.Timber

import util.stubs.StubHolder

class CustomDefaultAdmanView(
    private val activity: Activity,
) : DefaultAdmanView(activity) {

    /**
     * Created once per view and returned on every factory() call.
     */
    private val factory: IAdmanViewBundleFactory = DefaultAdmanViewBindFactory()

    override fun factory(): IAdmanViewBundleFactory {
        return factory
    }

    /**
     * This override does not call the base show; it only restyles views already attached to the
     * activity.
     */
    override fun show() {
        StubHolder.doNothing()
        try {
            val regionBanner = activity.findViewById<RelativeLayout?>(R.id.adman_banner)
            val closeButton = activity.findViewById<MaterialButton>(R.id.adman_close)

            regionBanner?.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.black))
            // If the close button is missing, !! throws, the catch logs it, and the banner colour
            // set above stays in place.
            closeButton!!.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.white)
        } catch (e: Exception) {
            Timber.d("adman:view: e ${e}")
        }
    }
}
