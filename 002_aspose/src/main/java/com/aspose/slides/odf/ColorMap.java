/*
 * Maps twelve theme colour slots, each stored as a byte, and an optional extension list between
 * XML and fields. readAttributes parses each recognised attribute through ColorMapValueConverter.
 * readElement then looks at child elements and keeps only an extLst. writeElement emits all twelve
 * attributes in a fixed order, followed by the extension list if one exists. Extension lists can
 * also be created or attached through the two callbacks built in initCallbacks, which share the
 * extLst field with the reader.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.ColorMapValueConverter;

public class ColorMap extends ElementBase2 {
    /**
     * Each slot holds the converter's parsed code narrowed to a byte. A slot whose attribute never
     * appears keeps 0, and writeElement still formats and writes that 0.
     */
    private byte bg1;
    private byte tx1;
    private byte bg2;
    private byte tx2;
    private byte accent1;
    private byte accent2;
    private byte accent3;
    private byte accent4;
    private byte accent5;
    private byte accent6;
    private byte hlink;
    private byte folHlink;

    /**
     * Optional; it stays null until an extLst child is read, created or attached.
     */
    private ExtensionList extLst;

    private ExtensionBase.ExtensionFactory extLstSupplier;

    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Index 0 names the only child element, and indexes 1 to 12 are attribute names matched in
     * readAttributes. A child element carrying one of those attribute names falls to the default
     * branch of readElement and is skipped.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("extLst", "bg1", "tx1", "bg2", "tx2", "accent1",
            "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink");

    @Override
    protected void readElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();

        // Attributes are parsed before the empty-element check, so a self-closing element still
        // fills its twelve slots.
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement()) {
            return;
        }

        // After a skipped child the loop checks isEof instead of calling hasNext, since the skip
        // leaves the reader on the following node; finish is then cleared for the next pass.
        boolean finish = false;
        // node type 1 is a start tag, 15 an end tag; stop at the end tag of this element
        while ((finish && !xmlReader.isEof() || xmlReader.hasNext())
                && (xmlReader.getEventType() != 15
                || !(StringHelper.equals(xmlReader.getName(), elementName)))) {
            finish = false;

            if (xmlReader.getEventType() != 1) {
                continue;
            }

            // A second extLst child replaces the first without the one-only check that
            // createExtLst applies.
            switch (CHILD_NAMES.indexOf(xmlReader.getName())) {
                case 0:
                    extLst = new ExtensionList(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    finish = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // moveToNextAttribute steps through the attributes of the current element one at a time
        // until none remain.
        while (xmlReader.moveToNextAttribute()) {
            // Only an attribute named exactly "xmlns" is passed over here.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }

            // The lookup uses getAttributeName from the base class, not the reader's raw attribute
            // name. Names missing from the table, and "extLst" at index 0, match no case and are
            // ignored.
            switch (CHILD_NAMES.indexOf(getAttributeName(xmlReader))) {
                case 1:
                    // byteValue keeps only the low eight bits of the parsed number, so a parsed
                    // 300 would be stored as 44. The converter's codes therefore have to fit in a
                    // byte to survive a read followed by a write.
                    bg1 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 2:
                    tx1 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 3:
                    bg2 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 4:
                    tx2 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 5:
                    accent1 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 6:
                    accent2 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 7:
                    accent3 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 8:
                    accent4 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 9:
                    accent5 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 10:
                    accent6 = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 11:
                    hlink = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
                case 12:
                    folHlink = Integer.valueOf(ColorMapValueConverter.parse(xmlReader.getAttributeValue())).byteValue();
                    break;
            }
        }
        xmlReader.skipElement();
    }

    public ColorMap(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ColorMap() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks close over this instance, so the supplier and setter returned by the
        // getters change this element's extLst. Both getters return null until this method has
        // run.
        extLstSupplier = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase child) {
                attachExtLst(child);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nameSpace, XmlWriter xmlWriter, String elementName) {
        // The twelve attributes are always written in this fixed order, whatever was read.
        xmlWriter.writeStartElement(nameSpace, elementName, null);
        xmlWriter.writeAttribute("bg1", ColorMapValueConverter.format(bg1));
        xmlWriter.writeAttribute("tx1", ColorMapValueConverter.format(tx1));
        xmlWriter.writeAttribute("bg2", ColorMapValueConverter.format(bg2));
        xmlWriter.writeAttribute("tx2", ColorMapValueConverter.format(tx2));
        xmlWriter.writeAttribute("accent1", ColorMapValueConverter.format(accent1));
        xmlWriter.writeAttribute("accent2", ColorMapValueConverter.format(accent2));
        xmlWriter.writeAttribute("accent3", ColorMapValueConverter.format(accent3));
        xmlWriter.writeAttribute("accent4", ColorMapValueConverter.format(accent4));
        xmlWriter.writeAttribute("accent5", ColorMapValueConverter.format(accent5));
        xmlWriter.writeAttribute("accent6", ColorMapValueConverter.format(accent6));
        xmlWriter.writeAttribute("hlink", ColorMapValueConverter.format(hlink));
        xmlWriter.writeAttribute("folHlink", ColorMapValueConverter.format(folHlink));

        if (extLst != null) {
            // The extension list is written under the fixed prefix "a" with the element name
            // extLst.
            extLst.writeElement("a", xmlWriter, "extLst");
        }

        xmlWriter.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtLstSupplier() {
        return extLstSupplier;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Refuses a second list: if extLst is already set by reading, attachment or an earlier call,
     * it throws instead of replacing it.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * Stores the given extension with no one-only check. The argument must be an ExtensionList or
     * the cast throws, and null clears the list.
     */
    private void attachExtLst(ExtensionBase child) {
        extLst = (ExtensionList) child;
    }

    public byte getBg1() {
        return bg1;
    }

    public void setBg1(byte value) {
        bg1 = value;
    }

    public byte getTx1() {
        return tx1;
    }

    public void setTx1(byte value) {
        tx1 = value;
    }

    public byte getBg2() {
        return bg2;
    }

    public void setBg2(byte value) {
        bg2 = value;
    }

    public byte getTx2() {
        return tx2;
    }

    public void setTx2(byte value) {
        tx2 = value;
    }

    public byte getAccent1() {
        return accent1;
    }

    public void setAccent1(byte value) {
        accent1 = value;
    }

    public byte getAccent2() {
        return accent2;
    }

    public void setAccent2(byte value) {
        accent2 = value;
    }

    public byte getAccent3() {
        return accent3;
    }

    public void setAccent3(byte value) {
        accent3 = value;
    }

    public byte getAccent4() {
        return accent4;
    }

    public void setAccent4(byte value) {
        accent4 = value;
    }

    public byte getAccent5() {
        return accent5;
    }

    public void setAccent5(byte value) {
        accent5 = value;
    }

    public byte getAccent6() {
        return accent6;
    }

    public void setAccent6(byte value) {
        accent6 = value;
    }

    public byte getHlink() {
        return hlink;
    }

    public void setHlink(byte value) {
        hlink = value;
    }

    public byte getFolHlink() {
        return folHlink;
    }

    public void setFolHlink(byte value) {
        folHlink = value;
    }

    /**
     * Returns the list typed as ExtensionBase; the class has no public setter for it, so changes
     * go through the two callbacks.
     */
    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * invoke pushes the ColorMap that create returns. endCreate passes the same AsyncResult to
     * endInvoke, then reads that value back with peekResult.
     */
    public static abstract class ColorMapSupplier extends MulticastDelegate {
        public abstract ColorMap create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapSupplier.this.pushResult(ColorMapSupplier.this.create());
                }
            });
        }

        public final ColorMap endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColorMap) peekResult();
        }
    }

    /**
     * beginApply hands a call to apply with the given map to AsyncInvoker, and endApply completes
     * it with the AsyncResult from beginApply.
     */
    public static abstract class ColorMapSetter extends MulticastDelegate {
        public abstract void apply(ColorMap element);

        public final AsyncResult beginApply(ColorMap element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapSetter.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ColorMapSetter; ColorSchemeAndMapping uses this type for its clrMap attach
     * callback.
     */
    public static abstract class ColorMapHandler extends MulticastDelegate {
        public abstract void apply(ColorMap element);

        public final AsyncResult beginApply(ColorMap element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ColorMapHandler.this.apply(element);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
