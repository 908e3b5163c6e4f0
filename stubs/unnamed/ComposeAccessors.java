package unnamed;

/** Adapter: the code's MaterialTheme typography and colour accessors (see ThemeLocal). */
public final class ComposeAccessors {
    private ComposeAccessors() {
    }

    public static TypeScale typography(Composer composer) {
        return ThemeLocal.typography(composer);
    }

    public static Palette colorScheme(Composer composer) {
        return ThemeLocal.colors(composer);
    }
}
