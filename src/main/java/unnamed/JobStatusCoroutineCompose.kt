/*
 * A suspend lambda that runs one of several coroutine bodies, chosen by stateId, with all of them
 * sharing one class and one set of fields. Kind 0 awaits, then emits a press and its release to an
 * interaction sink. Kind 2 classifies a text sequence, and kind 3 animates a scroll toward a value
 * projected from jobId. Kind 4 reports an offset and then moves to a target state, and the
 * remaining kind cancels any stored press before emitting and storing a new one. Each body is a
 * state machine: label records where to resume after a suspension, and receiver keeps values that
 * must survive it.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import com.milatec.data.dashboard.JobDto
import com.milatec.data.dashboard.JobProgressDto
import java.lang.invoke.VarHandle
import java.util.Locale

class JobStatusCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Only kind 4 starts with something in receiver, because create copies its LayoutState from
     * receiver rather than from the value argument.
     */
    constructor(state: LayoutState, offset: Long, mover: StateMover, target: TargetState, completion: Continuation?) : super(2, completion) {
        this.stateId = 4
        this.receiver = state
        this.jobId = offset
        this.owner = mover
        this.extra = target
    }
    /**
     * Kind 2 leaves receiver unset here; create fills it with the TextClassifier passed in as
     * value.
     */
    constructor(jobId: Long, completion: Continuation?, provider: TextSuggestionProvider, sequence: CharSequence) : super(2, completion) {
        this.stateId = 2
        this.owner = provider
        this.extra = sequence
        this.jobId = jobId
    }
    constructor(first: Any?, jobId: Long, second: Any?, completion: Continuation?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.owner = first
        this.jobId = jobId
        this.extra = second
    }

    val stateId: Int
    val extra: Any?
    val jobId: Long
    var owner: Any? = null
    /**
     * Resume point of the state machine; 0 means a fresh start.
     */
    var label: Int = 0
    var receiver: Any? = null

    /**
     * Every call builds a fresh copy through create and runs it from label 0, with Unit as the
     * first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation?, value) as JobStatusCoroutine).invokeSuspend(Unit)

    /**
     * Kinds 2 and 3 keep value as their receiver, and kinds 0, 4 and 5 ignore it; any stateId
     * without its own branch is rebuilt as kind 5.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation = when (stateId) {
        0 -> JobStatusCoroutine(owner as Awaitable, jobId, extra as InteractionSink, completion, 0)
        2 -> JobStatusCoroutine(jobId, completion, owner as TextSuggestionProvider, extra as CharSequence).also { it.receiver = value }
        3 -> JobStatusCoroutine(owner as DashboardMapper, jobId, extra as ScrollCallback, completion, 3).also { it.receiver = value }
        4 -> JobStatusCoroutine(receiver as LayoutState, jobId, owner as StateMover, extra as TargetState, completion)
        else -> JobStatusCoroutine(owner as MutableState, jobId, extra as InteractionSink, completion, 5)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit
        return when (stateId) {
            0 -> {
                val sink = extra as InteractionSink
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val release: ReleaseEvent
                when (label) {
                    // Labels 0 and 1 share this path. A fresh start awaits first, while resuming
                    // at 1 means the await has finished, so it goes straight to the press.
                    0, 1 -> {
                        ResultUtils.throwOnFailure(result)
                        if (label == 0) {
                            val awaitable = owner as Awaitable
                            label = 1
                            if (awaitable.await(this) == suspended) return suspended
                        }
                        val press = PressEvent(jobId)
                        release = ReleaseEvent(press)
                        // The release is built from this press and kept in receiver so that
                        // resuming at label 2 can emit it.
                        receiver = release
                        label = 2
                        if (sink.emit(press, this) == suspended) return suspended
                    }
                    2 -> { release = receiver as ReleaseEvent; ResultUtils.throwOnFailure(result) }
                    3 -> { ResultUtils.throwOnFailure(result); return unit }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                receiver = null
                label = 3
                // The events come in this order: the await, PressEvent(jobId), the ReleaseEvent of
                // that press, and then Unit.
                if (sink.emit(release, this) != suspended) return unit
                suspended
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    // receiver holds the TextClassifier that create stored, and the result of
                    // classifyAndCache is not used.
                    0 -> { ResultUtils.throwOnFailure(result); val classifier = this.receiver as TextClassifier; val provider = this.owner as TextSuggestionProvider; val sequence = extra as CharSequence; label = 1; if (provider.classifyAndCache(sequence, this.jobId, classifier, this) == suspended) return suspended }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                unit
            }
            3 -> {
                val mapper = this.owner as DashboardMapper
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Animates from 0 to the projected target with zero initial velocity,
                        // passing the dispatch lambda that carries the callback, mapper and scope.
                        ResultUtils.throwOnFailure(result); val scope = this.receiver as ScrollScope; val target: Float = mapper.project(jobId); val callback = extra as ScrollCallback
                        val dispatch = DispatchLambda(9); dispatch.callback = callback; dispatch.mapper = mapper; dispatch.scope = scope; VarHandle.storeStoreFence()
                        label = 1; if (MotionUtils.animate(0.0f, target, 0.0f, ComposeHelpers.spring(0.0f, 0.0f, null, 7), dispatch, this) == suspended) return suspended
                    }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                unit
            }
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result); val handler: LetterState? = (this.receiver as LayoutState).offsetHandler
                        // With no offset handler, the body goes straight to moveTo without
                        // suspending here.
                        if (handler != null) { val offset: JobId = JobId.of(jobId); label = 1; if (handler.onOffset(offset, this) == suspended) return suspended }
                    }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    2 -> { ResultUtils.throwOnFailure(result); return unit }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                val mover = this.owner as StateMover
                val target = extra as TargetState
                label = 2
                // If moveTo completes without suspending, Unit is returned at once; otherwise
                // resuming at label 2 returns Unit.
                if (mover.moveTo(target, this) != suspended) return unit
                suspended
            }
            else -> {
                // The sink may be null; events are then not emitted, but the state is still
                // cleared and set.
                val sink = extra as InteractionSink?
                val state = this.owner as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result); val current = state.value as PressEvent?
                        if (current != null) {
                            val cancel = CancelEvent(current)
                            // receiver keeps the state so that resuming at label 1 can clear it.
                            if (sink != null) { this.receiver = state; label = 1; if (sink.emit(cancel, this) == suspended) return suspended }
                            state.value = null
                        }
                    }
                    1 -> { val previous = this.receiver as MutableState; ResultUtils.throwOnFailure(result); previous.value = null }
                    // The press emitted before suspending is stored only after the emit resumes.
                    2 -> { val press = this.receiver as PressEvent; ResultUtils.throwOnFailure(result); state.value = press; return unit }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // For example, with press A stored and a sink present, CancelEvent(A) is emitted,
                // the state is cleared, and PressEvent(jobId) is emitted and then stored; with no
                // stored press, only the new press is emitted and stored.
                val press = PressEvent(jobId)
                if (sink != null) {
                    this.receiver = press
                    label = 2
                    if (sink.emit(press, this) == suspended) return suspended
                }
                state.value = press
                unit
            }
        }
    }
}
