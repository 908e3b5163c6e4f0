/*
 * Pairs a fixed kind tag with two untyped slots whose contents depend on the kind.
 */
package unnamed;

public final class Bounds {

    public final int kind;

    public Object left;
    public Object right;

    public Bounds(Bounds bounds, q02 q02Value) {
        this.kind = 2;
        this.left = bounds;
        this.right = q02Value;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Only kind 4 prints its slots, as lower and upper bounds; kind 2 and every other
                // kind use Object's default form.
                return "Bounds{lower=" + ((kj0) this.left) + " upper=" + ((kj0) this.right) + "}";
            default:
                return super.toString();
        }
    }

    public Bounds(int i) {
        this.kind = i;
    }
}
