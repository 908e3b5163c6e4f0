package unnamed;

/** The hash step a data class takes for a boolean field: add its hash, then multiply for the next field. */
public final class HashMixer {
    private HashMixer() {
    }

    /**
     * Example: hash 0, multiplier 31 and true give (0 + 1231) * 31 = 38161. Overflow wraps
     * silently.
     */
    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
