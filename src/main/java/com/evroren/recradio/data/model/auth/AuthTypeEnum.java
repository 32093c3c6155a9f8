package com.evroren.recradio.data.model.auth;

/**
 * The ways to log in.
 */
public enum AuthTypeEnum {
    EMAIL,
    VK,
    FB
}
