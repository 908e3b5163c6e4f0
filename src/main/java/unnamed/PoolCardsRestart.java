/*
 * Restart lambda that re-runs ResourceChartsKt.poolCards with the captured pools, details,
 * selected ids, extra info and selection callback, passing the composer it receives and a changed
 * mask built from the constant 1.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PoolCardsRestart implements Function2 {

  public List pools;
  public Map details;
  public Set selectedIds;
  public Map extraInfo;
  public Function1 onSelect;

  /**
   * Fixed at construction and only read by the switch in invoke.
   */
  public final int kind;

  public PoolCardsRestart(final int kind) {
    this.kind = kind;
  }

  /**
   * The changed argument is ignored; every call returns Unit.INSTANCE.
   */
  @Override
  public final Object invoke(final Object composerArg, final Object changed) {
    final var unit = Unit.INSTANCE;
    // Both branches make the same poolCards call with the captured fields, so kind does not
    // change the result.
    switch (this.kind) {
      case 0: {
        // A non-UiComposer argument fails this cast with ClassCastException.
        final var composer = (UiComposer)composerArg;
        ResourceChartsKt.poolCards(
                pools,
                details,
                selectedIds,
                extraInfo,
                onSelect,
                composer,
                ComposeFlags.updateChangedFlags(1)
        );
        return unit;
      }
      default: {
        final var composer = (UiComposer)composerArg;
        ResourceChartsKt.poolCards(
                pools,
                details,
                selectedIds,
                extraInfo,
                onSelect,
                composer,
                ComposeFlags.updateChangedFlags(1)
        );
        return unit;
      }
    }
  }
}
