package com.evroren.recradio.data.source.implementation.retrofit.retrofit.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns an HTTP error whose body holds {"message": "..."} into an error with that message, so
 * the user sees the server's words. Any other error passes through unchanged.
 */
public class ErrorResumeFunction<T> implements Function<Throwable, SingleSource<T>> {
    @Override
    public SingleSource<T> apply(Throwable t) throws Exception {
        if (t instanceof HttpException && ((HttpException) t).response() != null) {
            ResponseBody body = ((HttpException) t).response().errorBody();
            if (body != null) {
                JsonObject json;
                try {
                    json = JsonParser.parseString(body.string()).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    return Single.error(t);
                }
                if (json.has("message")) {
                    return Single.error(new Exception(json.get("message").getAsString(), t));
                }
            }
        }
        return Single.error(t);
    }
}
