// Stand-in for Google Analytics' HitBuilders.EventBuilder (obfuscated p): builds an event hit map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {

    private final Map<String, String> hit = new HashMap<>();

    public p(String category, String action) {
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
    }

    /** setLabel(label) */
    public p a(String label) {
        hit.put("&el", label);
        return this;
    }

    /** build() */
    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
