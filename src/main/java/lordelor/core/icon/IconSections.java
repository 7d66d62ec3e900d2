package lordelor.core.icon;

import java.util.ArrayList;

import lordelor.picker.IconItem;

/**
 * The six icon pages, filled by IconPreloadTask from R.array.icons_section1 to icons_section6.
 */
public final class IconSections {

    public static ArrayList<IconItem> section1 = new ArrayList<>(), section2 = new ArrayList<>(),
            section3 = new ArrayList<>(), section4 = new ArrayList<>(), section5 = new ArrayList<>(),
            section6 = new ArrayList<>();
}
