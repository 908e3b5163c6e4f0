/*
 * Compose bodies for the alerts page. screen builds a full-size scaffold that loads the alerts on
 * entering composition; its top bar's title, back and refresh icons are drawn by ContentSwitcher
 * cases 3 to 5, and the body's padding reaches content wrapped in Ui.Scope. row draws one alert as
 * a card with its level, message and a Dismiss button that turns into a spinner while dismissing
 * is true.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bodies of the alerts page's parts that Registry hands on to. */
object AlertParts {
    /**
     * The page: loads the alerts when it opens; a top bar with its title, back and refresh (their
     * contents are ContentSwitcher's cases 3 to 5); [content] in the scaffold's body.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun screen(onLoad: Producer, back: Producer, modifier: Any?, content: ComposableLambda) {
        // Keyed on the constant Unit, so onLoad runs once when the page enters composition, not on
        // each recomposition; the refresh action calls the same onLoad again.
        LaunchedEffect(Unit) { onLoad.provide() }
        // The modifier arrives untyped; a null falls back to a plain Modifier, and fillMaxSize is
        // added either way.
        Scaffold(
            (modifier as Modifier? ?: Modifier).fillMaxSize(),
            topBar = {
                TopAppBar(
                    { ContentSwitcher(3).invoke(Composer.wrap(currentComposer), 0) },
                    navigationIcon = { IconButton({ back.provide() }) { ContentSwitcher(4).invoke(Composer.wrap(currentComposer), 0) } },
                    actions = { IconButton({ onLoad.provide() }) { ContentSwitcher(5).invoke(Composer.wrap(currentComposer), 0) } },
                )
            },
        ) { padding -> content.invoke(Ui.Scope(padding), currentComposer, 0) }
    }

    /** An alert's card: its level and text, and Dismiss ([onDismiss]), a spinner while [dismissing]. */
    @JvmStatic @Composable
    fun row(alert: AlertInfo, dismissing: Boolean, onDismiss: Producer) {
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the text column the row's leftover width, keeping the button or
                // spinner at the right edge.
                Column(Modifier.weight(1f)) {
                    // Compares by AlertLevel's declaration order; UNKNOWN is excluded by name
                    // whatever its position. Severe levels are labelled in the error color, all
                    // others in primary.
                    val severe = alert.level >= AlertLevel.ERROR && alert.level != AlertLevel.UNKNOWN
                    Text(
                        alert.level.name, color = if (severe) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(alert.message, style = MaterialTheme.typography.bodyMedium)
                }
                // While dismissing is true the button isn't composed, so this card can't trigger
                // onDismiss again until the flag clears.
                if (dismissing) {
                    CircularProgressIndicator(Modifier.padding(start = 12.dp).size(24.dp), strokeWidth = 2.dp)
                } else {
                    TextButton({ onDismiss.provide() }) { Text("Dismiss") }
                }
            }
        }
    }
}
