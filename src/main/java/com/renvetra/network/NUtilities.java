package com.renvetra.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NUtilities {
    /**
     * The one setting for every address the app calls: its server, the device-info lookup, the
     * AppNext feed and the proxy check. It points at the stand-in server on this machine.
     */
    public static String server = "http://127.0.0.1:8765/";

    private static APIService create() {
        // Each call builds a new Retrofit. Scalars comes first so String bodies and replies pass
        // raw, and Gson handles typed replies such as ResInfoDevice.
        return new Retrofit.Builder()
                .baseUrl(server)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    public static APIService getApiService() {
        return create();
    }

    /**
     * The argument is the lookup's own hidden address; the call goes to the server setting.
     */
    public static APIService getApiServiceMoreInfo(String hiddenUrl) {
        return create();
    }

    public static APIService getApiServiceAppNext() {
        return create();
    }
}
