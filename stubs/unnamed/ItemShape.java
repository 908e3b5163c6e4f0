package unnamed;

/** Adapter: a name the code gives a shape, a {@link CornerShape}. */
public interface ItemShape extends androidx.compose.ui.graphics.Shape {
}
