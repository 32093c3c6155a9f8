/* Stand-in for the old VK SDK (see VKSdk.java): the token of a login. */
package com.vk.sdk;

public class VKAccessToken {
}
