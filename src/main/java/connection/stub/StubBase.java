/*
 * Keeps one live instance per service name that binds to that service, turns its binder into a
 * typed stub and runs requests on a per-service handler thread. postRequest first runs
 * validateRequest, which checks the installed package, its signature, versions, the partner
 * service type and API levels, and reports failures to the request itself. Accepted requests reach
 * enqueueRequest directly or once connectStub succeeds, and each one sends message 0 for
 * handlerCallback to process on the handler thread. The stub, waiting connect callbacks, queue and
 * handler are guarded by lock; tearing the thread down fails queued requests with
 * SERVICE_DISCONNECTED.
 */
package connection.stub;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.Semaphore;

public final class StubBase<T extends IInterface> extends Payload {
    /**
     * Shared cache keyed by service name. Weak references let an unused instance be
     * garbage-collected, after which getOrCreateStub builds and stores a new one.
     */
    public static HashMap<String, WeakReference<StubBase>> stubCache = new HashMap<>(5);

    /**
     * Turns the raw binder into the typed stub; createStubFromBinder stores whatever this returns,
     * null included.
     */
    public interface BinderConverter<K extends IInterface> {
        K toStub(IBinder iBinder);
    }

    public static class StubFactory<T extends IInterface> {
        /**
         * Returns the cached instance while its weak reference is alive, so the context and
         * converter passed on reuse are ignored. For the single hard-coded service name, reuse
         * drops leftover pending requests without notifying them.
         */
        public StubBase<T> getOrCreateStub(Context context, String serviceName, BinderConverter<T> binderConverter) {
            StubBase stubBase;
            WeakReference<StubBase> ref = stubCache.get(serviceName);
            StubBase cached = ref == null ? null : ref.get();
            if (cached == null) {
                stubBase = new StubBase<>(context, serviceName, binderConverter);
                stubCache.put(serviceName, new WeakReference<>(stubBase));
            } else {
                Log.i("SPAYSDK:StubBase", "Found stub reference of " + serviceName);
                stubBase = cached;
                if (TextUtils.equals(serviceName, "com.samsung.android.spay.sdk.v2.service.AppToAppService")) {
                    synchronized (stubBase.lock) {
                        if (stubBase.pendingRequests.size() > 0) {
                            Log.i("SPAYSDK:StubBase", "Clear pending requests of " + serviceName);
                            stubBase.dismissPendingRequests(false);
                        }
                    }
                }
            }
            return stubBase;
        }
    }

    public String serviceName;
    public BinderConverter<T> binderConverter;
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Null until createStubFromBinder succeeds and reset by disconnectStub; isStubConnected reads
     * it under lock.
     */
    public T stub = null;
    /**
     * Callbacks waiting on a bind started by connectStub; serviceListener drains them in FIFO
     * order, calling each exactly once.
     */
    public Queue<ConnectCallback> connectCallbacks = new LinkedList<>();
    /**
     * FIFO of validated requests for the handler thread, also scanned by validateRequest for
     * duplicate IDs.
     */
    public final Queue<ServiceCall> pendingRequests = new LinkedList<>();
    /**
     * Both semaphores start with zero permits and this class only releases them: requestSemaphore
     * in nextRequest, pendingSemaphore per accepted postRequest, both in dismissPendingRequests.
     */
    public Semaphore requestSemaphore = new Semaphore(0);
    public Semaphore pendingSemaphore = new Semaphore(0);
    /**
     * Empty array used only as the monitor for stub, queues and handler fields.
     */
    public final Object[] lock = new Object[0];

    public ServiceListener serviceListener = new ServiceListener() {
        // Fails every waiting connect callback, then destroys the handler thread, which also fails
        // queued requests with SERVICE_DISCONNECTED.
        public void onDisconnected(ConnectionInfo notifier) {
            synchronized (StubBase.this.lock) {
                while (!StubBase.this.connectCallbacks.isEmpty()) {
                    StubBase.this.connectCallbacks.poll().onConnectFailed(notifier);
                }
            }
            StubBase.this.destroyHandlerThread();
        }

        // Creates the handler thread, stores the stub converted from the binder, then hands that
        // stub to each waiting callback; a null conversion is still passed on.
        public void onConnected(IBinder binder) {
            StubBase.this.createHandlerThread();
            StubBase.this.createStubFromBinder(binder);
            synchronized (StubBase.this.lock) {
                while (!StubBase.this.connectCallbacks.isEmpty()) {
                    StubBase.this.connectCallbacks.poll().onConnected(StubBase.this.stub);
                }
            }
        }
    };
    /**
     * Processes the message 0 that enqueueRequest sends per queued request, on the handler
     * thread's looper.
     */
    public Handler.Callback handlerCallback = new CardsSubscriber(this);

    private StubBase(Context context, String serviceName, BinderConverter<T> binderConverter) {
        super(context);
        this.serviceName = serviceName;
        this.binderConverter = binderConverter;
    }

    /**
     * Holding lock, an existing stub is returned at once, an existing binder without a stub is
     * converted again, and otherwise the callback is queued and a new bind started. The callback
     * is queued before tryBind so serviceListener, installed just below, can drain it however the
     * bind ends.
     */
    public void connectStub(final ConnectCallback callback) {
        synchronized (this.lock) {
            if (isStubConnected()) {
                callback.onConnected(this.stub);
                return;
            }
            if (isBound()) {
                // A null conversion falls through to a fresh bind instead of reporting failure.
                this.stub = createStubFromBinder(this.binder);
                if (this.stub != null) {
                    callback.onConnected(this.stub);
                    return;
                }
                Log.e("SPAYSDK:StubBase", "connectStub - bound stub is NULL. Retry to connect service");
            }
            this.connectCallbacks.add(callback);
            this.listener = this.serviceListener;
            this.targetService = this.serviceName;
            this.bindTask = new BindTask(this, 0L);
            ConnectionInfo info = tryBind();
            notifyBindResult(this.listener, info);
        }
    }

    /**
     * The handler thread goes first, failing queued requests, then the stub is cleared and only
     * then is the service unbound. The binder is dropped even if unbindService throws, which is
     * only logged.
     */
    public void disconnectStub() {
        Log.d("SPAYSDK:StubBase", "disConnectStub - service: " + this.serviceName);
        destroyHandlerThread();
        synchronized (this.lock) {
            this.stub = null;
        }
        synchronized (this) {
            if (isBound()) {
                Log.d("SPAYSDK:ServiceHelper", "! unbindService from " + this.context);
                try {
                    this.context.unbindService(this.connection);
                } catch (Exception e) {
                    Log.e("SPAYSDK:ServiceHelper", "unbindService - e : " + e.getMessage());
                }
            }
            this.binder = null;
        }
    }

    public boolean isStubConnected() {
        boolean connected;
        synchronized (this.lock) {
            connected = this.stub != null;
        }
        return connected;
    }

    /**
     * validateRequest reports its own rejections, so false just returns. Connection-needing
     * requests are queued only from the connect callback, or get BINDING_FAIL with -103 and an
     * empty bundle. pendingSemaphore gets a permit per accepted request, even before the
     * connection completes.
     */
    public void postRequest(final ServiceCall request, SpaySdk.ApiVersion apiVersion) {
        synchronized (this.lock) {
            Log.d("SPAYSDK:StubBase", "postRequest - " + request.requestName);
            if (!validateRequest(request, apiVersion)) {
                return;
            }
            if (request.needsConnection) {
                // connectStub may run this callback synchronously while lock is held; Java
                // monitors are reentrant, so enqueueRequest can take lock again.
                connectStub(new ConnectCallback() {
                    @Override
                    public void onConnected(Object stub) {
                        StubBase.this.enqueueRequest(request);
                    }

                    @Override
                    public void onConnectFailed(ConnectionInfo notifier) {
                        Bundle bundle = new Bundle();
                        request.notifyResult(ErrorCode.BINDING_FAIL, -103, bundle);
                    }
                });
            } else {
                enqueueRequest(request);
            }
            this.pendingSemaphore.release();
        }
    }

    /**
     * Each call adds one permit; calls accumulate.
     */
    public void nextRequest() {
        Log.d("SPAYSDK:StubBase", "nextRequest is called");
        this.requestSemaphore.release();
    }

    /**
     * The handler thread is created lazily, e.g. for a request needing no connection before any
     * bind; one message 0 is sent per queued request.
     */
    public final void enqueueRequest(ServiceCall request) {
        synchronized (this.lock) {
            Log.d("SPAYSDK:StubBase", "addRequestToList - request: " + request.requestName);
            this.pendingRequests.add(request);
            if (this.handler == null) {
                createHandlerThread();
            }
            this.handler.sendEmptyMessage(0);
        }
    }

    /**
     * Does nothing while a thread exists. The looper is taken after start, so the handler runs on
     * the new thread named after the service.
     */
    public final void createHandlerThread() {
        synchronized (this.lock) {
            if (this.handlerThread == null) {
                this.handlerThread = new HandlerThread(this.serviceName);
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper(), this.handlerCallback);
                Log.i("SPAYSDK:StubBase", "createStub HandlerThread - " + this.handlerThread.getName());
            }
        }
    }

    /**
     * Pending message 0s are removed before queued requests are failed, so no queued message
     * remains for them. Both fields are nulled so the next enqueueRequest or onConnected builds a
     * fresh thread; a quit exception is only logged.
     */
    public final void destroyHandlerThread() {
        synchronized (this.lock) {
            if (this.handlerThread != null) {
                String message = "destroy HandlerThread - " + this.handlerThread.getName();
                String tag = "SPAYSDK:StubBase";
                Log.d(tag, message);
                this.handler.removeMessages(0);
                dismissPendingRequests(true);
                try {
                    this.handlerThread.quit();
                } catch (Exception e) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("destroyHandlerThread - ");
                    sb2.append(e.toString());
                    Log.e(tag, sb2.toString());
                }
                this.handler = null;
                this.handlerThread = null;
            }
        }
    }

    @Nullable
    public final T createStubFromBinder(IBinder binder) {
        synchronized (this.lock) {
            if (binder != null) {
                this.stub = this.binderConverter.toStub(binder);
                return this.stub;
            }
            return null;
        }
    }

    /**
     * After the duplicate check, a chain of checks runs inside the labeled block; the first
     * failure sets reason and breaks out, otherwise the parameter check sets it. The reason is
     * mapped to a status code, a rejection is reported via notifyResult with reason stored as
     * errorReason, and success fills resolvedApiVersion.
     */
    public final boolean validateRequest(ServiceCall request, SpaySdk.ApiVersion apiVersion) {
        boolean duplicated = false;
        // Matched by requestId against queued requests; a hit reports DUPLICATED_REQUEST with -105
        // and no bundle.
        if (request.checkDuplicate) {
            int requestId = request.requestId;
            synchronized (this.lock) {
                Iterator<ServiceCall> it = this.pendingRequests.iterator();
                while (it.hasNext()) {
                    if (requestId == it.next().requestId) {
                        duplicated = true;
                        break;
                    }
                }
            }
            if (duplicated) {
                request.notifyResult(ErrorCode.DUPLICATED_REQUEST, -105, null);
                return false;
            }
        }
        SpayPackageChecker spayChecker = new SpayPackageChecker(this.context, request.deviceCheckData);
        PartnerInfo partnerInfo = request.requestInfo.partnerInfo;
        // Read by reflection from the hidden SystemProperties class; on failure the stack trace is
        // printed and the initial value kept.
        String deviceCountry = "";
        try {
            Class classType = Class.forName("android.os.SystemProperties");
            deviceCountry = (String) classType.getMethod("get", new Class[]{String.class}).invoke(classType, new Object[]{"ro.csc.countryiso_code"});
        } catch (Exception e) {
            e.printStackTrace();
        }
        String countryCode = deviceCountry.toUpperCase(Locale.US);
        String tag = "SPAYSDK:SpayValidity";
        int reason;
        validity:
        {
            // 999 means the local check passed; any other status becomes reason unchanged, and
            // unlisted values reach the switch default, status 0.
            if (spayChecker.getStatus() != 999) {
                Log.i(tag, "[FAIL] Spay Local validity check");
                reason = spayChecker.getStatus();
                break validity;
            }
            Log.i(tag, "[PASS] Spay Local validity check");
            // The watch plugin needs package info with versionCode at least 203710006; missing
            // info fails with -357.
            if (spayChecker.isWatchPlugin) {
                boolean result = false;
                if (spayChecker.packageInfo != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("CA versionCode = ");
                    sb2.append(spayChecker.packageInfo.versionCode);
                    Log.d(tag, sb2.toString());
                    if (spayChecker.packageInfo.versionCode >= 203710006) {
                        result = true;
                    }
                }
                StringBuilder sb3 = new StringBuilder();
                sb3.append("isSupportedCA = ");
                sb3.append(result);
                Log.d(tag, sb3.toString());
                if (!result) {
                    Log.i(tag, "[FAIL] CA version validity check");
                    reason = -357;
                    break validity;
                }
            }
            Log.i(tag, "[PASS] CA version validity check");
            boolean signatureMatched = false;
            // For the watch plugin, the first signing certificate of its package is hashed and
            // compared with a fixed hex digest; a missing package or any exception leaves the
            // match false. Failure gives -360, status 0, which rejects every request.
            if (spayChecker.isWatchPlugin) {
                try {
                    String signatureHash = null;
                    try {
                        // Only the first signature is hashed. If the package is missing, the hash
                        // stays null and TextUtils.equals returns false.
                        signatureHash = SpayPackageChecker.hashSignature(spayChecker.context.getPackageManager().getPackageInfo("com.samsung.android.samsungpay.gear", PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
                    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                        Log.e(tag, e.toString());
                    }
                    if (TextUtils.equals("34df0e7a9f1cf1892e45c056b4973cd81ccf148a4050d11aea4ac5a65f900a42", signatureHash)) {
                        signatureMatched = true;
                    } else {
                        Log.e(tag, "Signature of Samsung Pay(Watch Plugin) is not matched");
                    }
                } catch (Exception e) {
                    Log.e(tag, e.toString());
                }
            } else {
                // checkSignatures returns SIGNATURE_MATCH only when this package shares the
                // platform package's certificates.
                signatureMatched = spayChecker.context.getPackageManager().checkSignatures("android", "com.samsung.android.spay") == PackageManager.SIGNATURE_MATCH;
                if (!signatureMatched) {
                    Log.e(tag, "Spay has no integrity.");
                }
            }
            if (!signatureMatched) {
                Log.i(tag, "[FAIL] Spay integrity check");
                reason = -360;
                break validity;
            }
            Log.i(tag, "[PASS] Spay integrity check");
            int spayApkVersion = spayChecker.packageInfo.versionCode;
            // Integer division drops five digits: versionCode 250000123 gives major 2500.
            int spayMajorVersion = spayApkVersion / 100000;
            boolean checkVersion = true;
            // Non-watch packages are version-checked only when the country has a row in
            // CompatibilityTable; otherwise checkVersion stays true. Column one is the minimum
            // major, e.g. "2400" passes major 2500.
            if (!spayChecker.isWatchPlugin) {
                CompatibilityTable spayTable = new CompatibilityTable();
                boolean isAvailableSpay = false;
                String[][] strArr = spayTable.table;
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    if (strArr[i][0].equalsIgnoreCase(countryCode)) {
                        isAvailableSpay = true;
                        break;
                    }
                }
                if (isAvailableSpay) {
                    // only the first row for the device country decides
                    checkVersion = false;
                    String[][] strArr2 = spayTable.table;
                    int length2 = strArr2.length;
                    for (int i = 0; i < length2; i++) {
                        if (strArr2[i][0].equalsIgnoreCase(countryCode)) {
                            checkVersion = Integer.parseInt(strArr2[i][1]) <= spayMajorVersion;
                            break;
                        }
                    }
                    if (!checkVersion) {
                        Log.w(tag, "SamsungPay App is old version. SamsungPay App needs to be updated.");
                    }
                }
            } else if (173000006 >= spayApkVersion) {
                Log.w(tag, "SamsungPay App is old version. SamsungPay App needs to be updated.");
                checkVersion = false;
            }
            if (!checkVersion) {
                Log.i(tag, "[FAIL] Minimum Spay app version check");
                reason = -357;
                break validity;
            }
            Log.i(tag, "[PASS] Minimum Spay app version check");
            // The checker's SDK service component must resolve; NameNotFoundException or a null
            // name gives -356, status 1.
            boolean serviceCheck = false;
            String servicePackage = spayChecker.servicePackage;
            String serviceClass = spayChecker.serviceClass;
            try {
                // Only existence matters; the returned info is unused.
                spayChecker.context.getPackageManager().getServiceInfo(new ComponentName(servicePackage, serviceClass), PackageManager.GET_SERVICES);
                serviceCheck = true;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(tag, "can not find spay app or service");
            } catch (NullPointerException e) {
                // a missing package or class name counts as not found
            }
            if (!serviceCheck) {
                Log.i(tag, "[FAIL] Spay SDK service check");
                reason = -356;
                break validity;
            }
            Log.i(tag, "[PASS] Spay SDK service check");
            // PartnerServiceType must equal the toString of a SpaySdk.ServiceType value. A null
            // partnerInfo or data throws NullPointerException, caught here, and also gives -11,
            // mapped to PARTNER_INFO_INVALID.
            boolean checkServiceType = false;
            try {
                String serviceType = partnerInfo.data.getString("PartnerServiceType", "");
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Partner defined Service Type : ");
                sb5.append(serviceType);
                Log.i(tag, sb5.toString());
                SpaySdk.ServiceType[] values = SpaySdk.ServiceType.values();
                for (int i = 0; i < values.length; i++) {
                    if (serviceType.equals(values[i].toString())) {
                        checkServiceType = true;
                        break;
                    }
                }
                if (!checkServiceType) {
                    Log.e(tag, "Partner service type is not valid. Refer SpaySdk.ServiceType enum.");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e(tag, "Fail to validate Partner service type.");
            }
            if (!checkServiceType) {
                Log.i(tag, "[FAIL] Defined Service Type check");
                reason = -11;
                break validity;
            }
            Log.i(tag, "[PASS] Defined Service Type check");
            Bundle partnerData = partnerInfo.data;
            int sdkInt = Build.VERSION.SDK_INT;
            String partnerServiceType = partnerData.getString("PartnerServiceType", "");
            StringBuilder sb6 = new StringBuilder();
            sb6.append("[isAndroidPlaformAvailable] Device country code : ");
            sb6.append(countryCode);
            Log.d(tag, sb6.toString());
            StringBuilder sb7 = new StringBuilder();
            sb7.append("[isAndroidPlaformAvailable] Android Platform API Level : ");
            sb7.append(sdkInt);
            Log.d(tag, sb7.toString());
            StringBuilder sb8 = new StringBuilder();
            sb8.append("[isAndroidPlaformAvailable] Partner Service Type : ");
            sb8.append(partnerServiceType);
            Log.d(tag, sb8.toString());
            // the platform check passes for every country
            if (!"KR".equalsIgnoreCase(countryCode)) {
                "CN".equalsIgnoreCase(countryCode);
            }
            Log.i(tag, "[PASS] Minimum Android Platform version check");
            // The package's sdkVersion is checked against fixed level 2.17, then the caller's
            // apiVersion against sdkVersion; a failure or NullPointerException in either gives
            // -10.
            boolean checkApiLevel = false;
            try {
                checkApiLevel = new CompatibilityTable().isCompatible(spayChecker.sdkVersion, SpaySdk.ApiVersion.parse("2.17"));
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e(tag, "Fail to validate SDK API Level.");
            }
            if (!checkApiLevel) {
                Log.i(tag, "[FAIL] Defined SDK API Level check");
                reason = -10;
                break validity;
            }
            Log.i(tag, "[PASS] Defined SDK API Level check");
            boolean checkApiLevel2 = false;
            try {
                checkApiLevel2 = new CompatibilityTable().isCompatible(apiVersion, spayChecker.sdkVersion);
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e(tag, "Fail to validate SDK API Level.");
            }
            if (!checkApiLevel2) {
                Log.i(tag, "[FAIL] Using SDK API Level check");
                reason = -10;
                break validity;
            }
            Log.i(tag, "[PASS] Using SDK API Level check");
            // reason is -999 (status 2) when params is null or no non-null element satisfies
            // hasValidParam; the first that does yields -10.
            boolean checkParams = false;
            Object[] params = request.parameters;
            if (params != null) {
                for (Object param : params) {
                    if (param != null && spayChecker.hasValidParam(param)) {
                        checkParams = true;
                        break;
                    }
                }
            }
            if (!checkParams) {
                Log.i(tag, "[PASS] Using parameters Level check");
                reason = -999;
            } else {
                Log.i(tag, "[FAIL] Using parameters Level check");
                reason = -10;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("errorReason", reason);
        // maps the validity reason to the status code reported to the caller
        int statusCode;
        // For example -360 gives 0, -356 gives 1, -11 gives -99, -999 gives 2.
        switch (reason) {
            case -999:
                statusCode = 2;
                break;
            case -361:
            case -360:
                statusCode = 0;
                break;
            case -358:
            case -11:
            case -10:
                statusCode = -99;
                break;
            case -357:
            case -356:
                statusCode = 1;
                break;
            case -352:
            case -351:
            case -350:
                statusCode = 0;
                break;
            default:
                StringBuilder sb14 = new StringBuilder();
                sb14.append("sdk can not catch spay status. ");
                sb14.append(spayChecker.getStatus());
                Log.e(tag, sb14.toString());
                statusCode = 0;
                break;
        }
        // Status -99 reports PARTNER_INFO_INVALID. Otherwise connection requests need exactly 2
        // and others fail only on 0: reason -356 gives status 1, rejecting a connection request
        // with SPAY_VALIDITY_FAIL but accepting one needing none.
        if (statusCode == -99) {
            Log.w("SPAYSDK:StubBase", "postRequest - partnerInfoInvalid");
            request.notifyResult(ErrorCode.PARTNER_INFO_INVALID, statusCode, bundle);
            return false;
        } else if ((request.needsConnection && 2 != statusCode) || (!request.needsConnection && statusCode == 0)) {
            Log.w("SPAYSDK:StubBase", "postRequest - init error " + statusCode + " -  reason: " + reason);
            request.notifyResult(ErrorCode.SPAY_VALIDITY_FAIL, statusCode, bundle);
            return false;
        } else {
            // duplicated is false here, since a duplicate returned earlier, and is reused as the
            // web-payment flag: for WEB_PAYMENT or MOBILEWEB_PAYMENT the version is raised to
            // WEB_CHECKOUT_API_LEVEL when that is higher.
            request.resolvedApiVersion = spayChecker.sdkVersion;
            Bundle data = request.requestInfo.partnerInfo.data;
            String serviceType = data.getString("PartnerServiceType");
            if (SpaySdk.ServiceType.WEB_PAYMENT.toString().equals(serviceType) || SpaySdk.ServiceType.MOBILEWEB_PAYMENT.toString().equals(serviceType)) {
                duplicated = true;
            }
            if (duplicated) {
                SpaySdk.ApiVersion apiVersionMetaData = SpaySdk.ApiVersion.parse(data.getString("WEB_CHECKOUT_API_LEVEL", ""));
                if (request.resolvedApiVersion.compareTo(apiVersionMetaData) < 0) {
                    Log.d("SPAYSDK:StubBase", "web checkout api level is higher than manifest.");
                    request.resolvedApiVersion = apiVersionMetaData;
                }
            }
            return true;
        }
    }

    /**
     * Drains the queue, notifying each request with SERVICE_DISCONNECTED and -1 only when notify
     * is true (false from the factory, true from destroyHandlerThread). Both semaphores get one
     * permit per call, even on an empty queue.
     */
    public void dismissPendingRequests(boolean notify) {
        synchronized (this.lock) {
            if (this.pendingRequests.size() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Dismiss ");
                sb.append(this.pendingRequests.size());
                sb.append(" pending request");
                Log.d("SPAYSDK:StubBase", sb.toString());
                while (!this.pendingRequests.isEmpty()) {
                    ServiceCall request = this.pendingRequests.poll();
                    if (notify) {
                        request.notifyResult(ErrorCode.SERVICE_DISCONNECTED, -1, null);
                    }
                }
                this.pendingRequests.clear();
            }
            this.requestSemaphore.release();
            this.pendingSemaphore.release();
        }
    }
}
