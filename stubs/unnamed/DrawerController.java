package unnamed;

import androidx.compose.material3.DrawerState;

/** Adapter: the code's drawer controller, holding the real DrawerState. */
public final class DrawerController {
    public final DrawerState real;

    public DrawerController(DrawerState real) {
        this.real = real;
    }

    public boolean isOpen() {
        return real.isOpen();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DrawerController && real.equals(((DrawerController) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
