/*
 * Runs one of many unrelated small jobs as a Runnable: the integer kind picks a branch in run(),
 * and payload and target carry that branch's inputs, cast to whatever types the branch expects.
 * The branches cover API client connection results, sign-in responses, task continuations and
 * listener delivery, reactive observer delivery, a swipe retry loop on a recycler view, push
 * command and data-message handling, map overlay and indoor-floor updates, and typeface delivery.
 * All three fields are fixed at construction, and instances are handed to executors, handlers or
 * views to run. Kind 28 creates and queues a kind 16 instance, and kind 4 reposts itself until it
 * can finish. If the objects passed in do not match the casts for the chosen kind, the cast fails
 * when run() executes, not when the instance is built.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.MotionEvent
import android.view.View
import base.ScheduledObserver
import base.SubscribeOnSource
import base.TypefaceRequest
import base.UpstreamObserver
import com.amap.api.col._3l.A0_2
import com.amap.api.col._3l.P2_2
import com.amap.api.col._3l.Q2_2
import com.amap.api.col._3l.Q3
import com.amap.api.col._3l.V2_2
import com.amap.api.col._3l.W0_2
import com.amap.api.col._3l.Y2_2
import com.amap.api.col._3l.Y4_2
import com.amap.api.col._3l.a5_2
import com.amap.api.col._3l.c1_2
import com.amap.api.col._3l.i3_2
import com.amap.api.col._3l.i5
import com.amap.api.col._3l.q1_2
import com.amap.api.col._3l.r2_2
import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay
import com.autonavi.base.ae.gmap.gloverlay.CrossVectorOverlay
import com.autonavi.base.ae.gmap.gloverlay.RouteOverlayInner
import com.autonavi.base.amap.api.mapcore.IAMapDelegate
import com.google.android.gms.tasks.Task
import com.heytap.msp.push.service.DataMessageCallbackService
import com.heytap.msp.push.service.EnhancedDataMessageService
import com.squareup.picasso.K_2
import common.AccountAccessor
import common.AccountAccessorProxy
import common.AccountAccessorStub
import common.Checks
import connection.ConnectionStatus
import dispatch.HandlerDispatcher
import execution.ThreadRunnable
import font.FontCallback
import parser.MessageParser
import push.PushHolder
import pushdata.EnhancedDataMessage
import pushmessage.CommandMessage
import recycler.SwipeAnimation
import recycler.SwipeTouchHelper
import scheduler.ScheduledTask
import scheduler.TaskQueue
import signin.SignInResponse
import tasks.CancelListener
import tasks.CompleteListener
import tasks.ContinuationCompletionListener
import tasks.DirectExecutors
import tasks.FailureListener
import tasks.SuccessListener
import tasks.SuccessStep
import tasks.TaskImpl
import tasks.TaskListenerEntry
import tasks.WrappedExecutionException
import threads.PushExecutors
import ui.PaymentMethodDialogs
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

/**
 * Fields never change after construction, so the same instance can run more than once with
 * identical inputs. Kind 4 relies on this when it posts itself back to the recycler view.
 */
class CancelBookingReasonsSubscriber : Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 28 have their own branches. Any other value is
     * treated as typeface delivery: payload must be a TypefaceRequest and target a Typeface, and a
     * null callback is skipped.
     */
    val kind: Int
    /**
     * Main input of the branch, such as a status, response, task, message, motion event or byte
     * array. It may be null where the branch allows it, for example kinds 6, 15, 25 and 28.
     */
    val payload: Any?
    val target: Any?

    constructor(kind: Int, payload: Any?, target: Any?, flag: Boolean) {
        // Arguments come in the order kind, payload, target. Kind 28 uses this form to build its
        // kind 16 instance, passing the service as payload and the message as target.
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Same fields as the other constructors, but with the target given first.
     */
    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Always creates a kind 4 swipe job, whatever the third argument is.
     */
    constructor(target: SwipeTouchHelper?, payload: SwipeAnimation?, ignored: Int) {
        this.kind = 4
        this.target = target
        this.payload = payload
    }

    /**
     * Casts are made inside each branch, so a mismatch fails only when the matching kind actually
     * runs.
     */
    override fun run() {
        when (kind) {
            // Kind 0 looks up the handler in the manager's map by apiKey. If no handler is
            // registered for that key, the connection result is dropped without any call.
            0 -> (target as ApiClientConnector).let { connector ->
                (connector.manager.apiHandlers[connector.apiKey] as ApiConnectionHandler?)?.let { handler ->
                    (payload as ConnectionStatus).let { result ->
                        if (result.errorCode == 0) {
                            // The flag is set before the remote service is requested, so the kind
                            // 1 sign-in branch can see it later and request the service itself
                            // once it has an accessor.
                            connector.serviceConnected = true
                            val client = connector.client
                            if (client.requiresSignIn()) {
                                if (connector.serviceConnected) {
                                    // If sign-in has not yet supplied an accessor, nothing is
                                    // requested here. Kind 1 stores the accessor and scopes and
                                    // then calls getRemoteService.
                                    val accessor = connector.accountAccessor
                                    if (accessor != null) {
                                        client.getRemoteService(accessor, connector.scopes)
                                    }
                                }
                            } else {
                                try {
                                    // Clients that need no sign-in get a null accessor and the
                                    // client's own default scopes.
                                    client.getRemoteService(null, client.getDefaultScopes())
                                } catch (e: SecurityException) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                    client.disconnect("Failed to get service from broker.")
                                    // A SecurityException disconnects the client first, then
                                    // reports failure to the handler as a fresh status with code
                                    // 10.
                                    handler.onConnectionFailed(ConnectionStatus(10), null)
                                }
                            }
                        } else {
                            // Any nonzero error code goes to the handler unchanged.
                            handler.onConnectionFailed(result, null)
                        }
                    }
                }
            }
            // Kind 1 treats error code 0 as success at both levels: first the sign-in status, then
            // the nested account status.
            1 -> (payload as SignInResponse).let { response ->
                (target as SignInCoordinator).run {
                    val status = response.status
                    if (status.errorCode == 0) {
                        val accountResponse = response.accountResponse
                        // A successful sign-in must carry an account response. The check fails
                        // before anything from it is read.
                        Checks.notNull(accountResponse)
                        val accountStatus = accountResponse.status
                        if (accountStatus.errorCode != 0) {
                            // On an account-resolution failure, the branch reports and disconnects
                            // here itself, because the early return skips the shared disconnect at
                            // the end.
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountStatus.toString(), Exception())
                            callbacks.reportFailure(accountStatus)
                            signInClient.disconnect()
                            return
                        }
                        val connector = callbacks
                        val binder = accountResponse.accessorBinder
                        var accessor: AccountAccessor? = null
                        // Without a binder the accessor stays null, which leads to the code 4
                        // failure below.
                        if (binder != null) {
                            val stubCode = AccountAccessorStub.code
                            val local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                            // A binder in the same process returns its local interface directly.
                            // Otherwise calls go through a proxy built on the binder with the
                            // accessor descriptor.
                            accessor = if (local is AccountAccessor) local
                            else AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1)
                        }
                        // The scopes are only read once an accessor is present
                        val grantedScopes = if (accessor != null) scopes else null
                        // Both the accessor and the scopes must be present. The connector keeps
                        // them so kind 0 can use them if the service connects later.
                        if (accessor != null && grantedScopes != null) {
                            connector.accountAccessor = accessor
                            connector.scopes = grantedScopes
                            // The remote service is requested now only if kind 0 has already
                            // marked the service connected. Otherwise kind 0 makes the request.
                            if (connector.serviceConnected) {
                                connector.client.getRemoteService(accessor, grantedScopes)
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                            // A missing accessor or missing scopes is reported as a fresh status
                            // with code 4.
                            connector.reportFailure(ConnectionStatus(4))
                        }
                    } else {
                        callbacks.reportFailure(status)
                    }
                    // Runs after success and after a failed sign-in status. Only the
                    // account-failure path disconnects earlier and returns.
                    signInClient.disconnect()
                }
            }
            2 -> (target as HandlerDispatcher).let { dispatcher ->
                (payload as kotlinx.coroutines.l).w(dispatcher)
            }
            // Kind 3 runs a wrapped request, optionally under a thread policy that kills the
            // process on any detected network access. The policy stays on this thread after run()
            // returns.
            3 -> (target as ThreadRunnable).let { runner ->
                if (runner.preventNetworkOperations) StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                try {
                    (payload as Runnable).run()
                } catch (e: Throwable) {
                    // Throwables from the request are swallowed. They are logged only when
                    // error-level logging (priority 6) is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                    }
                }
            }
            // Kind 4 waits until the swipe can be acted on. Whenever the item animator is running
            // or any tracked animation has not ended, it reposts itself to the recycler view and
            // checks again on the next pass.
            4 -> {
                (target as SwipeTouchHelper).let { helper ->
                    val recyclerView = helper.recyclerView
                    if (recyclerView != null && recyclerView.s) {
                        val animation = payload as SwipeAnimation
                        // A cancelled animation ends the loop without reposting.
                        if (!animation.cancelled) {
                            val viewHolder = animation.viewHolder
                            // A holder whose position is -1 no longer maps to an adapter item, so
                            // the loop stops.
                            if (viewHolder.position() == -1) return
                            val animator = helper.recyclerView.itemAnimator
                            if (animator == null || !animator.isAnimating()) {
                                // Hand the swipe over only once every animation has ended
                                if (helper.animations.all { (it as SwipeAnimation).ended }) {
                                    val callback = helper.callback
                                    // The adapter index selects the payment method, and the dialog
                                    // is shown for it. The return prevents a further repost.
                                    val paymentMethod = callback.adapter.paymentMethodAt(viewHolder.adapterIndex())
                                    (callback.dialogHolder.value as PaymentMethodDialogs).create(paymentMethod).show()
                                    return
                                }
                            }
                            helper.recyclerView.post(this)
                        }
                    }
                }
            }
            // Kind 5 delivers the error downstream. The finally block disposes the worker even if
            // onError throws.
            5 -> (target as ScheduledObserver).let { observer ->
                try {
                    payload.let { throwable ->
                        observer.downstream.onError(throwable as Throwable)
                    }
                } finally {
                    observer.worker.dispose()
                }
            }
            // Kind 6 passes the payload to onNext as is, including null.
            6 -> (target as ScheduledObserver).let { observer ->
                observer.downstream.onNext(payload)
            }
            // Kind 7 subscribes the upstream observer on whatever thread runs this instance.
            7 -> (target as SubscribeOnSource).let { source ->
                source.source.subscribe(payload as UpstreamObserver)
            }
            // Kind 8 marks the task disposed and then removes it from the queue's task list, so
            // the task reads as disposed even if it has not been removed yet.
            8 -> (payload as ScheduledTask).let { task ->
                task.disposed = true
                (target as TaskQueue).tasks.remove(task)
            }
            // Kind 9 chains a continuation that returns a plain value. If the source task was
            // cancelled, the continuation never runs and the result task is cancelled.
            9 -> (target as ContinuationCompletionListener<Any?>).let { listener ->
                if ((payload as TaskImpl<*>).canceled) {
                    listener.task.trySetCanceled()
                } else {
                    val result = try {
                        listener.continuation.then(payload as Task<Any?>)
                    } catch (e: WrappedExecutionException) {
                        // If the continuation throws a WrappedExecutionException wrapping an
                        // IOException, the result task fails with the IOException. A cause that is
                        // not an Exception leaves the wrapper itself as the failure.
                        val cause = e.cause
                        if (cause is Exception) {
                            listener.task.setException(cause)
                        } else {
                            listener.task.setException(e)
                        }
                        return
                    } catch (e: Exception) {
                        listener.task.setException(e)
                        return
                    }
                    // This is reached only when the continuation returned normally. A null result
                    // is stored as the result.
                    listener.task.setResult(result)
                }
            }
            // Kind 10 chains a continuation that returns another task. Unlike kind 9, it does not
            // check whether the source was cancelled before calling the continuation.
            10 -> (target as ContinuationCompletionListener<Any?>).let { listener ->
                var continuationTask = try {
                    listener.continuation.then(payload as Task<Any?>) as Task<*>?
                } catch (e: WrappedExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        listener.task.setException(cause)
                    } else {
                        listener.task.setException(e)
                    }
                    return
                } catch (e: Exception) {
                    listener.task.setException(e)
                    return
                }
                if (continuationTask == null) {
                    // A null returned task is treated as a failure carrying a
                    // NullPointerException.
                    listener.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // The listener is registered on the returned task through c, and also as a
                    // failure listener and a cancel listener. This lets every outcome of that task
                    // reach this listener.
                    val executor = DirectExecutors.direct
                    continuationTask.c(executor, listener)
                    val taskImpl = continuationTask as TaskImpl<*>
                    val queue = taskImpl.listenerQueue
                    queue.add(TaskListenerEntry(executor, listener as FailureListener))
                    // flushListeners is called after each queue addition, before the next entry is
                    // added.
                    taskImpl.flushListeners()
                    queue.add(TaskListenerEntry(executor, listener as CancelListener))
                    taskImpl.flushListeners()
                }
            }
            // Kind 11 runs the completion callback while holding the lock on entry.delegate. Kinds
            // 11 and 12 use the same lock object for their entry. A null listener means nothing is
            // called.
            11 -> (target as TaskListenerEntry<*>).let { entry ->
                synchronized(entry.delegate) {
                    (entry.listener as CompleteListener<Any?>?)?.onComplete(payload as Task<Any?>)
                }
            }
            // Kind 12 passes the task's g() value to the success listener while holding the lock
            // on entry.delegate.
            12 -> (target as TaskListenerEntry<*>).let { entry ->
                synchronized(entry.delegate) {
                    (entry.listener as SuccessListener<Any?>?)?.onSuccess((payload as Task<*>).g())
                }
            }
            // Kind 13 feeds the source task's g() value into a success step that returns a task. A
            // CancellationException from the step cancels the entry instead of failing it.
            13 -> (target as TaskListenerEntry<*>).let { entry ->
                var continuationTask = try {
                    (entry.delegate as SuccessStep<Any?, Any?>).then((payload as Task<*>).g()) as Task<*>?
                } catch (e: WrappedExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        entry.onFailure(cause)
                    } else {
                        entry.onFailure(e)
                    }
                    return
                } catch (e: CancellationException) {
                    entry.onCanceled()
                    return
                } catch (e: Exception) {
                    entry.onFailure(e)
                    return
                }
                if (continuationTask == null) {
                    // As in kind 10, a null task from the step becomes a NullPointerException
                    // failure. Otherwise the entry is attached to the returned task for success,
                    // failure and cancellation.
                    entry.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    val executor = DirectExecutors.direct
                    continuationTask.c(executor, entry)
                    val taskImpl = continuationTask as TaskImpl<*>
                    val queue = taskImpl.listenerQueue
                    queue.add(TaskListenerEntry(executor, entry as FailureListener))
                    taskImpl.flushListeners()
                    queue.add(TaskListenerEntry(executor, entry as CancelListener))
                    taskImpl.flushListeners()
                }
            }
            // Kind 14 runs the callable and stores its value in the task. Exceptions are stored
            // unchanged, while Errors and other Throwables are wrapped in RuntimeException, so the
            // task only ever holds an Exception.
            14 -> (payload as TaskImpl<Any?>).let { task ->
                try {
                    task.setResult((target as Callable<Any?>).call())
                } catch (e: Exception) {
                    task.setException(e)
                } catch (e: Throwable) {
                    task.setException(RuntimeException(e))
                }
            }
            // Kind 15 requires a message, a push client instance and that client's callback. If
            // any is missing, a fixed text is passed to e_2.C and no callback runs.
            15 -> {
                val pushClient = PushHolder.instance
                val message = payload as CommandMessage?
                if (message == null) {
                    com.bumptech.glide.e_2.C("message is null , please check param of parseCommandMessage(2)")
                } else if (pushClient == null) {
                    com.bumptech.glide.e_2.C("pushService is null , please check param of parseCommandMessage(2)")
                } else {
                    val callback = pushClient.callback
                    if (callback == null) {
                        com.bumptech.glide.e_2.C("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)")
                    } else {
                        // Each listed command code maps to one callback method. Codes not listed
                        // fall through with no effect.
                        when (message.command) {
                            12287 -> {
                                callback.onError(message.code, message.content, message.info, message.extraInfo)
                            }
                            12289 -> {
                                val code = message.code
                                // The register id is stored only when the code is 0. It is stored
                                // before onRegister runs, so the callback can already read it.
                                if (code == 0) {
                                    pushClient.registerId = message.content
                                }
                                callback.onRegister(code, message.content, message.info, message.extraInfo)
                            }
                            12290 -> {
                                callback.onUnRegister(message.code, message.info, message.extraInfo)
                            }
                            12298 -> {
                                callback.onSetPushTime(message.code, message.content)
                            }
                            12318 -> {
                                try {
                                    Integer.parseInt(message.content)
                                } catch (e: Exception) {
                                }
                            }
                            12306 -> {
                                // The content string is converted by a_2.V before it reaches the
                                // status callback. Command 12309 handles its content the same way.
                                callback.onGetPushStatus(message.code, a_2.V(message.content))
                            }
                            12309 -> {
                                callback.onGetNotificationStatus(message.code, a_2.V(message.content))
                            }
                        }
                    }
                }
            }
            // Kind 16 passes the message's text form to e_2.o. Kind 28 queues this kind once it
            // has parsed a message.
            16 -> {
                com.bumptech.glide.e_2.o("receive EnhancedDataMessage: " + (target as EnhancedDataMessage).toString())
            }
            // Kind 17 holds the Q3 class lock for the whole write, so it cannot overlap with other
            // code that locks the same class object.
            17 -> synchronized(Q3::class.java) {
                try {
                    // The digest is computed over the bytes from r2_2.j(payload), using the
                    // algorithm name returned by r2_2.o.
                    val content = r2_2.j(payload as String)
                    val algorithm = r2_2.o("ETUQ1")
                    var digest: ByteArray?
                    try {
                        val instance = MessageDigest.getInstance(algorithm)
                        instance.update(content)
                        digest = instance.digest()
                    } catch (e: Throwable) {
                        P2_2.a(e, "MD5", "gmb")
                        digest = null
                    }
                    var hash: String? = null
                    try {
                        // If conversion fails, the hash stays null and processing continues.
                        hash = r2_2.t(digest)
                    } catch (e: Throwable) {
                        P2_2.a(e, "ut", "h2s")
                    }
                    val logConfig = q1_2.a()
                    val context = target as Context
                    val pending = Q2_2.b
                    q1_2.f(context, logConfig, "j", 50, 102400, "10")
                    // The nested i3_2 value is installed only when the config has none yet, so an
                    // existing value is kept.
                    if (logConfig.e == null) {
                        logConfig.e = i3_2(i3_2(i3_2(3), 4), 2)
                    }
                    // The record text is a timestamp in pattern yyyyMMdd HH:mm:ss, then a details
                    // field holding the raw payload string. It is passed to Y2_2.k with the hash
                    // and config.
                    Y2_2.k(hash,
                        r2_2.j(" \"timestamp\":\"" + r2_2.b(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss")
                                + "\",\"details\":" + (payload as String)), logConfig)
                } catch (e: Throwable) {
                    // Any other Throwable in this branch goes to V2_2.f instead of reaching the
                    // caller.
                    V2_2.f(e, "mam", "ap")
                }
            }
            // Kind 18 acts only while p is false. It applies the stored building info t when that
            // is present.
            18 -> {
                (target as a5_2).let {
                    if(!it.p){
                        try{
                            val buildingInfo = it.t
                            if(buildingInfo != null){
                                it.setIndoorBuildingInfo(buildingInfo)
                            }
                        }catch (e : Throwable){
                            // A failure in setIndoorBuildingInfo is printed and does not stop the
                            // view from being hidden.
                            e.printStackTrace()
                        }
                        (payload as W0_2).setVisibility(View.GONE)
                    }
                }
            }
            19 -> {
                (target as a5_2).let {
                    try {
                        // Kind 19 passes the texture bytes to W together with the map's n value.
                        // Throwables are printed, not rethrown.
                        it.W.setTrafficStyleWithTextureData(it.n, (payload as ByteArray))
                    } catch (e : Throwable){
                        e.printStackTrace()
                    }
                }

            }
            20 -> {
                (target as a5_2).let{ map ->
                    map.W?.run {
                        // Kinds 20 and 21 use safe calls, so the overlay is not added, and no
                        // exception is thrown, if W or the bundle for n is null.
                        getOverlayBundle(map.n)?.addOverlay(payload as CrossVectorOverlay)
                    }
                }
            }
            21 -> {
                (target as a5_2).let{ map ->
                    map.W?.run {
                        getOverlayBundle(map.n)?.addOverlay(payload as RouteOverlayInner)
                    }
                }
            }
            22 ->{
                (target as a5_2).let { map ->
                    map.W.getOverlayBundle(map.n).run {
                        // Kind 22 removes the given overlay from the bundle that W returns for n.
                        this.removeOverlay(payload as BaseMapOverlay)
                    }

                }
            }
            // Kind 23 converts the tap's float coordinates to doubles for W. Throwables are
            // printed.
            23 -> (payload as MotionEvent).let{ motionEvent ->
                try{
                    (target as a5_2).W.addGestureSingleTapMessage(motionEvent.getX().toDouble(), motionEvent.getY().toDouble())
                }catch (e: Throwable){
                    e.printStackTrace()
                }
            }
            24 -> (target as Y4_2).let{ owner ->
                (payload as c1_2).let{ floorView ->
                    try{
                        // Kind 24 loads the building's floor names into the view, then moves the
                        // view's index to the active floor.
                        floorView.b(owner.a.t.floor_names)
                        val activeFloorName: String? = owner.a.t.activeFloorName
                        if (floorView.d != null && floorView.d.size != 0) {
                            val indexOf = floorView.d.indexOf(activeFloorName)
                            // For example, with 5 floors, j equal to 1 and the active floor at
                            // index 1, i is (5-1-1)-1 = 2 and l becomes 3. If the active name is
                            // missing, indexOf gives -1, so i is 4 and l is 5.
                            val i = (floorView.d.size - floorView.j - 1) - indexOf
                            floorView.l = floorView.j + i
                            floorView.post(IndexedRunnable(i, 3, floorView))
                        }
                        // A visibility of 0 means visible. Any other state is switched to visible.
                        val hidden = floorView.visibility != 0
                        if (hidden) {
                            floorView.visibility = 0
                        }
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }
            }
            // Kind 25 first disables pro-function auth. When pro functions are in use, it
            // reapplies the custom-style setting, reloads the style and shows a fixed notice.
            25 -> (payload as IAMapDelegate?).let{ delegate ->
                if(delegate != null && delegate.getMapConfig() != null){
                    val mapConfig = delegate.getMapConfig()
                    mapConfig.setProFunctionAuthEnable(false)
                    if(mapConfig.isUseProFunction){
                        delegate.setMapCustomEnable(mapConfig.isCustomStyleEnable(), true)
                        delegate.reloadMapCustomStyle()
                        // The context is held through a weak reference, so A0_2.a can receive null
                        // if the reference or its context is gone.
                        val contextRef = (target as i5).g as WeakReference<Context>?
                        A0_2.a(contextRef?.get(),
                            "鉴权失败，当前key没有自定义纹理的使用权限，自定义纹理相关内容，将不会呈现！")
                    }
                }
            }
            26 -> {
                 // Kind 26 rethrows the target exception as the cause of a new RuntimeException,
                 // naming the transformation by its b() value. It fails on whichever thread runs
                 // this instance.
                 throw RuntimeException("Transformation " + (payload as K_2).b() + " crashed with exception.", target as RuntimeException)
             }
            27 -> {
                val pushClient = PushHolder.instance
                (target as DataMessageCallbackService).let { service ->
                    pushClient.attach(service.applicationContext)
                    // Kind 27 attaches the service's application context to the shared push
                    // client, then passes the intent and service to e_2.l.
                    com.bumptech.glide.e_2.l(service.applicationContext, payload as Intent, service)
                }
            }
            28 -> {
                (target as EnhancedDataMessageService).let { service ->
                    val applicationContext: Context? = service.applicationContext
                    // Kind 28 stops early if the context or the intent is missing.
                    if (applicationContext == null) {
                        com.bumptech.glide.e_2.C("context is null , please check param of parseIntent()")
                        return
                    }
                    val intent = payload as Intent?
                    if (intent == null) {
                        com.bumptech.glide.e_2.C("intent is null , please check param of parseIntent()")
                        return
                    }
                    if(PushHolder.instance.isSupported(applicationContext))
                    {
                        val type = try {
                            // If the type extra cannot be parsed as an integer, the type defaults
                            // to 4096. For example, an extra of "abc" throws and gives 4096.
                            Integer.parseInt(com.bumptech.glide.c_2.M(intent.getStringExtra("type")))
                        } catch (e: Exception) {
                            com.bumptech.glide.e_2.C("MessageParser--getEnhancedMessageByIntent--Exception:" + e.message)
                            4096
                        }
                        com.bumptech.glide.e_2.o("MessageParser--getEnhancedMessageByIntent--type:$type")
                        // If the parser finds no message for the type, processing stops here.
                        val message = MessageParser(2).parse(type, applicationContext, intent)
                        if (message == null) {
                            com.bumptech.glide.e_2.C("MessageParser--getEnhancedMessageByIntent--No EnhancedDataMessage found for type: $type")
                            return
                        }
                        // The parsed message is passed to a new kind 16 instance, which runs on
                        // the push executor pool.
                        PushExecutors.pool.execute(CancelBookingReasonsSubscriber(16, service, message as EnhancedDataMessage, false))
                    }else{
                        // Nothing is parsed if the push client reports no support for this
                        // context.
                        com.bumptech.glide.e_2.C("push is null ,please check system has push")
                    }
                }
            }
            else -> (payload as TypefaceRequest).let {
                (it.callback as FontCallback?)?.let { callback ->
                    callback.onTypefaceLoaded(target as Typeface)
                }
            }
        }
    }
}
