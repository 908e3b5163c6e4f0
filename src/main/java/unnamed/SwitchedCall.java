package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SwitchedCall implements TwoArgFunction {

  public List items;
  public Map lookup;
  public Set keys;
  public Map index;
  public Transform action;

  /**
   * Chooses the branch taken in invoke.
   */
  public final int kind;

  public SwitchedCall(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changed) {
    final var unit = UnitValue.INSTANCE;
    // Both branches make the same WidgetEntryList call with the captured fields, so kind does not
    // change the result.
    switch (this.kind) {
      case 0: {
        final var composer = (UiComposer)composerArg;
        // The incoming changed argument is not used, and the flags are always built from the
        // constant 1.
        WidgetEntries.WidgetEntryList(
                items,
                lookup,
                keys,
                index,
                action,
                composer,
                ComposeFlags.updateChangedFlags(1)
        );
        return unit;
      }
      default: {
        final var composer = (UiComposer)composerArg;
        WidgetEntries.WidgetEntryList(
                items,
                lookup,
                keys,
                index,
                action,
                composer,
                ComposeFlags.updateChangedFlags(1)
        );
        return unit;
      }
    }
  }
}
