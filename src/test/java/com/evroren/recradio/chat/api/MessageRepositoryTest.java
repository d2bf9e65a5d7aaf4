/*
 * Checks MessageRepository over a Room AppDatabase built the way the app builds it, with
 * MIGRATION_1_3 and main-thread queries allowed. A message recorded as sent is listed both as
 * unsent and among the shown messages. It leaves both lists once notifyMessageWasSent is called
 * with its client id. Each test gets a new database and repository, and the database is closed
 * afterwards.
 */
package com.evroren.recradio.chat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.chat.database.AppDatabaseKt;
import com.evroren.recradio.chat.database.MessageEntity;
import com.evroren.recradio.chat.database.UnsentMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageRepositoryTest {

    private AppDatabase database;
    private MessageRepository repository;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Built as App.onCreate builds it; queries on the test thread are allowed here only.
        database = Room.databaseBuilder(context, AppDatabase.class, "radio-db")
                .addMigrations(AppDatabaseKt.getMIGRATION_1_3())
                .allowMainThreadQueries()
                .build();
        // The repository takes both the context and this database, so its queries hit the test's
        // database.
        repository = new MessageRepository(context, database);
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void unsentMessageIsKeptUntilTheServerAcknowledgesIt() {
        // The client id ties together the unsent row, the shown row and the later acknowledgement.
        String clientId = repository.getNextClientMessageId(context);
        repository.notifyMessageSend(new UnsentMessage(clientId, "Добрый вечер", "", 1_700_000_000L));

        List<UnsentMessage> unsent = repository.getUnsentMessages();
        assertEquals(1, unsent.size());
        assertEquals(clientId, unsent.get(0).getClient_id());
        assertEquals("Добрый вечер", unsent.get(0).getText());
        // blockingFirst takes the observable's first emission, which is the current list of shown
        // messages.
        List<MessageEntity> shown = repository.getMessagesObservable().blockingFirst();
        assertEquals(1, shown.size());
        assertEquals(clientId, shown.get(0).getClient_id());

        // Acknowledging by client id removes the message from the unsent list and the shown list
        // alike.
        repository.notifyMessageWasSent(clientId);

        assertTrue(repository.getUnsentMessages().isEmpty());
        assertTrue(repository.getMessagesObservable().blockingFirst().isEmpty());
    }
}
