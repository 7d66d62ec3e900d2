package android.app.wallpaper;

/** SDK 36 class named by Robolectric 4.18.1's ShadowWallpaperManager, missing from the SDK 35 jar: lets it load. */
public final class WallpaperDescription {
}
