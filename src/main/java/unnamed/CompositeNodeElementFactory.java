/*
 * Holds nine configuration values and turns them into a CompositeNode. create copies the values
 * into a new node and wires two callbacks back to that node. update only reassigns the same nine
 * fields on an existing node, so packedValue and the callbacks keep whatever create gave them.
 * equals and hashCode cover the same nine values, so a caller can tell whether an element changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class CompositeNodeElementFactory extends NodeElement {

   public ElementState component1;
   public ElementSpec component2;
   public ElementSpec component3;
   public ElementSpec component4;
   public StyleSpec component5;
   public LayoutSpec component6;
   public ShapeSpec component7;
   public Producer component8;
   public ElementCallbacks component9;

   @Override
   public final ModifierNode create() {
      ElementState state = this.component1;
      ElementSpec second = this.component2;
      ElementSpec third = this.component3;
      ElementSpec fourth = this.component4;
      StyleSpec style = this.component5;
      LayoutSpec layout = this.component6;
      ShapeSpec shape = this.component7;
      Producer producer = this.component8;
      ElementCallbacks callbacks = this.component9;
      CompositeNode node = new CompositeNode();
      node.component1 = state;
      node.component2 = second;
      node.component3 = third;
      node.component4 = fourth;
      node.component5 = style;
      node.component6 = layout;
      node.component7 = shape;
      node.component8 = producer;
      node.component9 = callbacks;
      node.packedValue = -9223372034707292160L;
      EdgeValues.createDefault(0, 0, 0, 0, 15);
      // The two callbacks both point back at the new node and differ only by their index, 1 or 2.
      node.firstCallback = new NodeCallback(node, 1);
      node.secondCallback = new NodeCallback(node, 2);
      // The store-store fence makes the field writes above visible before the node reference is
      // handed back to the caller.
      VarHandle.storeStoreFence();
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      // component8 is compared by identity and the rest through Intrinsics.areEqual, which also
      // counts two nulls as equal.
      if (other instanceof CompositeNodeElementFactory) {
         CompositeNodeElementFactory element = (CompositeNodeElementFactory)other;
         if (Intrinsics.areEqual(element.component1, this.component1) && Intrinsics.areEqual(element.component2, this.component2)
               && Intrinsics.areEqual(element.component3, this.component3) && Intrinsics.areEqual(element.component4, this.component4)
               && Intrinsics.areEqual(element.component5, this.component5) && Intrinsics.areEqual(element.component6, this.component6)
               && Intrinsics.areEqual(element.component7, this.component7) && element.component8 == this.component8
               && Intrinsics.areEqual(element.component9, this.component9)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // component1 and component5 to 9 are required non-null here; only component2 to 4 may be null.
      int hash = this.component1.hashCode() * 31;
      ElementSpec second = this.component2;
      // Each absent optional spec adds 0, so with all three null, hash3 is component1.hashCode() *
      // 31^4.
      int hash1 = (hash + (second != null ? second.hashCode() : 0)) * 31;
      ElementSpec third = this.component3;
      int hash2 = (hash1 + (third != null ? third.hashCode() : 0)) * 31;
      ElementSpec fourth = this.component4;
      int hash3 = (hash2 + (fourth != null ? fourth.hashCode() : 0)) * 31;
      // component5 and component6 contribute the hash of their inner value field rather than their
      // own hashCode.
      int hash4 = (this.component5.value.hashCode() + hash3) * 31;
      int hash5 = (this.component6.value.hashCode() + hash4) * 31;
      int hash6 = (this.component8.hashCode() + hash5) * 31;
      int hash7 = this.component9.hashCode() * 31 + hash6;
      // component7 is added last without a multiplier, so the order of terms here differs from equals.
      return this.component7.hashCode() + hash7;
   }

   @Override
   public final void update(ModifierNode modifierNode) {
      // The cast requires a node made by create; any other ModifierNode type throws
      // ClassCastException.
      CompositeNode node = (CompositeNode)modifierNode;
      node.component1 = this.component1;
      node.component2 = this.component2;
      node.component3 = this.component3;
      node.component4 = this.component4;
      node.component5 = this.component5;
      node.component6 = this.component6;
      node.component7 = this.component7;
      node.component8 = this.component8;
      node.component9 = this.component9;
   }

   public CompositeNodeElementFactory() {
   }
}
