// Stand-in for Google Analytics' Tracker (obfuscated u): keeps the set fields and logs each hit sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class u {

    private final Map<String, String> fields = new HashMap<>();

    /** set(key, value) */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** send(hit) */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Log.i("GAv4", "Hit: " + sent);
    }
}
