package unnamed;

/** Adapter: androidx.activity's edge-to-edge implementation, as WindowThemeUpdater holds it. */
public interface ThemeStyle {
}
