/*
 * Composable parts of the login form, reached through static methods: a full-screen box, the text
 * fields, the reverse-proxy chooser, the plain-HTTP warning, the footer and the submit label.
 * Callbacks arrive as untyped (Any?) -> Any? functions, and modifiers arrive as Any?, which is
 * cast back to Modifier or replaced by a bare Modifier when null. The caller owns all state. Each
 * part only shows the values passed in and reports edits through its callbacks, so a field changes
 * only when the caller feeds the new value back.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** The bodies of the login form's parts that ComponentBase, LabelLambda and StateLambda hand on to. */
object LoginParts {
    /** Compose's KeyboardType values by their int value. */
    private val keyboardTypes = KeyboardType.run { listOf(Text, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }

    /**
     * The list order sets the segment order and the index given to itemShape, so NONE gets the
     * first segment's shape and ACCESS the last's.
     */
    private val proxyModes = listOf(KeyStore.NONE to "None", KeyStore.BASIC to "Basic", KeyStore.ACCESS to "Access")

    /** A Box filling the screen, whose content gets the code's BoxScope. */
    @JvmStatic @Composable
    fun box(modifier: Any?, content: ComposableLambda) {
        // The content lambda gets this Box's BoxScope wrapped in Ui.Scope, the current composer
        // and changed flags of 0.
        Box((modifier as Modifier? ?: Modifier).fillMaxSize()) { content.invoke(Ui.Scope(this), currentComposer, 0) }
    }

    @JvmStatic @Composable
    fun formTextField(
        value: String, onValueChange: (Any?) -> Any?, label: String, placeholder: String, leadingIcon: ImageVector, keyboardType: Int,
        visualTransformation: VisualTransformation, trailingIcon: ComposableLambda?
    ) {
        // keyboardType indexes keyboardTypes. An index outside 0..9, such as -1 or 12, falls back
        // to KeyboardType.Text. A null trailingIcon leaves the slot empty instead of passing an
        // empty lambda.
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            leadingIcon = { Icon(leadingIcon, null) },
            trailingIcon = trailingIcon?.let { icon -> { icon.invoke(currentComposer, 0) } },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardTypes.getOrElse(keyboardType) { KeyboardType.Text }),
            singleLine = true,
        )
    }

    /** The reverse proxy in front of the server: none, HTTP Basic or an access token; not offered over http. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun connectionOptions(
        mode: KeyStore, identity: String, secret: String, preview: String?, isHttp: Boolean,
        onModeChange: (Any?) -> Any?, onIdentityChange: (Any?) -> Any?, onSecretChange: (Any?) -> Any?
    ) {
        Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text("Reverse proxy", style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(8.dp))
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                // Each pair destructures into its KeyStore entry and label. When isHttp is true,
                // only NONE stays enabled, so Basic and Access cannot be picked for a plain-HTTP
                // address.
                proxyModes.forEachIndexed { index, (entry, label) ->
                    SegmentedButton(
                        mode == entry, { onModeChange.invoke(entry) }, SegmentedButtonDefaults.itemShape(index, proxyModes.size),
                        enabled = entry == KeyStore.NONE || !isHttp,
                    ) { Text(label) }
                }
            }
            // The identity and secret fields show only for BASIC or ACCESS, and their labels
            // follow the mode: BASIC gives Proxy username and Proxy password, ACCESS gives Client
            // ID and Client secret.
            if (mode != KeyStore.NONE) {
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    identity, { onIdentityChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(if (mode == KeyStore.BASIC) "Proxy username" else "Client ID") },
                )
                Spacer(Modifier.height(12.dp))
                // The secret is always masked through PasswordMask, and this field has no trailing
                // toggle.
                OutlinedTextField(
                    secret, { onSecretChange.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(if (mode == KeyStore.BASIC) "Proxy password" else "Client secret") },
                    visualTransformation = PasswordMask(),
                )
                // A null preview hides the line. An empty string still adds the 4 dp top padding.
                if (preview != null) {
                    Text(preview, Modifier.padding(top = 4.dp), MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /**
     * The checkbox shows legacyMode and reports the toggled Boolean through onLegacyModeChange. It
     * changes nothing itself.
     */
    @JvmStatic @Composable
    fun insecureWarning(legacyMode: Boolean, onLegacyModeChange: (Any?) -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                "This address uses plain HTTP: the connection is not encrypted.",
                color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(legacyMode, { onLegacyModeChange.invoke(it) })
                Text("Legacy mode", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * A null modifier becomes a bare Modifier before the 16 dp bottom padding is added.
     */
    @JvmStatic @Composable
    fun footer(modifier: Any?) {
        Text(
            "NasManager mobile", (modifier as Modifier? ?: Modifier).padding(bottom = 16.dp),
            MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
        )
    }

    /** What the WebSocket handshake carries for [proxy]: the header names, without the secrets. */
    @JvmStatic
    fun proxySummary(proxy: AuthMode) = when (proxy) {
        is AuthMode.Basic -> "Sent as an Authorization: Basic header."
        is AuthMode.Access -> "Sent as CF-Access-Client-Id and CF-Access-Client-Secret headers."
        // None has no headers to describe, so it gives an empty string. The when has no else, so
        // it compiles only while these three cases cover every AuthMode.
        AuthMode.None -> ""
    }

    /** The submit button's label. */
    @JvmStatic @Composable
    fun buttonLabel(loading: Boolean) = Text(if (loading) "Logging in\u2026" else "Log in")

    /** The password field's trailing toggle between masked and shown. */
    @JvmStatic @Composable
    fun visibilityToggle(visible: MutableState) {
        // Each press stores the negation of the current Boolean. The label reads Hide while the
        // state is true and Show while it is false. The cast fails if the state holds anything but
        // a Boolean.
        TextButton({ visible.setValue(!(visible.getValue() as Boolean)) }) { Text(if (visible.getValue() as Boolean) "Hide" else "Show") }
    }
}
