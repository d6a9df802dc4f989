package com.renvetra.network;

import com.renvetra.core.login.entity.ResInfoDevice;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

public interface APIService {
    /**
     * Every call to the app's server: the body is the Base64 of the request JSON.
     */
    @POST("api")
    Observable<Response<String>> connectServer(@Body String base64Json);

    @GET("device-info")
    Observable<Response<ResInfoDevice>> moreInfoDevice();

    /**
     * The full url given here replaces the base address.
     */
    @GET
    Observable<Response<String>> getAppNextAds(@Url String url);
}
