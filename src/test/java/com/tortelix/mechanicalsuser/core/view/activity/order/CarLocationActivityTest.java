package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.lorvinix.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CarLocationActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File(getClass().getResource("/track").toURI())).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void waitForAnswer(String path) throws InterruptedException {
        for (int i = 0; i < 100 && backend.last(path) == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theServersLocationIsTheCarMarkersPosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLocationActivity.class).putExtra("orderId", 7L);
        CarLocationActivity screen = Robolectric.buildActivity(CarLocationActivity.class, intent).setup().get();
        waitForAnswer("/common/realTimeLocation/getLongitudeAndLatitude");

        assertEquals("7", backend.last("/common/realTimeLocation/getLongitudeAndLatitude").field("orderId"));
        List<Overlay> overlays = screen.baiduMap.getOverlays();
        assertEquals(1, overlays.size());
        Marker marker = (Marker) overlays.get(0);
        assertEquals(30.5, marker.getPosition().latitude, 1e-9);
        assertEquals(114.3, marker.getPosition().longitude, 1e-9);

        // the screen asks again every minute
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitForAnswer("/common/realTimeLocation/getLongitudeAndLatitude");
        long asked = backend.requests().stream().filter(r -> r.path.endsWith("getLongitudeAndLatitude")).count();
        assertEquals(2, asked);
    }
}
