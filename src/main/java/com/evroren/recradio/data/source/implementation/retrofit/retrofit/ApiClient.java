package com.evroren.recradio.data.source.implementation.retrofit.retrofit;

import com.evroren.recradio.util.SharedPrefsHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's API. Every request carries the stored device code,
 * which is how the server knows the device and its signed-in user.
 */
public class ApiClient {
    /**
     * The one setting for the server addresses: the system property "recradio.server". When it
     * names a server (e.g. "http://127.0.0.1:8080/"), the API, the chat socket and the chat phone
     * API all go to it; when it is not set, each keeps the host written in the code.
     */
    public static final String SERVER_PROPERTY = "recradio.server";

    private static final String API_URL = "https://www.streamhost.example/api/";

    private static Retrofit retrofit;

    public static String baseUrl(String codeUrl) {
        return System.getProperty(SERVER_PROPERTY, codeUrl);
    }

    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = baseUrl(API_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String deviceCode = SharedPrefsHelper.getDeviceCode();
                        Request.Builder request = chain.request().newBuilder();
                        if (deviceCode != null) {
                            request.header("device_code", deviceCode);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
