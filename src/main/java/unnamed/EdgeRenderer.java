/*
 * Renders an edge by calling Edges.drawEdge on the canvas and surface with argument 0, then
 * finishes the canvas; draw reads only those two.
 */
package unnamed;

public final class EdgeRenderer extends ArrayNodeBase {

    public static final EdgeRenderer DEFAULT = new EdgeRenderer(0, 0, 3);

    @Override
    public final void draw(DrawScope scope, Surface surface, Canvas canvas, Paint paint, Bounds bounds) {
        Edges.drawEdge(canvas, surface, 0);
        canvas.finish();
    }

    public EdgeRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
