/*
 * Matcher that records the range containing a fixed index.
 */
package unnamed;

public final class IndexMatcher implements Matcher {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int index;

    public IndexMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object self() {
        return this;
    }

    @Override
    public final boolean matchesAt(CharSequence sequence, int start, int end, MatchContext context) {
        int index = this.index;
        // Example with index 5 and an exclusive end: 3..8 records 3 and 8 and returns false; 0..4
        // returns true because 4 <= 5; 6..9 returns false without recording anything.
        if (start <= index && index < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= index;
    }
}
