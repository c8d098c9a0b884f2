package com.jalretix.chharo.ui.Dashboard;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.GlideModuleBase;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.ImageRegistry;
import unnamed.ImageUrl;
import unnamed.ModuleRegistry;
import unnamed.StreamLoaderFactory;

/**
 * Glide module that only registers a network loader for ImageUrl. applyOptions keeps every
 * default.
 */
public class MyGlideModule extends GlideModuleBase {

    @Override
    public void applyOptions(Context context, ModuleRegistry registry) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull ImageLoader glide, @NonNull ImageRegistry registry) {

        HttpClient client;

        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustCerts = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustCerts, new SecureRandom());

            final SSLSocketFactory newFactory = sslContext.getSocketFactory();
            final HttpClient.Builder builder = new HttpClient.Builder();
            // The builder gets the socket factory and its trust manager. The default factory's
            // first manager is assumed to be an X509TrustManager.
            builder.setSslSocketFactory(newFactory, (X509TrustManager)trustCerts[0]);
            client = new HttpClient(builder);

        } catch (final Exception e) {
            // Any setup failure is rethrown unchecked, so registration never continues without a
            // client.
            throw new RuntimeException(e);
        }

        // ImageUrl loads are served as InputStreams through the client built above.
        registry.register (ImageUrl.class, InputStream.class, new StreamLoaderFactory.Factory(client));
    }

}
