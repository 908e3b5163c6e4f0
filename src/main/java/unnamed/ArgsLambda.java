/*
 * Holds the captured arguments of one of two dashboard composable calls and makes that call when
 * invoked with a composer as the first argument; the second argument is ignored. kind selects the
 * call. Kind 0 reads items as a List and title as a String for DashboardSections.sectionList. Any
 * other kind reads items as a Producer and title as a UiModifier for
 * DashboardSections.sectionHeader. Both pass Flags.updateChanged(1) as the change mask.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsLambda implements Function2 {
    public boolean expanded;
    public Producer content;
    public Object items;
    public Object title;
    public final int kind;

    public ArgsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // items and title are untyped because the two kinds store different types in
                    // them; a value stored for the other kind fails these casts with
                    // ClassCastException.
                    List items = (List) this.items;
                    boolean expanded = this.expanded;
                    String name = (String) this.title;
                    Producer content = this.content;
                    UiComposer composer = (UiComposer) arg0;
                    DashboardSections.sectionList(items, expanded, name, content, composer, Flags.updateChanged(1));
                    return unit;
                }
            default:
                {
                    boolean expanded = this.expanded;
                    Producer content = this.content;
                    Producer onToggle = (Producer) this.items;
                    UiModifier modifier = (UiModifier) this.title;
                    UiComposer composer = (UiComposer) arg0;
                    DashboardSections.sectionHeader(expanded, content, onToggle, modifier, composer, Flags.updateChanged(1));
                    return unit;
                }
        }
    }
}
