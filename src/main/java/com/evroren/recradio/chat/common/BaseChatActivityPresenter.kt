package com.evroren.recradio.chat.common

import com.evroren.recradio.mvp.ActivityView
import com.evroren.recradio.mvp.BaseActivityPresenter

/**
 * The presenter of the chat and phone-confirmation screens: they need only what every activity
 * presenter does (lifecycle, messages and errors shown on the screen).
 */
class BaseChatActivityPresenter(activity: BaseChatActivity) : BaseActivityPresenter<ActivityView>(activity)
