/*
 * Feeds ThrowableToStringConverter several kinds of failure and compares the result with the app's
 * strings. An IOException gives the connection message, and HTTP 401, 403 and 422 each get their
 * own string. A 503 gets the server-error string. A 404 and a plain exception fall back to the
 * exception's message, and an exception without a message gives the general error text.
 */
package com.evroren.recradio.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evroren.recradio.R;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The texts that the phone confirmation screens show for a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class ThrowableToStringConverterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String convert(Throwable throwable) {
        return ThrowableToStringConverter.convertThrowableToString(context, throwable);
    }

    private static HttpException http(int code) {
        // Response.error builds a failed response with an empty body; for code 404,
        // HttpException's message is "HTTP 404 Response.error()", the text expected back for that
        // code.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void namesTheCauseOfTheFailure() {
        assertEquals(context.getString(R.string.error_internet_connection), convert(new IOException("timeout")));
        assertEquals(context.getString(R.string.error_autorization_401), convert(http(401)));
        assertEquals(context.getString(R.string.error_no_rights_403), convert(http(403)));
        assertEquals(context.getString(R.string.error_unprocessable_422), convert(http(422)));
        assertEquals(context.getString(R.string.error_server_error_500), convert(http(503)));
        assertEquals("HTTP 404 Response.error()", convert(http(404)));
        assertEquals("wrong code", convert(new IllegalStateException("wrong code")));
        assertEquals(context.getString(R.string.error_general), convert(new IllegalStateException()));
    }
}
