package com.melrania.eatcurry;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.melrania.eatcurry.bean.UserInfoBean;

import app.api.HttpClient;
import app.api2.ApiPaths;
import app.oss.OssUploader;
import app.util.UserSession;
import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in on this machine and points the app at it through its own settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    private static final String OSS_HOST = "oss.stand-in.invalid";

    /**
     * Each test is a fresh start of the program: the process-wide caches that would be empty in a
     * new process (settings, the event bus, the tab fragments) are emptied.
     */
    @Before
    public void freshProcess() throws Exception {
        clearStatic(com.luck.picture.lib.tools.SPUtils.class, "SP_UTILS_MAP");
        clearStatic(app.main.fragment.TabFragmentFactory.class, "fragmentCache");
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A tap left pending by the last test would swallow every tap of this one.
        java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
    }

    @Before
    public void pointAppAtBackend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        ApiPaths.apiBaseUrl = backend.baseUrl();
        ApiPaths.h5BaseUrl = backend.h5BaseUrl();
        // The OSS client sends no Host header to a host that resolves (Robolectric counts every
        // resolvable name as an IP address), so uploads go to a name that doesn't, reached
        // through a proxy: the stand-in.
        OssUploader.endpoint = "http://" + OSS_HOST;
        final int port = backend.port();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList(OSS_HOST.equals(uri.getHost())
                        ? new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", port))
                        : java.net.Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        System.setProperty("vod.endpoint", backend.baseUrl().replace("api/", ""));
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /**
     * Logs in as a seeded user of the stand-in, the way a login leaves the app: the token saved
     * and the user's row stored.
     */
    protected static void loginAs(long userId) {
        UserSession.saveToken(backend.tokenFor(userId));
        UserInfoBean info = HttpClient.getInstance().createService().getCurrentUserInfo().blockingFirst().getData();
        UserSession.saveUserInfo(info.getUserInfoView());
    }

    /** Lets the main looper and the stand-in answer until nothing is left to run. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
