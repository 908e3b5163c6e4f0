/*
 * create builds a fresh TransformNode and update reassigns an existing one. Both set block and the
 * same packedValue, so after update the node matches a new one in those two fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

/**
 * Element that builds and later updates a TransformNode from one Function1; equality and hash use
 * only that Function1's identity.
 */
final class NodeElementFactory extends NodeElement {

   public Function1 source;

   @Override
   public final ModifierNode create() {
      Function1 block = this.source;
      TransformNode node = new TransformNode();
      node.block = block;
      node.packedValue = -9223372034707292160L;
      VarHandle.storeStoreFence();
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NodeElementFactory)) {
         return false;
      } else {
         // Because the comparison is by reference, two distinct lambdas with identical behavior
         // are unequal, and the element then counts as changed.
         return this.source == ((NodeElementFactory)other).source;
      }
   }

   @Override
   public final int hashCode() {
      // source must be non-null here or hashCode throws, even though equals accepts two null
      // sources.
      return this.source.hashCode();
   }

   @Override
   public final void update(ModifierNode modifierNode) {
      // The cast requires a node produced by create.
      TransformNode node = (TransformNode)modifierNode;
      Function1 block = this.source;
      node.block = block;
      node.packedValue = -9223372034707292160L;
   }

   public NodeElementFactory() {
   }
}
