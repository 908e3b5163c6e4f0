/*
 * Declares one operation that maps a SourceTable to a SourceTable.
 */
package unnamed;

public interface Transformer {

    SourceTable transform(final SourceTable sourceTable);
}
