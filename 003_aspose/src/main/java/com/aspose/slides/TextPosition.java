package com.aspose.slides;

// Keeps its own copy of the position data so that instances stay immutable
class TextPosition implements CharacterInfo
{
    private final TextPositionData position = new TextPositionData();

    public static TextPosition fromSource(BulletParameters bulletParameters)
    {
        return new TextPosition(TextPositionData.fromSource(bulletParameters).copy());
    }

    public static TextPosition fromAlternate(BulletParameters bulletParameters)
    {
        return new TextPosition(TextPositionData.fromAlternate(bulletParameters).copy());
    }

    private TextPosition(TextPositionData position)
    {
        position.copyTo(this.position);
    }

    @Override
    public final PortionContext getPortionContext()
    {
        return position.getFormat();
    }

    @Override
    public final byte getScriptType()
    {
        return position.getByteValue();
    }

    @Override
    public final char getChar()
    {
        return position.getCharValue();
    }

    @Override
    public final int getCodePoint()
    {
        return position.getLength();
    }

    @Override
    public final int getOffset()
    {
        return position.getIndex();
    }

    @Override
    public final CharacterInfo next()
    {
        return new TextPosition(position.withCase().copy());
    }

    @Override
    public final CharacterInfo previous()
    {
        return new TextPosition(position.getChild().copy());
    }

    @Override
    public final CharacterInfo nextRunStart()
    {
        return new TextPosition(position.getSibling().copy());
    }

    @Override
    public final boolean isBefore(CharacterInfo pInfo)
    {
        return TextPositionData.isBefore(position, ((TextPosition)pInfo).position);
    }

    @Override
    public final boolean isAt(CharacterInfo pInfo)
    {
        return TextPositionData.isAt(position, ((TextPosition)pInfo).position);
    }

    @Override
    public String toString()
    {
        return com.aspose.slides.ms.System.StringExtensions.format("P: {0}, Ch: {1}", position.getParagraphIndex(), position.getIndex());
    }
}
