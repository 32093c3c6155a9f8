/* Stand-in for OneSignal (see y.java): the notification the user opened; none arrives here. */
package com.onesignal;

public class OSNotificationOpenedResult {
}
