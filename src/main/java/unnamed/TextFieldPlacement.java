/*
 * Placement lambda for a text field. Given a Placement scope, it places the container, leading and
 * trailing icons, label, prefix, suffix, input text, placeholder and supporting text, using sizes
 * measured earlier and stored in its fields. progress blends the label both horizontally and
 * vertically between two positions. Optional pieces are null when absent; they are then skipped,
 * and their widths count as zero in offsets.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFieldPlacement implements Function1 {

   public FieldMeasurePolicy arrangement;
   public int component2;
   public int component3;
   public PaintTarget component4;
   public PaintTarget component5;
   public PaintTarget component6;
   public PaintTarget component7;
   public PaintTarget component8;
   public ObjectRef component9;
   public PaintTarget component10;
   public PaintTarget component11;
   public PaintTarget component12;
   public LayoutScope component13;
   public float component14;

   @Override
   public final Object measure(Object scope) {
      FieldMeasurePolicy policy = this.arrangement;
      int height = this.component2;
      int width = this.component3;
      PaintTarget leading = this.component4;
      PaintTarget trailing = this.component5;
      PaintTarget prefix = this.component6;
      PaintTarget suffix = this.component7;
      PaintTarget text = this.component8;
      ObjectRef labelRef = this.component9;
      PaintTarget placeholder = this.component10;
      PaintTarget container = this.component11;
      PaintTarget supporting = this.component12;
      LayoutScope layoutScope = this.component13;
      float progress = this.component14;
      Placement placement = (Placement)scope;
      PaintTarget label = (PaintTarget)labelRef.element;
      float density = layoutScope.density();
      LayoutDirection layoutDirection = layoutScope.getLayoutDirection();
      float spacing = layoutScope.toPx(policy.contentSpacing);
      LabelPosition labelPosition = policy.labelPosition;
      PaddingSpec padding = policy.padding;
      Placement.place(placement, container, 0, 0);
      // Supporting text sits below the field, so its height is taken off. For example, height 80
      // with supporting height 16 gives fieldHeight 64, and supporting is then placed at y = 64.
      int fieldHeight = height - (supporting != null ? supporting.height : 0);
      int topPadding = MathUtils.roundToInt(padding.top() * density);
      if (leading != null) {
         // The leading icon is centered vertically in fieldHeight: fieldHeight 64 with icon height
         // 24 gives y = 20.
         Placement.placeRelative(placement, leading, 0, Math.round((fieldHeight - leading.height) / 2.0F * 1.0F));
      }

      if (label != null) {
         // The label's y blends by progress between a resting y and minus half the label height.
         // The resting y is centered for a single line and equals the top padding otherwise. At
         // minus half the label height, half the label lies above y = 0.
         int labelY = Interpolation.blendInt(progress, policy.singleLine ? Math.round((fieldHeight - label.height) / 2.0F * 1.0F) : topPadding, -(label.height / 2));
         float startPadding = PaddingUtils.start(padding, layoutDirection) * density;
         float endPadding = PaddingUtils.end(padding, layoutDirection) * density;
         float startOffset;
         float zero;
         // With no leading icon, the start offset is just the start padding. Otherwise it is the
         // icon width plus any padding beyond the spacing, floored at 0. For example, padding 16,
         // spacing 4 and icon width 48 give 60, while padding 2 gives 48.
         if (leading == null) {
            startOffset = startPadding;
            zero = 0.0F;
         } else {
            zero = 0.0F;
            float leadingWidth = leading.width;
            float startGap = startPadding - spacing;
            startOffset = leadingWidth + (startGap < 0.0F ? 0.0F : startGap);
         }

         float endOffset;
         // The end offset follows the same rule using the trailing icon and the end padding.
         if (trailing == null) {
            endOffset = endPadding;
         } else {
            float trailingWidth = trailing.width;
            float endGap = endPadding - spacing;
            endOffset = trailingWidth + (!(endGap < 0.0F) ? endGap : zero);
         }

         LayoutDirection ltr = LayoutDirection.Ltr;
         // In right-to-left, the end side lies at the left, so the value added to the aligned x
         // comes from the end padding and end offset.
         float paddingStart = layoutDirection == ltr ? startPadding : endPadding;
         float offsetStart = layoutDirection == ltr ? startOffset : endOffset;
         // The label's x blends between two positions. One is the label aligned within the width
         // left after both icon offsets; the other is the label aligned by the expanded alignment
         // within the width left after both paddings. Its x already accounts for layoutDirection.
         Placement.place(placement, label,
               MathUtils.roundToInt(Interpolation.blendFloat(labelPosition.alignment.align(label.width, width - MathUtils.roundToInt(startOffset + endOffset), layoutDirection) + offsetStart,
               InternalUtils.expandedAlignment(labelPosition).align(label.width, width - MathUtils.roundToInt(startPadding + endPadding), layoutDirection) + paddingStart, progress)), labelY);
      }

      if (prefix != null) {
         Placement.placeRelative(placement, prefix, leading != null ? leading.width : 0, FieldMeasurePolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, prefix));
      }

      // Text and placeholder start right after the leading icon and prefix; for example, leading
      // width 48 and prefix width 20 give x = 68.
      int textX = (leading != null ? leading.width : 0) + (prefix != null ? prefix.width : 0);
      Placement.placeRelative(placement, text, textX, FieldMeasurePolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, text));
      if (placeholder != null) {
         Placement.placeRelative(placement, placeholder, textX, FieldMeasurePolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, placeholder));
      }

      if (suffix != null) {
         // The suffix ends where the trailing icon begins: x = width - trailing width - suffix
         // width.
         Placement.placeRelative(placement, suffix, width - (trailing != null ? trailing.width : 0) - suffix.width, FieldMeasurePolicy.verticalPosition(0, policy, fieldHeight, topPadding, label, suffix));
      }

      if (trailing != null) {
         // The trailing icon sits flush with the right edge and is centered vertically the same
         // way as the leading icon.
         Placement.placeRelative(placement, trailing, width - trailing.width, Math.round((fieldHeight - trailing.height) / 2.0F * 1.0F));
      }

      if (supporting != null) {
         Placement.placeRelative(placement, supporting, 0, fieldHeight);
      }

      return Unit.INSTANCE;
   }
}
