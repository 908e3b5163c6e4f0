/*
 * Draws one dashboard section when called as a two-argument function. invoke reads systemInfo,
 * metrics and onClick at call time and passes them, with the composer argument, to
 * DashboardSections.cpuSection or memorySection, as kind chooses. The three fields start null and
 * are passed on as they are, so whatever was assigned after construction is what gets drawn.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the CPU section and any other kind renders the memory section. Both pass the same
 * captured info, metrics and onClick.
 */
public final class CpuMemorySectionRestart implements Function2 {
    public final int kind;

    public SystemInfo systemInfo;
    public LiveMetrics metrics;
    public Producer onClick;

    public CpuMemorySectionRestart(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                SystemInfo info = this.systemInfo;
                LiveMetrics metrics = this.metrics;
                Producer onClick = this.onClick;
                // A composer argument that isn't a Composer fails this cast.
                Composer composer = (Composer) composerArg;
                int eventFlags = Flags.update(65);
                DashboardSections.cpuSection(info, metrics, onClick, composer, eventFlags);
                return unit;
            }
            default: {
                SystemInfo info = this.systemInfo;
                LiveMetrics metrics = this.metrics;
                Producer onClick = this.onClick;
                Composer composer = (Composer) composerArg;
                int eventFlags = Flags.update(65);
                DashboardSections.memorySection(info, metrics, onClick, composer, eventFlags);
                return unit;
            }
        }
    }
}
