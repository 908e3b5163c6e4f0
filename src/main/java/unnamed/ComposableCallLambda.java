package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays ComponentBase.content with the arguments captured for it, including the captured changed
 * flags.
 */
public final class ComposableCallLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        ContentState viewModel = this.viewModel;
        Function1 onLoad = this.onLoad;
        Function1 onRefresh = this.onRefresh;
        Function1 onDismiss = this.onDismiss;
        Function1 onRetry = this.onRetry;
        Function1 onSelect = this.onSelect;
        Producer onViewModels = this.scope;
        ContentOptions modifier = this.theme;
        Function1 onDeleteScope = this.onAction;
        Function1 onEditScope = this.onToggle;
        Function1 onSaveScope = this.onClose;
        Function2 onCloneScope = this.nestedContent;
        int $$changed = this.changedFlags;
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is set on the captured flags before they are forwarded.
        ComponentBase.content(viewModel, onLoad, onRefresh, onDismiss, onRetry, onSelect, onViewModels, modifier, onDeleteScope, onEditScope, onSaveScope, onCloneScope, c, Flags.updateChangedFlags($$changed | 0x1));
        return Unit.INSTANCE;
    }

    public ContentState viewModel;
    public Function1 onLoad;
    public Function1 onRefresh;
    public Function1 onDismiss;
    public Function1 onRetry;
    public Function1 onSelect;
    public Producer scope;
    public ContentOptions theme;
    public Function1 onAction;
    public Function1 onToggle;
    public Function1 onClose;
    public Function2 nestedContent;
    public int changedFlags;
}
