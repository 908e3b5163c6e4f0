/*
 * Abstract base that implements SharedContract and adds no members of its own.
 */
package unnamed;

public abstract class SharedMarker implements SharedContract {}
