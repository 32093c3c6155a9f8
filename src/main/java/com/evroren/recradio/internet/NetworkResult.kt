/*
 * The two network states that InternetCallback stores and hands out on each change.
 */
package com.evroren.recradio.internet

enum class NetworkResult {
    CONNECTED,
    DISCONNECTED
}
