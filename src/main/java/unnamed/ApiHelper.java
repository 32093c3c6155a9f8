/*
 * Collects small adapters and helpers used by other code, plus instance behavior selected by an
 * integer. The static methods fall into three groups. Some cast an Object to a platform type,
 * others forward one call to an Android builder or Configuration, and the rest build a message and
 * always throw. An instance acts as an ActionHandler, an Authenticator and a Mapper. execute and
 * authenticate ignore the selector, while apply uses it to choose one mapping function for its
 * argument.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioProfile;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicException;
import android.net.http.QuicOptions;
import android.view.autofill.AutofillId;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.evroren.recradio.App;
import com.evroren.recradio.auth.RegistrationUtils;

import java.io.EOFException;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

import maticoo.okhttp3.Authenticator;
import maticoo.okhttp3.Request;
import maticoo.okhttp3.Response;
import maticoo.okhttp3.Route;

import store.auth.AuthFascade;

public final class ApiHelper implements ActionHandler, TaskCallback, Mapper, Authenticator {
    /**
     * Fixed at construction and read only by apply; any value other than 10, 14, 15 or 16 selects
     * apply's default branch.
     */
    public final int selector;

    public ApiHelper(int selector) {
        this.selector = selector;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * Like the other cast helpers, this throws ClassCastException when the object is not of the
     * target type.
     */
    public static AudioFocusRequest castAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static AudioProfile castAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static DnsOptions.Builder withPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static HttpEngine.Builder withPublicKeyPins(HttpEngine.Builder builder, String str, Set<byte[]> set,
                                                boolean z, Instant instant) {
        return builder.addPublicKeyPins(str, set, z, instant);
    }

    public static QuicOptions.Builder withIdleConnectionTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }

    public static AutofillId castAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static OnBackInvokedCallback castOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static OnBackInvokedDispatcher castOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * capacity only sizes the builder's initial buffer and does not limit the message; the text is
     * obj's string form followed by i, so obj "index " and i 3 give "index 3".
     */
    public static void throwIllegalArgumentFormatted(int capacity, int i, Object obj) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(obj);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        String s = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(s);
    }

    /**
     * The message is the prefix, then the three objects in order, then ch narrowed to a char; for
     * example ch 41 appends ')'.
     */
    public static void throwIllegalArgumentWithChar(int ch, String prefix, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append((char) ch);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentFromBuilder(int value, StringBuilder sb) {
        sb.append(value);
        String s = sb.toString();
        throw new IllegalArgumentException(s.toString());
    }

    /**
     * The message starts with a literal backslash and n; with limit 5 and content "ab" it reads
     * "\n not found: limit=5 content=ab…". EOFException is checked, so it escapes through
     * sneakyThrow, and the throw keyword here only marks the end of control flow.
     */
    public static void throwEofNotFound(long limit, Object content) {
        String message = "\\n not found: limit=" + limit + " content=" + content + "…";
        throw sneakyThrow(new EOFException(message));
    }

    public static void throwIllegalStateWithLong(long value, String prefix) {
        String s = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(s);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void throwNumberFormat(Object obj, String str) {
        throw new NumberFormatException(new StringBuilder(str).append(obj).toString());
    }

    public static boolean isQuicException(Object obj) {
        return obj instanceof QuicException;
    }

    public static void throwIllegalArgumentWithLong(long value, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(value).toString());
    }

    @Override
    public void execute() {
        // Runs regardless of the selector value.
        App.onCreateNoOp();
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Delegates to the interface's static helper for every selector value.
        return Authenticator.a(route, response);
    }

    @Override
    public Object apply(Object obj) {
        // Each branch casts the argument to the type its target expects, so a mismatched argument
        // throws ClassCastException. For example, selector 15 passes a FacebookProfileData to
        // mapProfileData, while selector 0 falls through to processProfileData.
        switch (this.selector) {
            case 10:
                return AppLovinNativeAdImpl.p((com.applovin.impl.m5) obj);
            case 14:
                return AuthFascade.mapLoginResult((com.facebook.login.y) obj);
            case 15:
                return AuthFascade.mapProfileData((RegistrationUtils.FacebookProfileData) obj);
            case 16:
                return AuthFascade.processLoginResult((com.facebook.login.y) obj);
            default:
                return AuthFascade.processProfileData((RegistrationUtils.FacebookProfileData) obj);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable,
        // checked or not, propagates unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
