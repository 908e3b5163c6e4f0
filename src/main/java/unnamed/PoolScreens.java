package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A pool's disks page: its top bar and back, the time-range selector and a card of charts per
 * disk (AlertListLambda's pool-disks content), loaded through onLoadDisks(poolId, window in
 * seconds) when it opens and when the range changes. Its body is in {@link ChartParts}.
 */
public final class PoolScreens {
    private PoolScreens() {
    }

    public static void poolDisks(int poolId, DashboardUiState state, Function2 onLoadDisks, Producer back, Modifier modifier,
            Composer composer, int changed) {
        // Passes composer.real and changed flags 0. poolId, state, onLoadDisks and back go on as
        // given.
        ChartParts.poolDisks(poolId, state, onLoadDisks, back, composer.real, 0);
    }
}
