/*
 * Builds CSS declaration strings from effective text-frame, paragraph and portion formats, plus
 * one numeric margin array for a paragraph. Each public helper assembles its declarations
 * independently and joins the parts with single spaces, empty parts included. Paragraph CSS reuses
 * the alignment and line-height helpers, and portion and bullet CSS share the bold/italic helper.
 * Every bullet helper reads sizes and effects from bulletPortionFormat, which needs the template
 * context to hold a Paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class TextCssBuilder {
    /**
     * Only more than one column yields CSS; a NaN column spacing is written as a gap of 0.
     */
    public static String getColumnsCss(ITextFrameFormatEffectiveData textBoxFormat) {
        String css = "";
        if (textBoxFormat.getColumnCount() > 1) {
            float columnSpacing = textBoxFormat.getColumnSpacing();
            css = StringExtensions.format("column-count: {0}; column-gap: {1}px;", textBoxFormat.getColumnCount(),
                    FloatUtil.isNaN(columnSpacing) ? 0 : columnSpacing);
        }
        return css;
    }

    /**
     * Anchoring 0 maps to top and 2 to bottom; every other value, 1 included, falls back to
     * middle.
     */
    public static String getVerticalAlignCss(byte anchoringType) {
        switch (anchoringType) {
            case 0:
                return "vertical-align: top;";
            case 2:
                return "vertical-align: bottom;";
        }
        return "vertical-align: middle;";
    }

    /**
     * Sums the paragraph layout heights and, for horizontal text, turns the space left over in the
     * shape into top padding. For a 200-high shape with 100 of text and margins of 10 and 10,
     * anchoring 2 gives 80 and anchoring 1 gives 40. Vertical types 1, 2 and 3 instead measure
     * that summed height against the shape width and emit left padding together with writing-mode
     * CSS.
     */
    public static String getPaddingCss(TextFrame textBox, AutoShape shape) {
        ITextFrameFormatEffectiveData textBoxFormat = textBox.getTextFrameFormat().getEffective();
        float height = 0;
        // Starts at the lowest float so the first paragraph's width replaces it.
        float width = -Float.MAX_VALUE;

        Iterator iterator = textBox.getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                RectangleF bounds = ((Paragraph) iterator.next()).getLayout().getBounds();
                height += bounds.getHeight();
                if (bounds.getWidth() > width) {
                    width = bounds.getWidth();
                }
            }
        } finally {
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        boolean vertical = textBoxFormat.getTextVerticalType() == 1
                || textBoxFormat.getTextVerticalType() == 3
                || textBoxFormat.getTextVerticalType() == 2;

        double paddingTop = 0;
        double paddingLeft = 0;
        String verticalCss = "";

        if (!vertical) {
            // Anchoring 0, or any value other than 1 and 2, leaves the top padding at 0; padding
            // can go negative when text and margins exceed the shape height.
            switch (textBoxFormat.getAnchoringType()) {
                case 2:
                    paddingTop = shape.getHeight() - height - textBoxFormat.getMarginTop()
                            - textBoxFormat.getMarginBottom();
                    break;
                case 1:
                    paddingTop = (shape.getHeight() - height - textBoxFormat.getMarginTop() - textBoxFormat.getMarginBottom()) / 2.0;
                    break;
            }

        } else {
            if (textBoxFormat.getTextVerticalType() == 3) {
                // Type 3 is laid out as a 1px-wide wrapping box, the other vertical types with
                // vertical-rl writing mode.
                verticalCss = "width: 1px; word-wrap: break-word; white-space: pre-wrap;";
            } else {
                verticalCss = "writing-mode: vertical-rl;";
            }

            // && binds first: full left padding for anchoring 0 with type 1 or 3, or for anchoring
            // 2 with type 2.
            if (textBoxFormat.getAnchoringType() == 0
                    && (textBoxFormat.getTextVerticalType() == 1
                    || textBoxFormat.getTextVerticalType() == 3)
                    || textBoxFormat.getAnchoringType() == 2
                    && textBoxFormat.getTextVerticalType() == 2) {

                paddingLeft = shape.getWidth() - height - textBoxFormat.getMarginLeft() - textBoxFormat.getMarginRight();
            }
            if (textBoxFormat.getAnchoringType() == 1) {
                // Inside this branch the type is 1, 2 or 3, so only the paragraph count decides: a
                // single paragraph gets half the leftover width, and any other count gets the full
                // amount.
                if (textBoxFormat.getTextVerticalType() != 0 && textBox.getParagraphs().getCount() != 1) {
                    paddingLeft = shape.getWidth() - height - textBoxFormat.getMarginLeft() - textBoxFormat.getMarginRight();
                } else {
                    paddingLeft = (shape.getWidth() - height - textBoxFormat.getMarginLeft() - textBoxFormat.getMarginRight())
                            / 2.0;
                }
            }

            if (textBoxFormat.getTextVerticalType() == 2) {

                // Type 2 is additionally rotated half a turn after its writing-mode CSS.
                verticalCss = StringExtensions.concat(verticalCss, "transform: rotate(180deg);");
            }
        }
        // Both paddings are always written, as 0px when no branch set them.
        String paddingTopCss = StringExtensions.format("padding-top: {0}px;", paddingTop);
        String paddingLeftCss =StringExtensions.format("padding-left: {0}px;", paddingLeft);
        return StringExtensions.join(" ", new String[]{paddingTopCss, paddingLeftCss, verticalCss});
    }
    /**
     * Alignment 2 maps to right, 1 and 3 to 5 map to center, and 0 or any other value maps to
     * left.
     */
    public static String getTextAlignCss(int alignment) {
        switch (alignment) {
            case 1:
            case 3:
            case 4:
            case 5:
                return "text-align: center;";
            case 2:
                return "text-align: right;";
        }
        return "text-align: left;";
    }

    public static String getLineHeightCss(IParagraphFormatEffectiveData para) {
        String css = "";
        // Values 100 and 90 emit nothing; any other value is divided by 100 and written as a
        // unitless line height.
        if (para.getSpaceWithin() != 100 && para.getSpaceWithin() != 90)
            css =StringExtensions.format("line-height: {0};", (para.getSpaceWithin() / 100) );
        return css;
    }

    public static <T> String getPortionCss(IPortionFormatEffectiveData para, ITextFrameFormatEffectiveData textBox,
            boolean mirror, TemplateContext<T> templateContext) {
        // Kept at full size for the escapement offset below, then shrunk when escapement is set.
        float fontSize = para.getFontHeight();

        String background = FillCssHelper.toCss(para.getFillFormat(), templateContext);

        String fillCss ;
        // A solid fill arrives as a background-color and becomes the text color; any other fill
        // stays a background clipped to the glyphs, with the text itself made transparent.
        if(StringExtensions.startsWith(background, "background-color: "))
            fillCss = StringExtensions.replace(background, "background-color: ", "color: ");
        else {
            fillCss = StringExtensions.concat(background,
                    " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
        }

        String escapementCss = "";
        if (para.getEscapement() != 0) {
            // The offset is the escapement percent of the full font height, negated so positive
            // values move text up: a 20 font at 30 gives top -6px, and the size then drops to 20 *
            // 0.67 = 13.4.
            escapementCss = StringExtensions.format("position: relative; top: {0}px;",
                    (-fontSize * para.getEscapement() / 100));
            fontSize *= 0.67f;
        }
        String strikethroughCss = "";
        if (para.getStrikethroughType() != 0) {

            String strikeType = "";
            // Strikethrough type 2 is double; any other nonzero type is solid.
            switch (para.getStrikethroughType()) {
                case 2:
                    strikeType = "double";
                    break;
                default:
                    strikeType = "solid";
                    break;
            }

            strikethroughCss = StringExtensions.format("text-decoration: line-through {0};", strikeType);
        }

        // Writes to the same variable as strikethrough, so a set underline replaces the
        // line-through declaration; its color comes from the underline fill's solid color.
        if (para.getFontUnderline() != TextUnderlineType.None) {
            String underlineType = "";
            // Underline 3 is double, 5-6 dotted, 7-14 dashed and 15-17 wavy; every other value is
            // solid.
            switch (para.getFontUnderline()) {
                case 3:
                    underlineType = "double";
                    break;
                case 5:
                case 6:
                    underlineType = "dotted";
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    underlineType = "dashed";
                    break;
                case 15:
                case 16:
                case 17:
                    underlineType = "wavy";
                    break;
                default:
                    underlineType = "solid";
                    break;
            }

            strikethroughCss = StringExtensions.format("text-decoration: underline {0} {1};", underlineType,
                    CssValues.formatColor(CaseOption.fromArgb(para.getUnderlineFillFormat().getSolidFillColor()
                            .getRGB())));
        }

        // Vertical types 1 and 2 negate the shadow offsets and mirror halves them; e.g. distance 4
        // at direction 0 gives an x of 4px for type 0, -4px for type 1, and -2px for type 1 when
        // mirrored.
        float vertFlip = textBox.getTextVerticalType() == 1
                || textBox.getTextVerticalType() == 2 ? -1 : 1;
        float sizeFactor = vertFlip * (mirror ? 0.5f : 1);

        String shadowCss = "";
        if (para.getEffectFormat().getOuterShadowEffect() != null) {
            // the shadow direction is given in degrees
            shadowCss =StringExtensions.format("text-shadow: {0}px {1}px {2}px {3};",
                    (sizeFactor * para.getEffectFormat().getOuterShadowEffect().getDistance())
                            * IndexMath.cos(0.017453292519943295
                                    * para.getEffectFormat().getOuterShadowEffect().getDirection()),
                    (sizeFactor * para.getEffectFormat().getOuterShadowEffect().getDistance())
                            * IndexMath.sin(0.017453292519943295
                                    * para.getEffectFormat().getOuterShadowEffect().getDirection()),
                    para.getEffectFormat().getOuterShadowEffect().getBlurRadius(),
                    CssValues.formatColor(CaseOption.fromArgb(para.getEffectFormat().getOuterShadowEffect()
                            .getShadowColor().getRGB())));
        }

        String strokeCss = "";
        // Sometimes it has text outline
        if (para.getLineFormat().getFillFormat().getFillType() == FillType.Solid) {
            // A solid outline becomes a text stroke of the line width in its solid color, read
            // through the FillFormatAdapter cast; gradient and other fills emit no stroke.
            strokeCss = StringExtensions.format("-webkit-text-stroke: {0}px {1};",
                    para.getLineFormat().getWidth(),
                    CssValues.formatColor(((FillFormatAdapter) para.getLineFormat().getFillFormat())
                            .getSolidFillColor()));
        } else if (para.getLineFormat().getFillFormat().getFillType() == FillType.Gradient) {
            strokeCss = "";
        }

        String spacingCss = "";
        // Zero spacing emits nothing; other values are written unchanged as pixels.
        if (para.getSpacing() != 0)
            spacingCss =StringExtensions.format("letter-spacing: {0}px;", para.getSpacing());

        String fontWeightCss = getFontStyleCss(para);

        String fontFamilyCss =StringExtensions.format("font-family: {0};", para.getLatinFont().getFontName());

        String fontSizeCss =StringExtensions.format("font-size: {0}px;", fontSize);

        String textCaseCss = "";
        // Cap type 2 uppercases, 1 uses small caps, and any other value adds nothing.
        if (para.getTextCapType() == 2) {

            textCaseCss = "text-transform: uppercase;";
        } else if (para.getTextCapType() == 1) {

            textCaseCss = "font-variant: small-caps;";
        }
        return StringExtensions.join(" ", new String[]{fontWeightCss, fontFamilyCss, fontSizeCss, fillCss, escapementCss,
                strikethroughCss, shadowCss, strokeCss, spacingCss, textCaseCss});
    }

    public static <T> String getParagraphCss(IParagraphFormatEffectiveData para, TemplateContext<T> templateContext) {
        String alignmentCss = getTextAlignCss(para.getAlignment());

        String lineHeightCss = getLineHeightCss(para);
        return StringExtensions.join(" ", new String[]{alignmentCss, lineHeightCss});
    }

    /**
     * The format a paragraph's bullet is sized and styled by: its first portion's; an empty
     * paragraph has none and takes its default portion format, as the bullet indent does.
     */
    private static <T> IPortionFormatEffectiveData bulletPortionFormat(IParagraphFormatEffectiveData para, TemplateContext<T> templateContext) {
        Paragraph paragraph = Operators.castAs(templateContext.getObject(), Paragraph.class);
        return paragraph.getPortions().getCount() > 0
                ? paragraph.getPortions().get_Item(0).getPortionFormat().getEffective()
                : para.getDefaultPortionFormat();
    }

    /**
     * Bullet styling comes from the bullet portion format of the paragraph held by the template
     * context, which must be a Paragraph.
     */
    public static <T> String getBulletCss(IParagraphFormatEffectiveData para, ITextFrameFormatEffectiveData textBox,
            boolean mirror, TemplateContext<T> templateContext) {

        // The bullet's weight, shadow and size, and its default fill and font, all come from this
        // format.
        IPortionFormatEffectiveData bulletPortionFormat = bulletPortionFormat(para, templateContext);

        String fontWeightCss = getFontStyleCss(bulletPortionFormat);

        String fillCss = "";
        // Only symbol and numbered bullets get a color: the bullet's own solid fill when its color
        // is hard-set, otherwise the bullet portion's fill converted as for portions. Other bullet
        // types leave fillCss empty.
        switch (para.getBullet().getType()) {
            case BulletType.Symbol:
            case BulletType.Numbered:
                if (para.getBullet().isBulletHardColor()) {
                    fillCss = StringExtensions.format("color: {0};",
                            CssValues.formatColor(CaseOption.fromArgb(para.getBullet().getFillFormat()
                                    .getSolidFillColor().getRGB())));
                } else {

                    String background = FillCssHelper.toCss(bulletPortionFormat.getFillFormat(), templateContext);
                    if(StringExtensions.startsWith(background, "background-color: "))
                        fillCss = StringExtensions.replace(background, "background-color: ", "color: ");
                    else fillCss = StringExtensions.concat(background,
                            " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");

                }
                break;
            default:
                break;
        }

        IFontData bulletFont = bulletPortionFormat.getLatinFont();

        // Bullet type 2 always keeps the bullet portion format's font, even when a hard bullet
        // font is set.
        if (para.getBullet().isBulletHardFont() && para.getBullet().getType() != BulletType.Numbered)
            bulletFont = para.getBullet().getFont();

        // Uses the same shadow scaling as for portions: vertical types 1 and 2 negate the offsets,
        // and mirror halves them.
        float sizeFactor = (textBox.getTextVerticalType() == 1
                || textBox.getTextVerticalType() == 2 ? -1 : 1)
                * (mirror ? 0.5f : 1);

        String shadowCss = "";
        if (bulletPortionFormat.getEffectFormat().getOuterShadowEffect() != null) {
            // the shadow direction is given in degrees
            shadowCss =StringExtensions.format("text-shadow: {0}px {1}px {2}px {3};",
                    (sizeFactor * bulletPortionFormat.getEffectFormat().getOuterShadowEffect().getDistance())
                            * IndexMath.cos(0.017453292519943295
                                    * bulletPortionFormat.getEffectFormat().getOuterShadowEffect().getDirection()),
                    (sizeFactor * bulletPortionFormat.getEffectFormat().getOuterShadowEffect().getDistance())
                            * IndexMath.sin(0.017453292519943295
                                    * bulletPortionFormat.getEffectFormat().getOuterShadowEffect().getDirection()),
                    bulletPortionFormat.getEffectFormat().getOuterShadowEffect().getBlurRadius(),
                    CssValues.formatColor(CaseOption.fromArgb(bulletPortionFormat.getEffectFormat()
                            .getOuterShadowEffect().getShadowColor().getRGB())));
        }
        // The bullet height is a percentage of the bullet portion format's font height; for example, 80
        // with a 20px font gives 16px.
        String sizeCss =StringExtensions.format("font-size: {0}px;",(para.getBullet().getHeight() * bulletPortionFormat.getFontHeight() / 100));
        String fontCss = StringExtensions.format("font-family: {0};", bulletFont.getFontName());

        return StringExtensions.join(" ", new String[]{fontWeightCss, fillCss, shadowCss, sizeCss,
                fontCss});
    }

    /**
     * The same computed size fills both width and height, since both use placeholder 0.
     */
    public static <T> String getBulletSizeCss(IParagraphFormatEffectiveData para, TemplateContext<T> templateContext) {
        return StringExtensions.format("width: {0}px; height: {0}px;",
                getBulletSize(para, templateContext));
    }

    public static <T> float getBulletSize(IParagraphFormatEffectiveData para, TemplateContext<T> templateContext) {
        IPortionFormatEffectiveData bulletPortionFormat = bulletPortionFormat(para, templateContext);

        // Three quarters of the bullet font size; e.g. height 80 with a 20 font gives 16, then 12.
        return 0.75f * (para.getBullet().getHeight() * bulletPortionFormat.getFontHeight() / 100);
    }

    // Returns values l (left), t (top), r (right), b (bottom)
    public static <T> double[] getTextMargins(IParagraphFormatEffectiveData para, TextFrame textBox,
            ShapeContext shapeContext, TemplateContext<T> templateContext) {

        Paragraph paragraph = Operators.castAs(templateContext.getObject(), Paragraph.class);

        ITextFrameFormatEffectiveData textBoxFormat = textBox.getTextFrameFormat().getEffective();
        IPortionFormatEffectiveData bulletPortionFormat = bulletPortionFormat(para, templateContext);

        // Left and right start as paragraph plus frame margins, and top and bottom start at 0; the
        // steps below then add offsets from the shape height left over after the paragraph's
        // layout width.
        double[] margins = new double[]{para.getMarginLeft() + textBoxFormat.getMarginLeft(), 0,
                para.getMarginRight() + textBoxFormat.getMarginRight(), 0};

        // Left alignment: type 2 puts all the leftover height below, e.g. a 300-high shape with a
        // 120-wide paragraph gives a bottom of 180; type 3 sets the negated value as top.
        switch (para.getAlignment()) {
            case 0:

                if (textBoxFormat.getTextVerticalType() == 2) {
                    margins[3] = shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth();
                } else if (textBoxFormat.getTextVerticalType() == 3) {
                    margins[1] = -(shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth());
                }

                break;

            // Centered alignments add half the leftover to top for type 1 and to bottom for type
            // 2, while type 3 sets top to the negated half.
            case 1:
            case 3:
            case 4:
            case 5:

                if (textBoxFormat.getTextVerticalType() == 1) {
                    margins[1] += ((shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth()) / 2);

                } else if (textBoxFormat.getTextVerticalType() == 3) {
                    margins[1] = -((shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth()) / 2);

                } else if (textBoxFormat.getTextVerticalType() == 2) {
                    margins[3] += ((shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth()) / 2);
                }

                break;

            // Right alignment adds the full leftover to top, for type 1 only.
            case 2:

                if (textBoxFormat.getTextVerticalType() == 1) {
                    margins[1] += (shapeContext.getHeight() - paragraph.getLayout().getBounds().getWidth());
                }

                break;
        }

        // For type 2 only, anchoring sets the right margin from shape width minus paragraph
        // height: half of it for 1, 3 and 4, all of it for 2.
        switch (textBoxFormat.getAnchoringType()) {
            case 1:
            case 3:
            case 4:

                if (textBoxFormat.getTextVerticalType() == 2) {
                    margins[2] = (shapeContext.getWidth() - paragraph.getLayout().getBounds().getHeight()) / 2;
                }

                break;

            case 2:

                if (textBoxFormat.getTextVerticalType() == 2) {
                    margins[2] = shapeContext.getWidth() - paragraph.getLayout().getBounds().getHeight();
                }

                break;
        }

        // With more than one paragraph in types 1 and 2, left and right margins are set to 0,
        // discarding the frame and paragraph margins set above.
        if ((textBoxFormat.getTextVerticalType() == 1
                || textBoxFormat.getTextVerticalType() == 2)
                && textBox.getParagraphs().getCount() > 1) {
            margins[0] = 0;
            margins[2] = 0;
        }

        // Horizontal text ends with equal top and bottom values of minus a tenth of the bullet
        // font height when that height is above 25; e.g. 30 gives -3, while 25 or less gives 0.
        if (textBoxFormat.getTextVerticalType() == 0) {
            float vertPadding = 0;
            if (bulletPortionFormat.getFontHeight() > 25) {

                vertPadding = -bulletPortionFormat.getFontHeight() / 10f;
            }

            margins[1] = vertPadding;
            margins[3] = vertPadding;


        }

        return margins;
    }

    /**
     * Emits bold, italic, both or neither; the two parts are joined with a space even when empty.
     */
    private static String getFontStyleCss(IPortionFormatEffectiveData para) {
        String fontWeightCss = para.getFontBold() ? "font-weight: bold;" : "";
        String fontItalicCss = para.getFontItalic() ? "font-style: italic;" : "";

        return StringExtensions.join(" ", new String[]{fontWeightCss, fontItalicCss});
    }
}
