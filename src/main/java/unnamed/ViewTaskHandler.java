/*
 * Zero-argument producer bound to a receiver, with its action chosen by kind. Kind 0 sets up
 * content capture for a View, kinds 1 to 5 trigger dashboard view-model calls, 6 reads a value,
 * and 7 dispatches pending focus events. Kind 8 resolves a focus target, and 9 and above act on a
 * permission controller. The receiver must match the type the chosen case casts to. Cases 0, 6 and
 * 8 return a computed value; the rest return Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.invoke.VarHandle;

public final class ViewTaskHandler extends BoundReference implements Producer {

   public final int kind;

   public ViewTaskHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, flags, owner, receiver, name, signature);
      this.kind = kind;
   }

   @Override
   public final Object produce() {
      int kind = this.kind;
      SessionWrapper wrapper = null;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.receiver;
      switch(kind) {
      case 0: {
         View view = (View)receiver;
         view.setImportantForContentCapture(1);
         ContentCaptureSession session = view.getContentCaptureSession();
         // A wrapper is created only when the view has a session; with none, produce returns null.
         if (session != null) {
            wrapper = new SessionWrapper(5);
            wrapper.session = session;
            wrapper.view = view;
            VarHandle.storeStoreFence();
         }

         return wrapper;
      }
      case 1:
         ((DashboardViewModel)receiver).loadAlerts();
         return unit;
      case 2:
         ((DashboardViewModel)receiver).retryLoadSystemInfo();
         return unit;
      case 3:
         ((DashboardViewModel)receiver).loadApps();
         return unit;
      case 4:
         ((DashboardViewModel)receiver).upgradeAllOutdatedApps();
         return unit;
      case 5:
         ((DashboardViewModel)receiver).loadSystemSettings();
         return unit;
      case 6:
         return ((ValueSource)receiver).currentValue();
      case 7: {
         FocusInvalidator invalidator = (FocusInvalidator)receiver;
         ScatterSet focusTargets = invalidator.focusTargets;
         ScatterSet focusEventNodes = invalidator.focusEventNodes;
         FocusOwner owner = invalidator.owner;
         FocusTarget activeTarget = owner.activeTarget();
         // With no active focus target there is no ancestor path to walk, so the scan below
         // reaches all pending event nodes.
         if (activeTarget == null) {
            // Every remaining focus event node becomes inactive.
            Object[] elements = focusEventNodes.elements;
            long[] metadata = focusEventNodes.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;

               while (true) {
                  long slots = metadata[groupIndex];
                  // Metadata is read in groups of eight one-byte slots, and a byte below 128 marks
                  // a slot holding an element at index groupIndex * 8 + slotIndex. For example,
                  // group 2, slot 3 is element 19. Groups before lastIndex scan 8 slots; the group
                  // at lastIndex scans 7, and the loop then stops.
                  if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                     int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

                     for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                        if ((slots & 0xffL) < 128L) {
                           ((FocusEventNode)elements[(groupIndex << 3) + slotIndex]).onFocusEvent(FocusStateKind.Inactive);
                        }

                        slots >>= 8;
                     }

                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (groupIndex == lastIndex) {
                     break;
                  }

                  ++groupIndex;
               }
            }
         } else if (activeTarget.isAttached) {
            // The target is invalidated only when it was itself queued in focusTargets.
            if (focusTargets.contains(activeTarget)) {
               activeTarget.invalidateFocus();
            }

            FocusStateKind focusState = activeTarget.getFocusState();
            if (!activeTarget.node.isAttached) {
               Preconditions.throwIllegalState("visitAncestors called on an unattached node");
            }

            ModifierNode node = activeTarget.node;
            LayoutNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
            int targetCount = 0;
            // The walk goes from the target's node up through its parents, then through each
            // ancestor layout node's chain starting at its tail. Layout nodes whose aggregate kind
            // set lacks all 0x1400 bits are skipped whole.
            while (layoutNode != null) {
               if ((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                  for (; node != null; node = node.parent) {
                     int kindSet = node.kindSet;
                     if ((kindSet & 0x1400) != 0) {
                        if ((kindSet & 0x400) != 0) {
                           targetCount++;
                        }

                        if (node instanceof FocusEventNode && focusEventNodes.contains(node)) {
                           // targetCount counts nodes carrying the 0x400 bit seen so far. Event
                           // nodes reached before a second such node get the target's own focus
                           // state; those above it get ActiveParent.
                           if (targetCount <= 1) {
                              ((FocusEventNode)node).onFocusEvent(focusState);
                           } else {
                              ((FocusEventNode)node).onFocusEvent(FocusStateKind.ActiveParent);
                           }

                           // Each node that received an event is removed, so the sweep below
                           // reaches only event nodes that were not on the path.
                           focusEventNodes.remove(node);
                        }
                     }
                  }
               }

               layoutNode = layoutNode.getParent();
               if (layoutNode != null) {
                  NodeChain chain = layoutNode.nodes;
                  if (chain != null) {
                     node = chain.tail;
                     continue;
                  }
               }

               node = null;
            }

            // Every focus event node not reached above becomes inactive.
            Object[] elements = focusEventNodes.elements;
            long[] metadata = focusEventNodes.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;

               while (true) {
                  long slots = metadata[groupIndex];
                  // Uses the same group scan as above, now over only the nodes left after the
                  // ancestor walk.
                  if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                     int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

                     for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                        if ((slots & 0xffL) < 128L) {
                           ((FocusEventNode)elements[(groupIndex << 3) + slotIndex]).onFocusEvent(FocusStateKind.Inactive);
                        }

                        slots >>= 8;
                     }

                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (groupIndex == lastIndex) {
                     break;
                  }

                  ++groupIndex;
               }
            }
         }

         // Focus is reset when no target is active any longer or when the root target reports
         // Inactive.
         if (owner.activeTarget() == null || owner.rootTarget.getFocusState() == FocusStateKind.Inactive) {
            owner.resetFocus();
         }

         // Once the pass ends, both pending sets are emptied and scheduled is set to false.
         focusTargets.clear();
         focusEventNodes.clear();
         invalidator.scheduled = false;
         return unit;
      }
      case 8:
         return FocusTarget.resolve(((FocusTargetHolder)receiver).target);
      case 9: {
         PermissionController controller = (PermissionController)receiver;
         // Only on SDK level 37 or higher is the pending flag set and the launcher started; on
         // lower levels this case does nothing.
         if (Build.VERSION.SDK_INT >= 37) {
            controller.requestPending.setValue(Boolean.TRUE);
            controller.launcher.launch();
         }

         return unit;
      }
      default: {
         PermissionController controller = (PermissionController)receiver;
         Context context = controller.context;
         // Opens this app's details settings screen and falls back to the general settings screen.
         // If that also fails, the exception is swallowed and Unit is returned.
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));

         try {
            context.startActivity(intent);
         } catch (ActivityNotFoundException exception) {
            try {
               context.startActivity(new Intent("android.settings.SETTINGS"));
            } catch (ActivityNotFoundException ignored) {
               ;
            }
         }

         return unit;
      }
      }
   }
}
