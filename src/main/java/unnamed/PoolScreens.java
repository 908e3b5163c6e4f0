package unnamed;
// TEMP (not committed): until the charts branch is merged.
public final class PoolScreens {
    public static void poolDisks(int poolId, DashboardUiState state, Function2 onLoad, Producer back, Modifier modifier, Composer composer, int changed) {
        TextLabel.render("TEMP pool disks", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
    }
}
