/*
 * Array traversal node that reads slot 0 of the element context, casts it to Object[], and hands
 * each element to the sink in index order; a non-array value there throws ClassCastException.
 */
package unnamed;

public final class ArrayElementsNode extends ArrayNodeBase {
    public static final ArrayElementsNode OBJECT_ARRAY = new ArrayElementsNode(0, 1, 1);

    @Override
    public final void forEachElement(ElementContext context, ElementSink sink, OptionSet options, TraversalState scope, Visitor visitor) {
        Object[] elements = (Object[]) context.getValue(0);
        for (Object o : elements) {
            sink.accept(o);
        }
    }

    public ArrayElementsNode(int first, int second, int third) {
        super(first, second, third);
    }
}
