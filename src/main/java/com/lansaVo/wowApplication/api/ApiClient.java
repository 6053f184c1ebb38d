package com.lansaVo.wowApplication.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for ApiEndpointInterface. The server address is a setting: the
 * system property "wow.baseUrl", or this machine's port 8080 when it is not set. The client is
 * built again when the property changes.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "wow.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;
    private static String builtFor;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !baseUrl.equals(builtFor)) {
            // Scalars comes first so the String parts of writeStory go out as plain text, not as
            // JSON strings in quotes. Everything else is handled by Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            builtFor = baseUrl;
        }
        return retrofit;
    }
}
