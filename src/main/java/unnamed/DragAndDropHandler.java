/*
 * Visits nodes during a traversal and stops at the first one that is both an active drag source of
 * the owner's drag-and-drop manager and a descendant of the target pointer's path, storing that
 * event in dragState; other nodes continue the traversal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DragAndDropHandler implements Function1 {
    public DragState dragState;
    public DragSource dragSource;
    public MultiRoleWrapper targetPointer;

    @Override
    public final Object invoke(Object obj) {
        DragEvent dragEvent = (DragEvent) obj;
        DragSource candidate = (DragSource) dragEvent;
        if (((DragAndDropState) ((OwnerView) OwnerUtils.findOwner(dragSource)).getDragAndDropManager()).activeSources.contains(candidate) && ComponentBase.isDescendant(candidate, Helpers.collectPath(targetPointer))) {
            dragState.lastEvent = dragEvent;
            return TraversalResult.CancelTraversal;
        }
        return TraversalResult.ContinueTraversal;
    }
}
