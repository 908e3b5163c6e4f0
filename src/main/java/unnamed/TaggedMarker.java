/*
 * Marker interface that adds no members to Marker2.
 */
package unnamed;

public interface TaggedMarker extends Marker2 {}
