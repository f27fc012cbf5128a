/*
 * Stand-in for okhttputils' cookie store interface (com.zhy.http.okhttp.cookie.store.CookieStore;
 * not served by any registry), written from the app's callers.
 */
package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where a CookieJarImpl keeps its cookies.
 */
public interface CookieStore {

    void add(HttpUrl url, List<Cookie> cookies);

    List<Cookie> get(HttpUrl url);
}
