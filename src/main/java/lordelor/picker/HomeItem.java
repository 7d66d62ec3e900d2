/*
 * One home card. The two-argument constructor makes a header row with only an icon, and the
 * three-argument one makes a banner row that also carries an image resource.
 */
package lordelor.picker;

public final class HomeItem {
    public Boolean header;
    int iconRes;
    int imageRes;
    String title;

    public HomeItem(String title, int iconRes) {
        this.title = title;
        this.header = true;
        this.iconRes = iconRes;
    }

    public HomeItem(String title, int imageRes, int iconRes) {
        this.title = title;
        this.imageRes = imageRes;
        this.header = false;
        this.iconRes = iconRes;
    }
}
