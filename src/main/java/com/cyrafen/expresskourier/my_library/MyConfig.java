package com.cyrafen.expresskourier.my_library;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public class MyConfig {

    /**
     * Gives a Retrofit for the base URL, or for the one that the system property server.url names.
     * Callbacks are delivered on the main thread, as Retrofit does on a phone.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", baseUrl))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
