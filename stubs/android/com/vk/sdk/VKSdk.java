/*
 * Stand-in for the old VK SDK (com.vk.sdk, as auth/RxLoginManager calls it). VK cannot be reached
 * here: login opens nothing, and no activity result is ever VK's.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public final class VKSdk {
    private VKSdk() {
    }

    public static void login(Activity activity, String... scope) {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data,
                                           VKCallback<VKAccessToken> callback) {
        return false;
    }
}
