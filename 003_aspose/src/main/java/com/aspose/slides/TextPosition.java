/*
 * Exposes a text position as CharacterInfo over a privately held TextPosition2. Each navigation
 * step builds a new instance from a copy of the moved position, so the receiver is never changed.
 */
package com.aspose.slides;

// Keeps its own copy of the position data so that instances stay immutable
class TextPosition implements CharacterInfo
{
    private final TextPosition2 position = new TextPosition2();

    /**
     * The copy made here is copied again by the constructor into the instance's own field.
     */
    public static TextPosition getStart(BulletParameters bulletParameters)
    {
        return new TextPosition(TextPosition2.start(bulletParameters).copy());
    }

    public static TextPosition getEnd(BulletParameters bulletParameters)
    {
        return new TextPosition(TextPosition2.end(bulletParameters).copy());
    }

    private TextPosition(TextPosition2 position)
    {
        position.copyTo(this.position);
    }

    @Override
    public final PortionContext getPortionContext()
    {
        return position.getLine();
    }

    @Override
    public final byte getScriptType()
    {
        return position.getByteValue();
    }

    @Override
    public final char getChar()
    {
        return position.getChar();
    }

    @Override
    public final int getCodePoint()
    {
        return position.getCharCode();
    }

    @Override
    public final int getOffset()
    {
        return position.getCharIndex();
    }

    @Override
    public final CharacterInfo next()
    {
        return new TextPosition(position.next().copy());
    }

    @Override
    public final CharacterInfo previous()
    {
        return new TextPosition(position.previous().copy());
    }

    /**
     * The next run start is taken to be the end of the current line.
     */
    @Override
    public final CharacterInfo nextRunStart()
    {
        return new TextPosition(position.endOfLine().copy());
    }

    /**
     * The argument is cast to TextPosition, so any other CharacterInfo implementation throws
     * ClassCastException; isAt follows the same rule.
     */
    @Override
    public final boolean isBefore(CharacterInfo pInfo)
    {
        return TextPosition2.isBefore(position, ((TextPosition)pInfo).position);
    }

    @Override
    public final boolean isAt(CharacterInfo pInfo)
    {
        return TextPosition2.equalPositions(position, ((TextPosition)pInfo).position);
    }

    @Override
    public String toString()
    {
        // Shows the paragraph index and the character offset, for example "P: 2, Ch: 15".
        return com.aspose.slides.ms.System.StringExtensions.format("P: {0}, Ch: {1}", position.paragraph.getIndex(), position.getCharIndex());
    }
}
