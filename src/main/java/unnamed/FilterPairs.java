/*
 * Nine preset pairs of IndexedTransform functions, each built once at class load through pair. The
 * indices used run from 8 to 25: ENTRY_0 pairs 8 with 25, and the other entries pair consecutive
 * indices from 9 through 24.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

public abstract class FilterPairs {

   public static final TransformPair ENTRY_0 = pair(new IndexedTransform(8), new IndexedTransform(25));
   public static final TransformPair ENTRY_1 = pair(new IndexedTransform(9), new IndexedTransform(10));
   public static final TransformPair ENTRY_2 = pair(new IndexedTransform(11), new IndexedTransform(12));
   public static final TransformPair ENTRY_3 = pair(new IndexedTransform(13), new IndexedTransform(14));
   public static final TransformPair ENTRY_4 = pair(new IndexedTransform(15), new IndexedTransform(16));
   public static final TransformPair ENTRY_5 = pair(new IndexedTransform(17), new IndexedTransform(18));
   public static final TransformPair ENTRY_6 = pair(new IndexedTransform(19), new IndexedTransform(20));
   public static final TransformPair ENTRY_7 = pair(new IndexedTransform(21), new IndexedTransform(22));
   public static final TransformPair ENTRY_8 = pair(new IndexedTransform(23), new IndexedTransform(24));

   /**
    * Creates a TransformPair that holds the two functions in the given order. The fence publishes
    * both fields before the reference leaves this method.
    */
   public static final TransformPair pair(Function1 first, Function1 second) {
      TransformPair result = new TransformPair();
      result.first = first;
      result.second = second;
      VarHandle.storeStoreFence();
      return result;
   }
}
