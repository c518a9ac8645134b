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
    public final PortionContext getFormat()
    {
        return position.getFormat();
    }

    @Override
    public final byte getByteValue()
    {
        return position.getByteValue();
    }

    @Override
    public final char getCharValue()
    {
        return position.getCharValue();
    }

    @Override
    public final int getLength()
    {
        return position.getLength();
    }

    @Override
    public final int getIndex()
    {
        return position.getIndex();
    }

    @Override
    public final CharacterInfo withCase()
    {
        return new TextPosition(position.withCase().copy());
    }

    @Override
    public final CharacterInfo getChild()
    {
        return new TextPosition(position.getChild().copy());
    }

    @Override
    public final CharacterInfo getSibling()
    {
        return new TextPosition(position.getSibling().copy());
    }

    @Override
    public final boolean isBefore(CharacterInfo pInfo)
    {
        return TextPositionData.isBefore(position, ((TextPosition)pInfo).position);
    }

    @Override
    public final boolean isAfter(CharacterInfo pInfo)
    {
        return TextPositionData.isAfter(position, ((TextPosition)pInfo).position);
    }

    @Override
    public String toString()
    {
        return com.aspose.slides.ms.System.StringExtensions.format("P: {0}, Ch: {1}", position.getParagraphIndex(), position.getIndex());
    }
}
