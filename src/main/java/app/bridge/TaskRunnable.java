/*
 * Runs one deferred job chosen by kind. Each job reads its input from arg and its receiver from
 * target, and casts both to the types that branch expects. The jobs finish a progress future, fire
 * a delayed analytics task, update analytics state and consent, bind a remote service, chain or
 * deliver task results, apply a typeface, run a callable into a sink, open an overflow popup, or
 * finish a sign-in. The typed constructors fix kind for their job; the generic ones take it from
 * the caller.
 */
package app.bridge;

import analytics.AnalyticsHost;
import analytics.AnalyticsLog;
import analytics.AnalyticsPreferences;
import analytics.AnalyticsRecorder;
import analytics.AnalyticsService;
import analytics.AppInfo;
import analytics.AppInfoTask;
import analytics.ClientTask;
import analytics.ConditionalProperty;
import analytics.ConsentPrecedence;
import analytics.ConsentType;
import analytics.DelayedTask;
import analytics.DmaConsent;
import analytics.LongPreference;
import analytics.MeasurementUtils;
import analytics.RemoteService;
import analytics.RemoteServiceClient;
import analytics.ScheduledComponent;
import analytics.ServiceBinder;
import analytics.ServiceConnector;
import analytics.ServiceTask;
import analytics.SessionManager;
import analytics.TriggerUri;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import api.ClientConnection;
import api.SignInCallbacks;

import callbacks.MenuCallback;

import clients.ApiClient;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import common.AccountAccessor;
import common.AccountResponse;
import common.Checks;
import common.RemoteProxy;

import components.HostedComponent;

import connection.ConnectionOutcome;

import errors.ProcessingException;

import executors.DirectExecutor;

import fonts.TypefaceLoad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import menu.MenuModel;
import menu.PopupHelper;

import menus.MenuContributor;

import shared.OwnerRef;

import signin.SignInOutcome;

import tasks.CancelListener;
import tasks.ContinuationRunner;
import tasks.Deferred;
import tasks.DeferredImpl;
import tasks.ExecutorHolder;
import tasks.ListenerEntry;
import tasks.ResultListener;
import tasks.ResultSink;
import tasks.WrappedExecutionException;

import threads.ThreadUtil;

import util.LinkedEntry;

import widget.OverflowPopup;
import widget.OverflowPresenter;
import widget.TextHelper;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString. Values 0 to 14 have their own cases, and any other
     * value falls to the sign-in branch.
     */
    public final int kind;
    /**
     * Job input, such as a future, receiver, consent, callable or popup. Its runtime type must
     * match what the kind's branch casts it to, or run fails with ClassCastException.
     */
    public final Object arg;
    /**
     * Object the job acts on or reports to; it must also match the kind's cast.
     */
    public final Object target;

    /**
     * Generic constructor. The caller must pair kind with an arg and a target of the types that
     * branch casts to.
     */
    public TaskRunnable(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        Throwable error = null;
        AccountAccessor accessor = null;
        switch (this.kind) {
            // Finishes a progress future. A stored Failure goes straight to onFailure. Otherwise
            // the value is read, and a progress of 1.0 or more is recorded and passed to complete.
            case 0: {
                Object value = ((TrackedFuture) this.arg).value;
                if (value instanceof Failure) {
                    error = ((Failure) value).cause;
                }
                if (error == null) {
                    Object result;
                    // Any failure while reading goes to onFailure, including the not-done check
                    // below. An ExecutionException is unwrapped to its cause; anything else is
                    // passed as is.
                    try {
                        CallbackFuture future = (TrackedFuture) this.arg;
                        // The future must already be done. An unfinished one becomes an
                        // IllegalStateException, which the outer catch passes to onFailure.
                        if (!future.isDone()) {
                            throw new IllegalStateException(MessageFormatter.format("Future was expected to be done: %s", future));
                        }
                        // Keeps waiting through interrupts and restores the interrupt flag afterwards.
                        boolean interrupted = false;
                        while (true) {
                            try {
                                result = future.get();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                continue;
                            } catch (Throwable th) {
                                // Restores the interrupt flag before rethrowing, so a failing get
                                // does not swallow an earlier interrupt.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw th;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    } catch (ExecutionException e) {
                        ((ProgressCallback) this.target).onFailure(e.getCause());
                        return;
                    } catch (Throwable th) {
                        ((ProgressCallback) this.target).onFailure(th);
                        return;
                    }
                    ProgressCallback callback = (ProgressCallback) this.target;
                    Float progress = (Float) result;
                    // Only completion is recorded. For example, 0.5 is skipped, while 1.0 is
                    // stored and applied under the tracker lock and then passed to complete
                    // outside it.
                    if (progress >= 1.0f) {
                        ProgressTracker tracker = callback.tracker;
                        synchronized (tracker.lock) {
                            tracker.progress = progress;
                            tracker.update(false);
                        }
                        callback.tracker.complete(callback.request, callback.options, progress, callback.listener);
                    }
                    // Cleared after any successful read whatever the progress; the failure paths
                    // return before reaching this.
                    callback.tracker.active.set(false);
                } else {
                    ((ProgressCallback) this.target).onFailure(error);
                }
                return;
            }
            // Fires a delayed task off the main thread. On the main thread it posts this same
            // runnable to the component's scheduler, so the check runs again there.
            case 1: {
                ScheduledComponent component = (ScheduledComponent) this.arg;
                component.checkAlive();
                if (ThreadUtil.isMainThread()) {
                    component.scheduler().post(this);
                } else {
                    DelayedTask task = (DelayedTask) this.target;
                    // Reading and zeroing scheduledAt before firing makes a repeat run a no-op.
                    // For example, scheduledAt 500 fires once, and the next run sees 0 and does
                    // nothing.
                    boolean pending = task.scheduledAt != 0L;
                    task.scheduledAt = 0L;
                    if (pending) {
                        task.fire();
                    }
                }
                return;
            }
            // Checks that the client is on its worker and active, then queues a ServiceTask tagged
            // 6. The task carries the current app info and the receiver that will get the answer.
            case 2: {
                RemoteServiceClient client = ((AppMeasurementDynamiteService) this.target).host.serviceClient();
                client.assertOnWorker();
                client.assertActive();
                AppInfo info = client.getAppInfo(false);
                client.enqueue(new ServiceTask(client, info, (BundleReceiver) this.arg, 6));
                return;
            }
            // Saves or removes a conditional user property. A null value means removal and any
            // other value means saving. Both require a non-null package name and do nothing when
            // no AppInfo is found for it.
            case 3: {
                ServiceBinder binder = (ServiceBinder) this.target;
                binder.service.checkReady();
                ConditionalProperty property = (ConditionalProperty) this.arg;
                Object value = property.userProperty.getValue();
                AnalyticsService service = binder.service;
                if (value == null) {
                    String packageName = property.packageName;
                    Checks.notNull(packageName);
                    AppInfo info = service.findAppInfo(packageName);
                    if (info != null) {
                        service.removeConditional(property, info);
                    }
                } else {
                    String packageName = property.packageName;
                    Checks.notNull(packageName);
                    AppInfo info = service.findAppInfo(packageName);
                    if (info != null) {
                        service.saveConditional(property, info);
                    }
                }
                return;
            }
            // Registers an app on the service's worker thread after state checks. The app id must
            // be non-empty, and prepareApp runs before registerApp.
            case 4: {
                ServiceBinder binder = (ServiceBinder) this.target;
                binder.service.checkReady();
                AnalyticsService service = binder.service;
                service.scheduler().assertOnWorker();
                service.verifyState();
                AppInfo info = (AppInfo) this.arg;
                Checks.notEmpty(info.appId);
                service.prepareApp(info);
                service.registerApp(info);
                return;
            }
            // Answers a session-id request. An id is returned only if analytics-storage consent is
            // granted, the session has not expired at the current time, and the stored id is
            // non-zero. Otherwise the receiver is sent null.
            case 5: {
                HostedComponent recorder = (AnalyticsRecorder) this.target;
                SessionManager sessions = ((AnalyticsHost) recorder.host).sessionStore;
                AnalyticsHost.ensureActive(sessions);
                AnalyticsHost host = (AnalyticsHost) sessions.host;
                AnalyticsPreferences prefs = host.preferences;
                AnalyticsHost.ensureStarted(prefs);
                Long sessionId;
                if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AnalyticsLog log = host.log;
                    AnalyticsHost.ensureCreated(log);
                    log.warnings.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AnalyticsPreferences sessionPrefs = host.preferences;
                    AnalyticsHost.ensureStarted(sessionPrefs);
                    if (!sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
                        LongPreference storedId = sessionPrefs.sessionIdPref;
                        // A stored 0 means no id. For example, 0 yields null, while 42 is returned
                        // as 42.
                        if (storedId.get() != 0L) {
                            sessionId = storedId.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }
                AnalyticsHost recorderHost = (AnalyticsHost) recorder.host;
                BundleReceiver resultCallback = (BundleReceiver) this.arg;
                if (sessionId != null) {
                    MeasurementUtils utils = recorderHost.utils;
                    AnalyticsHost.ensureStarted(utils);
                    utils.returnLong(resultCallback, sessionId);
                } else {
                    // Failure to send the empty answer across the remote boundary is logged and
                    // not rethrown.
                    try {
                        resultCallback.send(null);
                    } catch (RemoteException e) {
                        AnalyticsLog log = recorderHost.log;
                        AnalyticsHost.ensureCreated(log);
                        log.errors.logWith(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Applies a proposed DMA consent only when ConsentPrecedence lets its source override
            // the stored source. A lower-precedence proposal is logged with its source and
            // dropped.
            case 6: {
                HostedComponent recorder = (AnalyticsRecorder) this.target;
                AnalyticsHost host = (AnalyticsHost) recorder.host;
                AnalyticsPreferences prefs = host.preferences;
                AnalyticsHost.ensureStarted(prefs);
                prefs.assertOnWorker();
                // With no stored setting, the getString default of null is what fromString
                // receives.
                DmaConsent stored = DmaConsent.fromString(prefs.getPrefs().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.arg;
                int storedSource = stored.source;
                int proposedSource = proposed.source;
                boolean takesPrecedence = ConsentPrecedence.canOverride(proposedSource, storedSource);
                AnalyticsLog log = host.log;
                if (takesPrecedence) {
                    SharedPreferences.Editor edit = prefs.getPrefs().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. The remote side is then notified: with a ClientTask when the
                    // remote service is available, otherwise with an AppInfoTask only if the
                    // client is enabled.
                    edit.apply();
                    AnalyticsHost.ensureCreated(log);
                    log.info.logWith(proposed, "Setting DMA consent(FE)");
                    AnalyticsHost recorderHost = (AnalyticsHost) recorder.host;
                    if (recorderHost.serviceClient().isRemoteAvailable()) {
                        RemoteServiceClient client = recorderHost.serviceClient();
                        client.assertOnWorker();
                        client.assertActive();
                        client.enqueue(new ClientTask(client, 1));
                    } else {
                        RemoteServiceClient client = recorderHost.serviceClient();
                        client.assertOnWorker();
                        client.assertActive();
                        if (client.isEnabled()) {
                            AppInfo info = client.getAppInfo(false);
                            client.enqueue(new AppInfoTask(client, info, 1));
                        }
                    }
                } else {
                    AnalyticsHost.ensureCreated(log);
                    log.notices.logWith(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // On Android R and later, queues each trigger URI unless its source already has a
            // stored time at or after the URI's timestamp, then processes the queue. Below R
            // nothing is queued or processed.
            case 7: {
                AnalyticsRecorder recorder = (AnalyticsRecorder) this.arg;
                recorder.assertOnWorker();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AnalyticsPreferences prefs = ((AnalyticsHost) recorder.host).preferences;
                    AnalyticsHost.ensureStarted(prefs);
                    SparseArray triggerTimes = prefs.getTriggerTimes();
                    for (TriggerUri triggerUri : (List<TriggerUri>) this.target) {
                        int source = triggerUri.source;
                        // For example, a stored time of 100 skips a URI stamped 90 or 100, but
                        // queues one stamped 150. A source with no stored time is always queued.
                        if (triggerTimes.contains(source) && (Long) triggerTimes.get(source) >= triggerUri.timestamp) {
                            continue;
                        }
                        recorder.pendingTriggerUris().add(triggerUri);
                    }
                    recorder.processTriggerUris();
                }
                return;
            }
            case 8:
                connectService();
                return;
            // Adds target to the service's pending list, creating the list on first use, then runs
            // the pending tasks on the worker thread.
            case 9: {
                AnalyticsService service = (AnalyticsService) this.arg;
                service.checkReady();
                service.scheduler().assertOnWorker();
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList<>();
                }
                service.pendingTasks.add((Runnable) this.target);
                service.runPendingTasks();
                return;
            }
            // Runs a continuation on the finished deferred. It then chains the returned deferred
            // back into the runner for success, failure and cancellation.
            case 10: {
                ContinuationRunner runner = (ContinuationRunner) this.target;
                Deferred next;
                try {
                    next = (Deferred) runner.continuation.then((Deferred) this.arg);
                } catch (WrappedExecutionException e) {
                    // A wrapped Exception cause is unwrapped so the sink gets the real error. A
                    // cause that is not an Exception, or no cause at all, leaves the wrapper as
                    // the reported exception.
                    if (e.getCause() instanceof Exception) {
                        runner.sink.trySetException((Exception) e.getCause());
                        return;
                    }
                    runner.sink.trySetException(e);
                    return;
                } catch (Exception e) {
                    runner.sink.trySetException(e);
                    return;
                }
                // A null continuation result fails the chain through the runner's onFailure rather
                // than directly through the sink.
                if (next == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // All three listeners use the immediate executor. The cancel entry needs the
                    // DeferredImpl cast to reach the listener list, and notifyListeners is called
                    // right after it is appended.
                    DirectExecutor executor = ExecutorHolder.IMMEDIATE;
                    next.addSuccessListener(executor, runner);
                    next.addFailureListener(executor, runner);
                    DeferredImpl impl = (DeferredImpl) next;
                    ListenerEntry entry = new ListenerEntry(executor, (CancelListener) runner);
                    impl.listeners.add(entry);
                    impl.notifyListeners();
                }
                return;
            }
            case 11:
                deliverResult();
                return;
            // Applies a loaded typeface to the text helper held by the load, and skips when that
            // reference is null.
            case 12: {
                TextHelper textHelper = (TextHelper) ((TypefaceLoad) this.arg).target;
                if (textHelper != null) {
                    textHelper.applyTypeface((Typeface) this.target);
                }
                return;
            }
            // Runs a callable into a result sink. A ProcessingException is passed as is, and any
            // other Exception is wrapped in a new ProcessingException. Errors are not caught and
            // propagate out of run.
            case 13: {
                Callable callable = (Callable) this.arg;
                ResultSink sink = (ResultSink) this.target;
                Object result;
                try {
                    result = callable.call();
                } catch (ProcessingException e) {
                    sink.setException(e);
                    return;
                } catch (Exception e) {
                    sink.setException(new ProcessingException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                sink.setResult(result);
                return;
            }
            // Opens a pending overflow popup once the presenter's menu view is attached to a
            // window.
            case 14: {
                OverflowPresenter presenter = (OverflowPresenter) this.target;
                MenuModel menuModel = presenter.menu;
                if (menuModel != null) {
                    MenuCallback menuCallback = menuModel.callback;
                    if (menuCallback != null) {
                        OwnerRef itemListener = ((ActionMenuView) menuCallback.menuView).onMenuItemClickListener;
                        if (itemListener != null) {
                            Toolbar toolbar = (Toolbar) itemListener.owner;
                            OverflowPresenter toolbarPresenter = toolbar.menuView.presenter;
                            PopupHelper shownPopup;
                            if (toolbarPresenter == null || (shownPopup = toolbarPresenter.overflowPopup) == null || !shownPopup.isShowing()) {
                                Iterator iterator = ((CopyOnWriteArrayList) toolbar.menuHost.providers).iterator();
                                if (iterator.hasNext()) {
                                    ((MenuContributor) iterator.next()).getClass();
                                    throw null;
                                }
                            }
                        }
                    }
                }
                View view = presenter.menuView;
                // Without a window token, for example on a detached view, nothing is shown, but
                // pendingOpen is still cleared below.
                if (view != null && view.getWindowToken() != null) {
                    OverflowPopup popup = (OverflowPopup) this.arg;
                    // A popup that is not showing is shown only when it has an anchor view. One
                    // already showing is just recorded on the presenter.
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                presenter.pendingOpen = null;
                return;
            }
            // Finishes sign-in. A failed connection is reported to the connection. On success the
            // account resolve must also have error code 0. The accessor binder becomes an
            // AccountAccessor, and when scopes exist the connection stores both and requests the
            // remote service if it is already connected. The sign-in client is disconnected on
            // every path.
            default: {
                SignInOutcome outcome = (SignInOutcome) this.arg;
                ConnectionOutcome connectionResult = outcome.connectionResult;
                boolean succeeded = connectionResult.errorCode == 0;
                SignInCallbacks signInCallbacks = (SignInCallbacks) this.target;
                if (succeeded) {
                    AccountResponse response = outcome.accountResponse;
                    Checks.notNull(response);
                    ConnectionOutcome resolveResult = response.result;
                    if (resolveResult.errorCode != 0) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + resolveResult,
                                new Exception());
                        signInCallbacks.connection.onConnectionFailed(resolveResult);
                        signInCallbacks.client.disconnect();
                        return;
                    }
                    ClientConnection clientConnection = signInCallbacks.connection;
                    IBinder binder = response.accessorBinder;
                    if (binder != null) {
                        // queryLocalInterface returns the object itself when the binder is in this
                        // process; otherwise a RemoteProxy wraps the binder.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                : new RemoteProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                    Set scopes;
                    // A missing accessor binder or null scopes is reported as
                    // ConnectionOutcome(4).
                    if (accessor != null && (scopes = signInCallbacks.scopes) != null) {
                        clientConnection.accessor = accessor;
                        clientConnection.scopes = scopes;
                        if (clientConnection.connected) {
                            ((ApiClient) clientConnection.client).requestRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        clientConnection.onConnectionFailed(new ConnectionOutcome(4));
                    }
                } else {
                    signInCallbacks.connection.onConnectionFailed(connectionResult);
                }
                signInCallbacks.client.disconnect();
                return;
            }
        }
    }

    /**
     * For kind 0, lists the progress callback as the single value after the class name by linking
     * a new entry onto the builder's chain. Other kinds use Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(getClass().getSimpleName());
                LinkedEntry entry = new LinkedEntry(3);
                builder.last.next = entry;
                builder.last = entry;
                entry.value = (ProgressCallback) this.target;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 11: hands the deferred's result to the entry's listener while holding the entry's lock,
     * and skips delivery when the listener is null.
     */
    private final void deliverResult() {
        synchronized (((ListenerEntry) this.target).lock) {
            ResultListener listener = (ResultListener) ((ListenerEntry) this.target).listener;
            if (listener != null) {
                listener.onResult(((Deferred) this.arg).getResult());
            }
        }
    }

    /**
     * Kind 8: under the connector's lock, clears connecting and, if the client is not yet
     * connected, installs the bound service and flushes queued work. Afterwards, outside that
     * lock, any executor the client holds is shut down and dropped, whether or not a service was
     * installed.
     */
    private final void connectService() {
        ServiceConnector connector = (ServiceConnector) this.target;
        synchronized (connector) {
            connector.connecting = false;
            RemoteServiceClient client = connector.client;
            if (!client.isConnected()) {
                AnalyticsLog log = ((AnalyticsHost) client.host).log;
                AnalyticsHost.ensureCreated(log);
                log.verbose.log("Connected to remote service");
                RemoteService service = (RemoteService) this.arg;
                client.assertOnWorker();
                client.service = service;
                client.onServiceBound();
                client.flushQueue();
            }
        }
        RemoteServiceClient client = ((ServiceConnector) this.target).client;
        ExecutorService executorService = client.executor;
        if (executorService != null) {
            executorService.shutdownNow();
            client.executor = null;
        }
    }

    /**
     * Kind 9 constructor. The owner is only null-checked and is not stored.
     */
    public TaskRunnable(OwnerRef owner, AnalyticsService service, Runnable runnable) {
        this.kind = 9;
        this.arg = service;
        this.target = runnable;
        Objects.requireNonNull(owner);
    }

    /**
     * Kind 2 constructor; the service must be non-null.
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver callback) {
        this.kind = 2;
        this.arg = callback;
        Objects.requireNonNull(appMeasurementDynamiteService);
        this.target = appMeasurementDynamiteService;
    }

    /**
     * Generic constructor that takes target before arg.
     */
    public TaskRunnable(Object target, Object arg, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 1 constructor; the task must be non-null.
     */
    public TaskRunnable(DelayedTask task, ScheduledComponent component) {
        this.kind = 1;
        this.arg = component;
        Objects.requireNonNull(task);
        this.target = task;
    }

    /**
     * Kind 3 constructor; the binder must be non-null.
     */
    public TaskRunnable(ServiceBinder binder, ConditionalProperty property) {
        this.kind = 3;
        this.arg = property;
        Objects.requireNonNull(binder);
        this.target = binder;
    }

    /**
     * Kind 4 constructor; the binder must be non-null.
     */
    public TaskRunnable(ServiceBinder binder, AppInfo info) {
        this.kind = 4;
        this.arg = info;
        Objects.requireNonNull(binder);
        this.target = binder;
    }

    /**
     * Kind 6 constructor; the recorder must be non-null.
     */
    public TaskRunnable(AnalyticsRecorder recorder, DmaConsent consent) {
        this.kind = 6;
        this.arg = consent;
        Objects.requireNonNull(recorder);
        this.target = recorder;
    }

    /**
     * Kind 5 constructor; the recorder must be non-null.
     */
    public TaskRunnable(AnalyticsRecorder recorder, BundleReceiver callback) {
        this.kind = 5;
        this.arg = callback;
        Objects.requireNonNull(recorder);
        this.target = recorder;
    }

    /**
     * Kind 8 constructor; the connector must be non-null.
     */
    public TaskRunnable(ServiceConnector connector, RemoteService service) {
        this.kind = 8;
        this.arg = service;
        Objects.requireNonNull(connector);
        this.target = connector;
    }
}
