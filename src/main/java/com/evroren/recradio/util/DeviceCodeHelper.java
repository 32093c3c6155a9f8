package com.evroren.recradio.util;

import com.evroren.recradio.App;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AuthApi;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The device code names this device to the server; ApiClient sends it with every request.
 */
public class DeviceCodeHelper {
    /**
     * Completes at once when a device code is stored. Otherwise asks the server for one, on the
     * io scheduler, and stores it for the API and for the chat socket.
     */
    public static Completable requestIfNeeded() {
        return Completable.defer(() -> {
            if (SharedPrefsHelper.getDeviceCode() != null) {
                return Completable.complete();
            }
            return ApiClient.getService(AuthApi.class).getDeviceCode()
                    .doOnSuccess(response -> {
                        String deviceCode = response.get("device_code").getAsString();
                        SharedPrefsHelper.setDeviceCode(deviceCode);
                        Preferences.Companion.setDeviceCode(App.getContext(), deviceCode);
                    })
                    .ignoreElement();
        }).subscribeOn(Schedulers.io());
    }
}
