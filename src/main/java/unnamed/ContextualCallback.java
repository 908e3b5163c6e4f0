/*
 * Composable-style lambda that renders an icon from its stored image source, modifier and tint
 * each time it is invoked with a Composer. The second invoke argument is ignored, and a fixed
 * changed-flag value is passed instead.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextualCallback implements Function2 {

   public ImageSource component1;
   public Modifier component2;
   public long component3;

   @Override
   public final Object invoke(Object composer, Object changed) {
      ImageSource source = this.component1;
      Modifier modifier = this.component2;
      long tint = this.component3;
      IconContent.render(source, modifier, tint, (Composer)composer, ChangedFlags.update(1));
      return Unit.INSTANCE;
   }
}
