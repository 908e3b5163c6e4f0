/*
 * One Function1 carries four untyped fields and an int, and stage, fixed at construction, decides
 * what they mean. Stages 0 and 1 place children with a DrawHelper. Stage 0 aligns each item on the
 * cross axis. Stage 1 first syncs a drawer's Closed/Open anchors to the measured offset, then
 * places the visible items. Stages 2 and up are focus-search callbacks that take a BoundsScope and
 * return TRUE, the search result, or null.
 */
package unnamed;

import androidx.compose.material3.DrawerValue;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class DeferredLayoutTask implements Function1 {
   /**
    * Its meaning depends on stage: the cross-axis size in stage 0, the drawer offset in stage 1,
    * the search direction in stage 2, and the first search argument otherwise.
    */
   public int index;
   public Object firstField;
   public Object secondField;
   public Object thirdField;
   public Object fourthField;
   public final int stage;

   public DeferredLayoutTask(int stage) {
      this.stage = stage;
   }

   @Override
   public final Object apply(Object it) {
      Unit unit = Unit.INSTANCE;
      Boolean result = null;
      switch(this.stage) {
      case 0: {
         PaintTarget[] paddingEnd = (PaintTarget[])this.firstField;
         ArrangementSpec placeable = (ArrangementSpec)this.secondField;
         int paddingTop = this.index;
         MeasuringScope layoutDirection = (MeasuringScope)this.thirdField;
         int[] orientationIndependentAlignmentLine = (int[])this.fourthField;
         DrawHelper scope = (DrawHelper)it;
         int position = 0;
         int count = paddingEnd.length;

         // position grows with i, so itemIndex equals i. The int array in fourthField needs at
         // least as many entries as there are items.
         for(int i = 0; i < count; ++i) {
            PaintTarget item = paddingEnd[i];
            int itemIndex = position++;
            Object data = item.getParentData();
            ParentLayoutData lazyLayoutParentData = data instanceof ParentLayoutData ? (ParentLayoutData)data : null;
            LayoutDirection layoutDir = layoutDirection.getLayoutDirection();
            CrossAlignment layoutInfo = lazyLayoutParentData != null ? lazyLayoutParentData.crossAlignment : null;
            int spaceBefore;
            // An alignment from the item's own parent data takes priority over the arrangement's
            // default alignment.
            if (layoutInfo != null) {
               spaceBefore = layoutInfo.alignment.align(item.extent, paddingTop, layoutDir);
            } else {
               spaceBefore = placeable.alignment.align(item.extent, paddingTop, layoutDir);
            }

            // The cross-axis offset comes from the alignment, and the main-axis offset comes from
            // the precomputed positions.
            DrawHelper.place(scope, item, spaceBefore, orientationIndependentAlignmentLine[itemIndex]);
         }

         return unit;
      }
      case 1: {
         DrawerPanelState scrollingLogic = (DrawerPanelState)this.firstField;
         int realScrollOffset = this.index;
         ArrayList visibleItems = (ArrayList)this.secondField;
         MutableState isLookingAhead = (MutableState)this.thirdField;
         FloatState laneToScrollIndexMap = (FloatState)this.fourthField;
         DrawHelper scope = (DrawHelper)it;
         AnchorDragState dragState = scrollingLogic.dragState;
         float currentLane = dragState.getAnchors().positionOf(DrawerValue.Closed);
         // The offset is negated. For example, index 300 puts the Closed anchor at -300 and the
         // Open anchor at 0.
         float targetScrollOffset = -((float)realScrollOffset);
         AnimationSpec spec = DrawerDefaults.animationSpec;
         // Rebuilds the Closed/Open anchors when the target offset changed
         if (!(Boolean)isLookingAhead.getValue() || currentLane != targetScrollOffset) {
            // The first pass flips the flag, so later passes rebuild only when the Closed position
            // differs from the new offset.
            if (!(Boolean)isLookingAhead.getValue()) {
               isLookingAhead.setValue(Boolean.TRUE);
            }

            laneToScrollIndexMap.setFloat(targetScrollOffset);
            ArrayList anchorKeys = new ArrayList<>();
            // Unused slots hold NaN. Only the first keyCount entries are copied into the anchor
            // map.
            float[] weights = new float[5];

            for(int i = 0; i < 5; ++i) {
               weights[i] = Float.NaN;
            }

            DrawerValue currentState = DrawerValue.Closed;
            AnimationSpec anchorSpec = DrawerDefaults.animationSpec;
            float lastAnchor = laneToScrollIndexMap.getFloat();
            anchorKeys.add(currentState);
            // The array starts with 5 slots, so for these two keys it never grows.
            if (weights.length < anchorKeys.size()) {
               weights = Arrays.copyOf(weights, anchorKeys.size() + 2);
            }

            // Closed maps to the offset just stored in laneToScrollIndexMap, and the next step
            // maps Open to 0.
            weights[anchorKeys.size() - 1] = lastAnchor;
            anchorKeys.add(DrawerValue.Open);
            if (weights.length < anchorKeys.size()) {
               weights = Arrays.copyOf(weights, anchorKeys.size() + 2);
            }

            weights[anchorKeys.size() - 1] = 0.0F;
            int keyCount = anchorKeys.size();
            ArrayChecks.checkRange(keyCount, weights.length);
            float[] positions = Arrays.copyOfRange(weights, 0, keyCount);
            AnchorMap anchors = new AnchorMap(anchorKeys, positions);
            FloatState offset = dragState.offsetState;
            MutableValue invalidAnchor = dragState.dragTarget;
            DerivedValue anchorState = dragState.currentValueState;
            Object target;
            // If the current offset is known, the target is the nearest new anchor to it. If there
            // is no nearest anchor, or the offset is NaN, the target is the current value.
            if (!Float.isNaN(offset.getFloat())) {
               target = anchors.closestAnchor(dragState.offsetState.getFloat());
               if (target == null) {
                  target = anchorState.getValue();
               }
            } else {
               target = anchorState.getValue();
            }

            // Nothing is stored or snapped when the new anchors equal the existing ones.
            if (!Intrinsics.areEqual(dragState.getAnchors(), anchors)) {
               dragState.anchorsState.setValue(anchors);
               MutatorLock mutex = dragState.mutex;
               LockState lock = mutex.lock;
               // tryLock does not wait. If the mutex is held, no snap happens and the target is
               // saved in dragTarget instead.
               boolean locked = lock.tryLock();
               if (locked) {
                  try {
                     AnchorScope anim = dragState.anchorScope;
                     float anchorPosition = dragState.getAnchors().positionOf(target);
                     // A NaN position means the target has no anchor. The snap is skipped, but the
                     // current and settled values are still set.
                     if (!Float.isNaN(anchorPosition)) {
                        AnchorScope.dragTo(anim, anchorPosition);
                        invalidAnchor.setValue(null);
                     }

                     dragState.currentValueHolder.setValue(target);
                     dragState.settledValueHolder.setValue(target);
                  } finally {
                     // Unlocking in finally releases the mutex even if the snap throws.
                     lock.unlock(null);
                  }
               }

               if (!locked) {
                  invalidAnchor.setValue(target);
               }
            }
         }

         int size = visibleItems.size();

         // Every visible item is placed at the origin, whatever the anchor update did.
         for(int index = 0; index < size; ++index) {
            DrawHelper.placeRelative(scope, (PaintTarget)visibleItems.get(index), 0, 0);
         }

         return unit;
      }
      case 2: {
         FocusNode currentFocus = (FocusNode)this.firstField;
         FocusNode focusedItem = (FocusNode)this.secondField;
         FocusNode nextItem = (FocusNode)this.thirdField;
         int direction = this.index;
         FocusCallback onFound = (FocusCallback)this.fourthField;
         BoundsScope boundsScope = (BoundsScope)it;
         // If the owner's active focus target is no longer currentFocus, this returns TRUE without
         // searching.
         if (currentFocus != ((FocusOwnerImpl)((OwnerView)NodeUtils.requireOwner(focusedItem)).getFocusOwner()).getActiveFocusTarget()) {
            result = Boolean.TRUE;
         } else {
            boolean found = ForwardFocusSearch.search(focusedItem, nextItem, direction, onFound);
            // null when nothing was found and more content remains
            if (found || !boundsScope.hasMoreContent()) {
               result = found;
            }
         }

         return result;
      }
      default: {
         FocusNode currentFocus = (FocusNode)this.firstField;
         FocusNode focusedItem = (FocusNode)this.secondField;
         BoundsRect rect = (BoundsRect)this.thirdField;
         // The int field is passed as the first argument to the backward search.
         int prevItem = this.index;
         FocusCallback onFound = (FocusCallback)this.fourthField;
         BoundsScope boundsScope = (BoundsScope)it;
         if (currentFocus != ((FocusOwnerImpl)((OwnerView)NodeUtils.requireOwner(focusedItem)).getFocusOwner()).getActiveFocusTarget()) {
            result = Boolean.TRUE;
         } else {
            // Same structure as stage 2, but it takes a bounding rect from thirdField instead of a
            // second node.
            boolean found = BackwardFocusSearch.search(prevItem, onFound, focusedItem, rect);
            // null when nothing was found and more content remains
            if (found || !boundsScope.hasMoreContent()) {
               result = found;
            }
         }

         return result;
      }
      }
   }
}
