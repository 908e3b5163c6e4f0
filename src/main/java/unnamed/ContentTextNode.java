/*
 * A modifier node that carries a text string and returns itself as its parent data.
 */
package unnamed;

public final class ContentTextNode extends ModifierNode implements ParentDataNode {
   public String text;

   @Override
   public final Object self(Object parentData) {
      return this;
   }
}
