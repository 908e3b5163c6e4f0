package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Composable content that shows the selection list, a loading indicator, or a message, depending
 * on the state.
 */
public final class SelectionPanel implements TwoArgFunction {
    public List items;
    public boolean readOnly;
    public Callback onSelect;
    public Callback onDelete;
    public List options;
    public boolean showEmpty;
    public String message;

    @Override
    public final Object invoke(Object p0, Object p1) {
        List items = this.items;
        Callback onSelect = this.onSelect;
        Callback onDelete = this.onDelete;
        boolean readOnly = this.readOnly;
        List options = this.options;
        boolean showEmpty = this.showEmpty;
        String message = this.message;
        UiComposer composer = (UiComposer) p0;
        int changed = (Integer) p1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (items != null) {
                // Each branch has its own replace-group key, so switching between list, loading
                // and message replaces the previous content instead of reusing it.
                composer.startReplaceGroup(-719887820);
                boolean enabled = !readOnly;
                Object selectHandler = composer.rememberedValue();
                StaticPolicies empty = StaticPolicies.EMPTY;
                // Each handler is created only in an empty slot. A remembered instance keeps the
                // callback target it was created with, since later values of onSelect are not
                // written into it.
                if (selectHandler == empty) {
                    RememberedCallback callback = new RememberedCallback(0);
                    selectHandler = callback;
                    callback.target = onSelect;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectHandler);
                }
                TwoArgFunction onSelectAction = (TwoArgFunction) selectHandler;
                // The second rememberedValue call reads the next slot, so the select slot must
                // come before the delete slot.
                Object deleteHandler = composer.rememberedValue();
                if (deleteHandler == empty) {
                    RememberedCallback callback = new RememberedCallback(1);
                    deleteHandler = callback;
                    callback.target = onDelete;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(deleteHandler);
                }
                MathUtils.selectionList(items, onSelect, onDelete, enabled, options, onSelectAction, (TwoArgFunction) deleteHandler, composer, 1769904);
                composer.end(false);
            } else if (showEmpty) {
                composer.startReplaceGroup(-719871088);
                DashboardSections.loadingIndicator(0, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-719869709);
                // A null message falls back to the default text.
                DashboardSections.sectionHeader(message == null ? "Information unavailable." : message, null, composer, 48);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
