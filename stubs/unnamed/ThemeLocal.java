package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: the code's keys for theme values that it reads with consume and casts to its own
 * classes. Each key is a Function1 of the composer (not a real CompositionLocal), giving the
 * code's class made from MaterialTheme's current value.
 */
public final class ThemeLocal implements Function1<Object, Object> {
    static final ThemeLocal TYPOGRAPHY = new ThemeLocal(0), COLORS = new ThemeLocal(1), SCHEME = new ThemeLocal(2),
            CONTENT_COLOR = new ThemeLocal(3);

    private final int kind;

    private ThemeLocal(int kind) {
        this.kind = kind;
    }

    static TypeScale typography(Composer composer) {
        return new TypeScale(MaterialTheme.INSTANCE.getTypography(composer.real, 0));
    }

    static AppColors colors(Composer composer) {
        return new AppColors(MaterialTheme.INSTANCE.getColorScheme(composer.real, 0));
    }

    @Override
    public Object invoke(Object composer) {
        Composer c = Composer.wrap(composer);
        switch (kind) {
            case 0:
                return typography(c);
            case 1:
                return colors(c);
            case 2:
                return new ColorScheme(MaterialTheme.INSTANCE.getColorScheme(c.real, 0));
            default:
                return ColorValue.ofBoxed(c.real.consume(ContentColorKt.getLocalContentColor()));
        }
    }
}
