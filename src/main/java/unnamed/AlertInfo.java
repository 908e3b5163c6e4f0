/*
 * Holds one alert's id, level, message, optional timestamp and dismissed flag as public mutable
 * fields, with value equality, hashing and a readable string form. equals and hashCode use the
 * same five fields, so alerts that are equal field by field also hash alike.
 */
package unnamed;

public final class AlertInfo {
    public String id;
    public AlertLevel level;
    public String message;
    public Long epochSeconds;
    public boolean dismissed;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AlertInfo) {
                AlertInfo other = (AlertInfo) o;
                // id and message on this object are dereferenced directly, so equals throws
                // NullPointerException if either is null; only epochSeconds is compared
                // null-tolerantly.
                if (id.equals(other.id) && level == other.level && message.equals(other.message) && java.util.Objects.equals(epochSeconds, other.epochSeconds) && dismissed == other.dismissed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31 in the order id, level, message,
        // epochSeconds, dismissed; id, level and message must be non-null here.
        int idHash = id.hashCode() * 31;
        int levelHash = (level.hashCode() + idHash) * 31;
        int messageHash = (message.hashCode() + levelHash) * 31;
        Long epochSeconds = this.epochSeconds;
        // A null timestamp contributes 0, which agrees with equals treating two null timestamps as
        // equal.
        int epochHash = (messageHash + (epochSeconds == null ? 0 : epochSeconds.hashCode())) * 31;
        return Boolean.hashCode(dismissed) + epochHash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        AlertLevel level = this.level;
        String message = this.message;
        Long epochSeconds = this.epochSeconds;
        boolean dismissed = this.dismissed;
        return "AlertInfo(id=" + id + ", level=" + level + ", message=" + message + ", epochSeconds=" + epochSeconds + ", dismissed=" + dismissed
                + ")";
    }
}
