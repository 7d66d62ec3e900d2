/*
 * A singleton SQLite helper over the single table icons, which holds one unique drawable name per
 * row. IconPreloadTask fills it and IconSuggestionProvider queries it, and getInstance hands both
 * the same helper.
 */
package lordelor.core.icon;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the drawable names of the icon sections, one row each, for the search suggestions.
 */
public final class IconDatabaseHelper extends SQLiteOpenHelper {

    static final String TABLE = "icons";

    private static IconDatabaseHelper instance;

    private IconDatabaseHelper(Context context) {
        super(context, "icons.db", null, 1);
    }

    /**
     * synchronized so that two threads calling at once create only one helper; the application
     * context is kept so the process-wide helper never holds an activity.
     */
    public static synchronized IconDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IconDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on name is what lets the CONFLICT_IGNORE inserts drop a repeated name.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
