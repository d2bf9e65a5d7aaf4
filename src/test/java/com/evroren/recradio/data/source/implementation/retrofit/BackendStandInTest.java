package com.evroren.recradio.data.source.implementation.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.payment.PaymentValidationResponse;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationsResponse;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/**
 * The app's Retrofit data sources against the backend stand-in (stubs/backend) over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    /**
     * API base URL from startForApp; the station test assumes it ends in "api/".
     */
    private String base;

    @Before
    public void setUp() {
        base = BackendServer.startForApp();
        Application application = RuntimeEnvironment.getApplication();
        App.setContext(application);
        App.setApplication(application);
        // Reached only after App holds the application, so the session service first touched here
        // sees it.
        SessionService.INSTANCE.getSessionLiveData();
    }

    @Test
    public void stationListComesFromTheServerWithStreamsOnIt() {
        StationsResponse response = RetrofitStationsDataSource.getInstance().getStations().blockingGet();

        List<Station> stations = response.getResult().getStations();
        assertEquals(10, stations.size());
        assertFalse(response.getResult().getTags().isEmpty());
        Station first = stations.get(0);
        assertFalse(first.getTags().isEmpty());
        String origin = base.substring(0, base.length() - "api/".length());
        assertTrue(first.getMediaUrl(), first.getMediaUrl().startsWith(origin + "audio/"));
    }

    @Test
    public void purchaseValidationIsRefused() throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"premium.month\",\"purchaseToken\":\"t1\"}", "sig");

        PaymentValidationResponse response = RetrofitPaymentDataSource.INSTANCE.validate(purchase).blockingGet();

        assertFalse(response.getPaymentValidationResult().isPremium());
    }
}
