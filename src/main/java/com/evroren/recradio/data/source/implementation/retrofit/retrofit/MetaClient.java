/*
 * Provides a second ApiClient singleton with its own builders, cookie jar and interceptor. It is
 * reached through its own static getService and getInstance, which hide ApiClient's. Its timeout
 * overrides return the same 30, 30 and 15 seconds as the base defaults.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit;

public class MetaClient extends ApiClient {

    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 15;

    /**
     * Static methods resolve by class, so getInstance here is MetaClient's own, and services are
     * built on the MetaClient instance rather than ApiClient's.
     */
    public static <T> T getService(Class<T> apiClass) {
        return getInstance().createService(apiClass);
    }

    public static MetaClient getInstance() {
        return INSTANCE_HOLDER.getInstance();
    }

    @Override
    public int getConnectTimeout() {
        return CONNECT_TIMEOUT;
    }

    @Override
    public int getReadTimeout() {
        return READ_TIMEOUT;
    }

    @Override
    public int getWriteTimeout() {
        return WRITE_TIMEOUT;
    }

    @Override
    public boolean isLog() {
        return false;
    }

    /**
     * Inside this class, INSTANCE_HOLDER names this nested holder, which hides
     * ApiClient.INSTANCE_HOLDER.
     */
    public static class INSTANCE_HOLDER {
        private static final MetaClient INSTANCE = new MetaClient();

        private INSTANCE_HOLDER() {
        }

        public static MetaClient getInstance() {
            return INSTANCE;
        }
    }
}
