/*
 * Bundles many small two-argument callbacks into one class, with the body chosen by the caseIndex
 * fixed at construction. Most bodies are UI content slots. They cast the first argument to
 * UiComposer and the second to an Integer of flag bits, then ask the composer whether to render.
 * They then draw at most one text label or icon, or call skipRemaining instead. Two bodies work on
 * strings, folding a value into comma-separated text, and four icon bodies build a vector icon
 * once and keep it in a static field for later calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke takes and returns Object. Callers must pass arguments
 * whose runtime types match the selected case, or the casts throw ClassCastException.
 */
public final class ContentSwitcher implements Function2 {

    /**
     * Selects which body invoke runs. Values 0 through 28 each have their own case, and any other
     * value, including negatives, runs the default graph-icon body. Because the field is final, an
     * instance always runs the same body.
     */
    public final int caseIndex;

    /**
     * Accepts any int without checking it, because out-of-range indexes fall through to the
     * default case rather than failing.
     */
    public ContentSwitcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // Ignores the second argument entirely and forwards the composer together with
                // ChangedFlags.update(1). It does this without the shouldRender check that every
                // other UI case performs first.
                NavComponents.topNavContent(ChangedFlags.update(1), composer);
                return Unit.INSTANCE;
            case 1:
                String acc = (String) obj;
                Object element = obj2;
                // Acts as a fold step that returns a new String rather than mutating anything. For
                // example, "" and 5 give "5", then "5" and 7 give "5, 7". A null element throws
                // when the accumulator is empty, but is concatenated as "null" otherwise. A null
                // accumulator throws on length().
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 2:
                StringBuilder join = (StringBuilder) obj;
                Object it = obj2;
                // Adds the separator only once the builder holds more than one character, so a
                // builder seeded with a single opening character gets no comma before its first
                // element. For example, starting from "[" the first element "a" gives "[a", and
                // then "b" gives "[a, b". The same builder is returned, so the caller keeps
                // appending into one instance.
                if (join.length() > 1) {
                    join.append(", ");
                }
                join.append(it);
                return join;
            case 3:
                UiComposer it2 = (UiComposer) obj;
                int i2 = ((Integer) obj2).intValue();
                // Passes bit 0 of the flags as the first argument. The second argument is false
                // only when the low two bits equal 2. Flags 2 give (0, false), flags 3 give (1,
                // true) and flags 0 give (0, true). Cases 3 through 29 all use this same test
                // before drawing.
                if (it2.shouldRender(i2 & 1, (i2 & 3) != 2)) {
                    // Puts the label text first and the composer fourteenth. Every text case in
                    // this class passes the same trailing values 6, 0 and 262142 and leaves the
                    // other slots at null, zero or false.
                    TextLabel.render("Alerts", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it2, 6, 0, 262142);
                } else {
                    // Runs skipRemaining in place of drawing when the composer answers false.
                    // Every gated case pairs its draw call with this branch.
                    it2.skipRemaining();
                }
                return Unit.INSTANCE;
            case 4:
                UiComposer it3 = (UiComposer) obj;
                int i3 = ((Integer) obj2).intValue();
                if (it3.shouldRender(i3 & 1, (i3 & 3) != 2)) {
                    // Draws the back arrow with the description "Back". Cases 22 and 25 repeat
                    // exactly this call. Every icon case here passes 48 and 12 as its last two
                    // arguments, except the default case.
                    IconImage.render(ArrowIcons.arrowBack(), "Back", null, 0L, it3, 48, 12);
                } else {
                    it3.skipRemaining();
                }
                return Unit.INSTANCE;
            case 5:
                UiComposer it4 = (UiComposer) obj;
                int r = ((Integer) obj2).intValue();
                if (it4.shouldRender(r & 1, (r & 3) != 2)) {
                    // Draws the shared refresh icon labelled "Refresh alerts". Case 23 draws the
                    // same icon with "Refresh apps".
                    IconImage.render(RefreshIcons.refresh(), "Refresh alerts", null, 0L, it4, 48, 12);
                } else {
                    it4.skipRemaining();
                }
                return Unit.INSTANCE;
            case 6:
                UiComposer it5 = (UiComposer) obj;
                int i4 = ((Integer) obj2).intValue();
                // Has no drawing branch at all. When the composer agrees to render, the case
                // returns without emitting anything, so this slot stays empty. Case 7 is
                // identical.
                if (!it5.shouldRender(i4 & 1, (i4 & 3) != 2)) {
                    it5.skipRemaining();
                }
                return Unit.INSTANCE;
            case 7:
                UiComposer it6 = (UiComposer) obj;
                int i5 = ((Integer) obj2).intValue();
                if (!it6.shouldRender(i5 & 1, (i5 & 3) != 2)) {
                    it6.skipRemaining();
                }
                return Unit.INSTANCE;
            case 8:
                UiComposer it7 = (UiComposer) obj;
                int i6 = ((Integer) obj2).intValue();
                if (it7.shouldRender(i6 & 1, (i6 & 3) != 2)) {
                    // Draws the same "Alerts" label as case 3, so either index gives the same
                    // output.
                    TextLabel.render("Alerts", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it7, 6, 0, 262142);
                } else {
                    it7.skipRemaining();
                }
                return Unit.INSTANCE;
            case 9:
                UiComposer it8 = (UiComposer) obj;
                int i7 = ((Integer) obj2).intValue();
                if (it8.shouldRender(i7 & 1, (i7 & 3) != 2)) {
                    // Draws the "Storage" label. The cases from 9 to 20 alternate between a text
                    // label and an icon.
                    TextLabel.render("Storage", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it8, 6, 0, 262142);
                } else {
                    it8.skipRemaining();
                }
                return Unit.INSTANCE;
            case 10:
                UiComposer it9 = (UiComposer) obj;
                int i8 = ((Integer) obj2).intValue();
                if (it9.shouldRender(i8 & 1, (i8 & 3) != 2)) {
                    // Passes a null description, as do the icons in cases 12, 14, 16, 18 and 20.
                    // Only the back, refresh, menu and default icons carry text.
                    IconImage.render(ChartIcons.storage(), null, null, 0L, it9, 48, 12);
                } else {
                    it9.skipRemaining();
                }
                return Unit.INSTANCE;
            case 11:
                UiComposer it10 = (UiComposer) obj;
                int i9 = ((Integer) obj2).intValue();
                if (it10.shouldRender(i9 & 1, (i9 & 3) != 2)) {
                    // Draws the "Reporting" label.
                    TextLabel.render("Reporting", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it10, 6, 0, 262142);
                } else {
                    it10.skipRemaining();
                }
                return Unit.INSTANCE;
            case 12:
                UiComposer it11 = (UiComposer) obj;
                int i10 = ((Integer) obj2).intValue();
                if (it11.shouldRender(i10 & 1, (i10 & 3) != 2)) {
                    // Draws the same graph icon as the default case, but with no description and
                    // 0L where the default passes the theme's content color.
                    IconImage.render(ChartIcons.graph(), null, null, 0L, it11, 48, 12);
                } else {
                    it11.skipRemaining();
                }
                return Unit.INSTANCE;
            case 13:
                UiComposer it12 = (UiComposer) obj;
                int i11 = ((Integer) obj2).intValue();
                if (it12.shouldRender(i11 & 1, (i11 & 3) != 2)) {
                    // Draws the "Apps" label. Case 21 repeats this call.
                    TextLabel.render("Apps", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it12, 6, 0, 262142);
                } else {
                    it12.skipRemaining();
                }
                return Unit.INSTANCE;
            case 14:
                UiComposer it13 = (UiComposer) obj;
                int i12 = ((Integer) obj2).intValue();
                if (it13.shouldRender(i12 & 1, (i12 & 3) != 2)) {
                    // Draws the apps icon with a null description.
                    IconImage.render(AppsIcons.apps(), null, null, 0L, it13, 48, 12);
                } else {
                    it13.skipRemaining();
                }
                return Unit.INSTANCE;
            case 15:
                UiComposer it14 = (UiComposer) obj;
                int i13 = ((Integer) obj2).intValue();
                if (it14.shouldRender(i13 & 1, (i13 & 3) != 2)) {
                    // Draws the "System" label.
                    TextLabel.render("System", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it14, 6, 0, 262142);
                } else {
                    it14.skipRemaining();
                }
                return Unit.INSTANCE;
            case 16:
                UiComposer it15 = (UiComposer) obj;
                int i14 = ((Integer) obj2).intValue();
                if (it15.shouldRender(i14 & 1, (i14 & 3) != 2)) {
                    // Reads the static cache first, so the path commands below run only while the
                    // field is still null. Later calls go straight to rendering.
                    VectorIcon icon = SettingsIconCache.settings;
                    // The icon is built on first use and then kept in the cache.
                    if (icon == null) {
                        // Builds a 24 by 24 icon named "Filled.Settings" with false in the eighth
                        // argument. All four cached icons pass the same four 24.0F sizes and the
                        // trailing 96.
                        IconBuilder builder = new IconBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFill;
                        // Uses one solid brush in Palette.defaultIconColor to fill the whole path.
                        // The fillType read just above is not passed on.
                        SolidBrush fill = new SolidBrush(Palette.defaultIconColor);
                        // Collects the drawing commands in call order into path.nodes, which
                        // addPath reads once the commands are complete.
                        IconPathBuilder path = new IconPathBuilder(2);
                        path.moveTo(19.14F, 12.94F);
                        path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        path.lineToRelative(2.03F, -1.58F);
                        path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        path.lineToRelative(-1.92F, -3.32F);
                        path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        path.lineToRelative(-2.39F, 0.96F);
                        path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        path.lineTo(14.4F, 2.81F);
                        path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        path.horizontalLineToRelative(-3.84F);
                        path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        path.lineTo(9.25F, 5.35F);
                        path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                        path.lineTo(5.24F, 5.33F);
                        path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        path.lineTo(2.74F, 8.87F);
                        path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                        path.lineToRelative(2.03F, 1.58F);
                        path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                        path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                        path.lineToRelative(-2.03F, 1.58F);
                        path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        path.lineToRelative(1.92F, 3.32F);
                        path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        path.lineToRelative(2.39F, -0.96F);
                        path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        path.lineToRelative(0.36F, 2.54F);
                        path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        path.horizontalLineToRelative(3.84F);
                        path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        path.lineToRelative(0.36F, -2.54F);
                        path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        path.lineToRelative(2.39F, 0.96F);
                        path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        path.lineToRelative(1.92F, -3.32F);
                        path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        path.lineTo(19.14F, 12.94F);
                        // Closes the outer subpath. The moveTo that follows starts a second closed
                        // subpath in the same node list, and both are filled by the single addPath
                        // call.
                        path.close();
                        path.moveTo(12.0F, 15.6F);
                        path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                        path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                        path.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                        path.close();
                        // Hands the collected nodes and brush to the builder before build()
                        // produces the icon. The result is stored only after building, so a partly
                        // built icon never reaches the cache.
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        SettingsIconCache.settings = icon;
                    }
                    // Renders the cached icon, or the one just built, with a null description.
                    IconImage.render(icon, null, null, 0L, it15, 48, 12);
                } else {
                    it15.skipRemaining();
                }
                return Unit.INSTANCE;
            case 17:
                UiComposer it16 = (UiComposer) obj;
                int i15 = ((Integer) obj2).intValue();
                if (it16.shouldRender(i15 & 1, (i15 & 3) != 2)) {
                    // Draws the "Logout" label.
                    TextLabel.render("Logout", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it16, 6, 0, 262142);
                } else {
                    it16.skipRemaining();
                }
                return Unit.INSTANCE;
            case 18:
                UiComposer it17 = (UiComposer) obj;
                int i16 = ((Integer) obj2).intValue();
                if (it17.shouldRender(i16 & 1, (i16 & 3) != 2)) {
                    // Reads the exit icon from its own static cache field, separate from the
                    // settings cache.
                    VectorIcon icon = ExitIconCache.exitToApp;
                    // The icon is built on first use and then kept in the cache.
                    if (icon == null) {
                        // Is the only cached icon builder here constructed with true in the eighth
                        // argument, matching the AutoMirrored prefix of its name.
                        IconBuilder builder = new IconBuilder("AutoMirrored.Filled.ExitToApp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFill;
                        SolidBrush fill = new SolidBrush(Palette.defaultIconColor);
                        IconPathBuilder path = new IconPathBuilder(2);
                        // Records the first of two closed subpaths, with the second starting at
                        // the later moveTo. Both go into one node list and use one brush.
                        path.moveTo(10.09F, 15.59F);
                        path.lineTo(11.5F, 17.0F);
                        path.lineToRelative(5.0F, -5.0F);
                        path.lineToRelative(-5.0F, -5.0F);
                        path.lineToRelative(-1.41F, 1.41F);
                        path.lineTo(12.67F, 11.0F);
                        path.horizontalLineTo(3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(9.67F);
                        path.lineToRelative(-2.58F, 2.59F);
                        path.close();
                        path.moveTo(19.0F, 3.0F);
                        path.horizontalLineTo(5.0F);
                        path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(4.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(5.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(14.0F);
                        path.horizontalLineTo(5.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.horizontalLineTo(3.0F);
                        path.verticalLineToRelative(4.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineTo(5.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Stores the built icon so that later calls with this index skip the
                        // construction steps.
                        ExitIconCache.exitToApp = icon;
                    }
                    IconImage.render(icon, null, null, 0L, it17, 48, 12);
                } else {
                    it17.skipRemaining();
                }
                return Unit.INSTANCE;
            case 19:
                UiComposer it18 = (UiComposer) obj;
                int i17 = ((Integer) obj2).intValue();
                if (it18.shouldRender(i17 & 1, (i17 & 3) != 2)) {
                    // Draws the "Dashboard" label.
                    TextLabel.render("Dashboard", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it18, 6, 0, 262142);
                } else {
                    it18.skipRemaining();
                }
                return Unit.INSTANCE;
            case 20:
                UiComposer it19 = (UiComposer) obj;
                int i18 = ((Integer) obj2).intValue();
                if (it19.shouldRender(i18 & 1, (i18 & 3) != 2)) {
                    // Caches the dashboard icon on a field of NavComponents, rather than in a
                    // dedicated cache class like the other three icons.
                    VectorIcon icon = NavComponents.dashboardIcon;
                    // The icon is built on first use and then kept in the cache.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Filled.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFill;
                        SolidBrush fill = new SolidBrush(Palette.defaultIconColor);
                        IconPathBuilder path = new IconPathBuilder(2);
                        // Appends four moveTo-to-close groups, each a separate closed subpath in
                        // the same node list.
                        path.moveTo(3.0F, 13.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.lineTo(11.0F, 3.0F);
                        path.lineTo(3.0F, 3.0F);
                        path.verticalLineToRelative(10.0F);
                        path.close();
                        path.moveTo(3.0F, 21.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.lineTo(3.0F, 15.0F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        path.moveTo(13.0F, 21.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.lineTo(21.0F, 11.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.verticalLineToRelative(10.0F);
                        path.close();
                        path.moveTo(13.0F, 3.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.lineTo(21.0F, 3.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        NavComponents.dashboardIcon = icon;
                    }
                    IconImage.render(icon, null, null, 0L, it19, 48, 12);
                } else {
                    it19.skipRemaining();
                }
                return Unit.INSTANCE;
            case 21:
                UiComposer it20 = (UiComposer) obj;
                int i19 = ((Integer) obj2).intValue();
                if (it20.shouldRender(i19 & 1, (i19 & 3) != 2)) {
                    // Draws the "Apps" label, the same output as case 13.
                    TextLabel.render("Apps", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it20, 6, 0, 262142);
                } else {
                    it20.skipRemaining();
                }
                return Unit.INSTANCE;
            case 22:
                UiComposer it21 = (UiComposer) obj;
                int i20 = ((Integer) obj2).intValue();
                if (it21.shouldRender(i20 & 1, (i20 & 3) != 2)) {
                    // Draws the same back arrow and "Back" description as cases 4 and 25.
                    IconImage.render(ArrowIcons.arrowBack(), "Back", null, 0L, it21, 48, 12);
                } else {
                    it21.skipRemaining();
                }
                return Unit.INSTANCE;
            case 23:
                UiComposer it22 = (UiComposer) obj;
                int i21 = ((Integer) obj2).intValue();
                if (it22.shouldRender(i21 & 1, (i21 & 3) != 2)) {
                    // Draws the refresh icon labelled "Refresh apps".
                    IconImage.render(RefreshIcons.refresh(), "Refresh apps", null, 0L, it22, 48, 12);
                } else {
                    it22.skipRemaining();
                }
                return Unit.INSTANCE;
            case 24:
                UiComposer it23 = (UiComposer) obj;
                int i22 = ((Integer) obj2).intValue();
                if (it23.shouldRender(i22 & 1, (i22 & 3) != 2)) {
                    // Draws the "Discover Apps" label.
                    TextLabel.render("Discover Apps", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it23, 6, 0, 262142);
                } else {
                    it23.skipRemaining();
                }
                return Unit.INSTANCE;
            case 25:
                UiComposer it24 = (UiComposer) obj;
                int i23 = ((Integer) obj2).intValue();
                if (it24.shouldRender(i23 & 1, (i23 & 3) != 2)) {
                    // Draws the back arrow again with "Back".
                    IconImage.render(ArrowIcons.arrowBack(), "Back", null, 0L, it24, 48, 12);
                } else {
                    it24.skipRemaining();
                }
                return Unit.INSTANCE;
            case 26:
                UiComposer it25 = (UiComposer) obj;
                int i24 = ((Integer) obj2).intValue();
                if (it25.shouldRender(i24 & 1, (i24 & 3) != 2)) {
                    // Draws the message that the app will be unavailable until it is started
                    // again, using the same trailing arguments as the short labels.
                    TextLabel.render("The app will be unavailable until it's started again.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it25, 6, 0, 262142);
                } else {
                    it25.skipRemaining();
                }
                return Unit.INSTANCE;
            case 27:
                UiComposer it26 = (UiComposer) obj;
                int i25 = ((Integer) obj2).intValue();
                if (it26.shouldRender(i25 & 1, (i25 & 3) != 2)) {
                    // Draws the "Update all apps?" label.
                    TextLabel.render("Update all apps?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it26, 6, 0, 262142);
                } else {
                    it26.skipRemaining();
                }
                return Unit.INSTANCE;
            case 28:
                UiComposer it27 = (UiComposer) obj;
                int i26 = ((Integer) obj2).intValue();
                if (it27.shouldRender(i26 & 1, (i26 & 3) != 2)) {
                    // Reads the menu icon cache, which follows the same build-once pattern as the
                    // settings, exit and dashboard icons.
                    VectorIcon icon = MenuIconCache.menu;
                    // The icon is built on first use and then kept in the cache.
                    if (icon == null) {
                        IconBuilder builder = new IconBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFill;
                        SolidBrush fill = new SolidBrush(Palette.defaultIconColor);
                        IconPathBuilder path = new IconPathBuilder(2);
                        // Appends three closed subpaths, each opened by moveTo and ended by close,
                        // into one node list.
                        path.moveTo(3.0F, 18.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(3.0F, 16.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(3.0F, 13.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(3.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(3.0F, 6.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.lineTo(21.0F, 6.0F);
                        path.lineTo(3.0F, 6.0F);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Stores the built menu icon so that later calls reuse it instead of
                        // rebuilding it.
                        MenuIconCache.menu = icon;
                    }
                    // Is the only cached icon drawn with a description, "Open menu".
                    IconImage.render(icon, "Open menu", null, 0L, it27, 48, 12);
                } else {
                    it27.skipRemaining();
                }
                return Unit.INSTANCE;
            // Handles index 29 and every value not listed above, so an unexpected caseIndex never
            // throws here but draws the graph icon.
            default:
                UiComposer it28 = (UiComposer) obj;
                int i27 = ((Integer) obj2).intValue();
                if (it28.shouldRender(i27 & 1, (i27 & 3) != 2)) {
                    // Reads CONTENT_COLOR from the composer's locals and casts it to ColorValue.
                    // It passes that value as the fourth argument, where the other icon cases pass
                    // 0L, and ends with 4 instead of 12. A local of another type would fail the
                    // cast.
                    IconImage.render(ChartIcons.graph(), "View graph", null, ((ColorValue) it28.readLocal(ThemeLocal.CONTENT_COLOR)).value, it28, 48, 4);
                } else {
                    it28.skipRemaining();
                }
                return Unit.INSTANCE;
        }
    }
}
