package com.vk.id.network;

public final class R {

    public static final class raw {
    }
}
