/*
 * Holds the bullet settings in effect after layering BulletFormat sources. loadFormat takes only
 * the fields a source sets, so each later load overrides earlier ones field by field. Colour and
 * picture fill live in sub-objects that go through the same load, assign and slide steps. getFont
 * and isSame read the font that releaseSlide resolves, not the loaded one, so releaseSlide must
 * run before either gives a meaningful result.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.gradientfill.Util;
import java.awt.Color;

class BulletFormatEffectiveData extends EffectiveDataBase implements IBulletFormatEffectiveData {
    byte type;
    short charCode;
    FontData font;
    /**
     * Written only by releaseSlide. assign leaves it alone, so a copy keeps its own earlier
     * resolved font until it is released again.
     */
    private FontData resolvedFont;
    float height;
    short startWith;
    byte style;
    ColorData colorData = new ColorData(this);
    PictureFillData image = new PictureFillData();
    boolean firstFlag;
    boolean secondFlag;

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public char getChar() {
        return TypeConverter.toChar(charCode, 7);
    }

    @Override
    public IFontData getFont() {
        return resolvedFont;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public short getNumberedBulletStartWith() {
        return startWith;
    }

    @Override
    public byte getNumberedBulletStyle() {
        return style;
    }

    @Override
    public Color getColor() {
        return ColorValue.toAwtColor(getColorValue());
    }

    ColorValue getColorValue() {
        return colorData.getColor();
    }

    PictureFillData getImage() {
        return image;
    }

    boolean getFirstFlag() {
        return firstFlag;
    }

    boolean getSecondFlag() {
        return secondFlag;
    }

    /**
     * A type of 0 counts as no bullet type. Because loadFormat copies any type other than -1, a
     * source with type 0 clears a type set by an earlier load.
     */
    boolean hasType() {
        if (getType() == 0)
            return false;
        return true;
    }

    /**
     * The argument is unused, and the raw font stays null until a load or assign sets it.
     */
    BulletFormatEffectiveData(PortionFormatEffectiveData thePortionFormatEffectiveData) {
    }

    void assign(BulletFormatEffectiveData source) {
        type = source.type;
        charCode = source.charCode;
        font = source.font;
        height = source.height;
        startWith = source.startWith;
        style = source.style;
        colorData.assign(source.colorData);
        image.assign(source.image);
        firstFlag = source.firstFlag;
        secondFlag = source.secondFlag;
    }

    /**
     * For example, loading a source with type 2, char code -1 and NaN height onto data holding
     * height 18 sets type 2, while the char code and the height of 18 stay as before.
     */
    void loadFormat(BulletFormat source) {
        super.load(source);
        // -1, null and NaN mark values the format does not set
        if (source.type != -1) {
            type = source.type;
        }
        if (source.getCharData().getCharCode() != -1) {
            charCode = source.getCharData().getCharCode();
        }

        if (source.font != null) {
            font = source.font;
        }

        if (!FloatUtils.isNaN(source.height)) {
            height = source.height;
        }

        if (source.startWith != -1) {
            startWith = source.startWith;
        }

        if (source.style != -1) {
            style = source.style;
        }

        if (source.color.getColorType() != -1) {
            colorData.load(source.color);
        }

        if (source.getPictureFill().getImage() != null) {
            image.load(source.getPictureFill());
        }

        // The source flags are tri-state numbers: -1 keeps the current value, 1 gives true and any
        // other value gives false.
        if (source.firstFlag != -1) {
            firstFlag = source.firstFlag == 1;
        }

        if (source.secondFlag != -1) {
            secondFlag = source.secondFlag == 1;
        }
    }

    @Override
    void applySlide(IBaseSlide slide, SlideContext slideContext) {
        colorData.applySlide(slide, slideContext);
        image.applySlide(slide, slideContext);
    }

    @Override
    void releaseSlide(IBaseSlide slide) {
        // Resolving against the slide's theme dereferences font, so a load or assign must have set
        // it before a non-null slide is passed.
        if (slide != null) {
            ThemeEffectiveData themeEffectiveData = (ThemeEffectiveData) slide.createThemeEffective();
            resolvedFont = font.resolve(themeEffectiveData);
        } else {
            resolvedFont = FontTable.defaultFont;
        }
        image.releaseSlide(slide);
    }

    /**
     * Compares the resolved font, so instances whose raw fonts resolve alike count as equal.
     */
    boolean isSame(BulletFormatEffectiveData otherData) {
        if (otherData == null) {
            return false;
        }

        if (type == otherData.type
                && charCode == otherData.charCode
                && Util.objectEquals(resolvedFont, otherData.resolvedFont)
                && Util.floatEquals(height, otherData.height)
                && startWith == otherData.startWith
                && style == otherData.style
                && colorData.isSame(otherData.colorData)
                && image.isSame(otherData.image)
                && firstFlag == otherData.firstFlag
                && secondFlag == otherData.secondFlag) {
            return true;
        }
        return false;
    }

    @Override
    boolean isEqualTo(EffectiveDataBase otherData) {
        // The unchecked cast throws ClassCastException for any other EffectiveDataBase subtype.
        return isSame((BulletFormatEffectiveData) otherData);
    }

    @Override
    void load(Object bullet) {
        loadFormat((BulletFormat) bullet);
    }

    @Override
    void copyFrom(EffectiveDataBase source) {
        this.assign((BulletFormatEffectiveData) source);
    }
}
