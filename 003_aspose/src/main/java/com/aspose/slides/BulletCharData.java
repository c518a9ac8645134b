/*
 * Holds a bullet's character code and its text, which start as -1 and an empty string. Setting the
 * code replaces the text with that single character. Both setters act only on a real change, and
 * then invalidate the owning format when it is a PVIObject.
 */
package com.aspose.slides;

class BulletCharData extends BulletDataBase {
    public BulletCharData(IBulletFormat format) {
        this.format = format;
    }

    private short charCode = -1;
    private String text = com.aspose.slides.ms.System.StringExtensions.EMPTY;
    private IBulletFormat format;

    public final short getCharCode() {
        return charCode;
    }

    public final void setCharCode(short value) {
        // The short values are compared through floatsEqual, so setting the current code again
        // does nothing.
        if (!com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(charCode, value)) {
            charCode = value;
            // The cast to char wraps negative codes, so -1 gives char 0xFFFF; a code of 8226 gives
            // the one-character string for char 8226.
            text = com.aspose.slides.ms.System.StringExtensions.fromChars(new char[]{(char)charCode});
            notifyFormatChanged();
        }
    }

    public final String getFontName() {
        return text;
    }

    public final void setFontName(String value) {
        // getFontName and setFontName read and write the same text field that setCharCode
        // overwrites.
        if (!com.aspose.slides.internal.openxml.ValueHelper.objectsEqual(text, value)) {
            text = value;
            notifyFormatChanged();
        }
    }

    private void notifyFormatChanged() {
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(format, PVIObject.class)) {
            ((PVIObject)format).invalidate();
        }
    }
}
