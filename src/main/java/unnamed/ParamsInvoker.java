/*
 * Restart lambda that re-runs TransitionContent.AppInfoList with its captured fields and the
 * composer passed in, ignoring the changed argument and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {

  public UiModifier transform;
  public ContentSlot animation;
  public ValueHolder startValue;
  public ValueHolder endValue;
  public ContentSlot easing;
  public ThreeArgFunction spec;
  public float fraction;
  public Bounds bounds;
  public Clip clip;
  public int flags;
  public int count;

  @Override
  public final Object invoke(final Object composerArg, final Object changed) {
    var composer = (UiComposer)composerArg;
    // Bit 0 is set in flags before updateChangedFlags; count goes through updateChangedFlags
    // without that bit.
    TransitionContent.AppInfoList(
            transform,
            animation,
            startValue,
            endValue,
            easing,
            spec,
            fraction,
            bounds,
            clip,
            composer,
            ComposeFlags.updateChangedFlags(flags | 1),
            ComposeFlags.updateChangedFlags(count)
    );
    return Unit.INSTANCE;
  }
}
