/*
 * Holds one icon's drawable resource id; Serializable so it can go into a Bundle.
 */
package lordelor.picker;

public final class IconItem implements java.io.Serializable {
    public int iconRes;

    public IconItem(int iconRes) {
        this.iconRes = iconRes;
    }
}
