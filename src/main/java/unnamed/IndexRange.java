/*
 * Mutable holder for a start index, an end index and the LayoutBlock they refer to; it checks
 * nothing about their order or range.
 */
package unnamed;

public final class IndexRange {
    public int start;
    public int end;
    public LayoutBlock layout;
}
