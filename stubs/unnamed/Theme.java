package unnamed;

/** Adapter: the code's MaterialTheme typography and colour accessors (see ThemeLocal). */
public final class Theme {
    private Theme() {
    }

    public static TypeScale typography(Composer composer) {
        return ThemeLocal.typography(composer);
    }

    public static TypeScale textStyles(Composer composer) {
        return ThemeLocal.typography(composer);
    }

    public static Palette colors(Composer composer) {
        return ThemeLocal.colors(composer);
    }
}
