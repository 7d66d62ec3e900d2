/*
 * When executed, reruns checkLicense on the LicenseActivity held by its RetryDialogListener.
 */
package lordelor;

final class RecheckLicenseRunnable implements Runnable {
    final RetryDialogListener listener;

    RecheckLicenseRunnable(RetryDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.activity.checkLicense();
    }
}
