/*
 * Hosts the player screen in a fragment-navigation activity, choosing PlayerFragment when
 * PlayHelper's current item is a Station and TracksPlayerFragment otherwise. The tab count comes
 * from the presenter built by createPresenter. A touch-down event, back press or close() all go
 * through playHideAnimation. It runs the base back handling only when the content view is attached
 * or not bound. Transitions slide in and out from the bottom on show and from the top on hide.
 */
package com.evroren.recradio.activity.player

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.evroren.recradio.common.BaseFragNavActivity
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio2.R
import kotlin.jvm.JvmField
import player.PlayerFragment
import player.TracksPlayerFragment
import timber.log.Timber

class PlayerActivity : BaseFragNavActivity<PlayerActivityContract.Presenter>(), PlayerActivityContract.View {
    /**
     * Bound to the window's content root and null until binding runs.
     */
    @JvmField @BindView(android.R.id.content) var content: View? = null

    private fun playHideAnimation() {
        // A `!= false` check passes for both null and attached, so an unbound view still closes
        // and only a detached view skips.
        if (content?.isAttachedToWindow != false) {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        animationOnClose = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Activity.onTouchEvent receives only touches that no view consumed, so a press outside
        // the player content closes it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            close()
        }
        return super.onTouchEvent(event)
    }

    override fun close() {
        playHideAnimation()
    }

    override fun overrideShowTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    override fun overrideHideTransition() {
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top)
    }

    /**
     * Falls back to a single tab when there is no presenter.
     */
    override fun getNumberOfTabs(): Int = presenter?.getNumOfTabs() ?: 1

    override fun getRootFragment(position: Int): Fragment =
        if (PlayHelper.getInstance().currentStation is Station) {
            PlayerFragment.newInstance()
        } else {
            TracksPlayerFragment.newInstance()
        }

    override fun onFragmentTransaction() {
        // do nothing
    }

    override fun createPresenter(): PlayerActivityContract.Presenter = PlayerActivityPresenter(this)

    override fun getLayout(): Int = R.layout.activity_simple

    override fun onBackPressed() {
        // Read before close() runs. When the view is attached or null, close() has already called
        // super.onBackPressed, so calling it again is skipped. When the view is detached, close()
        // does nothing, so the base handling runs once here.
        val closesItself = content?.isAttachedToWindow != false
        var backHandled = false
        try {
            close()
            backHandled = closesItself
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

        if (!backHandled) {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun getOpenIntent(activity: Activity): Intent = Intent(activity, PlayerActivity::class.java)
    }
}
