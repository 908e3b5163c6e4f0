/*
 * Three-argument transform whose behavior is chosen by mode. Mode 0 runs inside a composition and
 * returns a modifier built from a remembered TintBlock that is keyed on the current tint color,
 * anyVersion and the flag. Any other mode measures a child and lays it out at its own measured
 * size with a PlaceBlock. anyVersion is cast per mode, so it must hold a Producer for mode 0 and
 * an OffsetProvider otherwise.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

public final class DualModeBinder implements TriTransform {

   public final int mode;

   public Object anyVersion;
   public boolean largeRangesOnly;

   public DualModeBinder(int mode) {
      this.mode = mode;
   }


   @Override
   public final Object apply(Object first, Object second, Object third) {
      switch(this.mode) {
      case 0: {
         Producer producer = (Producer)this.anyVersion;
         boolean flag = this.largeRangesOnly;
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         composer.startReplaceGroup(-196777734);
         long color = ((TintValue)composer.consume(TintLocals.LOCAL)).color;
         // Using | rather than || makes every changed call run, so the composer records all three
         // keys on each pass.
         boolean changed = composer.changed(color) | composer.changed(producer) | composer.changed(flag);
         Object block = composer.rememberedValue();
         // A new block is built when any key changed or nothing has been remembered yet; otherwise
         // the cached block is reused.
         if (changed || block == StaticPolicies.EMPTY) {
            TintBlock tintBlock = new TintBlock();
            block = tintBlock;
            tintBlock.color = color;
            tintBlock.producer = producer;
            tintBlock.enabled = flag;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(block);
         }

         Modifier result = ModifierExtensions.applyBlock(modifier, (Function1)block);
         // end(false) closes the replace group opened at the start of this case, so the two calls
         // must stay paired.
         composer.end(false);
         return result;
      }
      default: {
         OffsetProvider provider = (OffsetProvider)this.anyVersion;
         boolean flag = this.largeRangesOnly;
         LayoutScope layoutScope = (LayoutScope)first;
         PaintTarget placeable = ((Measurable)second).measure(((Constraints)third).value);
         int width = placeable.width;
         int height = placeable.height;
         PlaceBlock block = new PlaceBlock();
         block.provider = provider;
         block.flag = flag;
         block.placeable = placeable;
         VarHandle.storeStoreFence();
         return layoutScope.layout(width, height, DefaultMaps.EMPTY, block);
      }
      }
   }
}
