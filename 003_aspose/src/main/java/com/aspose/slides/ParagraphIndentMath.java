package com.aspose.slides;

import com.aspose.slides.internal.encryption.ExtendedParagraphProperties;
import com.aspose.slides.internal.encryption.StyleLevel;
import com.aspose.slides.internal.encryption.StyleLevelList;
import com.aspose.slides.internal.encryption.TextCFProps;
import com.aspose.slides.internal.encryption.TextPFProps;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Converts the paragraph measures of binary text records to the paragraph format and back.
 * Binary measures are master units (576 per inch, 8 per point). A text ruler gives each level a
 * left margin (where the wrapped lines of text start) and an indent (where the first line, with
 * its bullet, starts), both measured from the text box edge; the paragraph format keeps the left
 * margin and the first line's offset from it, in points. It also writes the text styles of the
 * document model into the paragraph and character properties of text master style levels.
 */
final class ParagraphIndentMath {
    private ParagraphIndentMath() {
    }

    /**
     * One level's indentation in both forms: the ruler's margin and indent (master units, each
     * when given) and the paragraph's left margin and first-line indent (points, NaN when not
     * given).
     */
    static final class Indents {
        Nullable<Short> rulerMargin = new Nullable<Short>();
        Nullable<Short> rulerIndent = new Nullable<Short>();
        float marginLeft = Float.NaN;
        float indent = Float.NaN;
    }

    /**
     * Sets the paragraph form from the ruler form: the left margin is the ruler margin, and the
     * indent is the first line's position less the margin. A value the ruler does not give leaves
     * NaN.
     */
    static void rulerToParagraph(Indents indents) {
        indents.marginLeft = indents.rulerMargin.hasValue() ? toPoints(indents.rulerMargin.getValue()) : Float.NaN;
        indents.indent = indents.rulerMargin.hasValue() && indents.rulerIndent.hasValue()
                ? toPoints(indents.rulerIndent.getValue()) - toPoints(indents.rulerMargin.getValue())
                : Float.NaN;
    }

    /**
     * Sets the ruler form from the paragraph form, the inverse of rulerToParagraph; a NaN value
     * leaves the ruler value it decides unset.
     */
    static void paragraphToRuler(Indents indents) {
        indents.rulerMargin = Float.isNaN(indents.marginLeft)
                ? new Nullable<Short>()
                : new Nullable<Short>(toMasterUnits(indents.marginLeft));
        indents.rulerIndent = Float.isNaN(indents.marginLeft) || Float.isNaN(indents.indent)
                ? new Nullable<Short>()
                : new Nullable<Short>(toMasterUnits(indents.marginLeft + indents.indent));
    }

    /**
     * A length in master units as points: 96 gives 12.
     */
    static float toPoints(short masterUnits) {
        return masterUnits / 8.0f;
    }

    /**
     * The tab alignment of a binary tab stop kind: 0 left, 1 center, 2 right and 3 decimal keep
     * their values; any other kind is read as left.
     */
    static int toTabAlignment(short kind) {
        switch (kind) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * The language identifier (culture name, such as "en-US") of a Windows language code. An
     * unknown code throws, as the culture lookup does.
     */
    static String lcidToLanguageId(Integer lcid) {
        return CultureInfo.getCultureInfo(lcid.intValue()).getName();
    }

    /**
     * The culture of a language identifier, such as "en-US".
     */
    static CultureInfo getCultureByLanguageId(String languageId) {
        return CultureInfo.getCultureInfo(languageId);
    }

    /**
     * The number of outline levels a text master style atom holds.
     */
    private static final int STYLE_LEVELS = 5;

    /**
     * The index byte of a color index structure that holds an RGB color.
     */
    private static final int RGB_COLOR_INDEX = 0xFE;

    /**
     * Writes the levels of a text style into the levels of a text master style atom: level i of
     * the style goes to level i of the list, over the values the list level already has. Levels
     * the style leaves unset keep their values; a null style changes nothing.
     */
    static void applyLevelStyle(StyleLevelList levels, ITextStyle style, ConversionLog context) {
        if (levels == null || style == null) {
            return;
        }
        for (int i = 0; i < levels.getLevels().size() && i < 9; i++) {
            IParagraphFormat format = style.getLevel(i);
            if (format == null) {
                continue;
            }
            StyleLevel level = levels.getLevels().get_Item(i);
            writeParagraphFormat(format, level.getParagraphProps(), context);
            writePortionFormat(format.getDefaultPortionFormat(), level.getCharacterProperties(), context);
        }
    }

    /**
     * Completes a text master style atom before it is written: properties its levels leave unset
     * take the default values of its text type, and default levels it lacks are added.
     */
    static void prepareLevels(StyleLevelList levels) {
        levels.merge(new StyleLevelList(levels.getType()), true);
    }

    /**
     * A new list of the five outline levels of a text style (a frame's list style), each level
     * holding only what the style sets.
     */
    static StyleLevelList buildStyleLevels(TextStyle style, ConversionLog context) {
        StyleLevelList list = new StyleLevelList();
        for (int i = 0; i < STYLE_LEVELS; i++) {
            list.getLevels().addItem(new StyleLevel());
        }
        applyLevelStyle(list, style, context);
        return list;
    }

    /**
     * Writes only the left margins and indents of a text style into the levels of a list, so that
     * the bullets of the list line up with the style's text.
     */
    static void applyIndents(StyleLevelList levels, TextStyle style, ConversionLog context) {
        if (levels == null || style == null) {
            return;
        }
        for (int i = 0; i < levels.getLevels().size() && i < 9; i++) {
            IParagraphFormat format = style.getLevel(i);
            if (format != null) {
                writeIndents(format, levels.getLevels().get_Item(i).getParagraphProps());
            }
        }
    }

    /**
     * The text master style of the presentation's default text style, written as the text type 4
     * (other text) style; null when the style sets no level.
     */
    static StyleLevelList createBodyStyle(ITextStyle style, ConversionLog context) {
        if (!(style instanceof TextStyle) || !((TextStyle) style).hasContent()) {
            return null;
        }
        StyleLevelList list = new StyleLevelList(4);
        applyLevelStyle(list, style, context);
        return list;
    }

    /**
     * Writes the paragraph properties that the format sets: alignment, spacing, margin and indent,
     * default tab size, font alignment, text direction and the bullet.
     */
    static void writeParagraphFormat(IParagraphFormat format, TextPFProps props, ConversionLog context) {
        switch (format.getAlignment()) {
            case 0:
            case 1:
            case 2:
            case 3:
                props.setAlignment(format.getAlignment());
                break;
            case 4: // justify low
                props.setAlignment(6);
                break;
            case 5: // distributed
                props.setAlignment(4);
                break;
            default:
                break;
        }
        if (!Float.isNaN(format.getSpaceWithin())) {
            props.setLineSpacing(toSpacing(format.getSpaceWithin()));
        }
        if (!Float.isNaN(format.getSpaceBefore())) {
            props.setSpaceBefore(toSpacing(format.getSpaceBefore()));
        }
        if (!Float.isNaN(format.getSpaceAfter())) {
            props.setSpaceAfter(toSpacing(format.getSpaceAfter()));
        }
        writeIndents(format, props);
        if (!Float.isNaN(format.getDefaultTabSize())) {
            props.setDefaultTabSize(toMasterUnits(format.getDefaultTabSize()));
        }
        switch (format.getFontAlignment()) {
            case 1: // top
                props.setFontAlign(1);
                break;
            case 2: // center
                props.setFontAlign(2);
                break;
            case 3: // bottom
                props.setFontAlign(3);
                break;
            case 0: // automatic
            case 4: // baseline
                props.setFontAlign(0);
                break;
            default:
                break;
        }
        if (format.getRightToLeft() == 0 || format.getRightToLeft() == 1) {
            props.setTextDirection(format.getRightToLeft());
        }
        writeBullet(format.getBullet(), props, context);
    }

    /**
     * Writes the character properties that the format sets: bold, italic, underline, size,
     * color, position and the Latin and East Asian fonts.
     */
    static void writePortionFormat(IPortionFormat format, TextCFProps props, ConversionLog context) {
        if (format == null) {
            return;
        }
        if (format.getFontBold() != -1) {
            props.setBold(format.getFontBold() == 1);
        }
        if (format.getFontItalic() != -1) {
            props.setItalic(format.getFontItalic() == 1);
        }
        if (format.getFontUnderline() != -1) {
            props.setUnderline(format.getFontUnderline() != TextUnderlineType.None);
        }
        if (!Float.isNaN(format.getFontHeight()) && format.getFontHeight() > 0) {
            props.setFontSize((short) Math.round(format.getFontHeight()));
        }
        if (!Float.isNaN(format.getEscapement())) {
            props.setPosition((byte) Math.round(format.getEscapement()));
        }
        IFillFormat fill = format.getFillFormat();
        if (fill != null && fill.getFillType() == FillType.Solid) {
            Integer color = toColorIndex(fill.getSolidFillColor());
            if (color != null) {
                props.setColor(color.intValue());
            }
        }
        FontTable fonts = context.getPresentation().getFontsContext().getFontTable();
        if (format.getLatinFont() != null) {
            props.setLatinFontRef(new Nullable<Integer>(fonts.getMappedIndex(fonts.addFont(0, format.getLatinFont()))));
        }
        if (format.getEastAsianFont() != null) {
            props.setEastAsianFontRef(new Nullable<Integer>(fonts.getMappedIndex(fonts.addFont(1, format.getEastAsianFont()))));
        }
    }

    /**
     * The Windows language code of a language identifier, such as 1033 for "en-US"; empty when the
     * identifier names no known culture.
     */
    static ParsedLanguage parseLanguage(String languageId) {
        try {
            return new ParsedLanguage(new Nullable<Integer>(getCultureByLanguageId(languageId).getLCID()));
        } catch (RuntimeException unknownCulture) {
            return new ParsedLanguage(new Nullable<Integer>());
        }
    }

    /**
     * The result of parseLanguage: the Windows language code, when the identifier was known.
     */
    static final class ParsedLanguage {
        private final Nullable<Integer> lcid;

        ParsedLanguage(Nullable<Integer> lcid) {
            this.lcid = lcid;
        }

        Nullable<Integer> getLcid() {
            return lcid;
        }
    }

    /**
     * The scheme colors that the color index structure's index byte (0 to 7) names: background,
     * text and lines, shadows, title text, fills, accent, accent and hyperlink, accent and followed
     * hyperlink.
     */
    private static final int[] SCHEME_COLORS = {SchemeColor.Background1, SchemeColor.Text1, SchemeColor.Background2,
            SchemeColor.Text2, SchemeColor.Accent1, SchemeColor.Accent2, SchemeColor.Hyperlink,
            SchemeColor.FollowedHyperlink};

    /**
     * A new format of a text style level read from a style level's paragraph properties, its
     * extended (numbering and picture bullet) properties and its character properties; the font
     * references are looked up in the fonts of the document being read. The inverse of
     * writeParagraphFormat and writePortionFormat.
     */
    static ParagraphFormat createParagraphFormat(TextStyle style, TextPFProps paragraph,
            ExtendedParagraphProperties extended, TextCFProps character, ConversionContext context) {
        ParagraphFormat format = new ParagraphFormat(style);
        readParagraphFormat(paragraph, format, context, null);
        readExtendedFormat(extended, format, context);
        readPortionFormat(character, format.getDefaultPortionFormat(), context);
        return format;
    }

    /**
     * Writes the values a style level gives over an existing level format, so that the level's own
     * values win over those set after the format was created; values the level does not give stay.
     * A null level or format changes nothing. Font references need the document's font list and
     * are taken when the format is created.
     */
    static void updateLevelFormat(StyleLevel level, ParagraphFormat format) {
        if (level == null || format == null) {
            return;
        }
        readParagraphFormat(level.getParagraphProps(), format, null, null);
        readPortionFormat(level.getCharacterProperties(), format.getDefaultPortionFormat(), null);
    }

    /**
     * Sets what the paragraph properties give: alignment, spacing, margin and indent, default tab
     * size, font alignment, text direction and the bullet. A margin or indent that the properties
     * lack is taken from the ruler level of the text, when one is given.
     */
    static void readParagraphFormat(TextPFProps props, ParagraphFormat format, ConversionContext context,
            com.aspose.slides.internal.encryption.RulerLevel ruler) {
        if (props == null) {
            return;
        }
        Integer alignment = props.getAlignment();
        if (alignment != null) {
            switch (alignment.intValue()) {
                case 0:
                case 1:
                case 2:
                case 3:
                    format.setAlignment(alignment.intValue());
                    break;
                case 4: // distributed
                case 5: // Thai distributed
                    format.setAlignment(5);
                    break;
                case 6: // justify low
                    format.setAlignment(4);
                    break;
                default:
                    break;
            }
        }
        if (props.getLineSpacing() != null) {
            format.setSpaceWithin(fromSpacing(props.getLineSpacing().shortValue()));
        }
        if (props.getSpaceBefore() != null) {
            format.setSpaceBefore(fromSpacing(props.getSpaceBefore().shortValue()));
        }
        if (props.getSpaceAfter() != null) {
            format.setSpaceAfter(fromSpacing(props.getSpaceAfter().shortValue()));
        }
        Indents indents = new Indents();
        if (props.getLeftMargin() != null) {
            indents.rulerMargin = new Nullable<Short>(props.getLeftMargin());
        } else if (ruler != null) {
            indents.rulerMargin = ruler.getMargin();
        }
        if (props.getIndent() != null) {
            indents.rulerIndent = new Nullable<Short>(props.getIndent());
        } else if (ruler != null) {
            indents.rulerIndent = ruler.getIndent();
        }
        rulerToParagraph(indents);
        if (!Float.isNaN(indents.marginLeft)) {
            format.setMarginLeft(indents.marginLeft);
        }
        if (!Float.isNaN(indents.indent)) {
            format.setIndent(indents.indent);
        }
        if (props.getDefaultTabSize() != null) {
            format.setDefaultTabSize(toPoints(props.getDefaultTabSize().shortValue()));
        }
        Integer fontAlign = props.getFontAlign();
        if (fontAlign != null) {
            switch (fontAlign.intValue()) {
                case 0: // baseline
                    format.setFontAlignment(4);
                    break;
                case 1: // top
                case 2: // center
                case 3: // bottom
                    format.setFontAlignment(fontAlign.intValue());
                    break;
                default:
                    break;
            }
        }
        Nullable<Integer> direction = props.getTextDirection();
        if (direction.hasValue() && (direction.getValue() == 0 || direction.getValue() == 1)) {
            format.setRightToLeft((byte) direction.getValue().intValue());
        }
        readBullet(props, format.getBullet(), context);
    }

    private static void readBullet(TextPFProps props, IBulletFormat bullet, ConversionContext context) {
        Boolean hasBullet = props.getHasBullet();
        // A bullet that is on keeps its numbering or picture (from the extended properties).
        if (hasBullet != null && !(hasBullet.booleanValue()
                && (bullet.getType() == BulletType.Numbered || bullet.getType() == BulletType.Picture))) {
            bullet.setType(hasBullet.booleanValue() ? BulletType.Symbol : BulletType.None);
        }
        if (props.getBulletChar() != null) {
            bullet.setChar(props.getBulletChar().charValue());
        }
        if (Boolean.TRUE.equals(props.getHasBulletFont()) && props.getBulletFontRef() != null) {
            IFontData font = findFont(props.getBulletFontRef(), context);
            if (font != null) {
                bullet.setBulletHardFont(NullableBool.True);
                bullet.setFont(font);
            }
        }
        if (Boolean.TRUE.equals(props.getHasBulletColor()) && props.getBulletColor() != null) {
            readColor(props.getBulletColor().intValue(), bullet.getColor());
            // An index that names no color (0xFF) leaves the bullet following its text.
            if (bullet.getColor().getColorType() != -1) {
                bullet.setBulletHardColor(NullableBool.True);
            }
        }
        if (Boolean.TRUE.equals(props.getHasBulletSize()) && props.getBulletSize() != null
                && props.getBulletSize().shortValue() > 0) {
            bullet.setHeight(props.getBulletSize().shortValue());
        }
    }

    /**
     * Sets a picture bullet or the numbering of a numbered bullet: a level whose extended
     * properties name a picture of the document's picture list (as the writer registers it) gets
     * that picture; one they say is numbered gets a numbered bullet with their scheme and start.
     */
    private static void readExtendedFormat(ExtendedParagraphProperties props, ParagraphFormat format,
            ConversionContext context) {
        if (props == null) {
            return;
        }
        Integer picture = props.getCharacter();
        if (picture != null && context != null && context.getPictureContexts().containsKey(picture)) {
            format.getBullet().setType(BulletType.Picture);
            format.getBullet().getPicture().setImage(context.getPictureContexts().get_Item(picture).getImage());
        }
        Integer numbered = props.getAutoNumbered();
        if (numbered == null || numbered.intValue() != 1) {
            return;
        }
        IBulletFormat bullet = format.getBullet();
        bullet.setType(BulletType.Numbered);
        Integer scheme = props.getSchemeValue();
        if (scheme != null) {
            bullet.setNumberedBulletStyle((byte) (scheme.intValue() & 0xFFFF));
            bullet.setNumberedBulletStartWith((short) (scheme.intValue() >>> 16));
        }
    }

    /**
     * Sets what the character properties give: bold, italic, underline, size, position, color
     * and, with a document context, the Latin, East Asian and symbol fonts.
     */
    static void readPortionFormat(TextCFProps props, IPortionFormat format, ConversionContext context) {
        if (props == null || format == null) {
            return;
        }
        if (props.getBold() != null) {
            format.setFontBold(props.getBold().booleanValue() ? NullableBool.True : NullableBool.False);
        }
        if (props.getItalic() != null) {
            format.setFontItalic(props.getItalic().booleanValue() ? NullableBool.True : NullableBool.False);
        }
        if (props.getUnderline() != null) {
            format.setFontUnderline(props.getUnderline().booleanValue() ? TextUnderlineType.Single : TextUnderlineType.None);
        }
        if (props.getFontSize() != null && props.getFontSize().intValue() > 0) {
            format.setFontHeight(props.getFontSize().intValue());
        }
        if (props.getPosition() != null) {
            format.setEscapement(props.getPosition().byteValue());
        }
        if (props.getColor() != null) {
            format.getFillFormat().setFillType(FillType.Solid);
            readColor(props.getColor().intValue(), format.getFillFormat().getSolidFillColor());
        }
        IFontData latin = props.getLatinFontRef().hasValue() ? findFont(props.getLatinFontRef().getValue(), context) : null;
        if (latin != null) {
            format.setLatinFont(latin);
        }
        IFontData eastAsian = props.getEastAsianFontRef().hasValue() ? findFont(props.getEastAsianFontRef().getValue(), context) : null;
        if (eastAsian != null) {
            format.setEastAsianFont(eastAsian);
        }
        IFontData symbol = props.getSymbolFontRef().hasValue() ? findFont(props.getSymbolFontRef().getValue(), context) : null;
        if (symbol != null) {
            format.setSymbolFont(symbol);
        }
    }

    /**
     * Sets a color from a color index structure: index byte 0xFE an RGB color (red in the lowest
     * byte), 0 to 7 a color of the color scheme; other indexes leave the color as it is.
     */
    private static void readColor(int colorIndex, IColorFormat color) {
        int index = colorIndex >>> 24;
        if (index == RGB_COLOR_INDEX) {
            color.setColor(new java.awt.Color(colorIndex & 0xFF, (colorIndex >>> 8) & 0xFF, (colorIndex >>> 16) & 0xFF));
        } else if (index < SCHEME_COLORS.length) {
            color.setSchemeColor(SCHEME_COLORS[index]);
        }
    }

    /**
     * The font a font reference names in the document's fonts; null without a context or for a
     * reference past the list.
     */
    private static IFontData findFont(int fontRef, ConversionContext context) {
        if (context == null || fontRef < 0 || fontRef >= context.getFonts().size()) {
            return null;
        }
        return context.getFonts().get_Item(fontRef);
    }

    /**
     * A paragraph spacing as the format keeps it, the inverse of toSpacing: a percentage (from 0)
     * stays, and a negated size in master units (below 0) becomes the negated size in points.
     */
    private static float fromSpacing(short value) {
        return value >= 0 ? value : value / 8.0f;
    }

    private static void writeIndents(IParagraphFormat format, TextPFProps props) {
        Indents indents = new Indents();
        indents.marginLeft = format.getMarginLeft();
        indents.indent = format.getIndent();
        paragraphToRuler(indents);
        if (indents.rulerMargin.hasValue()) {
            props.setLeftMargin(indents.rulerMargin.getValue());
        }
        if (indents.rulerIndent.hasValue()) {
            props.setIndent(indents.rulerIndent.getValue());
        }
    }

    private static void writeBullet(IBulletFormat bullet, TextPFProps props, ConversionLog context) {
        if (bullet == null || bullet.getType() == BulletType.NotDefined) {
            return;
        }
        props.setHasBullet(bullet.getType() != BulletType.None);
        if (bullet.getType() == BulletType.Symbol) {
            props.setBulletChar(bullet.getChar());
        }
        if (bullet.isBulletHardFont() == 1 && bullet.getFont() != null) {
            FontTable fonts = context.getPresentation().getFontsContext().getFontTable();
            props.setBulletFontRef(fonts.getMappedIndex(fonts.addFont(FontTable.getScriptKind(bullet.getFont().getFontName()), bullet.getFont())));
        }
        if (bullet.isBulletHardColor() == 1) {
            Integer color = toColorIndex(bullet.getColor());
            if (color != null) {
                props.setBulletColor(color.intValue());
            }
        }
        if (!Float.isNaN(bullet.getHeight()) && bullet.getHeight() > 0) {
            props.setBulletSize((short) Math.round(bullet.getHeight()));
        }
    }

    /**
     * A paragraph spacing as the binary form gives it: a percentage (from 0) stays, and a size in
     * points (below 0) becomes the negated size in master units.
     */
    private static short toSpacing(float value) {
        return value >= 0 ? (short) Math.round(value) : toMasterUnits(value);
    }

    /**
     * A defined color as a color index structure holding its RGB value; null when undefined.
     */
    private static Integer toColorIndex(IColorFormat color) {
        if (!(color instanceof ColorFormat) || color.getColorType() == -1) {
            return null;
        }
        long rgb = ValueHelper.packColor(((ColorFormat) color).getColorValue());
        return Integer.valueOf((int) (rgb | ((long) RGB_COLOR_INDEX << 24)));
    }

    private static short toMasterUnits(float points) {
        return (short) Math.round(points * 8.0f);
    }
}
