/*
 * Value holder pairing a back callback with an optional lifecycle owner; equality and hashing both
 * use the two fields.
 */
package unnamed;

public final class BackCallbackInfo extends BaseInfo {
    public final OnBackCallback callback;
    public final LifecycleOwner owner;

    public BackCallbackInfo(OnBackCallback callback, LifecycleOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackCallbackInfo)) {
            return false;
        } else {
            BackCallbackInfo that = (BackCallbackInfo)other;
            if (!Equality.areEqual(this.callback, that.callback)) {
                return false;
            } else {
                return Equality.areEqual(this.owner, that.owner);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The callback must be non-null, since its hashCode is called directly, while a null owner
        // adds 0. For example, a callback hash of 7 and no owner give 217.
        int result = this.callback.hashCode();
        result = 31 * result + (this.owner == null ? 0 : this.owner.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
