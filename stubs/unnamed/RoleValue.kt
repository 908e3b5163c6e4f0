package unnamed

import androidx.compose.ui.semantics.Role

/** Adapter: the code's semantics role by number (Role's own order), the real boxed Role. */
object RoleValue {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic fun from(value: Int): Any = roles[value]
}
