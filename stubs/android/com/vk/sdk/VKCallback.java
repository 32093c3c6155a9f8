/* Stand-in for the old VK SDK (see VKSdk.java): the outcome of a login. */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
