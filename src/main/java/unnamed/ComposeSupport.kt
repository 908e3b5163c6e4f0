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
 * The companion holds shared constants and helpers; subclasses supply the field operations that
 * ResolvableFuture, WaiterNode and ListenerNode rely on.
 */
abstract class ComposeSupport {

  companion object {
    @JvmField
    var cachedImageVector: VectorImage? = null

    /**
     * lmsToRgb is the inverse of rgbToLms, so changing one matrix means recomputing the other.
     */
    @JvmField val rgbToLms: Array<FloatArray> = arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

    @JvmField val lmsToRgb: Array<FloatArray> = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /**
     * D65 white point with Y scaled to 100, the same 0..100 scale that channelToLuminance returns.
     */
    @JvmField val whitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Linear RGB to XYZ on a 0..1 scale. The middle row holds the luminance weights and sums to 1.
     */
    @JvmField val rgbToXyz: Array<FloatArray> = arrayOf(floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

    /**
     * Each key is created once, so the same lambda instance is passed on every composition.
     */
    @JvmField
    val zeroIoKey: ComposableLambda = ComposableLambda(-1549870727, false, ContentLambda(3))

    @JvmField
    val falseIoKey: ComposableLambda = ComposableLambda(-1433906181, false, ContentLambda(6))

    @JvmField
    val listIoKey: ComposableLambda = ComposableLambda(-141438975, false, SectionLambda(26))

    @JvmField
    val menuIoKey: ComposableLambda =
        ComposableLambda(-1892996472, false, ContentLambda(7))

    @JvmField
    val iconIoKey: ComposableLambda =
        ComposableLambda(1127047178, false, ContentLambda(8))

    @JvmField
    val titleIoKey: ComposableLambda = ComposableLambda(27308623, false, SectionLambda(27))

    @JvmField
    val statusIoKey: ComposableLambda = ComposableLambda(-2028173186, false, SectionLambda(21))

    @JvmField
    val detailIoKey: ComposableLambda = ComposableLambda(345078046, false, SectionLambda(22))

    @JvmField
    val actionIoKey: ComposableLambda = ComposableLambda(593574987, false, SectionLambda(23))

    @JvmField
    val stateIoKey: ComposableLambda = ComposableLambda(-1172749157, false, ContentLambda(4))

    @JvmField
    val footerIoKey: ComposableLambda = ComposableLambda(-1702312016, false, ContentLambda(5))

    @JvmField
    val headerIoKey: ComposableLambda = ComposableLambda(-158831307, false, SectionLambda(24))

    @JvmField
    val badgeIoKey: ComposableLambda = ComposableLambda(768124373, false, SectionLambda(25))

    @JvmField
    val defaultIoKey: ComposableLambda = ComposableLambda(1343680966, false, ContentLambda(0))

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

    @JvmField val emptyStackTrace: Array<StackTraceElement> = arrayOf()

    @JvmField
    val savedStateRegistryOwnerKey = CreationKey(27)

    @JvmField
    val viewModelStoreOwnerKey = CreationKey(28)

    @JvmField
    val defaultArgsKey = CreationKey(29)

    @JvmField
    val lock = Any()

    /**
     * Packs the four bounds into one Long through ConstraintPacking. Widths and heights share the
     * available bits, so the largest finite height sets a cap for the widths. Below 8191 the cap
     * stays 262142; up to 32766 it is 65534; up to 65534 it is 32766; up to 262142 it is 8190.
     * Example: maxWidth 50000 with maxHeight 40000 gives a width cap of 32766, so maxWidth is
     * stored as 32766.
     */
    @JvmStatic
    fun packSizeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var widthLimit = 262142
        // Heights are clamped to 262142 first. Int.MAX_VALUE in a max bound means unbounded and is
        // passed on unclamped.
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
                // A height this large leaves no room for any width. It is reported and 0 is
                // returned instead of a packed value.
                if (largestHeight >= 262143) {
                    ConstraintPacking.reportUnrepresentable(largestHeight)
                    Errors.fail()
                    return 0L
                }
                widthLimit = 8190
            }
        }
        // Only finite widths are capped; an unbounded maxWidth stays Int.MAX_VALUE.
        val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
        return ConstraintPacking.pack(Math.min(widthLimit, minWidth), boundedMaxWidth, boundedMinHeight, boundedMaxHeight)
    }

    /**
     * Mirror of packSizeConstraints with the roles exchanged: the largest finite width sets the
     * cap for the heights, using the same thresholds. Example: maxWidth 10000 caps both height
     * bounds at 65534.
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
                // As for heights above: a width this large leaves no room for any height, so 0 is
                // returned.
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

    @JvmStatic
    fun wrapWithNode(parent: ModifierSource): ModifierChain = SourceElement().also { it.source = parent }

    @JvmStatic
    fun composerKeyHash(composerKey: Composer): Int = composerKey.compoundKey.hashCode()

    /**
     * Reads the high 32 bits as a Float bit pattern; the low bits are ignored.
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
        return paint.nativePaint
    }

    /**
     * Uses a fixed key in the owner's store, so calls for one owner reach the same entry.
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
     * Looks up key among the first count entries, whose hashes are kept sorted. A hit returns the
     * slot index. A miss returns a negative value: either the one from the binary search, or the
     * bitwise inverse of the slot just past the run of equal hashes. In both cases ~result is
     * where a new entry with this hash would go.
     */
    @JvmStatic
    fun findIndexInHash(map: HashedArrayMap, key: Any?, hash: Int): Int {
        val n = map.count
        // An empty map answers -1, which is ~0: insert at slot 0.
        if(n == 0) return -1 else {
            val index = try {
                UiLookups.binarySearch(map.hashes, n, hash)
            }
            catch(spike: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            return when {
                // Several keys can share a hash, and their entries sit next to each other. The
                // search may land anywhere in that run, so both directions are scanned.
                index < 0 || Ops.areEqual(key, map.keys[index]) -> index
                else -> {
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
                    // Example: hashes [3, 5, 5, 5, 9], hash 5, the search lands on slot 2 and
                    // slots 3 and 1 don't match either. The forward scan stopped at 4, so -5 (~4)
                    // is returned.
                    action.inv()
                }
            }
        }
    }

    /**
     * Converts an L* lightness to the gray ARGB color of that lightness. With a* = b* = 0, X, Y
     * and Z share one f value and are scaled by the white point. Example: L* = 50 gives f = 66/116
     * ≈ 0.569 and f³ ≈ 0.184, so Y ≈ 18.4.
     */
    @JvmStatic
    fun lstarToArgb(lstar: Float): Int {
        // Outside 1..99 fixed colors are returned: opaque black below, opaque white (-1) above.
        if(lstar < 1.0f) return -16777216
        if(lstar > 99.0f) return -1
        val fy = (lstar + 16.0f) / 116.0f
        val y = if(lstar > 8.0f) fy * fy * fy
        else lstar / 903.2963f
        val cube = fy * fy * fy
        // Under the 0.008856452 threshold X and Z use the same linear form as Y.
        val aboveEpsilon = cube > 0.008856452f
        val x = if(aboveEpsilon) cube
        else (fy * 116.0f - 16.0f) / 903.2963f
        val z = if(!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f
        else cube
        return ColorConversions.argbFromXyz(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
    }

    @JvmStatic
    fun isBit1Set(data: Long): Boolean = data and 2L != 0L

    @JvmStatic
    fun isBit0Set(data: Long): Boolean = data and 1L != 0L

    @JvmStatic
    fun applyLayoutModifier(
        yx: ModifierChain,
        state: LayoutStateHolder,
        interaction: LayoutInteraction,
        orientation: LayoutOrientation,
        enabled: Boolean,
    ): ModifierChain = yx.then(OrientedElement().also {
        it.state = state
        it.interaction = interaction
        it.orientation = orientation
        it.enabled = enabled
    })

    /**
     * Maps an sRGB channel 0..255 to linear light on a 0..100 scale. Up to 0.04045 the curve is
     * linear (divide by 12.92); above it the 2.4 power form applies. Example: 128 gives 0.502 and
     * about 21.6.
     */
    @JvmStatic
    fun channelToLuminance(component: Int): Float {
        val normalized = component / 255.0f
        val linear = if(normalized <= 0.04045f) normalized / 12.92f
        else ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        return linear * 100.0f
    }

    @JvmStatic
    fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

    @JvmStatic
    fun asListOrEmpty(vararg values: Any?): List<Any?> = when {
        // asList wraps the vararg array without copying it.
        values.isNotEmpty() -> values.asList()
        else -> emptyList()
    }

    /**
     * Nulls are dropped; the order of the rest is kept.
     */
    @JvmStatic
    fun nonNullList(vararg values: Any?): ArrayList<Any?> =
        arrayListOf<Any?>().also { list -> for(value in values) if(value != null) list.add(value) }

    @JvmStatic
    fun arrayListOfValues(vararg elements: Any?): ArrayList<Any?> {
        // Empty input gets a new ArrayList rather than a shared one.
        if(elements.isEmpty()) return ArrayList()
        val collection = ArrayCollection()
        @Suppress("UNCHECKED_CAST")
        collection.values = elements as Array<Any?>
        collection.isVarargs = true
        return ArrayList(collection)
    }

    @JvmStatic
    fun applyDrawModifier(yx: ModifierChain, onDraw: Action1): ModifierChain =
        yx.then(DrawElement().also { it.block = onDraw })

    /**
     * Returns the RetainedContext stored in this group's slot, creating it on first composition.
     * The composer, compound key, tracking and reusing flags are captured only at creation; the
     * local map is refreshed on every call.
     */
    @JvmStatic
    fun rememberRetainedState(composer: Composer): RetainedContext {
        composer.startKeyedGroup(206, GroupKeys.referenceKey)
        // While inserting, the slot writer is prepared before the next slot is read.
        if(composer.inserting) SlotTableOps.prepareInsert(composer.slotWriter)
        var node = composer.nextSlot() as? HolderBase
        if(node == null) {
            val context = RetainedContext()
            context.composer = composer
            context.compoundKey = composer.compoundKey
            context.trackingEnabled = composer.trackingEnabled
            context.reusing = composer.reusing
            context.observers = ObserverSet()
            // With neverEqualPolicy every setValue counts as a change, even for an equal map.
            context.localMapState = ValueStateImpl(LocalMap.empty, UiConstants.neverEqualPolicy)
            val holder = ContextHolder()
            holder.context = context
            node = RememberedHolder(holder, -1)
            composer.updateValue(node)
        }
        val manager = (node.value as ContextHolder).context
        val parentRegisteredValue = composer.currentLocalMap()
        manager.localMapState.setValue(parentRegisteredValue)
        // Closes the keyed group opened above; the two must stay paired.
        composer.end(false)
        return manager
    }

    /**
     * Parses SVG bytes, gzipped or plain, and draws them into a new size × size ARGB_8888 bitmap.
     * A document without a root element is reported as empty and null is returned.
     */
    @JvmStatic
    fun renderSvgToBitmap(svgBytes: ByteArray, size: Int): Bitmap? {
        var stream: InputStream = ByteArrayInputStream(svgBytes)
        val loader = SvgParser()
        val internalEntities = SvgDocument.internalEntitiesEnabled
        // Peeking at the header needs mark and reset, so a stream without them gets a buffer.
        if(!stream.markSupported()) {
            stream = BufferedInputStream(stream)
        }
        try {
            stream.mark(3)
            // The first byte is the low one: 0x1f then 0x8b gives 0x8b1f, which is 35615. Input
            // shorter than two bytes reads -1 and cannot match.
            val magic = stream.read() + (stream.read() shl 8)
            // Rewinds, so the parser or the gzip stream starts at the first byte.
            stream.reset()
            // gzip data starts with the bytes 0x1f 0x8b
            if(magic == 35615) {
                stream = BufferedInputStream(GZIPInputStream(stream))
            }
        } catch(e: IOException) {
            // an unreadable header leaves the stream as it is
        }
        try {
            stream.mark(4096)
            loader.parse(stream, internalEntities)
        } finally {
            // The stream is closed even when parsing throws; a failing close is only logged.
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
            // A root without a viewBox but with positive width and height gets the viewBox (0, 0,
            // width, height), so it can still be scaled into the square target.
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
                // Width and height become 100%, so the drawing fills the target instead of keeping
                // the document's own size.
                widthRoot.widthLength = SvgParser.parseLength("100%")
                val heightRoot = document.rootElement as SvgRoot?
                if(heightRoot != null) {
                    heightRoot.heightLength = SvgParser.parseLength("100%")
                    // The bitmap is always square; how a non-square drawing fits is left to
                    // renderRoot and the root's aspectRatio.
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
                        renderer.state = RenderState()
                        renderer.stateStack = Stack<Any?>()
                        // Starts from the default style; a copy of that state is pushed so it can
                        // be restored later.
                        renderer.resetState(renderer.state as RenderState, SvgStyle.defaultStyle())
                        val style = renderer.state as RenderState
                        style.viewBoxState = null
                        style.preserveFlag = false
                        @Suppress("UNCHECKED_CAST")
                        (renderer.stateStack as Stack<Any?>).push(RenderState(style))
                        renderer.parentStack = Stack<Any?>()
                        renderer.matrixStack = Stack<Any?>()
                        val preserve = rootElement.preserveFlag
                        if(preserve != null) {
                            (renderer.state as RenderState).preserveFlag = preserve
                        }
                        renderer.beginRender()
                        val smallTarget = SvgBox(target)
                        val rootWidth = rootElement.widthLength
                        if(rootWidth != null) {
                            // The 100% lengths resolve against the target, so smallTarget stays
                            // size × size.
                            smallTarget.width = rootWidth.resolve(renderer, smallTarget.width)
                        }
                        val rootHeight = rootElement.heightLength
                        if(rootHeight != null) {
                            smallTarget.height = rootHeight.resolve(renderer, smallTarget.height)
                        }
                        renderer.renderRoot(rootElement, smallTarget, rootViewBox, aspectRatio)
                        renderer.endRender()
                    }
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
     * Finds the nearest ancestor node that has kind bit 0x400 and is an AncestorNode. If it has an
     * equal beyondBoundsLayout, null is returned without visiting. Otherwise the layout's interval
     * grows one item at a time in the given direction. Each step requests a remeasure and calls
     * onVisit, until onVisit returns non-null or the search budget is spent.
     */
    @JvmStatic
    fun visitBeyondBounds(r90: AncestorNode, direction: Int, onVisit: Action1): Any? {
        if(!r90.node.attached) {
            NodeErrors.report("visitAncestors called on an unattached node")
        }
        var currentOwner: ModifierNode? = r90.node.parent
        var anyAncestorCoordinator: TreeNode? = UiLookups.requireLayoutNode(r90)
        var itemsPerLine: Int
        var nearestAncestor: ModifierNode? = null
        // walk up the tree to the nearest ancestor node of the same kind
        loop@ while(true) {
            // Reset on each step of the walk. After the walk it is the default of one for the line
            // estimate below.
            itemsPerLine = 1
            if(anyAncestorCoordinator == null) {
                nearestAncestor = null
                break
            }
            // The aggregate kind set tells whether any node in this chain has the kind, so chains
            // without it are skipped whole.
            if((anyAncestorCoordinator.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while(currentOwner != null) {
                    if((currentOwner.kindSet and 0x400) != 0) {
                        nearestAncestor = currentOwner
                        var ancestors: NodeVector? = null
                        while(nearestAncestor != null) {
                            if(nearestAncestor is AncestorNode) {
                                break@loop
                            }
                            // A delegating node may hold several matching delegates. A single
                            // match is followed directly; with more, all are collected in
                            // ancestors and popped one by one.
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
                            // Next saved delegate, or null once ancestors is empty.
                            nearestAncestor = UiLookups.popOrNull(ancestors) as ModifierNode?
                        }
                    }
                    currentOwner = currentOwner.parent
                }
            }
            // Moves to the parent layout node and continues from the tail of its chain.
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
                // Directions 1 and 2 are swapped, 3 to 6 pass through unchanged, and anything else
                // is an illegal state that yields null.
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
                // With no items, no visible items or a disabled layout there is nothing to extend,
                // so onVisit is called once with the empty scope.
                if(focusModifier.stateHolder.state.layoutInfo().totalItemsCount > 0 &&
                    !focusModifier.stateHolder.state.layoutInfo().visibleItems.isEmpty() &&
                    focusModifier.enabled) {
                    val forward = focusModifier.isForward(layoutDirection)
                    val holder = focusModifier.stateHolder
                    // The search starts at the edge of what is visible: the last visible index
                    // going forward, the current first index going back.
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
                        // Visible items are grouped into lines by row (vertical) or column. Each
                        // line counts with its largest main-axis size, and the viewport length is
                        // divided by the average line size plus spacing. Example: viewport 1000
                        // px, lines of 180 and 220 px, spacing 0: average 200, so itemsPerLine is
                        // 5 and the search budget 10, capped at the total item count.
                        val measureResult = measureResultModifierNode.layoutInfo()
                        val vertical = LayoutOrientation.Vertical
                        // Sizes are packed with width in the high 32 bits and height in the low 32
                        // bits; the main axis picks the half.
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
                                // Items with -1 as row or column belong to no line and are
                                // skipped.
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
                            // A zero size or a quotient below 1 keeps itemsPerLine at 1, which
                            // gives a budget of 2.
                            val perLine = metrics / itemSize
                            if(perLine >= 1) {
                                itemsPerLine = perLine
                            }
                        }
                    }
                    var maxSearchCount = itemsPerLine * 2
                    val totalCount = focusModifier.stateHolder.state.layoutInfo().totalItemsCount
                    if(maxSearchCount > totalCount) {
                        maxSearchCount = totalCount
                    }
                    var lastFound: Any? = null
                    var attemptCount = 0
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
                        // The wider interval is added before the previous one is removed, so an
                        // interval is always registered between steps.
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
                    // Whether or not onVisit found something, the last interval is removed and a
                    // remeasure requested, so the widened range does not stay registered.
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
    fun createFocusModifier(cb: ElementConfig): ModifierChain = ConfigElement().also { it.config = cb }

    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Shows a 40 dp rounded tile with the icon loaded from iconUrl, or a 20 dp placeholder while
     * no bitmap is held.
     */
    @JvmStatic
    fun showAppIcon(iconUrl: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1183074234)
        // iconUrl's slot in dirty reads 4 when changed and 2 when unchanged. Bit 0 comes from
        // changed.
        val dirty = changed or (if(composer.changed(iconUrl)) 4 else 2)
        if(composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val applicationContext = (composer.consume(AndroidLocals.context) as Context).applicationContext
            val app = applicationContext as TrueNasApplication
            val iconSize = (composer.consume(Locals.density) as DensityScope).roundToPx(40.0f)
            val urlFlags = dirty and 0xe
            // A new URL replaces the bitmap state with a fresh null one, so the previous app's
            // icon is not shown under the new URL.
            val urlChanged = urlFlags == 4
            var remembered = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if(urlChanged || remembered === empty) {
                remembered = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            val iconBitmap = remembered as MutableValueState
            // The loader task is rebuilt when the URL, the state, the app or the pixel size
            // changes. The effect itself is keyed on iconUrl.
            val invalid = (urlFlags == 4) or composer.changed(iconBitmap) or composer.changedInstance(app) or composer.changedInt(iconSize)
            var loader = composer.rememberedValue()
            if(invalid || loader === empty) {
                val task = IconLoadTask(iconUrl, app, iconSize, iconBitmap, null)
                composer.updateRememberedValue(task)
                loader = task
            }
            ComposeKit.launchedEffect(loader as Action2, composer, iconUrl)
            val imageBitmap = iconBitmap.getValue() as AndroidImage?
            val mask = EmptyModifier.instance
            val clipped = Ops.clip(SizeModifiers.size(mask, 40.0f), Shapes.rounded(8.0f))
            val schemeLocal = ColorSchemes.localScheme
            val tint = ModifierOps.background(clipped, (composer.consume(schemeLocal) as ColorScheme).tileColor, ShapeDefaults.rectangle)
            val alignment = UiConstants.iconAlignment
            val boxPolicy = BoxPolicies.forAlignment(alignment, false)
            val compoundHash = composer.compoundKey.hashCode()
            val localMap = composer.currentLocalMap()
            val boxModifier = ModifierOps.materialize(composer, tint)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(TreeNode.factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(UiConstants.setMeasurePolicy, composer, boxPolicy)
            UiHelpers.setNodeValue(UiConstants.setLocalMap, composer, localMap)
            UiHelpers.setNodeValue(UiConstants.setCompoundHash, composer, compoundHash)
            UiHelpers.syncNode(composer)
            UiHelpers.setNodeValue(UiConstants.setModifier, composer, boxModifier)
            if(imageBitmap != null) {
                // Distinct replace-group keys keep the image and placeholder branches in separate
                // groups.
                composer.startReplaceGroup(-272154804)
                val imageModifier = SizeModifiers.size(mask, 40.0f)
                val imageChanged = composer.changed(imageBitmap)
                var painter = composer.rememberedValue()
                if(imageChanged || painter === empty) {
                    val bitmap = imageBitmap.bitmap
                    val width = bitmap.width
                    // Width goes in the high 32 bits and height in the low 32 bits. Example: 96 ×
                    // 64 gives (96 shl 32) or 64.
                    val packedSize = (bitmap.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val bitmapPainter = BitmapPainter(imageBitmap, packedSize)
                    bitmapPainter.filterQuality = 1
                    composer.updateRememberedValue(bitmapPainter)
                    painter = bitmapPainter
                }
                ImageComposables.image(painter as BitmapPainter, imageModifier, alignment, ContentScales.fit, 1.0f, composer, 440, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-272026495)
                val iconPainter = ComposeFactories.placeholderIcon()
                val iconColor = (composer.consume(schemeLocal) as ColorScheme).mutedColor
                IconComposables.icon(iconPainter, null, SizeModifiers.size(mask, 20.0f), iconColor, composer, 432, 0)
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope means there is nothing to restart. Otherwise the block re-invokes this
        // function with the same iconUrl.
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = TextRestartLambda(0)
            restart.text = iconUrl
            scope.updateBlock = restart
        }
    }

    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        val box = value as? StateBox
        return if(box != null) box.state else value
    }

    /**
     * One row per app: icon, name and version, status indicator and update control, with an
     * optional message line below. The weights 1.0, 0.9 and 0.7 match the header in
     * showAppInfoCard, so the columns line up.
     */
    @JvmStatic
    fun showAppDetails(
        app: AppInfo,
        updating: Boolean,
        busy: Boolean,
        message: String?,
        onUpdate: Action0,
        onToggle: Action1,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-227806909)
        // Each parameter has a 3-bit slot: app 4/2, updating 32/16, busy 256/128, message
        // 2048/1024, onUpdate 16384/8192, onToggle 131072/65536. The higher value means changed.
        val dirty = changed or (if(composer.changed(app)) 4 else 2) or (if(composer.changedBoolean(updating)) 32 else 16) or
            (if(composer.changedBoolean(busy)) 256 else 128) or (if(composer.changed(message)) 2048 else 1024) or
            (if(composer.changedInstance(onUpdate)) 16384 else 8192) or (if(composer.changedInstance(onToggle)) 131072 else 65536)
        // 74898 is the "unchanged" bit of all six slots. The body may be skipped only when every
        // slot reads unchanged and bit 0 is clear.
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
            val columnArrangement = ComposeKit.columnArrangement
            val columnAlignment = UiConstants.columnAlignment
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val columnHash = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocalMap()
            val base = EmptyModifier.instance
            val columnModifier = ModifierOps.materialize(composer, base)
            composer.startNode()
            val inserting = composer.inserting
            val factory = TreeNode.factory
            if(inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            UiHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = UiConstants.setLocalMap
            UiHelpers.setNodeValue(setLocalMap, composer, columnLocals)
            val setCompoundHash = UiConstants.setCompoundHash
            UiHelpers.setNodeValue(setCompoundHash, composer, columnHash)
            UiHelpers.syncNode(composer)
            val setModifier = UiConstants.setModifier
            UiHelpers.setNodeValue(setModifier, composer, columnModifier)
            val fillWidth = SizeModifiers.fillWidth
            val rowAlignment = UiConstants.itemRowAlignment
            val rowArrangement = ComposeKit.rowArrangement
            val rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 48)
            val rowHash = composer.compoundKey.hashCode()
            val rowLocals = composer.currentLocalMap()
            val rowModifier = ModifierOps.materialize(composer, fillWidth)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(setMeasurePolicy, composer, rowPolicy)
            UiHelpers.setNodeValue(setLocalMap, composer, rowLocals)
            SharedHelpers.setCompoundHash(rowHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, rowModifier)
            val rowScope = RowScopeImpl.instance
            val nameCell = rowScope.weight(base, 1.0f)
            val nameRowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 48)
            val nameRowHash = composer.compoundKey.hashCode()
            val nameRowLocals = composer.currentLocalMap()
            val nameRowModifier = ModifierOps.materialize(composer, nameCell)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(setMeasurePolicy, composer, nameRowPolicy)
            UiHelpers.setNodeValue(setLocalMap, composer, nameRowLocals)
            SharedHelpers.setCompoundHash(nameRowHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, nameRowModifier)
            showAppIcon(app.iconUrl, composer, 0)
            Layouts.spacer(composer, SizeModifiers.width(base, 10.0f))
            val infoPolicy = ColumnPolicies.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val infoHash = composer.compoundKey.hashCode()
            val infoLocals = composer.currentLocalMap()
            val infoModifier = ModifierOps.materialize(composer, base)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(setMeasurePolicy, composer, infoPolicy)
            UiHelpers.setNodeValue(setLocalMap, composer, infoLocals)
            SharedHelpers.setCompoundHash(infoHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, infoModifier)
            val name = app.name
            val typographyLocal = Typography.localTypography
            val titleStyle = (composer.consume(typographyLocal) as TypeScale).titleStyle
            TextComposables.text(name, null, 0L, 0L, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
            val version = "v" + app.version
            val captionStyle = (composer.consume(typographyLocal) as TypeScale).captionStyle
            val schemeLocal = ColorSchemes.localScheme
            TextComposables.text(version, null, (composer.consume(schemeLocal) as ColorScheme).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
            composer.end(true)
            composer.end(true)
            // Labels follow AppState ordinal order. Adding or reordering states needs this table
            // updated; an ordinal outside 0..5 goes to noBranch.
            val statusText = when(app.state.ordinal) {
                0 -> "Running"
                1 -> "Stopped"
                2 -> "Deploying"
                3 -> "Crashed"
                4 -> "Stopping"
                5 -> "Unknown state"
                else -> {
                    WhenErrors.noBranch()
                    return
                }
            }
            val statusCell = rowScope.weight(base, 0.9f)
            val statusChanged = composer.changed(statusText)
            var description = composer.rememberedValue()
            // The semantics lambda is rebuilt only when the status text changes.
            if(statusChanged || description === ComposerSentinels.empty) {
                val lambda = DescriptionLambda(0)
                description = lambda
                lambda.description = statusText
                composer.updateRememberedValue(description)
            }
            val statusModifier = Semantics.modifier(statusCell, false, description as Action1)
            val statusPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 48)
            val statusHash = composer.compoundKey.hashCode()
            val statusLocals = composer.currentLocalMap()
            val statusNodeModifier = ModifierOps.materialize(composer, statusModifier)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(setMeasurePolicy, composer, statusPolicy)
            UiHelpers.setNodeValue(setLocalMap, composer, statusLocals)
            SharedHelpers.setCompoundHash(statusHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, statusNodeModifier)
            // Moves the busy and onToggle slots to the positions showStateIndicator uses (32/16
            // and 2048/1024). The status and enabled slots stay 0, so the callee compares them
            // itself.
            showStateIndicator(app.state, busy, !updating, onToggle, composer, ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x1c00))
            composer.end(true)
            val updatesCell = rowScope.weight(base, 0.7f)
            val boxPolicy = BoxPolicies.forAlignment(UiConstants.boxAlignment, false)
            val updatesHash = composer.compoundKey.hashCode()
            val updatesLocals = composer.currentLocalMap()
            val updatesModifier = ModifierOps.materialize(composer, updatesCell)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(setMeasurePolicy, composer, boxPolicy)
            UiHelpers.setNodeValue(setLocalMap, composer, updatesLocals)
            SharedHelpers.setCompoundHash(updatesHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, updatesModifier)
            if(updating) {
                composer.startReplaceGroup(1956850912)
                ProgressIndicators.circular(SizeModifiers.width(SizeModifiers.height(base, 20.0f), 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                composer.end(false)
            } else if(app.updateAvailable) {
                composer.startReplaceGroup(1956855313)
                // onUpdate's slot is shifted down to slot 0. 0x30000000 fills the content slot,
                // since footerIoKey is the same instance on every call.
                showAppPanel(onUpdate, null, !busy, null, null, null, null, footerIoKey, composer, ((dirty shr 12) and 0xe) or 0x30000000, 506)
                composer.end(false)
            } else {
                composer.startReplaceGroup(533078922)
                val bodyStyle = (composer.consume(typographyLocal) as TypeScale).bodyStyle
                TextComposables.text("Up to date", null, StatusColors.highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
                composer.end(false)
            }
            composer.end(true)
            composer.end(true)
            if(message != null) {
                composer.startReplaceGroup(-1850687475)
                Layouts.spacer(composer, SizeModifiers.height(base, 4.0f))
                val messageStyle = (composer.consume(typographyLocal) as TypeScale).captionStyle
                // Moves message's slot into the text's first slot.
                TextComposables.text(message, null, (composer.consume(schemeLocal) as ColorScheme).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, (dirty shr 9) and 0xe, 0,
                    131066)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1850526027)
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = AppRowRestart()
            restart.app = app
            restart.updating = updating
            restart.busy = busy
            restart.message = message
            restart.onUpdate = onUpdate
            restart.onToggle = onToggle
            scope.updateBlock = restart
        }
    }

    @JvmStatic
    fun throwUnsupportedOperation() {
        throw UnsupportedOperationException()
    }

    /**
     * Shows a spinner while busy, and a tinted icon button for running, deploying, stopped and
     * crashed apps. Other states show nothing. Stopped and crashed use StatusColors.highlight;
     * running and deploying use the scheme's accent.
     */
    @JvmStatic
    fun showStateIndicator(
        status: AppState,
        busy: Boolean,
        enabled: Boolean,
        onToggle: Action1,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1917652002)
        // Only slots the caller left at 0 are compared here; a non-zero slot is taken as given.
        var dirty = if((changed and 6) == 0) (if(composer.changedInt(status.ordinal)) 4 else 2) or changed else changed
        if((changed and 0x30) == 0) {
            dirty = dirty or (if(composer.changedBoolean(busy)) 32 else 16)
        }
        if((changed and 0x180) == 0) {
            dirty = dirty or (if(composer.changedBoolean(enabled)) 256 else 128)
        }
        if((changed and 0xc00) == 0) {
            dirty = dirty or (if(composer.changedInstance(onToggle)) 2048 else 1024)
        }
        val fallback = true
        if(composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val stopped = status == AppState.STOPPED || status == AppState.CRASHED
            if(busy) {
                composer.startReplaceGroup(322609712)
                ProgressIndicators.circular(SizeModifiers.size(EmptyModifier.instance, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                composer.end(false)
            } else if(!stopped && status != AppState.RUNNING && status != AppState.DEPLOYING) {
                composer.startReplaceGroup(1411771552)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1411101549)
                val color: Long
                if(stopped) {
                    composer.startReplaceGroup(322614542)
                    composer.end(false)
                    color = StatusColors.highlight
                } else {
                    composer.startReplaceGroup(322615943)
                    color = (composer.consume(ColorSchemes.localScheme) as ColorScheme).accentColor
                    composer.end(false)
                }
                // True only when onToggle's slot reads changed (2048).
                val toggleChanged = if((dirty and 0x1c00) != 2048) false else fallback
                val invalid = composer.changedBoolean(stopped) or toggleChanged
                var toggle = composer.rememberedValue()
                // The click lambda captures onToggle and stopped, so it is rebuilt when either
                // changes.
                if(invalid || toggle === ComposerSentinels.empty) {
                    val lambda = ToggleLambda(0)
                    toggle = lambda
                    lambda.onToggle = onToggle
                    lambda.stopped = stopped
                    composer.updateRememberedValue(toggle)
                }
                val onClick = toggle as Action0
                val shape = Shapes.rounded(8.0f)
                val container = ColorValues.withAlpha(0.15f, color)
                val disabled = ColorValues.unspecified
                val scheme = composer.consume(ColorSchemes.localScheme) as ColorScheme
                // Default icon-button colors are built once per scheme and cached on it.
                var iconColors = scheme.cachedIconButtonColors
                if(iconColors == null) {
                    val containerColor = ColorSchemes.fromToken(scheme, IconButtonTokens.containerToken)
                    val contentColor = ColorSchemes.fromToken(scheme, IconButtonTokens.contentToken)
                    val disabledContainerBase = ColorSchemes.fromToken(scheme, IconButtonTokens.disabledContainerToken)
                    val disabledContainer = ColorValues.withAlpha(IconButtonTokens.disabledContainerAlpha, disabledContainerBase)
                    val disabledContentBase = ColorSchemes.fromToken(scheme, IconButtonTokens.disabledContentToken)
                    val disabledContent = ColorValues.withAlpha(IconButtonTokens.disabledContentAlpha, disabledContentBase)
                    iconColors = IconButtonColors(containerColor, contentColor, disabledContainer, disabledContent)
                    scheme.cachedIconButtonColors = iconColors
                }
                // The container takes the status color at 15% alpha; disabled colors stay
                // unspecified.
                val buttonColors = iconColors.copy(container, color, disabled, disabled)
                val icon = StateIconLambda(0)
                icon.stopped = stopped
                Ops.iconButton(onClick, null, enabled, shape, buttonColors, ComposeFactories.composableLambda(-144310293, icon, composer), composer, (dirty and 0x380) or 0x180000)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = IndicatorRestart()
            restart.state = status
            restart.busy = busy
            restart.enabled = enabled
            restart.onToggle = onToggle
            restart.changed = changed
            scope.updateBlock = restart
        }
    }

    /**
     * Returns r1 with the span of r2 taken out of the text, as a packed range. The overlap test is
     * strict, so ranges that only touch count as separate. Example: r1 = [0, 3) and r2 = [3, 5)
     * leave r1 unchanged.
     */
    @JvmStatic
    fun intersectRanges(r1: Long, r2: Long): Long {
        var begin = TextRanges.start(r1)
        var end = TextRanges.end(r1)
        val otherStart = TextRanges.start(r2)
        val ownEnd = TextRanges.end(r1)
        if((otherStart < ownEnd) and (TextRanges.start(r1) < TextRanges.end(r2))) {
            // r2 covers r1 completely, e.g. r1 = [4, 6) and r2 = [2, 8). The result is the empty
            // range [2, 2).
            if((TextRanges.start(r2) <= TextRanges.start(r1)) and (TextRanges.end(r1) <= TextRanges.end(r2))) {
                begin = TextRanges.start(r2)
                end = begin
            } else if((TextRanges.start(r1) <= TextRanges.start(r2)) and (TextRanges.end(r2) <= TextRanges.end(r1))) {
                // r2 lies inside r1, e.g. r1 = [2, 8) and r2 = [4, 6). r1 loses 2 characters and
                // becomes [2, 6).
                end -= TextRanges.length(r2)
            } else {
                // Partial overlap. If r2 starts after r1, only the head of r1 survives: r1 = [2,
                // 6) and r2 = [4, 9) give [2, 4). Otherwise the tail survives and moves to r2's
                // start: r1 = [4, 9) and r2 = [2, 6) give [2, 5).
                val start2 = TextRanges.start(r2)
                if(begin >= TextRanges.end(r2) || start2 > begin) {
                    end = TextRanges.start(r2)
                } else {
                    begin = TextRanges.start(r2)
                    end -= TextRanges.length(r2)
                }
            }
        } else if(end > TextRanges.start(r2)) {
            // No overlap and r2 before r1, so both ends shift left by r2's length: r1 = [5, 10)
            // and r2 = [0, 3) give [2, 7). With r2 after r1 nothing changes.
            begin -= TextRanges.length(r2)
            end -= TextRanges.length(r2)
        }
        return UiHelpers.packRange(begin,
            end)
    }

    @JvmStatic
    fun showSectionTitle(onBack: Action0, modifier: ModifierChain, composer: Composer, changed: Int) {
        composer.startRestartGroup(1166507957)
        var dirty = if((changed and 6) == 0) changed or (if(composer.changedInstance(onBack)) 4 else 2) else changed
        if((changed and 0x30) == 0) {
            dirty = dirty or (if(composer.changed(modifier)) 32 else 16)
        }
        if(composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val screenModifier = modifier.then(SizeModifiers.fillSize)
            val topBar = TopBarLambda(3)
            topBar.onBack = onBack
            Layouts.scaffold(screenModifier, ComposeFactories.composableLambda(-402148239, topBar, composer), null, null, null, 0, 0L, 0L, null, defaultIoKey, composer, 805306416, 508)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = ScreenRestartLambda(0)
            restart.onBack = onBack
            restart.modifier = modifier
            restart.changed = changed
            scope.updateBlock = restart
        }
    }

    @JvmStatic
    fun applyGraphicsLayer(yx: ModifierChain, graphicsLayerScope: LayerBlock): ModifierChain =
        yx.then(LayerElement().also { it.block = graphicsLayerScope })

    /**
     * A remembered flag switches between the app list and a section screen. The list's open
     * callback sets the flag and the section's back callback clears it.
     */
    @JvmStatic
    fun showAppCard(
        data: AppsScreenState,
        onRefresh: Action0,
        onToggleApp: Action1,
        onUpdateAll: Action0,
        onUpdateApp: Action2,
        onBack: Action0,
        modifier: ModifierChain?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1410275849)
        // 0x180000 presets modifier's slot, so modifier is never compared.
        val dirty = changed or (if(composer.changedInstance(data)) 4 else 2) or (if(composer.changedInstance(onRefresh)) 32 else 16) or
            (if(composer.changedInstance(onToggleApp)) 256 else 128) or (if(composer.changedInstance(onUpdateAll)) 2048 else 1024) or
            (if(composer.changedInstance(onUpdateApp)) 16384 else 8192) or 0x180000
        val resolvedModifier: ModifierChain?
        if(composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            var panelValue = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if(panelValue === empty) {
                panelValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(panelValue)
            }
            val panelState = panelValue as MutableValueState
            val refreshChanged = (dirty and 0x70) == 32
            var refreshEffect = composer.rememberedValue()
            // The effect is keyed on Unit. The remembered effect object is replaced only when
            // onRefresh's slot reads changed (32).
            if(refreshChanged || refreshEffect === empty) {
                refreshEffect = RefreshEffect(onRefresh, null, 1)
                composer.updateRememberedValue(refreshEffect)
            }
            ComposeKit.launchedEffect(refreshEffect as Action2, composer, Unit)
            val showPanel = panelState.getValue() as Boolean
            val base: ModifierChain = EmptyModifier.instance
            resolvedModifier = base
            if(showPanel) {
                composer.startReplaceGroup(-157353295)
                var closeValue = composer.rememberedValue()
                if(closeValue === empty) {
                    val setter = StateSetterLambda(5)
                    closeValue = setter
                    setter.state = panelState
                    composer.updateRememberedValue(closeValue)
                }
                showSectionTitle(closeValue as Action0, base, composer, 54)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-157242253)
                val apps = data.apps
                val loading = data.loading
                val errorMessage = data.errorMessage
                val busyApps = data.busyApps
                val updatingApps = data.updatingApps
                val appMessages = data.appMessages
                var openValue = composer.rememberedValue()
                if(openValue === empty) {
                    val setter = StateSetterLambda(6)
                    openValue = setter
                    setter.state = panelState
                    composer.updateRememberedValue(openValue)
                }
                // Shifting left by 15 moves the onRefresh, onToggleApp, onUpdateAll and
                // onUpdateApp slots to where showAppList expects them. The list and set arguments
                // get slot 0 and are compared by the callee.
                showAppList(apps, loading, errorMessage, busyApps, updatingApps, appMessages, onRefresh, onToggleApp, onUpdateAll, onUpdateApp, openValue as Action0, onBack, base, composer, (dirty shl 15) and 0x7ff80000, 438)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = AppsScreenRestart()
            restart.screenState = data
            restart.onRefresh = onRefresh
            restart.onToggleApp = onToggleApp
            restart.onUpdateAll = onUpdateAll
            restart.onUpdateApp = onUpdateApp
            restart.onBack = onBack
            restart.modifier = resolvedModifier
            scope.updateBlock = restart
        }
    }

    /**
     * Equals ((50 + 16) / 116)³ × 100 ≈ 18.42, the Y that lstarToArgb produces for L* = 50.
     */
    @JvmStatic
    fun labEpsilonPercent(): Float = Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

    /**
     * App list in a scaffold with a top bar, plus two dialogs. One confirms updating the selected
     * app; the other confirms updating all apps and shows how many have an update.
     */
    @JvmStatic
    fun showAppList(
        items: List<*>,
        loading: Boolean,
        errorMessage: String?,
        busyApps: Set<*>,
        updatingApps: Set<*>,
        appMessages: Map<*, *>,
        onRefresh: Action0,
        onToggleApp: Action1,
        onUpdateAll: Action0,
        onUpdateApp: Action2,
        onOpenPanel: Action0,
        onBack: Action0,
        modifier: ModifierChain,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        composer.startRestartGroup(24279806)
        var dirty = if((changed and 6) == 0) {
            // Bit 3 of changed asks for identity comparison instead of equality for items; the
            // other collection slots do the same with their own top bit.
            changed or (if(if((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2)
        } else {
            changed
        }
        if((changed and 0x30) == 0) {
            dirty = dirty or (if(composer.changedBoolean(loading)) 32 else 16)
        }
        if((changed and 0x180) == 0) {
            dirty = dirty or (if(composer.changed(errorMessage)) 256 else 128)
        }
        if((changed and 0xc00) == 0) {
            dirty = dirty or (if(if((changed and 0x1000) == 0) composer.changed(busyApps) else composer.changedInstance(busyApps)) 2048 else 1024)
        }
        if((changed and 0x6000) == 0) {
            dirty = dirty or (if(if((0x8000 and changed) == 0) composer.changed(updatingApps) else composer.changedInstance(updatingApps)) 16384 else 8192)
        }
        if((0x30000 and changed) == 0) {
            dirty = dirty or (if(if((0x40000 and changed) == 0) composer.changed(appMessages) else composer.changedInstance(appMessages)) 131072 else 65536)
        }
        if((0x180000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onRefresh)) 1048576 else 524288)
        }
        if((0xc00000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onToggleApp)) 8388608 else 4194304)
        }
        if((0x6000000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onUpdateAll)) 67108864 else 33554432)
        }
        if((0x30000000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onUpdateApp)) 536870912 else 268435456)
        }
        // The thirteen parameters don't fit in one int; the last three are tracked in changed1 and
        // dirty1.
        val panelDirty = if((changed1 and 6) == 0) (if(composer.changedInstance(onOpenPanel)) 4 else 2) or changed1 else changed1
        val backDirty = if((changed1 and 0x30) == 0) panelDirty or (if(composer.changedInstance(onBack)) 32 else 16) else panelDirty
        val dirty1 = if((changed1 and 0x180) == 0) backDirty or (if(composer.changed(modifier)) 256 else 128) else backDirty
        // Skipping needs every slot in both dirty words to read unchanged.
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            var updatableCount: Int
            if(items.isEmpty()) {
                updatableCount = 0
            } else {
                val iterator = items.iterator()
                updatableCount = 0
                while(iterator.hasNext()) {
                    // Counts apps with an update; a count wrapping below zero raises
                    // ArithmeticException.
                    if((iterator.next() as AppInfo).updateAvailable && ++updatableCount < 0) {
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            var confirmValue = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if(confirmValue === empty) {
                confirmValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(confirmValue)
            }
            val confirmAllState = confirmValue as MutableValueState
            var selectedValue = composer.rememberedValue()
            if(selectedValue === empty) {
                selectedValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(selectedValue)
            }
            val selectedState = selectedValue as MutableValueState
            val selectedItem = selectedState.getValue() as AppInfo?
            if(selectedItem == null) {
                composer.startReplaceGroup(1765844424)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1765844425)
                var dismissValue = composer.rememberedValue()
                if(dismissValue === empty) {
                    val setter = StateSetterLambda(7)
                    dismissValue = setter
                    setter.state = selectedState
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Action0
                val confirm = UpdateConfirmLambda(3)
                confirm.onUpdateApp = onUpdateApp
                confirm.app = selectedItem
                confirm.selectedState = selectedState
                val confirmButton = ComposeFactories.composableLambda(-431350340, confirm, composer)
                val dismiss = DismissLambda(2)
                dismiss.state = selectedState
                val dismissButton = ComposeFactories.composableLambda(-315385794, dismiss, composer)
                val title = AppTitleLambda(4)
                title.app = selectedItem
                UiLookups.alertDialog(onDismiss, confirmButton, null, dismissButton, ComposeFactories.composableLambda(-199421248, title, composer), listIoKey, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            }
            if(confirmAllState.getValue() as Boolean) {
                composer.startReplaceGroup(1766444151)
                var dismissAllValue = composer.rememberedValue()
                if(dismissAllValue === empty) {
                    val setter = StateSetterLambda(1)
                    dismissAllValue = setter
                    setter.state = confirmAllState
                    composer.updateRememberedValue(dismissAllValue)
                }
                val onDismissAll = dismissAllValue as Action0
                val confirmAll = UpdateAllConfirmLambda(1)
                confirmAll.onUpdateAll = onUpdateAll
                confirmAll.dialogState = confirmAllState
                val confirmAllButton = ComposeFactories.composableLambda(-1717811381, confirmAll, composer)
                val dismissAll = DismissLambda(3)
                dismissAll.state = confirmAllState
                val dismissAllButton = ComposeFactories.composableLambda(1302232269, dismissAll, composer)
                val countText = UpdateCountLambda(1)
                countText.count = updatableCount
                val countContent = ComposeFactories.composableLambda(1537330448, countText, composer)
                UiLookups.alertDialog(onDismissAll, confirmAllButton, null, dismissAllButton, titleIoKey, countContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1767040932)
                composer.end(false)
            }
            val screenModifier = modifier.then(SizeModifiers.fillSize)
            val topBar = TopBarActionsLambda(1)
            topBar.onBack = onBack
            topBar.onRefresh = onRefresh
            val topBarContent = ComposeFactories.composableLambda(-662104902, topBar, composer)
            val listContent = AppListContent()
            listContent.errorMessage = errorMessage
            listContent.apps = items
            listContent.loading = loading
            listContent.onRefresh = onRefresh
            listContent.updatableCount = updatableCount
            listContent.onOpenPanel = onOpenPanel
            listContent.confirmAllState = confirmAllState
            listContent.busyApps = busyApps
            listContent.updatingApps = updatingApps
            listContent.appMessages = appMessages
            listContent.onToggleApp = onToggleApp
            listContent.onUpdateApp = onUpdateApp
            listContent.selectedState = selectedState
            Layouts.scaffold(screenModifier, topBarContent, null, null, null, 0, 0L, 0L, null, ComposeFactories.composableLambda(1792820175, listContent, composer), composer, 805306416, 508)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = AppListRestart()
            restart.apps = items
            restart.loading = loading
            restart.errorMessage = errorMessage
            restart.busyApps = busyApps
            restart.updatingApps = updatingApps
            restart.appMessages = appMessages
            restart.onRefresh = onRefresh
            restart.onToggleApp = onToggleApp
            restart.onUpdateAll = onUpdateAll
            restart.onUpdateApp = onUpdateApp
            restart.onOpenPanel = onOpenPanel
            restart.onBack = onBack
            restart.modifier = modifier
            restart.changed = changed
            restart.changed1 = changed1
            scope.updateBlock = restart
        }
    }

    /**
     * Column header row. The weights 1.0, 0.9 and 0.7 must stay equal to the cells in
     * showAppDetails.
     */
    @JvmStatic
    fun showAppInfoCard(changed: Int, composer: Composer) {
        composer.startRestartGroup(2104741766)
        // Only changed == 0 allows the body to be skipped.
        if(composer.shouldExecute(changed and 1, changed != 0)) {
            val modifier = ModifierOps.padding(SizeModifiers.fillWidth,
                0.0f,
                0.0f,
                0.0f,
                8.0f,
                7)
            val rowPolicy = RowPolicies.measurePolicy(ComposeKit.rowArrangement, UiConstants.headerRowAlignment, composer, 0)
            val compoundHash = composer.compoundKey.hashCode()
            val localMap = composer.currentLocalMap()
            val rowModifier = ModifierOps.materialize(composer, modifier)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(TreeNode.factory)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(UiConstants.setMeasurePolicy, composer, rowPolicy)
            UiHelpers.setNodeValue(UiConstants.setLocalMap, composer, localMap)
            UiHelpers.setNodeValue(UiConstants.setCompoundHash, composer, compoundHash)
            UiHelpers.syncNode(composer)
            UiHelpers.setNodeValue(UiConstants.setModifier, composer, rowModifier)
            val typographyLocal = Typography.localTypography
            val labelStyle = (composer.consume(typographyLocal) as TypeScale).labelStyle
            val weight = FontWeights.headerWeight
            val schemeLocal = ColorSchemes.localScheme
            val color = (composer.consume(schemeLocal) as ColorScheme).mutedColor
            val rowScope = RowScopeImpl.instance
            val base = EmptyModifier.instance
            TextComposables.text("Application", rowScope.weight(base, 1.0f), color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572870, 0, 131000)
            val statusStyle = (composer.consume(typographyLocal) as TypeScale).labelStyle
            val statusColor = (composer.consume(schemeLocal) as ColorScheme).mutedColor
            TextComposables.text("Status", rowScope.weight(base, 0.9f), statusColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 1572870, 0, 131000)
            val updatesStyle = (composer.consume(typographyLocal) as TypeScale).labelStyle
            val updatesColor = (composer.consume(schemeLocal) as ColorScheme).mutedColor
            TextComposables.text("Updates", rowScope.weight(base, 0.7f), updatesColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, updatesStyle, composer, 1572870, 0, 131000)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = SectionLambda(0)
            scope.updateBlock = restart
        }
    }

    /**
     * Filled button. Bits of defaults mark arguments to replace: 2 modifier, 4 enabled, 8 shape,
     * 0x10 colors, 0x20 elevation, 0x40 border, 0x80 content padding, and 0x100 a further slot
     * passed as null.
     */
    @JvmStatic
    fun showTextField(
        onClick: Action0,
        modifier: ModifierChain?,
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
        var dirty = if((changed and 6) == 0) (if(composer.changedInstance(onClick)) 4 else 2) or changed else changed
        val modifierDefault = defaults and 2
        var resolvedModifier = modifier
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
            dirty = dirty or (if(composer.changed(null)) 67108864 else 33554432)
        }
        if((changed and 0x30000000) == 0) {
            dirty = dirty or (if(composer.changedInstance(content)) 536870912 else 268435456)
        }
        val fallback = true
        var resolvedEnabled = enabled
        var resolvedPadding: PaddingSpec?
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            composer.startDefaults()
            // When bit 0 of changed is set and defaults are still valid, the caller's values are
            // kept as given. Only the slots of defaulted shape, colors and elevation are cleared.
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
                    resolvedModifier = EmptyModifier.instance
                }
                if(enabledDefault != 0) {
                    resolvedEnabled = true
                }
                if((defaults and 8) != 0) {
                    resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                    // A computed default has no recorded state from the caller, so its dirty slot
                    // is cleared.
                    dirty = dirty and 0x1c00.inv()
                }
                if((defaults and 0x10) != 0) {
                    val scheme = composer.consume(ColorSchemes.localScheme) as ColorScheme
                    // Built once per scheme and cached on it.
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
            composer.startReplaceGroup(1691738187)
            var sourceValue = composer.rememberedValue()
            val empty = ComposerSentinels.empty
            if(sourceValue === empty) {
                sourceValue = ObjectFactories.interactionSource()
                composer.updateRememberedValue(sourceValue)
            }
            val interactionSource = sourceValue as InteractionSource
            composer.end(false)
            // resolvedColors has to be non-null here, either passed in or set by the defaults.
            val containerColor = if(resolvedEnabled) resolvedColors!!.containerColor else resolvedColors!!.disabledContainerColor
            val contentColor: Long
            if(resolvedEnabled) {
                contentColor = resolvedColors.contentColor
            } else {
                contentColor = resolvedColors.disabledContentColor
            }
            val elevationState: AnimationState?
            if(resolvedElevation == null) {
                composer.startReplaceGroup(1691921830)
                composer.end(false)
                elevationState = null
            } else {
                composer.startReplaceGroup(-499611205)
                val elevationFlags = ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe)
                var listValue = composer.rememberedValue()
                if(listValue === empty) {
                    listValue = InteractionList()
                    composer.updateRememberedValue(listValue)
                }
                val interactions = listValue as InteractionList
                val sourceChanged = composer.changed(interactionSource)
                var collector = composer.rememberedValue()
                if(sourceChanged || collector === empty) {
                    collector = InteractionCollector(interactionSource, interactions, null, 7)
                    composer.updateRememberedValue(collector)
                }
                ComposeKit.launchedEffect(collector as Action2, composer, interactionSource)
                val lastInteraction = Lists.lastOrNull(interactions) as Interaction?
                val target = if(!resolvedEnabled || lastInteraction is CancelInteraction || lastInteraction !is ActiveInteraction) {
                    0.0f
                } else {
                    resolvedElevation.elevation
                }
                var animatorValue = composer.rememberedValue()
                if(animatorValue === empty) {
                    // The animator starts at the first target and is kept. Later targets go
                    // through the effect keyed on targetDp.
                    val initial = DpValue.of(target)
                    val converter = Converters.dpConverter
                    animatorValue = ValueAnimator(initial, converter, null, 12)
                    composer.updateRememberedValue(animatorValue)
                }
                val animator = animatorValue as ValueAnimator
                val targetDp = DpValue.of(target)
                val restartAnimation = composer.changedInstance(animator) or composer.changedFloat(target) or
                    ((((elevationFlags and 0xe) xor 6) > 4 && composer.changedBoolean(resolvedEnabled)) || (elevationFlags and 6) == 4) or
                    (if((((elevationFlags and 0x380) xor 0x180) <= 256 || !composer.changed(resolvedElevation)) && (elevationFlags and 0x180) != 256) false else fallback) or
                    composer.changedInstance(lastInteraction)
                var animation = composer.rememberedValue()
                if(restartAnimation || animation === empty) {
                    animation = ElevationAnimation(animator, target, resolvedEnabled, resolvedElevation, lastInteraction, null)
                    composer.updateRememberedValue(animation)
                }
                ComposeKit.launchedEffect(animation as Action2, composer, targetDp)
                elevationState = animator.animationState
                composer.end(false)
            }
            // Without an elevation spec there is no shadow.
            val shadowElevation = if(elevationState != null) (elevationState.valueState.getValue() as DpValue).value else 0.0f
            var roleBlock = composer.rememberedValue()
            if(roleBlock === empty) {
                roleBlock = RoleLambda(23)
                composer.updateRememberedValue(roleBlock)
            }
            val surfaceModifier = Semantics.modifier(resolvedModifier, false, roleBlock as Action1)
            val buttonContent = ButtonContent()
            buttonContent.contentColor = contentColor
            buttonContent.padding = resolvedPadding
            buttonContent.content = content
            Surfaces.clickableSurface(onClick, surfaceModifier, resolvedEnabled, resolvedShape, containerColor, contentColor, shadowElevation, resolvedBorder, interactionSource,
                ComposeFactories.composableLambda(-535639973, buttonContent, composer), composer, (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000),
                64)
        } else {
            composer.skipToGroupEnd()
            resolvedPadding = contentPadding
        }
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
     * Maps a capacity and an overflow policy to a queue. Bit 0 of defaultsMask forces capacity 0;
     * bit 1 forces SUSPEND.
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
                // -2 with SUSPEND buffers ChannelDefaults.defaultCapacity items. Any other policy
                // gives a one-slot ConflatedQueue with that policy.
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(ChannelDefaults.defaultCapacity)
                }
                return ConflatedQueue(1, bufferOverflow)
            }

            -1 -> {
                // -1 accepts only SUSPEND, which becomes one slot dropping the oldest. Any other
                // policy is rejected and null returned.
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return ConflatedQueue(1, OverflowPolicy.DROP_OLDEST)
                }
                Errors.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                return null
            }

            0 -> {
                // 0 with SUSPEND is a zero-capacity buffered queue; any other policy gets one
                // slot.
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(0)
                }
                return ConflatedQueue(1, bufferOverflow)
            }

            // Unbounded capacity ignores the policy.
            Int.MAX_VALUE -> return BufferedQueue(Int.MAX_VALUE)

            else -> {
                // Any other capacity keeps its size; non-SUSPEND policies go to ConflatedQueue.
                if(bufferOverflow == OverflowPolicy.SUSPEND) {
                    return BufferedQueue(evaluatedCapacity)
                }
                return ConflatedQueue(evaluatedCapacity, bufferOverflow)
            }
        }
    }

    @JvmStatic
    fun percentOf(value: Int): PercentSize = PercentSize().also {
        it.percent = value.toFloat()
        // Checked after storing; 0 and 100 are both allowed.
        if(it.percent < 0.0f || it.percent > 100.0f) Preconditions.fail("The percent should be in the range of [0, 100]")
    }

    @JvmStatic
    fun createDimension(value: Float): FixedDimension = FixedDimension().also { it.value = value }

    @JvmStatic
    fun showAppPanel(
        onClick: Action0,
        modifier: ModifierChain?,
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
        var resolvedModifier: ModifierChain?
        if(composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
            composer.startDefaults()
            val buttonFlags: Int
            if((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedShape = shape
                resolvedColors = colors
                resolvedBorder = border
                resolvedPadding = contentPadding
                buttonFlags = flags and 0x38fc00.inv()
                resolvedModifier = modifier
            } else {
                if(enabledDefault == 0) {
                    useEnabled = enabled
                }
                // On this path shape, colors, border, padding and modifier always take default
                // values; only enabled follows bit 4 of defaults.
                resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                val scheme = composer.consume(ColorSchemes.localScheme) as ColorScheme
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
                if(useEnabled) {
                    composer.startReplaceGroup(-112346942)
                    outlineColor = ColorSchemes.tokenValue(OutlinedButtonTokens.outlineToken, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-112259336)
                    // A disabled outline uses the outline color at 10% alpha.
                    outlineColor = ColorValues.withAlpha(0.1f, ColorSchemes.tokenValue(OutlinedButtonTokens.outlineToken, composer))
                    composer.end(false)
                }
                resolvedBorder = ModifierOps.borderStroke(borderWidth, outlineColor)
                val defaultPadding = ButtonDefaults.contentPadding
                resolvedModifier = EmptyModifier.instance
                buttonFlags = flags and 0x38fc00.inv()
                resolvedEnabled = useEnabled
                resolvedPadding = defaultPadding
            }
            composer.endDefaults()
            // Elevation is passed as null, so no elevation animation runs; the mask clears bit 0
            // of the flags.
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
     * Anti-aliasing, bitmap filtering and dithering are on from the start.
     */
    @JvmStatic
    fun createPaintWrapper(): AndroidPaintWrapper = AndroidPaintWrapper(Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))

    @JvmStatic
    fun showAppTile(
        onClick: Action0,
        modifier: ModifierChain?,
        enabled: Boolean,
        shape: ButtonShape?,
        colors: ButtonColors?,
        contentPadding: PaddingSpec?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1061374109)
        val dirty = (if((changed and 6) == 0) (if(composer.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x6db25b0
        var resolvedEnabled = enabled
        var resolvedShape: ButtonShape?
        var resolvedColors: ButtonColors?
        var resolvedPadding: PaddingSpec?
        var resolvedModifier: ModifierChain?
        if(composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composer.startDefaults()
            val buttonFlags: Int
            if((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedShape = shape
                resolvedColors = colors
                resolvedPadding = contentPadding
                buttonFlags = dirty and 0xfc00.inv()
                resolvedModifier = modifier
            } else {
                // Text-button defaults: transparent container, primary content, enabled.
                resolvedShape = ShapeResolver.resolve(ButtonTokens.shapeToken, composer)
                val scheme = composer.consume(ColorSchemes.localScheme) as ColorScheme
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
                resolvedModifier = EmptyModifier.instance
                resolvedPadding = textPadding
                resolvedEnabled = true
            }
            composer.endDefaults()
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

    @JvmStatic
    fun addProgressAction(h: NodeInfoWrapper, semantics: SemanticsNodeRef) {
        // The set-progress action is added only for enabled nodes that carry it, using its label.
        if(SemanticsChecks.isEnabled(semantics)) {
            val targetProgress =
                semantics.config.props.lookup(SemanticsKeys.setProgress) as AccessibilityAction?
            targetProgress?.let {
                h.addAction(ActionInfo(null, android.R.id.accessibilityActionSetProgress, it.label, null))
            }
        }
    }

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
     * Searches the whole list, which must be sorted ascending with nulls first. Returns the index
     * of a match or -(insertion point + 1). Example: [1, 3, 5] and 4 give -3. With duplicates any
     * matching index may come back.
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
            // ushr keeps the midpoint correct even if low + high overflows.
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
     * Freezes node. An empty node is replaced by the shared BuildableMap.empty.
     */
    @JvmStatic
    fun markAndReturn(node: BuildableMap): BuildableMap {
        node.checkMutable()
        node.readOnly = true
        if(node.length > 0) return node
        return BuildableMap.empty
    }

    /**
     * True for an instance of one of parcelableTypeNames, or for a snapshot state with structural,
     * referential or never-equal policy whose content qualifies in turn. A bare null gives false;
     * a state holding null gives true.
     */
    @JvmStatic
    fun isSerializableValue(value: Any?): Boolean {
        if(value !is SnapshotValueState) {
            // A FunctionMarker is rejected even when it is Serializable.
            if(value is FunctionMarker && value is Serializable) return false
            // 7 is the length of parcelableTypeNames; the two have to change together.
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
     * Orders packed values; entries with bit 0 set come first. Otherwise the float in the high 32
     * bits decides. There is one exception: when both floats are non-negative and the entries
     * differ in bit 1, bit 1 alone decides and the bit-1 entry comes first, whatever the floats
     * are. A NaN difference compares as 0, since signum(NaN) converts to 0.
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
     * Returns the handle stored under VIEW_MODEL_KEY in the owner's handles view model, creating
     * it on first request. All three extras are required; a missing one is reported and null
     * returned.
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
        val defaultArgs = extras.get(defaultArgsKey) as Bundle?
        val key = extras.get(ModelProvider.viewModelKey) as String?
        if(key == null) {
            Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            return null
        }
        // The provider must already be registered under this name, or an illegal state is
        // reported.
        val provider = factory.savedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val container = provider as? HandlesProvider
        if(container == null) {
            Errors.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            return null
        }
        val savedStateHandles = getSavedStateHandlesVM(owner).handles
        val existing = savedStateHandles.get(key) as StateHandle?
        if(existing == null) {
            // Restored state is consumed per key. The bundle is removed once used, and the whole
            // map is dropped when empty, so a later handle for the same key starts from
            // defaultArgs only.
            container.restoreState()
            val handleState = container.restoredState
            if(handleState != null && handleState.containsKey(key)) {
                restored = handleState.getBundle(key)
                if(restored == null) {
                    // A key present with a null bundle still gets an empty bundle.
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
     * Decodes with the largest power-of-two sample size that keeps the longer side at or above
     * size. Example: 4000 px and size 500 give 8, so the result is 500 px; 16 would give 250. size
     * should be positive. Data BitmapFactory cannot read returns null.
     */
    @JvmStatic
    fun decodeSampledBitmap(data: ByteArray, size: Int): Bitmap? {
        val options = BitmapFactory.Options()
        var inSampleSize = 1
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        if(options.outWidth > 0 && options.outHeight > 0) {
            val sampled = BitmapFactory.Options()
            val max = Math.max(options.outWidth, options.outHeight)
            while(true) {
                val next = inSampleSize * 2
                if(max / next < size) break
                inSampleSize = next
            }
            sampled.inSampleSize = inSampleSize
            return BitmapFactory.decodeByteArray(data, 0, data.size, sampled)
        }
        return null
    }

    /**
     * Emits every value from ch's source. When cause is true the channel is cancelled afterwards:
     * with null on a normal end, and with the failure on error. A failure that is not a
     * CancellationException is wrapped in one, with the original as cause. The failure is always
     * rethrown.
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

    abstract fun putNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun putThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun casListeners(future: ResolvableFuture?, listener: ListenerNode?): Boolean

    abstract fun casValue(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, expect: WaiterNode?, update: WaiterNode?): Boolean
}
