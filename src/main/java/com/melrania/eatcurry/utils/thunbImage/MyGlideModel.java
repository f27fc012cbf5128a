/*
 * Configures Glide through an annotated AppGlideModule so that network images load through an
 * OkHttpClient carrying ImageInterceptor. registerComponents swaps the loader Glide uses to turn a
 * GlideUrl into an InputStream; the other overrides just defer to the base class.
 */
package com.melrania.eatcurry.utils.thunbImage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import app.util.glide.ImageInterceptor;
import app.util.glide.OkHttpUrlLoaders;

@GlideModule
public class MyGlideModel extends AppGlideModule {
    
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
    
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // GlideUrl 通过带拦截器的 OkHttpClient 加载
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ImageInterceptor()).build();
        // replace, unlike append, removes Glide's default loaders for this model and data pair, so
        // no GlideUrl request bypasses the interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoaders.Factory(client));
    }
    
    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }
}
