package unnamed;

/** Adapter: the owner handed to the saved-state registry when it attaches. */
public final class ActivityHolder {
    public BaseActivity activity;
    public final int kind;

    public ActivityHolder(int kind) {
        this.kind = kind;
    }
}
