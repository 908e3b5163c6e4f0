/*
 * SVG node for a tref element that holds a label and the TextTarget it points to.
 */
package unnamed;

public final class ReferenceElement extends SvgNode implements TargetedNode {
	public String label;
	public TextTarget target;

	@Override
	public final TextTarget getTarget() {
		return target;
	}

	@Override
	public final String getTypeName() {
		return "tref";
	}
}
