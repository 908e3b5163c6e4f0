/*
 * Runs one of many small tasks, chosen by kind, when call() is invoked. Each task reads its two
 * inputs from the untyped scope and subscription fields. A caller builds the object with a kind,
 * fills both fields with the types that case casts them to, then calls call(); a wrong type fails
 * with a ClassCastException at the cast. Kinds 1, 10, 12, 13, 23, 24 and 26 return a computed
 * value, and the other cases act on their inputs and return k72.a. Kind 20 is the only case that
 * creates further work: it queues a DispatchTask of kind 21 holding the same connection and the
 * merged settings.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The library kinds of the R8-merged DispatchTask (all but 0 and 6), out of the build. Per-kind
 * task; scope and subscription must hold the types that kind casts them to.
 */
public final class DispatchTaskLibrary implements Producer {

    /**
     * Fixed at construction and used to pick the case. Any kind without its own case, such as 0 or
     * 6, falls to default, which calls scope as a Function1 with subscription as an ArrayList.
     */
    public final int kind;

    /**
     * Both inputs are cast by each case and have to be set before call().
     */
    public Object scope;
    public Object subscription;

    public DispatchTaskLibrary(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        // These locals are shared across cases: streams is filled only by kind 20, location only
        // by kind 12 and result only by kind 10.
        og0[] streams = null;
        e31 location = null;
        Object result = null;
        switch (kind) {
            case 1:
                return l5.h((l5) this.scope, (KeyEvent) this.subscription);
            case 2:
                nm1 observation = (nm1) this.scope;
                r5 delegate = (r5) this.subscription;
                jm1 horizontal = observation.i;
                jm1 vertical = observation.j;
                Float oldHorizontal = observation.g;
                Float oldVertical = observation.h;
                // Each axis's change is its current value minus the value stored at the last run.
                // An axis counts as unchanged (0) when either its source or its stored value is
                // null. Example: stored 10f and now 25f give deltaX 15f.
                float deltaY = 0.0f;
                float deltaX = (horizontal == null || oldHorizontal == null) ? 0.0f : ((Number) horizontal.a.a()).floatValue() - oldHorizontal.floatValue();
                if (vertical != null && oldVertical != null) {
                    deltaY = ((Number) vertical.a.a()).floatValue() - oldVertical.floatValue();
                }
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = delegate.t(observation.e);
                    ap1 focused = (ap1) delegate.k().b(delegate.n);
                    if (focused != null) {
                        // The bounds of the two tracked nodes are refreshed in turn. An
                        // IllegalStateException while measuring leaves that node's bounds as they
                        // were, and the run goes on.
                        try {
                            h1 focusedInfo = delegate.p;
                            if (focusedInfo != null) {
                                Rect focusedBounds = delegate.c(focused);
                                focusedInfo.a.setBoundsInScreen(focusedBounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    ap1 hovered = (ap1) delegate.k().b(delegate.o);
                    if (hovered != null) {
                        try {
                            h1 hoveredInfo = delegate.q;
                            if (hoveredInfo != null) {
                                Rect hoveredBounds = delegate.c(hovered);
                                hoveredInfo.a.setBoundsInScreen(hoveredBounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // The invalidate comes after both bounds updates, and before the scrolled node
                    // is looked up by virtualId.
                    delegate.g.invalidate();
                    ap1 scrolled = (ap1) delegate.k().b(virtualId);
                    if (scrolled != null) {
                        yo1 semanticsNode = scrolled.a;
                        if (semanticsNode != null) {
                            ro0 layoutNode = semanticsNode.c;
                            if (layoutNode != null) {
                                // The new axis values are recorded against virtualId only when the
                                // node, its semantics node and its layout node all exist.
                                if (horizontal != null) {
                                    delegate.s.h(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    delegate.t.h(virtualId, vertical);
                                }
                                delegate.o(layoutNode);
                            }
                        }
                    }
                }
                // The stored values are refreshed even when nothing changed, so the next run
                // measures against the latest ones.
                if (horizontal != null) {
                    observation.g = (Float) horizontal.a.a();
                }
                if (vertical != null) {
                    observation.h = (Float) vertical.a.a();
                }
                return k72.a;
            case 3:
                ((df1) this.scope).f = ((Producer) this.subscription).call();
                return k72.a;
            case 4:
                ((pk) this.scope).u(this.subscription);
                return k72.a;
            case 5:
                // The state is set to false before the producer runs, so the producer already sees
                // it cleared.
                Producer producer = (Producer) this.scope;
                ((f01) this.subscription).setValue(Boolean.FALSE);
                producer.call();
                return k72.a;
            case 7:
                ((so) this.scope).c = (Producer) this.subscription;
                return k72.a;
            case 8:
                cf background = (cf) this.scope;
                to0 drawScope = (to0) this.subscription;
                background.y = background.t.a(drawScope.e.d(), drawScope.getLayoutDirection(), drawScope);
                return k72.a;
            case 9:
                q02 newValue = (q02) this.scope;
                f01 state = (f01) this.subscription;
                // The state is written only when field b or field c differs, compared through
                // k12.c and bl0.n. When both match, the state is left alone.
                if (!k12.c(newValue.b, ((q02) state.getValue()).b) || !bl0.n(newValue.c, ((q02) state.getValue()).c)) {
                    state.setValue(newValue);
                }
                return k72.a;
            case 10:
                Producer boundsProvider = (Producer) this.scope;
                i21 coordinator = (i21) this.subscription;
                // A non-null rect from the provider is returned first. Otherwise the coordinator
                // is used only when U0().r holds. When neither applies, result stays null.
                if (boundsProvider != null) {
                    we1 rect = (we1) boundsProvider.call();
                    if (rect != null) {
                        return rect;
                    }
                }
                i21 attached = coordinator.U0().r ? coordinator : null;
                if (attached != null) {
                    result = j80.d(0L, ca0.L(attached.g));
                }
                return result;
            case 11:
                ((nj) this.scope).u.h((oj) this.subscription);
                return k72.a;
            case 12:
                rp composition = (rp) this.scope;
                Object target = this.subscription;
                jc0 composer = composition.e;
                lr1 table = composer.slots;
                // The reader opened here is closed in the finally block, even when the search
                // breaks out early.
                kr1 reader = table.c();
                try {
                    search:
                    for (int group = 0; group < table.f; group++) {
                        if (reader.l(group)) {
                            Object node = reader.n(group);
                            Object wrappedNode = node instanceof nc0 ? ((nc0) node).a : null;
                            if (node == target || wrappedNode == target) {
                                location = new e31(group, null);
                                break;
                            }
                        }
                        int[] groupInfo = reader.b;
                        int slotStart = nr1.e(groupInfo, group);
                        int nextGroup = group + 1;
                        // The slot count is the next group's entry at offset 4 of its five-int
                        // record, or reader.e for the last group, minus this group's start.
                        // Example: a start of 10 and a next value of 14 give 4 slots.
                        int slotCount = (nextGroup < reader.c ? groupInfo[(nextGroup * 5) + 4] : reader.e) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotValue = reader.h(group, slot);
                            Object wrappedValue = slotValue instanceof nc0 ? ((nc0) slotValue).a : null;
                            if (slotValue == target || wrappedValue == target) {
                                location = new e31(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    }
                } finally {
                    reader.c();
                }
                List entries;
                // On a match, a second reader builds the path from the found group and slot, is
                // closed again in finally, and hm.v0 combines the path with composer.E(). With no
                // match, the entries are z40.e.
                if (location != null) {
                    int foundGroup = location.a;
                    Integer foundSlot = location.b;
                    kr1 pathReader = table.c();
                    ArrayList path;
                    try {
                        path = x5.H(pathReader, foundGroup, foundSlot);
                    } finally {
                        pathReader.c();
                    }
                    entries = hm.v0(path, composer.E());
                } else {
                    entries = z40.e;
                }
                return new bp(entries, composer.C);
            case 13:
                return bk0.a(s90.L(((hy1) this.scope).h((ao0) ((Producer) this.subscription).call())));
            case 14:
                oy1 owner = (oy1) this.scope;
                qf closeable = (qf) this.subscription;
                owner.d.h(closeable);
                return k72.a;
            case 15:
                ((df1) this.scope).f = ((r90) this.subscription).K0();
                return k72.a;
            case 16:
                ((df1) this.scope).f = al0.D((w90) this.subscription, k91.a);
                return k72.a;
            case 17:
                ((Function1) this.scope).invoke(((gb1) this.subscription).a);
                return k72.a;
            case 18:
                ((af0) this.scope).d((xx0) this.subscription);
                return k72.a;
            case 19:
                hg0 connection = (hg0) this.scope;
                og0 stream = (og0) this.subscription;
                // The stream is refused with REFUSED_STREAM. If that throws, the failure is logged
                // under the OkHttp tag with the connection's name and a PROTOCOL_ERROR close is
                // tried; an IOException from that second close is dropped.
                try {
                    zd1 listener = connection.e;
                    stream.getClass();
                    stream.e(b60.REFUSED_STREAM, null);
                } catch (IOException e) {
                    m4 platform = q91.a;
                    q91.a.getClass();
                    Log.i("OkHttp", "Http2Connection.Listener failure for " + connection.g, e);
                    try {
                        stream.e(b60.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return k72.a;
            case 20:
                gg0 settingsReader = (gg0) this.scope;
                gq1 incoming = (gq1) this.subscription;
                df1 mergedRef = new df1();
                hg0 peerConnection = settingsReader.f;
                long delta;
                // Holding B around the connection's own lock keeps the merge, the swap of w, the
                // task queueing and the write to B inside one critical section.
                synchronized (peerConnection.B) {
                    synchronized (peerConnection) {
                        gq1 previous = peerConnection.w;
                        gq1 merged = new gq1();
                        // Settings ids 0 to 9 are copied wherever their bit in a is set, old ones
                        // first, so an id present in both takes the incoming value. Example: old
                        // ids {1, 4} and incoming {4, 7} give {1, 4, 7}, with id 4's value from
                        // incoming.
                        for (int id = 0; id < 10; id++) {
                            if ((previous.a & (1 << id)) != 0) {
                                merged.b(id, previous.b[id]);
                            }
                        }
                        for (int id = 0; id < 10; id++) {
                            if ((incoming.a & (1 << id)) != 0) {
                                merged.b(id, incoming.b[id]);
                            }
                        }
                        mergedRef.f = merged;
                        // delta is merged.a() minus previous.a(), widened to long. Streams are
                        // snapshotted only when delta is non-zero and some streams exist;
                        // otherwise the loop after the locks does nothing.
                        delta = (long) merged.a() - previous.a();
                        if (delta != 0 && !peerConnection.f.isEmpty()) {
                            streams = (og0[]) peerConnection.f.values().toArray(new og0[0]);
                        }
                        gq1 applied = (gq1) mergedRef.f;
                        applied.getClass();
                        peerConnection.w = applied;
                        wx1 queue = peerConnection.n;
                        String taskName = peerConnection.g + " onSettings";
                        DispatchTask applyTask = new DispatchTask(21);
                        applyTask.scope = peerConnection;
                        applyTask.subscription = mergedRef;
                        // The fence orders the task's field writes before the task is handed to
                        // the queue.
                        VarHandle.storeStoreFence();
                        wx1.b(queue, taskName, 0L, applyTask, 6);
                    }
                    try {
                        // The merged settings go to B while its lock is still held. An IOException
                        // there shuts the connection with PROTOCOL_ERROR passed for both codes.
                        peerConnection.B.b((gq1) mergedRef.f);
                    } catch (IOException e2) {
                        b60 errorCode = b60.PROTOCOL_ERROR;
                        peerConnection.b(errorCode, errorCode, e2);
                    }
                }
                // Streams are adjusted outside the connection locks, each under its own monitor.
                // Waiters are woken only when delta is positive, since a zero or negative change
                // leaves them nothing to proceed on.
                if (streams != null) {
                    for (og0 activeStream : streams) {
                        synchronized (activeStream) {
                            activeStream.i += delta;
                            if (delta > 0) {
                                activeStream.notifyAll();
                            }
                        }
                    }
                }
                return k72.a;
            case 21:
                hg0 settingsOwner = (hg0) this.scope;
                df1 settingsRef = (df1) this.subscription;
                zd1 settingsListener = settingsOwner.e;
                gq1 settings = (gq1) settingsRef.f;
                settings.getClass();
                synchronized (settingsListener) {
                    int mask = settings.a;
                    // Bit 8 marks id 3. When it is present, id 3's value goes to L; otherwise L is
                    // Integer.MAX_VALUE. Example: mask 0b1000 with b[3] = 1000 sets L to 1000.
                    settingsListener.L = (mask & 8) != 0 ? settings.b[3] : Integer.MAX_VALUE;
                }
                return k72.a;
            case 22:
                ro0 rootNode = (ro0) this.scope;
                df1 configRef = (df1) this.subscription;
                e21 chain = rootNode.I;
                // Bit 8 of the chain's aggregate flags lets the whole walk be skipped when no node
                // carries it.
                if ((chain.f.h & 8) != 0) {
                    for (xx0 head = chain.e; head != null; head = head.i) {
                        if ((head.g & 8) != 0) {
                            xx0 current = head;
                            h01 stack = null;
                            // The walk is depth-first without recursion: wo1 nodes update the
                            // config, and oy nodes lead into their children that carry bit 8.
                            while (current != null) {
                                if (current instanceof wo1) {
                                    wo1 semantics = (wo1) current;
                                    // i0 starts a fresh uo1 with h set, so the nodes that follow
                                    // add to the new config. j0 sets g on the current config, and
                                    // d0 then applies the node to it.
                                    if (semantics.i0()) {
                                        configRef.f = new uo1();
                                        ((uo1) configRef.f).h = true;
                                    }
                                    if (semantics.j0()) {
                                        ((uo1) configRef.f).g = true;
                                    }
                                    semantics.d0((gp1) configRef.f);
                                } else if ((current.g & 8) != 0 && (current instanceof oy)) {
                                    // The first matching child becomes current. From the second
                                    // match on, current and then each further child are pushed
                                    // onto a stack created with room for 16. With exactly one
                                    // match, the loop continues straight into that child; in every
                                    // other case the next node comes from al0.K(stack).
                                    int count = 0;
                                    for (xx0 child = ((oy) current).t; child != null; child = child.j) {
                                        if ((child.g & 8) != 0) {
                                            count++;
                                            if (count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new h01(new xx0[16]);
                                                }
                                                if (current != null) {
                                                    stack.b(current);
                                                    current = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = al0.K(stack);
                            }
                        }
                    }
                }
                return k72.a;
            case 23:
                fz stateHolder = (fz) this.scope;
                dq0 layoutState = (dq0) this.subscription;
                np0 content = (np0) stateHolder.getValue();
                ck0 nearestRange = (ek0) ((rq0) layoutState.d.e).getValue();
                i7 keyIndexMap = new i7(3);
                i7 intervals = content.b;
                int first = nearestRange.e;
                if (first < 0) {
                    yi0.c("negative nearestRange.first");
                }
                // last is clipped to the final item index. When that leaves last below first, the
                // map is empty with offset 0.
                int last = Math.min(nearestRange.f, intervals.b - 1);
                if (last < first) {
                    pz0 emptyMap = c31.a;
                    emptyMap.getClass();
                    keyIndexMap.c = emptyMap;
                    keyIndexMap.d = new Object[0];
                    keyIndexMap.b = 0;
                } else {
                    // Keys are stored at index minus first, so the array covers exactly first to
                    // last.
                    keyIndexMap.d = new Object[(last - first) + 1];
                    keyIndexMap.b = first;
                    pz0 indexMap = new pz0((last - first) + 1);
                    h01 intervalList = (h01) intervals.c;
                    if (first < 0 || first >= intervals.b) {
                        yi0.e("Index " + first + ", size " + intervals.b);
                    }
                    if (last < 0 || last >= intervals.b) {
                        yi0.e("Index " + last + ", size " + intervals.b);
                    }
                    if (last < first) {
                        yi0.a("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")");
                    }
                    // The walk starts at the interval holding first, found by oa0.j, and clips
                    // each interval to the range first to last. Example: first 5, last 9, an
                    // interval of 7 items from 0 and one of 10 from 7. Keys 5 and 6 fill slots 0
                    // and 1, keys 7 to 9 fill slots 2 to 4, and the cursor reaching 17 stops the
                    // walk.
                    int intervalIndex = oa0.j(first, intervalList);
                    int intervalCursor = ((qk0) intervalList.e[intervalIndex]).a;
                    while (intervalCursor <= last) {
                        qk0 interval = (qk0) intervalList.e[intervalIndex];
                        pc intervalContent = interval.c;
                        int index = first > interval.a ? first : interval.a;
                        int intervalStart = interval.a;
                        int intervalSize = interval.b;
                        int intervalEnd = (intervalStart + intervalSize) - 1;
                        if (last < intervalEnd) {
                            intervalEnd = last;
                        }
                        if (index <= intervalEnd) {
                            while (true) {
                                // Each index gets a kx key, stored both in the index map and at
                                // its offset in the array.
                                kx key = new kx(index);
                                indexMap.g(index, key);
                                ((Object[]) keyIndexMap.d)[index - keyIndexMap.b] = key;
                                if (index == intervalEnd) {
                                    break;
                                }
                                index++;
                            }
                        }
                        intervalCursor += intervalSize;
                        intervalIndex++;
                    }
                    keyIndexMap.c = indexMap;
                }
                // The fences order the map's writes, and then the provider's fields, before the
                // provider is returned.
                VarHandle.storeStoreFence();
                pp0 provider = new pp0();
                provider.a = layoutState;
                provider.b = content;
                provider.c = keyIndexMap;
                VarHandle.storeStoreFence();
                return provider;
            case 24:
                al1 definition = (al1) this.scope;
                zk1 config = (zk1) this.subscription;
                a50 preset = a50.e;
                return new dr0(definition, preset, config);
            case 25:
                ((Function1) this.scope).invoke((jd1) this.subscription);
                return k72.a;
            case 26:
                ConnectionManager connectionManager = (ConnectionManager) this.scope;
                float offset = ((k71) this.subscription).g();
                // The ratio (e() − offset) / (0 − offset) is passed to d90.r with bounds 0 and 1.
                // Example: offset −100 and e() −25 give a ratio of 0.75.
                return Float.valueOf(d90.r((connectionManager.b.e() - offset) / (0.0f - offset), 0.0f, 1.0f));
            case 27:
                pc counterHolder = (pc) this.scope;
                ke1 completion = (ke1) this.subscription;
                // completion.a() runs only when the counter reads zero at the time of the call.
                if (((de) counterHolder.f).get() == 0) {
                    completion.a();
                }
                return k72.a;
            case 28:
                b01 set = (b01) this.scope;
                tp consumer = (tp) this.subscription;
                Object[] elements = set.b;
                long[] metadata = set.a;
                // The metadata holds one byte per slot, eight per long, and its last long is never
                // scanned because lastIndex is length − 2. A byte below 128 marks a slot whose
                // element goes to the consumer. Groups that fail the whole-word mask test are
                // skipped without reading their bytes.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long word = metadata[groupIndex];
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            int shift = 8;
                            // entryCount is 8 for every group before lastIndex and 7 for lastIndex
                            // itself, because the sign bit of ~(groupIndex − lastIndex) is set
                            // only when the two are equal. Example: with lastIndex 2, groups 0 and
                            // 1 read 8 slots and group 2 reads 7.
                            int entryCount = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                            int slotIndex = 0;
                            while (slotIndex < entryCount) {
                                if ((word & 255) < 128) {
                                    consumer.z(elements[(groupIndex << 3) + slotIndex]);
                                }
                                word >>= shift;
                                slotIndex++;
                                shift = 8;
                            }
                            // A group shorter than 8 can only be the last one, so the scan stops
                            // there.
                            if (entryCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                return k72.a;
            default:
                ((Function1) this.scope).invoke((ArrayList) this.subscription);
                return k72.a;
        }
    }
}
