/*
 * Declares a final subclass of NodeElementBase that adds no members.
 */
package unnamed;

public final class EmptyWrapper extends NodeElementBase {}
