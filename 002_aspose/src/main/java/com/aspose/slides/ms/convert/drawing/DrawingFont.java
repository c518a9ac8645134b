package com.aspose.slides.ms.convert.drawing;
import com.aspose.slides.internal.imaging3.Graphics;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.Ref;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 *  定义特定格式的文本，此文本由字体，字号和样式属性组成。 无法继承此类。
 */
@Internal
public final class DrawingFont implements IDeepCloneable, IDisposable, Cloneable {
    // GDI character set codes
    private static final char ansiCharSet = 0;

    private static final char defaultCharSet = 1;

    private static final char symbolCharSet = 2;

    private static final char shiftJisCharSet = 128;

    private static final char hangulCharSet = 129;

    private static final char hangeulCharSet = 129;

    private static final char gb2312CharSet = 134;

    private static final char chineseBig5CharSet = 136;

    private static final char oemCharSet = 255;

    private static final char johabCharSet = 130;

    private static final char hebrewCharSet = 177;

    private static final char arabicCharSet = 178;

    private static final char greekCharSet = 161;

    private static final char turkishCharSet = 162;

    private static final char vietnameseCharSet = 163;

    private static final char thaiCharSet = 222;

    private static final char eastEuropeCharSet = 238;

    private static final char russianCharSet = 204;

    private static final char macCharSet = 77;

    private static final char balticCharSet = 186;

    /**
     *  字体的单位用于此字体。 
     */
    private int unit = 3;

    /**
     *  字体family 
     */
    private final FontEntry family;

    private String name = null;

    private float size = 0.0f;

    private Font nativeFont;

    private char charSet = 1;

    private boolean hinted = false;

    private final Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();

    static float[] scaleFactors = {1.0f, 1.0f, 1.0f,
            com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpiScale(),
            com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpiScale(),
            com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpiScale(),
            com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpiScale()};

    private String styleName;
    private boolean disposed = false;

    private DrawingFont(Font font) {
        nativeFont = font;
        family = createFamily(font.getFamily());
        size = com.aspose.slides.ms.core.System.Drawing.UnitConverter
                .convert(2, 3, font.getSize());
        name = nativeFont.getName();
    }

    public Font getNativeFont() {
        if (disposed)
            throw new ArgumentException("Parameter is invalid");
        return nativeFont;
    }

    /**
     *  初始化一个新的实例<see cref="DrawingFont">DrawingFont</see>来自指定的现有<see cref="DrawingFont">DrawingFont</see>的 AND 样式信息。 
     */

    public DrawingFont(DrawingFont prototype, int newStyle) {
        nativeFont = prototype.getNativeFont().deriveFont(
                applyStyle(prototype.getNativeFont().getAttributes(), newStyle, true));
        unit = prototype.unit;
        family = prototype.family;
        charSet = prototype.charSet;
        name = prototype.getName4();
        hinted = prototype.isHinted();
        size = prototype.size;
        attributes.putAll(applyStyle(prototype.attributes, newStyle, true));
    }

    static DrawingFont deriveWithUnit(DrawingFont a, int unit, float val) {
        DrawingFont f1 = (DrawingFont) a.deepClone();
        double maxSize = f1.nativeFont.getSize();

        if (com.aspose.slides.ms.core.System.Drawing.UnitConverter.isDeviceUnit(unit)) {
            f1.size = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, a.getUnit(), val,
                    f1.nativeFont.getSize());
            maxSize = f1.size;
        } else if (unit == 3) {
            if (com.aspose.slides.ms.core.System.Drawing.UnitConverter.isDeviceUnit(a.getUnit())) {
                maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, unit, val,
                        f1.nativeFont.getSize());
                f1.size = (float) maxSize;
            } else {
                DrawingFont result = new DrawingFont(f1.getName4(), f1.getSize(), 0);
                maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(a.getUnit(), 2, val,
                        result.getHeightInWorld());
                f1.size = (float) maxSize;
            }
        } else if (unit == 6) {
            if (com.aspose.slides.ms.core.System.Drawing.UnitConverter.isDeviceUnit(a.getUnit())) {
                maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, unit, val,
                        f1.nativeFont.getSize());
                f1.size = (float) maxSize;
            } else {
                if (a.getUnit() == 6) {
                    maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, unit, val,
                            f1.getSize());
                    f1.size = (float) maxSize;
                } else {
                    if (a.getUnit() == 3) {
                        DrawingFont result = new DrawingFont(f1.getName4(), f1.getSize(), 0);
                        maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, 3,
                                com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi(),
                                result.getHeightInWorld());
                        f1.size = (float) maxSize;
                    }
                }
            }
        } else if (unit == 5) {
            if (com.aspose.slides.ms.core.System.Drawing.UnitConverter.isDeviceUnit(a.getUnit())) {
                maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(2, unit, val,
                        f1.nativeFont.getSize());
                f1.size = (float) maxSize;
            } else {
                if (a.getUnit() == 3) {
                    new DrawingFont(f1.getName4(), f1.getSize(), 0);
                    maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(6, unit, val,
                            f1.getSize());
                    f1.size = (float) maxSize;
                } else if (a.getUnit() == 6) {
                    maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(2, 6,
                            new DrawingFont(f1.getName4(), f1.getSize(), 0).getHeightInWorld()
                                    * com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi());
                    f1.size = (float) maxSize;
                }
            }
        } else {
            maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(2, unit,
                    f1.nativeFont.getSize());
            f1.size = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(2, a.getUnit(),
                    (float) maxSize);
        }

        f1.attributes.put(TextAttribute.SIZE, new Float(maxSize));
        f1.nativeFont = f1.family.getBaseFont().deriveFont(f1.attributes);
        return f1;
    }

    float getHeightInDisplay() {
        if (unit == 6)
            return getSize();

        float scaleY = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(6, 4,
                com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi());
        return (float) ((double) scaleToPixels(com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi())
                / getUnitRatio()) / scaleY;
    }

    static DrawingFont deriveForGraphics(Graphics g, DrawingFont a) {
        return deriveForGraphicsUnit(g, a, g.getPageUnit());
    }

    /*
     * Clones the font with its size converted to the given unit at the resolution of the graphics context.
     */
    static DrawingFont deriveForGraphicsUnit(Graphics g, DrawingFont a, int newFontUnit) {
        DrawingFont r = (DrawingFont) a.deepClone();
        float size = r.size;
        int unit = a.getUnit();
        int newUnit = newFontUnit;
        float sizeInNewUnits =
                (float) (double) com.aspose.slides.ms.core.System.Drawing.UnitConverter.convertRelative(unit, newUnit,
                        g.getDpiY(), size);
        r.attributes.put(TextAttribute.SIZE, new Float(sizeInNewUnits));
        r.nativeFont = r.family.getBaseFont().deriveFont(r.attributes);
        r.size = sizeInNewUnits;
        r.unit = g.getPageUnit();
        return r;
    }

    /**
     * 一个新的DrawingFont对象被初始化
     * 
     * @param family
     *            一个FontEntry对象，定义字体的字体系列
     * @param emSize
     *            一个指定字体 em 大小的float值
     */
    public DrawingFont(FontEntry family, float emSize) {
        this(family, emSize, 0, 3, '\u0001', false);
    }

    /**
     * A new DrawingFont object is initialized
     * 
     * @param family
     *            A FontEntry object that defines the font family for the text.
     * @param emSize
     *            A float value that specifies the em size of the font.
     * @param unit
     *            A int value that specifies the unit of measure for the text.
     */

    private DrawingFont(FontEntry family, float emSize, int unit) {
        this(family, emSize, 0, unit, '\u0001', false);
    }

    /**
     * 一个新的DrawingFont对象被初始化
     * 
     * @param family
     *            一个FontEntry对象，定义字体的字体系列
     * @param emSize
     *            一个指定字体 em 大小的float值
     * @param unit
     *            A int value that specifies the unit of measure for the text.
     * @param style
     *            一个int值，指定字体的样式
     */

    public DrawingFont(FontEntry family, float emSize, int style, int unit) {
        this(family, emSize, style, unit, '\u0001', false);
    }

    public DrawingFont(FontEntry family, float emSize, int style, int unit, char charSet) {
        this(family, emSize, style, unit, charSet, false);
    }

    public DrawingFont(FontEntry family, float emSize, int style, int unit, char charSet, boolean hinted) {
        if (family == null)
            throw new ArgumentNullException("family");

        this.family = family;
        initialize(this.family.getName(), this.family.getBaseFont(), emSize, style, unit, charSet, hinted, false);
    }

    /**
     * 一个新的DrawingFont对象被初始化
     * 
     * @param familyname
     *            一个String，表示字体的字体系列
     * @param emSize
     *            一个指定字体 em 大小的float值
     */

    public DrawingFont(String familyname, float emSize) {
        this(familyname, emSize, 0, 3, '\u0001', false);
    }

    /**
     * A new DrawingFont object is initialized
     * 
     * @param familyname
     *            A String representing the font family for the text.
     * @param emSize
     *            A float value that specifies the em size of the font.
     * @param unit
     *            A int value that specifies the unit of measure for the text.
     */
    private DrawingFont(String familyname, float emSize, int unit) {
        this(familyname, emSize, 0, unit, '\u0001', isVerticalName(familyname));
    }

    /**
     * 一个新的DrawingFont对象被初始化
     * 
     * @param familyname
     *            一个String，表示字体的字体系列
     * @param emSize
     *            一个指定字体 em 大小的float值
     * @param unit
     *            A int value that specifies the unit of measure for the text.
     * @param style
     *            一个int值，指定字体的样式
     */

    public DrawingFont(String familyname, float emSize, int style, int unit) {
        this(familyname, emSize, style, unit, '\u0001', false);
    }

    /**
     * Initializes a new instance from the specified font name, size, style and unit of a GDI+ font family.
     */

    public DrawingFont(String familyname, float emSize, int style, int unit, char charSet) {
        this(familyname, emSize, style, unit, charSet, false);
    }

    /**
     * Initializes a new instance from the specified font name, size, style, unit, and character set of a GDI+ font
     * family.
     */

    public DrawingFont(String familyname, float emSize, int style, int unit, char charSet, boolean hinted) {
        this(createFamily(familyname), emSize, style, unit, charSet, hinted);
    }

    /**
     * A new DrawingFont object is initialized
     * 
     * @param familyname
     *            A String representing the font family for the text.
     * @param emSize
     *            A float value that specifies the em size of the font.
     * @param stylename
     *            A String representing the font style for the text.
     */

    public DrawingFont(String familyname, float emSize, String stylename) {
        this(familyname, emSize);
        styleName = stylename;
    }

    static FontEntry createFamily(String familyname) {
        try {
            return new FontEntry(familyname);
        } catch (Exception e) {
            return FontEntry.getDefault();
        }
    }

    private static boolean isVerticalName(String name) {
        return (name != null) && (name.length() > 0) && (name.charAt(0) == '@');
    }

    @Override
    public void dispose() {
        nativeFont = null;
        disposed = true;
    }

    @Override
    public Object deepClone() {
        return cloneInternal();
    }

    @Override
    public boolean equals(Object obj) {
        DrawingFont font = obj instanceof DrawingFont ? (DrawingFont) obj : null;
        return (font != null && getNativeFont().equals(font.getNativeFont()));
    }

    @Override
    public int hashCode() {
        return getNativeFont().hashCode();
    }


    public boolean isBold2() {
        return getNativeFont().isBold();
    }


    public FontEntry getFamily2() {
        return family;
    }


    public char getCharSet() {
        return charSet;
    }


    public boolean isHinted() {
        return hinted;
    }


    public int getLineSpacing() {
        getFamily2();
        return FontEntry.graphics.getFontMetrics(getNativeFont()).getHeight();
    }


    public float getSizeInPoints() {
        return scaleToPixels(com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi());
    }


    public float scaleToPixels(float value) {
        return getUnitRatio() * com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(unit, 4, size)
                * value;
    }

    private float getUnitRatio() {
        return (float) ((double) getFamily2().getLineSpacing(getStyle())
                / getFamily2().getEmHeight(getStyle()));
    }


    public float measureSize(Graphics g) {
        if (g == null)
            throw new ArgumentNullException("graphics");
        float a = g.getDpiY();
        int fromUnit = g.getPageUnit();
        if (!(fromUnit == 2 || fromUnit == 1 || unit == 2 || unit == 0))
            a = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(2, g.getPageUnit(),
                    g.getDpiY());

        return scaleToPixels(a);
    }


    public boolean isItalic2() {
        return getNativeFont().isItalic();
    }


    public String getName4() {
        return name;
    }


    public float getSize() {
        return size;
    }


    public float getHeightInWorld() {
        if (unit == 3)
            return getSize();

        float scaleY = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(3, 4,
                com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi());
        return (float) ((double) scaleToPixels(com.aspose.slides.ms.core.System.Drawing.UnitConverter.getDpi())
                / getUnitRatio()) / scaleY;
    }


    public boolean isStrikethrough() {
        try {
            return (Boolean) getNativeFont()
                    .getAttributes()
                    .get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON;
        } catch (Exception ignored) {
            return false;
        }
    }


    public int getStyle() {
        int fontStyle = 0;
        if (isBold2())
            fontStyle |= 1;
        if (isItalic2())
            fontStyle |= 2;
        if (isUnderline())
            fontStyle |= 4;
        if (isStrikethrough())
            fontStyle |= 8;
        return fontStyle;
    }


    public boolean isUnderline() {
        try {
            return (Integer) getNativeFont().getAttributes().get(TextAttribute.UNDERLINE) == TextAttribute.UNDERLINE_ON;
        } catch (Exception ignored) {
            return false;
        }
    }


    public int getUnit() {
        return unit;
    }

    @com.aspose.slides.ms.async.tasks.Tagged(enabled = false)
    public boolean hasStyleName() {
        return !StringHelper.isNullOrEmpty(styleName);
    }

    @com.aspose.slides.ms.async.tasks.Tagged(enabled = false)
    public String getStyleName() {
        return styleName;
    }

    @Override
    public String toString() {
        return "[Font: Name=" + getName4() + ", Size=" + getSize() + ", Style=" + getStyle() + ", Units="
                + getUnit() + "]";
    }

    public static Map applyStyle(Map attrs, int newStyle, boolean copy) {
        Map attrsNew;
        if (copy) {
            attrsNew = new Hashtable(attrs.size());
            for (Object key : attrs.keySet()) {
                Object a = attrs.get(key);
                if (a != null)
                    attrsNew.put(key, a);
            }
        } else
            attrsNew = attrs;
        if ((newStyle & 1) == 1) {
            attrsNew.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        } else {
            attrsNew.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }
        if ((newStyle & 2) == 2) {
            attrsNew.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            attrsNew.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }
        if ((newStyle & 4) == 4) {
            attrsNew.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        } else {
            attrsNew.remove(TextAttribute.UNDERLINE);
        }
        if ((newStyle & 8) == 8) {
            attrsNew.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        } else {
            attrsNew.remove(TextAttribute.STRIKETHROUGH);
        }
        return attrsNew;
    }

    protected Object cloneInternal() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int getStyleFlags(Font font) {
        int style = 0;
        Map attrs = font.getAttributes();

        // Bold
        Float weight = (Float) attrs.get(TextAttribute.WEIGHT);
        if (weight != null && weight >= TextAttribute.WEIGHT_BOLD)
            style |= 1;

        // Italic
        Float posture = (Float) attrs.get(TextAttribute.POSTURE);
        if (posture != null && posture == TextAttribute.POSTURE_OBLIQUE)
            style |= 2;

        // Underline
        Integer underline = (Integer) attrs.get(TextAttribute.UNDERLINE);
        if (underline != null && underline == TextAttribute.UNDERLINE_ON)
            style |= 4;

        // Strikethrough
        Boolean strikethrough = (Boolean) attrs.get(TextAttribute.STRIKETHROUGH);
        if (strikethrough != null && strikethrough == TextAttribute.STRIKETHROUGH_ON)
            style |= 8;
        return style;
    }

    public static Font unwrap(DrawingFont nativeFont) {
        if (nativeFont == null) {
            return null;
        } else {
            return nativeFont.getNativeFont();
        }
    }

    public static DrawingFont wrap(Font font) {
        if (font == null)
            return null;
        else
            return new DrawingFont(font);
    }

    private DrawingFont(FontEntry family, float emSize, Ref<Integer> result) {
        this(family, emSize, result.value.intValue(), 3, '\1');
    }

    private DrawingFont(String familyname, float emSize, Ref<Integer> result) {
        this(familyname, emSize, result.value.intValue(), 3, '\1');
    }

    static Font createFont(String familyname, float emSize, com.aspose.slides.ms.convert.drawing.text.FontCollectionBase fonts) {
        Font result = fonts.getFont(familyname);
        if (result == null) {
            familyname = FontEntry.getFallbackName(1);
            result = new com.aspose.slides.ms.convert.drawing.text.SystemFontCache().getFont(familyname);
            if (result == null) {
                familyname = FontEntry.getAlternateFallbackName(1);
                result = new com.aspose.slides.ms.convert.drawing.text.SystemFontCache().getFont(familyname);
            }
        }

        int rc_unit[] = new int[1];
        char rc_charSet[] = new char[1];
        boolean rc_hinted[] = new boolean[1];
        Map[] rc_attributes = new Map[1];
        float rc_size[] = new float[1];
        Font rc_nativeFont[] = new Font[1];
        String rc_name[] = new String[1];

        rc_unit[0] = 3;
        rc_charSet[0] = 1;
        rc_hinted[0] = false;
        rc_attributes[0] = null;
        rc_size[0] = 0;
        rc_nativeFont[0] = null;
        rc_name[0] = familyname;
        rc_size[0] = emSize;
        resolveFont(familyname, result, emSize, 0, 3, (char) 1, false, rc_unit, rc_charSet, rc_hinted,
                rc_attributes, rc_size, rc_nativeFont, rc_name);
        return rc_nativeFont[0];
    }

    private static void resolveFont(String familyname, Font baseFont, float emSize, int style, int unit, char charSet,
            boolean hinted, int[] rc_unit, char[] rc_charSet, boolean[] rc_hinted, Map[] rc_attributes,
            float[] rc_size, Font[] rc_nativeFont, String[] rc_name) {
        double maxSize = emSize;
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0)
            throw new ArgumentException("Parameter 'emSize' is invalid");
        if (unit == 1)
            throw new ArgumentException("Parameter 'unit' cannot be Graphics.Display");
        if (!FontEntry.isStyleAvailable(familyname, baseFont, style)) {
            throw new ArgumentException("Font '" + familyname + "' does not support style '"
                    + EnumBase.getName(com.aspose.slides.internal.imaging3.FontStyle.class, style) + "'");
        }
        rc_unit[0] = unit;
        rc_charSet[0] = charSet;
        rc_hinted[0] = hinted;
        rc_attributes[0] = new HashMap();
        rc_attributes[0].put(TextAttribute.FAMILY, familyname);
        rc_attributes[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        rc_attributes[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        rc_size[0] = emSize;
        maxSize = rc_size[0];
        if (rc_unit[0] != 2)
            maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(rc_unit[0], 2, rc_size[0]);
        rc_attributes[0].put(TextAttribute.SIZE, new Float(maxSize));
        applyStyle(rc_attributes[0], style, false);
        rc_nativeFont[0] = baseFont.deriveFont(rc_attributes[0]);
        if (!rc_nativeFont[0].getFamily().matches(familyname)) {
            rc_attributes[0].remove(TextAttribute.FAMILY);
            rc_nativeFont[0] = baseFont.deriveFont((float) maxSize).deriveFont(rc_attributes[0]);
        }
        rc_name[0] = rc_nativeFont[0].getName();
    }

    private void initialize(String familyname, Font baseFont, float emSize, int style, int unit, char charSet,
            boolean hinted, boolean downgraded) {
        double maxSize = emSize;
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0)
            throw new ArgumentException("Parameter 'emSize' is invalid");
        if (unit == 1)
            throw new ArgumentException("Parameter 'unit' cannot be Graphics.Display");
        if (!FontEntry.isStyleAvailable(familyname, baseFont, style)) {
            throw new ArgumentException("Font '" + familyname + "' does not support style '"
                    + EnumBase.getName(com.aspose.slides.internal.imaging3.FontStyle.class, style) + "'");
        }
        this.unit = unit;
        this.charSet = charSet;
        this.hinted = hinted;
        attributes.put(TextAttribute.FAMILY, familyname);
        attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        size = emSize;
        maxSize = size;
        if (this.unit != 2)
            maxSize = com.aspose.slides.ms.core.System.Drawing.UnitConverter.convert(this.unit, 2, size);
        attributes.put(TextAttribute.SIZE, new Float(maxSize));
        applyStyle(attributes, style, false);
        nativeFont = baseFont.deriveFont(attributes);
        if (!nativeFont.getFamily().matches(family.getName())) {
            attributes.remove(TextAttribute.FAMILY);
            nativeFont = baseFont.deriveFont((float) maxSize).deriveFont(attributes);
        }

        name = nativeFont.getName();
    }
}
