package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.milatec.TrueNasApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/*
 * The apps page's parts that ComposeSupport.kt calls and the first commit lacks: the list under
 * the scaffold, the top bars, the dialogs' buttons and texts, the row's small lambdas, the icon
 * loader, and the restart blocks of the page's composables.
 */

// The apps part of the dashboard's state, under the names the page reads.
val DashboardUiState.loading get() = isLoadingApps
/**
 * These getters only rename the dashboard's apps fields to the names the page reads.
 */
val DashboardUiState.errorMessage: String? get() = appsError
val DashboardUiState.busyApps: Set<*> get() = switchingAppIds
val DashboardUiState.updatingApps: Set<*> get() = updatingAppIds
val DashboardUiState.appMessages: Map<*, *> get() = appActionErrors

/** Runs a composable block with the code's composer (the code's lambdas are called that way). */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Any?, content: @Composable () -> Unit): Any? =
    (content as (Any?, Any?) -> Any?).invoke(Composer.unwrap(composer), 0)

object AppsParts {
    // A 12 by 12 filled square centred in the 24 by 24 viewport.
    private val stopIcon = ImageVector.Builder("Filled.Stop", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) { moveTo(6f, 6f); horizontalLineTo(18f); verticalLineTo(18f); horizontalLineTo(6f); close() }.build()

    /** An app icon's stand-in while none is loaded: a plain disc. */
    @JvmStatic
    val placeholder = VectorIcon(ImageVector.Builder("Placeholder", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) { moveTo(12f, 4f); arcTo(8f, 8f, 0f, true, true, 12f, 20f); arcTo(8f, 8f, 0f, true, true, 12f, 4f); close() }.build())

    /** The page under the top bar: load error, update-all and Discover buttons, the header row and one row per app. */
    @Composable
    fun list(content: AppListContent, padding: PaddingValues) {
        // The scaffold's padding goes on before the scroll and the 16 dp padding after it, so the
        // bars stay clear while the inner margin scrolls with the content.
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The spinner appears above the list rather than replacing it, so any loaded rows stay
            // visible while loading.
            if (content.loading) CircularProgressIndicator()
            content.errorMessage?.let { message ->
                Text(message, color = MaterialTheme.colorScheme.error)
                // onRefresh must be set whenever an error message can appear.
                TextButton({ content.onRefresh!!.provide() }) { Text("Retry") }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Hidden at 0. It only sets confirmAllState, which opens the update-all dialog;
                // the update starts from that dialog's confirm button.
                if (content.updatableCount > 0) Button({ content.confirmAllState!!.value = true }) { Text("Update all") }
                // The spacer takes the spare width, which pushes Discover to the end of the row.
                Spacer(Modifier.weight(1f))
                TextButton({ content.onOpenPanel!!.provide() }) { Text("Discover Apps") }
            }
            Spacer(Modifier.height(8.dp))
            ComposeSupport.showAppInfoCard(0, Composer.wrap(currentComposer))
            for (item in content.apps) {
                val app = item as AppInfo
                // Keying by id keeps each row's remembered state with its app when the list
                // reorders or shrinks.
                key(app.id) {
                    // Starting goes straight to the server; stopping asks first (the dialog of selectedState).
                    ComposeSupport.showAppDetails(
                        app, app.id in content.updatingApps, app.id in content.busyApps, content.appMessages[app.id] as String?,
                        Producer { content.onUpgradeApp!!.invoke(app.id) },
                        { start ->
                            if (start == true) content.onSetAppRunning!!(app.id, true) else content.selectedState!!.value = app
                            // The callback must return a value, so it ends with Unit.
                            Unit
                        },
                        Composer.wrap(currentComposer), 0,
                    )
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun topBar(title: ComposableLambda, back: ComposableLambda, onBack: Action0, refresh: ComposableLambda?, onRefresh: Action0?) {
        TopAppBar(
            title = { title.invoke(currentComposer, 0) },
            navigationIcon = { IconButton({ onBack.provide() }) { back.invoke(currentComposer, 0) } },
            actions = { if (refresh != null) IconButton({ onRefresh!!.provide() }) { refresh.invoke(currentComposer, 0) } },
        )
    }

    @Composable
    fun stateIcon(stopped: Boolean) {
        // The icon shows the action the button takes, not the current state: a stopped app shows
        // Play.
        Icon(if (stopped) Icons.Filled.PlayArrow else stopIcon, if (stopped) "Start" else "Stop")
    }
}

/** The scaffold's content: AppsParts.list with the state showAppList hands it. */
class AppListContent : (Any?, Any?, Any?) -> Any? {
    @JvmField var errorMessage: String? = null
    @JvmField var apps: List<*> = emptyList<Any>()
    @JvmField var loading = false
    @JvmField var onRefresh: Action0? = null
    @JvmField var updatableCount = 0
    @JvmField var onOpenPanel: Action0? = null
    @JvmField var confirmAllState: MutableValue? = null
    @JvmField var busyApps: Set<*> = emptySet<Any>()
    @JvmField var updatingApps: Set<*> = emptySet<Any>()
    @JvmField var appMessages: Map<*, *> = emptyMap<Any, Any>()
    @JvmField var onUpgradeApp: ((Any?) -> Any?)? = null
    @JvmField var onSetAppRunning: ((Any?, Any?) -> Any?)? = null
    @JvmField var selectedState: MutableValue? = null

    /**
     * The padding arrives wrapped in a Ui.Scope, and its real value must be PaddingValues.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) = compose(composer) { AppsParts.list(this, (padding as Ui.Scope).real as PaddingValues) }
}

/** The list's top bar (1): "Apps", back, refresh. */
class TopBarActionsLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var onBack: Action0? = null
    @JvmField var onRefresh: Action0? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) {
        // onBack must be set before the bar is composed; onRefresh may be null.
        AppsParts.topBar(ComposeSupport.appsTitle, ComposeSupport.appsBackIcon, onBack!!, ComposeSupport.refreshAppsIcon, onRefresh)
    }
}

/** The Discover panel's top bar (3): "Discover Apps", back. */
class TopBarLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var onBack: Action0? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) {
        AppsParts.topBar(ComposeSupport.discoverTitle, ComposeSupport.discoverBackIcon, onBack!!, null, null)
    }
}

/** Content the page keeps once: 0 the Discover panel's body (nothing is listed there), 5 the row's update button label. */
class ContentLambda(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(composer) {
        // Kind 0 is the Discover body; every other kind shows the "Update" label.
        if (kind == 0) Box(Modifier.padding((scope as Ui.Scope).real as PaddingValues).fillMaxSize()) else Text("Update")
    }
}

/** The stop dialog's confirm button (3): stops the app. */
class UpdateConfirmLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var onSetAppRunning: ((Any?, Any?) -> Any?)? = null
    @JvmField var app: AppInfo? = null
    @JvmField var selectedState: MutableValue? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) {
        // The selection is cleared first, so the dialog closes before the stop request goes out.
        TextButton({ selectedState!!.value = null; onSetAppRunning!!(app!!.id, false) }) { Text("Stop") }
    }
}

/** The update-all dialog's confirm button (1). */
class UpdateAllConfirmLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var onUpdateAll: Action0? = null
    @JvmField var dialogState: MutableValue? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) {
        // The dialog closes before the update-all request starts.
        TextButton({ dialogState!!.value = false; onUpdateAll!!.provide() }) { Text("Update all") }
    }
}

/** A dialog's dismiss button: 2 clears the app to stop, 3 closes the update-all dialog. */
class DismissLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var state: MutableValue? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) {
        // Kind 2 clears the app to stop (null). Any other kind closes a Boolean dialog (false).
        TextButton({ state!!.value = if (kind == 2) null else false }) { Text("Cancel") }
    }
}

/** The stop dialog's title (4). */
class AppTitleLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var app: AppInfo? = null

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) { Text("Stop ${app!!.name}?") }
}

/** The update-all dialog's text (1): how many apps have an update. */
class UpdateCountLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var count = 0

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) { Text("Apps with an update: $count") }
}

/** The start/stop button's icon (0). */
class StateIconLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var stopped = false

    override fun invoke(composer: Any?, changed: Any?) = compose(composer) { AppsParts.stateIcon(stopped) }
}

/** Sets a remembered state: 1 closes the update-all dialog, 5 closes the Discover panel, 6 opens it, 7 clears the app to stop. */
class StateSetterLambda(private val kind: Int) : Producer {
    @JvmField var state: MutableValue? = null

    override fun provide(): Any? {
        // Kind 6 opens, kind 7 clears to null, and every other kind writes false.
        state!!.value = when (kind) {
            6 -> true
            7 -> null
            else -> false
        }
        return Unit
    }
}

/** The start/stop button's click (0): asks to run a stopped app, to stop a running one. */
class ToggleLambda(private val kind: Int) : Producer {
    @JvmField var onToggle: ((Any?) -> Any?)? = null
    @JvmField var stopped = false

    /**
     * Passes the current stopped flag. The list's handler starts the app on true and opens the
     * stop dialog on false.
     */
    override fun provide(): Any? = onToggle!!.invoke(stopped)
}

/** The status cell's semantics (0): the state in words. */
class DescriptionLambda(private val kind: Int) : (Any?) -> Any? {
    @JvmField var description: String? = null

    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).contentDescription = description!!
        return Unit
    }
}

/**
 * Loads an app's icon from its URL with the application's HTTP client, decoded at the tile's
 * pixel size; an icon that can't be had (no URL, a failed request, undecodable data) leaves the
 * state null, so the row keeps its placeholder.
 */
class IconLoadTask(
    private val iconUrl: String, private val app: TrueNasApplication, private val size: Int, private val bitmap: MutableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A blank URL leaves the state as it was, so the placeholder stays.
        if (iconUrl.isBlank()) return
        // The blocking HTTP call and the decode run on the IO dispatcher, off the main thread.
        val image = withContext(Dispatchers.IO) {
            runCatching {
                (app.lazyHttpClient.value as OkHttpClient).newCall(Request.Builder().url(iconUrl).build()).execute()
                    .use { response -> if (response.isSuccessful) ComposeSupport.decodeSampledBitmap(response.body!!.bytes(), size) else null }
            }.getOrNull()
        }
        // The state is written only on success, so a failed load never clears an image already
        // shown.
        if (image != null) bitmap.value = AndroidImage(image)
    }
}

// Restart blocks: each calls its composable again with the saved arguments.

class TextRestartLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var text: String? = null

    /**
     * Restart blocks like this one re-run their composable with the arguments stored in their
     * fields, so every field they assert must be set before the runtime calls them.
     */
    override fun invoke(composer: Any?, changed: Any?) = ComposeSupport.showAppIcon(text!!, composer as Composer, ChangedFlags.update(1))
}

class AppRowRestart : (Any?, Any?) -> Any? {
    @JvmField var app: AppInfo? = null
    @JvmField var updating = false
    @JvmField var busy = false
    @JvmField var message: String? = null
    @JvmField var onUpdate: Action0? = null
    @JvmField var onToggle: ((Any?) -> Any?)? = null

    override fun invoke(composer: Any?, changed: Any?) =
        ComposeSupport.showAppDetails(app!!, updating, busy, message, onUpdate!!, onToggle!!, composer as Composer, ChangedFlags.update(1))
}

class IndicatorRestart : (Any?, Any?) -> Any? {
    @JvmField var state: AppState? = null
    @JvmField var busy = false
    @JvmField var enabled = false
    @JvmField var onToggle: ((Any?) -> Any?)? = null
    @JvmField var changed = 0

    /**
     * The saved flags from the first call are combined with 1 before ChangedFlags.update.
     */
    override fun invoke(composer: Any?, changed: Any?) =
        ComposeSupport.showStateIndicator(state!!, busy, enabled, onToggle!!, composer as Composer, ChangedFlags.update(this.changed or 1))
}

class ScreenRestartLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var onBack: Action0? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var changed = 0

    override fun invoke(composer: Any?, changed: Any?) =
        ComposeSupport.showSectionTitle(onBack!!, modifier!!, composer as Composer, ChangedFlags.update(this.changed or 1))
}

class AppsScreenRestart : (Any?, Any?) -> Any? {
    @JvmField var screenState: AppsScreenState? = null
    @JvmField var onRefresh: Action0? = null
    @JvmField var onUpgradeApp: ((Any?) -> Any?)? = null
    @JvmField var onUpdateAll: Action0? = null
    @JvmField var onSetAppRunning: ((Any?, Any?) -> Any?)? = null
    @JvmField var onBack: Action0? = null
    @JvmField var modifier: Modifier? = null

    override fun invoke(composer: Any?, changed: Any?) = ComposeSupport.appsScreen(
        screenState!!, onRefresh!!, onUpgradeApp!!, onUpdateAll!!, onSetAppRunning!!, onBack!!, modifier, composer as Composer, ChangedFlags.update(1)
    )
}

class AppListRestart : (Any?, Any?) -> Any? {
    @JvmField var apps: List<*>? = null
    @JvmField var loading = false
    @JvmField var errorMessage: String? = null
    @JvmField var busyApps: Set<*>? = null
    @JvmField var updatingApps: Set<*>? = null
    @JvmField var appMessages: Map<*, *>? = null
    @JvmField var onRefresh: Action0? = null
    @JvmField var onUpgradeApp: ((Any?) -> Any?)? = null
    @JvmField var onUpdateAll: Action0? = null
    @JvmField var onSetAppRunning: ((Any?, Any?) -> Any?)? = null
    @JvmField var onOpenPanel: Action0? = null
    @JvmField var onBack: Action0? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var changed = 0
    @JvmField var changed1 = 0

    override fun invoke(composer: Any?, changed: Any?) = ComposeSupport.showAppList(
        apps!!, loading, errorMessage, busyApps!!, updatingApps!!, appMessages!!, onRefresh!!, onUpgradeApp!!, onUpdateAll!!, onSetAppRunning!!,
        onOpenPanel!!, onBack!!, modifier!!, composer as Composer, ChangedFlags.update(this.changed or 1), ChangedFlags.update(changed1)
    )
}
