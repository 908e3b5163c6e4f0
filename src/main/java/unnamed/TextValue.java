/*
 * Holds a text value along with a stored length and source, and parses the text only when asked.
 * parse gives null when the text is null or when CommonKit.parseValue rejects it with
 * IllegalArgumentException.
 */
package unnamed;

public final class TextValue extends ValueBase {
    public final String text;
    public final long length;
    public final SourceRef source;

    /**
     * getLength returns the second argument unchanged.
     */
    public TextValue(String jsonText, long columnOffset, SourceRef source) {
        this.text = jsonText;
        this.length = columnOffset;
        this.source = source;
    }

    @Override
    public final long getLength() {
        return length;
    }

    @Override
    public final ParsedValue parse() {
        String text = this.text;
        if (text != null) {
            ParserType type = ParsedValue.PARSER;
            try {
                return CommonKit.parseValue(text);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final Source getSource() {
        return source;
    }
}
