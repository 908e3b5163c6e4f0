/*
 * Acts as one adapter that serves many unrelated roles. It keeps a single delegate object, whose
 * type is fixed by the constructor used, and a kind number recording that choice. Most methods
 * cast the delegate to the type their role needs (a node set, a parcel, a draw target, a
 * pointer-history array, a key mapping or a function) and forward the call, so a method only works
 * on an instance built with a matching delegate. The arc constructor does real work, turning time
 * points and coordinates into arc segments with arc-length lookup tables. Several methods pack two
 * 32-bit values into one Long, with the first value in the high half.
 */
package unnamed

import android.graphics.Region
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.view.KeyEvent
import android.widget.Magnifier

import androidx.profileinstaller.ProfileInstallReceiver

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.ReadWriteLock

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class MultiRoleWrapper : MetadataLoader, ApproachAnimation, CollectableFlow, KeyMapping, PopupPositioner,
    DiagnosticsCallback, RoleMarker {
    companion object {
        @JvmField
        val sharedPool = TaggedObject(13)
    }

    /**
     * Set once by each constructor: 10 for the no-argument node-set form, 0 for the composite
     * holder, 2 for arc segments, otherwise chosen by the caller. Only toString treats a value
     * specially.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match the method being called, or that method's cast fails. The
     * single-int constructor leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    constructor() {
        this.kind = 10
        // Nodes are kept in the order given by LayoutComparators.depthComparator. The add, remove
        // and toString methods rely on this set.
        this.delegate = NodeSortedSet(LayoutComparators.depthComparator)
    }

    constructor(x: Source, u: Sink, lt: Link) {
        this.kind = 0
        this.delegate = CompositeHolder(10).also {
            it.source = x
            it.sink = u
            it.link = lt
            it.marker = TaggedObject(4)
        }
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    // Builds one row of arc segments per time interval; each point pair becomes a
    // quarter-ellipse arc (with an arc-length lookup table) or a straight line.
    constructor(isArr: IntArray, fs: FloatArray, fs1: Array<FloatArray>) {
        // Kind 2 marks the arc-segment form. The delegate becomes an array with one row for each
        // interval between consecutive times in fs.
        this.kind = 2
        val lengthSeg = fs.size - 1
        val roleSegments = arrayOfNulls<Array<ArcSegment?>>(lengthSeg)
        // pairEnd carries over between intervals so that mode 3 alternates. Starting from 1, three
        // mode-3 intervals in a row get roles 2, 1 and 2. Modes 1 and 2 reset it.
        var pairEnd = 1
        var role = 1
        var segIndex = 0
        while (segIndex < lengthSeg) {
            // Role 3 forces a straight segment. A code outside 0 to 5 keeps the previous
            // interval's role.
            when (isArr[segIndex]) {
                0 -> role = 3
                1 -> { pairEnd = 1; role = pairEnd }
                2 -> { pairEnd = 2; role = pairEnd }
                3 -> { pairEnd = if (pairEnd != 1) 1 else 2; role = pairEnd }
                4 -> role = 4
                5 -> role = 5
            }
            val innerPtr = fs1[segIndex]
            val next = segIndex + 1
            val outerPtr = fs1[next]
            val t0v = fs[segIndex]
            val t1v = fs[next]
            // One arc is built per coordinate pair: x sits at an even offset and y at the next odd
            // offset. The start and end points come from this interval's row and the next row.
            val ctrlCount = innerPtr.size / 2
            val ctrlCountInner = innerPtr.size % 2 + ctrlCount
            val ctrlArr = arrayOfNulls<ArcSegment>(ctrlCountInner)
            for (ctrlProg in 0 until ctrlCountInner) {
                val off = ctrlProg * 2
                val ix = innerPtr[off]
                val iy = innerPtr[off + 1]
                val ox = outerPtr[off]
                val oy = outerPtr[off + 1]
                val curve = ArcSegment()
                curve.time1 = t0v
                curve.time2 = t1v
                curve.x1 = ix
                curve.y1 = iy
                curve.x2 = ox
                curve.y2 = oy
                val dxOuter = ox - ix
                val dyOuter = oy - iy
                // The sign decides which corner becomes the ellipse centre. Mode 1 always flips
                // it, and modes 4 and 5 flip it only when y falls or rises respectively.
                val dirFlag = role == 1 || (if (role == 4) dyOuter < 0.0f else role == 5 && dyOuter > 0.0f)
                val dirSign = if (dirFlag) -1.0f else 1.0f
                curve.vertical = dirSign
                // Converts elapsed time into progress from 0 to 1. For times 2 and 4 the factor is
                // 0.5.
                val uScale = 1.0f / (t1v - t0v)
                curve.oneOverDeltaTime = uScale
                val lookup = FloatArray(101)
                curve.lut = lookup
                var straight = role == 3
                // A move under 0.001 on either axis cannot form an ellipse quadrant, so it takes
                // the straight-line branch.
                if (!straight && !(Math.abs(dxOuter) < 0.001f) && !(Math.abs(dyOuter) < 0.001f)) {
                    // With dirFlag set, the centre is (ox, iy); otherwise it is (ix, oy). The
                    // semi-axes take signs that match, so the quadrant joins both endpoints.
                    curve.ellipseA = dxOuter * dirSign
                    curve.ellipseB = dyOuter * -dirSign
                    curve.ellipseCenterX = if (dirFlag) ox else ix
                    curve.ellipseCenterY = if (dirFlag) iy else oy
                    val dyInner = iy - oy
                    // This is a shared scratch table that every arc curve rewrites. Entries 1 to
                    // 90 hold the running length, so the contents only mean something until the
                    // next curve is built.
                    val lerpProbe = LoaderCallback.sharedTable
                    var previousY = dyInner
                    var priorSeg = 0.0f
                    var lerpSum = 0.0f
                    var dist = 1
                    // accumulate the arc length over 90 one-degree steps
                    while (true) {
                        // The angle is dist degrees, converted to radians. The x offset grows with
                        // sin and the y offset follows cos, so the trace runs from (0, dyInner) to
                        // (dxOuter, 0).
                        val angle = (dist * 90.0 / 90.0 * 0.017453292519943295).toFloat().toDouble()
                        val sinVal = Math.sin(angle).toFloat()
                        val cosVal = Math.cos(angle).toFloat()
                        val arcDx = dxOuter * sinVal
                        val stepX = arcDx - priorSeg
                        val arcDy = cosVal * dyInner
                        priorSeg = arcDx
                        lerpSum += Math.hypot(stepX.toDouble(), (arcDy - previousY).toDouble()).toFloat()
                        lerpProbe[dist] = lerpSum
                        if (dist == 90) {
                            break
                        }
                        dist++
                        previousY = arcDy
                    }
                    curve.arcDistance = lerpSum
                    var normIdx = 1
                    while (true) {
                        // After this pass, entry 90 equals 1 and each entry holds the fraction of
                        // total length reached at that degree.
                        lerpProbe[normIdx] /= lerpSum
                        if (normIdx == 90) {
                            break
                        }
                        normIdx++
                    }
                    // invert the normalized arc length into the lookup table
                    for (emitIdx in 0 until 101) {
                        val targetT = emitIdx / 100.0f
                        // Searches entries 0 to 90 for the length fraction emitIdx/100. The found
                        // or interpolated position, divided by 90, gives the angle fraction, so
                        // equal steps through the lookup table cover equal distance along the arc.
                        val bIdx = Arrays.binarySearch(lerpProbe, 0, 91, targetT)
                        if (bIdx >= 0) {
                            lookup[emitIdx] = bIdx / 90.0f
                        } else if (bIdx == -1) {
                            lookup[emitIdx] = 0.0f
                        } else {
                            // A miss returns -(insertion point) - 1. So insertion - 1 is the first
                            // entry above targetT and insertion - 2 is the last entry below it.
                            // For example, a target 40% of the way from entry 30 to entry 31 gives
                            // 30.4/90.
                            val insertion = -bIdx
                            val lower = insertion - 2
                            val lowerValue = lerpProbe[lower]
                            lookup[emitIdx] = ((targetT - lowerValue) / (lerpProbe[insertion - 1] - lowerValue) + lower) / 90.0f
                        }
                    }
                    // This is the average speed along the arc: the total length divided by the
                    // interval's duration.
                    curve.arcVelocity = curve.arcDistance * curve.oneOverDeltaTime
                } else {
                    curve.arcDistance = Math.hypot(dyOuter.toDouble(), dxOuter.toDouble()).toFloat()
                    curve.arcVelocity = curve.arcDistance * uScale
                    // In the straight case the centre fields hold constant x and y speeds, and the
                    // ellipse axes are NaN. For example, dx of 10 over a duration of 2 stores 5.
                    curve.ellipseCenterX = dxOuter * uScale
                    curve.ellipseCenterY = dyOuter * uScale
                    curve.ellipseA = Float.NaN
                    curve.ellipseB = Float.NaN
                    straight = true
                }
                curve.isLinear = straight
                ctrlArr[ctrlProg] = curve
            }
            roleSegments[segIndex] = ctrlArr
            segIndex = next
        }
        this.delegate = roleSegments
    }

    override fun load(callback: LoaderCallback) {
        // The load runs on a background executor named by the given label. The task receives this
        // wrapper and the callback, and load returns without waiting for it.
        val executor: ThreadPoolExecutor = ExecutorFactory.backgroundPriorityExecutor("EmojiCompatInitializer")
        val task = BackgroundLoadTask(1)
        task.owner = this
        task.callback = callback
        task.executor = executor
        executor.execute(task)
    }

    override suspend fun collect(collector: ValueCollector) {
        val context = coroutineContext
        // The wrapper stores the caller's coroutine context and the number of its elements
        // alongside the downstream collector, and the delegate block then receives this wrapper.
        val safeCollector = SafeValueCollector(NoOpContinuation.instance, EmptyCoroutineContext)
        safeCollector.collector = collector
        safeCollector.collectContext = context
        safeCollector.collectContextSize = context.fold(0) { count, _ -> count + 1 }
        try {
            @Suppress("UNCHECKED_CAST")
            (this.delegate as suspend (SafeValueCollector) -> Unit)(safeCollector)
        } finally {
            // This runs even when the block throws or is cancelled, so the intercepted
            // continuation is released on every exit.
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun approachAnimation(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
    ): AnimationOutcome {
        // The decay starts from offset with an animation state at value 0 and the given velocity,
        // and uses the delegate as the decay spec. onAnimationStep receives each step.
        return SharedFunctions.animateDecay(
            scope,
            offset,
            UtilFunctions.animationState(0.0f, velocity, 28),
            this.delegate as DecaySpec,
            onAnimationStep,
        )
    }

    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDir,
        popupContentSize: Long,
    ): Long {
        // The delegate is a function that yields a boxed offset, and it is called anew on every
        // positioning. Within the offset, x is in the high 32 bits and y in the low 32 bits.
        @Suppress("UNCHECKED_CAST")
        val offset = ((this.delegate as () -> Any?)() as BoxedOffset).packed
        // Horizontal alignment follows the layout direction, while the vertical call always passes
        // true. Window and content sizes are unpacked the same way as the offset.
        val x = CommonStatics.alignAxis(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDir.Ltr,
        )
        val y = CommonStatics.alignAxis(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true,
        )
        // Puts x in the high half and y in the low half. Masking y keeps a negative value out of
        // the high bits, so x 5 and y -3 give 0x00000005_FFFFFFFD.
        return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(code: Int, data: Any?) {
        // Code 9 and any code not listed map to an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with data as the throwable, so for them data must be
        // a Throwable or null. All other codes log at debug level. Every code is then passed to
        // the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (this.delegate as ProfileInstallReceiver).setResultCode(code)
    }

    fun add(element: LayoutTreeNode) {
        // Only attached nodes may join the depth-sorted set. An unattached node is reported
        // through StateChecks.illegalState before the add.
        if (!element.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (this.delegate as NodeSortedSet).add(element)
    }

    fun clearNode() {
        this.delegate as NodeOwner
    }

    override fun map(event: KeyEvent): EditCommand? {
        // Backspace and Enter are checked first, and a match there wins over every check below.
        val modifiers = KeyEvents.modifierState(event)
        val key = SharedFunctions.keyOf(event.keyCode)
        val isBackspace = Keys.same(key, Keys.backspace)
        val wordModifiers = KeyModifierSets.wordModifiers
        var command: EditCommand? = null
        val primary: EditCommand?
        if (isBackspace) {
            // For example, Backspace with modifier state 2 or the word set deletes a word. With
            // state 1 it yields null here and moves on to the modifier table.
            primary = if (modifiers == 0 || modifiers == 8 || modifiers == KeyModifierSets.charModifiers) {
                EditCommand.DELETE_PREV_CHAR
            } else if (modifiers == 2 || modifiers == wordModifiers) {
                EditCommand.DELETE_PREV_WORD
            } else {
                null
            }
        } else if ((Keys.same(key, Keys.enter) || Keys.same(key, Keys.numPadEnter)) &&
            (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == wordModifiers)
        ) {
            primary = EditCommand.NEW_LINE
        } else {
            primary = null
        }
        if (primary != null) {
            return primary
        }
        // This equals modifiers, since it reads the same event again. Each branch matches one
        // exact modifier state, not a subset of modifiers.
        val currentModifiers = KeyEvents.modifierState(event)
        if (currentModifiers == wordModifiers) {
            val pressed = SharedFunctions.keyOf(event.keyCode)
            if (Keys.same(pressed, Keys.left) || Keys.same(pressed, Keys.numPadLeft)) {
                command = EditCommand.SELECT_LEFT_WORD
            } else if (Keys.same(pressed, Keys.right) || Keys.same(pressed, Keys.numPadRight)) {
                command = EditCommand.SELECT_RIGHT_WORD
            } else if (Keys.same(pressed, Keys.up) || Keys.same(pressed, Keys.numPadUp)) {
                command = EditCommand.SELECT_PREV_PARAGRAPH
            } else if (Keys.same(pressed, Keys.down) || Keys.same(pressed, Keys.numPadDown)) {
                command = EditCommand.SELECT_NEXT_PARAGRAPH
            }
        } else if (currentModifiers == 2) {
            val pressed = SharedFunctions.keyOf(event.keyCode)
            if (Keys.same(pressed, Keys.left) || Keys.same(pressed, Keys.numPadLeft)) {
                command = EditCommand.LEFT_WORD
            } else if (Keys.same(pressed, Keys.right) || Keys.same(pressed, Keys.numPadRight)) {
                command = EditCommand.RIGHT_WORD
            } else if (Keys.same(pressed, Keys.up) || Keys.same(pressed, Keys.numPadUp)) {
                command = EditCommand.PREV_PARAGRAPH
            } else if (Keys.same(pressed, Keys.down) || Keys.same(pressed, Keys.numPadDown)) {
                command = EditCommand.NEXT_PARAGRAPH
            } else if (Keys.same(pressed, Keys.deletePrevCharKey)) {
                command = EditCommand.DELETE_PREV_CHAR
            } else if (Keys.same(pressed, Keys.forwardDeleteKey)) {
                command = EditCommand.DELETE_NEXT_WORD
            } else if (Keys.same(pressed, Keys.deselectKey)) {
                command = EditCommand.DESELECT
            }
        } else if (currentModifiers == 8) {
            val pressed = SharedFunctions.keyOf(event.keyCode)
            if (Keys.same(pressed, Keys.lineStartKey) || Keys.same(pressed, Keys.numPadLineStartKey)) {
                command = EditCommand.SELECT_LINE_START
            } else if (Keys.same(pressed, Keys.lineEndKey) || Keys.same(pressed, Keys.numPadLineEndKey)) {
                command = EditCommand.SELECT_LINE_END
            }
        } else if (currentModifiers == 1 && Keys.same(SharedFunctions.keyOf(event.keyCode), Keys.forwardDeleteKey)) {
            command = EditCommand.DELETE_TO_LINE_END
        }
        // Any key and modifier mix not matched above is answered by the delegate mapping.
        if (command == null) {
            return (this.delegate as FallbackKeyMapping).map(event)
        }
        return command
    }

    fun writeByte(versionUid: Byte) {
        (this.delegate as Parcel).writeByte(versionUid)
    }

    fun writeFloat(versionUid: Float) {
        (this.delegate as Parcel).writeFloat(versionUid)
    }

    // Encodes the unit type (0 unspecified, 1 sp, 2 em) followed by the value when specified.
    fun writeTextUnit(startPtr: Long) {
        val type = TextUnits.typeOf(startPtr)
        val unspecified = TextUnitTypes.same(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitTypes.same(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.same(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // A reader must mirror this layout: the code byte is always written, and the float only
        // for a specified type.
        if (!TextUnitTypes.same(TextUnits.typeOf(startPtr), 0L)) {
            writeFloat(TextUnits.valueOf(startPtr))
        }
    }

    fun loadState(): ReadableState {
        val registry = EmojiRegistry.get()
        // If loading is already done (state 1), this returns a fixed true state and registers no
        // callback.
        if (registry.currentLoadState() == 1) {
            return ImmutableBoolState(true)
        }
        // The state starts false. The callback receives this state and this wrapper, and is then
        // handed to the registry below.
        val state: MutableValueState = StateFactory.mutableStateOf(false)
        val callback = LoadStateCallback()
        callback.state = state
        callback.owner = this
        (registry.initLock as ReadWriteLock).writeLock().lock()
        try {
            // For codes 1 and 2 the callback is posted to the main handler at once with that code,
            // instead of being queued.
            if (registry.loadStateCode != 1 && registry.loadStateCode != 2) {
                registry.initCallbacks.add(callback)
            } else {
                val handler: Handler = registry.mainHandler
                val loadStateCode = registry.loadStateCode
                val callbacks = Arrays.asList(callback)
                handler.post(ListenerDispatcher(callbacks, loadStateCode, null))
            }
        } finally {
            (registry.initLock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    fun size(): Long {
        val magnifier = this.delegate as Magnifier
        // Width goes in the high 32 bits and height in the low 32 bits. The mask keeps the height
        // out of the width half.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawTarget = this.delegate as DrawTarget
        val canvas = drawTarget.currentCanvas()
        // Shrinks the current size by both insets on each axis. For example, 100 by 50 with insets
        // 10, 5, 10, 5 gives 80 by 40 and a shift of (10, 5).
        val width = Float.fromBits((drawTarget.currentSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawTarget.currentSize() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // The check is written as "not greater than or equal to zero", so a NaN size fails it too.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f) ||
            !(Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ArgumentChecks.illegalArgument("Width and height must be greater than or equal to zero")
        }
        drawTarget.updateSize(packed)
        canvas.translate(left, top)
    }

    /**
     * Turns raw pointer data into changes that carry each pointer's previous state. It also
     * updates the delegate's per-id history for the next event.
     */
    fun produce(event: PointerEventRecord, positionCalculator: PositionCalculator): PointerEventRecord {
        val previousData = this.delegate as LongKeyedArray
        val pointers = event.items as ArrayList<*>
        val size = pointers.size
        val changes = LongKeyedArray(size)
        val pointerCount = pointers.size
        for (i in 0 until pointerCount) {
            val data = pointers[i] as PointerInputData
            val id = data.id
            val uptime = data.uptime
            // Keys are kept sorted, so a binary search finds the id. A DELETED slot counts as
            // absent.
            val index = UtilFunctions.binarySearch(previousData.keys, previousData.size, id)
            var found: Any? = null
            if (index >= 0) {
                found = previousData.values[index]
                if (found === CommonStatics.DELETED) {
                    found = null
                }
            }
            val previous = found as PreviousPointer?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no history is treated as new: its previous position and uptime equal
            // the current ones, and it was not down.
            if (previous == null) {
                previousPosition = data.position
                previousUptime = uptime
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored screen position is converted into local coordinates through the given
                // calculator.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
            }
            val changeId = data.id
            val changeUptime = data.uptime
            val position = data.position
            val down = data.down
            val pressure = data.pressure
            val type = data.type
            val historical = data.historical
            val scrollDelta = data.scrollDelta
            val scaleFactor = data.scaleFactor
            val panOffset = data.panOffset
            val rawPosition = data.rawPosition
            changes.put(
                changeId,
                PointerChange(
                    changeId, changeUptime, position, down, pressure, previousUptime, previousPosition,
                    previousDown, type, historical, scrollDelta, scaleFactor, panOffset, rawPosition,
                ),
            )
            val isDown = data.down
            // Only pointers that are down keep history. A lifted pointer is removed, so if its id
            // comes back it starts fresh, as in the no-history case above.
            if (isDown) {
                val positionOnScreen = data.positionOnScreen
                val snapshot = PreviousPointer()
                snapshot.uptime = uptime
                snapshot.positionOnScreen = positionOnScreen
                snapshot.down = isDown
                previousData.put(id, snapshot)
            } else {
                previousData.remove(id)
            }
        }
        // The new record's items hold the changes keyed by id, and origin keeps the input event.
        val result = PointerEventRecord(11)
        result.items = changes
        result.origin = event
        return result
    }

    fun remove(element: LayoutTreeNode): Boolean {
        // As with add, an unattached node is reported through StateChecks.illegalState before the
        // set is touched.
        if (!element.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (this.delegate as NodeSortedSet).remove(element)
    }

    fun raiseTo(mode: Float, parentId: Long) {
        // Rotates about the pivot packed in parentId, where x and y are float bits in the high and
        // low halves. It moves the pivot to the origin, rotates by mode, and moves back, which
        // keeps the pivot fixed.
        val canvas = (this.delegate as DrawTarget).currentCanvas()
        val i = (parentId shr 32).toInt()
        val pivotX = Float.fromBits(i)
        val i1 = (parentId and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(i1))
        canvas.rotate(mode)
        canvas.translate(-Float.fromBits(i), -Float.fromBits(i1))
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        // Uses the same translate, transform, translate-back order as raiseTo, so the pivot stays
        // fixed while x and y scale by separate factors.
        val canvas = (this.delegate as DrawTarget).currentCanvas()
        val i = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(i)
        val i1 = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(i1))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(i), -Float.fromBits(i1))
    }

    fun prefetchLine(line: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val state = this.delegate as GridState
        // Layout info is read with observation suspended, so this query is not recorded as a state
        // read. The finally block restores the previous snapshot state on every exit.
        val snapshot = SnapshotScope.currentSnapshot()
        val readObserver: ((Any) -> Unit)? = if (snapshot != null) snapshot.readObserver() else null
        val previous = SnapshotScope.makeCurrentNonObservable(snapshot)
        try {
            // After lookahead the approach result is used; otherwise the latest measured result is
            // used. If the chosen result is null, the returned list stays empty.
            val measureResult: GridMeasureResult? = if (state.hasLookaheadOccurred) {
                state.approachLayoutInfo
            } else {
                state.layoutInfoState.value as GridMeasureResult?
            }
            if (measureResult != null) {
                // One counter, starting at 1, is shared by every callback scheduled for this line.
                val counter = Ref.IntRef()
                counter.element = 1
                val lineItems = measureResult.prefetchInfoRetriever(line) as List<*>
                val size = lineItems.size
                for (i1 in 0 until size) {
                    val pair = lineItems[i1] as Pair<*, *>
                    val prefetchState = state.prefetchState
                    val index = (pair.first as Number).toInt()
                    val constraints = (pair.second as BoxedConstraints).packed
                    // read for its side effect only; the value is not used
                    GridState.sharedRecord
                    val callback = PrefetchStepCallback(3)
                    callback.target = null
                    callback.counter = counter
                    callback.lineItems = lineItems
                    callback.measureResult = measureResult
                    // The handle of each scheduled prefetch is added in item order.
                    list.add(prefetchState.schedulePrefetch(index, constraints, callback))
                }
            }
        } finally {
            SnapshotScope.restoreNonObservable(snapshot, previous, readObserver)
        }
        return list
    }

    override fun toString(): String {
        // Only kind 10, the depth-sorted node set, prints its contents. Other kinds use the
        // default text.
        return when (kind) {
            10 -> (this.delegate as NodeSortedSet).toString()
            else -> super.toString()
        }
    }

    fun setRegion(bounds: IntBounds) {
        (this.delegate as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun translate(dx: Float, dy: Float) {
        (this.delegate as DrawTarget).currentCanvas().translate(dx, dy)
    }
}
