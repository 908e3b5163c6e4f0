package unnamed

import androidx.compose.material3.Typography

/** Adapter: another name the code gives its type scale. */
class ThemeHolder(t: Typography) : TypeScale(t)
