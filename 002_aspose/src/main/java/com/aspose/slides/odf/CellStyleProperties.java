/*
 * Keeps a table cell style's formatting as typed fields, read from and written to one XML element.
 * readElement first calls parseAttributes, which maps each attribute name through PROPERTY_NAMES
 * to a switch index and converts enum, number and boolean values. It then sorts child elements
 * into backgroundImage or the children list. writeElement emits the attributes in a fixed order,
 * skipping those still at their unset value, then the background image and the children. reset
 * must run before reading or adding children, since it creates the list and sets the unset values.
 * Callbacks from initCallbacks let outside builders create or attach the image and children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.BackgroundImageElement.BackgroundImageConsumer;
import com.aspose.slides.odf.BackgroundImageElement.BackgroundImageFactory;
import com.aspose.slides.odf.Cell3DBase.Cell3DFactory;
import com.aspose.slides.odf.ChildElement.ChildElementConsumer;

import java.util.Iterator;
import com.aspose.slides.internal.odf.VerticalAlignMode;
import com.aspose.slides.internal.odf.TextAlignSourceMode;
import com.aspose.slides.internal.odf.DirectionMode;
import com.aspose.slides.internal.odf.GlyphOrientationMode;
import com.aspose.slides.internal.odf.WrapOption;
import com.aspose.slides.internal.odf.RotationAlignMode;

public class CellStyleProperties extends ElementBase2 {
    /**
     * Enum fields hold the int codes returned by the matching Mode.parse helpers. 0 is the value
     * reset assigns, and writeElement treats it as absent for every enum except this one, which is
     * always written.
     */
    private int verticalAlign;
    private int textAlignSource;
    private int direction;
    private int glyphOrientationVertical;
    /**
     * String properties are stored exactly as the attribute text. null means absent, and the
     * attribute is then left out on write.
     */
    private String shadow;
    private String backgroundColor;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String diagonalTlBr;
    private String diagonalTlBrWidths;
    private String diagonalBlTr;
    private String diagonalBlTrWidths;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private int wrapOption;
    /**
     * rotationAngle and decimalPlaces use 4294967295 as their unset marker, assigned by reset and
     * tested in writeElement. A parsed value equal to it is therefore never written back.
     */
    private long rotationAngle;
    private int rotationAlign;
    private String cellProtect;
    /**
     * The three byte flags are tri-state: 1 for true, 0 for false, and (byte)255, which is -1 in
     * Java, for unset. writeElement compares against -1 for that reason.
     */
    private byte printContent;
    private long decimalPlaces;
    private byte repeatContent;
    private byte shrinkToFit;
    /**
     * Single optional background image; null means none. createBackgroundImage refuses to make a
     * second one.
     */
    private BackgroundImageElement backgroundImage;
    /**
     * Every child element other than the background image, whether read from input or added by
     * builders. It is created by reset and stays null until then.
     */
    private List<ChildElement> children;
    /**
     * Callback objects built by initCallbacks and handed out by the getters below; each forwards
     * to one private method of this instance.
     */
    private BackgroundImageFactory backgroundImageFactory;
    private BackgroundImageConsumer backgroundImageSetter;
    /**
     * Typed as Cell3DFactory, whose create returns Cell3DBase, so the ChildElement made by
     * createChild reaches callers through that wider type.
     */
    private Cell3DFactory childFactory;
    private ChildElementConsumer childSetter;
    /**
     * Public copies of the unset values that reset assigns. reset and writeElement use the
     * literals directly, so changing a constant alone changes neither.
     */
    public static final int DEFAULT_TEXT_ALIGN_SOURCE = 0;
    public static final int DEFAULT_DIRECTION = 0;
    public static final int DEFAULT_GLYPH_ORIENTATION_VERTICAL = 0;
    public static final int DEFAULT_WRAP_OPTION = 0;
    public static final long DEFAULT_ROTATION_ANGLE = 4294967295L;
    public static final int DEFAULT_ROTATION_ALIGN = 0;
    /**
     * (byte)255 narrows to -1, the same value writeElement tests for.
     */
    public static final byte DEFAULT_PRINT_CONTENT = (byte)255;
    public static final long DEFAULT_DECIMAL_PLACES = 4294967295L;
    public static final byte DEFAULT_REPEAT_CONTENT = (byte)255;
    public static final byte DEFAULT_SHRINK_TO_FIT = (byte)255;
    /**
     * The index of each name is the case label in readElement and parseAttributes. 0 is the
     * background-image child element and is looked up by local name, so it carries no prefix. 1 to
     * 33 are attributes with their style: or fo: prefix, in field order, so inserting or
     * reordering a name shifts every later case. For example, fo:wrap-option sits at index 26,
     * which parseAttributes routes to WrapOption.parse.
     */
    private static final StringSwitchMap PROPERTY_NAMES = new StringSwitchMap("background-image", "style:vertical-align", "style:text-align-source", "style:direction", "style:glyph-orientation-vertical", "style:shadow", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:diagonal-tl-br", "style:diagonal-tl-br-widths", "style:diagonal-bl-tr", "style:diagonal-bl-tr-widths", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "fo:wrap-option", "style:rotation-angle", "style:rotation-align", "style:cell-protect", "style:print-content", "style:decimal-places", "style:repeat-content", "style:shrink-to-fit");

    /**
     * Fills this instance from the element the reader is on: attributes first, then, unless the
     * element is self-closing, every child element up to the matching end tag.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Saved before parseAttributes moves the reader, so the loop can recognise this element's
        // own end tag.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // A self-closing element has no children and no end tag, so looping here would read past
        // it into the following nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // The loop stops at end of input or at an end tag whose local name equals elementName;
        // only the local name is compared, not the prefix.
        boolean skipRead = false;
        // node type 15 is an end element, 1 a start element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipRead = false;
            // Text, comments and other non-element nodes fall through and are skipped.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Index 0 takes the background image. Any other name becomes a generic
                // ChildElement, including names that match an attribute entry or are missing from
                // the map.
                switch (PROPERTY_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Built straight from the reader rather than through
                        // createBackgroundImage, so the one-image check there does not apply on
                        // this path.
                        this.backgroundImage = new BackgroundImageElement(reader);
                        break;
                    default:
                        // Each unrecognised child is kept so that writeElement can emit it again.
                        ChildElement child = new ChildElement(reader);
                        this.children.addItem(child);
                        break;
                }
            }
        }

    }

    /**
     * Walks every attribute of the current element and stores the recognised ones. Unknown names
     * and index 0 fall through the switch and are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are skipped, so they are never
            // taken for properties.
            if (!"xmlns".equals(reader.getPrefix())) {
                // getAttributeName supplies the key matched against the prefixed entries of
                // PROPERTY_NAMES.
                switch (PROPERTY_NAMES.indexOf(getAttributeName(reader))) {
                    case 1:
                        // Enum attributes go through each mode type's parse, which turns the text
                        // into the int code kept in the field.
                        this.verticalAlign = VerticalAlignMode.parse(reader.getValue());
                        break;
                    case 2:
                        this.textAlignSource = TextAlignSourceMode.parse(reader.getValue());
                        break;
                    case 3:
                        this.direction = DirectionMode.parse(reader.getValue());
                        break;
                    case 4:
                        this.glyphOrientationVertical = GlyphOrientationMode.parse(reader.getValue());
                        break;
                    case 5:
                        // String-valued attributes are kept verbatim; lengths, colours and border
                        // specs are not validated here.
                        this.shadow = reader.getValue();
                        break;
                    case 6:
                        this.backgroundColor = reader.getValue();
                        break;
                    case 7:
                        this.border = reader.getValue();
                        break;
                    case 8:
                        this.borderTop = reader.getValue();
                        break;
                    case 9:
                        this.borderBottom = reader.getValue();
                        break;
                    case 10:
                        this.borderLeft = reader.getValue();
                        break;
                    case 11:
                        this.borderRight = reader.getValue();
                        break;
                    case 12:
                        this.diagonalTlBr = reader.getValue();
                        break;
                    case 13:
                        this.diagonalTlBrWidths = reader.getValue();
                        break;
                    case 14:
                        this.diagonalBlTr = reader.getValue();
                        break;
                    case 15:
                        this.diagonalBlTrWidths = reader.getValue();
                        break;
                    case 16:
                        this.borderLineWidth = reader.getValue();
                        break;
                    case 17:
                        this.borderLineWidthTop = reader.getValue();
                        break;
                    case 18:
                        this.borderLineWidthBottom = reader.getValue();
                        break;
                    case 19:
                        this.borderLineWidthLeft = reader.getValue();
                        break;
                    case 20:
                        this.borderLineWidthRight = reader.getValue();
                        break;
                    case 21:
                        this.padding = reader.getValue();
                        break;
                    case 22:
                        this.paddingTop = reader.getValue();
                        break;
                    case 23:
                        this.paddingBottom = reader.getValue();
                        break;
                    case 24:
                        this.paddingLeft = reader.getValue();
                        break;
                    case 25:
                        this.paddingRight = reader.getValue();
                        break;
                    case 26:
                        this.wrapOption = WrapOption.parse(reader.getValue());
                        break;
                    case 27:
                        // The text is parsed by XmlValueConverter.parseNumber and then passed
                        // through TypeConverter with type code 11 before being stored in the long
                        // field.
                        this.rotationAngle = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
                        break;
                    case 28:
                        this.rotationAlign = RotationAlignMode.parse(reader.getValue());
                        break;
                    case 29:
                        this.cellProtect = reader.getValue();
                        break;
                    case 30:
                        // Booleans become 1 or 0. If the attribute is absent, the field keeps the
                        // -1 unset value from reset.
                        this.printContent = (byte)(XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                        break;
                    case 31:
                        this.decimalPlaces = TypeConverter.convert(XmlValueConverter.parseNumber(reader.getValue()), 11);
                        break;
                    case 32:
                        this.repeatContent = (byte)(XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                        break;
                    case 33:
                        this.shrinkToFit = (byte)(XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                }
            }
        }

        // Returns the reader from the last attribute to the element node, where readElement's
        // isEmptyElement check and child loop start.
        reader.moveToElement();
    }

    /**
     * All work is delegated to the ElementBase2 constructor with the same reader.
     */
    public CellStyleProperties(XmlReader reader) {
        super(reader);
    }

    public CellStyleProperties() {
    }

    /**
     * Puts every enum, number and flag back to its unset value and starts an empty children list.
     * The string fields and backgroundImage are not touched here.
     */
    @Override
    protected void reset() {
        this.verticalAlign = 0;
        this.textAlignSource = 0;
        this.direction = 0;
        this.glyphOrientationVertical = 0;
        this.wrapOption = 0;
        this.rotationAngle = 4294967295L;
        this.rotationAlign = 0;
        this.printContent = (byte)255;
        this.decimalPlaces = 4294967295L;
        this.repeatContent = (byte)255;
        this.shrinkToFit = (byte)255;
        this.children = new List<>();
    }

    /**
     * Builds the four callback objects that outside builders receive through the getters. Each is
     * an anonymous class forwarding to a private method, so that method acts on this instance's
     * state.
     */
    @Override
    protected void initCallbacks() {
        this.backgroundImageFactory = new BackgroundImageFactory() {
            @Override
            public BackgroundImageElement execute() {
                return createBackgroundImage();
            }
        };
        this.backgroundImageSetter = new BackgroundImageConsumer() {
            @Override
            public void run(BackgroundImageElement element) {
                setBackgroundImage(element);
            }
        };
        this.childFactory = new Cell3DFactory() {
            @Override
            public Cell3DBase create() {
                return createChild();
            }
        };
        this.childSetter = new ChildElementConsumer() {
            @Override
            public void accept(ChildElement element) {
                addChild(element);
            }
        };
    }

    /**
     * Nothing to complete after reading; every value is set while parsing.
     */
    @Override
    protected void finish() {
    }

    /**
     * Opens the element under the given prefix and local name with no namespace URI. It then
     * writes the attributes in PROPERTY_NAMES order, the background image and the children, and
     * closes the element.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written even when verticalAlign is still 0, unlike the other enum attributes below,
        // which are left out at 0.
        writer.writeAttribute("style:vertical-align", VerticalAlignMode.format(this.verticalAlign));
        if (this.textAlignSource != 0) {
            writer.writeAttribute("style:text-align-source", TextAlignSourceMode.format(this.textAlignSource));
        }

        if (this.direction != 0) {
            writer.writeAttribute("style:direction", DirectionMode.format(this.direction));
        }

        if (this.glyphOrientationVertical != 0) {
            writer.writeAttribute("style:glyph-orientation-vertical", GlyphOrientationMode.format(this.glyphOrientationVertical));
        }

        // Each string attribute appears only when non-null; an empty string is still written.
        if (this.shadow != null) {
            writer.writeAttribute("style:shadow", this.shadow);
        }

        if (this.backgroundColor != null) {
            writer.writeAttribute("fo:background-color", this.backgroundColor);
        }

        if (this.border != null) {
            writer.writeAttribute("fo:border", this.border);
        }

        if (this.borderTop != null) {
            writer.writeAttribute("fo:border-top", this.borderTop);
        }

        if (this.borderBottom != null) {
            writer.writeAttribute("fo:border-bottom", this.borderBottom);
        }

        if (this.borderLeft != null) {
            writer.writeAttribute("fo:border-left", this.borderLeft);
        }

        if (this.borderRight != null) {
            writer.writeAttribute("fo:border-right", this.borderRight);
        }

        if (this.diagonalTlBr != null) {
            writer.writeAttribute("style:diagonal-tl-br", this.diagonalTlBr);
        }

        if (this.diagonalTlBrWidths != null) {
            writer.writeAttribute("style:diagonal-tl-br-widths", this.diagonalTlBrWidths);
        }

        if (this.diagonalBlTr != null) {
            writer.writeAttribute("style:diagonal-bl-tr", this.diagonalBlTr);
        }

        if (this.diagonalBlTrWidths != null) {
            writer.writeAttribute("style:diagonal-bl-tr-widths", this.diagonalBlTrWidths);
        }

        if (this.borderLineWidth != null) {
            writer.writeAttribute("style:border-line-width", this.borderLineWidth);
        }

        if (this.borderLineWidthTop != null) {
            writer.writeAttribute("style:border-line-width-top", this.borderLineWidthTop);
        }

        if (this.borderLineWidthBottom != null) {
            writer.writeAttribute("style:border-line-width-bottom", this.borderLineWidthBottom);
        }

        if (this.borderLineWidthLeft != null) {
            writer.writeAttribute("style:border-line-width-left", this.borderLineWidthLeft);
        }

        if (this.borderLineWidthRight != null) {
            writer.writeAttribute("style:border-line-width-right", this.borderLineWidthRight);
        }

        if (this.padding != null) {
            writer.writeAttribute("fo:padding", this.padding);
        }

        if (this.paddingTop != null) {
            writer.writeAttribute("fo:padding-top", this.paddingTop);
        }

        if (this.paddingBottom != null) {
            writer.writeAttribute("fo:padding-bottom", this.paddingBottom);
        }

        if (this.paddingLeft != null) {
            writer.writeAttribute("fo:padding-left", this.paddingLeft);
        }

        if (this.paddingRight != null) {
            writer.writeAttribute("fo:padding-right", this.paddingRight);
        }

        if (this.wrapOption != 0) {
            writer.writeAttribute("fo:wrap-option", WrapOption.format(this.wrapOption));
        }

        // Both sides go through TypeConverter with code 10 before comparing. The attribute is
        // skipped only when rotationAngle equals the 4294967295 marker, for example after reset
        // with no style:rotation-angle read.
        if (TypeConverter.convert(Long.valueOf(this.rotationAngle), 10) != TypeConverter.convert(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("style:rotation-angle", XmlValueConverter.format(this.rotationAngle));
        }

        if (this.rotationAlign != 0) {
            writer.writeAttribute("style:rotation-align", RotationAlignMode.format(this.rotationAlign));
        }

        if (this.cellProtect != null) {
            writer.writeAttribute("style:cell-protect", this.cellProtect);
        }

        // -1 is the (byte)255 unset value. Any other value writes "true" only for 1, so a 2 stored
        // through setPrintContent would come out as "false".
        if (this.printContent != -1) {
            writer.writeAttribute("style:print-content", this.printContent == 1 ? "true" : "false");
        }

        // Same test as rotation-angle: skipped only while decimalPlaces still holds the 4294967295
        // marker.
        if (TypeConverter.convert(Long.valueOf(this.decimalPlaces), 10) != TypeConverter.convert(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("style:decimal-places", XmlValueConverter.format(this.decimalPlaces));
        }

        if (this.repeatContent != -1) {
            writer.writeAttribute("style:repeat-content", this.repeatContent == 1 ? "true" : "false");
        }

        if (this.shrinkToFit != -1) {
            writer.writeAttribute("style:shrink-to-fit", this.shrinkToFit == 1 ? "true" : "false");
        }

        // Written as style:background-image whatever prefix the element had when it was read.
        if (this.backgroundImage != null) {
            this.backgroundImage.writeTo("style", writer, "background-image");
        }

        // Children come after every attribute because XML attributes must precede child content.
        // Each child receives an empty prefix and name.
        Iterator iterator = this.children.iterator();

        while(iterator.hasNext()) {
            ChildElement child = (ChildElement)iterator.next();
            child.writeTo("", writer, "");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the factory built by initCallbacks; it is null if initCallbacks has not run.
     */
    public BackgroundImageFactory getBackgroundImageFactory() {
        return this.backgroundImageFactory;
    }

    public BackgroundImageConsumer getBackgroundImageSetter() {
        return this.backgroundImageSetter;
    }

    /**
     * Creates and stores the image on the first call. A second call throws SystemException instead
     * of replacing it, so this path yields exactly one image.
     */
    private BackgroundImageElement createBackgroundImage() {
        if (this.backgroundImage != null) {
            throw new SystemException("Only one <background_image> element can be added.");
        } else {
            this.backgroundImage = new BackgroundImageElement();
            return this.backgroundImage;
        }
    }

    /**
     * Replaces the image outright, with no one-image check, unlike createBackgroundImage.
     */
    private void setBackgroundImage(BackgroundImageElement backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Cell3DFactory getChildFactory() {
        return this.childFactory;
    }

    public ChildElementConsumer getChildSetter() {
        return this.childSetter;
    }

    /**
     * Creates an empty child, adds it to children and returns it so the caller can fill it in. The
     * list must exist, so reset has to have run first.
     */
    private ChildElement createChild() {
        ChildElement child = new ChildElement();
        this.children.addItem(child);
        return child;
    }

    /**
     * Adds a child that is already built, with no duplicate check.
     */
    private void addChild(ChildElement child) {
        this.children.addItem(child);
    }

    /**
     * Returns the VerticalAlignMode int code, 0 after reset.
     */
    public int getVerticalAlign() {
        return this.verticalAlign;
    }

    public void setVerticalAlign(int verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public int getTextAlignSource() {
        return this.textAlignSource;
    }

    public void setTextAlignSource(int textAlignSource) {
        this.textAlignSource = textAlignSource;
    }

    public int getDirection() {
        return this.direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getGlyphOrientationVertical() {
        return this.glyphOrientationVertical;
    }

    public void setGlyphOrientationVertical(int glyphOrientationVertical) {
        this.glyphOrientationVertical = glyphOrientationVertical;
    }

    public String getShadow() {
        return this.shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBorder() {
        return this.border;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public String getBorderTop() {
        return this.borderTop;
    }

    public void setBorderTop(String borderTop) {
        this.borderTop = borderTop;
    }

    public String getBorderBottom() {
        return this.borderBottom;
    }

    public void setBorderBottom(String borderBottom) {
        this.borderBottom = borderBottom;
    }

    public String getBorderLeft() {
        return this.borderLeft;
    }

    public void setBorderLeft(String borderLeft) {
        this.borderLeft = borderLeft;
    }

    public String getBorderRight() {
        return this.borderRight;
    }

    public void setBorderRight(String borderRight) {
        this.borderRight = borderRight;
    }

    public String getDiagonalTlBr() {
        return this.diagonalTlBr;
    }

    public void setDiagonalTlBr(String diagonalTlBr) {
        this.diagonalTlBr = diagonalTlBr;
    }

    public String getDiagonalTlBrWidths() {
        return this.diagonalTlBrWidths;
    }

    public void setDiagonalTlBrWidths(String diagonalTlBrWidths) {
        this.diagonalTlBrWidths = diagonalTlBrWidths;
    }

    public String getDiagonalBlTr() {
        return this.diagonalBlTr;
    }

    public void setDiagonalBlTr(String diagonalBlTr) {
        this.diagonalBlTr = diagonalBlTr;
    }

    public String getDiagonalBlTrWidths() {
        return this.diagonalBlTrWidths;
    }

    public void setDiagonalBlTrWidths(String diagonalBlTrWidths) {
        this.diagonalBlTrWidths = diagonalBlTrWidths;
    }

    public String getBorderLineWidth() {
        return this.borderLineWidth;
    }

    public void setBorderLineWidth(String borderLineWidth) {
        this.borderLineWidth = borderLineWidth;
    }

    public String getBorderLineWidthTop() {
        return this.borderLineWidthTop;
    }

    public void setBorderLineWidthTop(String borderLineWidthTop) {
        this.borderLineWidthTop = borderLineWidthTop;
    }

    public String getBorderLineWidthBottom() {
        return this.borderLineWidthBottom;
    }

    public void setBorderLineWidthBottom(String borderLineWidthBottom) {
        this.borderLineWidthBottom = borderLineWidthBottom;
    }

    public String getBorderLineWidthLeft() {
        return this.borderLineWidthLeft;
    }

    public void setBorderLineWidthLeft(String borderLineWidthLeft) {
        this.borderLineWidthLeft = borderLineWidthLeft;
    }

    public String getBorderLineWidthRight() {
        return this.borderLineWidthRight;
    }

    public void setBorderLineWidthRight(String borderLineWidthRight) {
        this.borderLineWidthRight = borderLineWidthRight;
    }

    public String getPadding() {
        return this.padding;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public String getPaddingTop() {
        return this.paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getPaddingBottom() {
        return this.paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public String getPaddingLeft() {
        return this.paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public String getPaddingRight() {
        return this.paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getWrapOption() {
        return this.wrapOption;
    }

    public void setWrapOption(int wrapOption) {
        this.wrapOption = wrapOption;
    }

    /**
     * Returns 4294967295 while the angle is unset.
     */
    public long getRotationAngle() {
        return this.rotationAngle;
    }

    public void setRotationAngle(long rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public int getRotationAlign() {
        return this.rotationAlign;
    }

    public void setRotationAlign(int rotationAlign) {
        this.rotationAlign = rotationAlign;
    }

    public String getCellProtect() {
        return this.cellProtect;
    }

    public void setCellProtect(String cellProtect) {
        this.cellProtect = cellProtect;
    }

    /**
     * Returns 1, 0, or -1 while unset.
     */
    public byte getPrintContent() {
        return this.printContent;
    }

    public void setPrintContent(byte printContent) {
        this.printContent = printContent;
    }

    /**
     * Returns 4294967295 while unset.
     */
    public long getDecimalPlaces() {
        return this.decimalPlaces;
    }

    public void setDecimalPlaces(long decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public byte getRepeatContent() {
        return this.repeatContent;
    }

    public void setRepeatContent(byte repeatContent) {
        this.repeatContent = repeatContent;
    }

    public byte getShrinkToFit() {
        return this.shrinkToFit;
    }

    public void setShrinkToFit(byte shrinkToFit) {
        this.shrinkToFit = shrinkToFit;
    }

    /**
     * null when no background image was read, created or set.
     */
    public BackgroundImageElement getBackgroundImage() {
        return this.backgroundImage;
    }

    /**
     * Returns the children as a ChildElement array sized from the list.
     */
    public ChildElement[] getChildren() {
        return this.children.toArray(new ChildElement[0]);
    }

    /**
     * Delegate wrapping an action on a CellStyleProperties. schedule hands apply to
     * AsyncInvoker.beginInvoke together with the callback and state, and complete passes the
     * returned AsyncResult to endInvoke.
     */
    public abstract static class PropsAction extends MulticastDelegate {
        public abstract void apply(CellStyleProperties properties);

        /**
         * properties is captured by the AsyncCall, so apply runs on the instance given here
         * whenever AsyncInvoker invokes it.
         */
        public final AsyncResult schedule(final CellStyleProperties properties, StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    PropsAction.this.apply(properties);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as PropsAction: apply is the work, and the schedule and complete pair start and
     * finish it through AsyncInvoker.
     */
    public abstract static class PropsHandler extends MulticastDelegate {
        public abstract void apply(CellStyleProperties properties);

        /**
         * Like PropsAction.schedule, this captures properties and state for the AsyncCall passed
         * to beginInvoke.
         */
        public final AsyncResult schedule(final CellStyleProperties properties, StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    PropsHandler.this.apply(properties);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier variant whose scheduled call stores produce()'s result with pushResult. complete
     * reads that result back with peekResult.
     */
    public abstract static class PropsSupplier extends MulticastDelegate {
        public abstract CellStyleProperties produce();

        public final AsyncResult schedule(StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The produced instance is kept on the delegate rather than returned, which is
                    // why complete must read it back.
                    PropsSupplier.this.pushResult(PropsSupplier.this.produce());
                }
            });
        }

        /**
         * Calls endInvoke before peekResult, then casts the stored result back to
         * CellStyleProperties.
         */
        public final CellStyleProperties complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (CellStyleProperties)this.peekResult();
        }
    }
}
