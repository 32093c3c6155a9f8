/*
 * Runs ChatSocket against the stub server, with a fresh in-memory Room database in each test. Each
 * test signs in by the mailed code, puts a phone on the profile and confirms it with the code from
 * the server's call. The socket is then connected, and its results arrive through
 * ChatSocketListener callbacks, so the tests wait on a latch or poll a list. The first test sends
 * a text once the status check passes and waits for the server to relay it back. The second leaves
 * a voice recording unsent in the repository, then checks for a single stored message with audio
 * and an empty unsent queue.
 */
package com.evroren.recradio.chat.api.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.evroren.recradio.Screens;
import com.evroren.recradio.chat.api.AudioHelper;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.chat.database.Message;
import com.evroren.recradio.chat.database.UnsentMessage;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource;
import com.evroren.recradio.util.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The studio chat (J20, J21): a user whose phone is confirmed by the server's call gets the chat
 * opened, and a sent message comes back from the server as stored; a voice message sent before and
 * after its upload is one message with its audio.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {

    /** Signs in at the server by the mailed code and gives the profile the phone; returns the user's id. */
    private static String signInWithPhone(StubServer server, String email, String phone) {
        // the app's start asks the server for the device code
        Screens.waitFor(() -> SharedPrefsHelper.getDeviceCode() != null);
        // Each auth call returns a single; blockingGet finishes each step before the next, so the
        // mail code exists at the server before lastMailCode reads it.
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        auth.authMail(email).blockingGet();
        // The user id is returned because the stub server hands out the call code per user.
        String userId = auth.authMailCode(email, server.lastMailCode(email)).blockingGet().getUser().getUserId();
        auth.updateProfile(null, null, null, null, null, null, phone).blockingGet();
        return userId;
    }

    @Test
    public void confirmedUserSendsAMessageThatTheServerStoresAndRelays() throws Exception {
        StubServer server = StubServer.get();
        Context context = RuntimeEnvironment.getApplication();
        String userId = signInWithPhone(server, "dana@mail.example", "79001234567");

        RetrofitUserPhoneDataSource phone = RetrofitUserPhoneDataSource.Companion.getInstance();
        // A wrong code is refused first, so the success below shows that the server checks the
        // code and does not accept any value.
        assertFalse(phone.sendConfirmCode("wrong").blockingGet().isSuccess());
        phone.getCallFromServer().blockingGet();
        // The call has to be requested before lastCallCode can give the code the server issued to
        // this user.
        assertTrue(phone.sendConfirmCode(server.lastCallCode(userId)).blockingGet().isSuccess());
        assertTrue(RetrofitAuthDataSource.getInstance().profile().blockingGet().getUser().isPhoneConfirmed());

        // The chat's own preferences get the phone and a player id before the socket is built.
        Preferences.Companion.setPhone(context, "79001234567");
        Preferences.Companion.setPlayerId(context, "player-1");
        // allowMainThreadQueries lets the test and the repository query the database from the test
        // thread; being in memory, it starts empty in each test.
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        ChatSocket socket = new ChatSocket(context, new MessageRepository(context, db));
        CountDownLatch relayed = new CountDownLatch(1);
        socket.getListeners().add(new ChatSocket.ChatSocketListener() {
            @Override public void onConnected() { }
            @Override public void onConnectionError(Throwable t) { }
            @Override public void onError(String error) { }

            @Override
            public void onStatusChecked(boolean ok) {
                // The message is sent only after a successful status check, so it does not go out
                // before the server has let the user in.
                if (ok) {
                    socket.sendMessage("Hello, studio");
                }
            }

            @Override
            public void onGetMessages(List<? extends Message> messages) {
                // Only the first message of each batch is checked; the latch opens once a batch
                // starts with the sent text.
                if ("Hello, studio".equals(messages.get(0).text)) {
                    relayed.countDown();
                }
            }
        });
        socket.connect();
        // The wait is capped at 20 seconds, so a relay that never comes fails the test instead of
        // hanging it.
        assertTrue(relayed.await(20, TimeUnit.SECONDS));
        socket.closeSocket();
    }

    @Test
    public void voiceMessageSentBeforeAndAfterItsUploadIsOneMessageWithItsAudio() throws Exception {
        StubServer server = StubServer.get();
        Context context = RuntimeEnvironment.getApplication();
        String userId = signInWithPhone(server, "eva@mail.example", "79001234568");
        RetrofitUserPhoneDataSource.Companion.getInstance().getCallFromServer().blockingGet();
        RetrofitUserPhoneDataSource.Companion.getInstance().sendConfirmCode(server.lastCallCode(userId)).blockingGet();

        // A recording whose upload failed waits unsent, its file present.
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        MessageRepository repository = new MessageRepository(context, db);
        // The audio file name is built from the client message id, which ties the three bytes
        // written here to the unsent message registered next.
        String clientId = repository.getNextClientMessageId(context);
        Files.write(new File(AudioHelper.INSTANCE.createFileName(context, clientId)).toPath(), new byte[]{1, 2, 3});
        // The message is registered as unsent with empty text and empty audio, as a recording
        // whose upload failed.
        repository.notifyMessageSend(new UnsentMessage(clientId, "", "", 1));
        ChatSocket socket = new ChatSocket(context, repository);
        List<List<? extends Message>> answers = new CopyOnWriteArrayList<>();
        socket.getListeners().add(new ChatSocket.ChatSocketListener() {
            @Override public void onConnected() { }
            @Override public void onConnectionError(Throwable t) { }
            @Override public void onError(String error) { }
            @Override public void onStatusChecked(boolean ok) { }
            @Override public void onGetMessages(List<? extends Message> messages) { answers.add(messages); }
        });
        // The socket sends it with no audio, uploads the audio and sends it again.
        socket.connect();
        // Waits until some answer holds a message with non-empty audio, which means the send after
        // the upload has come back.
        Screens.waitFor(() -> answers.stream().flatMap(List::stream).anyMatch(message -> !message.audio.isEmpty()));
        // With the last message id reset to 0, the answer to getMessages is checked as the whole
        // stored list.
        Preferences.Companion.setLastMessageId(context, 0);
        // The answer count before the request lets the wait pick out the answer to this request.
        int asked = answers.size();
        socket.getMessages();
        Screens.waitFor(() -> answers.size() > asked);
        List<? extends Message> stored = answers.get(answers.size() - 1);
        assertEquals(1, stored.size());
        assertEquals(clientId, stored.get(0).client_id);
        assertFalse(stored.get(0).audio.isEmpty());
        // The local table also has exactly one row, so the send without audio and the send with
        // audio ended up as one message.
        try (Cursor messages = db.query("SELECT id FROM messages", null)) {
            assertEquals(1, messages.getCount());
        }
        // No unsent message remains once the stored message has its audio.
        assertTrue(repository.getUnsentMessages().isEmpty());
        socket.closeSocket();
    }
}
