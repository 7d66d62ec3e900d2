package lordelor.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks Google Play's licence service; only a response signed with the public key counts.
 */
public final class LicenseChecker implements ServiceConnection, Runnable {

    private static final String SERVICE = "com.android.vending.licensing.ILicensingService";
    private static final String LISTENER = "com.android.vending.licensing.ILicenseResultListener";

    private final Context context;
    private final ServerManagedPolicy policy;
    private final PublicKey publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LicenseCallback callback;
    private long nonce;
    private boolean bound;

    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = decodeKey(encodedPublicKey);
    }

    private static PublicKey decodeKey(String encodedPublicKey) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(encodedPublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public final synchronized void checkAccess(LicenseCallback callback) {
        this.callback = callback;
        nonce = new SecureRandom().nextInt();
        bound = context.bindService(new Intent(SERVICE).setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE);
        if (bound) {
            handler.postDelayed(this, 10000L);
        } else {
            answer(ServerManagedPolicy.RETRY);
        }
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        if (callback == null) {
            return;
        }
        if (service == null) {
            answer(ServerManagedPolicy.RETRY);
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            // ILicensingService.checkLicense(long nonce, String packageName, ILicenseResultListener)
            data.writeInterfaceToken(SERVICE);
            data.writeLong(nonce);
            data.writeString(context.getPackageName());
            data.writeStrongBinder(new ResultListener(this));
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            answer(ServerManagedPolicy.RETRY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    /** Timeout: the service gave no answer. */
    @Override
    public final synchronized void run() {
        answer(ServerManagedPolicy.RETRY);
    }

    /** Called on the main thread with the service's response code (LVL's LicenseValidator). */
    final synchronized void verify(int responseCode, String signedData, String signature) {
        switch (responseCode) {
            case 0: // LICENSED
            case 1: // NOT_LICENSED
            case 2: // LICENSED_OLD_KEY
                answer(responseCode != 1 && signed(responseCode, signedData, signature)
                        ? ServerManagedPolicy.LICENSED : ServerManagedPolicy.NOT_LICENSED);
                break;
            case 4: // ERROR_SERVER_FAILURE
            case 5: // ERROR_OVER_QUOTA
            case 0x101: // ERROR_CONTACTING_SERVER
                answer(ServerManagedPolicy.RETRY);
                break;
            case 3: // ERROR_NOT_MARKET_MANAGED
            case 0x102: // ERROR_INVALID_PACKAGE_NAME
            case 0x103: // ERROR_NON_MATCHING_UID
                error(responseCode == 3 ? 3 : responseCode - 0x101);
                break;
            default:
                answer(ServerManagedPolicy.NOT_LICENSED);
        }
    }

    /** The signed data must verify with the public key and start "code|nonce|package|". */
    private boolean signed(int responseCode, String signedData, String signature) {
        if (publicKey == null || signedData == null || signature == null) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT))
                    && signedData.startsWith(responseCode + "|" + nonce + "|" + context.getPackageName() + "|");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The policy stores the response and answers from it. */
    private void answer(final int response) {
        if (callback == null) {
            return;
        }
        policy.processServerResponse(response);
        final LicenseCallback target = finish();
        final boolean allowed = policy.allowAccess();
        handler.post(() -> {
            if (allowed) {
                target.allow(response);
            } else {
                target.dontAllow(response);
            }
        });
    }

    /** LVL's applicationError codes: 1 invalid package name, 2 non-matching uid, 3 not market managed. */
    private void error(final int code) {
        if (callback == null) {
            return;
        }
        final LicenseCallback target = finish();
        handler.post(() -> target.applicationError(code));
    }

    private LicenseCallback finish() {
        LicenseCallback target = callback;
        callback = null;
        handler.removeCallbacks(this);
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
        return target;
    }

    public final synchronized void onDestroy() {
        finish();
        handler.removeCallbacksAndMessages(null);
    }

    /** ILicenseResultListener.verifyLicense(int responseCode, String signedData, String signature) */
    private static final class ResultListener extends Binder implements Runnable {
        final LicenseChecker checker;
        int responseCode;
        String signedData;
        String signature;

        ResultListener(LicenseChecker checker) {
            this.checker = checker;
            attachInterface(null, LISTENER);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(LISTENER);
            responseCode = data.readInt();
            signedData = data.readString();
            signature = data.readString();
            checker.handler.post(this);
            return true;
        }

        @Override
        public void run() {
            checker.verify(responseCode, signedData, signature);
        }
    }
}
