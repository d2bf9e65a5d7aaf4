/*
 * Shows the chat in its own window: it sets the chat layout first, then passes a new ChatFragment
 * and the container id to replaceFragment.
 */
package com.evroren.recradio.chat

import android.os.Bundle
import com.evroren.recradio.chat.common.BaseChatActivity
import com.evroren.recradio2.R

/**
 * Воплощение чата в отдельном окне.
 */
class ChatActivity : BaseChatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity_chat)
        replaceFragment(ChatFragment.newInstance(), R.id.container)
    }
}
