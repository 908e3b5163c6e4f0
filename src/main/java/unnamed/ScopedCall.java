/*
 * Restart lambda that re-runs SettingRows.SettingRow with its captured scope, flags, label, value
 * provider and formatter, the composer passed in, and a changed mask built from 1; the changed
 * argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedCall implements Function2 {

  public AppInfo scope;
  public boolean enabled;
  public boolean sticky;
  public String label;
  public Producer provider;
  public Function1 formatter;

  @Override
  public final Object invoke(final Object composerArg, final Object changed) {
    var composer = (UiComposer)composerArg;
    SettingRows.SettingRow(
            scope,
            enabled,
            sticky,
            label,
            provider,
            formatter,
            composer,
            ComposeFlags.updateChangedFlags(1)
    );
    return Unit.INSTANCE;
  }
}
