/*
 * Title and content strings that ApplyAdapter shows in one row.
 */
package lordelor.picker;

public final class TwoLineItem {
    String content;
    String title;

    public TwoLineItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
