// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not served here: only the members this app calls.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request, built by {@link GetRequestBuilder} or {@link PostRequestBuilder}. It is sent
 * with OkHttp when {@link #getAsObject} is called; the reply body is parsed as JSON into the given
 * class with Gson.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final HttpUrl.Builder queryUrl;
    private final String jsonBody;
    private final Object tag;
    private final Priority priority;

    private ANRequest(String method, String url, HttpUrl.Builder queryUrl, String jsonBody, Object tag, Priority priority) {
        this.method = method;
        this.url = url;
        this.queryUrl = queryUrl;
        this.jsonBody = jsonBody;
        this.tag = tag;
        this.priority = priority;
    }

    /**
     * Sends the request and hands the parsed reply (or the error) to the listener on the main
     * thread. A status other than 2xx, an empty body or a body that does not parse is an error.
     */
    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        if (queryUrl == null) {
            deliverError(listener, new ANError("Bad URL: " + url));
            return;
        }
        Request.Builder builder = new Request.Builder().url(queryUrl.build());
        if (tag != null) {
            builder.tag(tag);
        }
        if ("POST".equals(method)) {
            builder.post(RequestBody.create(JSON, jsonBody == null ? "" : jsonBody));
        } else {
            builder.get();
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError("Connection failed: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T parsed;
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        deliverError(listener, new ANError("HTTP " + response.code() + ": " + text));
                        return;
                    }
                    parsed = GSON.fromJson(text, objectClass);
                } catch (IOException | JsonParseException e) {
                    deliverError(listener, new ANError("Unreadable reply: " + e.getMessage(), e));
                    return;
                }
                if (parsed == null) {
                    deliverError(listener, new ANError("Empty reply"));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }
        });
    }

    private static void deliverError(final ParsedRequestListener<?> listener, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    /**
     * The URL with scheme, host and port taken from the system property {@code mitano.server}
     * when it is set; path and query stay. Null when the URL cannot be parsed.
     */
    private static HttpUrl.Builder targetUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        String server = System.getProperty("mitano.server");
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl.Builder builder = parsed.newBuilder();
        if (base != null) {
            builder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        return builder;
    }

    public static class GetRequestBuilder {
        private final String url;
        private final HttpUrl.Builder queryUrl;
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = url;
            this.queryUrl = targetUrl(url);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            if (queryUrl != null) {
                queryUrl.addQueryParameter(key, value);
            }
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest("GET", url, queryUrl, null, null, priority);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private String jsonBody;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** The object is sent as its Gson JSON form. */
        public PostRequestBuilder addApplicationJsonBody(Object body) {
            this.jsonBody = GSON.toJson(body);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest("POST", url, targetUrl(url), jsonBody, tag, priority);
        }
    }
}
