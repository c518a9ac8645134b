/*
 * Declares a paragraph's bullet settings: type, character, font, height, colour, picture, and
 * numbered style with its start number. getEffective gives the resolved values.
 */
package com.aspose.slides;

/**
 * Bullet format settings.
 */
public interface IBulletFormat {
    IColorFormat getColor();

    IFontData getFont();

    float getHeight();

    short getNumberedBulletStartWith();

    byte getNumberedBulletStyle();

    byte getType();

    /**
     * The hard-colour and hard-font flags are bytes here, whereas the effective data returns them
     * as booleans.
     */
    byte isBulletHardColor();

    byte isBulletHardFont();

    void setBulletHardColor(byte value);

    void setBulletHardFont(byte value);

    void setChar(char value);

    void setFont(IFontData value);

    void setHeight(float value);

    void setNumberedBulletStartWith(short value);

    void setNumberedBulletStyle(byte value);

    void setType(byte value);

    IBulletFormatEffectiveData getEffective();

    char getChar();

    String getFontName();

    ISlidesPicture getPicture();

    void applyDefaultParagraphIndentsShifts();

    boolean hasBullet();
}
