/*
 * Drives a Bluetooth card reader through the Stripe Terminal SDK, from initialisation through
 * discovery and connection to creating, collecting and processing a payment intent. Progress is
 * tracked in the stripeTerminalState field. Each step sets it before calling the SDK, and the
 * SDK's asynchronous callbacks chain into the next step: connection success leads to
 * createPaymentIntent, then collectPaymentMethod, then processPayment. SDK failures from these
 * steps are routed to onFailure, which picks a recovery by error code, such as rediscovering,
 * reconnecting, restarting collection or showing a dialog. The UI hears about progress through the
 * StripeTerminalCallBack. Firmware screens use the connection callback and the firmwareUpdate
 * flag, which stops the chain after connecting; firmware checks and installs are exposed as RxJava
 * Singles.
 */
package com.obtarix.android.manager.stripeterminal;

import android.content.Context;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.StripeTerminalConnectionModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.pos.stripe.StripeTerminalConnectionCallback;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderDisplayListener;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.log.LogLevel;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.ConnectionTokenException;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentIntentParameters;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderEvent;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance serves as every listener and provider the SDK asks for: terminal listener and token
 * provider in initTerminal, discovery listener, reader display listener in collectPaymentMethod,
 * and update listener in installUpdate.
 */
@Singleton
public class StripeTerminalManager implements
        TerminalListener,
        ConnectionTokenProvider,
        DiscoveryListener,
        ReaderDisplayListener,
        TerminalStateManager,
        ReaderSoftwareUpdateListener {

    private static final String TAG = StripeTerminalManager.class.getSimpleName();

    @Inject
    protected RequestManager requestManager;
    @Inject
    protected CrashData crashData;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected Context context;
    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected ManagerDialogs managerDialogs;

    private StripeTerminalCallBack stripeTerminalCallBack;
    private StripeTerminalConnectionCallback stripeTerminalConnectionCallback;

    /**
     * Static and shared; it stays null until initStripeTerminal obtains the instance, and
     * connectReader treats a null value after an init attempt as a cue to switch to manual mode.
     */
    private static Terminal terminal;
    /**
     * Last list from onUpdateDiscoveredReaders; connectReader always uses the first entry, and
     * null means no discovery result yet or cleared by clearReadersList.
     */
    private List<? extends Reader> readerList;
    /**
     * Timeout handed to DiscoveryConfiguration for both the first scan and the error-driven
     * rescans in onFailure.
     */
    private static int DISCOVERY_TIMEOUT = 20;
    /**
     * Amount in the currency's minor unit, as produced by setChargeAmount.
     */
    private int chargeAmount;
    /**
     * Handle returned by collectPaymentMethod; it is set only while collection is pending and
     * dropped when collection succeeds or is cancelled.
     */
    private Cancelable collectCancelable = null;
    /**
     * When true, onDisconnectReader resets it and reconnects once.
     */
    private Boolean shouldConnectAgain = false;
    /**
     * Marks a connection made only for a firmware update: discovery updates then connect at once,
     * connect success notifies the connection callback, and createPaymentIntent does nothing.
     */
    private boolean firmwareUpdate = false;
    /**
     * Only stripeTerminalState holds these values; methods compare against it to decide whether a
     * step may run, for example discoverReader starts no new scan while in DISCOVER_READER.
     */
    public enum StripeTerminalStates {
        DEFAULT,                    //Terminal default state
        INIT_TERMINAL,              //when initTerminal called
        INIT_FAILED,                //when initTerminal fails
        DISCOVER_READER,            //when discoverReader called
        WAITING_TO_CONNECT,         //when no discovered reader is available to connect
        CONNECT_READER,             //when connectReader called
        CREATE_PAYMENT_INTENT,      //when createPaymentIntent called
        COLLECT_PAYMENT_INTENT,     //when collectPaymentMethod called
        CONFIRM_PAYMENT_INTENT,     //when processPayment called
        CAPTURE_PAYMENT_INTENT,     //when processPayment succeeds
        CHECKOUT_COMPLETE,          //when updateCheckoutStatus is called
        CANCEL_PAYMENT_INTENT,      //when collecting the payment method is cancelled
        DISCONNECT_TERMINAL,        //when disconnectReader is called
        DISCOVER_TIMEOUT            //when reader discovery times out
    }
    private StripeTerminalStates stripeTerminalState = StripeTerminalStates.DEFAULT;

    /**
     * Latest created intent, kept so checkForCancelCollectPaymentMethod can cancel it on the SDK
     * side.
     */
    private PaymentIntent paymentIntent;
    /**
     * Holds the subscriptions of connection-token requests made in fetchConnectionToken.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by checkForFirmwareUpdate when an update exists; updateFirmware installs this value, so
     * the check has to run first.
     */
    private ReaderSoftwareUpdate readerSoftwareUpdate;

    //region Getter Setters
    public Terminal getTerminal() {
        return terminal;
    }

    public StripeTerminalStates getStripeTerminalState() {
        return this.stripeTerminalState;
    }

    /**
     * Parses a decimal string and converts it to minor units: "12.34" gives 12.34f * 100, which
     * rounds to 1234. A null or non-numeric string makes parseFloat throw.
     */
    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = Math.round(Float.parseFloat(chargeAmount) * 100);
    }

    /**
     * Connected means the terminal is initialised and reports a connected reader; it is false
     * before initialisation.
     */
    public Boolean isReaderConnected() {
        return terminal != null && terminal.getConnectedReader() != null;
    }

    /**
     * Only records the state; no callback is notified.
     */
    public void updateCheckoutStatus() {
        stripeTerminalState = StripeTerminalStates.CHECKOUT_COMPLETE;
    }

    public void initStripeTerminalCallBack(StripeTerminalCallBack stripeTerminalCallBack) {
        this.stripeTerminalCallBack = stripeTerminalCallBack;
    }

    public boolean isFirmwareUpdate() {
        return firmwareUpdate;
    }

    public void setFirmwareUpdate(boolean firmwareUpdate) {
        this.firmwareUpdate = firmwareUpdate;
    }

    public void setStripeTerminalConnectionCallback(StripeTerminalConnectionCallback stripeTerminalConnectionCallback) {
        this.stripeTerminalConnectionCallback = stripeTerminalConnectionCallback;
    }
    //endregion

    //region InitTerminal
    public void initStripeTerminal() {
        // Has three outcomes: success stores the instance, an SDK error sets INIT_FAILED, and an
        // IllegalStateException is taken as already initialised.
        try {
            // Set before the call so that a failing init overwrites it with INIT_FAILED.
            stripeTerminalState = StripeTerminalStates.INIT_TERMINAL;
            // Registers this object as the token provider, so the SDK later calls
            // fetchConnectionToken, which starts discovery once a token is delivered.
            Terminal.initTerminal(context, LogLevel.VERBOSE, this, this);
            terminal = Terminal.getInstance();
            crashData.crumb(TAG,"terminal initialised: " + stripeTerminalState);
        } catch (TerminalException e) {
            crashData.crumb(TAG,"terminal exception:" + e);
            stripeTerminalState = StripeTerminalStates.INIT_FAILED;
            // With the permission granted but init still failing, the user is asked to enable
            // location services; otherwise the UI is told about the INIT_FAILED state.
            if (baseUtils.isStripeTerminalPermissionGranted()) {
                managerDialogs.showLocationServicesRequestDialog();
            } else {
                if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveTerminalStateUpdate();
            }
        } catch (IllegalStateException e) {
            // Reuses the existing instance and starts discovery directly, since no new token fetch
            // will trigger it.
            crashData.crumb(TAG,"terminal is already is initialised");
            terminal = Terminal.getInstance();
            discoverReader();
        }
    }
    //endregion

    //region DiscoverReader
    @Override
    public void fetchConnectionToken(final ConnectionTokenCallback callback) {
        try {
            // After disconnectReader the manager refuses tokens, so the SDK cannot reconnect on
            // its own until another step changes the state.
            if (stripeTerminalState == StripeTerminalStates.DISCONNECT_TERMINAL) {
                Exception exception = new Exception("Failed to fetch connection token");
                callback.onFailure(new ConnectionTokenException(exception.getMessage(), exception));
                return;
            }
            crashData.crumb(TAG, "fetchConnectionToken");
            
            // The token request's result is delivered on the UI scheduler before the SDK callback
            // is invoked.
            disposables.add( 
                    requestManager.getStripeTerminalConnectionToken()
                            .observeOn(JavaUtils.getUiScheduler())
                            .flatMap(new Function<StripeTerminalConnectionModel, SingleSource<StripeTerminalConnectionModel>>() {
                                // Passes a good model through unchanged and rewraps an error model
                                // as a fresh error-only model.
                                @Override
                                public SingleSource<StripeTerminalConnectionModel> apply(StripeTerminalConnectionModel stripeTerminalConnectionToken) throws Exception {
                                    if (stripeTerminalConnectionToken.isError()) {
                                        return Single.just(StripeTerminalConnectionModel.createWithError(stripeTerminalConnectionToken.getError()));
                                    }
                                    return Single.just(stripeTerminalConnectionToken);
                                }
                            })
                            .subscribe(new Consumer<StripeTerminalConnectionModel>() {
                                @Override  
                                public void accept(StripeTerminalConnectionModel stripeTerminalConnectionToken) throws Exception {
                                    // On success the secret goes to the SDK first, then discovery
                                    // starts; discoverReader returns early if a reader is already
                                    // connected or a scan is running.
                                    if(!stripeTerminalConnectionToken.isError()) {
                                        callback.onSuccess(stripeTerminalConnectionToken.getSecret());
                                        discoverReader();
                                    } else {
                                        // Any error model is reported with the same generic
                                        // message, so the server's error text is not passed on.
                                        Exception exception = new Exception("Failed to fetch connection token");
                                        callback.onFailure(new ConnectionTokenException(exception.getMessage(), exception));
                                    }
                                }
                            })
            );
        } catch (Exception e) {
            // Exceptions thrown while building the request are reported to the SDK as a token
            // failure.
            callback.onFailure(new ConnectionTokenException(e.getMessage(), e));
        }
    }
    
    public void discoverReader() {
        // Skips discovery when a reader is connected, unless the stored list is known to be empty.
        // For example, a connected reader with a null list returns here, but one with an empty
        // list goes on to scan.
        if (isReaderConnected() && (readerList == null || !readerList.isEmpty())) {
            return;
        }
        // The state stays DISCOVER_READER until another step changes it, so repeated calls during
        // a scan start nothing new.
        if (stripeTerminalState != StripeTerminalStates.DISCOVER_READER) {
            stripeTerminalState = StripeTerminalStates.DISCOVER_READER;
            if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveTerminalStateUpdate();
            // Results arrive in onUpdateDiscoveredReaders through this listener; a failure such as
            // BLUETOOTH_SCAN_TIMED_OUT goes to onFailure.
            Terminal.getInstance().discoverReaders(new DiscoveryConfiguration(DISCOVERY_TIMEOUT), this, new Callback() {
                @Override
                public void onSuccess() {
                    onDiscoverReaders();
                }

                @Override
                public void onFailure(TerminalException e) {
                    StripeTerminalManager.this.onFailure(e);
                }
            });
            crashData.crumb(TAG,"discoverReader: " + stripeTerminalState);
        }

    }
    @Override
    public void onUpdateDiscoveredReaders(List<? extends Reader> readers) {
        crashData.crumb(TAG, "onUpdateDiscoveredReaders");
        // Each update replaces the whole list rather than merging it.
        readerList = readers;
        if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveReaderDiscoverEvent();
        // Connects automatically only if connectReader earlier found no readers and left
        // WAITING_TO_CONNECT, or in firmware mode; otherwise the callback decides.
        if (stripeTerminalState == StripeTerminalStates.WAITING_TO_CONNECT || isFirmwareUpdate()) connectReader();
    }

    /**
     * This and the next three callbacks are empty, so cancelled discovery, unexpected disconnects
     * and status changes reported here leave stripeTerminalState unchanged.
     */
    @Override
    public void onCancelDiscovery() {
    }

    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
    }

    @Override
    public void onConnectionStatusChange(ConnectionStatus connectionStatus) {
    }

    @Override
    public void onPaymentStatusChange(PaymentStatus paymentStatus) {
    }

    /**
     * Only logs; connection is driven by onUpdateDiscoveredReaders, not by the end of the scan.
     */
    @Override
    public void onDiscoverReaders() {
        crashData.crumb(TAG, "onDiscoverReaders");
    }
    //endregion

    //region ConnectReader
    public void connectReader() {
        // No CONNECTING event is sent when arriving here after a cancelled collection.
        if (stripeTerminalState != StripeTerminalStates.CANCEL_PAYMENT_INTENT) {
            if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveConnectionStatusEvent(ConnectionStatus.CONNECTING);
        }
        // Initialises lazily; the second check catches an init that failed and left terminal null.
        if (terminal == null) {
            initStripeTerminal();
        }
        if (terminal == null) {
            crashData.crumb(TAG, "changing to manual mode");
            if (stripeTerminalCallBack != null) stripeTerminalCallBack.onSwitchToManualMode();
        } else {
            // Three paths: readers found but none connected connects the first one; no readers
            // means WAITING_TO_CONNECT until the next discovery update; an already connected
            // reader goes straight to a payment intent.
            if (terminal.getConnectedReader() == null) {
                if (readerList != null && !readerList.isEmpty()) {
                    stripeTerminalState = StripeTerminalStates.CONNECT_READER;
                    if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveTerminalStateUpdate();
                    Terminal.getInstance().connectReader(readerList.get(0), new ReaderCallback() {
                        @Override
                        public void onSuccess(Reader reader) {
                            onConnectReader();
                            // In firmware mode the connection callback is told, and
                            // createPaymentIntent, reached through onConnectReader, does nothing.
                            if (isFirmwareUpdate()) stripeTerminalConnectionCallback.onConnected();
                           
                        }

                        @Override
                        public void onFailure(TerminalException e) {
                            StripeTerminalManager.this.onFailure(e);
                        }
                    });
                } else {
                    stripeTerminalState = StripeTerminalStates.WAITING_TO_CONNECT;
                    if (stripeTerminalCallBack != null) stripeTerminalCallBack.onReceiveTerminalStateUpdate();
                }
                crashData.crumb(TAG,"connectReader: " + stripeTerminalState);

            } else {
                createPaymentIntent();
            }
        }
    }

    /**
     * Every successful connection continues straight into creating a payment intent.
     */
    @Override
    public void onConnectReader() {
        crashData.crumb(TAG, "onConnectReader");
        createPaymentIntent();
    }
    //endregion

    //region PaymentIntent
    private void createPaymentIntent() {
        // No intent is created after disconnectReader or in firmware mode.
        if (stripeTerminalState != StripeTerminalStates.DISCONNECT_TERMINAL && !isFirmwareUpdate()) {
            stripeTerminalState = StripeTerminalStates.CREATE_PAYMENT_INTENT;
            // From here on the payment steps call stripeTerminalCallBack without a null check, so
            // it must be set before a payment starts.
            stripeTerminalCallBack.onReceiveTerminalStateUpdate();
            crashData.crumb(TAG,"charge amount : " + chargeAmount);
            // The amount is in minor units and the currency is fixed, so a chargeAmount of 1234
            // charges 12.34 dollars.
            PaymentIntentParameters params = new PaymentIntentParameters.Builder()
                    .setAmount(chargeAmount)
                    .setCurrency("usd")
                    .build();

            Terminal.getInstance().createPaymentIntent(params, new PaymentIntentCallback() {
                @Override
                public void onSuccess(PaymentIntent paymentIntent) {
                    onCreatePaymentIntent(paymentIntent);
                }

                @Override
                public void onFailure(TerminalException e) {
                    StripeTerminalManager.this.onFailure(e);
                }
            });
            crashData.crumb(TAG,"createPaymentIntent: " + stripeTerminalState);
        }
    }

    @Override
    public void onCreatePaymentIntent(PaymentIntent paymentIntent) {
        // Stored before collection so a later cancel can reach this intent.
        this.paymentIntent = paymentIntent;
        stripeTerminalState = StripeTerminalStates.COLLECT_PAYMENT_INTENT;
        stripeTerminalCallBack.onReceiveTerminalStateUpdate();
        // This object receives reader display prompts, and the returned handle is kept so
        // collection can be cancelled.
        collectCancelable = Terminal.getInstance().collectPaymentMethod(paymentIntent, this, new PaymentIntentCallback() {
            @Override
            public void onSuccess(PaymentIntent paymentIntent) {
                onCollectPaymentMethod(paymentIntent);
            }

            @Override
            public void onFailure(TerminalException e) {
                StripeTerminalManager.this.onFailure(e);
            }
        });
        // CONNECTED is reported only once collection has started on a connected reader.
        stripeTerminalCallBack.onReceiveConnectionStatusEvent(ConnectionStatus.CONNECTED);
        crashData.crumb(TAG,"onCreatePaymentIntent: " + stripeTerminalState);
    }

    @Override
    public void onCollectPaymentMethod(PaymentIntent paymentIntent) {
        stripeTerminalState = StripeTerminalStates.CONFIRM_PAYMENT_INTENT;
        stripeTerminalCallBack.onReceiveTerminalStateUpdate();
        Terminal.getInstance().processPayment(paymentIntent, new PaymentIntentCallback() {
            @Override
            public void onSuccess(PaymentIntent paymentIntent) {
                onConfirmPaymentIntent(paymentIntent);
            }

            @Override
            public void onFailure(TerminalException e) {
                StripeTerminalManager.this.onFailure(e);
            }
        });
        // Collection is over, so the handle is dropped; the state is no longer
        // COLLECT_PAYMENT_INTENT, so the cancel check will not touch it.
        collectCancelable = null;
        crashData.crumb(TAG,"onCollectPaymentMethod: " + stripeTerminalState);
    }

    @Override
    public void onRequestReaderInput(@Nonnull ReaderInputOptions options) {
    }

    @Override
    public void onRequestReaderDisplayMessage(@Nonnull ReaderDisplayMessage prompt) {
    }

    @Override
    public void onConfirmPaymentIntent(PaymentIntent paymentIntent) {
        // Nothing more is asked of the SDK here; the listener receives the processed intent with a
        // PROCESSING status.
        stripeTerminalState = StripeTerminalStates.CAPTURE_PAYMENT_INTENT;
        stripeTerminalCallBack.onReceiveTerminalStateUpdate();
        stripeTerminalCallBack.onReceivePaymentStatusEvent(PaymentStatus.PROCESSING, paymentIntent);
        crashData.crumb(TAG,"onConfirmPaymentIntent: " + stripeTerminalState + " payment intent status:" + paymentIntent.getStatus());
    }

    /**
     * Runs only after the SDK confirms a cancel requested by checkForCancelCollectPaymentMethod.
     */
    @Override
    public void onCancelCollectPaymentMethod() {
        crashData.crumb(TAG,"onCancelCollectPaymentMethod:");
        collectCancelable = null;
        stripeTerminalState = StripeTerminalStates.CANCEL_PAYMENT_INTENT;
    }

    public void checkForCancelCollectPaymentMethod() {
        // Acts only while collection is pending; in any other state the call does nothing.
        if (stripeTerminalState == StripeTerminalStates.COLLECT_PAYMENT_INTENT) {
            collectCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    onCancelCollectPaymentMethod();
                }

                @Override
                public void onFailure(TerminalException e) {
                    StripeTerminalManager.this.onFailure(e);
                }
            });

            // The intent is cancelled separately from the collection, and each result is only
            // logged.
            if (paymentIntent != null) {
                terminal.cancelPaymentIntent(paymentIntent, new PaymentIntentCallback() {
                    @Override
                    public void onSuccess(@Nonnull PaymentIntent paymentIntent) {
                        crashData.crumb(TAG, "cancelPaymentIntent success");
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException e) {
                        crashData.crumb(TAG, "cancelPaymentIntent failure");
                    }
                });
            }

            // Set at once, without waiting for either callback, so a second call right away does
            // nothing.
            stripeTerminalState = StripeTerminalStates.CANCEL_PAYMENT_INTENT;
        }
    }
    //endregion

    //region DisconnectReader
    public void disconnectReader() {
        // Set even when no reader is connected, so token fetches and intent creation are refused
        // from now on.
        stripeTerminalState = StripeTerminalStates.DISCONNECT_TERMINAL;
        if (isReaderConnected()) {
            crashData.crumb(TAG,"disconnectReader");
            Terminal.getInstance().disconnectReader(new Callback() {
                @Override
                public void onSuccess() {
                    onDisconnectReader();
                }

                @Override
                public void onFailure(TerminalException e) {
                    StripeTerminalManager.this.onFailure(e);

                }
            });
        }
    }

    /**
     * Setting the list to null means that, with nothing connected, the next connectReader finds no
     * readers and waits for a discovery update.
     */
    public void clearReadersList() {
        if (readerList != null) {
            readerList = null;
            crashData.crumb(TAG,"clearReadersList");
        }
    }


    @Override
    public void onDisconnectReader() {
        crashData.crumb(TAG, "onDisconnectReader");
        // Reconnects once only if the flag was set, clearing it first so the reconnect is not
        // repeated.
        if (shouldConnectAgain) {
            shouldConnectAgain = false;
            connectReader();
        }
    }
    //endRegion

    //region FirmwareUpdate

    public Single<String> checkForFirmwareUpdate() {
        // Emits the update's time-estimate description when one exists and an empty string when
        // the reader is up to date. It emits an error on failure, and the stored preference
        // records the result each time.
        return Single.create(e -> terminal.checkForUpdate(new ReaderSoftwareUpdateCallback() {
            @Override
            public void onSuccess(ReaderSoftwareUpdate update) {
                if (update != null) {
                    crashData.crumb(TAG, "FirmwareUpdate available");
                    readerSoftwareUpdate = update;
                    prefs.put("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", true);
                    e.onSuccess(update.getTimeEstimate().getDescription());
                } else {
                    prefs.put("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false);
                    crashData.crumb(TAG, "FirmwareUpdate is upto date");
                    e.onSuccess("");
                }
            }

            @Override
            public void onFailure(@Nonnull TerminalException terminalException) {
                prefs.put("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false);
                crashData.crumb(TAG, "failure when checking for firmware update, error code:" + terminalException.getErrorCode());
                e.onError(new Throwable(terminalException.getErrorMessage()));
            }
        }));
    }

    public String getSoftwareVersion() {
        // Returns an empty string when there is no connected reader, or no terminal, since both
        // end in a caught NullPointerException.
        try {
            // noinspection ConstantConditions
            return Objects.requireNonNull(terminal.getConnectedReader()).getSoftwareVersion();
        } catch (NullPointerException e) {
            crashData.e(TAG, e);
            return "";
        }
    }

    public Single<Boolean> updateFirmware() {
        // Passing this object as the update listener routes install progress to
        // onReportReaderSoftwareUpdateProgress; the preference is cleared whether the install
        // succeeds or fails.
        return Single.create(e -> Terminal.getInstance().installUpdate(readerSoftwareUpdate, this,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        prefs.put("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false);
                        crashData.crumb(TAG, "updateFirmware success");
                        e.onSuccess(true);
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException terminalException) {
                        prefs.put("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false);
                        crashData.crumb(TAG, "updateFirmware failure, error:" + terminalException.getErrorCode());
                        e.onError(new Throwable(terminalException.getErrorMessage()));
                    }
                }));
    }

    @Override
    public void onReportReaderSoftwareUpdateProgress(float v) {
        // Forwards the SDK's progress value unchanged to the firmware screen's callback.
        stripeTerminalConnectionCallback.onProgressUpdate(v);
    }

    //endregion

    @Override
    public void onFailure(@Nonnull TerminalException e) {
        // Central handler for SDK errors from these flows; codes not listed below are only logged.
        crashData.crumb(TAG, "onFailure, TerminalException: " + e.getErrorCode());
        switch (e.getErrorCode()) {
            // onDiscoverTimeOut
            case BLUETOOTH_SCAN_TIMED_OUT:
                // A scan timeout ends the payment flow as NOT_CONNECTED, or tells the firmware
                // screen of the timeout when in firmware mode.
                if (stripeTerminalState == StripeTerminalStates.DISCOVER_READER || stripeTerminalState == StripeTerminalStates.WAITING_TO_CONNECT) {
                    stripeTerminalState = StripeTerminalStates.DISCOVER_TIMEOUT;
                    stripeTerminalCallBack.onReceiveConnectionStatusEvent(ConnectionStatus.NOT_CONNECTED);
                } else if (isFirmwareUpdate()) {
                    stripeTerminalConnectionCallback.onConnectionTimeOut();
                }
                break;
            case BLUETOOTH_ERROR:
            case READER_COMMUNICATION_ERROR: {
                // Rescans directly, skipping discoverReader's guards; WAITING_TO_CONNECT makes the
                // next discovery update connect automatically.
                stripeTerminalState = StripeTerminalStates.WAITING_TO_CONNECT;
                terminal.discoverReaders(new DiscoveryConfiguration(DISCOVERY_TIMEOUT), this, new Callback() {
                    @Override
                    public void onSuccess() {
                        onDiscoverReaders();
                    }

                    @Override
                    public void onFailure(TerminalException e) {
                        StripeTerminalManager.this.onFailure(e);
                    }
                });
                break;
            }
            case CONNECTION_TOKEN_PROVIDER_ERROR:
                // Retries by going through connectReader, which connects, waits for readers or
                // continues to payment depending on the current state.
                connectReader();
                break;
            case STRIPE_API_ERROR:
                managerDialogs.onStripeApiError(e.getErrorMessage());
                // If creating the intent failed, the UI is told the reader is still connected.
                if (stripeTerminalState == StripeTerminalStates.CREATE_PAYMENT_INTENT) stripeTerminalCallBack.onReceiveConnectionStatusEvent(ConnectionStatus.CONNECTED);
                break;
            case REQUEST_TIMED_OUT:
                managerDialogs.onStripeApiError(e.getErrorMessage());
                break;
            case UNEXPECTED_SDK_ERROR:
                managerDialogs.onStripeApiError(e.getErrorMessage());
                // Disconnecting also sets DISCONNECT_TERMINAL, so later token fetches and intents
                // are refused.
                disconnectReader();
                break;
            case LOCATION_SERVICES_DISABLED:
                managerDialogs.showLocationServicesRequestDialog();
                break;
            case CARD_READ_TIMED_OUT:
                // Cancels the timed-out collection and starts a fresh intent; createPaymentIntent
                // still runs because the state is CANCEL_PAYMENT_INTENT, not DISCONNECT_TERMINAL.
                checkForCancelCollectPaymentMethod();
                createPaymentIntent();
                break;
            case PAYMENT_DECLINED_BY_STRIPE_API:
                // A declined payment is retried by the intent's status: REQUIRES_PAYMENT_METHOD
                // collects again on the same intent, REQUIRES_CONFIRMATION processes it again, and
                // other statuses are only logged.
                crashData.crumb(TAG, "CONFIRM_PAYMENT_INTENT_ERROR, payment intent status:" + e.getPaymentIntent().getStatus() + " error code:" + e.getErrorCode());
                switch (e.getPaymentIntent().getStatus()) {
                    case REQUIRES_PAYMENT_METHOD:
                        managerDialogs.onStripeApiError(e.getErrorMessage());
                        onCreatePaymentIntent(e.getPaymentIntent());
                        break;
                    case REQUIRES_CONFIRMATION:
                        managerDialogs.onStripeApiError(e.getErrorMessage());
                        Terminal.getInstance().processPayment(e.getPaymentIntent(), new PaymentIntentCallback() {
                            @Override
                            public void onSuccess(PaymentIntent paymentIntent) {
                                onConfirmPaymentIntent(paymentIntent);
                            }

                            @Override
                            public void onFailure(TerminalException e) {
                                StripeTerminalManager.this.onFailure(e);
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    public void onReportReaderEvent(ReaderEvent readerEvent) {
    }

    @Override
    public void onReportLowBatteryWarning() {
        crashData.crumb(TAG,"onReportLowBatteryWarning");
        // Forwarded to the UI with no change to state.
        stripeTerminalCallBack.onReceiveLowBatteryWarning();
    }

    //region ClearCredentials
    public void clearCredentials() {
        // Disconnects first, which also blocks new tokens, then clears cached credentials so the
        // next connection has to fetch a new token.
        disconnectReader();
        if (terminal != null) {
            terminal.clearCachedCredentials();
        }
    }
    //endregion
}
