package lordelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.internal.MDButton;
import com.coastalimages.lordelor.R;
import lordelor.util.Preferences;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LicenseTest extends AppTest {

    private static LicenseActivity start() {
        LicenseActivity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static MDButton button(DialogAction action, int text) {
        MDButton b = ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action);
        assertEquals(RuntimeEnvironment.getApplication().getString(text), b.getText().toString());
        return b;
    }

    @Test
    public void refusedRetryChecksAgainCancelFinishes() {
        LicenseActivity a = start();
        Object first = ShadowDialog.getLatestDialog();
        button(DialogAction.POSITIVE, R.string.retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
        button(DialogAction.NEGATIVE, R.string.cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notLicensedBuyOpensStoreListing() {
        String service = "com.android.vending.licensing.ILicensingService";
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(service).setPackage("com.android.vending"), null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface(service); // licence server stand-in: always NOT_LICENSED
                data.readLong();
                data.readString();
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
                answer.writeInt(1);
                return data.readStrongBinder().transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
            }
        });
        LicenseActivity a = start();
        button(DialogAction.POSITIVE, R.string.buy).performClick();
        assertEquals("http://market.android.com/details?id=" + a.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedLicenceOpensMainScreen() {
        Preferences.setLicenseCheck(RuntimeEnvironment.getApplication(), true);
        LicenseActivity a = start();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
