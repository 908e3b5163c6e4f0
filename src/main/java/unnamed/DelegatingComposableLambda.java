package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the CPU section and any other kind renders the memory section. Both pass the same
 * captured info, metrics and callback.
 */
public final class DelegatingComposableLambda implements Function2 {
    public final int kind;

    public SystemInfo owner;
    public LiveMetrics coroutineScope;
    public Producer callback;

    public DelegatingComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                SystemInfo info = this.owner;
                LiveMetrics metrics = this.coroutineScope;
                Producer callback = this.callback;
                Composer composer = (Composer) composerArg;
                int eventFlags = Flags.update(65);
                DashboardSections.cpuSection(info, metrics, callback, composer, eventFlags);
                return unit;
            }
            default: {
                SystemInfo info = this.owner;
                LiveMetrics metrics = this.coroutineScope;
                Producer callback = this.callback;
                Composer composer = (Composer) composerArg;
                int eventFlags = Flags.update(65);
                DashboardSections.memorySection(info, metrics, callback, composer, eventFlags);
                return unit;
            }
        }
    }
}
