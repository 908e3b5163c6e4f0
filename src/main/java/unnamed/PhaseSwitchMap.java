/*
 * Maps LayoutPhase ordinals to case numbers for code that switches on LayoutPhase. The array is
 * sized by the enum's current number of constants.
 */
package unnamed;

public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutPhase;

    static {
        int[] map = new int[LayoutPhase.values().length];
        try {
            LayoutPhase phase = LayoutPhase.Measuring;
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutPhase = map;
    }
}
