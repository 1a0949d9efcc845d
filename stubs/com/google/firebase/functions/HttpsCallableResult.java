package com.google.firebase.functions;

/** Stand-in for the functions client's HttpsCallableResult: the data a function returned. */
public class HttpsCallableResult {
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }
}
