/*
 * Base for chat screens: supplies BaseChatActivityPresenter to BaseActivity, binds views on the
 * window's decor view, swaps fragments into a container and sets slide animations for opening and
 * closing.
 */
package com.evroren.recradio.chat.common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.evroren.recradio.common.BaseActivity
import com.evroren.recradio2.R

abstract class BaseChatActivity : BaseActivity<BaseChatActivityPresenter>() {

    var unbinder: Unbinder? = null

    override fun createPresenter(): BaseChatActivityPresenter {
        return BaseChatActivityPresenter(this)
    }

    fun butter() {
        ButterKnife.bind(this, window.decorView)
    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        if (unbinder != null)
            unbinder!!.unbind()
    }

    /**
     * Replaces any fragment in the container; commit schedules the transaction instead of running
     * it immediately.
     */
    fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.commit()
    }

    /**
     * Opening slides in from the right and out to the left; closing below mirrors this.
     */
    override fun overrideShowTransition() {
        overridePendingTransition(
            R.anim.enter_from_right, R.anim.exit_to_left
        )
    }

    override fun overrideHideTransition() {
        overridePendingTransition(
            R.anim.enter_from_left, R.anim.exit_to_right
        )
    }
}
