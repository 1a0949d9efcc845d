package com.google.firebase.functions;

/** Stand-in for the functions client's HttpsCallOptions. */
public class HttpsCallOptions {
}
