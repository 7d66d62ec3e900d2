// Stands in for the Muzei API's legacy MuzeiArtSource (not served; Muzei is a host app that can't run here): an
// IntentService taking Muzei's command intents (HANDLE_COMMAND with COMMAND_ID; 1001 = next artwork). The published
// artwork is kept in the source's SharedPreferences ("muzeiartsource_" + name) and read back through
// getCurrentArtwork(); the update is scheduled with AlarmManager.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MuzeiArtSource extends IntentService {

    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;

    private final String name;

    public MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    protected abstract void onUpdate();

    protected void onCustomCommand(int id) {
    }

    @Override
    public void onHandleIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_COMMAND_ID, 0);
        if (id == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate();
        } else {
            onCustomCommand(id);
        }
    }

    private SharedPreferences getSharedPreferences() {
        return getSharedPreferences("muzeiartsource_" + name, Context.MODE_PRIVATE);
    }

    protected final void publishArtwork(Artwork artwork) {
        try {
            getSharedPreferences().edit().putString("current_artwork", artwork.toJson().toString()).commit();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Artwork getCurrentArtwork() {
        String json = getSharedPreferences().getString("current_artwork", null);
        try {
            return json != null ? Artwork.fromJson(new JSONObject(json)) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    protected final void scheduleUpdate(long scheduledUpdateTimeMillis) {
        Intent intent = new Intent(ACTION_HANDLE_COMMAND).setComponent(new ComponentName(this, getClass()))
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, scheduledUpdateTimeMillis,
                PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
