/*
 * Hosts composable content inside an Android view. setContent stores a lambda in contentState and
 * builds the composition at once if the view is attached or already has a compose context.
 * Otherwise the attach hook reads shouldCreateComposition and builds it then. Content runs on
 * every recomposition: it invokes the stored lambda inside a replace group and hands the restart
 * scope a callback that targets this view.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ComposeHostView extends ComposeViewBase {
   public MutableValue contentState;
   public boolean shouldCreateComposition;

   @Override
   public final void Content(int changed, Composer composer) {
      composer.startRestartGroup(420213850);
      // If the composer saw a new instance this ORs in 4, otherwise 2. With no caller bits, dirty
      // is 2, so (dirty & 3) != 2 is false and the body may be skipped.
      int dirty = changed | (composer.changed(this) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         ComposableLambda content = (ComposableLambda)this.contentState.getValue();
         if (content == null) {
            // A null lambda still opens a group, with its own key, so the endGroup below always
            // has a matching start.
            composer.startReplaceGroup(-1238823553);
         } else {
            composer.startReplaceGroup(98585282);
            content.invoke(composer, 0);
         }

         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         IndexedCallback callback = new IndexedCallback(6);
         callback.target = this;
         // The fence makes the write to callback.target visible before the callback is published
         // through scope.block.
         VarHandle.storeStoreFence();
         scope.block = callback;
      }

   }

   public final void setContent(ComposableLambda content) {
      // The flag is set before anything else, so a view that is not yet attached still creates its
      // composition on attach.
      this.shouldCreateComposition = true;
      this.contentState.setValue(content);
      if (this.isAttachedToWindow() || this.getComposeViewContext$ui() != null) {
         this.createComposition();
      }

   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ComposeHostView.class.getName();
   }

   public ComposeHostView(Context context) {
      super(context);
   }
}
