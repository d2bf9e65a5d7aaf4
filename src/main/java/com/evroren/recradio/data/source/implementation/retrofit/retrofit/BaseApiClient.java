/*
 * Builds the shared OkHttp and Retrofit configuration that the backend client subclasses reuse:
 * lenient Gson parsing, an in-memory cookie jar that accepts all cookies, timeouts, subclass
 * interceptors and an RxJava2 call adapter. Everything is assembled once in the constructor
 * through createDefaultAdapter, which calls the overridable hooks, so subclasses customize
 * behavior by overriding those methods. Construction also replaces the process-wide
 * HttpsURLConnection socket factory with one that trusts a bundled keystore plus the device's CA
 * store. createService then builds a fresh client and Retrofit from the stored builders on every
 * call.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.Strictness;
import com.evroren.recradio.App;
import com.evroren.recradio2.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Базовый клиент для всех Api
 */
public abstract class BaseApiClient {

    /**
     * Values are in seconds and are applied through the overridable getters in
     * createDefaultAdapter.
     */
    private static final int WRITE_TIMEOUT = 15;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    private final boolean isDebug;
    private Retrofit.Builder adapterBuilder;
    /**
     * Package-visible so subclass interceptors can be added to it. It is null until
     * createDefaultAdapter assigns it.
     */
    OkHttpClient.Builder okBuilder;

    /**
     * Because createDefaultAdapter runs from this constructor, overridden hooks execute before the
     * subclass's field initializers and constructor body.
     */
    public BaseApiClient() {
        isDebug = false;
        createDefaultAdapter();
    }

    public boolean isLog() {
        return true;
    }

    public int getWriteTimeout() {
        return WRITE_TIMEOUT;
    }

    public int getConnectTimeout() {
        return CONNECT_TIMEOUT;
    }

    public int getReadTimeout() {
        return READ_TIMEOUT;
    }

    /**
     * Hook called once from createDefaultAdapter, after okBuilder is created and its cookie jar
     * set. The default adds nothing.
     */
    public void addInterceptors() {

    }

    /**
     * Read once, during construction, and fixed into the Retrofit builder.
     */
    @NonNull
    public abstract String getBaseUrl();

    /**
     * Builds a TLS context whose trust managers accept only chains anchored at the single X.509
     * certificate read from the stream. The stream is closed even when parsing fails, and the
     * keystore starts empty through load(null, null) before the entry is added.
     */
    private static SSLContext createCertificate(InputStream certificates) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        try {
            ca = cf.generateCertificate(certificates);
        } finally {
            certificates.close();
        }
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    /**
     * Loads a BKS keystore from the raw resource, adds each system CA whose alias it doesn't
     * already contain, and installs the result as the HttpsURLConnection default. Exceptions
     * propagate to createDefaultAdapter, which logs them.
     */
    private void initSSL(Context context) throws CertificateException, IOException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        KeyStore trusted;
        try {
            // A missing BKS type is rethrown unchecked, and createDefaultAdapter's catch still
            // catches it.
            trusted = KeyStore.getInstance("BKS");
        } catch (KeyStoreException ex) {
            throw new RuntimeException(ex);
        }
        try (InputStream in = context.getResources().openRawResource(R.raw.cert)) {
            trusted.load(in, "PASSWORD_HERE".toCharArray());
        }
        KeyStore androidCAStore = KeyStore.getInstance("AndroidCAStore");
        if (androidCAStore != null) {
            androidCAStore.load(null, null);
            Enumeration<String> aliases = androidCAStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = androidCAStore.getCertificate(alias);
                try {
                    // Bundled entries win over system CAs that share an alias. A failure on one
                    // alias is printed and the loop moves on to the next.
                    if (!trusted.containsAlias(alias)) {
                        trusted.setCertificateEntry(alias, cert);
                    }
                } catch (Exception e) {
                    System.out.println("Error adding " + e);
                }
            }
        }
        TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustFactory.init(trusted);
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustFactory.getTrustManagers(), new SecureRandom());
        // Affects HttpsURLConnection users across the process; the OkHttp builder here is not
        // given this factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Returns the platform's default X.509 trust manager and requires exactly one. Any other shape
     * throws IllegalStateException, and a GeneralSecurityException becomes a message-less
     * AssertionError.
     */
    private static X509TrustManager systemDefaultTrustManager() throws NoSuchAlgorithmException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }

    public void createDefaultAdapter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept malformed JSON, such as unquoted names or single-quoted
        // strings, instead of failing.
        gsonBuilder.setStrictness(Strictness.LENIENT);
        Gson gson = gsonBuilder
                .create();

        okBuilder = new OkHttpClient.Builder();
        // One in-memory CookieManager per client instance. Every OkHttpClient built from okBuilder
        // shares it, so cookies persist across requests until the process ends.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        okBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        // Must follow the okBuilder assignment, because the overrides call
        // okBuilder.addInterceptor.
        addInterceptors();

        okBuilder
                .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(getWriteTimeout(), TimeUnit.SECONDS)
                .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS);

        // Certificate setup errors are logged and swallowed, so the adapter is still built.
        try {
            initSSL(App.application.getApplicationContext());
        } catch (Exception e) {
            Timber.e("CERTIFICATE_EXCEPTION: %s", e);
        }

        // Only the Retrofit builder is stored here; a client is attached to it for each service in
        // createService.
        adapterBuilder = new Retrofit
                .Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Each call builds a new OkHttpClient from the same builder, carrying the same interceptors,
     * cookie jar and timeouts.
     */
    public OkHttpClient getClient() {
        return okBuilder
                .build();
    }

    /**
     * Sets a freshly built client on the shared Retrofit builder and then builds a new Retrofit.
     * Services are not cached, so repeated calls produce new clients.
     */
    public <S> S createService(Class<S> serviceClass) {
        return adapterBuilder
                .client(getClient())
                .build()
                .create(serviceClass);
    }
}
