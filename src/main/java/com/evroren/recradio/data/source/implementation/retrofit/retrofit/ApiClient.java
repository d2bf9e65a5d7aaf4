/*
 * Configures the main backend client: it supplies the base URL and adds one interceptor that
 * stamps every request with device and user-agent headers and reports any non-2xx response to
 * AppMetrica. The base constructor builds the OkHttp and Retrofit builders once, calling the
 * overridden addInterceptors and getBaseUrl along the way. getService then turns the singleton
 * into a Retrofit service. The user-agent string is computed on the first request and cached for
 * the life of the instance.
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

import io.appmetrica.analytics.AppMetrica;

import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient extends BaseApiClient {

    private static final String BASE_URL = "https://app-api.broadcast.example/api/";

    private static final String DEVICE_CODE = "X-Device-Code";
    private static final String DEVICE_ID = "X-Device-Id";
    private static final String USER_AGENT = "user-agent";

    /**
     * This initializer runs after the base constructor has finished, which does no harm because
     * the interceptor reads the field only when a request is made.
     */
    private String userAgent = null;

    public static <T> T getService(Class<T> apiClass) {
        return getInstance().createService(apiClass);
    }

    public static ApiClient getInstance() {
        return INSTANCE_HOLDER.getInstance();
    }

    @NonNull
    private String getUserAgent() {
        // Built once. For example, a 1080x2400 screen in locale en_US gives "RecordApp/4.2.62
        // (<model>; android/<release>; en_US; 1080x2400)". Later locale changes are not reflected.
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
        // The lambda runs per request, not here. addInterceptors is called from the base
        // constructor, after okBuilder exists but before this class's own fields are initialized.
        okBuilder.addInterceptor(chain -> {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            Request.Builder builder = chain
                    .request()
                    .newBuilder();
            Session session = SessionService.INSTANCE.getSession();
            // With no session yet, the request goes out without X-Device-Code.
            if (null != session) {
                builder.addHeader(DEVICE_CODE, session.getDeviceCode());
            }
            String uuid = UuidHelper.INSTANCE.getDeviceUuid();
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside this one.
            builder.addHeader(DEVICE_ID, uuid);
            builder.addHeader(USER_AGENT, getUserAgent());
            Response response = chain.proceed(builder.build());
            // isSuccessful holds only for codes 200..299. A 404, for example, is reported as event
            // "NETWORK_ERROR_404", and the response is still returned to the caller unchanged.
            if (!response.isSuccessful()) {
                String errorEvent = "NETWORK_ERROR_" + response.code();
                // Reuses the uuid that was sent in the header and the original request URL, and
                // uses an empty device code when there is no session.
                String errorDescription = String.format(Locale.US,
                        "URL: %s,\nDEVICE_ID: %s,\nUSER_AGENT: %s,\nDEVICE_CODE: %s",
                        chain.request().url(),
                        uuid,
                        getUserAgent(),
                        null != session ? session.getDeviceCode() : "");
                AppMetrica.reportError(errorEvent, errorDescription);
            }
            return response;
        });
    }

    /**
     * The system property recradio.backend, when set, replaces the default base URL (for runs and
     * tests against a local server, e.g. http://127.0.0.1:8080/api/). It is read once, when the
     * client is built.
     */
    @NonNull
    @Override
    public String getBaseUrl() {
        // Retrofit's baseUrl rejects a URL without a trailing slash, so an overriding value must
        // end in "/" or building the singleton fails.
        return System.getProperty("recradio.backend", BASE_URL);
    }

    /**
     * The first access runs the full base constructor, including the certificate setup.
     */
    public static class INSTANCE_HOLDER {
        private static final ApiClient INSTANCE = new ApiClient();

        private INSTANCE_HOLDER() {
        }

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }
}
