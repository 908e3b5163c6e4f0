package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Adapter: the code's name for a view model's CreationExtras. */
public final class ViewModelExtras {
    public final CreationExtras real;

    ViewModelExtras(CreationExtras real) {
        this.real = real;
    }
}
