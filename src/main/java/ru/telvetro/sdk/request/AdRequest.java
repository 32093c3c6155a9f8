/*
 * Holds device identifiers and content-source strings describing one ad request, created only
 * through Builder. Builder's constructor collects the device ID when READ_PHONE_STATE is granted,
 * the Android ID, and the advertising ID from DigitalBoxSdk; the caller then sets the content
 * source and optional detail and referrer. build rejects a null or empty content source. Fields
 * start as empty strings, so getters return "" unless a setter stored something else, including
 * null.
 */
package ru.telvetro.sdk.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.Serializable;

import ru.telvetro.sdk.DigitalBoxSdk;

public class AdRequest implements Serializable {
    private String contentSource = "";
    private String contentSourceDetail = "";
    private String androidId = "";
    private String advertisingId = "";
    private String deviceId = "";
    private String referrer = "";

    public String getAndroidId() {
        return androidId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getContentSource() {
        return contentSource;
    }

    public String getContentSourceDetail() {
        return contentSourceDetail;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {
        private AdRequest request;

        /**
         * Private, so every Builder starts through this step; the public constructor chains here
         * before setting the content source.
         */
        private Builder() {
            request = new AdRequest();

            Context context = DigitalBoxSdk.getContext();
            // getDeviceId needs READ_PHONE_STATE; without the permission deviceId stays "".
            boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String deviceId = telephonyManager.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        request.deviceId = deviceId;
                    }
                }
            }

            // An empty or null Android ID leaves the field as "".
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                request.androidId = androidId;
            }

            // Whatever DigitalBoxSdk returns is stored as is, without the emptiness check used for
            // the other IDs.
            setAdvertisingId(DigitalBoxSdk.getAdvertisingId());
        }

        public Builder(String contentSource) {
            this();

            setContentSource(contentSource);
        }

        public Builder setAdvertisingId(String advertisingId) {
            request.advertisingId = advertisingId;
            return this;
        }

        public Builder setContentSource(String contentSource) {
            request.contentSource = contentSource;
            return this;
        }

        public Builder setContentSourceDetail(String contentSourceDetail) {
            request.contentSourceDetail = contentSourceDetail;
            return this;
        }

        public Builder setReferrer(String referrer) {
            request.referrer = referrer;
            return this;
        }

        /**
         * Each call returns the same instance, so setters called on the builder afterwards also
         * change requests already built.
         */
        public AdRequest build() throws IllegalArgumentException {
            if (TextUtils.isEmpty(request.contentSource)) {
                throw new IllegalArgumentException("contentSource can't be empty");
            }

            return request;
        }
    }
}
