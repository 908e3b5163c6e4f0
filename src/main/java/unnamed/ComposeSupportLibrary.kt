/*
 * Static helpers for the app's Compose layer, held in the companion. They pack layout size limits,
 * convert colours between sRGB, XYZ and CIE L*, search hashed arrays and sorted lists, render SVG
 * into a square bitmap, extend lazy layouts past their visible edge, build channels and
 * saved-state handles, and adjust text ranges. The three button composables share one path:
 * showAppPanel and showAppTile resolve their own defaults and then call showTextField with every
 * value given. showTextField resolves whatever is still defaulted, remembers its interaction
 * source and elevation animation, and draws a clickable Surface. Each of the three stores a
 * restart block holding the values it resolved.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import androidx.compose.ui.Modifier
import com.milatec.TrueNasApplication
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream
import kotlin.math.pow

/**
 * All behaviour except the five abstract operations at the end sits in the companion; concrete
 * subclasses supply those operations.
 */
abstract class ComposeSupportLibrary {

  companion object {
    @JvmField
    var cachedImageVector: VectorImage? = null

    @JvmField val rgbToLms: Array<FloatArray> = arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

    @JvmField val lmsToRgb: Array<FloatArray> = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /**
     * The XYZ white point, scaled so that Y is 100. lstarToArgb multiplies each of its relative
     * components by the matching entry before converting to ARGB.
     */
    @JvmField val whitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * The rows give X, Y and Z from linear RGB. The middle row sums to 1, so a linear white of (1,
     * 1, 1) gives Y = 1.
     */
    @JvmField val rgbToXyz: Array<FloatArray> = arrayOf(floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

    /**
     * These ComposableLambda instances are each built once, at class load, around a ContentLambda
     * or UpdaterLambda of the given kind with a fixed key, so every composition that uses one
     * receives the same object.
     */
    @JvmField
    val zeroIoKey: ComposableLambda = ComposableLambda(-1549870727, false, ContentLambda(3))

    @JvmField
    val falseIoKey: ComposableLambda = ComposableLambda(-1433906181, false, ContentLambda(6))

    @JvmField
    val menuIoKey: ComposableLambda =
        ComposableLambda(-1892996472, false, ContentLambda(7))

    @JvmField
    val iconIoKey: ComposableLambda =
        ComposableLambda(1127047178, false, ContentLambda(8))

    @JvmField
    val stateIoKey: ComposableLambda = ComposableLambda(-1172749157, false, ContentLambda(4))

    @JvmField
    val lazyIoKey: ComposableLambda = ComposableLambda(641200809, false, UpdaterLambda(14))

    /** Types whose instances can be stored directly in a saved state. */
    @JvmField
    val parcelableTypeNames: Array<Class<*>> =
        arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java)

    /**
     * Shared marker objects, created once so that every user holds the same instance.
     */
    @JvmField
    val completingAlready: NamedSymbol = NamedSymbol("COMPLETING_ALREADY", 2)

    @JvmField val completingWaitingChildren =
        NamedSymbol("COMPLETING_WAITING_CHILDREN", 2)

    @JvmField val completingRetry = NamedSymbol("COMPLETING_RETRY", 2)

    @JvmField val tooLateToCancel = NamedSymbol("TOO_LATE_TO_CANCEL", 2)

    @JvmField val sealedState = NamedSymbol("SEALED", 2)

    @JvmField val falseFlag: EmptyState = EmptyState(false)

    @JvmField val trueFlag: EmptyState = EmptyState(true)

    @JvmField val nullState = NamedSymbol("NULL", 2)

    /**
     * A shared zero-length stack trace array, so callers don't allocate a new one each time.
     */
    @JvmField val emptyStackTrace: Array<StackTraceElement> = arrayOf()

    /**
     * These keys are looked up in createSavedStateHandle2's extras: the saved-state registry
     * owner, the view-model store owner and the optional default-arguments Bundle.
     */
    @JvmField
    val savedStateRegistryOwnerKey = CreationKey(27)

    @JvmField
    val viewModelStoreOwnerKey = CreationKey(28)

    @JvmField
    val defaultArgsKey = CreationKey(29)

    @JvmField
    val lock = Any()

    /**
     * Packs the four size limits into one Long through ConstraintPacking.pack, first capping each
     * finite value so that widths and heights fit the bits they share. Heights are capped at
     * 262142, and Int.MAX_VALUE passes through as unbounded. The largest finite height picks the
     * width cap: below 8191 it stays 262142, below 32767 it is 65534, below 65535 it is 32766, and
     * otherwise it is 8190. Example: (0, 100000, 0, 10000) gives a width cap of 65534, so the
     * packed max width is 65534 and the height stays 10000.
     */
    @JvmStatic
    fun packSizeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var widthLimit = 262142
        val boundedMinHeight = Math.min(minHeight, 262142)
        val boundedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
        // the largest finite height decides how many bits remain for the width
        val largestHeight = if (boundedMaxHeight == Int.MAX_VALUE) boundedMinHeight else boundedMaxHeight
        if (largestHeight >= 8191) {
            if (largestHeight < 32767) {
                widthLimit = 65534
            } else if (largestHeight < 65535) {
                widthLimit = 32766
            } else {
                if (largestHeight >= 262143) {
                    ConstraintPacking.reportUnrepresentable(largestHeight)
                    Errors.fail()
                    return 0L
                }
                widthLimit = 8190
            }
        }
        // An unbounded max width stays Int.MAX_VALUE. minWidth is still capped in the next line.
        val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
        return ConstraintPacking.pack(Math.min(widthLimit, minWidth), boundedMaxWidth, boundedMinHeight, boundedMaxHeight)
    }

    /**
     * Mirrors packSizeConstraints with the roles swapped: the largest finite width picks the
     * height cap, using the same thresholds. Example: (0, 40000, 0, Int.MAX_VALUE) has a largest
     * width of 40000, which is below 65535, so minHeight is capped at 32766 and the max height
     * stays unbounded.
     */
    @JvmStatic
    fun packSizeConstraintsSwapped(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var heightLimit = 262142
        val boundedMinWidth = Math.min(minWidth, 262142)
        val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        // the largest finite width decides how many bits remain for the height
        val largestWidth = if (boundedMaxWidth == Int.MAX_VALUE) boundedMinWidth else boundedMaxWidth
        if (largestWidth >= 8191) {
            if (largestWidth < 32767) {
                heightLimit = 65534
            } else if (largestWidth < 65535) {
                heightLimit = 32766
            } else {
                if (largestWidth >= 262143) {
                    ConstraintPacking.reportUnrepresentable(largestWidth)
                    Errors.fail()
                    return 0L
                }
                heightLimit = 8190
            }
        }
        val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
        return ConstraintPacking.pack(boundedMinWidth, boundedMaxWidth, Math.min(heightLimit, minHeight), boundedMaxHeight)
    }

    /**
     * Wraps the given source in a new SourceElement, to be chained onto a Modifier.
     */
    @JvmStatic
    fun wrapWithNode(parent: ModifierSource): Modifier = SourceElement().also { it.source = parent }

    /**
     * Gives a value derived from the composer's current compound key, so it changes with the
     * composer's position.
     */
    @JvmStatic
    fun composerKeyHash(composerKey: Composer): Int = composerKey.compoundKey.hashCode()

    /**
     * Reads the high 32 bits as float bits. A packed value whose upper half holds the bits of 1.5f
     * returns 1.5f, whatever the lower half holds.
     */
    @JvmStatic
    fun unpackFloatHigh(packed: Long): Float = java.lang.Float.intBitsToFloat(
        (packed shr 32).toInt())

    /**
     * An empty list gives -1.
     */
    @JvmStatic
    fun lastIndexOfList(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun getNativePaint(paint: AndroidPaintWrapper?): Paint {
        if(paint == null) {
            UiErrors.unsupported("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + ReflectionFactory.classOf(paint!!.javaClass).displayName())
        }
        // Returns the platform Paint that the wrapper holds, for use with android.graphics drawing
        // calls.
        return paint.nativePaint
    }

    /**
     * Fetches the HandlesViewModel through a ModelProvider over the owner's view-model store,
     * using HandlesVmFactory and the owner's default extras. Because the key string is fixed,
     * every caller for the same owner asks for the same entry in the store, which is where
     * createSavedStateHandle2 keeps its handles.
     */
    @JvmStatic
    fun getSavedStateHandlesVM(owner: ViewModelStoreHolder): HandlesViewModel {
        val factory = HandlesVmFactory()
        val vmFactory = UiHelpers.defaultExtras(owner)
        val container = ModelProvider(owner.viewModelStore(), factory,
            vmFactory)
        val modelClass = ReflectionFactory.classOf(HandlesViewModel::class.java)
        return (container.impl as ModelProviderImpl).getModel(modelClass,
            "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
    }

    /**
     * Finds the slot of key in a map whose hashes array is sorted. It binary-searches the first
     * count hashes, then checks keys that share the found hash. An empty map returns -1 straight
     * away. A miss returns a negative number from which the caller can recover where the key would
     * go.
     */
    @JvmStatic
    fun findIndexInHash(map: HashedArrayMap, key: Any?, hash: Int): Int {
        val n = map.count
        if(n == 0) return -1 else {
            val index = try {
                UiLookups.binarySearch(map.hashes, n, hash)
            }
            catch(spike: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            return when {
                // A negative binary-search result already encodes a miss. An equal key at the
                // found slot ends the search.
                index < 0 || Ops.areEqual(key, map.keys[index]) -> index
                else -> {
                    // Several keys may share one hash, so the run of equal hashes is scanned
                    // forward and then backward from the found slot.
                    var action = index + 1
                    while(action < n && map.hashes[action] == hash) {
                        if(Ops.areEqual(key, map.keys[action])) return action
                        action++
                    }
                    var delete = index - 1
                    while(delete >= 0 && map.hashes[delete] == hash) {
                        if(Ops.areEqual(key, map.keys[delete])) return delete
                        delete--
                    }
                    // With no match, the result is the complement of the slot just past the
                    // equal-hash run, which is always negative. Example: hashes [3, 5, 5, 5, 9],
                    // looking up hash 5 with no equal key, ends with action = 4 and returns -5.
                    action.inv()
                }
            }
        }
    }

    /**
     * Converts a CIE L* lightness to the ARGB of the neutral grey with that lightness. It inverts
     * the L* formula for Y; because the grey has no colour offset, X and Z take the same relative
     * value. Each component is scaled by whitePoint before ColorConversions.argbFromXyz. Example:
     * L* = 50 gives fy = 66/116 ≈ 0.569 and cube ≈ 0.184, which is above the threshold, so all
     * three relative values are 0.184.
     */
    @JvmStatic
    fun lstarToArgb(lstar: Float): Int {
        // Values below 1 and above 99 return fixed results without going through the conversion.
        if(lstar < 1.0f) return -16777216
        if(lstar > 99.0f) return -1
        val fy = (lstar + 16.0f) / 116.0f
        val y = if(lstar > 8.0f) fy * fy * fy
        else lstar / 903.2963f
        val cube = fy * fy * fy
        val aboveEpsilon = cube > 0.008856452f
        val x = if(aboveEpsilon) cube
        else (fy * 116.0f - 16.0f) / 903.2963f
        val z = if(!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f
        else cube
        return ColorConversions.argbFromXyz(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
    }

    /**
     * Tests the value-2 bit, so 2, 3 and 6 give true while 1 and 4 give false. compareValueParts
     * uses this bit as its second flag.
     */
    @JvmStatic
    fun isBit1Set(data: Long): Boolean = data and 2L != 0L

    @JvmStatic
    fun isBit0Set(data: Long): Boolean = data and 1L != 0L

    /**
     * Appends one OrientedElement, carrying the state, interaction, orientation and enabled flag,
     * after the elements the receiver modifier already holds.
     */
    @JvmStatic
    fun applyLayoutModifier(
        yx: Modifier,
        state: LayoutStateHolder,
        interaction: LayoutInteraction,
        orientation: LayoutOrientation,
        enabled: Boolean,
    ): Modifier = yx.then(OrientedElement().also {
        it.state = state
        it.interaction = interaction
        it.orientation = orientation
        it.enabled = enabled
    })

    /**
     * Turns an 8-bit sRGB channel into linear light on a 0–100 scale. Small values use the linear
     * segment and the rest use the 2.4 power curve. Examples: 255 gives 100, 128 gives about 21.6,
     * and 10 gives about 0.30.
     */
    @JvmStatic
    fun channelToLuminance(component: Int): Float {
        val normalized = component / 255.0f
        val linear = if(normalized <= 0.04045f) normalized / 12.92f
        else ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        return linear * 100.0f
    }

    /**
     * The list has a fixed size of one, as with Collections.singletonList, so adding or removing
     * throws.
     */
    @JvmStatic
    fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

    /**
     * Copies the arguments in order and skips nulls: (a, null, b) gives [a, b].
     */
    @JvmStatic
    fun nonNullList(vararg values: Any?): ArrayList<Any?> =
        arrayListOf<Any?>().also { list -> for(value in values) if(value != null) list.add(value) }

    /**
     * Wraps the vararg array in an ArrayCollection so that the ArrayList constructor copies it in
     * one bulk step. With no arguments it returns a new empty list without the wrapper.
     */
    @JvmStatic
    fun arrayListOfValues(vararg elements: Any?): ArrayList<Any?> {
        if(elements.isEmpty()) return ArrayList()
        val collection = ArrayCollection()
        @Suppress("UNCHECKED_CAST")
        collection.values = elements as Array<Any?>
        collection.isVarargs = true
        return ArrayList(collection)
    }

    /**
     * Appends a DrawElement whose block is onDraw to the receiver modifier.
     */
    @JvmStatic
    fun applyDrawModifier(yx: Modifier, onDraw: (Any?) -> Any?): Modifier =
        yx.then(DrawElement().also { it.block = onDraw })

    /**
     * Returns the RetainedContext kept at this spot of the composition. The context is created
     * once and stored in the slot table, and on every call it is refreshed with the composition
     * locals visible here.
     */
    @JvmStatic
    fun rememberRetainedState(composer: Composer): RetainedContext {
        // Keyed group 206 with GroupKeys.referenceKey keeps this slot apart from the caller's
        // other remembered values. It is closed by end(false) before the single return.
        composer.startKeyedGroup(206, GroupKeys.referenceKey)
        // While the composer is inserting, the slot writer is prepared first, before nextSlot and
        // updateValue touch it.
        if(composer.inserting) SlotTableOps.prepareInsert(composer.slotWriter)
        var node = composer.nextSlot() as? HolderBase
        // On first composition at this spot, a RetainedContext is built from the composer's
        // current compound key and its tracking and reusing flags. It is stored inside a
        // ContextHolder within a RememberedHolder, so later passes read the same context back.
        if(node == null) {
            val context = RetainedContext()
            context.composer = composer
            context.compoundKey = composer.compoundKey
            context.trackingEnabled = composer.trackingEnabled
            context.reusing = composer.reusing
            context.observers = ObserverSet()
            // neverEqualPolicy makes every set of the local map count as a change, even when the
            // same map is written again.
            context.localMapState = ValueStateImpl(LocalMap.empty, UiConstants.neverEqualPolicy)
            val holder = ContextHolder()
            holder.context = context
            node = RememberedHolder(holder, -1)
            composer.updateValue(node)
        }
        val manager = (node.value as ContextHolder).context
        // Every call, not only the first, writes the current composition locals into the context,
        // so it follows locals that change above this point.
        val parentRegisteredValue = composer.currentLocalMap()
        manager.localMapState.setValue(parentRegisteredValue)
        composer.end(false)
        return manager
    }

    /**
     * Parses SVG bytes and draws the document into a new size × size ARGB_8888 bitmap, stretched
     * to fill it. The bytes are first unzipped when they begin with the gzip signature. Without a
     * root element, it goes to Errors.illegalArgument instead of drawing.
     */
    @JvmStatic
    fun renderSvgToBitmap(svgBytes: ByteArray, size: Int): Bitmap? {
        var stream: InputStream = ByteArrayInputStream(svgBytes)
        val loader = SvgParser()
        val internalEntities = SvgDocument.internalEntitiesEnabled
        // Peeking at the header needs mark and reset, so a stream that doesn't support mark is
        // buffered first.
        if(!stream.markSupported()) {
            stream = BufferedInputStream(stream)
        }
        try {
            stream.mark(3)
            // The first two bytes are combined low byte first, so the check below compares both
            // signature bytes at once.
            val magic = stream.read() + (stream.read() shl 8)
            // reset returns to the first byte, so both the gzip wrapper and the plain parser start
            // reading from the beginning.
            stream.reset()
            // gzip data starts with the bytes 0x1f 0x8b
            if(magic == 35615) {
                stream = BufferedInputStream(GZIPInputStream(stream))
            }
        } catch(e: IOException) {
            // an unreadable header leaves the stream as it is
        }
        try {
            // A mark of 4096 bytes is set before parsing, so the stream can be reset within that
            // much of its start.
            stream.mark(4096)
            loader.parse(stream, internalEntities)
        } finally {
            // Closing runs even when parse throws. A failure to close is only logged, so it does
            // not replace the parse result or the parse exception.
            try {
                stream.close()
            } catch(e: IOException) {
                Log.e("SVGParser", "Exception thrown closing input stream")
            }
        }
        val document = loader.document
        val root = document.rootElement as SvgRoot?
        if(root != null) {
            val viewBox = root.viewBox
            // Without a view box, one is built from the document's own size, but only when both
            // its width and height are positive. A 200 × 100 document gets the box (0, 0, 200,
            // 100).
            if((if(viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())) == null) {
                if((document.rootElement as SvgRoot?) == null) {
                    Errors.illegalArgument("SVG document is empty")
                    return null
                }
                if(document.documentSize().width > 0.0f) {
                    if((document.rootElement as SvgRoot?) == null) {
                        Errors.illegalArgument("SVG document is empty")
                        return null
                    }
                    if(document.documentSize().height > 0.0f) {
                        if((document.rootElement as SvgRoot?) == null) {
                            Errors.illegalArgument("SVG document is empty")
                            return null
                        }
                        val width = document.documentSize().width
                        if((document.rootElement as SvgRoot?) == null) {
                            Errors.illegalArgument("SVG document is empty")
                            return null
                        }
                        val height = document.documentSize().height
                        val sizedRoot = document.rootElement as SvgRoot?
                        if(sizedRoot == null) {
                            Errors.illegalArgument("SVG document is empty")
                            return null
                        }
                        sizedRoot.viewBox = SvgBox(0.0f, 0.0f, width, height)
                    }
                }
            }
            val widthRoot = document.rootElement as SvgRoot?
            if(widthRoot != null) {
                // Width and height are set to 100% so that the root's size resolves against the
                // target square instead of the document's own size.
                widthRoot.widthLength = SvgParser.parseLength("100%")
                val heightRoot = document.rootElement as SvgRoot?
                if(heightRoot != null) {
                    heightRoot.heightLength = SvgParser.parseLength("100%")
                    // size serves for both sides, so the bitmap is always square.
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val side = size.toFloat()
                    val target = SvgBox(0.0f, 0.0f, side, side)
                    val renderer = SvgRenderer()
                    renderer.canvas = canvas
                    renderer.document = document
                    val rootElement = document.rootElement as SvgRoot?
                    if(rootElement == null) {
                        Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                    } else {
                        val rootViewBox = rootElement.viewBox
                        val aspectRatio = rootElement.aspectRatio
                        // The renderer starts from a fresh RenderState with the default style, no
                        // view box and the preserve flag off. A copy of that state is pushed as
                        // the bottom of the state stack.
                        renderer.state = RenderState()
                        renderer.stateStack = Stack<Any?>()
                        renderer.resetState(renderer.state as RenderState, SvgStyle.defaultStyle())
                        val style = renderer.state as RenderState
                        style.viewBoxState = null
                        style.preserveFlag = false
                        @Suppress("UNCHECKED_CAST")
                        (renderer.stateStack as Stack<Any?>).push(RenderState(style))
                        renderer.parentStack = Stack<Any?>()
                        renderer.matrixStack = Stack<Any?>()
                        val preserve = rootElement.preserveFlag
                        // The root's own preserve setting, when present, replaces that default.
                        if(preserve != null) {
                            (renderer.state as RenderState).preserveFlag = preserve
                        }
                        renderer.beginRender()
                        val smallTarget = SvgBox(target)
                        // The target's width and height are resolved through the root's lengths,
                        // which here are the 100% values set above, against the square's side.
                        val rootWidth = rootElement.widthLength
                        if(rootWidth != null) {
                            smallTarget.width = rootWidth.resolve(renderer, smallTarget.width)
                        }
                        val rootHeight = rootElement.heightLength
                        if(rootHeight != null) {
                            smallTarget.height = rootHeight.resolve(renderer, smallTarget.height)
                        }
                        // Drawing happens between beginRender and endRender. The view box is
                        // mapped onto the target using the root's aspect-ratio setting.
                        renderer.renderRoot(rootElement, smallTarget, rootViewBox, aspectRatio)
                        renderer.endRender()
                    }
                    // When there was nothing to render, the bitmap is returned as it was created.
                    return bitmap
                }
                Errors.illegalArgument("SVG document is empty")
                return null
            }
            Errors.illegalArgument("SVG document is empty")
            return null
        }
        Errors.illegalArgument("SVG document is empty")
        return null
    }

    /**
     * Runs onVisit with extra items laid out past the visible edge of a lazy layout. It grows the
     * layout one index at a time in the given direction until onVisit returns non-null. It first
     * looks up the tree for the nearest AncestorNode. If that ancestor has the same
     * beyondBoundsLayout, it returns null and leaves the request to the ancestor.
     */
    @JvmStatic
    fun visitBeyondBounds(r90: AncestorNode, direction: Int, onVisit: (Any?) -> Any?): Any? {
        // Walking up the ancestors needs an attached node; a detached one is reported through
        // NodeErrors.
        if(!r90.node.attached) {
            NodeErrors.report("visitAncestors called on an unattached node")
        }
        var currentOwner: ModifierNode? = r90.node.parent
        var anyAncestorCoordinator: TreeNode? = UiLookups.requireLayoutNode(r90)
        var itemsPerLine: Int
        var nearestAncestor: ModifierNode? = null
        // walk up the tree to the nearest ancestor node of the same kind
        loop@ while(true) {
            itemsPerLine = 1
            if(anyAncestorCoordinator == null) {
                nearestAncestor = null
                break
            }
            // A layout node's chain is searched only when its aggregate kind set shows that some
            // node in it carries the 0x400 bit. Otherwise the walk moves straight on to the parent
            // layout node.
            if((anyAncestorCoordinator.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while(currentOwner != null) {
                    if((currentOwner.kindSet and 0x400) != 0) {
                        nearestAncestor = currentOwner
                        var ancestors: NodeVector? = null
                        while(nearestAncestor != null) {
                            if(nearestAncestor is AncestorNode) {
                                break@loop
                            }
                            // A delegating node is opened up, and its delegates that carry the bit
                            // are gathered. A single match is examined in place of the delegating
                            // node; several are pushed onto a stack and popped one at a time.
                            if((nearestAncestor.kindSet and 0x400) != 0 && nearestAncestor is DelegatingNodeBase) {
                                var effectCursor = nearestAncestor.delegate
                                var matches = 0
                                while(effectCursor != null) {
                                    if((effectCursor.kindSet and 0x400) != 0) {
                                        if(++matches == 1) {
                                            nearestAncestor = effectCursor
                                        } else {
                                            if(ancestors == null) {
                                                ancestors = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if(nearestAncestor != null) {
                                                ancestors.add(nearestAncestor)
                                                nearestAncestor = null
                                            }
                                            ancestors.add(effectCursor)
                                        }
                                    }
                                    effectCursor = effectCursor.child
                                }
                                if(matches == 1) {
                                    continue
                                }
                            }
                            // When a node yields nothing, the next candidate is popped from the
                            // stack. A null result ends this inner search, and the walk moves on
                            // to the node's parent.
                            nearestAncestor = UiLookups.popOrNull(ancestors) as ModifierNode?
                        }
                    }
                    currentOwner = currentOwner.parent
                }
            }
            // Moving to the parent layout node restarts the search at the tail of that node's
            // chain. Having no parent ends the walk with no ancestor found.
            anyAncestorCoordinator = anyAncestorCoordinator.parentNode()
            if(anyAncestorCoordinator != null) {
                val chain = anyAncestorCoordinator.nodes
                if(chain != null) {
                    currentOwner = chain.tail
                    continue
                }
            }
            currentOwner = null
        }
        val previouslyFocusedChild = nearestAncestor as AncestorNode?
        if(previouslyFocusedChild == null || !Ops.areEqual(previouslyFocusedChild.beyondBoundsLayout(), r90.beyondBoundsLayout())) {
            val focusModifier = r90.beyondBoundsLayout()
            if(focusModifier != null) {
                // Directions 1 and 2 are swapped, and 3 to 6 keep their value. Any other direction
                // is reported as unsupported and gives null.
                val layoutDirection = when(direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    1 -> 2
                    2 -> 1
                    else -> {
                        Errors.illegalState("Unsupported direction for beyond bounds layout")
                        return null
                    }
                }
                // Extra items are tried only when the layout reports items, has some visible and
                // is enabled. Otherwise onVisit runs once with the empty scope.
                if(focusModifier.stateHolder.state.layoutInfo().totalItemsCount > 0 &&
                    !focusModifier.stateHolder.state.layoutInfo().visibleItems.isEmpty() &&
                    focusModifier.enabled) {
                    val forward = focusModifier.isForward(layoutDirection)
                    val holder = focusModifier.stateHolder
                    // The starting interval covers a single index: the last visible item when
                    // moving forward, and otherwise the first visible index from the state.
                    val firstFocusableChild = if(forward) {
                        (Lists.last(holder.state.layoutInfo().visibleItems) as VisibleItem).index
                    } else {
                        (holder.state.position.indexState as IntState).currentInt()
                    }
                    val focusBounds = ObjectRef()
                    focusBounds.element = focusModifier.intervals.addInterval(firstFocusableChild, firstFocusableChild)
                    val measureResultModifierNode = focusModifier.stateHolder.state
                    if(measureResultModifierNode.layoutInfo().visibleItems.isEmpty()) {
                        itemsPerLine = 0
                    } else {
                        // Estimates how many lines fit in the viewport. A line's extent is the
                        // largest size among consecutive items that share a row (or column). The
                        // average extent plus mainAxisSpacing is the step, and the viewport size
                        // divided by the step becomes itemsPerLine; a result below 1 leaves it at
                        // 1. A vertical layout uses the low half of each packed size, and other
                        // layouts use the high half.
                        val measureResult = measureResultModifierNode.layoutInfo()
                        val vertical = LayoutOrientation.Vertical
                        val metrics = (if(measureResult.orientation === vertical) measureResult.viewportSize() and 0xFFFFFFFFL
                        else measureResult.viewportSize() shr 32).toInt()
                        val lineResult = measureResultModifierNode.layoutInfo()
                        val childSizes = lineResult.visibleItems
                        val isVertical = lineResult.orientation === vertical
                        val itemSize: Int
                        if(childSizes.isEmpty()) {
                            itemSize = 0
                        } else {
                            var index = 0
                            var lines = 0
                            var itemCount = 0
                            while(index < childSizes.size) {
                                val size = childSizes[index] as VisibleItem
                                val size1 = if(isVertical) size.row else size.column
                                // Items whose row or column is -1 are skipped and don't count as a
                                // line.
                                if(size1 == -1) {
                                    index++
                                    continue
                                }
                                var width = 0
                                while(index < childSizes.size) {
                                    val childSize = childSizes[index] as VisibleItem
                                    if((if(isVertical) childSize.row else childSize.column) != size1) break
                                    width = Math.max(width,
                                        (if(isVertical) (childSizes[index] as VisibleItem).size and 0xFFFFFFFFL
                                        else (childSizes[index] as VisibleItem).size shr 32).toInt())
                                    index++
                                }
                                lines += width
                                itemCount++
                            }
                            itemSize = lines / itemCount + lineResult.mainAxisSpacing
                        }
                        if(itemSize != 0) {
                            val perLine = metrics / itemSize
                            if(perLine >= 1) {
                                itemsPerLine = perLine
                            }
                        }
                    }
                    // At most two lines' worth of attempts are made, never more than the layout's
                    // item count. Example: a 1000 px viewport with rows of 100 and 120 px and 10
                    // px spacing gives a step of 120. That is 8 per line, so up to 16 attempts, or
                    // 12 when the layout holds only 12 items.
                    var maxSearchCount = itemsPerLine * 2
                    val totalCount = focusModifier.stateHolder.state.layoutInfo().totalItemsCount
                    if(maxSearchCount > totalCount) {
                        maxSearchCount = totalCount
                    }
                    var lastFound: Any? = null
                    var attemptCount = 0
                    // Each step widens the interval by one index in the chosen direction, swaps it
                    // in for the previous interval, remeasures so the new item is laid out, and
                    // then asks onVisit. hasMore stops the loop at the layout's end.
                    while(lastFound == null &&
                        focusModifier.hasMore(focusBounds.element as Interval, layoutDirection) &&
                        attemptCount < maxSearchCount) {
                        val lastFocused = focusBounds.element as Interval
                        var nextStart = lastFocused.start
                        var nextEnd = lastFocused.end
                        if(focusModifier.isForward(layoutDirection)) {
                            nextEnd++
                        } else {
                            nextStart--
                        }
                        val nextFocusableChildBounds = focusModifier.intervals.addInterval(nextStart, nextEnd)
                        val intervals = focusModifier.intervals
                        val previous = focusBounds.element as Interval
                        intervals.items.removeItem(previous)
                        focusBounds.element = nextFocusableChildBounds
                        attemptCount++
                        UiLookups.requireLayoutNode(focusModifier).remeasure()
                        val scope = BeyondBoundsScope()
                        scope.layout = focusModifier
                        scope.intervalRef = focusBounds
                        scope.direction = layoutDirection
                        lastFound = onVisit.call(scope)
                    }
                    // After the search, the last interval is removed and the layout remeasured, so
                    // the extra items are not kept once onVisit has finished.
                    val intervals = focusModifier.intervals
                    val last = focusBounds.element as Interval
                    intervals.items.removeItem(last)
                    UiLookups.requireLayoutNode(focusModifier).remeasure()
                    return lastFound
                }
                return onVisit.call(BeyondBoundsLayout.emptyScope)
            }
        }
        return null
    }

    @JvmStatic
    fun createFocusModifier(cb: ElementConfig): Modifier = ConfigElement().also { it.config = cb }

    /**
     * A StateBox gives back the state it holds. Any other value, including null, is returned
     * unchanged.
     */
    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        val box = value as? StateBox
        return if(box != null) box.state else value
    }

    @JvmStatic
    fun throwUnsupportedOperation() {
        throw UnsupportedOperationException()
    }

    /**
     * Returns r1 adjusted for the removal of r2, both packed by TextRanges. If r2 covers r1, r1
     * collapses to r2's start. If r2 lies inside r1, r1 shortens by r2's length. A partial overlap
     * cuts r1 at the overlap, and an r2 wholly before r1 shifts r1 back by its length. Examples,
     * written as [start, end): r1 [5,10) with r2 [2,4) gives [3,8); with r2 [3,12) it gives [3,3);
     * with r2 [3,7) it gives [3,6). r1 [2,10) with r2 [4,6) gives [2,8).
     */
    @JvmStatic
    fun intersectRanges(r1: Long, r2: Long): Long {
        var begin = TextRanges.start(r1)
        var end = TextRanges.end(r1)
        val otherStart = TextRanges.start(r2)
        val ownEnd = TextRanges.end(r1)
        if((otherStart < ownEnd) and (TextRanges.start(r1) < TextRanges.end(r2))) {
            if((TextRanges.start(r2) <= TextRanges.start(r1)) and (TextRanges.end(r1) <= TextRanges.end(r2))) {
                begin = TextRanges.start(r2)
                end = begin
            } else if((TextRanges.start(r1) <= TextRanges.start(r2)) and (TextRanges.end(r2) <= TextRanges.end(r1))) {
                end -= TextRanges.length(r2)
            } else {
                val start2 = TextRanges.start(r2)
                if(begin >= TextRanges.end(r2) || start2 > begin) {
                    end = TextRanges.start(r2)
                } else {
                    begin = TextRanges.start(r2)
                    end -= TextRanges.length(r2)
                }
            }
        } else if(end > TextRanges.start(r2)) {
            begin -= TextRanges.length(r2)
            end -= TextRanges.length(r2)
        }
        return UiHelpers.packRange(begin,
            end)
    }

    @JvmStatic
    fun applyGraphicsLayer(yx: Modifier, graphicsLayerScope: LayerBlock): Modifier =
        yx.then(LayerElement().also { it.block = graphicsLayerScope })

    /**
     * Returns 0.5689655172413793 cubed times 100, which is about 18.42.
     */
    @JvmStatic
    fun labEpsilonPercent(): Float = Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

    /**
     * Draws a clickable Surface whose default shape, colours, elevation and padding come from the
     * button and filled-button tokens. The content is drawn in the resolved content colour and
     * padding. The shadow elevation animates with the latest press, focus or hover interaction.
     */
    @JvmStatic
    fun showTextField(
        onClick: Action0,
        modifier: Modifier?,
        enabled: Boolean,
        shape: ButtonShape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: StrokeSpec?,
        contentPadding: PaddingSpec?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1310015664)
        // Each parameter owns a three-bit slot in changed and dirty, in declaration order from bit
        // 1: onClick 0xe, modifier 0x70, enabled 0x380, and so on. When the caller's slot is
        // empty, the composer is asked, and 4 is stored for a changed value or 2 for an unchanged
        // one. Example: changed = 0 with a new onClick gives dirty = 4.
        var dirty = if((changed and 6) == 0) (if(composer.changedInstance(onClick)) 4 else 2) or changed else changed
        val modifierDefault = defaults and 2
        var resolvedModifier = modifier
        // A defaulted modifier gets both low bits of its slot set instead of a comparison;
        // enabled, border, padding and the ninth slot are handled the same way.
        if(modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if((changed and 0x30) == 0) {
            dirty = dirty or (if(composer.changed(modifier)) 32 else 16)
        }
        val enabledDefault = defaults and 4
        if(enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if((changed and 0x180) == 0) {
            dirty = dirty or (if(composer.changedBoolean(enabled)) 256 else 128)
        }
        var resolvedShape = shape
        // Shape, colours and elevation are compared only when they are not defaulted. A defaulted
        // one is marked with the lower bit here, and its slot is cleared once its default has been
        // computed.
        if((changed and 0xc00) == 0) {
            dirty = dirty or (if((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
        }
        var resolvedColors = colors
        if((changed and 0x6000) == 0) {
            dirty = dirty or (if((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
        }
        var resolvedElevation = elevation
        if((0x30000 and changed) == 0) {
            dirty = dirty or (if((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536)
        }
        val borderDefault = defaults and 0x40
        var resolvedBorder = border
        if(borderDefault != 0) {
            dirty = dirty or 0x180000
        } else if((changed and 0x180000) == 0) {
            dirty = dirty or (if(composer.changed(border)) 1048576 else 524288)
        }
        val paddingDefault = defaults and 0x80
        if(paddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if((changed and 0xc00000) == 0) {
            dirty = dirty or (if(composer.changed(contentPadding)) 8388608 else 4194304)
        }
        if((defaults and 0x100) != 0) {
            dirty = dirty or 0x6000000
        } else if((changed and 0x6000000) == 0) {
            // The ninth slot compares null, since this entry point has no value for it.
            dirty = dirty or (if(composer.changed(null)) 67108864 else 33554432)
        }
        if((changed and 0x30000000) == 0) {
            dirty = dirty or (if(composer.changedInstance(content)) 536870912 else 268435456)
        }
        val fallback = true
        var resolvedEnabled = enabled
        var resolvedPadding: PaddingSpec?
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            // The body runs only when shouldExecute accepts the force bit and the slot mask. When
            // it doesn't, skipToGroupEnd keeps the last output and only the restart block is
            // refreshed.
            composer.startDefaults()
            // A forced recomposition with valid defaults skips the defaults group and keeps the
            // passed values. It still clears the dirty slots of a defaulted shape, colours or
            // elevation.
            if((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                resolvedPadding = contentPadding
                if((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
            } else {
                if(modifierDefault != 0) {
                    resolvedModifier = Modifier
                }
                if(enabledDefault != 0) {
                    resolvedEnabled = true
                }
                if((defaults and 8) != 0) {
                    resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                    dirty = dirty and 0x1c00.inv()
                }
                // Default colours are built from FilledButtonTokens once per ColorScheme and
                // cached on it, so later calls under the same scheme reuse that ButtonColors.
                if((defaults and 0x10) != 0) {
                    val scheme = composer.consume(ThemeLocal.SCHEME) as ColorScheme
                    var buttonColors = scheme.cachedButtonColors
                    if(buttonColors == null) {
                        val containerColor = ColorSchemes.fromToken(scheme, FilledButtonTokens.containerToken)
                        val contentColor = ColorSchemes.fromToken(scheme, FilledButtonTokens.labelToken)
                        val disabledContainerBase = ColorSchemes.fromToken(scheme, FilledButtonTokens.disabledContainerToken)
                        val disabledContainer = ColorValues.withAlpha(FilledButtonTokens.disabledContainerAlpha, disabledContainerBase)
                        val disabledContentBase = ColorSchemes.fromToken(scheme, FilledButtonTokens.disabledLabelToken)
                        val disabledContent = ColorValues.withAlpha(FilledButtonTokens.disabledLabelAlpha, disabledContentBase)
                        buttonColors = ButtonColors(containerColor, contentColor, disabledContainer, disabledContent)
                        scheme.cachedButtonColors = buttonColors
                    }
                    resolvedColors = buttonColors
                    dirty = dirty and 0xe000.inv()
                }
                if((defaults and 0x20) != 0) {
                    val defaultElevation = FilledButtonTokens.elevation
                    val buttonElevation = ButtonElevation()
                    buttonElevation.elevation = defaultElevation
                    resolvedElevation = buttonElevation
                    dirty = dirty and 0x70000.inv()
                }
                if(borderDefault != 0) {
                    resolvedBorder = null
                }
                resolvedPadding = if(paddingDefault != 0) ButtonDefaults.contentPadding else contentPadding
            }
            composer.endDefaults()
            // The interaction source is remembered once, inside its own replace group, so the
            // Surface and the elevation tracking share the same object across recompositions.
            composer.startReplaceGroup(1691738187)
            var sourceValue = composer.rememberedValue()
            val empty = StaticPolicies.EMPTY
            if(sourceValue === empty) {
                sourceValue = ObjectFactories.interactionSource()
                composer.updateRememberedValue(sourceValue)
            }
            val interactionSource = sourceValue as InteractionSource
            composer.end(false)
            // Container and content colours follow resolvedEnabled, taking the disabled pair when
            // it is false.
            val containerColor = if(resolvedEnabled) resolvedColors!!.containerColor else resolvedColors!!.disabledContainerColor
            val contentColor: Long
            if(resolvedEnabled) {
                contentColor = resolvedColors.contentColor
            } else {
                contentColor = resolvedColors.disabledContentColor
            }
            val elevationState: AnimationState?
            if(resolvedElevation == null) {
                // Without an elevation, an empty replace group keeps the group structure in step,
                // and the shadow is 0.
                composer.startReplaceGroup(1691921830)
                composer.end(false)
                elevationState = null
            } else {
                composer.startReplaceGroup(-499611205)
                // elevationFlags moves the enabled slot of dirty down to bits 1–3 and the
                // elevation slot to bits 7–9; the restart test below reads both there.
                val elevationFlags = ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe)
                var listValue = composer.rememberedValue()
                if(listValue === empty) {
                    listValue = InteractionList()
                    composer.updateRememberedValue(listValue)
                }
                val interactions = listValue as InteractionList
                val sourceChanged = composer.changed(interactionSource)
                var collector = composer.rememberedValue()
                // The collector is rebuilt when the interaction source changes. The effect keyed
                // on the source collects its interactions into the remembered list.
                if(sourceChanged || collector === empty) {
                    collector = InteractionCollector(interactionSource, interactions, null, 7)
                    composer.updateRememberedValue(collector)
                }
                ComposeKit.launchedEffect(collector as (Any?, Any?) -> Any?, composer, interactionSource)
                // The target elevation is 0 when the button is disabled or when the latest
                // interaction is a cancel or is not an ActiveInteraction. Otherwise it is the
                // resolved elevation.
                val lastInteraction = Lists.lastOrNull(interactions) as Interaction?
                val target = if(!resolvedEnabled || lastInteraction is CancelInteraction || lastInteraction !is ActiveInteraction) {
                    0.0f
                } else {
                    resolvedElevation.elevation
                }
                // The animator is created once from the first target. Later targets reach it
                // through the animation launched below, not through a new animator.
                var animatorValue = composer.rememberedValue()
                if(animatorValue === empty) {
                    val initial = DpValue.of(target)
                    val converter = Converters.dpConverter
                    animatorValue = ValueAnimator(initial, converter, null, 12)
                    composer.updateRememberedValue(animatorValue)
                }
                val animator = animatorValue as ValueAnimator
                val targetDp = DpValue.of(target)
                // A new ElevationAnimation is remembered when the animator, target, enabled flag,
                // elevation or latest interaction changed. The effect keyed on the target Dp then
                // runs it.
                val restartAnimation = composer.changedInstance(animator) or composer.changedFloat(target) or
                    ((((elevationFlags and 0xe) xor 6) > 4 && composer.changedBoolean(resolvedEnabled)) || (elevationFlags and 6) == 4) or
                    (if((((elevationFlags and 0x380) xor 0x180) <= 256 || !composer.changed(resolvedElevation)) && (elevationFlags and 0x180) != 256) false else fallback) or
                    composer.changedInstance(lastInteraction)
                var animation = composer.rememberedValue()
                if(restartAnimation || animation === empty) {
                    animation = ElevationAnimation(animator, target, resolvedEnabled, resolvedElevation, lastInteraction, null)
                    composer.updateRememberedValue(animation)
                }
                ComposeKit.launchedEffect(animation as (Any?, Any?) -> Any?, composer, targetDp)
                elevationState = animator.animationState
                composer.end(false)
            }
            // The shadow reads the animator's current value, so it follows the animation while it
            // runs.
            val shadowElevation = if(elevationState != null) (elevationState.valueState.getValue() as DpValue).value else 0.0f
            // The role lambda is remembered once and attached through Semantics.modifier on top of
            // the resolved modifier.
            var roleBlock = composer.rememberedValue()
            if(roleBlock === empty) {
                roleBlock = RoleLambda(23)
                composer.updateRememberedValue(roleBlock)
            }
            val surfaceModifier = Semantics.modifier(resolvedModifier, false, roleBlock as (Any?) -> Any?)
            val buttonContent = ButtonContent()
            buttonContent.contentColor = contentColor
            buttonContent.padding = resolvedPadding
            buttonContent.content = content
            // The content lambda carries the content colour, padding and content. The flags passed
            // keep dirty's onClick, modifier, enabled and shape slots and shift two further bits
            // up.
            Surfaces.clickableSurface(onClick, surfaceModifier, resolvedEnabled, resolvedShape, containerColor, contentColor, shadowElevation, resolvedBorder, interactionSource,
                ComposeFactories.composableLambda(-535639973, buttonContent, composer), composer, (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000),
                64)
        } else {
            composer.skipToGroupEnd()
            resolvedPadding = contentPadding
        }
        // The restart block keeps the resolved values together with the caller's original changed
        // and defaults masks.
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = ButtonRestart()
            restart.onClick = onClick
            restart.modifier = resolvedModifier
            restart.enabled = resolvedEnabled
            restart.shape = resolvedShape
            restart.colors = resolvedColors
            restart.elevation = resolvedElevation
            restart.border = resolvedBorder
            restart.contentPadding = resolvedPadding
            restart.content = content
            restart.changed = changed
            restart.defaults = defaults
            scope.updateBlock = restart
        }
    }

    /**
     * Builds a queue from a capacity and an overflow policy. The value-1 bit of defaultsMask
     * resets the capacity to 0, and the value-2 bit resets the policy to SUSPEND. With SUSPEND, -2
     * gets ChannelDefaults.defaultCapacity; with another policy it gets a one-slot conflated
     * queue. -1 gives a one-slot DROP_OLDEST queue and rejects other policies. Int.MAX_VALUE is
     * unbounded under any policy. Other capacities are buffered under SUSPEND and conflated
     * otherwise. Example: (10, 0, DROP_OLDEST) returns ConflatedQueue(10, DROP_OLDEST).
     */
    @JvmStatic
    fun createChannel(
        capacity: Int,
        defaultsMask: Int,
        onBufferOverflow: OverflowPolicy?,
    ): BufferedQueue? {
        var evaluatedCapacity = capacity
        var bufferOverflow = onBufferOverflow
        if((defaultsMask and 1) != 0) evaluatedCapacity = 0
        if((defaultsMask and 2) != 0) bufferOverflow = OverflowPolicy.SUSPEND
        when(evaluatedCapacity) {
            -2 -> {
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(ChannelDefaults.defaultCapacity)
                }
                return ConflatedQueue(1, bufferOverflow)
            }

            -1 -> {
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return ConflatedQueue(1, OverflowPolicy.DROP_OLDEST)
                }
                Errors.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }

            0 -> {
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(0)
                }
                return ConflatedQueue(1, bufferOverflow)
            }

            Int.MAX_VALUE -> return BufferedQueue(Int.MAX_VALUE)

            else -> {
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(evaluatedCapacity)
                }
                return ConflatedQueue(evaluatedCapacity, bufferOverflow)
            }
        }
    }

    /**
     * Values outside 0 to 100 go to Preconditions.fail after the field is set. An input of 50
     * gives a PercentSize of 50.0.
     */
    @JvmStatic
    fun percentOf(value: Int): PercentSize = PercentSize().also {
        it.percent = value.toFloat()
        if(it.percent < 0.0f || it.percent > 100.0f) Preconditions.fail("The percent should be in the range of [0, 100]")
    }

    @JvmStatic
    fun createDimension(value: Float): FixedDimension = FixedDimension().also { it.value = value }

    /**
     * The outlined variant resolves its shape, colours, outline border and padding, then hands
     * everything to showTextField with elevation null and defaults 0, so showTextField computes no
     * defaults of its own.
     */
    @JvmStatic
    fun showAppPanel(
        onClick: Action0,
        modifier: Modifier?,
        enabled: Boolean,
        shape: ButtonShape?,
        colors: ButtonColors?,
        border: StrokeSpec?,
        contentPadding: PaddingSpec?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(399974542)
        val clickDirty = if((changed and 6) == 0) (if(composer.changedInstance(onClick)) 4 else 2) or changed else changed
        // The modifier slot is always filled with both bits. The shape and colours slots get the
        // lower bit without a comparison.
        var dirty = clickDirty or 0x30
        val enabledDefault = defaults and 4
        if(enabledDefault != 0) {
            dirty = clickDirty or 0x1b0
        } else if((changed and 0x180) == 0) {
            dirty = dirty or (if(composer.changedBoolean(enabled)) 256 else 128)
        }
        if((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        if((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        // The elevation, padding and ninth slots are filled without comparisons. The border slot
        // gets its lower bit only when the caller left it empty, and content is still compared.
        var flags = 0x6c00000 or (if((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
        if((0x30000000 and changed) == 0) {
            flags = flags or (if(composer.changedInstance(content)) 536870912 else 268435456)
        }
        var useEnabled = true
        var resolvedEnabled = enabled
        var resolvedShape: ButtonShape?
        var resolvedColors: ButtonColors?
        var resolvedBorder: StrokeSpec?
        var resolvedPadding: PaddingSpec?
        var resolvedModifier: Modifier?
        if(composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
            composer.startDefaults()
            val buttonFlags: Int
            // A forced recomposition with valid defaults keeps the passed values.
            if((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedShape = shape
                resolvedColors = colors
                resolvedBorder = border
                resolvedPadding = contentPadding
                // The 0x38fc00 mask clears the shape, colours and border slots before the call.
                buttonFlags = flags and 0x38fc00.inv()
                resolvedModifier = modifier
            } else {
                if(enabledDefault == 0) {
                    useEnabled = enabled
                }
                // Shape comes from ButtonTokens. Colours come from OutlinedButtonTokens, cached
                // once per ColorScheme, with a transparent container in both the enabled and
                // disabled states.
                resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                val scheme = composer.consume(ThemeLocal.SCHEME) as ColorScheme
                var outlinedColors = scheme.cachedOutlinedButtonColors
                if(outlinedColors == null) {
                    val transparent = ColorValues.transparent
                    val labelColor = ColorSchemes.fromToken(scheme, OutlinedButtonTokens.labelToken)
                    val disabledLabelBase = ColorSchemes.fromToken(scheme, OutlinedButtonTokens.disabledLabelToken)
                    val disabledLabel = ColorValues.withAlpha(OutlinedButtonTokens.disabledLabelAlpha, disabledLabelBase)
                    outlinedColors = ButtonColors(transparent, labelColor, transparent, disabledLabel)
                    scheme.cachedOutlinedButtonColors = outlinedColors
                }
                resolvedColors = outlinedColors
                val borderWidth = ButtonTokens.borderWidth
                val outlineColor: Long
                // The outline uses the token colour, or that colour at alpha 0.1 when disabled.
                // Each branch sits in its own replace group.
                if(useEnabled) {
                    composer.startReplaceGroup(-112346942)
                    outlineColor = ColorSchemes.tokenValue(OutlinedButtonTokens.outlineToken, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-112259336)
                    outlineColor = ColorValues.withAlpha(0.1f, ColorSchemes.tokenValue(OutlinedButtonTokens.outlineToken, composer))
                    composer.end(false)
                }
                resolvedBorder = ModifierOps.borderStroke(borderWidth, outlineColor)
                val defaultPadding = ButtonDefaults.contentPadding
                resolvedModifier = Modifier
                buttonFlags = flags and 0x38fc00.inv()
                resolvedEnabled = useEnabled
                resolvedPadding = defaultPadding
            }
            composer.endDefaults()
            // The mask 0x7ffffffe clears bit 0, so the force bit is not passed down.
            showTextField(onClick, resolvedModifier, resolvedEnabled, resolvedShape, resolvedColors, null, resolvedBorder, resolvedPadding, content, composer, 0x7ffffffe and buttonFlags, 0)
        } else {
            composer.skipToGroupEnd()
            resolvedShape = shape
            resolvedColors = colors
            resolvedBorder = border
            resolvedPadding = contentPadding
            resolvedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = OutlinedButtonRestart()
            restart.onClick = onClick
            restart.modifier = resolvedModifier
            restart.enabled = resolvedEnabled
            restart.shape = resolvedShape
            restart.colors = resolvedColors
            restart.border = resolvedBorder
            restart.contentPadding = resolvedPadding
            restart.content = content
            restart.changed = changed
            restart.defaults = defaults
            scope.updateBlock = restart
        }
    }

    /**
     * A new Paint on each call, with anti-aliasing, bitmap filtering and dithering switched on.
     */
    @JvmStatic
    fun createPaintWrapper(): AndroidPaintWrapper = AndroidPaintWrapper(Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))

    /**
     * The text variant has a transparent container in both states, the primary colour for its
     * label, no border or elevation, and the text content padding. The drawing itself is left to
     * showTextField.
     */
    @JvmStatic
    fun showAppTile(
        onClick: Action0,
        modifier: Modifier?,
        enabled: Boolean,
        shape: ButtonShape?,
        colors: ButtonColors?,
        contentPadding: PaddingSpec?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1061374109)
        // onClick is compared. The fixed mask fills the slots from modifier through the ninth, and
        // content keeps whatever bits the caller passed.
        val dirty = (if((changed and 6) == 0) (if(composer.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x6db25b0
        var resolvedEnabled = enabled
        var resolvedShape: ButtonShape?
        var resolvedColors: ButtonColors?
        var resolvedPadding: PaddingSpec?
        var resolvedModifier: Modifier?
        if(composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.startDefaults()
            val buttonFlags: Int
            if((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedShape = shape
                resolvedColors = colors
                resolvedPadding = contentPadding
                // The 0xfc00 mask clears the shape and colours slots.
                buttonFlags = dirty and 0xfc00.inv()
                resolvedModifier = modifier
            } else {
                resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                val scheme = composer.consume(ThemeLocal.SCHEME) as ColorScheme
                var textColors = scheme.cachedTextButtonColors
                if(textColors == null) {
                    val transparent = ColorValues.transparent
                    val primary = ColorSchemes.fromToken(scheme, ColorRole.Primary)
                    val disabledBase = ColorSchemes.fromToken(scheme, TextButtonTokens.disabledLabelToken)
                    val disabled = ColorValues.withAlpha(TextButtonTokens.disabledLabelAlpha, disabledBase)
                    textColors = ButtonColors(transparent, primary, transparent, disabled)
                    scheme.cachedTextButtonColors = textColors
                }
                resolvedColors = textColors
                buttonFlags = dirty and 0xfc00.inv()
                val textPadding = ButtonDefaults.textContentPadding
                resolvedModifier = Modifier
                resolvedPadding = textPadding
                resolvedEnabled = true
            }
            composer.endDefaults()
            // The call passes elevation and border as null and defaults as 0, and clears bit 0 as
            // showAppPanel does.
            showTextField(onClick, resolvedModifier, resolvedEnabled, resolvedShape, resolvedColors, null, null, resolvedPadding, content, composer, buttonFlags and 0x7ffffffe, 0)
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedShape = shape
            resolvedColors = colors
            resolvedPadding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = TextButtonRestart(0)
            restart.onClick = onClick
            restart.modifier = resolvedModifier
            restart.enabled = resolvedEnabled
            restart.shape = resolvedShape
            restart.colors = resolvedColors
            restart.contentPadding = resolvedPadding
            restart.content = content
            restart.changed = changed
            scope.updateBlock = restart
        }
    }

    /**
     * Adds the platform set-progress accessibility action, with the semantics action's label, only
     * when the node is enabled and its configuration holds a setProgress action. Otherwise the
     * node info is left unchanged.
     */
    @JvmStatic
    fun addProgressAction(h: NodeInfoWrapper, semantics: SemanticsNodeRef) {
        if(SemanticsChecks.isEnabled(semantics)) {
            val targetProgress =
                semantics.config.props.lookup(SemanticsKeys.setProgress) as AccessibilityAction?
            targetProgress?.let {
                h.addAction(ActionInfo(null, android.R.id.accessibilityActionSetProgress, it.label, null))
            }
        }
    }

    /**
     * Uses the same construction as arrayListOfValues: one bulk copy of the arguments, or a new
     * empty list when there are none.
     */
    @JvmStatic
    fun toArrayListCopy(vararg elements: Any?): ArrayList<Any?> {
        if(elements.isEmpty()) return ArrayList()
        val collection = ArrayCollection()
        @Suppress("UNCHECKED_CAST")
        collection.values = elements as Array<Any?>
        collection.isVarargs = true
        return ArrayList(collection)
    }

    /**
     * Binary search over the whole list, which must already be sorted in this order; nulls sort
     * before every non-null element. A hit returns its index, and a miss returns -(insertion point
     * + 1). Example: searching [1, 3, 5] for 4 narrows to low = 2 and returns -3.
     */
    @JvmStatic
    fun binarySearchList(list: ArrayList<*>, element: Comparable<*>?): Int {
        val size = list.size
        val listSize = list.size
        if(size >= 0) {
            if(size > listSize) {
                Errors.indexOutOfBounds(SharedHelpers.formatBounds("toIndex (", size, ") is greater than size (", listSize, ")."))
            }
        } else {
            Errors.illegalArgument(SharedHelpers.formatBound("fromIndex (0) is greater than toIndex (", ").", size))
        }
        var low = 0
        var high = size - 1
        while(low <= high) {
            // ushr keeps the midpoint correct even if low + high overflows into the sign bit.
            val mid = (low + high) ushr 1
            @Suppress("UNCHECKED_CAST")
            val m = list[mid] as Comparable<Any?>?
            val cmp = when {
                m == null -> if(element == null) 0 else -1
                element == null -> 1
                else -> m.compareTo(element)
            }
            if(cmp < 0) {
                low = mid + 1
                continue
            }
            if(cmp <= 0) return mid
            high = mid - 1
        }
        return -(low + 1)
    }

    /**
     * Freezes the map once checkMutable passes. A non-empty map is returned itself, but an empty
     * one is swapped for the shared BuildableMap.empty, so callers may get back a different
     * object.
     */
    @JvmStatic
    fun markAndReturn(node: BuildableMap): BuildableMap {
        node.checkMutable()
        node.readOnly = true
        if(node.length > 0) return node
        return BuildableMap.empty
    }

    /**
     * Decides whether a value can go into saved state. A plain value passes when it is an instance
     * of one of parcelableTypeNames, except a FunctionMarker that is also Serializable. A snapshot
     * state passes only with the structural, referential or never-equal policy, and only if the
     * value it holds passes too; a state holding null passes.
     */
    @JvmStatic
    fun isSerializableValue(value: Any?): Boolean {
        if(value !is SnapshotValueState) {
            if(value is FunctionMarker && value is Serializable) return false
            // The bound 7 matches the size of parcelableTypeNames, so adding a type there also
            // needs this bound raised.
            for(i in 0 until 7) {
                if(parcelableTypeNames[i].isInstance(value)) return true
            }
            return false
        }
        if(value.policy() !== UiConstants.structuralPolicy && value.policy() !== MarkerObject.referentialPolicy &&
            value.policy() !== UiConstants.neverEqualPolicy) {
            return false
        }
        val nested = value.getValue()
        if(nested != null) return isSerializableValue(nested)
        return true
    }

    /**
     * Orders two packed values. The one with bit 0 set comes first. Otherwise the sign of the
     * difference between their high-half floats decides, except when both floats are non-negative
     * and their value-2 bits differ; then the one with that bit set comes first. Example: floats
     * 2.0 and 5.0 with matching flags compare as -1.
     */
    @JvmStatic
    fun compareValueParts(x: Long, y: Long): Int {
        val xFlag = isBit0Set(x)
        if(xFlag != isBit0Set(y)) {
            return if(xFlag) -1 else 1
        }
        val comparedValue = Math.signum(unpackFloatHigh(x) - unpackFloatHigh(y)).toInt()
        if(Math.min(unpackFloatHigh(x), unpackFloatHigh(y)) < 0.0f || isBit1Set(x) == isBit1Set(y)) {
            return comparedValue
        }
        return if(isBit1Set(x)) -1 else 1
    }

    /**
     * Returns the StateHandle stored under the extras' view-model key, creating it on first
     * request. The registry owner, the store owner and the key must all be in the extras, and the
     * handles provider must be registered. Each missing piece goes to Errors instead.
     */
    @JvmStatic
    fun createSavedStateHandle2(_extras: CreationExtrasMap): StateHandle? {
        val extras = _extras.values
        val factory = extras.get(savedStateRegistryOwnerKey) as SavedStateOwner?
        var restored: Bundle? = null
        if(factory == null) {
            Errors.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            return null
        }
        val owner = extras.get(viewModelStoreOwnerKey) as ViewModelStoreHolder?
        if(owner == null) {
            Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            return null
        }
        // The default arguments are optional and go into a new handle together with any restored
        // bundle.
        val defaultArgs = extras.get(defaultArgsKey) as Bundle?
        val key = extras.get(ModelProvider.viewModelKey) as String?
        if(key == null) {
            Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            return null
        }
        val provider = factory.savedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val container = provider as? HandlesProvider
        if(container == null) {
            Errors.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            return null
        }
        // A handle that already exists for the key is returned as it is, so the restored state is
        // consulted only when the handle is first created.
        val savedStateHandles = getSavedStateHandlesVM(owner).handles
        val existing = savedStateHandles.get(key) as StateHandle?
        if(existing == null) {
            // The bundle saved for the key is taken out of the restored state, becoming an empty
            // bundle when the key maps to null. The restored state is dropped once no key is left,
            // so each saved bundle is used at most once.
            container.restoreState()
            val handleState = container.restoredState
            if(handleState != null && handleState.containsKey(key)) {
                restored = handleState.getBundle(key)
                if(restored == null) {
                    restored = ComposeFactories.bundleOf(*Arrays.copyOf(arrayOf<KeyValuePair>(), 0))
                }
                handleState.remove(key)
                if(handleState.isEmpty) {
                    container.restoredState = null
                }
            }
            val created = ObjectFactories.savedStateHandle(restored, defaultArgs)
            savedStateHandles.put(key, created)
            return created
        }
        return existing
    }

    /**
     * Emits every value from the channel's source, in order. The cause flag says whether the
     * channel is cancelled afterwards. On normal completion it is cancelled with null. On failure
     * it is cancelled with the thrown CancellationException, or with a new one wrapping the
     * failure, and the failure is rethrown whether or not the flag is set.
     */
    @JvmStatic
    suspend fun consumeEachSuspend(h: ValueCollector, ch: ProducerChannel, cause: Boolean) {
        val cancellable: ChannelBase = ch
        try {
            val ccIterator = ch.source.iterator()
            while(ccIterator.hasNext()) {
                val value = ccIterator.next()
                h.emit(value)
            }
        }
        catch(e: Throwable) {
            if(cause) {
                var ce = e as? CancellationException
                if(ce == null) {
                    ce = CancellationException("Channel was consumed, consumer had failed")
                    ce.initCause(e)
                }
                cancellable.cancel(ce)
            }
            throw e
        }
        if(cause) cancellable.cancel(null)
    }

  }

    /**
     * Subclasses supply these updates on ResolvableFuture and its waiter and listener nodes.
     * putNext and putThread set a waiter's link and its thread.
     */
    abstract fun putNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun putThread(waiter: WaiterNode?, thread: Thread?)

    /**
     * The cas operations take the future with an expected and a new value, or a listener node, and
     * return a Boolean.
     */
    abstract fun casListeners(future: ResolvableFuture?, listener: ListenerNode?): Boolean

    abstract fun casValue(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, expect: WaiterNode?, update: WaiterNode?): Boolean
}
