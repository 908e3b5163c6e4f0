/*
 * Describes a clickable content node by six values and builds or refreshes the ContentNode that
 * renders it. create builds a ContentNodeState holding onClick and enabled, passes it to a new
 * ContentNode, sets the same two values on the node, and links a NodeHolder whose owner is that
 * node. update reuses an existing node: it copies enabled, invalidating only on a change, replaces
 * onClick, and hands the other values and the node's holder to updateNode. equals and hashCode
 * cover all six values.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

final class ContentNodeElement extends NodeBase {

    public final boolean enabled;

    /**
     * May be null; equals and hashCode both handle a null value.
     */
    public final Brush interactionSource;

    public final boolean checked;

    public final boolean focused;

    public final Shape shape;

    public final Function1 onClick;

    public ContentNodeElement(boolean enabled, Brush interactionSource, boolean checked, boolean focused, Shape shape, Function1 onClick) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.focused = focused;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final Node create() {
        ContentNodeState state = new ContentNodeState(1);
        state.onClick = onClick;
        state.enabled = enabled;
        // Each storeStoreFence keeps the writes before it from being reordered past later ones, so
        // the state, node and holder have their fields set before they are handed on.
        VarHandle.storeStoreFence();
        ContentNode contentNode = new ContentNode(interactionSource, null, checked, focused, null, shape, state);
        contentNode.enabled = enabled;
        contentNode.onClick = onClick;
        // The holder points back at the node through owner, and the node keeps the holder for
        // later update calls.
        NodeHolder holder = new NodeHolder(18);
        holder.owner = contentNode;
        VarHandle.storeStoreFence();
        contentNode.holder = holder;
        VarHandle.storeStoreFence();
        return contentNode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other == null || ContentNodeElement.class != other.getClass()) {
                return false;
            }
            final var that = (ContentNodeElement) other;
            // onClick is compared by identity, so a new Function1 instance makes elements unequal
            // even if it behaves the same. shape must not be null.
            return enabled == that.enabled &&
                    Intrinsics.areEqual(interactionSource, that.interactionSource) &&
                    checked == that.checked &&
                    focused == that.focused &&
                    shape.equals(that.shape) &&
                    onClick == that.onClick;
        }
        return true;
    }

    @Override
    public final void update(Node node) {
        final ContentNode contentNode = (ContentNode) node;

        final boolean currentEnabled = contentNode.enabled;
        final boolean newEnabled = this.enabled;
        // Invalidation happens only when enabled actually changes; the same value leaves the node
        // untouched.
        if (currentEnabled != newEnabled) {
            contentNode.enabled = newEnabled;
            Flags.invalidate(contentNode);
        }

        // onClick is replaced on every update without invalidation.
        contentNode.onClick = onClick;

        final NodeHolder nodeHolder = contentNode.holder;
        // Passes the holder created in create, so the node and holder stay paired across updates.
        contentNode.updateNode(interactionSource, null, checked, focused, null, shape, nodeHolder);
    }

    @Override
    public int hashCode() {
        final int hash1 = Boolean.hashCode(enabled);
        final Brush interactionSource = this.interactionSource;
        final int hash2 = HashCombiner.mix(
                (hash1 * 31 + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31 * 31,
                31, checked
        );
        final int hash3 = HashCombiner.mix(hash2, 31, focused);
        final int hash4 = StringFormat.combine(shape.value, hash3, 31);
        // onClick must not be null here, or hashCode throws NullPointerException; the result folds
        // in the same six fields that equals compares.
        return onClick.hashCode() + hash4;
    }
}
