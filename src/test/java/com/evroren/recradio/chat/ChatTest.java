package com.evroren.recradio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evroren.recradio.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.App;
import com.evroren.recradio.R;
import com.evroren.recradio.chat.api.record.ChatSocket;
import com.evroren.recradio.chat.database.Message;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity;
import com.evroren.recradio.chat.util.Preferences;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.SharedPrefsHelper;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.y;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.StubServer;

/**
 * J20 and J21 against the local server: phone confirmation by the server's call, and a chat
 * message that is sent, stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Context context;
    private String phone;
    private AuthResponse signedIn;
    private ActivityController<? extends Activity> screen;

    /**
     * Signs in at the server and gives the profile a new number; the app's session starts only in
     * startSession, so that the app reads the profile as the test has set it.
     */
    @Before
    public void signIn() {
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
        // The app asks for its device code at start, on the io scheduler.
        waitFor(() -> SharedPrefsHelper.getDeviceCode() != null);
        String email = "chat" + System.nanoTime() + "@example.com";
        RetrofitAuthDataSource auth = RetrofitAuthDataSource.getInstance();
        auth.authMail(email).blockingGet();
        signedIn = auth.authMailCode(email, StubServer.get().lastMailCode(email)).blockingGet();
        phone = String.valueOf(79_000_000_000L + new Random().nextInt(1_000_000_000));
        auth.updateProfile(null, null, null, null, null, null, phone).blockingGet();
    }

    /** Ends the screen, so that its profile poll stops with it. */
    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screen = controller;
        return controller.get();
    }

    private void startSession() {
        AuthHelper.authResponse(AuthTypeEnum.EMAIL, signedIn);
    }

    /** The server takes the user's call from the number. */
    private static void confirmAtServer(String number) {
        RetrofitUserPhoneDataSource phoneApi = RetrofitUserPhoneDataSource.Companion.getInstance();
        phoneApi.getCallFromServer().blockingGet();
        phoneApi.sendConfirmCode(StubServer.get().lastCallCodeTo(number)).blockingGet();
    }

    /** Starts the session of a user whose phone the server has confirmed, as the app learns it. */
    private void startConfirmedSession() {
        confirmAtServer(phone);
        startSession();
        waitFor(() -> Preferences.Companion.isPhoneConfirmed(context));
    }

    @Test
    public void calledNumberConfirmsThePhoneAndOpensTheChat() {
        startSession();
        Intent intent = new Intent(context, RequestPhoneActivity.class).putExtra("fromScreen", "fromChat");
        RequestPhoneActivity activity = open(RequestPhoneActivity.class, intent);
        EditText phoneInput = activity.findViewById(R.id.phone);
        waitFor(() -> ("+" + phone).contentEquals(phoneInput.getText()));

        // A new number goes to the profile first, then the server gives the number to call.
        String newPhone = String.valueOf(Long.parseLong(phone) + 1);
        phoneInput.setText("+" + newPhone);
        activity.findViewById(R.id.chatPhoneCallButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+78000000000", dial.getDataString());

        // The server takes the user's call; the app sees it on its next look at the profile.
        confirmAtServer(newPhone);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.Companion.isPhoneConfirmed(context));
        assertEquals("+" + newPhone, Preferences.Companion.getPhone(context));
    }

    @Test
    public void callCodeConfirmsThePhoneAndOpensTheChat() {
        startSession();
        Intent intent = new Intent(context, RequestPhoneActivity.class).putExtra("fromScreen", "fromChat");
        RequestPhoneActivity activity = open(RequestPhoneActivity.class, intent);
        activity.openCallCodeFragment(phone);
        waitFor(() -> StubServer.get().lastCallCodeTo(phone) != null);
        EditText code = activity.findViewById(R.id.smsCodeEditTextGroup);

        // A wrong code is shown as such and leaves the phone unconfirmed.
        String rightCode = StubServer.get().lastCallCodeTo(phone);
        code.setText(rightCode.equals("0000") ? "1111" : "0000");
        View status = activity.findViewById(R.id.statusCodeTv);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertFalse(Preferences.Companion.isPhoneConfirmed(context));

        code.setText(rightCode);
        waitFor(() -> Preferences.Companion.isPhoneConfirmed(context));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sentMessageIsStoredAndShown() {
        startConfirmedSession();
        AtomicBoolean chatAllowed = new AtomicBoolean();
        App.chatSocket.getListeners().add(new ChatSocket.ChatSocketListener() {
            @Override
            public void onStatusChecked(boolean ok) {
                chatAllowed.set(ok);
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onConnectionError(Throwable t) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onGetMessages(List<? extends Message> messages) {
            }
        });
        Activity activity = open(ChatActivity.class, new Intent(context, ChatActivity.class));
        EditText edit = activity.findViewById(R.id.edit);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The server lets a user with a confirmed phone into the chat.
        waitFor(chatAllowed::get);

        edit.setText("Hello, studio");
        activity.findViewById(R.id.action).performClick();
        // Shown once, as a message the server has stored: without the clock of an unsent one.
        waitFor(() -> {
            List<View> rows = rowsWith(recycler, "Hello, studio");
            return rows.size() == 1 && rows.get(0).findViewById(R.id.status).getVisibility() == View.GONE;
        });
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void openedPushOpensTheChat() {
        startConfirmedSession();
        y.l.notificationOpened(new OSNotificationOpenedResult());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<View> rowsWith(RecyclerView recycler, String text) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView message = recycler.getChildAt(i).findViewById(R.id.text);
            if (message != null && text.contentEquals(message.getText())) {
                rows.add(recycler.getChildAt(i));
            }
        }
        return rows;
    }
}
