/*
 * Configures the chat backend client on top of BaseApiClient: a fixed base URL and one interceptor
 * that adds device code, device id and user-agent headers to every request. Unlike the main
 * client, it does not inspect responses. The single instance lives in a holder class and is
 * reached only through getService, since getInstance is private.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.util.PxDpConvertHelper;
import com.evroren.recradio.util.UuidHelper;

import java.util.Locale;

import okhttp3.Request;

public class ChatApiClient extends BaseApiClient {

    private static final String BASE_URL = "https://devchat-api.broadcast.example/";

    private static final String DEVICE_CODE = "X-Device-Code";
    private static final String DEVICE_ID = "X-Device-Id";
    private static final String USER_AGENT = "user-agent";

    /**
     * This initializer runs after the base constructor, but nothing reads the field until the
     * first request.
     */
    private String userAgent = null;

    public static <T> T getService(Class<T> apiClass) {
        return getInstance().createService(apiClass);
    }

    private static ChatApiClient getInstance() {
        return INSTANCE_HOLDER.getInstance();
    }

    @NonNull
    private String getUserAgent() {
        // Computed once per instance and then reused, so the string reflects the locale and screen
        // size at the first request. For example, locale en_US and 1080x2400 yield a string ending
        // in "; en_US; 1080x2400)".
        if (userAgent == null) {
            Context context = App.getContext();
            Locale locale = Locale.US;
            String model = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            Locale defaultLocale = Locale.getDefault();
            int deviceWidth = PxDpConvertHelper.getRealDeviceWidth(context);
            int deviceHeight = PxDpConvertHelper.getRealDeviceHeight(context);
            userAgent = "RecordApp/4.2.62" +
                    " (" + model +
                    "; android/" + osVersion +
                    "; " + defaultLocale +
                    "; " + deviceWidth + "x" + deviceHeight +
                    ")";
        }
        return userAgent;
    }

    @Override
    public void addInterceptors() {
        okBuilder.addInterceptor(chain -> {
            Request.Builder builder = chain
                    .request()
                    .newBuilder();
            // The session is read on each request, so a session created later is picked up. Until
            // then, X-Device-Code is omitted.
            Session session = SessionService.INSTANCE.getSession();
            if (null != session) {
                builder.addHeader(DEVICE_CODE, session.getDeviceCode());
            }
            builder.addHeader(DEVICE_ID, UuidHelper.INSTANCE.getDeviceUuid());
            builder.addHeader(USER_AGENT, getUserAgent());
            // The response passes straight through. Failures reach the caller as non-2xx responses
            // or as exceptions from proceed.
            return chain.proceed(builder.build());
        });
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // Fixed; unlike ApiClient, no system property can replace it.
        return BASE_URL;
    }

    public static class INSTANCE_HOLDER {
        private static final ChatApiClient INSTANCE = new ChatApiClient();

        private INSTANCE_HOLDER() {
        }

        public static ChatApiClient getInstance() {
            return INSTANCE;
        }
    }
}
