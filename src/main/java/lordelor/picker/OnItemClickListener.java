/*
 * Callback given the adapter position of a tapped list row.
 */
package lordelor.picker;

public interface OnItemClickListener {
    void onItemClick(int position);
}
