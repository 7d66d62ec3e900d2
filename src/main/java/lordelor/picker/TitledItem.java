/*
 * Stores a title and subtitle fixed at construction, with no accessors.
 */
package lordelor.picker;

public final class TitledItem {
    private String title;
    private String subtitle;

    public TitledItem(final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
