/*
 * Draws the apps page with explicit Composer calls. appsScreen remembers whether the Discover
 * panel is open, starts a refresh effect and then shows either showSectionTitle or showAppList.
 * showAppList counts the apps with updates and remembers the selected app and whether the
 * update-all dialog is open. It hands these to AppListContent inside a scaffold. showAppDetails
 * draws one app row, using showAppIcon and showStateIndicator, and showAppInfoCard draws the
 * matching column headers. Every composable follows the same order: open a restart group, fold
 * per-parameter change bits into a dirty mask, run or skip the body, then store a restart block
 * holding the arguments.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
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
 * The apps page (appsScreen and its rows, dialogs and Discover panel), the bitmap decoding its
 * icons use, and the few helpers other files call on ComposeSupport. The library code merged into
 * this file in the first commit is in ComposeSupportLibrary.kt, out of the build.
 */
abstract class ComposeSupport {

  /**
   * Everything here is static. Each composable receives a Composer and a changed mask from its
   * caller. The content lambdas below are built once when the companion loads, so passing one as
   * an argument hands over the same instance on every recomposition.
   */
  companion object {
    /**
     * Text slot of the stop-confirmation dialog that showAppList opens while an app is selected.
     */
    @JvmField
    val stopDialogText: ComposableLambda = ComposableLambda(-141438975, false, SectionLambda(26))

    /**
     * Title slot of the update-all dialog in showAppList. The count text beside it is built on
     * each call instead, because it captures updatableCount.
     */
    @JvmField
    val updateAllTitle: ComposableLambda = ComposableLambda(27308623, false, SectionLambda(27))

    @JvmField
    val appsTitle: ComposableLambda = ComposableLambda(-2028173186, false, SectionLambda(21))

    @JvmField
    val appsBackIcon: ComposableLambda = ComposableLambda(345078046, false, SectionLambda(22))

    @JvmField
    val refreshAppsIcon: ComposableLambda = ComposableLambda(593574987, false, SectionLambda(23))

    /**
     * Content of the update button that showAppDetails passes to showAppPanel when an update is
     * available.
     */
    @JvmField
    val updateLabel: ComposableLambda = ComposableLambda(-1702312016, false, ContentLambda(5))

    @JvmField
    val discoverTitle: ComposableLambda = ComposableLambda(-158831307, false, SectionLambda(24))

    @JvmField
    val discoverBackIcon: ComposableLambda = ComposableLambda(768124373, false, SectionLambda(25))

    /**
     * Body of the Discover scaffold in showSectionTitle. It is created with nothing but its int
     * argument, so unlike the top bar there it is not rebuilt per call.
     */
    @JvmField
    val discoverBody: ComposableLambda = ComposableLambda(1343680966, false, ContentLambda(0))

    /**
     * For a non-empty vararg, asList returns a list view over the vararg array itself. No
     * arguments give the shared empty list. For example, asListOrEmpty(1, 2) is [1, 2] and
     * asListOrEmpty() is [].
     */
    @JvmStatic
    fun asListOrEmpty(vararg values: Any?): List<Any?> = when {
        values.isNotEmpty() -> values.asList()
        else -> emptyList()
    }

    /**
     * Every call throws ArithmeticException, so the declared Unit result is never produced.
     */
    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Draws a 40 dp rounded tile for one app icon. A remembered state holds the decoded image, and
     * an IconLoadTask run as an effect fills it. The tile shows the image once it is present, and
     * a 20 dp muted placeholder until then.
     */
    @JvmStatic
    fun showAppIcon(iconUrl: String, composer: Composer, changed: Int) {
        // startRestartGroup here is paired with endRestartGroup below on both the run and the skip
        // path. Every composable in this class keeps that pairing.
        composer.startRestartGroup(-1183074234)
        // Slot 0 (bits 1 to 3) records iconUrl: 4 if the composer saw a new value, 2 if it matched
        // the previous one. Bit 0 is the caller's force flag, passed through in changed.
        val dirty = changed or (if(composer.changed(iconUrl)) 4 else 2)
        // (dirty and 3) != 2 is the change test. It is false only when iconUrl matched and the
        // force bit is clear. For example, changed = 0 with the same URL gives dirty = 2, so dirty
        // and 3 is 2.
        if(composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val applicationContext = (composer.consume(AndroidLocals.context) as Context).applicationContext
            // The loader receives this application instance. An application context of any other
            // type makes the cast throw ClassCastException.
            val app = applicationContext as TrueNasApplication
            // 40 dp converted to whole pixels for the current density. This is the size handed to
            // the loader, so a density change rebuilds the loader through changedInt below.
            val iconSize = (composer.consume(Locals.density) as DensityScope).roundToPx(40.0f)
            val urlFlags = dirty and 0xe
            // True only when slot 0 holds 4, that is, when iconUrl differs from the previous
            // composition.
            val urlChanged = urlFlags == 4
            var remembered = composer.rememberedValue()
            val empty = StaticPolicies.EMPTY
            // A new URL replaces the state with a fresh null one, so the previous app's image is
            // not shown while the new one loads. On first composition the slot holds EMPTY, and
            // the state is created then.
            if(urlChanged || remembered === empty) {
                remembered = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(remembered)
            }
            val iconBitmap = remembered as MutableValueState
            // The task is rebuilt when the URL, the state object, the application instance or the
            // pixel size changes. Otherwise the remembered task is reused.
            val invalid = (urlFlags == 4) or composer.changed(iconBitmap) or composer.changedInstance(app) or composer.changedInt(iconSize)
            var loader = composer.rememberedValue()
            if(invalid || loader === empty) {
                val task = IconLoadTask(iconUrl, app, iconSize, iconBitmap, null)
                composer.updateRememberedValue(task)
                loader = task
            }
            // iconUrl is passed as the effect's key. The loader writes its result into iconBitmap,
            // which was captured when the task was built.
            ComposeKit.launchedEffect(loader as (Any?, Any?) -> Any?, composer, iconUrl)
            // Null until the task stores an image. Writing the mutable state is what recomposes
            // this function into the image branch.
            val imageBitmap = iconBitmap.getValue() as AndroidImage?
            val mask = Modifier
            // The tile is a 40 dp square clipped to 8 dp corners and then filled with the scheme's
            // tileColor, so the fill follows the rounded clip.
            val clipped = Cards.clip(SizeModifiers.size(mask, 40.0f), Shapes.rounded(8.0f))
            val schemeLocal = ThemeLocal.SCHEME
            val tint = ModifierSupport.background(clipped, (composer.consume(schemeLocal) as ColorScheme).tileColor, MathUtils.RECTANGLE)
            val alignment = Alignment.Center
            val boxPolicy = BoxPolicies.forAlignment(alignment, false)
            val compoundHash = composer.compoundKey.hashCode()
            val localMap = composer.currentLocalMap()
            val boxModifier = ModifierOps.materialize(composer, tint)
            // Node setup order used throughout this class: start the node, create it when
            // inserting or reuse the existing one, then set the measure policy, local map and key
            // hash, sync, and set the modifier last.
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(NodeSetter.MEASURE_POLICY, composer, boxPolicy)
            UiHelpers.setNodeValue(NodeSetter.LOCALS, composer, localMap)
            UiHelpers.setNodeValue(NodeSetter.KEY_HASH, composer, compoundHash)
            UiHelpers.syncNode(composer)
            UiHelpers.setNodeValue(NodeSetter.MODIFIER, composer, boxModifier)
            // The image and the placeholder sit in replace groups with different keys. Switching
            // between them therefore replaces the content instead of reusing the other branch's
            // slots.
            if(imageBitmap != null) {
                composer.startReplaceGroup(-272154804)
                val imageModifier = SizeModifiers.size(mask, 40.0f)
                val imageChanged = composer.changed(imageBitmap)
                var painter = composer.rememberedValue()
                // The painter is rebuilt only when the image object changes, which keeps the
                // packed size in step with the bitmap.
                if(imageChanged || painter === empty) {
                    val bitmap = imageBitmap.bitmap
                    val width = bitmap.width
                    // Width goes in the high 32 bits and height in the low 32. For a 96 x 64
                    // bitmap this is (96 shl 32) or 64 = 412316860480.
                    val packedSize = (bitmap.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val bitmapPainter = BitmapPainter(imageBitmap, packedSize)
                    bitmapPainter.filterQuality = 1
                    composer.updateRememberedValue(bitmapPainter)
                    painter = bitmapPainter
                }
                // ContentScale.Fit inside the 40 dp box keeps the whole icon visible, under the
                // tile's rounded clip.
                ImageComposables.image(painter as BitmapPainter, imageModifier, alignment, ContentScale.Fit, 1.0f, composer, 440, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-272026495)
                val iconPainter = AppsParts.placeholder
                val iconColor = (composer.consume(schemeLocal) as ColorScheme).mutedColor
                IconComposables.icon(iconPainter, null, SizeModifiers.size(mask, 20.0f), iconColor, composer, 432, 0)
                composer.end(false)
            }
            // Closes the Box node opened at startNode above.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup can return null, in which case no restart block is stored. Otherwise the
        // block keeps iconUrl for a later re-run.
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = TextRestartLambda(0)
            restart.text = iconUrl
            scope.updateBlock = restart
        }
    }

    /**
     * Draws one app row. A weight-1 cell holds the icon, name and version. A weight-0.9 cell holds
     * the status control, and a weight-0.7 cell holds the update column. An optional message line
     * sits under the row.
     */
    @JvmStatic
    fun showAppDetails(
        app: AppInfo,
        updating: Boolean,
        busy: Boolean,
        message: String?,
        onUpdate: Action0,
        onToggle: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-227806909)
        // Six 3-bit slots, one per parameter from app to onToggle, with "changed" at 4 shl 3k and
        // "same" at 2 shl 3k. The pairs are: app 4/2, updating 32/16, busy 256/128, message
        // 2048/1024, onUpdate 16384/8192 and onToggle 131072/65536.
        val dirty = changed or (if(composer.changed(app)) 4 else 2) or (if(composer.changedBoolean(updating)) 32 else 16) or
            (if(composer.changedBoolean(busy)) 256 else 128) or (if(composer.changed(message)) 2048 else 1024) or
            (if(composer.changedInstance(onUpdate)) 16384 else 8192) or (if(composer.changedInstance(onToggle)) 131072 else 65536)
        // 0x12493 keeps the low two bits of every slot plus the force bit. The sum of all "same"
        // values is 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, so the change test is false only
        // when all six arguments are unchanged and nothing is forced.
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
            val columnArrangement = Arrangements.TOP
            val columnAlignment = Alignment.Start
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val columnHash = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocalMap()
            val base = Modifier
            val columnModifier = ModifierOps.materialize(composer, base)
            composer.startNode()
            val inserting = composer.inserting
            val factory = NodeSetter.CONSTRUCTOR
            if(inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetter.MEASURE_POLICY
            UiHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = NodeSetter.LOCALS
            UiHelpers.setNodeValue(setLocalMap, composer, columnLocals)
            val setCompoundHash = NodeSetter.KEY_HASH
            UiHelpers.setNodeValue(setCompoundHash, composer, columnHash)
            UiHelpers.syncNode(composer)
            val setModifier = NodeSetter.MODIFIER
            UiHelpers.setNodeValue(setModifier, composer, columnModifier)
            val fillWidth = SizeModifiers.FILL_WIDTH
            val rowAlignment = Alignment.CenterVertically
            val rowArrangement = Arrangements.START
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
            // SharedHelpers.setCompoundHash takes the place of the separate key-hash set and
            // syncNode steps that the outer column uses above.
            SharedHelpers.setCompoundHash(rowHash, composer, setCompoundHash, composer)
            UiHelpers.setNodeValue(setModifier, composer, rowModifier)
            val rowScope = RowScopeImpl.instance
            // Weights 1.0, 0.9 and 0.7 split the row's width in that ratio. For example, 260 px
            // becomes 100, 90 and 70 px, the same split as the header cells in showAppInfoCard.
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
            // showAppIcon gets changed = 0, so it compares iconUrl itself.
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
            val typographyLocal = ThemeLocal.TYPOGRAPHY
            val titleStyle = (composer.consume(typographyLocal) as TypeScale).titleStyle
            TextComposables.text(name, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
            // The version line is built fresh on each composition as "v" followed by app.version,
            // shown under the name in caption style and muted color.
            val version = "v" + app.version
            val captionStyle = (composer.consume(typographyLocal) as TypeScale).captionStyle
            val schemeLocal = ThemeLocal.SCHEME
            TextComposables.text(version, null, (composer.consume(schemeLocal) as ColorScheme).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
            // The two ends close the info column and then the name cell, matching the two nodes
            // opened before them.
            composer.end(true)
            composer.end(true)
            // The label comes from the enum's ordinal: ordinals 0 to 5 map in order to the six
            // labels. The same text is used for the status cell's semantics below.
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
            // The semantics lambda is remembered per label, so a row whose state text stays the
            // same keeps the same lambda instance.
            val statusChanged = composer.changed(statusText)
            var description = composer.rememberedValue()
            if(statusChanged || description === StaticPolicies.EMPTY) {
                val lambda = DescriptionLambda(0)
                description = lambda
                lambda.description = statusText
                composer.updateRememberedValue(description)
            }
            // The status cell's semantics are built from statusText by the remembered
            // DescriptionLambda.
            val statusModifier = Semantics.modifier(statusCell, false, description as (Any?) -> Any?)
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
            // Only busy's and onToggle's bits are forwarded, moved to their slots in
            // showStateIndicator. Busy's 256 shifted right by 3 becomes 32 (the 0x70 slot), and
            // onToggle's 131072 shifted right by 6 becomes 2048 (the 0x1c00 slot). The state and
            // enabled slots stay 0, so the callee compares those itself. enabled is !updating, so
            // the control is disabled while an update runs.
            showStateIndicator(app.state, busy, !updating, onToggle, composer, ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x1c00))
            composer.end(true)
            val updatesCell = rowScope.weight(base, 0.7f)
            val boxPolicy = BoxPolicies.forAlignment(Alignment.CenterStart, false)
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
            // Three exclusive cases, each in its own replace group: a 20 dp spinner while
            // updating, the update button when an update is available, and otherwise "Up to date"
            // in the highlight color.
            if(updating) {
                composer.startReplaceGroup(1956850912)
                ProgressIndicators.circular(SizeModifiers.width(SizeModifiers.height(base, 20.0f), 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                composer.end(false)
            } else if(app.updateAvailable) {
                // The button is enabled only while busy is false.
                composer.startReplaceGroup(1956855313)
                // onUpdate's slot is shifted down to slot 0. 0x30000000 fills the content slot,
                // since updateLabel is the same instance on every call.
                showAppPanel(onUpdate, null, !busy, null, null, null, null, updateLabel, composer, ((dirty shr 12) and 0xe) or 0x30000000, 506)
                composer.end(false)
            } else {
                composer.startReplaceGroup(533078922)
                val bodyStyle = (composer.consume(typographyLocal) as TypeScale).bodyStyle
                TextComposables.text("Up to date", null, StatusColors.highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
                composer.end(false)
            }
            composer.end(true)
            composer.end(true)
            // The message line is conditional. The empty replace group in the else branch keeps
            // the group structure the same shape when the message appears or disappears.
            if(message != null) {
                composer.startReplaceGroup(-1850687475)
                Layouts.spacer(composer, SizeModifiers.height(base, 4.0f))
                val messageStyle = (composer.consume(typographyLocal) as TypeScale).captionStyle
                // (dirty shr 9) and 0xe moves message's slot from 2048/1024 down to 4/2. That is
                // slot 0 of the text call, since message is its first argument.
                TextComposables.text(message, null, (composer.consume(schemeLocal) as ColorScheme).accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, (dirty shr 9) and 0xe, 0,
                    131066)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1850526027)
                composer.end(false)
            }
            // Closes the outer column opened at the start of the body.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // AppRowRestart stores the six arguments. No changed value is set on it, unlike
        // IndicatorRestart.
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

    /**
     * Start and stop control for one app. It shows a spinner while busy and nothing for states
     * other than stopped, crashed, running or deploying. Otherwise it shows a tinted icon button
     * whose click runs a remembered ToggleLambda; that lambda holds onToggle and whether the app
     * is stopped.
     */
    @JvmStatic
    fun showStateIndicator(
        status: AppState,
        busy: Boolean,
        enabled: Boolean,
        onToggle: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1917652002)
        // Unlike the row, each slot here is compared only when the caller left it 0.
        // showAppDetails fills busy and onToggle, so in that call only status (by ordinal) and
        // enabled are compared. For example, changed = 32 keeps busy marked "changed" without
        // calling changedBoolean.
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
        // 1170 is 2 + 16 + 128 + 1024, all four slots reading "same". Only that combination, with
        // no force bit, makes the change test false.
        if(composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // CRASHED is grouped with STOPPED: both get the highlight color, and ToggleLambda
            // receives stopped = true for both.
            val stopped = status == AppState.STOPPED || status == AppState.CRASHED
            if(busy) {
                composer.startReplaceGroup(322609712)
                ProgressIndicators.circular(SizeModifiers.size(Modifier, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                composer.end(false)
            } else if(!stopped && status != AppState.RUNNING && status != AppState.DEPLOYING) {
                composer.startReplaceGroup(1411771552)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1411101549)
                val color: Long
                // Stopped or crashed uses StatusColors.highlight. Running or deploying uses the
                // theme's accentColor.
                if(stopped) {
                    composer.startReplaceGroup(322614542)
                    composer.end(false)
                    color = StatusColors.highlight
                } else {
                    composer.startReplaceGroup(322615943)
                    color = (composer.consume(ThemeLocal.SCHEME) as ColorScheme).accentColor
                    composer.end(false)
                }
                // True only when onToggle's slot holds 2048, that is, when it reads as changed.
                // Any other value keeps the old ToggleLambda unless stopped changed.
                val toggleChanged = if((dirty and 0x1c00) != 2048) false else fallback
                val invalid = composer.changedBoolean(stopped) or toggleChanged
                var toggle = composer.rememberedValue()
                if(invalid || toggle === StaticPolicies.EMPTY) {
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
                val scheme = composer.consume(ThemeLocal.SCHEME) as ColorScheme
                // The default IconButtonColors are built from theme tokens once and cached on the
                // scheme object. Later calls with the same scheme skip the token lookups.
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
                // Overrides the defaults for this button: the container is the state color at 15%
                // alpha, the content is the full color, and both disabled colors are unspecified.
                val buttonColors = iconColors.copy(container, color, disabled, disabled)
                val icon = StateIconLambda(0)
                icon.stopped = stopped
                // enabled's bits (0x380) pass through unchanged, because enabled sits at the same
                // argument position in iconButton as in this function.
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
            // Unlike the row's restart block, this one stores changed as well as the arguments.
            restart.changed = changed
            scope.updateBlock = restart
        }
    }

    /**
     * The Discover panel screen is a full-size scaffold. Its top bar is a TopBarLambda holding
     * onBack, and its body is the shared discoverBody.
     */
    @JvmStatic
    fun showSectionTitle(onBack: Action0, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1166507957)
        // appsScreen passes 54 = 6 + 48, which fills both slots, so neither onBack nor modifier is
        // compared here and dirty stays 54. Since 54 and 0x13 is 18, the change test is false for
        // that call.
        var dirty = if((changed and 6) == 0) changed or (if(composer.changedInstance(onBack)) 4 else 2) else changed
        if((changed and 0x30) == 0) {
            dirty = dirty or (if(composer.changed(modifier)) 32 else 16)
        }
        if(composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val screenModifier = modifier.then(SizeModifiers.FILL_SIZE)
            val topBar = TopBarLambda(3)
            topBar.onBack = onBack
            Layouts.scaffold(screenModifier, ComposeFactories.composableLambda(-402148239, topBar, composer), null, null, null, 0, 0L, 0L, null, discoverBody, composer, 805306416, 508)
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

    /**
     * Entry composable for the apps page. It remembers whether the Discover panel is showing,
     * starts onRefresh through an effect, and then routes to showSectionTitle or showAppList. For
     * the list, it unpacks the screen state into separate arguments.
     */
    @JvmStatic
    fun appsScreen(
        data: AppsScreenState,
        onRefresh: Action0,
        onUpgradeApp: (Any?) -> Any?,
        onUpdateAll: Action0,
        onSetAppRunning: (Any?, Any?) -> Any?,
        onBack: Action0,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1410275849)
        // Six parameter slots plus 0x180000, which fills modifier's slot so it is never compared.
        // For example, a new onRefresh sets 32 in the 0x70 slot.
        val dirty = changed or (if(composer.changedInstance(data)) 4 else 2) or (if(composer.changedInstance(onRefresh)) 32 else 16) or
            (if(composer.changedInstance(onUpgradeApp)) 256 else 128) or (if(composer.changedInstance(onUpdateAll)) 2048 else 1024) or
            (if(composer.changedInstance(onSetAppRunning)) 16384 else 8192) or (if(composer.changedInstance(onBack)) 0x20000 else 0x10000) or 0x180000
        val resolvedModifier: Modifier?
        if(composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            var panelValue = composer.rememberedValue()
            val empty = StaticPolicies.EMPTY
            if(panelValue === empty) {
                panelValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(panelValue)
            }
            val panelState = panelValue as MutableValueState
            // onRefresh's slot reads 32 only when a new instance was passed. The effect object is
            // then rebuilt around it.
            val refreshChanged = (dirty and 0x70) == 32
            var refreshEffect = composer.rememberedValue()
            if(refreshChanged || refreshEffect === empty) {
                refreshEffect = RefreshEffect(onRefresh, null, 1)
                composer.updateRememberedValue(refreshEffect)
            }
            // The key passed is Unit, which never changes, so swapping in a rebuilt refreshEffect
            // does not change the key.
            ComposeKit.launchedEffect(refreshEffect as (Any?, Any?) -> Any?, composer, Unit)
            val showPanel = panelState.getValue() as Boolean
            val base: Modifier = Modifier
            // When the body runs, the layout uses the bare Modifier and that is what the restart
            // block stores. When the group is skipped, the caller's modifier is kept instead.
            resolvedModifier = base
            // With the panel open, the Discover screen replaces the list entirely. Its back action
            // is a remembered setter over panelState; the setter is created only the first time,
            // while the slot still holds EMPTY.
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
                // The state object is unpacked so that showAppList can compare each piece on its
                // own.
                val apps = data.apps
                val loading = data.loading
                val errorMessage = data.errorMessage
                val busyApps = data.busyApps
                val updatingApps = data.updatingApps
                val appMessages = data.appMessages
                // Created once and then reused, like the panel's back setter above. This is why
                // its slot can be prefilled in the call below.
                var openValue = composer.rememberedValue()
                if(openValue === empty) {
                    val setter = StateSetterLambda(6)
                    openValue = setter
                    setter.state = panelState
                    composer.updateRememberedValue(openValue)
                }
                // Shifting left by 15 moves the onRefresh, onUpgradeApp, onUpdateAll and
                // onSetAppRunning slots to where showAppList expects them, and shifting right by 12
                // moves onBack's. The list and set arguments get slot 0 and are compared by the
                // callee.
                showAppList(apps, loading, errorMessage, busyApps, updatingApps, appMessages, onRefresh, onUpgradeApp, onUpdateAll, onSetAppRunning, openValue as Action0, onBack, base, composer, (dirty shl 15) and 0x7ff80000, 390 or ((dirty shr 12) and 0x70))
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
            // Skipping keeps the caller's modifier for the restart block.
            resolvedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            val restart = AppsScreenRestart()
            restart.screenState = data
            restart.onRefresh = onRefresh
            restart.onUpgradeApp = onUpgradeApp
            restart.onUpdateAll = onUpdateAll
            restart.onSetAppRunning = onSetAppRunning
            restart.onBack = onBack
            restart.modifier = resolvedModifier
            scope.updateBlock = restart
        }
    }

    /**
     * App list in a scaffold with a top bar, plus two dialogs. One confirms stopping the selected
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
        onUpgradeApp: (Any?) -> Any?,
        onUpdateAll: Action0,
        onSetAppRunning: (Any?, Any?) -> Any?,
        onOpenPanel: Action0,
        onBack: Action0,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        composer.startRestartGroup(24279806)
        var dirty = if((changed and 6) == 0) {
            // Bit 3 of the items slot picks the comparison: clear compares by equality with
            // changed, set compares by identity with changedInstance. The same rule applies to
            // busyApps (0x1000), updatingApps (0x8000) and appMessages (0x40000).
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
            dirty = dirty or (if(composer.changedInstance(onUpgradeApp)) 8388608 else 4194304)
        }
        if((0x6000000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onUpdateAll)) 67108864 else 33554432)
        }
        if((0x30000000 and changed) == 0) {
            dirty = dirty or (if(composer.changedInstance(onSetAppRunning)) 536870912 else 268435456)
        }
        // The last three parameters overflow into changed1: onOpenPanel at 6, onBack at 0x30 and
        // modifier at 0x180. Each is compared only if the caller left its slot 0.
        val panelDirty = if((changed1 and 6) == 0) (if(composer.changedInstance(onOpenPanel)) 4 else 2) or changed1 else changed1
        val backDirty = if((changed1 and 0x30) == 0) panelDirty or (if(composer.changedInstance(onBack)) 32 else 16) else panelDirty
        val dirty1 = if((changed1 and 0x180) == 0) backDirty or (if(composer.changed(modifier)) 256 else 128) else backDirty
        // The body is skipped only if both words read all "same": 306783378 = 0x12492492 for the
        // ten slots of dirty, and 146 = 0x92 for the three slots of dirty1. A change in either
        // word runs the body.
        if(composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            // Counts the apps with updateAvailable. Each item is cast to AppInfo, so items must
            // hold only AppInfo. Because of the short-circuit, the increment runs only for
            // updatable apps, so three updatable apps out of ten give 3. The overflow check fires
            // only after counting past Int.MAX_VALUE.
            var updatableCount: Int
            if(items.isEmpty()) {
                updatableCount = 0
            } else {
                val iterator = items.iterator()
                updatableCount = 0
                while(iterator.hasNext()) {
                    if((iterator.next() as AppInfo).updateAvailable && ++updatableCount < 0) {
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            // Both dialog states are remembered once and survive recompositions. They are handed
            // to the dialog lambdas and to AppListContent below.
            var confirmValue = composer.rememberedValue()
            val empty = StaticPolicies.EMPTY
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
            // A non-null selection shows the stop dialog for that app. Null shows nothing but
            // still takes a replace group, so the group structure keeps its shape.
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
                // The confirm lambda captures onSetAppRunning, the selected app and selectedState,
                // while the title lambda captures only the app. These are rebuilt on each
                // composition and wrapped by composableLambda under fixed keys.
                val confirm = UpdateConfirmLambda(3)
                confirm.onSetAppRunning = onSetAppRunning
                confirm.app = selectedItem
                confirm.selectedState = selectedState
                val confirmButton = ComposeFactories.composableLambda(-431350340, confirm, composer)
                val dismiss = DismissLambda(2)
                dismiss.state = selectedState
                val dismissButton = ComposeFactories.composableLambda(-315385794, dismiss, composer)
                val title = AppTitleLambda(4)
                title.app = selectedItem
                UiLookups.alertDialog(onDismiss, confirmButton, null, dismissButton, ComposeFactories.composableLambda(-199421248, title, composer), stopDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            }
            // The update-all dialog is checked separately from the stop dialog, so both are
            // composed in the same pass if both states are set.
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
                // The count is captured on each composition, so the dialog text follows the latest
                // updatableCount. For example, it reads 3 once a third app reports an update.
                val countText = UpdateCountLambda(1)
                countText.count = updatableCount
                val countContent = ComposeFactories.composableLambda(1537330448, countText, composer)
                UiLookups.alertDialog(onDismissAll, confirmAllButton, null, dismissAllButton, updateAllTitle, countContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1767040932)
                composer.end(false)
            }
            // The list sits in a full-size scaffold. Its top bar captures onBack and onRefresh.
            val screenModifier = modifier.then(SizeModifiers.FILL_SIZE)
            val topBar = TopBarActionsLambda(1)
            topBar.onBack = onBack
            topBar.onRefresh = onRefresh
            val topBarContent = ComposeFactories.composableLambda(-662104902, topBar, composer)
            // AppListContent gets every list input, plus the computed updatableCount and both
            // remembered dialog states.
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
            listContent.onUpgradeApp = onUpgradeApp
            listContent.onSetAppRunning = onSetAppRunning
            listContent.selectedState = selectedState
            Layouts.scaffold(screenModifier, topBarContent, null, null, null, 0, 0L, 0L, null, ComposeFactories.composableLambda(1792820175, listContent, composer), composer, 805306416, 508)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if(scope != null) {
            // This restart block keeps both changed words as well as all the arguments.
            val restart = AppListRestart()
            restart.apps = items
            restart.loading = loading
            restart.errorMessage = errorMessage
            restart.busyApps = busyApps
            restart.updatingApps = updatingApps
            restart.appMessages = appMessages
            restart.onRefresh = onRefresh
            restart.onUpgradeApp = onUpgradeApp
            restart.onUpdateAll = onUpdateAll
            restart.onSetAppRunning = onSetAppRunning
            restart.onOpenPanel = onOpenPanel
            restart.onBack = onBack
            restart.modifier = modifier
            restart.changed = changed
            restart.changed1 = changed1
            scope.updateBlock = restart
        }
    }

    /**
     * Header row of the app table. It shows "Application", "Status" and "Updates" with weights
     * 1.0, 0.9 and 0.7, the same split as each row in showAppDetails, in medium-weight label style
     * and muted color.
     */
    @JvmStatic
    fun showAppInfoCard(changed: Int, composer: Composer) {
        composer.startRestartGroup(2104741766)
        // With no parameters, the only test is whether changed is non-zero, so changed = 0 fails
        // it.
        if(composer.shouldExecute(changed and 1, changed != 0)) {
            // Full width, with 8 dp given as the fourth padding value and 0 for the first three.
            val modifier = ModifierOps.padding(SizeModifiers.FILL_WIDTH,
                0.0f,
                0.0f,
                0.0f,
                8.0f,
                7)
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.START, Alignment.CenterVertically, composer, 0)
            val compoundHash = composer.compoundKey.hashCode()
            val localMap = composer.currentLocalMap()
            val rowModifier = ModifierOps.materialize(composer, modifier)
            composer.startNode()
            if(composer.inserting) {
                composer.createNode(NodeSetter.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            UiHelpers.setNodeValue(NodeSetter.MEASURE_POLICY, composer, rowPolicy)
            UiHelpers.setNodeValue(NodeSetter.LOCALS, composer, localMap)
            UiHelpers.setNodeValue(NodeSetter.KEY_HASH, composer, compoundHash)
            UiHelpers.syncNode(composer)
            UiHelpers.setNodeValue(NodeSetter.MODIFIER, composer, rowModifier)
            val typographyLocal = ThemeLocal.TYPOGRAPHY
            val labelStyle = (composer.consume(typographyLocal) as TypeScale).labelStyle
            val weight = FontWeight.Medium
            val schemeLocal = ThemeLocal.SCHEME
            val color = (composer.consume(schemeLocal) as ColorScheme).mutedColor
            val rowScope = RowScopeImpl.instance
            val base = Modifier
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
     * Decodes the bytes at roughly the requested size. A first pass with inJustDecodeBounds reads
     * only the dimensions. inSampleSize is then doubled while the longer side divided by the next
     * factor stays at or above size, and the second pass decodes with that factor.
     */
    @JvmStatic
    fun decodeSampledBitmap(data: ByteArray, size: Int): Bitmap? {
        val options = BitmapFactory.Options()
        var inSampleSize = 1
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        // Bytes that BitmapFactory cannot read leave outWidth or outHeight at zero or below. In
        // that case null is returned without a second decode.
        if(options.outWidth > 0 && options.outHeight > 0) {
            val sampled = BitmapFactory.Options()
            val max = Math.max(options.outWidth, options.outHeight)
            // Worked example: 1024 x 768 with size 120 has max 1024. 1024/2 = 512, 1024/4 = 256
            // and 1024/8 = 128 are all at least 120, but 1024/16 = 64 is below it. inSampleSize
            // ends at 8, and the decode comes out about 128 x 96. An image whose longer side is
            // under twice size keeps a factor of 1.
            while(true) {
                val next = inSampleSize * 2
                if(max / next < size) break
                inSampleSize = next
            }
            sampled.inSampleSize = inSampleSize
            // decodeByteArray returns null if the full decode fails, so this result can be null
            // even after a successful bounds pass.
            return BitmapFactory.decodeByteArray(data, 0, data.size, sampled)
        }
        return null
    }


    /** Updater.set for a layout node; see NodeSetter. */
    @JvmStatic
    fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdater.set(setter, composer, value)

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    @JvmStatic
    fun finishSetup(composer: Composer) {
    }

    /** The owner's default CreationExtras, as viewModel() takes them by default. */
    @JvmStatic
    fun extrasFor(owner: ViewModelOwner): ViewModelExtras = ViewModelExtras(
        (owner.real as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty)

    /** painterResource (see PainterHandle.load). */
    @JvmStatic
    fun loadPainter(id: Int, composer: Composer): PainterHandle = PainterHandle.load(id, composer)

    /** The proxy credentials the login form's mode, identity and secret make. */
    @JvmStatic
    fun proxyCredentials(mode: ConnectionScheme, identity: String, secret: String): AuthMode = AuthMode.of(mode as KeyStore, identity, secret)

    /** What the handshake will carry for these proxy credentials. */
    @JvmStatic
    fun proxySummary(proxy: AuthMode): String = LoginParts.proxySummary(proxy)

  }
}
