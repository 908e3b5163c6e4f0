// The Compose bodies of the merged suspend-lambda class DashboardDataLoader (kinds 0-2 and 7-10:
// text-input session, Recomposer loop, snapshot flow, scroll), which the real Compose library
// replaces. Kept out of the build; DashboardDataLoader.kt holds the app's own kinds.

import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import kotlinx.coroutines.launch

    /**
     * This constructor always leaves first null; kinds 1 and 2 read first with a non-null cast, so
     * it must hold a value before they run.
     */
    constructor(second: Any?, third: zb0, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }


        /**
         * Each branch casts the receiver to the type its body takes; a receiver of another type
         * fails the cast before the body starts.
         */
        0 -> startInputSession(receiver as CoroutineScope)

        1 -> observeTextInput()

        2 -> bringCursorIntoView()

        7 -> runRecomposer(receiver as CoroutineScope)

        8 -> emitSnapshots(receiver as a80)

        9 -> runInScope(receiver as CoroutineScope)

        10 -> scrollUntilSettled(receiver as gn1)

    /**
     * Declared Nothing, so it ends only by throwing, for example a cancellation while host.a runs.
     */
    private suspend fun startInputSession(scope: CoroutineScope): Nothing {
        val host = second as j8
        val onSessionCreated = third as nb0?
        val sessionHolder = fourth as o7
        val request = fifth as kr0
        val view = host.e
        val inputMethodManager = nr0.a.h(view) as dj0
        val inputConnectionCallback = l7(request)
        val session = qr0()
        session.a = view
        session.b = inputMethodManager
        session.c = eq0(2)
        session.d = eq0(3)
        session.h = q02("", k12.b, 4)
        session.i = nh0.g
        session.j = ArrayList()
        val connectionFactory = r3(22)
        connectionFactory.f = session
        session.k = t90.F(connectionFactory)
        val cursorAnchorMonitor = lr0()
        cursorAnchorMonitor.a = inputConnectionCallback
        cursorAnchorMonitor.b = inputMethodManager
        cursorAnchorMonitor.c = Any()
        cursorAnchorMonitor.o = CursorAnchorInfo.Builder()
        cursorAnchorMonitor.p = ow0.a()
        cursorAnchorMonitor.q = Matrix()
        session.m = cursorAnchorMonitor
        // The g coroutine is launched on scope before the session is published and, as a child of
        // scope, is cancelled with it.
        scope.launch(block = g(sessionHolder, inputMethodManager, null, 3))
        onSessionCreated?.h(session)
        sessionHolder.c = session
        // sessionHolder.c refers to the session only while host.a runs; the finally clears it on
        // every exit, cancellation included.
        try {
            host.a(session)
        } finally {
            sessionHolder.c = null
        }
    }

    private suspend fun observeTextInput() {
        val session = first as pr0
        try {
            val reader = s9(9)
            reader.f = second as f01
            val changes = w92(27)
            // The inner DashboardDataLoader is built with 8, the number the dispatch above sends
            // to emitSnapshots, which passes on only values that differ from the previous one.
            changes.f = DashboardDataLoader(reader, 8)
            val collector = tk(1)
            collector.f = session
            collector.g = third as v02
            collector.h = fourth as h02
            collector.i = fifth as nh0
            changes.b(collector)
        } finally {
            nw0.z(session)
        }
    }

    private suspend fun bringCursorIntoView() {
        val requester = first as jh
        val value = second as q02
        val layout = (third as pr0).a
        val textLayout = (fourth as e12).a
        val offsetMapping = fifth as l31
        val offset = offsetMapping.k(k12.f(value.b))
        // Example: if the length at textLayout.a.a.f is 3, offset 1 uses b(1), offset 3 at the end
        // uses b(2), the last character's box, and offset 0 on empty text takes the fallback.
        val rect = if (offset < textLayout.a.a.f.length) {
            textLayout.b(offset)
        } else if (offset != 0) {
            textLayout.b(offset - 1)
        } else {
            // Empty text: a one pixel wide caret spanning the default line height
            val height = (ez1.a(layout.b, layout.d, layout.e) and 0xffffffffL).toInt().toFloat()
            we1(0.0f, 0.0f, 1.0f, height)
        }
        requester.a(rect)
    }


    private suspend fun runRecomposer(scope: CoroutineScope) {
        val recomposer = third as qe1
        val runnerJob = q80.A(scope.coroutineContext)
        // All three checks and the store of runnerJob into recomposer.d happen under recomposer.c,
        // so two concurrent calls can't both pass the already-running test.
        synchronized(recomposer.c) {
            val closeCause = recomposer.e
            if (closeCause != null) {
                throw closeCause
            }
            // The comparison follows me1's declaration order: any state at or before ShuttingDown
            // is refused.
            if ((recomposer.u.value as me1) <= me1.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.d = runnerJob
            if (recomposer.y() != null) {
                mp.a("called outside of runRecomposeAndApplyChanges")
            }
        }
        val applyObserver = q(23)
        applyObserver.f = recomposer
        hs1.b(hs1.a)
        synchronized(hs1.c) {
            hs1.h = hm.u0(hs1.h, applyObserver)
        }
        val unregisterHandle = y1(4)
        unregisterHandle.f = applyObserver
        val recomposerInfo = recomposer.y
        // Append this recomposer to the shared linked set of running recomposers
        while (true) {
            val current = qe1.z.value as f91
            val terminal = e3.L
            val links = current.g
            // Each pass rebuilds from one read of qe1.z: if recomposerInfo is already present the
            // set is unchanged, and an empty set makes it both first and last with terminal links
            // on each side.
            val updated = if (links.containsKey(recomposerInfo)) {
                current
            } else if (current.isEmpty()) {
                f91(recomposerInfo, recomposerInfo, links.c(recomposerInfo, ht0(terminal, terminal)))
            } else {
                // Example: with set A alone, adding B changes A's link to (A's earlier first
                // value, B) and gives B the link (A, terminal), keeping A first and making B last.
                val last = current.f
                val lastLink = links.get(last)!! as ht0
                val newLinks = links.c(last, ht0(lastLink.a, recomposerInfo)).c(recomposerInfo, ht0(last, terminal))
                f91(current.e, recomposerInfo, newLinks)
            }
            // The identity check covers the already-present case with no write; otherwise qe1.z.g
            // must swap from the value read, and a failed swap rereads and rebuilds.
            if (current === updated || qe1.z.g(current, updated)) {
                break
            }
        }
        try {
            // The compositions are taken under the lock and walked outside it, so the s callbacks
            // don't run while recomposer.c is held.
            val compositions = synchronized(recomposer.c) {
                recomposer.D()
            }
            for (index in 0 until compositions.size) {
                for (element in (compositions[index] as tp).j.g) {
                    val recomposeScope = element as? je1
                    if (recomposeScope != null) {
                        recomposeScope.a?.s(recomposeScope, null)
                    }
                }
            }
            al0.B(i(fourth as pe1, fifth as ba, null, 14))
        } finally {
            unregisterHandle.a()
            synchronized(recomposer.c) {
                // d is cleared only if it still holds this call's runnerJob, so a job stored by
                // another call is kept.
                if (recomposer.d === runnerJob) {
                    recomposer.d = null
                }
                if (recomposer.y() != null) {
                    mp.a("called outside of runRecomposeAndApplyChanges")
                }
            }
            ca0.I(recomposer.y)
        }
    }

    /**
     * Declared Nothing: the loop has no exit, so the function ends only through the catch, which
     * cleans up and rethrows.
     */
    private suspend fun emitSnapshots(collector: a80): Nothing {
        val readObserver = vp1(1)
        val manager = dr1(1)
        val applyCallback = kw0(16)
        applyCallback.f = manager
        manager.g = applyCallback
        val applyObserver = q(27)
        applyObserver.f = manager
        hs1.b(hs1.a)
        synchronized(hs1.c) {
            hs1.h = hm.u0(hs1.h, applyObserver)
        }
        val observerHandle = y1(4)
        observerHandle.f = applyObserver
        manager.h = observerHandle
        readObserver.f = manager
        val changes = lc2.i(1, 6, null)
        try {
            // Example: reads of 1, 1, 2 in turn emit 1 then 2, because the first read is always
            // emitted.
            var lastValue = readObserver.q(changes, fifth as cb0)
            collector.k(lastValue)
            while (true) {
                changes.x()
                val newValue = readObserver.q(changes, fifth as cb0)
                // Only emit when the observed value actually changed
                if (newValue != lastValue) {
                    lastValue = newValue
                    collector.k(newValue)
                }
            }
        } catch (e: Throwable) {
            (readObserver.f as cp?)?.h(changes)
            // Cleanup runs for any Throwable, cancellation included: after h above, the observer's
            // e runs and readObserver.f is set to null before the rethrow.
            val observer = readObserver.f as cp?
            if (observer == null) {
                ob1.b("Called dispose on a manager that has been disposed of")
            }
            observer!!.e()
            readObserver.f = null
            throw e
        }
    }

    private suspend fun runInScope(scope: CoroutineScope) {
        j80.n(second as wa1, v10(scope, third as tz1, fourth as t9, fifth as ac1, null))
    }

    private suspend fun scrollUntilSettled(scrollScope: gn1) {
        val controller = third as j32
        val converter = fourth as in1
        val pending = fifth as df1
        // Each pass scrolls by the pending event's delta and returns once that event's c flag is
        // set; otherwise pending.f is replaced by al0.B's result.
        while (true) {
            val delta = converter.j(converter.f((pending.f as h32).a))
            val axis = controller.a
            axis.h(axis.f(scrollScope.a(1, axis.i(axis.e(delta)))))
            if ((pending.f as h32).c) {
                return
            }
            pending.f = al0.B(g(controller.f, null, 22))
            val event = pending.f as h32
            val tracker = controller.e
            val time = event.b
            // Example: if the high 32 bits hold the bits of 10f and the low bits those of 20f,
            // tracker.f gets 10 and tracker.g gets 20, both at event.b.
            val position = event.a
            // Position is packed as two floats: x in the high bits, y in the low bits
            (tracker.f as z82).a(Float.fromBits((position shr 32).toInt()), time)
            (tracker.g as z82).a(Float.fromBits((position and 0xffffffffL).toInt()), time)
            // At most one further event from j32.e is taken per pass and combined into pending.f
            // with h32.a, so the next pass scrolls by the result.
            val next = j32.e(controller.f)
            if (next != null) {
                val nextTracker = controller.e
                val nextTime = next.b
                val nextPosition = next.a
                (nextTracker.f as z82).a(Float.fromBits((nextPosition shr 32).toInt()), nextTime)
                (nextTracker.g as z82).a(Float.fromBits((nextPosition and 0xffffffffL).toInt()), nextTime)
                pending.f = (pending.f as h32).a(next)
            }
        }
    }

