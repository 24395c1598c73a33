// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central): the
// terminal with one simulated Bluetooth card reader. Discovery finds that reader, connecting uses a
// connection token from the app's ConnectionTokenProvider, payment intents are created from the
// given amount and currency, the simulated card is presented as soon as collection starts, and the
// reader offers one software update until it is installed. Callbacks arrive on the main looper, as
// the SDK's do. Nothing is sent anywhere: the app's backend charges the intent by its id.
package com.stripe.stripeterminal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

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
import com.stripe.stripeterminal.model.external.PaymentIntentStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode;

import java.util.Arrays;
import java.util.Collections;

public class Terminal {
    /** Smallest charge Stripe accepts, in cents. */
    private static final long MINIMUM_AMOUNT = 50;
    private static final String INSTALLED_VERSION = "1.00.03.34-SZZZ_Generic_v37-300001";
    private static final String UPDATE_VERSION = "1.00.03.42-SZZZ_Generic_v45-300001";

    private static Terminal instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context application;
    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    /** The one reader in range; it keeps its software version across connections. */
    private final Reader simulatedReader = new Reader("CHB20SIM0001", INSTALLED_VERSION);
    private String connectionToken;
    private Reader connectedReader;
    private Callback discoveryCallback;
    private int intentCount;

    private Terminal(Context application, ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.application = application;
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    /**
     * Bluetooth discovery needs the location permission, so without it the terminal can't start.
     * A second call fails: the terminal is initialised once per process. The first connection
     * token is fetched right away.
     */
    public static void initTerminal(Context context, LogLevel logLevel, ConnectionTokenProvider tokenProvider,
                                    TerminalListener listener) throws TerminalException {
        // A new application object means a new process (as each Robolectric test has).
        if (instance != null && instance.application == context.getApplicationContext()) {
            throw new IllegalStateException("Terminal has already been initialized");
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new TerminalException(TerminalErrorCode.LOCATION_SERVICES_DISABLED,
                    "Location permission is required to discover readers");
        }
        Terminal terminal = new Terminal(context.getApplicationContext(), tokenProvider, listener);
        instance = terminal;
        terminal.main.post(() -> terminal.fetchToken(null));
    }

    public static Terminal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("initTerminal must be called before getInstance");
        }
        return instance;
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public void clearCachedCredentials() {
        connectionToken = null;
    }

    public void discoverReaders(DiscoveryConfiguration configuration, DiscoveryListener discoveryListener,
                                Callback callback) {
        if (connectedReader != null) {
            fail(callback, TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected to a reader");
            return;
        }
        if (discoveryCallback != null) {
            // A new discovery replaces the running one.
            discoveryCallback.onSuccess();
        }
        final Callback discovery = callback;
        discoveryCallback = discovery;
        main.post(() -> {
            // Skipped when a connection has already ended this discovery.
            if (discoveryCallback == discovery) {
                // Discovery in this stub reports one fixed simulated reader without any Bluetooth
                // scan, whereas the SDK reports the readers it actually finds nearby.
                discoveryListener.onUpdateDiscoveredReaders(Collections.singletonList(simulatedReader));
            }
        });
        main.postDelayed(() -> {
            if (discoveryCallback == discovery) {
                discoveryCallback = null;
                discovery.onFailure(new TerminalException(TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT,
                        "Discovery timed out without connecting to a reader"));
            }
        }, configuration.getTimeout() * 1000L);
    }

    public void connectReader(Reader reader, ReaderCallback callback) {
        if (connectedReader != null) {
            main.post(() -> callback.onFailure(new TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "Already connected to a reader")));
            return;
        }
        status(ConnectionStatus.CONNECTING);
        fetchToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                // The token is spent on this connection.
                connectionToken = null;
                connectedReader = reader;
                status(ConnectionStatus.CONNECTED);
                listener.onPaymentStatusChange(PaymentStatus.READY);
                if (discoveryCallback != null) {
                    Callback discovery = discoveryCallback;
                    discoveryCallback = null;
                    discovery.onSuccess();
                }
                callback.onSuccess(reader);
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                status(ConnectionStatus.NOT_CONNECTED);
                callback.onFailure(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                        e.getMessage()));
            }
        });
    }

    public void disconnectReader(Callback callback) {
        if (connectedReader == null) {
            fail(callback, TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected");
            return;
        }
        connectedReader = null;
        main.post(() -> {
            status(ConnectionStatus.NOT_CONNECTED);
            listener.onPaymentStatusChange(PaymentStatus.NOT_READY);
            callback.onSuccess();
        });
    }

    public void createPaymentIntent(PaymentIntentParameters parameters, PaymentIntentCallback callback) {
        if (connectedReader == null) {
            fail(callback, TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected");
            return;
        }
        if (parameters.getCurrency() == null || parameters.getCurrency().isEmpty()) {
            fail(callback, TerminalErrorCode.INVALID_REQUIRED_PARAMETER, "Missing required param: currency");
            return;
        }
        // The stub applies one minimum of 50 smallest units to every currency, while Stripe's
        // minimum charge amount differs from currency to currency.
        if (parameters.getAmount() < MINIMUM_AMOUNT) {
            fail(callback, TerminalErrorCode.STRIPE_API_ERROR,
                    "Amount must be at least $0.50 " + parameters.getCurrency());
            return;
        }
        intentCount++;
        // The intent is built in memory with a made-up id and no request to Stripe, unlike the
        // SDK, which creates the PaymentIntent through Stripe's API.
        PaymentIntent intent = new PaymentIntent("pi_sim_" + System.currentTimeMillis() + "_" + intentCount,
                parameters.getAmount(), parameters.getCurrency(), PaymentIntentStatus.REQUIRES_PAYMENT_METHOD);
        main.post(() -> callback.onSuccess(intent));
    }

    /**
     * The reader asks for a card and the simulated card is presented at once; until then the
     * collection can be cancelled.
     */
    public Cancelable collectPaymentMethod(PaymentIntent intent, ReaderDisplayListener displayListener,
                                           PaymentIntentCallback callback) {
        CardCollection collection = new CardCollection();
        if (connectedReader == null) {
            fail(callback, TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected");
            collection.done = true;
            return collection;
        }
        listener.onPaymentStatusChange(PaymentStatus.WAITING_FOR_INPUT);
        main.post(() -> {
            if (collection.done) return;
            displayListener.onRequestReaderInput(new ReaderInputOptions(Arrays.asList(
                    ReaderInputOptions.ReaderInputOption.INSERT, ReaderInputOptions.ReaderInputOption.SWIPE,
                    ReaderInputOptions.ReaderInputOption.TAP)));
        });
        // A card counts as presented on the next main-looper turn, whereas the SDK waits for a
        // customer to insert, swipe or tap a card on the reader.
        main.post(() -> {
            if (collection.done) return;
            collection.done = true;
            displayListener.onRequestReaderDisplayMessage(ReaderDisplayMessage.REMOVE_CARD);
            intent.setStatus(PaymentIntentStatus.REQUIRES_CONFIRMATION);
            listener.onPaymentStatusChange(PaymentStatus.READY);
            callback.onSuccess(intent);
        });
        return collection;
    }

    public void processPayment(PaymentIntent intent, PaymentIntentCallback callback) {
        if (intent.getStatus() != PaymentIntentStatus.REQUIRES_CONFIRMATION) {
            fail(callback, TerminalErrorCode.STRIPE_API_ERROR,
                    "This PaymentIntent's status is " + intent.getStatus() + ", it can't be confirmed");
            return;
        }
        listener.onPaymentStatusChange(PaymentStatus.PROCESSING);
        // Confirmation here only changes the intent's status in memory; the SDK sends the payment
        // to Stripe to be processed.
        main.post(() -> {
            // Confirmed on the card; the app's backend captures it.
            intent.setStatus(PaymentIntentStatus.REQUIRES_CAPTURE);
            listener.onPaymentStatusChange(PaymentStatus.READY);
            callback.onSuccess(intent);
        });
    }

    public void cancelPaymentIntent(PaymentIntent intent, PaymentIntentCallback callback) {
        if (intent.getStatus() == PaymentIntentStatus.SUCCEEDED || intent.getStatus() == PaymentIntentStatus.CANCELED) {
            fail(callback, TerminalErrorCode.STRIPE_API_ERROR,
                    "This PaymentIntent's status is " + intent.getStatus() + ", it can't be canceled");
            return;
        }
        // Cancelling only sets the status in memory, where the SDK asks Stripe to cancel the
        // intent.
        intent.setStatus(PaymentIntentStatus.CANCELED);
        main.post(() -> callback.onSuccess(intent));
    }

    /** Gives the update the connected reader lacks, or null when it runs the latest version. */
    public void checkForUpdate(ReaderSoftwareUpdateCallback callback) {
        if (connectedReader == null) {
            fail(callback, TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected");
            return;
        }
        ReaderSoftwareUpdate update = UPDATE_VERSION.equals(connectedReader.getSoftwareVersion()) ? null
                : new ReaderSoftwareUpdate(UPDATE_VERSION, ReaderSoftwareUpdate.UpdateTimeEstimate.ONE_TO_TWO_MINUTES);
        main.post(() -> callback.onSuccess(update));
    }

    public void installUpdate(ReaderSoftwareUpdate update, ReaderSoftwareUpdateListener progressListener,
                              Callback callback) {
        if (connectedReader == null) {
            fail(callback, TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected");
            return;
        }
        if (update == null) {
            fail(callback, TerminalErrorCode.INVALID_REQUIRED_PARAMETER, "No update to install");
            return;
        }
        Reader reader = connectedReader;
        // Progress arrives as four immediate quarter steps and the new version is recorded in
        // memory only, whereas the SDK transfers and installs the update on the reader itself.
        for (int step = 1; step <= 4; step++) {
            float progress = step / 4f;
            main.post(() -> progressListener.onReportReaderSoftwareUpdateProgress(progress));
        }
        main.post(() -> {
            reader.setSoftwareVersion(update.getVersion());
            callback.onSuccess();
        });
    }

    private void fetchToken(ConnectionTokenCallback then) {
        if (connectionToken != null) {
            if (then != null) then.onSuccess(connectionToken);
            return;
        }
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                connectionToken = token;
                if (then != null) main.post(() -> then.onSuccess(token));
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                if (then != null) main.post(() -> then.onFailure(e));
            }
        });
    }

    private void status(ConnectionStatus status) {
        listener.onConnectionStatusChange(status);
    }

    private void fail(Callback callback, TerminalErrorCode code, String message) {
        main.post(() -> callback.onFailure(new TerminalException(code, message)));
    }

    private void fail(PaymentIntentCallback callback, TerminalErrorCode code, String message) {
        main.post(() -> callback.onFailure(new TerminalException(code, message)));
    }

    private void fail(ReaderSoftwareUpdateCallback callback, TerminalErrorCode code, String message) {
        main.post(() -> callback.onFailure(new TerminalException(code, message)));
    }

    private class CardCollection implements Cancelable {
        boolean done;

        @Override
        public void cancel(Callback callback) {
            if (done) {
                fail(callback, TerminalErrorCode.CANCEL_FAILED, "Card collection has already finished");
                return;
            }
            done = true;
            listener.onPaymentStatusChange(PaymentStatus.READY);
            main.post(callback::onSuccess);
        }
    }
}
