/*
 * Holds default text constants and helpers that combine or interpolate text styling. merge
 * overlays the given attributes onto a SpanStyle. It treats null, the packed value 16L for colors
 * and a zero unit-type byte for text units as not given, and builds a new SpanStyle only when some
 * given value differs. lerpDiscrete switches between two values at the halfway point. lerpColor
 * interpolates two packed text units of the same type and falls back to that switch when either
 * has no unit type.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class TextStyleKt {
    public static final long DefaultFontSize = TextUnits.sp(14);

    public static final long ZeroTextUnit = TextUnits.sp(0);

    public static final long DefaultTextColor = Colors.textDefault;

    /**
     * Built once in the static block: a ColorStyle holding the default foreground color, or the
     * shared UnspecifiedStyle when that color is 16L.
     */
    public static final ForegroundStyle DefaultBrushStyle;
    static {
        // 16L is the packed value of an unspecified color
        long defaultColor = Colors.defaultForeground;

        ForegroundStyle style;
        if (defaultColor != 16L) {
            ColorStyle colorStyle = new ColorStyle();
            colorStyle.color = defaultColor;
            if (defaultColor == 16L) {
                ErrorReporter.report("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            }
            // The fence orders the write of color before the reference is published, so a reader
            // never sees the style without its color.
            VarHandle.storeStoreFence();
            style = colorStyle;
        } else {
            style = UnspecifiedStyle.instance;
        }
        DefaultBrushStyle = style;
    }

    /**
     * Merges the given attributes onto [style]. Specified attributes take priority over the
     * style's own ones. Returns [style] itself when nothing would change.
     */
    public static final SpanStyle merge(SpanStyle style, long color, Brush brush, float alpha,
                                  long fontSize, FontWeight fontWeight,
                                  FontStyle fontStyle, FontSynthesis fontSynthesis,
                                  FontFamily fontFamily, String fontFeatureSettings,
                                  long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform,
                                  LocaleList localeList, long background, TextDecoration textDecoration,
                                  Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle) {
        // Each clause passes when its argument is not given or equals the style's value, and font
        // family is compared by identity. Brush is stricter: it must equal the current
        // foreground's brush, so a null brush matches only a style with no brush, and a given
        // brush also needs the same alpha. The color clause is ignored whenever a brush is given.
        if (((fontSize & 0xff00000000L) == 0L
             || TextUnit.areEqual(fontSize, style.fontSize))
            && (brush != null || color == 16L
                || ColorValues.equal(color, style.foreground.color()))
            && (fontStyle == null || fontStyle.equals(style.fontStyle))
            && (fontWeight == null || fontWeight.equals(style.fontWeight))
            && (fontFamily == null || fontFamily == style.fontFamily)
            && ((letterSpacing & 0xff00000000L) == 0L || TextUnit.areEqual(letterSpacing, style.letterSpacing))
            && (textDecoration == null || textDecoration.equals(style.textDecoration))
            && (Objects2.areEqual(brush, style.foreground.brush()) && (brush == null || alpha == style.foreground.alpha()))
            && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
            && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
            && (baselineShift == null || baselineShift.equals(style.baselineShift))
            && (textGeometricTransform == null || textGeometricTransform.equals(style.textGeometricTransform))
            && (localeList == null || localeList.equals(style.localeList))
            && (background == 16L || ColorValues.equal(background, style.background))
            && (shadow == null || shadow.equals(style.shadow))
            && (platformStyle == null || platformStyle.equals(style.platformStyle))
            && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            return style;
        }

        ForegroundStyle foreground;
        // A brush outranks color. A solid color brush has its color scaled by alpha, a shader
        // brush keeps alpha inside a BrushStyle, and any other brush type goes to
        // ThrowHelper.throwUnsupported.
        if (brush != null) {
            if (brush instanceof SolidColorBrush) {
                long modulated = UiHelpers.modulateAlpha(alpha, ((SolidColorBrush) brush).color);
                if (modulated != 16L) {
                    ColorStyle colorStyle = new ColorStyle();
                    colorStyle.color = modulated;
                    if (modulated == 16L) {
                        ErrorReporter.report("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
                    }
                    VarHandle.storeStoreFence();
                    foreground = colorStyle;
                } else {
                    foreground = UnspecifiedStyle.instance;
                }
            } else if (brush instanceof ShaderBrush) {
                foreground = new BrushStyle((ShaderBrush) brush, alpha);
            } else {
                ThrowHelper.throwUnsupported();
                return null;
            }
        } else if (color != 16L) {
            ColorStyle colorStyle = new ColorStyle();
            colorStyle.color = color;
            if (color == 16L) {
                ErrorReporter.report("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            }
            VarHandle.storeStoreFence();
            foreground = colorStyle;
        } else {
            foreground = UnspecifiedStyle.instance;
        }

        ForegroundStyle current = style.foreground;
        current.getClass();
        boolean isBrushStyle = foreground instanceof BrushStyle;
        ForegroundStyle mergedForeground;
        // Two brush styles combine as in the else branch. A new brush style replaces a color
        // style. A non-brush foreground never replaces a current brush style. Otherwise a color
        // replaces the current one and Unspecified keeps it. For example, merging a plain color
        // onto a style drawn with a shader brush keeps the shader brush.
        if (!(isBrushStyle && (current instanceof BrushStyle))) {
            if ((!isBrushStyle || (current instanceof BrushStyle))
                && (!isBrushStyle && (current instanceof BrushStyle) || foreground.equals(UnspecifiedStyle.instance))) {
                mergedForeground = current;
            } else {
                mergedForeground = foreground;
            }
        } else {
            BrushStyle brushStyle = (BrushStyle) foreground;
            float mergedAlpha = brushStyle.alpha;
            // A NaN alpha in the new brush style counts as not given, so the current brush style's
            // alpha is kept.
            if (Float.isNaN(mergedAlpha)) {
                mergedAlpha = ((BrushStyle) current).alpha;
            }
            mergedForeground = new BrushStyle(brushStyle.brush, mergedAlpha);
        }

        if (fontFamily == null) {
            fontFamily = style.fontFamily;
        }
        // The unit type sits in bits 32 to 39, and all zero there means the size was not given, so
        // the style's size is kept.
        long mergedFontSize = (fontSize & 0xff00000000L) == 0L
                  ? style.fontSize : fontSize;
        FontWeight mergedFontWeight = fontWeight == null ? style.fontWeight : fontWeight;
        FontStyle mergedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
        FontSynthesis mergedFontSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
        String mergedFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
        if ((letterSpacing & 0xff00000000L) == 0L) {
            letterSpacing = style.letterSpacing;
        }
        BaselineShift mergedBaselineShift = baselineShift == null ? style.baselineShift : baselineShift;
        TextGeometricTransform mergedTransform = textGeometricTransform == null ? style.textGeometricTransform : textGeometricTransform;
        LocaleList mergedLocaleList = localeList == null ? style.localeList : localeList;
        // 16L is the unspecified color, so the style's background stays.
        if (background == 16L) {
            background = style.background;
        }
        TextDecoration mergedDecoration = textDecoration == null ? style.textDecoration : textDecoration;
        Shadow mergedShadow = shadow == null ? style.shadow : shadow;
        // the style's own platform style wins when it has one
        PlatformSpanStyle currentPlatformStyle = style.platformStyle;
        DrawStyle mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;
        return new SpanStyle(mergedForeground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, fontFamily, mergedFeatureSettings, letterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, background, mergedDecoration, mergedShadow, (currentPlatformStyle == null ? platformStyle : currentPlatformStyle), mergedDrawStyle);
    }


    /**
     * Steps rather than blends: fraction 0.49 returns start, and 0.5 or more returns stop.
     */
    public static final Object lerpDiscrete(Object start, Object stop, float fraction) {
        return (double) fraction < 0.5d ? start : stop;
    }
    /**
     * Works on packed text units. When both carry a unit type, the raw values are blended and
     * repacked with start's type, so start 10 and stop 20 of the same type at fraction 0.25 give
     * 12.5. A type mismatch is reported to StateErrors before the blend.
     */
    public static final long lerpColor(float fraction, long start, long stop) {
        long startType = start & 0xff00000000L;
        if (startType != 0L) {
            long stopType = stop & 0xff00000000L;
            if (stopType != 0L) {
                if (startType == 0L || stopType == 0L) {
                    StateErrors.report("Cannot perform operation for Unspecified type.");
                }
                if (!TextUnitType.areEqual(TextUnit.typeOf(start), TextUnit.typeOf(stop))) {
                    StateErrors.report("Cannot perform operation for " + TextUnitType.describe(TextUnit.typeOf(start)) + " and " + TextUnitType.describe(TextUnit.typeOf(stop)));
                }
                float value = MathHelpers.lerp(TextUnit.rawValue(start), TextUnit.rawValue(stop), fraction);
                return TextUnits.pack(value, startType);
            }
        }
        // If either side has no unit type, the result is whichever boxed value lerpDiscrete picks,
        // unchanged.
        return ((TextUnit) lerpDiscrete(TextUnit.box(start), TextUnit.box(stop), fraction)).packed;
    }
}
