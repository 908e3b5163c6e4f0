package unnamed

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Adapter: the code's toggleable modifier (the real one). */
object Checks {
    /** onValueChange is the code's Function1; the defaults mask is not needed. */
    @JvmStatic fun toggleable(value: Boolean, enabled: Boolean, role: Any?, onValueChange: Any, defaults: Int) =
        UiModifier(Modifier.toggleable(value, enabled = enabled, role = role as Role?, onValueChange = Ui.action1(onValueChange)))
}
