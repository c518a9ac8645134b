/*
 * Fluent front end over an HtmlBuilder: most calls delegate to the builder and return this, so
 * calls can be chained. Element openers pass a fixed tag code to startElement. Image and SVG
 * writers open an element, add attributes, add an inline style block through startHead, writeValue
 * and endElement, and then close the element with endTag. Lengths become text through formatSize,
 * which uses em or pt depending on emUnits and divides by emSize for em. The instance holds the
 * escaped flag, the em settings and a style dimension that decides whether SVG objects get extra
 * sizing CSS.
 */
package com.aspose.html.markup;

import com.aspose.xml.rendering.output.imagetypes.ImageMimeTypes;
import com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css.CssStyle;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Utf8Encoding;

public class HtmlWriter
{

    /**
     * Zero position used by writeImageUrl, writeSvg and writeSvgLink when no position is given.
     */
    private final Point2 origin = new Point2(0.0f, 0.0f);

    /**
     * When true, writeEncodedText passes text through StringHelper.format with "{0}" before
     * handing it to the builder.
     */
    private boolean escaped = false;

    public boolean isEscaped()
    {
        return this.escaped;
    }

    public void setEscaped(boolean value)
    {
        this.escaped = value;
    }

    private HtmlBuilder builder;

    /**
     * Divisor for every em conversion. With the default of 12, 24 becomes 2em. A value of 0 makes
     * the float divisions give infinity or NaN.
     */
    private float emSize = 12.0f;

    private boolean emUnits = false;

    /**
     * This starts as a copy of Dimension2.EMPTY. While it stays empty, writeSvgElement adds no
     * em-sized CSS to the object element.
     */
    private Dimension2 style = Dimension2.EMPTY.copy();


    public HtmlWriter(HtmlBuilder builder)
    {
        this.builder = builder;
    }

    public void setBuilder(HtmlBuilder value)
    {
        builder = value;
    }

    public EncodingHolder createPlaceholder()
    {
        return new Utf8Encoding(false);
    }

    public HtmlWriter startElement(int elem)
    {
        builder.beginElement(elem);
        return this;
    }

    public HtmlWriter writeElement(int elem, String content)
    {
        builder.appendElement(elem, content);
        return this;
    }

    public HtmlWriter endTag()
    {
        builder.closeTag();
        return this;
    }

    public HtmlWriter writeSpace()
    {
        builder.writeSpace();
        return this;
    }

    public HtmlWriter writeAttribute(int attr, String value)
    {
        builder.addAttribute(attr, value);
        return this;
    }

    public HtmlWriter startHead()
    {
        builder.startHead();
        return this;
    }

    public HtmlWriter writeValue(int attr, String value)
    {
        builder.setValue(attr, value);
        return this;
    }

    public HtmlWriter endElement()
    {
        builder.endElement();
        return this;
    }

    public String formatFlags(boolean[] flags)
    {
        return builder.formatFlags(flags);
    }

    public String formatWithFlags(String text, boolean[] flags)
    {
        return builder.formatWithFlags(text, flags);
    }

    public void writeRaw(String str)
    {
        builder.writeRaw(str);
    }

    public HtmlWriter writeStyled(String text, CssStyle style)
    {
        builder.writeStyled(text, style);
        return this;
    }

    /**
     * Writes text with onEmpty false and trimSpaces true.
     */
    public HtmlWriter writeText(String text)
    {
        writeEncodedText(text, false, true);
        return this;
    }

    /**
     * The entity goes straight to the builder's output through try__3, so it skips the builder's
     * text encoding.
     */
    public HtmlWriter writeNbsp()
    {
        builder.getOutput().try__3("&nbsp;");
        return this;
    }

    public HtmlWriter writeEncodedText(String text, boolean onEmpty, boolean trimSpaces)
    {
        if (isEscaped())
        {
            String newt = StringHelper.format("{0}", text);
            builder.writeEncodedText(newt, onEmpty, trimSpaces);
        }
        else
        {
            builder.writeEncodedText(text, onEmpty, trimSpaces);
        }
        return this;
    }

    /**
     * Raw mode only adds a newline first. The html is then passed as content of element code 5
     * through writeElement.
     */
    public HtmlWriter writeHtml(String html, boolean raw)
    {
        if (raw)
            builder.newLine();
        writeElement(5, html);
        return this;
    }

    public HtmlWriter openSpan()
    {
        startElement(11);
        return this;
    }

    public HtmlWriter openHead()
    {
        startElement(4);
        return this;
    }

    /**
     * Opens element 14 and lets the builder write the title text. It then adds a space and leaves
     * closing to the caller.
     */
    public HtmlWriter writeTitle(String value)
    {
        startElement(14);
        builder.writeTitle(value);
        writeSpace();
        return this;
    }

    public HtmlWriter openBody()
    {
        startElement(1);
        return this;
    }

    public HtmlWriter openParagraph()
    {
        startElement(6);
        return this;
    }

    public HtmlWriter openUnorderedList()
    {
        startElement(20);
        return this;
    }

    public HtmlWriter openOrderedList()
    {
        startElement(22);
        return this;
    }

    public HtmlWriter openListItem()
    {
        startElement(21);
        return this;
    }

    public HtmlWriter openBold()
    {
        startElement(7);
        return this;
    }

    public HtmlWriter openLineBreak()
    {
        startElement(8);
        return this;
    }

    public HtmlWriter openItalic()
    {
        startElement(2);
        return this;
    }

    /**
     * Opens element 0 and sets attribute 15 to href in one chain.
     */
    public HtmlWriter openAnchor(String href)
    {
        startElement(0).writeAttribute(15, href);
        return this;
    }

    public HtmlWriter openTable()
    {
        startElement(15);
        return this;
    }

    public HtmlWriter openTableRow()
    {
        startElement(19);
        return this;
    }

    public HtmlWriter openTableCell()
    {
        startElement(18);
        return this;
    }

    public HtmlWriter writeImage(String src, Dimension2 fontStyle, String alt, Point2 point, Integer width)
    {
        writeImageElement(src, fontStyle.copy(), alt, point.copy(), width);
        return this;
    }

    /**
     * Opens element 10 with attribute 29 set to elem, writes width and height attributes from
     * rect, and then a style block with the values "relative" and "block" and left and top offsets
     * formatted by formatSize.
     */
    public HtmlWriter writeRelativeBox(String elem, Dimension2 rect, float left, float top)
    {
        startElement(10).writeAttribute(29, elem);
        writeFontStyle(rect.copy());
        startHead().writeValue(41, "relative").writeValue(22, "block")
                .writeValue(29, formatSize(left))
                .writeValue(31, formatSize(top))
                .endElement();
        return this;
    }

    public HtmlWriter writeEmbeddedImage(byte[] rawData, int type, String alt, Integer width)
    {
        // Builds a data URI from the MIME type that ImageMimeTypes gives for type and the Base64
        // of rawData. The image is then written at the origin with no explicit size attributes.
        String header = StringHelper.format("data:{0};charset=utf-8;base64,{1}",
                ImageMimeTypes.getMimeType(type), ValueConverter.base64EncodeWithOptions(rawData, 0));
        writeImageUrl(header, alt, width);
        return this;
    }

    public HtmlWriter writeImageUrl(String elem, String alt, Integer width)
    {
        // A null alt becomes StringHelper.EMPTY, so the alt attribute is always written.
        if (alt == null) alt = StringHelper.EMPTY;

        // Attribute 1 carries alt and attribute 29 the source. The absolute style block uses the
        // origin, and endTag closes the element.
        startElement(10).writeAttribute(29, elem).writeAttribute(1, alt);
        writeAbsoluteBox(origin.copy(), width);
        endTag();
        return this;
    }

    public HtmlWriter writeEmbeddedImageStyled(byte[] imageData, int format, Dimension2 style, String alt, Point2 point, Integer width)
    {
        String link = StringHelper.format("data:{0};charset=utf-8;base64,{1}", ImageMimeTypes.getMimeType(format),
                ValueConverter.base64EncodeWithOptions(imageData, 0));
        writeImageElement(link, style.copy(), alt, point.copy(), width);
        return this;
    }

    private void writeImageNoSize(String elem, Dimension2 fontStyle, String alt, Point2 pos)
    {
        writeImageElement(elem, fontStyle.copy(), alt, pos.copy(), null);
    }

    /**
     * Attributes go on while the element is open: source, width and height, then alt. The
     * absolute-position style block follows, and endTag closes the element last.
     */
    private void writeImageElement(String elem, Dimension2 fontStyle, String alt, Point2 pos, Integer width)
    {
        startElement(10).writeAttribute(29, elem);
        writeFontStyle(fontStyle.copy());
        if (alt == null) alt = StringHelper.EMPTY;

        writeAttribute(1, alt);
        writeAbsoluteBox(pos.copy(), width);
        endTag();
    }

    /**
     * Width goes to attribute 37 and height to attribute 14. With emUnits off, a width of 100
     * becomes "100pt".
     */
    public void writeFontStyle(Dimension2 style)
    {
        writeAttribute(37, formatSize(style.getWidth()));
        writeAttribute(14, formatSize(style.getHeight()));
    }


    /**
     * Writes "absolute" with X and Y through formatSize. The optional width is written as a plain
     * invariant-culture integer with no unit, so 300 gives "300". endElement ends the style block.
     */
    private void writeAbsoluteBox(Point2 position, Integer width)
    {
        startHead().writeValue(41, "absolute")
                .writeValue(25, formatSize(position.getX()))
                .writeValue(45, formatSize(position.getY()));

        if (width != null)
        {
            writeValue(48, Int32Converter.format(width, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()));
        }
        endElement();
    }

    public HtmlWriter writeSvg(byte[] svg, int type)
    {
        return writeSvgAt(svg, origin.copy(), type);
    }

    public HtmlWriter writeSvgAt(byte[] svg, Point2 position, int type)
    {
        // The SVG bytes become a Base64 data URI with a fixed image/svg+xml prefix.
        writeSvgElement(
                StringHelper.concat("data:image/svg+xml;charset=utf-8;base64,", ValueConverter.base64EncodeWithOptions(svg, 0)),
                position.copy(), type);

        return this;
    }

    public HtmlWriter writeSvgLink(String url, int type)
    {
        return writeSvgLinkAt(url, origin.copy(), type);
    }

    public HtmlWriter writeSvgLinkAt(String url, Point2 position, int type)
    {
        writeSvgElement(url, position.copy(), type);
        return this;
    }

    // type 0 writes an <object> with a nested <embed>, 1 only the <object>, 2 only the <embed>
    private void writeSvgElement(String link, Point2 position, int type)
    {
        if (type == 0 || type == 1)
        {
            startElement(26).writeAttribute(41, link).writeAttribute(34, "image/svg+xml");
            writeAbsoluteBox(position.copy(), null);
            // A non-empty style adds em sizing to the object. With emSize 12, a 240 by 120 style
            // gives "width:20em; height:10em;", rounded to at most four decimals.
            if (!style.isEmpty())
            {
                StringBuilder css = new StringBuilder();
                css.append("position:absolute; ").appendFormat("width:{0}em; ", FloatUtils.formatWithPatternAndCulture(style.getWidth() / getEmSize(), "0.####", HtmlHelper.getCulture()))
                        .appendFormat("height:{0}em;", FloatUtils.formatWithPatternAndCulture(style.getHeight() / getEmSize(), "0.####", HtmlHelper.getCulture()));

                writeAttribute(30, css.toString());
            }
        }

        if (type == 0 || type == 2)
        {
            // The embed is closed at once. For type 0 it is therefore nested inside the still-open
            // object.
            startElement(25).writeAttribute(29, link).writeAttribute(34, "image/svg+xml");
            writeAbsoluteBox(position.copy(), null);
            endTag();
        }

        // Any type other than 0, 1 or 2 matches none of the branches and writes nothing.
        if (type == 0 || type == 1)
        {
            // With no nested embed, the object gets a single space as text content before it is
            // closed.
            if (type == 1) writeText(" ");
            endTag();
        }
    }

    public HtmlWriter openSubscript()
    {
        startElement(16);
        return this;
    }

    public HtmlWriter openSuperscript()
    {
        startElement(17);
        return this;
    }

    public HtmlWriter openDiv()
    {
        startElement(23);
        return this;
    }

    public HtmlWriter addStyleRule(String selector, String cssProperty, String value, String format)
    {
        // All four arguments pass unchanged to the output's do__15.
        builder.getOutput().do__15(selector, cssProperty, value, format);
        return this;
    }

    public boolean isFlagSet()
    {
        // Only a result of exactly 1 counts as set. setFlagSet writes 1 or 0 back.
        return builder.getOutput().do__29() == 1;
    }

    public void setFlagSet(boolean value)
    {
        builder.getOutput().do__30(value ? 1 : 0);
    }

    public String formatEm(float value)
    {
        // The result is always in em, whatever emUnits is, with at most two decimals. 18 gives
        // "1.5em" and 10 gives "0.83em".
        return StringHelper.concat(FloatUtils.formatWithPatternAndCulture(value / emSize, "0.##", HtmlHelper.getCulture()), "em");
    }

    public String formatSize(float value)
    {
        // Allows up to six decimals and drops trailing zeros. With emUnits on, 10 gives
        // "0.833333em" and 12 gives "1em". With it off, 10 gives "10pt".
        return isEmUnits()
                ? StringHelper.concat(FloatUtils.formatWithPatternAndCulture(value / emSize, "0.######", HtmlHelper.getCulture()), "em")
                : StringHelper.concat(FloatUtils.formatWithPatternAndCulture(value, "0.######", HtmlHelper.getCulture()), "pt");
    }

    public float toEm(float value)
    {
        return value / emSize;
    }

    /**
     * This is the inverse of toEm: 24 to 2 and back to 24 at the default emSize.
     */
    public float fromEm(float value)
    {
        return value * emSize;
    }

    public float getEmSize()
    {
        return emSize;
    }

    public void setEmSize(float value)
    {
        emSize = value;
    }

    public boolean isEmUnits()
    {
        return emUnits;
    }

    public void setEmUnits(boolean value)
    {
        emUnits = value;
    }

    public Dimension2 getStyle()
    {
        return style;
    }

    public void copyStyleTo(Dimension2 destStyle)
    {
        style.copyTo(destStyle);
    }
}
