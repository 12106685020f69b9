/*
 * A JUnit rule that runs a MockWebServer for Robolectric tests. before starts the server and
 * publishes its URL as the api.base.url system property; after shuts it down and clears that
 * property. Tests register answers per API path and can delay one of them. They then drive the UI
 * and call waitUntil while the server threads answer and record each request. Answering, delayNext
 * and lastParam synchronize on the rule because the server threads and the test share these maps
 * and the request list.
 */
package com.zalvaren.shoppingguide;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * A test rule: MockWebServer answering by the request's path (the Base64 value of the empty-named
 * key); the api.base.url setting points the app at it. A path without an answer gets HTTP 500.
 */
public class ApiTestServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    /**
     * Every request in arrival order, appended on the server threads.
     */
    public final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Maps an API path to the full JSON body returned for it.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Maps an API path to a one-shot body delay in milliseconds.
     */
    private final Map<String, Long> delays = new HashMap<>();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        // Set after start so that the URL carries the port actually bound.
        System.setProperty("api.base.url", server.url("/").toString());
        // An error that RxAndroid hands to the main thread kills the app: here it fails the test
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        System.clearProperty("api.base.url");
        // Removing the handler keeps it from outliving this test on the reused thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Answers the path with status 0 and the given JSON as data. */
    public ApiTestServer answer(String path, String dataJson) {
        // The envelope is status 0, msg "ok", and the given JSON inserted raw as data, so dataJson
        // must already be valid JSON.
        answers.put(path, "{\"status\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
        return this;
    }

    /** The next request to the path gets its answer's body after the delay (a slow network). */
    public synchronized ApiTestServer delayNext(String path, long millis) {
        delays.put(path, millis);
        return this;
    }

    public ApiTestServer fail(String path) {
        // Once the answer is removed, the path falls through to HTTP 500.
        answers.remove(path);
        return this;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        requests.add(request);
        String body = answers.get(param(request, ""));
        // remove makes the delay apply to one request only; later requests to the path answer at
        // once.
        Long delay = delays.remove(param(request, ""));
        // Example: a path that was never given an answer, or whose answer fail removed, gets
        // status 500 with an empty body.
        MockResponse response = body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
        return delay == null ? response : response.setBodyDelay(delay, TimeUnit.MILLISECONDS);
    }

    public static String param(RecordedRequest request, String key) {
        String value = request.getRequestUrl().queryParameter(key);
        // Query values are Base64 over UTF-8; a missing key gives null instead of throwing.
        return value == null ? null : new String(Base64.decode(value, Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    /** The decoded parameter of the last request to the path. */
    public synchronized String lastParam(String path, String key) {
        // Scans newest first, so a path requested several times reports its latest request.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(param(requests.get(i), ""))) {
                return param(requests.get(i), key);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper each round runs the callbacks that network threads posted to
            // it, such as delivering results to views.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep between checks lets the server and network threads make
                // progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
