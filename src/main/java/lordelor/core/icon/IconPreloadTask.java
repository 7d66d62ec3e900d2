package lordelor.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.coastalimages.lordelor.R;

import lordelor.picker.IconItem;
import lordelor.util.AppFilterParser;
import lordelor.util.InstalledAppsLoader;

import java.util.ArrayList;

/**
 * Loads the icon sections and their database rows, then the apps for the icon request.
 */
public final class IconPreloadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Must be set before execute().
     */
    public Context context;

    @Override
    protected final Void doInBackground(Void... params) {
        SQLiteDatabase db = IconDatabaseHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        db.delete(IconDatabaseHelper.TABLE, null, null);
        IconSections.section1 = loadSection(db, R.array.icons_section1);
        IconSections.section2 = loadSection(db, R.array.icons_section2);
        IconSections.section3 = loadSection(db, R.array.icons_section3);
        IconSections.section4 = loadSection(db, R.array.icons_section4);
        IconSections.section5 = loadSection(db, R.array.icons_section5);
        IconSections.section6 = loadSection(db, R.array.icons_section6);
        db.setTransactionSuccessful();
        db.endTransaction();

        AppFilterParser.loadAppFilter(context);
        InstalledAppsLoader.loadLauncherApps(context);
        return null;
    }

    private ArrayList<IconItem> loadSection(SQLiteDatabase db, int arrayId) {
        ArrayList<IconItem> icons = new ArrayList<>();
        for (String name : context.getResources().getStringArray(arrayId)) {
            int id = drawableId(context, name);
            // Names without a matching drawable are skipped
            if (id != 0) {
                icons.add(new IconItem(id));
                ContentValues values = new ContentValues();
                values.put("name", name);
                // A name listed in two sections keeps one row.
                db.insertWithOnConflict(IconDatabaseHelper.TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
        return icons;
    }

    /**
     * Resolves a bare drawable name as IconLoadTask does; 0 when there is no such drawable.
     */
    static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier("drawable/" + name, null, context.getPackageName());
    }
}
