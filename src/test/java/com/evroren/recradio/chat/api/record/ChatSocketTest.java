package com.evroren.recradio.chat.api.record;

import static org.junit.Assert.assertEquals;

import com.evroren.recradio.App;
import com.evroren.recradio.chat.ChatTestSupport;
import com.evroren.recradio.chat.database.MessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Messages written while the socket is down are kept and go out, in order, when it reconnects. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest extends ChatTestSupport {

    @Test
    public void unsentMessagesAreSentAgainOnReconnect() throws Exception {
        signIn("chat-resend@mail.ru");
        ChatSocket socket = App.chatSocket;
        socket.connect();
        waitFor("the socket", socket::getConnected);
        socket.closeSocket();
        waitFor("the socket closed", () -> !socket.getConnected());

        // Each send records its message on its own io thread; the second waits for the first
        socket.sendMessage("Первое");
        waitFor("one unsent message", () -> ids().equals(List.of(0L)));
        socket.sendMessage("Второе");
        waitFor("two unsent messages", () -> ids().equals(List.of(0L, 0L)));

        socket.connect();
        waitFor("both sent", () -> {
            List<Long> ids = ids();
            return ids.size() == 2 && !ids.contains(0L);
        });
        List<MessageEntity> shown = shown();
        assertEquals(2, shown.size());
        assertEquals("Первое", shown.get(0).getText());
        assertEquals("Второе", shown.get(1).getText());
    }

    /** The chat as the screen gets it (read off the main thread, as the screen reads it). */
    private static List<MessageEntity> shown() {
        return App.messageRepository.getMessagesObservable().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The server's ids of the shown messages; 0 for one not sent yet. */
    private static List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (MessageEntity message : shown()) ids.add(message.getId());
        return ids;
    }
}
