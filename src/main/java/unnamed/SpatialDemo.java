/*
 * Two composable functions on a singleton. CheckIcon draws a check-mark vector icon, and
 * SpatialContent shows content with an animated enter transition while visible is true. Each wraps
 * its body in a restartable group. When the composer returns a scope, each stores a restart block
 * that captures this instance and any arguments. The check icon is built from path commands on
 * first use and cached in IconCache.check for later calls.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SpatialDemo {
  public static final SpatialDemo instance = new SpatialDemo();

  public final void CheckIcon(int $changed, ComposeContext $composer$0) {
    $composer$0.startGroup(-1273041460);
    // The second argument is false only when the two low bits of $changed equal 2. In that case
    // shouldRun may skip the body.
    if (!$composer$0.shouldRun($changed & 1, ($changed & 3) != 2))
      $composer$0.skipGroup();
    else {
      VectorIcon icon = IconCache.check;
      // The 24 by 24 icon is built only on the first call; later calls reuse the cached instance.
      if (icon == null) {
        IconBuilder builder = new IconBuilder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
        int fillType = PathFills.nonZero;
        SolidBrush fill = new SolidBrush(Palette.defaultTint);
        ArrayList list = new ArrayList<>(32);
        // One closed outline: start at (9, 16.17), draw lines with relative steps to (9, 19) and
        // (21, 7), then step back and close.
        list.add(new MoveToCommand(9.0F, 16.17F));
        list.add(new LineToCommand(4.83F, 12.0F));
        list.add(new RelativeLineToCommand(-1.42F, 1.41F));
        list.add(new LineToCommand(9.0F, 19.0F));
        list.add(new LineToCommand(21.0F, 7.0F));
        list.add(new RelativeLineToCommand(-1.41F, -1.41F));
        list.add(CloseCommand.INSTANCE);
        IconBuilder.addPath(builder, list, fill);
        icon = builder.build();
        IconCache.check = icon;
      } 
      IconRenderer.render(icon, null, Modifiers.size(androidx.compose.ui.Modifier.Companion, largePadding), 0L, $composer$0, 48, 8);
    } 
    RecomposeScope scope = $composer$0.endGroup();
    if (scope != null) {
      RestartLambdas block = new RestartLambdas(25);
      block.owner = this;
      // The fence makes block.owner visible before the scope can run the block.
      VarHandle.storeStoreFence();
      scope.block = block;
    } 
  }

  public final void SpatialContent(boolean visible, Function2 $content$0, ComposeContext $composer, int $changed$0) {
    $composer.startGroup(-657462570);
    // Worked example with $changed$0 = 0. An unchanged visible gives 0x1b2, and 0x1b2 & 0x93 =
    // 146, so skipping is allowed. A changed visible gives 0x1b4, which masks to 144, so the body
    // runs.
    int $dirty = $changed$0 | ($composer.changed(visible) ? 4 : 2) | 0x1b0;
    Function2 content;
    if (!$composer.shouldRun($dirty & 0x1, ($dirty & 0x93) != 146)) {
      $composer.skipGroup();
      content = $content$0;
    } else {
      // On the run path, content becomes ComposableDefaults.content. On the skip path it keeps
      // $content$0. Either way, the restart block captures that value.
      content = ComposableDefaults.content;
      $composer.startInnerGroup(-1416314439);
      ExitSpec exit = ExitSpec.defaultExit;
      EnterSpec enter = EnterSpecs.fade(ComposeHelpers.motionSpec(MotionToken.DefaultEffects, $composer), 2);
      long initialScale = StateFactory.packFloats(0.0F, 1.0F);
      AnimSpec spatialSpec = ComposeHelpers.motionSpec(MotionToken.FastSpatial, $composer);
      // Adds to the fade a transition built from initialScale, packed as (0, 1), and the
      // FastSpatial motion spec.
      EnterSpec transition = enter.plus(new EnterSpec(new TransitionData(null, null, new SlideSpec(0.0F, initialScale, spatialSpec), null, 119)));
      ContentLambdas body = new ContentLambdas(1);
      VarHandle.storeStoreFence();
      ComposeFunctions.animatedVisibility(visible, null, transition, exit, null, ComposeFunctions.composableLambda(2059591811, body, $composer), $composer, $dirty & 0xE | 0x30000);
      $composer.endInnerGroup(false);
    } 
    RecomposeScope scope = $composer.endGroup();
    if (scope != null) {
      ContentRestartLambdas block = new ContentRestartLambdas(3);
      block.owner = this;
      // Capturing visible and content lets a restart call SpatialContent again with the same
      // values.
      block.flag = visible;
      block.content = content;
      VarHandle.storeStoreFence();
      scope.block = block;
    } 
  }

  public static final float smallPadding = Dimensions.smallPadding;

  public static final float largePadding = Dimensions.largePadding;

  public static final androidx.compose.ui.graphics.Shape defaultShape = ShapeConstants.standard;
}
