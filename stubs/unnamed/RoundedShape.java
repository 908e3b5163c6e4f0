package unnamed;

/** Adapter: a name the code gives a shape, a {@link CornerShape}. */
public interface RoundedShape extends androidx.compose.ui.graphics.Shape {
}
