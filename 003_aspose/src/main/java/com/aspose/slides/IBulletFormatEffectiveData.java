/*
 * Declares the resolved bullet settings, read-only. Colour comes as a java.awt.Color, the
 * hard-colour and hard-font flags as booleans, and the bullet value in two string forms.
 */
package com.aspose.slides;

/**
 * Read-only effective values of bullet format settings, resolved through inheritance.
 */
public interface IBulletFormatEffectiveData {
    char getChar();

    IFillFormatEffectiveData getFillFormat();

    IFontData getFont();

    float getHeight();

    short getNumberedBulletStartWith();

    byte getNumberedBulletStyle();

    byte getType();

    boolean isBulletHardColor();

    boolean isBulletHardFont();

    String getBulletValue();

    String getActualBulletValue();

    java.awt.Color getColor();

    IPictureEffectiveData getPicture();

    boolean hasBullet();
}
