/* Stand-in for OneSignal's handler of an opened notification (see y.java). */
package com.onesignal;

public interface OSNotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenedResult result);
}
