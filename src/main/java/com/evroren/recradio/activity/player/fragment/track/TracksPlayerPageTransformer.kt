package com.evroren.recradio.activity.player.fragment.track

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Shrinks and fades the pages beside the current one, so the neighbours that show at the edges
 * look set back.
 */
class TracksPlayerPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position is 0 for the current page and -1 or 1 for its neighbours.
        val offset = abs(position)
        val scale = max(MIN_SCALE, 1f - (1f - MIN_SCALE) * offset)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = max(MIN_ALPHA, 1f - (1f - MIN_ALPHA) * offset)
    }

    companion object {
        private const val MIN_SCALE = 0.8f
        private const val MIN_ALPHA = 0.5f
    }
}
