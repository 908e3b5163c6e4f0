/*
 * List iterator over a vector stored as a trie of Object arrays indexed 5 bits per level. trie
 * holds the array at each level of the path, from the root at slot 0 to the current leaf at depth
 * - 1. A step refills only the levels below the deepest one whose index segment stayed the same.
 */
package unnamed;

public final class VectorIterator extends ListIteratorBase {

   public int depth;
   public Object[] trie;
   public boolean atTrailingEdge;

   public VectorIterator(Object[] root, int index, int size, int depth) {
      super(index, size);
      this.depth = depth;
      Object[] path = new Object[depth];
      this.trie = path;
      int atEnd;
      // At index == size there is no element, so the path is built for index - 1 and
      // atTrailingEdge is set. previous then returns that element without rebuilding the path.
      if (index == size) {
         atEnd = 1;
      } else {
         atEnd = 0;
      }

      this.atTrailingEdge = atEnd != 0;
      path[0] = root;
      this.fillPath(index - atEnd, 1);
   }

   public final Object currentElement() {
      // The low 5 bits pick the slot in the leaf; for example, index 70 gives slot 6.
      int leafIndex = this.index & 31;
      Object leaf = this.trie[this.depth - 1];
      return ((Object[])leaf)[leafIndex];
   }

   public final void fillPath(int position, int startLevel) {
      // Each level below startLevel consumes 5 bits: startLevel 1 with depth 3 reads shift 10 for
      // level 1, then shift 5 for the leaf.
      int shift = (this.depth - startLevel) * 5;
      int level = startLevel;

      while (level < this.depth) {
         Object parent = this.trie[level - 1];
         this.trie[level] = ((Object[])parent)[TrieIndex.segment(position, shift)];
         shift += -5;
         ++level;
      }

   }

   public final void stepToLeaf(int segmentValue) {
      int shift;
      // Count how many trailing levels sit on the given boundary segment.
      for (shift = 0; TrieIndex.segment(this.index, shift) == segmentValue; shift += 5) {
         ;
      }

      // Each matching segment means one more level must be refilled. For example, after next
      // reaches index 32, segment 0 matches and only the leaf is reloaded; at index 1024 two
      // segments match, so the path is refilled from level 1.
      if (shift > 0) {
         int level = this.depth - 1;
         shift /= 5;
         level -= shift;
         this.fillPath(this.index, level + 1);
      }

   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.currentElement();
         int nextIndex = this.index + 1;
         this.index = nextIndex;
         if (nextIndex == this.size) {
            this.atTrailingEdge = true;
         } else {
            // The step forward crossed into a new leaf exactly when the low segments became 0.
            this.stepToLeaf(0);
         }

         return element;
      } else {
         ThrowHelper.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         this.index += -1;
         if (this.atTrailingEdge) {
            this.atTrailingEdge = false;
            return this.currentElement();
         } else {
            // Stepping back from a leaf start lands on slot 31 of the previous leaf, so the
            // boundary checked is 31.
            this.stepToLeaf(31);
            return this.currentElement();
         }
      } else {
         ThrowHelper.throwNoSuchElement();
         return null;
      }
   }
}
