package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ComponentBase.content with the arguments captured for it, including the captured changed
 * flags.
 */
public final class ComposableCallLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        ContentState viewModel = this.viewModel;
        Transform onLoad = this.onLoad;
        Transform onRefresh = this.onRefresh;
        Transform onDismiss = this.onDismiss;
        Transform onRetry = this.onRetry;
        Transform onSelect = this.onSelect;
        Producer onViewModels = this.scope;
        androidx.compose.ui.Modifier modifier = this.theme;
        Transform onDeleteScope = this.onAction;
        Transform onEditScope = this.onToggle;
        Transform onSaveScope = this.onClose;
        Function2 onCloneScope = this.nestedContent;
        int $$changed = this.changedFlags;
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is set on the captured flags before they are forwarded.
        ComponentBase.content(viewModel, onLoad, onRefresh, onDismiss, onRetry, onSelect, onViewModels, modifier, onDeleteScope, onEditScope, onSaveScope, onCloneScope, c, Flags.updateChangedFlags($$changed | 0x1));
        return Unit.INSTANCE;
    }

    public ContentState viewModel;
    public Transform onLoad;
    public Transform onRefresh;
    public Transform onDismiss;
    public Transform onRetry;
    public Transform onSelect;
    public Producer scope;
    public androidx.compose.ui.Modifier theme;
    public Transform onAction;
    public Transform onToggle;
    public Transform onClose;
    public Function2 nestedContent;
    public int changedFlags;
}
