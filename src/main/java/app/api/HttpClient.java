/*
 * Builds the Retrofit service used for API calls, on an OkHttp client whose interceptors log
 * traffic and carry the auth token. Each createService call makes a new Retrofit and OkHttpClient.
 * Requests pass through interceptAndLog, then the token interceptor, then the network logging
 * interceptor. Responses come back in reverse order, so interceptAndLog sees each reply last and
 * stores any Authorization header it carries.
 */
package app.api;

import android.text.TextUtils;

import com.luck.picture.lib.tools.SPUtils;

import app.api2.ApiPaths;
import app.config2.App;
import app.config2.Constants;
import app.util.EventBusUtils;
import app.util.LogUtils;
import app.util.UserSession;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

public class HttpClient {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HttpClient instance = null;

    /**
     * Renders a request body as UTF-8 for logging: an empty string for a null body, and the
     * literal text "did not work" if writing it fails.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Clears the singleton; the next getInstance call builds a fresh HttpClient.
     */
    public static void resetInstance(){
        instance = null;
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }

        return instance;
    }

    private Response interceptAndLog(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The logged request is the one that reached this interceptor, before the token
        // interceptor further down the chain adds its header.
        Response response = chain.proceed(request);
        LogUtils.logInfo("net-req", "拦截到的RequestBody\n" + bodyToString(request.body()) + "\n" + request.url());
        /*在Response回来之后，保存token*/
        String token = response.headers().get("Authorization");
        if (!TextUtils.isEmpty(token)) {
            SPUtils.getInstance().put("TOKEN", token);
            LogUtils.logInfo("updateToken", "token updated");
        }

        // A 401 reply is announced over the event bus as an expired login, but the response is
        // still returned to the caller.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            /*登录失效*/
            EventBusUtils.post("EVENTBUS_TOKEN_FAILED");
        }

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the whole body, and the clone below reads a copy, so the converter downstream
        // can still read the full body.
        source.request(Long.MAX_VALUE); //防止json log出现不完整的现象
        Buffer buffer = source.buffer();
        Charset charset = Charset.defaultCharset();
        String bodyString = buffer.clone().readString(charset);
        LogUtils.logJson("net-resp", bodyString);
        return response;
    }

    public EatCurryApi createService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl(ApiPaths.apiBaseUrl);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(Constants.logEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClient.addNetworkInterceptor(interceptor);
        // Application interceptors run in the order they were added, so this one wraps the token
        // interceptor below.
        httpClient.addInterceptor(this::interceptAndLog);
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builderTemp = request.newBuilder();
            String token = UserSession.getToken();
            if (!TextUtils.isEmpty(token)) {
                LogUtils.logInfo("net-net_resp_token", "token attached");
                builderTemp.addHeader("Authorization", token);
            }
            // Rebuilds the request with the same method and body; without a token it goes out
            // unchanged.
            return chain.proceed(builderTemp.method(request.method(), request.body()).build());
        });
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.writeTimeout(20, TimeUnit.SECONDS);
        httpClient.connectTimeout(20, TimeUnit.SECONDS);
        httpClient.cookieJar(new com.zhy.http.okhttp.cookie.CookieJarImpl(new PersistentCookieStore(App.getInstance())));
        // Resolves hosts with IPv4 addresses ordered before IPv6 ones.
        httpClient.dns(new Ipv4FirstDns());
        builder.client(httpClient.build());

        Retrofit retrofit = builder.build();
        EatCurryApi eatCurryKtApi = retrofit.create(EatCurryApi.class);
        return eatCurryKtApi;
    }

}
