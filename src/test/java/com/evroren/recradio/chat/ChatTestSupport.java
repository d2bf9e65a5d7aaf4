package com.evroren.recradio.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;

/**
 * The chat tests' base: runs the chat stand-in for the test class, signs a new account in on the
 * backend stand-in, and waits while the app's threads work.
 */
public abstract class ChatTestSupport {

    @BeforeClass
    public static void servers() {
        ChatServer.startForApp();
    }

    @AfterClass
    public static void stop() {
        ChatServer.stop();
    }

    public static void signIn(String email) {
        AuthResponse auth = RetrofitAuthDataSource.getInstance().regNew(email, "secret-1").blockingGet();
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, auth.getDeviceCode(),
                auth.getUserResult().getUser());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, the socket and the requests until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited in vain for " + what);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
