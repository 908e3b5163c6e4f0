/*
 * Declares four static ContentSlot constants. Each pairs a fixed integer key and a false flag with
 * the matching SlotContents entry for headline, title, body and label.
 */
package unnamed;

public abstract class TextStyles {
    public static final ContentSlot headlineStyle =
            new ContentSlot(-39202156, false, SlotContents.headline);

    public static final ContentSlot titleStyle =
            new ContentSlot(1582488484, false, SlotContents.title);

    public static final ContentSlot bodyStyle =
            new ContentSlot(414328099, false, SlotContents.body);

    public static final ContentSlot labelStyle =
            new ContentSlot(-1514016380, false, SlotContents.label);
}
