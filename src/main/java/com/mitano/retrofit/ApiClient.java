package com.mitano.retrofit;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance behind {@link ApiHelper}. Every ApiHelper path is an absolute
 * URL, so the base URL only has to be a valid one ending in "/". Bodies are Gson JsonElement trees
 * both ways, hence the Gson converter.
 * <p>
 * Backend setting: when the Java system property {@value #SERVER_PROPERTY} is set (e.g.
 * "http://127.0.0.1:8089"), every call is sent to that scheme, host and port with the URL's path
 * and query kept; unset, the URLs are used as written. The property is read on every call.
 */
public class ApiClient {

    /**
     * System property naming the server that takes every backend call in place of the code's own
     * hosts.
     */
    public static final String SERVER_PROPERTY = "mitano.server";

    private static final int TIMEOUT_SECONDS = 60;

    private static Retrofit retrofit = null;

    /**
     * The context is not kept; the same client serves every caller.
     */
    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstant.MAIN_BASE_URL_RUNNER)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The URL to call for url: with the backend setting, the setting's scheme, host and port with
     * url's path, query and fragment; without it, or for a url that is not http(s), url itself.
     */
    public static String serverUrl(String url) {
        HttpUrl server = configuredServer();
        if (server == null || url == null) {
            return url;
        }
        HttpUrl original = HttpUrl.parse(url);
        if (original == null) {
            return url;
        }
        return redirect(original, server).toString();
    }

    /**
     * The parsed backend setting, or null when it is unset or not an http(s) URL.
     */
    private static HttpUrl configuredServer() {
        String value = System.getProperty(SERVER_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value.trim());
    }

    private static HttpUrl redirect(HttpUrl original, HttpUrl server) {
        return original.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }

    /**
     * Applies the backend setting to each request of the client.
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl server = configuredServer();
            if (server != null) {
                request = request.newBuilder().url(redirect(request.url(), server)).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Only static helpers here, so no instances can be created.
     */
    private ApiClient() {
    }
}
