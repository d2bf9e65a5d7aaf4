package com.evroren.recradio.data.model.auth;

/**
 * How the user signed in; sent to the server by name and kept in the session.
 */
public enum AuthTypeEnum {
    EMAIL,
    FB,
    VK
}
