package unnamed;

/** Adapter: the Material 3 colour-scheme roles the code reads, under its names (on-surface-variant, error). */
public final class AppColors {
    public final long secondaryText, errorColor;

    public AppColors(long secondaryText, long errorColor) {
        this.secondaryText = secondaryText;
        this.errorColor = errorColor;
    }
}
