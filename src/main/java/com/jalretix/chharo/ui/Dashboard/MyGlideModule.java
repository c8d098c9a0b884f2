/*
 * During Glide's component registration, builds an OkHttp client whose TLS socket factory comes
 * from an SSLContext set up with the platform's default trust managers. That client then becomes
 * the loader for every GlideUrl request. Any failure while building the context stops registration
 * with a RuntimeException that wraps the cause.
 */
package com.jalretix.chharo.ui.Dashboard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Glide module that only registers a network loader for GlideUrl. applyOptions keeps every
 * default.
 */
@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder registry) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        OkHttpClient client;

        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustCerts = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustCerts, new SecureRandom());

            final SSLSocketFactory newFactory = sslContext.getSocketFactory();
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the X509TrustManager together with the factory. The first trust manager
            // from the default factory is cast to that type and must match the one given to
            // sslContext.
            builder.sslSocketFactory(newFactory, (X509TrustManager)trustCerts[0]);
            client = builder.build();

        } catch (final Exception e) {
            throw new RuntimeException(e);
        }

        // GlideUrl loads are served as InputStreams through the client built above.
        registry.replace (GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

}
