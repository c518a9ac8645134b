/*
 * Holds the formatting attributes of one table, at most one background-image element and any other
 * nested elements, converting them between XML and fields. readElement runs parseAttributes, which
 * maps each attribute name through ATTRIBUTE_NAMES to a field, then reads nested elements until
 * the end tag whose name matches the start tag, sending one name to BackgroundImageElement and all
 * others to the children list. writeElement writes the width pair, then each other attribute only
 * when it differs from its unset value, then the background image, then the children. reset sets
 * the unset values and the list, and initCallbacks builds two factory and consumer pairs through
 * which outside code adds the image or children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.odf.BackgroundImageElement.BackgroundImageFactory;
import com.aspose.slides.odf.BackgroundImageElement.BackgroundImageConsumer;
import com.aspose.slides.odf.Cell3DBase.Cell3DFactory;
import com.aspose.slides.odf.ChildElement.ChildElementConsumer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.TableAlignValues;
import com.aspose.slides.internal.odf.BreakBeforeValues;
import com.aspose.slides.internal.odf.BreakAfterValues;
import com.aspose.slides.internal.odf.KeepWithNextValues;
import com.aspose.slides.internal.odf.BorderModelValues;

public class TableProperties extends ElementBase2 {

    /**
     * String attributes are kept exactly as read, without unit parsing; null means the attribute
     * was absent.
     */
    private java.lang.String width;
    private java.lang.String relWidth;
    /**
     * Integer codes produced by the parse methods of TableAlignValues and the other value classes;
     * 0 stands for absent and such a field is skipped on write.
     */
    private int align;
    private java.lang.String marginLeft;
    private java.lang.String marginRight;
    private java.lang.String marginTop;
    private java.lang.String marginBottom;
    private java.lang.String margin;
    private java.lang.String pageNumber;
    private int breakBefore;
    private int breakAfter;
    private java.lang.String backgroundColor;
    private java.lang.String shadow;
    private int keepWithNext;
    /**
     * This byte and display are three-state: -1 absent, 1 true, 0 false.
     */
    private byte mayBreakBetweenRows;
    private int borderModel;
    private int writingMode;
    private byte display;

    /**
     * Null until a background-image element is read, or one is created or set through the factory
     * or consumer.
     */
    private BackgroundImageElement backgroundImage;
    private List<ChildElement> children;

    private BackgroundImageFactory backgroundImageFactory;
    private BackgroundImageConsumer backgroundImageConsumer;

    private Cell3DFactory childFactory;
    private ChildElementConsumer childConsumer;

    /**
     * Every int constant here equals 0, so each int field's absent value is 0 whichever constant a
     * check names.
     */
    public final static int ALIGN_NONE = 0;
    public final static int BREAK_NONE = 0;
    public final static int KEEP_NONE = 0;
    public final static int MODEL_NONE = 0;
    /**
     * -1 marks an unset three-state byte, kept apart from 0, which means false.
     */
    public final static byte DISPLAY_UNSET = (byte) -1;
    public final static int WRITING_NONE = 0;
    public final static int PAGE_NONE = 0;
    public final static byte MAY_BREAK_UNSET = (byte) -1;

    /**
     * Index positions are the case labels in readElement and parseAttributes; index 0 is matched
     * only as an element name, so an attribute with that name hits no case and is ignored.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "background-image",
            "style:width",
            "style:rel-width",
            "table:align",
            "fo:margin-left",
            "fo:margin-right",
            "fo:margin-top",
            "fo:margin-bottom",
            "fo:margin",
            "style:page-number",
            "fo:break-before",
            "fo:break-after",
            "fo:background-color",
            "style:shadow",
            "fo:keep-with-next",
            "style:may-break-between-rows",
            "table:border-model",
            "style:writing-mode",
            "table:display");

    @Override
    protected void readElement(XmlReader reader) {
        // Taken before parseAttributes moves the reader onto attributes; each later end tag is
        // compared with it to find where this element closes.
        java.lang.String startName = reader.getName();
        parseAttributes(reader);
        // moveToElement at the end of parseAttributes has put the reader back on the element, so
        // this checks the table element itself; a self-closing tag has no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean nameConsumed = false;

        // Ends at the end tag named startName, or when read returns false at the end of input.
        while ((nameConsumed && !reader.isEof()) || reader.read()) {
            nameConsumed = false;
            int nodeType = reader.getNodeType();
            if (nodeType == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    // continue restarts the while loop, not just the switch, so the next node is
                    // read at once.
                    case 0: {
                        // A second matching element replaces the first without error, unlike
                        // createBackgroundImage, which throws.
                        this.backgroundImage = new BackgroundImageElement(reader);
                        continue;
                    }
                    default: {
                        // Any other element name, including ones not in ATTRIBUTE_NAMES, is kept
                        // as a ChildElement so writeElement can reproduce it.
                        ChildElement child = new ChildElement(reader);
                        this.children.addItem(child);
                        continue;
                    }
                }
            } else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName)) {
                return;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            java.lang.String name = reader.getPrefix();
            // Namespace declarations are attributes to the reader but not table properties, so
            // they are passed over.
            if ("xmlns".equals(name)) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1: {
                    this.width = reader.getValue();
                    break;
                }
                case 2: {
                    this.relWidth = reader.getValue();
                    break;
                }
                case 3: {
                    // Example: an attribute named table:align gives index 3 in ATTRIBUTE_NAMES and
                    // lands here; its text becomes an int code through TableAlignValues.
                    this.align = TableAlignValues.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.marginLeft = reader.getValue();
                    break;
                }
                case 5: {
                    this.marginRight = reader.getValue();
                    break;
                }
                case 6: {
                    this.marginTop = reader.getValue();
                    break;
                }
                case 7: {
                    this.marginBottom = reader.getValue();
                    break;
                }
                case 8: {
                    this.margin = reader.getValue();
                    break;
                }
                case 9: {
                    this.pageNumber = reader.getValue();
                    break;
                }
                case 10: {
                    this.breakBefore = BreakBeforeValues.parse(reader.getValue());
                    break;
                }
                case 11: {
                    this.breakAfter = BreakAfterValues.parse(reader.getValue());
                    break;
                }
                case 12: {
                    this.backgroundColor = reader.getValue();
                    break;
                }
                case 13: {
                    this.shadow = reader.getValue();
                    break;
                }
                case 14: {
                    this.keepWithNext = KeepWithNextValues.parse(reader.getValue());
                    break;
                }
                case 15: {
                    // Only parseBoolean's result matters: true stores 1 and false stores 0, which
                    // writeElement later writes back as true and false.
                    this.mayBreakBetweenRows = NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                }
                case 16: {
                    this.borderModel = BorderModelValues.parse(reader.getValue());
                    break;
                }
                case 17: {
                    this.writingMode = com.aspose.slides.internal.odf.WritingMode.parse(reader.getValue());
                    break;
                }
                case 18: {
                    this.display = NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                }
            }
        }

        // Leaves the reader on the element so readElement's isEmptyElement and read calls start
        // from it.
        reader.moveToElement();
    }

    public TableProperties(XmlReader reader) {
        super(reader);
    }

    public TableProperties() {
        super();
    }

    @Override
    protected void reset() {
        // Fields not set here, the strings and backgroundImage, keep Java's default null, which
        // the null checks in writeElement read as absent.
        this.align = ALIGN_NONE;
        this.breakBefore = BREAK_NONE;
        this.breakAfter = KEEP_NONE;
        this.keepWithNext = MODEL_NONE;
        this.mayBreakBetweenRows = MAY_BREAK_UNSET;
        this.borderModel = MODEL_NONE;
        this.writingMode = WRITING_NONE;
        this.display = DISPLAY_UNSET;
        // readElement, createChild and addChild all append to this list, so it has to exist before
        // any of them runs.
        this.children = new List<ChildElement>();
    }

    @Override
    protected void initCallbacks() {
        // Each callback calls back into this instance, so the factories and consumers stay bound
        // to the TableProperties that built them.
        this.backgroundImageFactory = new BackgroundImageFactory() {
            @Override
            public BackgroundImageElement execute() {
                return TableProperties.this.createBackgroundImage();
            }
        };

        this.backgroundImageConsumer = new BackgroundImageConsumer() {
            @Override
            public void run(BackgroundImageElement img) {
                TableProperties.this.setBackgroundImage(img);
            }
        };

        this.childFactory = new Cell3DFactory() {
            @Override
            public Cell3DBase create() {
                return TableProperties.this.createChild();
            }
        };

        this.childConsumer = new ChildElementConsumer() {
            @Override
            public void accept(ChildElement obj) {
                TableProperties.this.addChild(obj);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(java.lang.String ns, XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(ns, name, null);

        writer.writeAttributeString("style:width", this.width);
        writer.writeAttributeString("style:rel-width", this.relWidth);
        // From here each attribute is written only when it differs from its absent value, so a
        // table read with no table:align writes none back.
        if (this.align != ALIGN_NONE) {
            writer.writeAttributeString("table:align", TableAlignValues.format(this.align));
        }
        if (this.marginLeft != null) {
            writer.writeAttributeString("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null) {
            writer.writeAttributeString("fo:margin-right", this.marginRight);
        }
        if (this.marginTop != null) {
            writer.writeAttributeString("fo:margin-top", this.marginTop);
        }
        if (this.marginBottom != null) {
            writer.writeAttributeString("fo:margin-bottom", this.marginBottom);
        }
        if (this.margin != null) {
            writer.writeAttributeString("fo:margin", this.margin);
        }
        if (this.pageNumber != null) {
            writer.writeAttributeString("style:page-number", this.pageNumber);
        }
        if (this.breakBefore != BREAK_NONE) {
            writer.writeAttributeString("fo:break-before", BreakBeforeValues.format(this.breakBefore));
        }
        if (this.breakAfter != KEEP_NONE) {
            writer.writeAttributeString("fo:break-after", BreakAfterValues.format(this.breakAfter));
        }
        if (this.backgroundColor != null) {
            writer.writeAttributeString("fo:background-color", this.backgroundColor);
        }
        if (this.shadow != null) {
            writer.writeAttributeString("style:shadow", this.shadow);
        }
        if (this.keepWithNext != MODEL_NONE) {
            writer.writeAttributeString("fo:keep-with-next", KeepWithNextValues.format(this.keepWithNext));
        }
        if (this.mayBreakBetweenRows != MAY_BREAK_UNSET) {
            // Any stored value other than 1 writes false; for example
            // setMayBreakBetweenRows((byte)2) produces false, while -1 writes nothing.
            writer.writeAttributeString("style:may-break-between-rows", this.mayBreakBetweenRows == 1 ? "true" : "false");
        }
        if (this.borderModel != MODEL_NONE) {
            writer.writeAttributeString("table:border-model", BorderModelValues.format(this.borderModel));
        }
        if (this.writingMode != WRITING_NONE) {
            writer.writeAttributeString("style:writing-mode", com.aspose.slides.internal.odf.WritingMode.format(this.writingMode));
        }
        if (this.display != DISPLAY_UNSET) {
            writer.writeAttributeString("table:display", this.display == 1 ? "true" : "false");
        }

        // The image is written after all attributes and before the children, with the style prefix
        // and background-image local name.
        if (this.backgroundImage != null) {
            this.backgroundImage.write("style", writer, "background-image");
        }

        // Children come last, in list order, each told to write with an empty namespace and name.
        for (ChildElement header : children) {
            header.write("", writer, "");
        }

        // Closes the element opened at the start; every start must pair with this end for the
        // writer's output to nest correctly.
        writer.writeEndElement();
    }

    public BackgroundImageFactory getBackgroundImageFactory() {
        return this.backgroundImageFactory;
    }

    public BackgroundImageConsumer getBackgroundImageConsumer() {
        return this.backgroundImageConsumer;
    }

    /**
     * Unlike setBackgroundImage, refuses to replace an existing image: a second call throws
     * SystemException, while the first stores the new empty element before returning it, so the
     * caller fills in the one already attached.
     */
    private BackgroundImageElement createBackgroundImage() {
        if (this.backgroundImage != null) {
            throw new SystemException("Only one <background_image> element can be added.");
        }
        this.backgroundImage = new BackgroundImageElement();
        return this.backgroundImage;
    }

    /**
     * Replaces any existing image without a check, and a null argument clears it so nothing is
     * written.
     */
    private void setBackgroundImage(BackgroundImageElement obj) {
        this.backgroundImage = obj;
    }

    public Cell3DFactory getChildFactory() {
        return this.childFactory;
    }

    public ChildElementConsumer getChildConsumer() {
        return this.childConsumer;
    }

    /**
     * Appends the new empty child before returning it, so it is written even if the caller never
     * hands it back.
     */
    private ChildElement createChild() {
        ChildElement child = new ChildElement();
        this.children.addItem(child);
        return child;
    }

    /**
     * No duplicate check: passing the same child twice writes it twice.
     */
    private void addChild(ChildElement child) {
        this.children.addItem(child);
    }

    public java.lang.String getWidth() {
        return this.width;
    }

    public void setWidth(java.lang.String value) {
        this.width = value;
    }

    public java.lang.String getRelWidth() {
        return this.relWidth;
    }

    public void setRelWidth(java.lang.String value) {
        this.relWidth = value;
    }

    /**
     * Returns the int code, 0 when the attribute was absent; TableAlignValues turns it back into
     * text on write.
     */
    public int getAlign() {
        return this.align;
    }

    public void setAlign(int value) {
        this.align = value;
    }

    public java.lang.String getMarginLeft() {
        return this.marginLeft;
    }

    public void setMarginLeft(java.lang.String value) {
        this.marginLeft = value;
    }

    public java.lang.String getMarginRight() {
        return this.marginRight;
    }

    public void setMarginRight(java.lang.String value) {
        this.marginRight = value;
    }

    public java.lang.String getMarginTop() {
        return this.marginTop;
    }

    public void setMarginTop(java.lang.String value) {
        this.marginTop = value;
    }

    public java.lang.String getMarginBottom() {
        return this.marginBottom;
    }

    public void setMarginBottom(java.lang.String value) {
        this.marginBottom = value;
    }

    public java.lang.String getMargin() {
        return this.margin;
    }

    public void setMargin(java.lang.String value) {
        this.margin = value;
    }

    public java.lang.String getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(java.lang.String value) {
        this.pageNumber = value;
    }

    public int getBreakBefore() {
        return this.breakBefore;
    }

    public void setBreakBefore(int value) {
        this.breakBefore = value;
    }

    public int getBreakAfter() {
        return this.breakAfter;
    }

    public void setBreakAfter(int value) {
        this.breakAfter = value;
    }

    public java.lang.String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(java.lang.String value) {
        this.backgroundColor = value;
    }

    public java.lang.String getShadow() {
        return this.shadow;
    }

    public void setShadow(java.lang.String value) {
        this.shadow = value;
    }

    /**
     * The code from KeepWithNextValues, 0 for absent.
     */
    public int getKeepWithNext() {
        return this.keepWithNext;
    }

    public void setKeepWithNext(int value) {
        this.keepWithNext = value;
    }

    public byte getMayBreakBetweenRows() {
        return this.mayBreakBetweenRows;
    }

    public void setMayBreakBetweenRows(byte value) {
        this.mayBreakBetweenRows = value;
    }

    public int getBorderModel() {
        return this.borderModel;
    }

    public void setBorderModel(int value) {
        this.borderModel = value;
    }

    public int getWritingMode() {
        return this.writingMode;
    }

    public void setWritingMode(int value) {
        this.writingMode = value;
    }

    public byte getDisplay() {
        return this.display;
    }

    public void setDisplay(byte value) {
        this.display = value;
    }

    /**
     * Null when no image was read, created or set.
     */
    public BackgroundImageElement getBackgroundImage() {
        return this.backgroundImage;
    }

    /**
     * Array of all children, including ones added through the factory or consumer.
     */
    public ChildElement[] getChildren() {
        return this.children.toArray(new ChildElement[0]);
    }

}
