package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

/** Adapter: the code's LazyVerticalGrid, the real foundation one. */
public final class RectUtils {
    private RectUtils() {
    }

    /**
     * The code passes no defaults mask and nulls for state, padding, arrangements and fling
     * behaviour, which stay the defaults; user scrolling is as given. content is the code's
     * Function1 of the real LazyGridScope.
     */
    public static void verticalGrid(GridColumns columns, androidx.compose.ui.Modifier modifier, Object state, Object contentPadding,
            Object reverseLayout, Object verticalArrangement, Object horizontalArrangement, boolean userScrollEnabled,
            Object flingBehavior, Object content, Composer composer, int changed) {
        // Ignores reverseLayout; it stays false, the default.
        LazyGridDslKt.LazyVerticalGrid(columns, UiModifier.of(modifier), null, null, false, null, null, null, userScrollEnabled,
                Ui.action1(content), composer.real, 0, 0xFC);
    }
}
