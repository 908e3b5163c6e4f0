/*
 * Node type that takes single long values through writeLong.
 */
package unnamed;

public interface LongWriteSink extends Node {
    void writeLong(long longValue);
}
