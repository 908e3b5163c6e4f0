/*
 * Runs one of several suspend bodies chosen by caseId: values 0 to 13 each have their own branch,
 * and any other value falls to the last one, which create tags with 14. A call goes invoke, then
 * create, then invokeSuspend. invoke casts its two arguments, and create builds a fresh instance
 * that copies this instance's captured arg slots and stores the incoming value. invokeSuspend then
 * runs as a state machine keyed on label. Before every suspending call it stores the locals it
 * still needs in arg0 to arg2, so the resumed call can read them back. Each instance holds its own
 * mutable label and slots, so create must run before invokeSuspend, and one instance serves one
 * run.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by several call sites; [caseId] selects the body that runs
 * and arg0..arg3 hold the values captured for it.
 */
class CoroutineStepLambda(@JvmField var arg0: Any?, @JvmField var arg1: Any?, @JvmField var arg2: Any?, @JvmField val arg3: Any?, completion: Continuation<Any?>?, @JvmField val caseId: Int) : SuspendLambdaBase(2, completion),
	Function2<Any?, Any?, Any?> {

	/**
	 * Resume point of the state machine. 0 means not started. Each branch sets it just before a
	 * suspending call so that the next invokeSuspend enters the matching resume block. A value a
	 * branch does not expect goes to CoroutineErrors.illegalState.
	 */
	@JvmField
	var label = 0

	/**
	 * Builds the case-12 instance. onDone goes to arg1, target to arg2 and block to arg3. arg0
	 * stays null until create stores the scope there.
	 */
	constructor(target: ScrollableTarget?, block: Function3<Any?, Any?, Any?, Any?>?, onDone: Function1<Any?, Any?>?, completion: Continuation<Any?>?) : this(null, onDone, target, block, completion, 12)

	/**
	 * Fills only arg3. The lower slots stay null until create or invokeSuspend writes them.
	 */
	constructor(arg3: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, null, null, arg3, completion, caseId)

	/**
	 * Fills arg2 and arg3 and leaves arg0 and arg1 null for values supplied later.
	 */
	constructor(arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, null, arg2, arg3, completion, caseId)

	/**
	 * Fills arg1 to arg3. arg0 is left for the value that create stores.
	 */
	constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, arg1, arg2, arg3, completion, caseId)

	/**
	 * p1 is the value handed to the new instance and p2 is its continuation. Cases 0 and 8 discard
	 * invokeSuspend's result and report COROUTINE_SUSPENDED. All other cases pass the result
	 * through.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val done = Unit
		when (caseId) {
			0 -> {
				val scope = p1 as InputScope?
				(create(p2 as Continuation<Any?>, scope) as CoroutineStepLambda).invokeSuspend(done)
				// Case 0's body either suspends or ends in CoroutineErrors.unreachable, so it has
				// no normal value to pass on.
				return COROUTINE_SUSPENDED
			}

			5 -> {
				val command = p1 as SharingCommand?
				return (create(p2 as Continuation<Any?>, command) as CoroutineStepLambda).invokeSuspend(done)
			}

			8 -> {
				val scope = p1 as CoroutineScope?
				(create(p2 as Continuation<Any?>, scope) as CoroutineStepLambda).invokeSuspend(done)
				// Case 8's frame loop leaves only by suspending or through the invalidContext
				// path, so a plain value is never forwarded.
				return COROUTINE_SUSPENDED
			}

			else -> {
				val scope = p1 as CoroutineScope?
				return (create(p2 as Continuation<Any?>, scope) as CoroutineStepLambda).invokeSuspend(done)
			}
		}
	}

	/**
	 * Copies the captured slots into a new instance with the same case and casts each slot to the
	 * type that the body expects. Cases 0, 4, 5, 7, 8, 11, 12 and 13 store value in arg0. Case 3
	 * stores it in arg2. Cases 1, 2, 6, 9, 10 and the last case ignore value.
	 */
	override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
		val captured = arg3
		when (caseId) {
			0 -> {
				// For case 0, arg1 holds the event callback, arg2 the GestureConfig and arg3 the
				// GestureState. The InputScope passed to invoke lands in arg0.
				val next = CoroutineStepLambda(arg1 as Function1<Any?, Any?>?, arg2 as GestureConfig?, captured as GestureState?, completion, 0)
				next.arg0 = value
				return next
			}

			1 -> return CoroutineStepLambda(arg0, arg1 as AnimatedValueHolder?, arg2 as MutableStateValue?, captured as MutableStateValue?, completion, 1)
			2 -> return CoroutineStepLambda(arg0 as ScrollCaptureHandler?, arg1 as ScrollCaptureSession?, arg2 as Rect?, captured as Consumer<Rect>?, completion, 2)
			3 -> {
				// Case 3 keeps only the view model. The scope goes into arg2, because the case-3
				// body reads its CoroutineScope from arg2.
				val next = CoroutineStepLambda(captured as DashboardViewModel?, completion, 3)
				next.arg2 = value
				return next
			}

			4 -> {
				val next = CoroutineStepLambda(arg2 as List<Any?>?, captured as DashboardViewModel?, completion, 4)
				next.arg0 = value
				return next
			}

			5 -> {
				val next = CoroutineStepLambda(arg1 as FlowSource?, arg2 as StateFlowCell?, captured as Float?, completion, 5)
				next.arg0 = value
				return next
			}

			6 -> return CoroutineStepLambda(arg0 as SharingMode?, arg1 as FlowSource?, arg2 as StateFlowCell?, captured as Float?, completion, 6)
			7 -> {
				val next = CoroutineStepLambda(arg1 as FocusTarget?, arg2 as Function0<Any?>?, captured as MutableStateValue?, completion, 7)
				next.arg0 = value
				return next
			}

			8 -> {
				val next = CoroutineStepLambda(arg2 as MutableStateValue?, captured as AnimationHost?, completion, 8)
				next.arg0 = value
				return next
			}

			9 -> return CoroutineStepLambda(arg0 as LoginViewModel?, arg1 as LoginFormState?, arg2 as ProxyConfig?, captured as Function0<Any?>?, completion, 9)
			10 -> return CoroutineStepLambda(arg2 as TextClassifierHolder?, captured as Function2<Any?, Any?, Any?>?, completion, 10)
			11 -> {
				val next = CoroutineStepLambda(arg1 as Function1<Any?, Any?>?, arg2 as AtomicReference<Any?>?, captured as Function2<Any?, Any?, Any?>?, completion, 11)
				next.arg0 = value
				return next
			}

			12 -> {
				// Goes through the four-argument constructor, which puts onDone back in arg1,
				// target in arg2 and block in arg3.
				val next = CoroutineStepLambda(arg2 as ScrollableTarget?, captured as Function3<Any?, Any?, Any?, Any?>?, arg1 as Function1<Any?, Any?>?, completion)
				next.arg0 = value
				return next
			}

			13 -> {
				val next = CoroutineStepLambda(captured as EventDispatcher?, completion, 13)
				next.arg0 = value
				return next
			}

			else -> return CoroutineStepLambda(arg0 as ValueRef?, arg1 as SessionRunner?, arg2 as OwnerHandle?, captured as RegisteredObserver?, completion, 14)
		}
	}

	/**
	 * Each branch first checks label. 0 runs the start code. A known nonzero label rethrows a
	 * failed result through throwIfFailure and continues after the matching suspension point. Any
	 * other label goes to illegalState.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		// Used only by case 6 when it adjusts the fused flow's buffer capacity.
		var capacity = 0
		var unitResult: Any? = Unit
		val captured = arg3
		// Stays null, so the error paths that return it yield null unless a later branch reassigns
		// it.
		var pending: Any? = null
		val suspended = COROUTINE_SUSPENDED
		when (caseId) {
			0 -> {
				val state = label
				if (state != 0) {
					if (state != 1) {
						// The return that follows runs only if illegalState comes back without
						// throwing.
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return pending
					}
					CommonUtils.throwIfFailure(result)
				} else {
					CommonUtils.throwIfFailure(result)
					val scope = arg0 as InputScope?
					val onEvent = arg1 as Function1<Any?, Any?>?
					val config = arg2 as GestureConfig?
					val gestureState = captured as GestureState?
					val block = CoroutineBlockLambda(scope, onEvent, config, gestureState, null, 0)
					// Set before the call so that a resume after suspension enters the state-1
					// branch.
					label = 1
					if (ScopeFunctions.scoped(block, this) === suspended) {
						return suspended
					}
				}
				// Reached after a resume and also when scoped completes without suspending. This
				// branch produces no normal value.
				CoroutineErrors.unreachable()
				return pending
			}

			1 -> {
				val target = arg0
				val holder = arg1 as AnimatedValueHolder?
				val state = label
				if (state != 0) {
					if (state != 1) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					CommonUtils.throwIfFailure(result)
				} else {
					CommonUtils.throwIfFailure(result)
					// If the holder is already targeting this value, the branch returns at once:
					// no animation runs and the callback is not called. For example, a target of
					// 1f with targetState.value 1f returns Unit here.
					if (target == holder!!.targetState.value) {
						return unitResult
					}
					// The transition spec is read from its state when the animation starts, not
					// when the lambda was created.
					val specState: StateValue? = arg2 as MutableStateValue?
					val spec = specState!!.value as TransitionSpec?
					label = 1
					if (AnimatedValueHolder.animateTo(holder, target, spec, this) === suspended) {
						return suspended
					}
				}
				// The callback is read after the animation finishes, so a callback swapped in
				// during the animation is the one that gets called. A null callback is skipped.
				val callbackState: StateValue? = captured as MutableStateValue?
				val callback = callbackState!!.value as Function1<Any?, Any?>?
				if (callback != null) {
					callback.invoke(holder!!.currentValue())
				}
				return unitResult
			}

			2 -> {
				val state = label
				val outcome: Any?
				if (state != 0) {
					if (state != 1) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					CommonUtils.throwIfFailure(result)
					outcome = result
				} else {
					CommonUtils.throwIfFailure(result)
					val handler = arg0 as ScrollCaptureHandler?
					val session = arg1 as ScrollCaptureSession?
					val area = arg2 as Rect?
					val left = area!!.left
					val top = area.top
					val right = area.right
					val bottom = area.bottom
					val bounds = IntBounds(left, top, right, bottom)
					label = 1
					outcome = handler!!.requestImage(session, bounds, this)
					if (outcome === suspended) {
						return suspended
					}
				}
				// Whether requestImage returned directly or after resuming, its IntBounds is
				// turned back into a Rect and passed to the Consumer.
				val bounds = outcome as IntBounds?
				(captured as Consumer<Rect>?)!!.accept(CommonUtils.toAndroidRect(bounds))
				return unitResult
			}

			3 -> {
				val viewModel = captured as DashboardViewModel?
				val scope = arg2 as CoroutineScope?
				val state = label
				var statusResult: Any? = null
				var listResult: Any? = null
				// A do-while(false) that serves only as a target for break, so that the resume at
				// label 2 can jump straight to the state update.
				l1@ do {
					val second: DeferredValue?
					val firstResult: Any?
					if (state != 0) {
						if (state != 1) {
							if (state == 2) {
								statusResult = arg0
								CommonUtils.throwIfFailure(result)
								listResult = result
								break@l1
							}
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						second = arg1 as DeferredHandle?
						CommonUtils.throwIfFailure(result)
						firstResult = result
					} else {
						CommonUtils.throwIfFailure(result)
						// Both tasks are started before either is awaited, so they run at the same
						// time.
						val first = CoroutineUtils.startAsync(scope, ViewModelTaskLambda(viewModel, null, 8))
						second = CoroutineUtils.startAsync(scope, ViewModelTaskLambda(viewModel, null, 9))
						arg2 = null
						// The second deferred is kept in arg1 because it must still be awaited
						// after the first await resumes. arg2 is cleared because the scope is no
						// longer needed.
						arg1 = second
						label = 1
						firstResult = first.awaitInternal(this)
						if (firstResult === suspended) {
							return suspended
						}
					}
					statusResult = (firstResult as ResultBox).value
					arg2 = null
					arg1 = null
					// The status value is kept in arg0 across the second await, and the label-2
					// resume reads it back from there.
					arg0 = statusResult
					label = 2
					listResult = second!!.await(this)
					if (listResult === suspended) {
						return suspended
					}
				} while (false)
				val listValue = (listResult as ResultBox).value
				val uiState = viewModel!!.uiState
				var expected: Any?
				var updated: ScreenState?
				do {
					val current = uiState.value
					expected = current
					val currentState = current as ScreenState?
					val statusError = ResultBox.errorOf(statusResult)
					// A successful status is stored as a StatusResult. A failed one stores only
					// its error message.
					val withStatus = if (statusError == null)
						ScreenState.copyWith(currentState, null, false, null, false, null, null, statusResult as StatusResult?, null, null, null, false,
							null, null, false, null, null, null, null, null, false, null, null, false, null,
							null, null, false, null, null, null, null, null, false, null, null, false, null,
							null, false, null, null, false, null, false, null, false, -385, 32767)
					else
						ScreenState.copyWith(currentState, null, false, null, false, null, null, null, statusError.message, null, null,
							false, null, null, false, null, null, null, null, null, false, null, null, false,
							null, null, null, false, null, null, null, null, null, false, null, null, false,
							null, null, false, null, null, false, null, false, null, false, -257, 32767)
					// The list is applied on top of withStatus in the same way: the list value on
					// success, the error message on failure.
					val listError = ResultBox.errorOf(listValue)
					updated = if (listError == null)
						ScreenState.copyWith(withStatus, null, false, null, false, listValue as List<Any?>?, null, null, null, null, null, false,
							null, null, false, null, null, null, null, null, false, null, null, false, null,
							null, null, false, null, null, null, null, null, false, null, null, false, null,
							null, false, null, null, false, null, false, null, false, -113, 32767)
					else
						ScreenState.copyWith(withStatus, null, false, null, false, null, listError.message, null, null, null, null,
							false, null, null, false, null, null, null, null, null, false, null, null, false,
							null, null, null, false, null, null, null, null, null, false, null, null, false,
							null, null, false, null, null, false, null, false, null, false, -97, 32767)
					// The timestamp is refreshed unless both results failed. With a good status
					// and a failed list, for example, the time is still written.
					if (statusResult !is ResultFailure || listValue !is ResultFailure) {
						val currentTimeMillis = System.currentTimeMillis()
						updated = ScreenState.copyWith(updated, null, false, null, false, null, null, null, null,
							currentTimeMillis, null, false, null, null, false, null, null, null,
							null, null, false, null, null, false, null, null, null, false, null, null, null,
							null, null, false, null, null, false, null, null, false, null, null, false,
							null, false, null, false, -513, 32767)
					}
				} while (!uiState.compareAndSet(expected, updated))
				return unitResult
			}

			4 -> {
				val viewModel = captured as DashboardViewModel?
				val scope = arg0 as CoroutineScope?
				val state = label
				// One empty list serves both as the result when there are no tasks and as the
				// empty suffix of the message list.
				val empty = emptyList<Any?>()
				var collected: ArrayList<Any?>? = null
				var fetched: Any? = null
				l2@ do {
					val awaited: Any?
					if (state != 0) {
						if (state != 1) {
							if (state == 2) {
								collected = arg1 as ArrayList<Any?>?
								CommonUtils.throwIfFailure(result)
								fetched = (result as ResultBox).value
								break@l2
							}
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						CommonUtils.throwIfFailure(result)
						awaited = result
					} else {
						CommonUtils.throwIfFailure(result)
						// Starts one async load per task, all in the view model's scope.
						val tasks = arg2 as List<TaskEntry>
						val deferreds = ArrayList<DeferredValue>(tasks.size)
						for (task in tasks) {
							deferreds.add(CoroutineUtils.startAsync(scope, CoroutineBlockLambda(task, viewModel, null)))
						}
						arg0 = null
						label = 1
						// With no tasks, the branch uses the empty list and skips suspension
						// entirely.
						if (deferreds.isEmpty()) {
							awaited = empty
						} else {
							// Starts every deferred load and resumes once all of them have completed.
							val jobs = deferreds.toTypedArray()
							val awaitAll = AwaitAllState(jobs)
							// The waiter wraps the intercepted continuation. prepareCancellation
							// readies it so that the onCancel registration below can take effect.
							val waiter = CancellableWaiter(1, SuspendUtils.intercept(this))
							waiter.prepareCancellation()
							val length = jobs.size
							val nodes = arrayOfNulls<AwaitNode>(length)
							for (index in 0 until length) {
								val job = jobs[index]
								(job as DeferredJob).start()
								val node = AwaitNode(awaitAll, waiter)
								node.handle = JobUtils.onCompletion(job, true, node)
								nodes[index] = node
							}
							val disposer = HandleDisposer()
							disposer.nodes = nodes
							for (index in 0 until length) {
								val node = nodes[index]
								// Each node gets the shared disposer through a volatile write, so
								// any node that completes can reach the other handles.
								UnsafeAccess.unsafe.putObjectVolatile(node, AwaitNode.disposerOffset, disposer)
							}
							// If the waiter is already complete, the handlers are disposed at
							// once. Otherwise the disposer is registered to run on cancellation.
							if (UnsafeAccess.unsafe.getObjectVolatile(waiter, CancellableWaiter.stateOffset) !is IncompleteState) {
								disposer.disposeAll()
							} else {
								waiter.onCancel(disposer)
							}
							awaited = waiter.resultOrSuspend()
						}
						if (awaited === suspended) {
							return suspended
						}
					}
					// Null results are dropped. The results [a, null, b] become collected = [a,
					// b].
					val items = awaited as Iterable<Any?>
					collected = ArrayList()
					for (item in items) {
						if (item != null) {
							collected.add(item)
						}
					}
					val source = viewModel!!.source
					arg0 = null
					// collected is kept in arg1 so the label-2 resume can read it back after
					// fetchServices.
					arg1 = collected
					label = 2
					fetched = source.fetchServices(this)
					if (fetched === suspended) {
						return suspended
					}
				} while (false)
				val uiState = viewModel!!.uiState
				var expected: Any?
				var currentState: ScreenState?
				var list: List<Any?>?
				var message: String?
				do {
					val current = uiState.value
					expected = current
					currentState = current as ScreenState?
					list = (if (fetched is ResultFailure) null else fetched) as List<Any?>?
					if (list == null) {
						list = currentState!!.entries
					}
					val error = ResultBox.errorOf(fetched)
					if (error != null) {
						message = error.message
					} else {
						message = null
					}
				} while (!uiState.compareAndSet(expected,
						ScreenState.copyWith(currentState, null, false, null, false, null, null, null, null, null, null, false, null,
							null, false, null, null, null, null, null, false, null, null, false, null, null, null,
							false, null, null, null, null, null, false, null, null, false, null, null, false, null,
							list, false, null, false, collected!! + (if (message != null) listOf(message) else empty), false, -1,
							19967)))
				return unitResult
			}

			5 -> {
				val stateCell = arg2 as StateFlowCell?
				val command = arg0 as SharingCommand?
				val state = label
				if (state != 0) {
					if (state == 1) {
						CommonUtils.throwIfFailure(result)
						return unitResult
					}
					CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				} else {
					CommonUtils.throwIfFailure(result)
					// The command's ordinal picks the action. 0 collects upstream into the cell, 1
					// does nothing, and 2 resets the cell to the captured initial value. Any other
					// ordinal goes to WhenErrors.noBranchMatched.
					val ordinal = command!!.ordinal
					if (ordinal == 0) {
						val upstream = arg1 as FlowSource?
						arg0 = null
						label = 1
						if (upstream!!.collectInto(stateCell, this) === suspended) {
							// Returns suspended while collection is in progress, and Unit when
							// collectInto finishes at once.
							unitResult = suspended
						}
						return unitResult
					}
					if (ordinal == 1) {
						return unitResult
					}
					if (ordinal == 2) {
						val initial = captured as Float?
						if (initial === FlowSentinels.noValue) {
							throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
						}
						stateCell!!.updateState(null, initial)
						return unitResult
					}
					WhenErrors.noBranchMatched()
				}
				return null
			}

			6 -> {
				val upstream = arg1 as FlowSource?
				val stateCell = arg2 as StateFlowCell?
				val state = label
				if (state != 0) {
					if (state == 1) {
						CommonUtils.throwIfFailure(result)
						return unitResult
					}
					if (state != 2) {
						if (state != 3 && state != 4) {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						CommonUtils.throwIfFailure(result)
						return unitResult
					}
					CommonUtils.throwIfFailure(result)
				} else {
					CommonUtils.throwIfFailure(result)
					val mode = arg0 as SharingMode?
					if (mode === SharingModes.eager) {
						label = 1
						if (upstream!!.collectInto(stateCell, this) === suspended) {
							return suspended
						}
						return unitResult
					}
					// For any mode other than eager or lazy, a command flow is built from the
					// cell's subscription count and collected with collect-latest semantics. Each
					// command runs a case-5 instance.
					if (mode !== SharingModes.lazy) {
						val subscriptions = stateCell!!.subscriptionCount()
						val command = CommandLambda(mode, null)
						var overflow = OverflowPolicy.SUSPEND
						val emptyContext = EmptyCoroutineContext
						val commands = TransformFlow(command, subscriptions, emptyContext, -2, overflow)
						val step = FilterStepLambda(2, null, 1)
						val combined = FlowCombiner(9)
						combined.capture0 = commands
						combined.capture1 = step
						val upstreamFlow = CoroutineUtils.wrapFlow(CoroutineUtils.wrapFlow(combined))
						val initial = captured as Float?
						val collector = CoroutineStepLambda(upstream, stateCell, initial, null, 5)
						label = 4
						val latest = CollectLatestLambda(collector, null)
						var fused = TransformFlow(latest, upstreamFlow, emptyContext, -2, overflow)
						val fusedContext = fused.context
						emptyContext.plus(fusedContext)
						val suspendPolicy = OverflowPolicy.SUSPEND
						val fusedOverflow = fused.overflow
						val fusedCapacity = fused.capacity
						// Under the SUSPEND overflow policy, a fused capacity other than -3 or -2
						// is copied, and a negative result is clamped to Int.MAX_VALUE.
						if (overflow == suspendPolicy) {
							if (fusedCapacity != -3 && fusedCapacity != -2) {
								capacity = fusedCapacity + 0
								if (capacity < 0) {
									capacity = Int.MAX_VALUE
								}
							}
							overflow = fusedOverflow
						}
						if (fusedContext != fusedContext || capacity != fusedCapacity || overflow != fusedOverflow) {
							val transform = fused.transform
							val source = fused.upstream
							fused = TransformFlow(transform, source, fusedContext, capacity, overflow)
						}
						// The collected items are discarded. Only completion or suspension
						// matters, and completion is reported as Unit.
						var outcome = fused.collectInto(DiscardingCollector.INSTANCE, this)
						if (outcome !== suspended) {
							outcome = unitResult
						}
						if ((if (outcome !== suspended) unitResult else outcome) === suspended) {
							return suspended
						}
						return unitResult
					}
					// In the lazy mode, the branch suspends until the subscription count meets the
					// predicate, then falls through to collect under label 3.
					val subscriptions = stateCell!!.subscriptionCount()
					val predicate = CountPredicateLambda(2, null)
					label = 2
					if (SuspendUtils.firstMatching(subscriptions, predicate, this) === suspended) {
						return suspended
					}
				}
				label = 3
				if (upstream!!.collectInto(stateCell, this) !== suspended) {
					return unitResult
				}
				unitResult = suspended
				return unitResult
			}

			7 -> {
				val scope = arg0 as CoroutineScope?
				val state = label
				if (state != 0) {
					if (state != 1) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					CommonUtils.throwIfFailure(result)
					(arg2 as Function0<Any?>?)!!.invoke()
				} else {
					CommonUtils.throwIfFailure(result)
					// The periodic work runs only if the target is focused and the captured flag
					// is true when the branch starts.
					if (!FocusChecks.isFocused(arg1 as FocusTarget?) || !((captured as MutableStateValue?)!!.value as Boolean)) {
						return unitResult
					}
				}
				// Repeats every 5000 ms for as long as the scope is active. A scope that stays
				// active for 12 s gets the callback at about 5 s and 10 s.
				while (ScopeFunctions.isActive(scope)) {
					arg0 = scope
					label = 1
					if (Delays.delayFor(5000L, this) === suspended) {
						unitResult = suspended
						break
					}
					(arg2 as Function0<Any?>?)!!.invoke()
				}
				return unitResult
			}

			8 -> {
				val state = label
				val counter: Ref.FloatRef
				val scope: CoroutineScope?
				if (state != 0) {
					if (state != 1) {
						if (state != 2) {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return pending
						}
						counter = arg1 as Ref.FloatRef
						scope = arg0 as CoroutineScope?
						CommonUtils.throwIfFailure(result)
					} else {
						counter = arg1 as Ref.FloatRef
						scope = arg0 as CoroutineScope?
						CommonUtils.throwIfFailure(result)
						// On resume from a frame with the counter at 0, the branch suspends until
						// the mapped flow yields a value that satisfies the predicate, then frames
						// resume.
						if (counter.element == 0.0f) {
							val scopeFlow = FlowFactory(16)
							scopeFlow.capture0 = scope
							val mapper = CoroutineBlockLambda(scopeFlow, null, 8)
							val mapped = FlowAdapter(27)
							mapped.capture0 = mapper
							val predicate = FlowPredicateLambda(2, null)
							arg0 = scope
							arg1 = counter
							label = 2
							if (SuspendUtils.firstMatching(mapped, predicate, this) === suspended) {
								return suspended
							}
						}
					}
				} else {
					CommonUtils.throwIfFailure(result)
					scope = arg0 as CoroutineScope?
					counter = Ref.FloatRef()
					// The counter starts at 1.0f and is shared with each frame callback through
					// capture2.
					counter.element = 1.0f
				}
				while (true) {
					val frameState = arg2 as MutableStateValue?
					val host = captured as AnimationHost?
					val callback = FrameLambda(2)
					callback.capture0 = frameState
					callback.capture1 = host
					callback.capture2 = counter
					callback.capture3 = scope
					arg0 = scope
					arg1 = counter
					label = 1
					// A context that contains restrictedKey is rejected before a frame is awaited.
					if (context[ContextKeys.restrictedKey] != null) {
						CoroutineErrors.invalidContext()
						return pending
					}
					if (FrameClocks.clockOf(context).awaitFrame(callback, this) === suspended) {
						break
					}
					// The same wait as in the label-1 resume, for a frame that completes without
					// suspending and leaves the counter at 0.
					if (counter.element == 0.0f) {
						val scopeFlow = FlowFactory(16)
						scopeFlow.capture0 = scope
						val mapper = CoroutineBlockLambda(scopeFlow, null, 8)
						val mapped = FlowAdapter(27)
						mapped.capture0 = mapper
						val predicate = FlowPredicateLambda(2, null)
						arg0 = scope
						arg1 = counter
						label = 2
						if (SuspendUtils.firstMatching(mapped, predicate, this) === suspended) {
							break
						}
					}
				}
				// The loop ends only when a suspending call actually suspends, so reaching this
				// point always means suspended.
				pending = suspended
				return pending
			}

			9 -> {
				val proxy = arg2 as ProxyConfig?
				val form = arg1 as LoginFormState?
				val password = form!!.password
				val username = form.username
				val serverUrl = form.serverUrl
				val viewModel = arg0 as LoginViewModel?
				val formState = viewModel!!.formState
				val state = label
				val loginResult: Any?
				if (state != 0) {
					if (state != 1) {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					CommonUtils.throwIfFailure(result)
					loginResult = (result as ResultBox).value
				} else {
					CommonUtils.throwIfFailure(result)
					val repository = viewModel.repository
					val legacy = form.legacyMode
					label = 1
					// Login gets the form's URL, credentials and legacy flag together with the
					// proxy. The label-1 resume unwraps the ResultBox.
					loginResult = repository.login(serverUrl, username, password, legacy, proxy, this)
					if (loginResult === suspended) {
						return suspended
					}
				}
				val onSuccess = captured as Function0<Any?>?
				if (loginResult !is ResultFailure) {
					val settings = viewModel.settings
					settings.putString("server_url", serverUrl)
					settings.putString("username", username)
					val mode = form.proxyMode
					settings.putString("proxy_mode", mode.name)
					val direct = DirectProxy.INSTANCE
					val isDirect = proxy!! == direct
					val blank = ""
					// The proxy identity is stored as empty for the direct proxy and taken from
					// the form otherwise.
					settings.putString("proxy_identity", if (isDirect) "" else form.proxyIdentity)
					if (form.rememberLogin) {
						val normalized = serverUrl.trim().toString().trimEnd('/')
						if (!(if (!normalized.startsWith("http://") && !normalized.startsWith("https://"))
								"https://" + normalized else normalized).startsWith("http://")) {
							settings.putString("password", password)
							settings.putString("proxy_secret", if (proxy != direct) form.proxySecret else blank)
							settings.prefs.edit().putBoolean("logged_in", true).apply()
						} else {
							settings.putString("proxy_secret", "")
						}
					} else {
						settings.putString("proxy_secret", "")
					}
					while (true) {
						val value = formState.value
						// Retries until the form reset lands on an unchanged value. onSuccess runs
						// only after the reset.
						if (formState.compareAndSet(value,
								LoginFormState.copyWith(value as LoginFormState?, null, null, null, false, false, false, null, false, null, null,
									null, 2015))) {
							break
						}
					}
					onSuccess!!.invoke()
				}
				// A failure sets the form's message, or "Unknown error." when it has none, along
				// with whether the error is an AuthException.
				val error = ResultBox.errorOf(loginResult)
				if (error != null) {
					var expected: Any?
					var currentForm: LoginFormState?
					var message: String?
					do {
						val value = formState.value
						expected = value
						currentForm = value as LoginFormState?
						message = error.message
						if (message == null) {
							message = "Unknown error."
						}
					} while (!formState.compareAndSet(expected,
							LoginFormState.copyWith(currentForm, null, null, null, false, false, false, message, error is AuthException, null,
								null, null, 1823)))
				}
				return unitResult
			}

			10 -> {
				var outcome: Any? = suspended
				val state = label
				var mutex: MutexLock? = null
				var classifier: TextClassifier? = null
				l5@ do {
					var awaited: Any? = null
					l6@ do {
						val holder: TextClassifierHolder?
						if (state != 0) {
							if (state != 1) {
								if (state != 2) {
									if (state == 3) {
										CommonUtils.throwIfFailure(result)
										return result
									}
									CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
									return null
								}
								// A failure while resuming from the creation timeout must still
								// release the lock taken at label 1.
								mutex = arg0 as MutexLock?
								try {
									CommonUtils.throwIfFailure(result)
									awaited = result
									break@l6
								} catch (e: Throwable) {
									mutex!!.unlock(null)
									throw e
								}
							}
							holder = arg1 as TextClassifierHolder?
							mutex = arg0 as MutexLock?
							CommonUtils.throwIfFailure(result)
						} else {
							CommonUtils.throwIfFailure(result)
							holder = arg2 as TextClassifierHolder?
							mutex = holder!!.mutex
							arg0 = mutex
							arg1 = holder
							label = 1
							if (mutex!!.lock(this) === outcome) {
								return outcome
							}
						}
						try {
							classifier = holder!!.classifier
							// An existing classifier that has not been destroyed is reused without
							// creating a new one.
							if (classifier != null && !classifier.isDestroyed) {
								break@l5
							}
							// A new classifier is created under the lock with a 300 ms limit, so
							// concurrent callers cannot both create one.
							val timeout = CoroutineUtils.durationOf(300L, TimeUnits.MILLISECONDS)
							val create = TimedBlockLambda(holder, null, 2)
							arg0 = mutex
							arg1 = null
							label = 2
							awaited = Timeouts.runWithTimeout(timeout, create, this)
							if (awaited === outcome) {
								return outcome
							}
						} catch (e: Throwable) {
							mutex!!.unlock(null)
							throw e
						}
					} while (false)
					try {
						classifier = awaited as TextClassifier?
						break@l5
					} catch (e: Throwable) {
						mutex!!.unlock(null)
						throw e
					}
				} while (false)
				// The lock covers only fetching or creating the classifier. It is released before
				// classification runs.
				mutex!!.unlock(null)
				// Classification itself runs with a 200 ms limit, and its result is returned as
				// is, including on the label-3 resume.
				val timeout = CoroutineUtils.durationOf(200L, TimeUnits.MILLISECONDS)
				val block = captured as Function2<Any?, Any?, Any?>?
				val classify = ResultBlockLambda(classifier, block, null, 23)
				arg0 = null
				arg1 = null
				label = 3
				val awaited = Timeouts.runWithTimeout(timeout, classify, this)
				if (awaited !== outcome) {
					outcome = awaited
				}
				return outcome
			}

			11 -> {
				val current = arg2 as AtomicReference<Any?>?
				val state = label
				var entry: JobEntry? = null
				l7@ do {
					if (state != 0) {
						if (state != 1) {
							if (state == 2) {
								entry = arg0 as JobEntry?
								try {
									CommonUtils.throwIfFailure(result)
									pending = result
									break@l7
								} catch (e: Throwable) {
									current!!.compareAndSet(entry, null)
									throw e
								}
							}
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return pending
						}
						entry = arg0 as JobEntry?
						CommonUtils.throwIfFailure(result)
					} else {
						CommonUtils.throwIfFailure(result)
						val scope = arg0 as CoroutineScope
						// The entry pairs the calling coroutine's job with the value that arg1
						// computed from the scope.
						val job = JobUtils.jobOf(scope.coroutineContext)
						val value = (arg1 as Function1<Any?, Any?>?)!!.invoke(scope)
						entry = JobEntry()
						entry.job = job
						entry.value = value
						// The entry is published before the previous run is stopped, so a newer
						// caller always replaces it.
						val previous = current!!.getAndSet(entry) as JobEntry?
						if (previous != null) {
							val previousJob = previous.job
							arg0 = entry
							label = 1
							// The previous run is cancelled and joined before this block starts,
							// so the two blocks never overlap.
							previousJob.cancel(null)
							val joined = previousJob.join(this)
							if ((if (joined === suspended) joined else unitResult) === suspended) {
								return suspended
							}
						}
					}
					try {
						val block = captured as Function2<Any?, Any?, Any?>?
						val value = entry!!.value
						arg0 = entry
						label = 2
						// The captured block receives the entry's value. Its result becomes this
						// lambda's result.
						pending = block!!.invoke(value, this)
						if (pending === suspended) {
							return suspended
						}
						break@l7
					} catch (e: Throwable) {
						current!!.compareAndSet(entry, null)
						throw e
					}
				} while (false)
				// The slot is cleared only if it still holds this entry. If A is running when B
				// arrives, A's clear fails because the reference now holds B.
				current!!.compareAndSet(entry, null)
				return pending
			}

			12 -> {
				val target = arg2 as ScrollableTarget?
				val state = label
				if (state != 0) {
					if (state == 1) {
						CommonUtils.throwIfFailure(result)
					} else {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						// After illegalState returns, this makes the branch return null, not Unit.
						unitResult = null
					}
				} else {
					CommonUtils.throwIfFailure(result)
					val scope = arg0 as CoroutineScope?
					val adapter = ScrollScopeAdapter(target)
					val block = captured as Function3<Any?, Any?, Any?, Any?>?
					val onDone = arg1 as Function1<Any?, Any?>?
					val scrollBlock = ScrollBlockLambda(scope, adapter, block, onDone, null)
					label = 1
					if (SuspendUtils.performScroll(target, scrollBlock, this) === suspended) {
						unitResult = suspended
					}
				}
				return unitResult
			}

			13 -> {
				val dispatcher = captured as EventDispatcher?
				val state = label
				l8@ do {
					val scope: CoroutineScope?
					if (state != 0) {
						if (state != 1) {
							if (state != 2) {
								CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
								return null
							}
							// The label-2 resume continues the receive loop with the saved scope.
							scope = arg0 as CoroutineScope?
							try {
								CommonUtils.throwIfFailure(result)
							} catch (e: Throwable) {
								dispatcher!!.activeJob = null
								throw e
							}
						} else {
							val target = arg2 as EventTarget?
							val owner = arg1 as EventDispatcher?
							scope = arg0 as CoroutineScope?
							try {
								CommonUtils.throwIfFailure(result)
								// The label-1 resume holds the received event. It dispatches the
								// event to the target saved before the receive.
								val event = result as QueuedEvent?
								arg0 = scope
								arg1 = null
								arg2 = null
								label = 2
								if (owner!!.dispatch(target, event, this) === suspended) {
									break@l8
								}
							} catch (e: Throwable) {
								dispatcher!!.activeJob = null
								throw e
							}
						}
					} else {
						CommonUtils.throwIfFailure(result)
						scope = arg0 as CoroutineScope?
					}
					l9@ do {
						try {
							var target: EventTarget? = null
							var event: QueuedEvent? = null
							do {
								// The loop stops as soon as the scope's job is no longer active.
								// Only that exit returns Unit.
								if (!JobUtils.isActive(scope!!.coroutineContext)) {
									break@l9
								}
								// The target is read again before each receive, so a change to the
								// dispatcher's target applies from the next event on.
								target = dispatcher!!.target
								val events = dispatcher.events
								arg0 = scope
								arg1 = dispatcher
								arg2 = target
								label = 1
								val received = events.receive(this)
								if (received === suspended) {
									break
								}
								event = received as QueuedEvent?
								arg0 = scope
								arg1 = null
								arg2 = null
								label = 2
							} while (dispatcher!!.dispatch(target, event, this) !== suspended)
							// Reached only when receive or dispatch suspends. It skips the cleanup
							// and returns suspended.
							break@l8
						} catch (e: Throwable) {
							dispatcher!!.activeJob = null
							throw e
						}
					} while (false)
					// Clears activeJob after a normal exit. The catch blocks above clear it on
					// failure too.
					dispatcher!!.activeJob = null
					return unitResult
				} while (false)
				return suspended
			}

			else -> {
				val observer = captured as RegisteredObserver?
				val owner = arg2 as OwnerHandle?
				val runner = arg1 as SessionRunner?
				val state = label
				l11@ do {
					if (state != 0) {
						if (state != 1) {
							CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
							return null
						}
						try {
							CommonUtils.throwIfFailure(result)
							break@l11
						} catch (e: Throwable) {
							owner!!.registry().remove(observer)
							throw e
						}
					} else {
						CommonUtils.throwIfFailure(result)
						// When a tracked state is present, its snapshot is derived from the
						// runner's initial value before the run starts.
						val tracked = (arg0 as ValueRef?)!!.element as TrackedState?
						if (tracked != null) {
							tracked.snapshot = ScopeFunctions.derive(runner!!.initialValue)
						}
						try {
							label = 1
							val step = RunnerStepLambda(runner, null)
							val clock = FrameClocks.clockOf(baseContext)
							// The runner's block runs on its dispatcher with the frame clock taken
							// from the base context. Completion is reported as Unit.
							var outcome = CoroutineUtils.runWithContext(runner!!.dispatcher, CoroutineBlockLambda(runner, step, clock, null, 7), this)
							if (outcome !== suspended) {
								outcome = unitResult
							}
							if ((if (outcome !== suspended) unitResult else outcome) === suspended) {
								return suspended
							}
							break@l11
						} catch (e: Throwable) {
							owner!!.registry().remove(observer)
							throw e
						}
					}
				} while (false)
				// The observer is removed on normal completion here and on failure in the catch
				// blocks, but not while the branch is suspended.
				owner!!.registry().remove(observer)
				return unitResult
			}
		}
	}
}
