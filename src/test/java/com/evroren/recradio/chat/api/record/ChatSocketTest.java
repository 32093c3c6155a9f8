package com.evroren.recradio.chat.api.record;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.evroren.recradio.Screens;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.chat.database.Message;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource;
import com.evroren.recradio.util.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The studio chat (J20, J21): a user whose phone is confirmed by the server's call gets the chat
 * opened, and a sent message comes back from the server as stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {

    @Test
    public void confirmedUserSendsAMessageThatTheServerStoresAndRelays() throws Exception {
        StubServer server = StubServer.get();
        Context context = RuntimeEnvironment.getApplication();
        // the app's start asks the server for the device code
        Screens.waitFor(() -> SharedPrefsHelper.getDeviceCode() != null);
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        auth.authMail("dana@mail.example").blockingGet();
        String userId = auth.authMailCode("dana@mail.example", server.lastMailCode("dana@mail.example"))
                .blockingGet().getUser().getUserId();
        auth.updateProfile(null, null, null, null, null, null, "79001234567").blockingGet();

        RetrofitUserPhoneDataSource phone = RetrofitUserPhoneDataSource.Companion.getInstance();
        assertFalse(phone.sendConfirmCode("wrong").blockingGet().isSuccess());
        phone.getCallFromServer().blockingGet();
        assertTrue(phone.sendConfirmCode(server.lastCallCode(userId)).blockingGet().isSuccess());
        assertTrue(auth.profile().blockingGet().getUser().isPhoneConfirmed());

        Preferences.Companion.setPhone(context, "79001234567");
        Preferences.Companion.setPlayerId(context, "player-1");
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        ChatSocket socket = new ChatSocket(context, new MessageRepository(context, db));
        CountDownLatch relayed = new CountDownLatch(1);
        socket.getListeners().add(new ChatSocket.ChatSocketListener() {
            @Override public void onConnected() { }
            @Override public void onConnectionError(Throwable t) { }
            @Override public void onError(String error) { }

            @Override
            public void onStatusChecked(boolean ok) {
                if (ok) {
                    socket.sendMessage("Hello, studio");
                }
            }

            @Override
            public void onGetMessages(List<? extends Message> messages) {
                if ("Hello, studio".equals(messages.get(0).text)) {
                    relayed.countDown();
                }
            }
        });
        socket.connect();
        assertTrue(relayed.await(20, TimeUnit.SECONDS));
        socket.closeSocket();
    }
}
