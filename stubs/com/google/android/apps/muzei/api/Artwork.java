// Stands in for the Muzei API's Artwork (com.google.android.apps.muzei.api, not served; Muzei is a host app that can't
// run here): title, byline, image URI and token, built with Builder and kept as JSON.
package com.google.android.apps.muzei.api;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Artwork {

    private String title;
    private String byline;
    private Uri imageUri;
    private String token;

    public String getToken() {
        return token;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("title", title).put("byline", byline)
                .put("imageUri", imageUri.toString()).put("token", token);
    }

    public static Artwork fromJson(JSONObject json) {
        return new Builder().title(json.optString("title", null)).byline(json.optString("byline", null))
                .imageUri(Uri.parse(json.optString("imageUri"))).token(json.optString("token", null)).build();
    }

    public static class Builder {

        private final Artwork artwork = new Artwork();

        public Builder title(String title) {
            artwork.title = title;
            return this;
        }

        public Builder byline(String byline) {
            artwork.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            artwork.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            artwork.token = token;
            return this;
        }

        public Artwork build() {
            return artwork;
        }
    }
}
