package com.evroren.recradio.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.history.StationHistoryActivity;
import com.evroren.recradio.activity.main.MainActivity;
import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.chat.ChatActivity;
import com.evroren.recradio.data.model.stations.Station;

/**
 * The screens and outside apps that the app opens.
 */
public class IntentHelper {

    private static final String AGREEMENT_URL = "file:///android_asset/agreement.html";
    private static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";
    /**
     * Stands in a service's search address for the query; without it the query is appended.
     */
    private static final String SERVICE_QUERY_PLACEHOLDER = "addNameTrackHere";

    /**
     * Logging in happens on the My Record tab: the main screen is brought to the front with the
     * "myrecord" link, which selects that tab.
     */
    public static void openLoginActivity(@NonNull Context context) {
        Uri link = new Uri.Builder().scheme("recradio").authority("open")
                .appendQueryParameter("deepLinkData", "myrecord:0").build();
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("link", link.toString());
        context.startActivity(intent);
    }

    public static void openChatActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }

    public static void openHistoryActivity(@NonNull Context context, @NonNull Station station) {
        context.startActivity(StationHistoryActivity.getOpenIntent(context, station));
    }

    public static void openAgreement(@NonNull Context context) {
        context.startActivity(WebViewActivity.getOpenIntent(context, AGREEMENT_URL,
                context.getString(R.string.user_agreement), false, true, null, null));
    }

    public static void openPrivacyPolicy(@NonNull Context context) {
        context.startActivity(WebViewActivity.getOpenIntent(context, PRIVACY_POLICY_URL,
                context.getString(R.string.privacy_policy), false, true, null, null));
    }

    /**
     * Opens the ad's link in the browser; an ad without a link opens nothing.
     */
    public static void openAd(@NonNull Context context, @Nullable AdState adState) {
        if (adState != null && adState.getLink() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adState.getLink())));
        }
    }

    /**
     * Searches the query on a music service whose search address is action.
     */
    public static void openService(@NonNull Activity activity, @NonNull String action, @NonNull String query) {
        String encoded = Uri.encode(query);
        String url = action.contains(SERVICE_QUERY_PLACEHOLDER)
                ? action.replace(SERVICE_QUERY_PLACEHOLDER, encoded)
                : action + encoded;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(@NonNull Context context, @NonNull String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /**
     * Puts the text on the clipboard and says so; null copies nothing.
     */
    public static void copy(@NonNull Context context, @Nullable String text) {
        if (text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(context, R.string.copy, Toast.LENGTH_SHORT).show();
    }
}
