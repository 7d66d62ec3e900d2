/*
 * A Muzei art source. It downloads the wallpaper manifest, takes the wallpapers of the first
 * category, and publishes either the one after the current artwork or a random other one, with the
 * wallpaper URL as the token. Every run ends by scheduling another: after the saved interval on
 * success, or after RETRY_DELAY when Wi-Fi is required but absent or anything throws.
 * MuzeiSettings sends COMMAND_ID_RESCHEDULE so that a changed interval takes effect.
 */
package lordelor.muzei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import lordelor.core.wallpaper.Wallpaper;
import lordelor.core.wallpaper.WallpaperCategory;

import com.coastalimages.lordelor.R;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

/**
 * Muzei source publishing the theme's wallpapers; a failed update tries again after RETRY_DELAY.
 */
public class ArtSource extends MuzeiArtSource {

	/** Sent by MuzeiSettings: schedule the next update after the saved interval. */
	static final int COMMAND_ID_RESCHEDULE = 1;
	/**
	 * Fifteen minutes, in milliseconds.
	 */
	static final long RETRY_DELAY = 15 * 60 * 1000L;

	public ArtSource() {
		super("ArtSource");
	}

	@Override
	protected void onUpdate() {
		// Connection 0 means Wi-Fi only; without Wi-Fi the update is put off rather than made over
		// another network.
		if (MuzeiConfig.getConnection(this) == 0 && !isWifiConnected()) {
			scheduleUpdate(System.currentTimeMillis() + RETRY_DELAY);
			return;
		}
		try {
			WallpaperListParser parser = new WallpaperListParser(
					download(getString(R.string.config_wallpaper_manifest_url_xxhdpi)));
			// With several categories the first one is "All"
			ArrayList<Wallpaper> wallpapers = ((WallpaperCategory) parser.categories.get(0)).wallpapers;
			Artwork current = getCurrentArtwork();
			// Stays -1 when there is no current artwork or its token matches no URL, so the
			// sequential pick starts at 0.
			int index = -1;
			// If URLs repeat, the last match wins.
			for (int i = 0; i < wallpapers.size() && current != null; i++) {
				if (wallpapers.get(i).url.equals(current.getToken())) {
					index = i;
				}
			}
			// Wraps around: with 5 wallpapers and index 4, next is 0. An empty list throws here
			// and falls through to the retry scheduling.
			int next = (index + 1) % wallpapers.size();
			if (MuzeiConfig.isRandom(this) && wallpapers.size() > 1) {
				// Any position but the current one
				next = new Random().nextInt(index >= 0 ? wallpapers.size() - 1 : wallpapers.size());
				// Drawing from size-1 values and stepping past index skips the current wallpaper:
				// with 5 wallpapers and index 2, draws 0..3 map to 0, 1, 3, 4. With no current
				// match, every position can be drawn.
				if (index >= 0 && next >= index) {
					next++;
				}
			}
			Wallpaper wallpaper = wallpapers.get(next);
			publishArtwork(new Artwork.Builder().title(wallpaper.title).byline(wallpaper.author)
					.imageUri(Uri.parse(wallpaper.url)).token(wallpaper.url).build());
			// Only a successful publish schedules at the user's interval.
			scheduleUpdate(System.currentTimeMillis() + MuzeiConfig.getInterval(this));
		} catch (Exception e) {
			// Network or manifest failure
			scheduleUpdate(System.currentTimeMillis() + RETRY_DELAY);
		}
	}

	@Override
	protected void onCustomCommand(int id) {
		// Any other command id is ignored.
		if (id == COMMAND_ID_RESCHEDULE) {
			scheduleUpdate(System.currentTimeMillis() + MuzeiConfig.getInterval(this));
		}
	}

	private boolean isWifiConnected() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// True only for a connected active network of type Wi-Fi; null means nothing is active.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static String download(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Reads as UTF-8, line by line; each line gets its newline back because readLine
			// strips it.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder json = new StringBuilder();
			for (String line; (line = reader.readLine()) != null;) {
				json.append(line).append('\n');
			}
			return json.toString();
		} finally {
			// disconnect runs whether reading succeeds or throws, and the IOException reaches the
			// catch in onUpdate.
			connection.disconnect();
		}
	}
}
