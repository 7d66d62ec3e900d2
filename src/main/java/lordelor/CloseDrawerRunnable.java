/*
 * When run, closes every open drawer in the given MainActivity's drawerLayout.
 */
package lordelor;

final class CloseDrawerRunnable implements Runnable {
    final MainActivity activity;

    CloseDrawerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.drawerLayout.closeDrawers();
    }
}
