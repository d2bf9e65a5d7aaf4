/*
 * Supplies the ad SDK with video ad layouts and maps each of its view roles to a view id inside
 * those layouts. The SDK calls the build method that matches the current screen mode. Each method
 * inflates one layout from the activity and hands over the same shared bindings map. The bundle
 * then finds every bound view by id.
 */
package com.evroren.recradio.ad.pelrorio.views

import android.app.Activity
import android.view.View

import com.evroren.recradio2.R
import com.pelrorio.adman.view.AdmanViewType
import com.pelrorio.adman.view.IAdmanViewBundle
import com.pelrorio.adman.view.core.AdmanViewBindFactory
import com.pelrorio.adman.view.core.AdmanViewBundle
import com.pelrorio.adman.view.video.AdmanViewTypeExt

import timber.log.Timber

class CustomAdmanVideoViewBindFactory : AdmanViewBindFactory() {

    /**
     * Shared by every layout, so each layout used here must hold every id in this map for the SDK
     * to find the matching view role.
     */
    val bindings: Map<AdmanViewType<out View>, Int> = mapOf(
        AdmanViewTypeExt.BLUR_OVERLAY to R.id.adman_blur_overlay,
        AdmanViewType.CLOSE to R.id.adman_close,
        AdmanViewType.PLAY to R.id.adman_play,
        AdmanViewType.PAUSE to R.id.adman_pause,
        AdmanViewType.VOICE_MIC to R.id.adman_mic_active,
        AdmanViewTypeExt.VIDEO_PROGRESS to R.id.adman_progress,
        AdmanViewTypeExt.VIDEO_PLAYER_VIEW to R.id.adman_player_view,
        AdmanViewTypeExt.SUBTITLE_OFF to R.id.adman_subtitles_off,
        AdmanViewTypeExt.SUBTITLE_ON to R.id.adman_subtitles_on
    )

    override fun buildLandscape(activity: Activity?): IAdmanViewBundle {
        // Only the landscape path writes a debug log, which shows when the landscape layout is
        // chosen.
        Timber.d("IAdmanViewBundle: buildLandscape")
        return AdmanViewBundle.fromLayout(
            activity,
            R.layout.adman_video_landscape,
            bindings
        )
    }

    /**
     * Portrait uses the same bindings as landscape and differs only in the layout resource.
     */
    override fun buildPortrait(activity: Activity?): IAdmanViewBundle {
        return AdmanViewBundle.fromLayout(
            activity,
            R.layout.adman_video_portrait,
            bindings
        )
    }

    /**
     * The voice mode reuses the portrait video layout rather than a layout of its own, so voice
     * and portrait ads look the same.
     */
    override fun buildVoice(activity: Activity?): IAdmanViewBundle {
        return AdmanViewBundle.fromLayout(
            activity,
            R.layout.adman_video_portrait,
            bindings
        )
    }
}
