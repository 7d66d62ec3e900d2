/*
 * Answers search queries against the icon name table. The first path segment chooses between a
 * substring match for suggestions and an exact match on one name. Each matching name becomes a row
 * carrying its current drawable id as the icon and a data URI of CONTENT_URI plus that name. Only
 * query returns data; getType and insert return null, and delete and update return 0.
 */
package lordelor.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Icon search suggestions over the icon database; a row's data URI, .../icons/<name>, returns that icon.
 */
public final class IconSuggestionProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.coastalimages.lordelor.iconsearch/icons");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A path that starts with the suggestion segment uses LIKE; any other path, such as
        // .../icons/<name>, matches the name exactly.
        boolean suggest = SearchManager.SUGGEST_URI_PATH_QUERY.equals(uri.getPathSegments().get(0));
        // The last segment is the typed text or the name. With a single segment the text is empty,
        // so a suggestion query becomes "%%" and matches every name; typing "arr" gives "%arr%".
        String text = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : "";
        // Rows come back sorted by name.
        Cursor names = IconDatabaseHelper.getInstance(getContext()).getReadableDatabase().query(
                IconDatabaseHelper.TABLE, new String[] {"_id", "name"}, suggest ? "name LIKE ?" : "name = ?",
                new String[] {suggest ? "%" + text + "%" : text}, null, null, "name");
        MatrixCursor cursor = new MatrixCursor(new String[] {BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA});
        while (names.moveToNext()) {
            String name = names.getString(1);
            // Resource ids change between builds, so they are looked up now, not stored.
            cursor.addRow(new Object[] {names.getLong(0), name, IconPreloadTask.drawableId(getContext(), name),
                    Uri.withAppendedPath(CONTENT_URI, name)});
        }
        // The database cursor can be closed here because its rows have already been copied into
        // the MatrixCursor.
        names.close();
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
