package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UInt16Helper;
import com.aspose.slides.ms.convert.UInt32Helper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.convert.formula.XmlElementBase;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.NamespaceDocument;
import com.aspose.slides.ms.convert.formula.ElementFactory;

/**
 Markup element with typed attribute accessors.
 */
public class XmlElement extends XmlElementBase {

    /**
     * positionNames and positionLookup must list the same names in the same order. getByteEnum
     * returns a lookup index and the setters use that index into this array.
     */
    private static final String[] positionNames = { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
    private static final StringSwitchMap positionLookup;

    static {

        positionLookup = new StringSwitchMap("tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br");
    }

    /**
     Creates the element.
     @param localName The local name.
     @param namespace The namespace.
     @param prefix The prefix(qualifier).
     @param doc The document.
     */
    public XmlElement(String localName, String namespace, String prefix, XmlDocument doc) {
        super(localName, namespace, prefix, doc);
    }

    static ElementFactory newFactory() {

        return new DefaultElementFactory();
    }

    /**
     The entry xml document
     @return The entry document.
     */
    public NamespaceDocument getXmlDocument() {
        XmlDocument ownerDocument = super.getOwnerDocument();
        // Returns null when the owner is not a NamespaceDocument. Callers that create elements
        // through it then fail on that null.
        return ownerDocument instanceof NamespaceDocument ? (NamespaceDocument) ownerDocument : null;
    }

    /**
     Inits this instance.
     */
    void init() {
    }

    /**
     Appends the specified node.
     @param localName The local name.
     @param namespace The namespace.
     */
    public XmlElement appendElement(String localName, String namespace) {
        String prefix = getPrefixOfNamespace(namespace);
        if (prefix == null || "".equals(prefix)) {
            int idx = 0;
            String[] xnsOut = { null };
            // A namespace with no registered prefix falls back to the base "xns"; otherwise the
            // registered prefix for that URI is the base.
            boolean useLocalName = !NamespaceDocument.prefixByUri.tryGetValue(namespace, xnsOut);
            String xns = xnsOut[0];
            if (useLocalName)
                xns = "xns";
            // append a decimal counter until the prefix is free
            while (true) {
                String number = "";
                // Digits are built least-significant first and prepended, so idx 105 yields "1",
                // then "01", then "105".
                for (int i = idx; i > 0; i /= 10) {
                    number = StringHelper.concatObject(i % 10, number);
                }
                prefix = StringHelper.concat(xns, number);
                idx++;
                if ("".equals(getNamespaceOfPrefix(prefix)))
                    break;
            }
        }

        // init runs only after the new node has been attached to this element.
        XmlElement node = (XmlElement) getXmlDocument().createElement(prefix, localName, namespace);

        appendChild(node);
        node.init();
        return node;
    }

    /**
     Prepends the element.
     @param localName The local name.
     @param namespace The namespace.
     */
    public XmlElement prependElement(String localName, String namespace) {
        String prefix = getPrefixOfNamespace(namespace);
        XmlElement node = (XmlElement) getXmlDocument().createElement(prefix, localName, namespace);

        prependChild(node);
        node.init();
        return node;
    }

    /**
     Replaces the target with a new element or, if the target is null, appends the new element.
     @param node The node.
     @param localName The local name of the inserted node.
     @param namespace The namespace of the inserted node.
     */
    public XmlElement insertElement(XmlElement node, String localName, String namespace) {
        // The prefix comes from the document element's bindings, not from this element's, unlike
        // appendElement and prependElement.
        XmlElement el = (XmlElement) getXmlDocument().createElement(
                getXmlDocument().getDocumentElement().getPrefixOfNamespace(namespace),
                localName, namespace);
        if (node != null) {
            // The new element takes the target's place among the siblings, so order is kept. With
            // no match it goes to the end.
            replaceChild(el, node);
        } else {
            appendChild(el);
        }
        el.init();
        return el;
    }

    /**
     Sets the node.
     @param uriToFind The local name of the node to find.
     @param name The name.
     @param namespace The namespace.
     */
    public XmlElement setElement(String uriToFind, String name, String namespace) {
        XmlElement node = findChildByName(uriToFind, namespace);
        return insertElement(node, name, namespace);
    }

    /**
     Sets the node with matching local names from a list.
     @param uriToFind The local names of the node to find.
     @param name The name.
     @param namespace The namespace.
     */
    public XmlElement setElementByNames(String[] uriToFind, String name, String namespace) {
        XmlElement node = findChildByNames(uriToFind, namespace);
        return insertElement(node, name, namespace);
    }

    /**
     Gets the string or default.
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public String getStringOrDefault(String name, String namespace, String def) {
        // A present attribute is returned even when its text is empty. def applies only when the
        // attribute is missing.
        if (hasAttribute(name, namespace))
            return getAttribute(name, namespace);

        return def;
    }

    /**
     Removes all children.
     */
    public void removeAllChildren() {
        List<XmlNode> removals = new List<XmlNode>();
        // Children are collected first and removed afterwards, so the child list is not changed
        // while it is being iterated. Only element children are removed; other node kinds stay.
        for (XmlNode child : (Iterable<XmlNode>) this) {
            if (child instanceof XmlElementBase) {
                removals.addItem(child);
            }
        }
        for (XmlNode removal : removals) {
            removeChild((XmlElementBase) removal);
        }
    }

    /**
     Sets the string or remove.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setStringOrRemove(String name, String namespace, String value) {
        // A null value removes the attribute rather than writing it.
        if (value != null)
            super.setAttribute(name, namespace, value);
        else
            removeAttribute(name, namespace);
    }

    /**
     Sets the string value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param defValue The def value.
     */
    public void setStringValue(String name, String namespace, String value, String defValue) {
        // A null value, or a value equal to defValue, removes the attribute, so absence stands for
        // the default.
        if (StringHelper.areEqual(value, defValue) || value == null)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, value);
    }

    /**
     Gets the float value.
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public float getFloatValue(String name, String namespace, float def) {
        if (hasAttribute(name, namespace)) {
            String value = StringHelper.trim(getAttribute(name, namespace));
            // A value containing 'f' is read as a fixed-point count of 1/65536 units, so 32768
            // reads as 0.5. Other values parse as plain decimals.
            int index = StringHelper.indexOf(value, 'f');
            if (index != -1) {
                String subStr = StringHelper.substring(value, 0, index);
                return Int32Converter.toInt32(subStr) / 65536f;
            } else {
                return (float) NumberParser.toDouble(value);
            }
        }
        return def;
    }

    /**
     Sets the float value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setFloatValue(String name, String namespace, float value, float def) {
        // Exact float equality is used here. A value that differs from def only by rounding is
        // still written.
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatFloat(value));
    }

    /**
     Gets the int value.
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public int getIntValue(String name, String namespace, int def) {
        if (hasAttribute(name, namespace))
            return NumberParser.toInt32(getAttribute(name, namespace));

        return def;
    }

    /**
     Sets the int value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setIntValue(String name, String namespace, int value, int def) {
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatInt(value));
    }

    /**
     Sets the int value raw.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setIntValueRaw(String name, String namespace, int value) {
        setAttribute(name, namespace, NumberParser.formatInt(value));
    }

    /**
     Gets the long value.
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public long getLongValue(String name, String namespace, long def) {
        if (hasAttribute(name, namespace))
            return NumberParser.toInt64(getAttribute(name, namespace));

        return def;
    }

    /**
     Sets the long value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setLongValue(String name, String namespace, long value, long def) {
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatLong(value));
    }

    /**
     Sets the long value raw.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setLongValueRaw(String name, String namespace, long value) {
        setAttribute(name, namespace, NumberParser.formatLong(value));
    }

    /**
     Gets the byte value.
     @param name The name.
     @param namespace The namespace.
     */
    public byte getByteValue(String name, String namespace) {
        // Tri-state read: -1 when the attribute is absent, 0 for "false", "0" or "f", and 1 for
        // any other text.
        if (hasAttribute(name, namespace)) {
            String value = getAttribute(name, namespace);
            if (value.equals("false") || "0".equals(value) || "f".equals(value)) {
                return 0;
            }
            return 1;
        }
        return (byte) -1;
    }

    /**
     Sets the byte value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setByteValue(String name, String namespace, byte value) {
        // -1 is the "unset" marker and removes the attribute. 1 writes "1"; every other value,
        // such as 2, writes "0".
        if (value == (byte) -1) {
            removeAttribute(name, namespace);
        } else {

            setAttribute(name, namespace, value == 1 ? "1" : "0");
        }
    }

    /**
     Sets the byte as boolean.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setByteAsBoolean(String name, String namespace, byte value) {
        if (value == (byte) -1) {
            removeAttribute(name, namespace);
        } else {
            setAttribute(name, namespace, value == 1 ? "true" : "false");
        }
    }

    /**
     Gets the boolean value.
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public boolean getBooleanValue(String name, String namespace, boolean def) {
        if (hasAttribute(name, namespace)) {
            String value = getAttribute(name, namespace);
            // Only these four spellings read as false. Any other present value, including "no" or
            // an empty string, reads as true.
            if (value.equals("false") || "0".equals(value) || "f".equals(value) || "F".equals(value)) {
                return false;
            }
            return true;
        }
        return def;
    }

    /**
     Sets the boolean value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setBooleanValue(String name, String namespace, boolean value) {
        setAttribute(name, namespace, value ? "1" : "0");
    }

    /**
     Sets the boolean value if changed.
     @param name The name.
     @param namespace The namespace.
     @param newValue The new value.
     @param oldValue The old value.
     */
    public void setBooleanValueIfChanged(String name, String namespace, boolean newValue, boolean oldValue) {
        // Equal to the reference value removes the attribute, so a reader must pass that same
        // value as its default to get it back.
        if (newValue == oldValue) {
            removeAttribute(name, namespace);
        } else {

            setAttribute(name, namespace, newValue ? "1" : "0");
        }
    }

    /**
     Sets the boolean as word if changed.
     @param name The name.
     @param namespace The namespace.
     @param newValue The new value.
     @param oldValue The old value.
     */
    public void setBooleanAsWordIfChanged(String name, String namespace, boolean newValue, boolean oldValue) {
        if (newValue == oldValue) {
            removeAttribute(name, namespace);
        } else {

            setAttribute(name, namespace, newValue ? "true" : "false");
        }
    }

    /**
     Sets the boolean as word.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setBooleanAsWord(String name, String namespace, boolean value) {
        setAttribute(name, namespace, value ? "true" : "false");
    }

    /**
     Sets the boolean as letter if changed.
     @param name The name.
     @param namespace The namespace.
     @param newValue The new value.
     @param oldValue The old value.
     */
    public void setBooleanAsLetterIfChanged(String name, String namespace, boolean newValue, boolean oldValue) {
        if (newValue == oldValue) {
            removeAttribute(name, namespace);
        } else {

            setAttribute(name, namespace, newValue ? "t" : "f");
        }
    }

    /**
     Sets the boolean as letter.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setBooleanAsLetter(String name, String namespace, boolean value) {
        setAttribute(name, namespace, value ? "t" : "f");
    }

    /**
     Returns float value in minute scale
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public float getFloatInMinutes(String name, String namespace, float def) {
        // Stored as an integer count of 1/60000 units: "90000" reads as 1.5.
        if (hasAttribute(name, namespace))
            return NumberParser.toInt32(getAttribute(name, namespace)) / 60000f;
        return def;
    }

    /**
     Sets the float in minutes if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setFloatInMinutesIfChanged(String name, String namespace, float value, float def) {
        // Both sides are compared after scaling and rounding, so values that differ by less than
        // one stored unit count as unchanged. For example, 1.5 is stored as 90000.
        int iValue = (int) MathHelper.round(value * 60000f);
        if (iValue == (int) MathHelper.round(def * 60000f))
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatInt(iValue));
    }

    /**
     Sets the float in minutes.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setFloatInMinutes(String name, String namespace, float value) {
        setAttribute(name, namespace, NumberParser.formatInt((int) MathHelper.round(value * 60000f)));
    }

    /**
     Returns float value in percent scale
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public float getFloatPercent(String name, String namespace, float def) {
        // Stored in hundredths: "5000" reads as 50.0.
        if (hasAttribute(name, namespace))
            return NumberParser.toInt32(getAttribute(name, namespace)) / 100f;
        return def;
    }

    /**
     Sets the float percent if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setFloatPercentIfChanged(String name, String namespace, float value, float def) {
        // Compared after scaling, so 50.004 and 50.0 both become 5000 and the attribute is
        // removed.
        int iValue = (int) MathHelper.round(value * 100f);
        if (iValue == (int) MathHelper.round(def * 100f))
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatInt(iValue));
    }

    /**
     Sets the float percent.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setFloatPercent(String name, String namespace, float value) {
        setAttribute(name, namespace, NumberParser.formatInt((int) MathHelper.round(value * 100f)));
    }

    /**
     Returns a value in point scale
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public double getDoubleValue(String name, String namespace, double def) {
        // Stored as a long count of 1/12700 units: "31750" reads as 2.5.
        if (hasAttribute(name, namespace))
            return NumberParser.toInt64(getAttribute(name, namespace)) / 12700.0d;
        return def;
    }

    /**
     Sets the double value if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setDoubleValueIfChanged(String name, String namespace, double value, double def) {
        // Rounding happens before the comparison. 2.5 is written as 31750, and a value within half
        // a unit of the default removes the attribute.
        long cValue = (long) MathHelper.round(value * 12700.0d);
        if (cValue == (long) MathHelper.round(def * 12700.0d))
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatLong(cValue));
    }

    /**
     Sets the double value.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setDoubleValue(String name, String namespace, double value) {
        setAttribute(name, namespace, NumberParser.formatLong((long) MathHelper.round(value * 12700.0d)));
    }

    /**
     Returns a value in thousandthPercent scale
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public float getFloatThousandths(String name, String namespace, float def) {
        // Stored in thousandths: "250" reads as 0.25.
        if (hasAttribute(name, namespace))
            return NumberParser.toInt32(getAttribute(name, namespace)) / 1000f;
        return def;
    }

    /**
     Sets the float thousandths if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setFloatThousandthsIfChanged(String name, String namespace, float value, float def) {
        // 0.25 is written as 250. Values rounding to the same integer as def remove the attribute.
        int iValue = (int) MathHelper.round(value * 1000f);
        if (iValue == (int) MathHelper.round(def * 1000f))
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, NumberParser.formatInt(iValue));
    }

    /**
     Sets the float thousandths.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setFloatThousandths(String name, String namespace, float value) {
        setAttribute(name, namespace, NumberParser.formatInt((int) MathHelper.round(value * 1000f)));
    }

    /**
     Returns int of Hex value
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public long getLongHex(String name, String namespace, long def) {
        // Parsed as an unsigned 32-bit hex value, the counterpart of the "X8" setters.
        if (hasAttribute(name, namespace))
            return UInt32Helper.parse(getAttribute(name, namespace), 515);
        return def;
    }

    /**
     Sets the long hex if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setLongHexIfChanged(String name, String namespace, long value, long def) {
        // Written as eight uppercase hex digits, zero-padded: 255 becomes "000000FF".
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, UInt32Helper.format(value, "X8"));
    }

    /**
     Sets the long hex.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setLongHex(String name, String namespace, long value) {
        setAttribute(name, namespace, UInt32Helper.format(value, "X8"));
    }

    /**
     Returns int of HexValue value
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public long getLongHexValue(String name, String namespace, long def) {
        if (hasAttribute(name, namespace))
            return UInt32Helper.parse(getAttribute(name, namespace), 515);
        return def;
    }

    /**
     Sets the long radix if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setLongRadixIfChanged(String name, String namespace, long value, long def) {
        // Only the low 24 bits are written, as six hex digits: 0x12345678 becomes "345678". The
        // comparison with def uses the full value, before masking.
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, UInt32Helper.format(value & 0xFFFFFFL, "X6"));
    }

    /**
     Sets the long radix.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setLongRadix(String name, String namespace, long value) {
        setAttribute(name, namespace, UInt32Helper.format(value & 0xFFFFFFL, "X6"));
    }

    /**
     Returns an int parsed from a hex value
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public int getIntHex(String name, String namespace, int def) {
        if (hasAttribute(name, namespace))
            return UInt16Helper.parse(getAttribute(name, namespace), 515);
        return def;
    }

    /**
     Sets the integer hex if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setIntHexIfChanged(String name, String namespace, int value, int def) {
        // The value is converted to an unsigned short before formatting as four hex digits.
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, UInt16Helper.format(Util.intToUnsignedShort(value), "X4"));
    }

    /**
     Sets the integer hex.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setIntHex(String name, String namespace, int value) {
        setAttribute(name, namespace, UInt16Helper.format(Util.intToUnsignedShort(value), "X4"));
    }

    /**
     Returns byte UByteHex
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public byte getByteHex(String name, String namespace, byte def) {
        if (hasAttribute(name, namespace))
            return ByteHelper.parse(getAttribute(name, namespace), 515);
        return def;
    }

    /**
     Sets the byte hex if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setByteHexIfChanged(String name, String namespace, byte value, byte def) {
        // Written as two uppercase hex digits: 10 becomes "0A".
        if (value == def)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, ByteHelper.format(value, "X2"));
    }

    /**
     Sets the byte hex.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setByteHex(String name, String namespace, byte value) {
        setAttribute(name, namespace, ByteHelper.format(value, "X2"));
    }

    /**
     Returns the index of a position name (tl, t, tr, l, ctr, r, bl, b, br)
     @param name The name.
     @param namespace The namespace.
     @param def The def.
     */
    public byte getByteEnum(String name, String namespace, byte def) {
        if (hasAttribute(name, namespace)) {
            String value = getAttribute(name, namespace);
            // "tl" (index 0) and any unrecognized name both fall through to the default and read
            // as 0.
            switch (positionLookup.indexOf(value)) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                case 8:
                    return 8;
                default:
                    return 0;
            }
        }
        return def;
    }

    /**
     Sets the byte enum if changed.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     @param def The def.
     */
    public void setByteEnumIfChanged(String name, String namespace, byte value, byte def) {
        // Equal to the default or negative means the attribute is removed, so absence stands for
        // the default.
        if (value == def || value < 0)
            removeAttribute(name, namespace);
        else
            setAttribute(name, namespace, positionNames[value]);
    }

    /**
     Sets the byte enum.
     @param name The name.
     @param namespace The namespace.
     @param value The value.
     */
    public void setByteEnum(String name, String namespace, byte value) {
        // Non-negative values must be at most 8, the last index of positionNames. Negative values
        // mean "unset" and remove the attribute.
        if (value >= 0) {
            setAttribute(name, namespace, positionNames[value]);
        } else {
            removeAttribute(name, namespace);
        }
    }

    /**
     Removes the children by name.
     @param names The name.
     @param namespace The namespace.
     */
    public void removeChildrenByName(String names, String namespace) {
        XmlElement[] matches = getChildrenByName(names, namespace);
        for (XmlElement match : matches)
            removeChild(match);

    }

    /**
     Removes the children by names.
     @param names The names.
     @param namespace The namespace.
     */
    public void removeChildrenByNames(String[] names, String namespace) {
        for (String name : names) {
            removeChildrenByName(name, namespace);
        }
    }

    /**
     Gets the children by name.
     @param names The name.
     @param namespace The namespace.
     */
    public XmlElement[] getChildrenByName(String names, String namespace) {
        List<XmlElement> result = new List<XmlElement>();
        for (XmlNode child : (Iterable<XmlNode>) this) {
            XmlElement el = child instanceof XmlElement ? (XmlElement) child : null;
            if (el != null) {
                // Both local name and namespace URI must match. The namespace comparison goes
                // through areEqual, so null is compared like any other value.
                if (StringHelper.areEqual(el.getLocalName(), names) && StringHelper.areEqual(el.getNamespaceURI(), namespace)) {
                    result.addItem(el);
                }
            }
        }
        return result.toArray(new XmlElement[0]);
    }

    /**
     Finds the child by name.
     @param names The name.
     @param namespace The namespace.
     */
    public XmlElement findChildByName(String names, String namespace) {
        for (XmlNode child : (Iterable<XmlNode>) this) {
            XmlElement el = child instanceof XmlElement ? (XmlElement) child : null;
            if (el != null) {
                if (StringHelper.areEqual(el.getLocalName(), names) && StringHelper.areEqual(el.getNamespaceURI(), namespace)) {
                    return el;
                }
            }
        }
        return null;
    }

    /**
     Gets the children by names.
     @param names The names.
     @param namespace The namespace.
     */
    public XmlElement[] getChildrenByNames(String[] names, String namespace) {
        List<XmlElement> result = new List<XmlElement>();
        for (XmlNode child : (Iterable<XmlNode>) this) {
            XmlElement el = child instanceof XmlElement ? (XmlElement) child : null;
            if (el == null || !StringHelper.areEqual(el.getNamespaceURI(), namespace)) {
                continue;
            }
            // The break adds each child at most once, even when names holds duplicates. Results
            // stay in document order.
            for (String name : names) {
                if (StringHelper.areEqual(name, el.getLocalName())) {
                    result.addItem(el);
                    break;
                }
            }
        }
        return result.toArray(new XmlElement[0]);
    }

    /**
     Finds the child by names.
     @param names The names.
     @param namespace The namespace.
     */
    public XmlElement findChildByNames(String[] names, String namespace) {
        // The result is the first matching child in document order, not the child matching the
        // earliest entry in names.
        for (XmlNode child : (Iterable<XmlNode>) this) {
            XmlElement el = child instanceof XmlElement ? (XmlElement) child : null;
            if (el == null || !StringHelper.areEqual(el.getNamespaceURI(), namespace)) {
                continue;
            }
            for (String name : names) {
                if (StringHelper.areEqual(name, el.getLocalName())) {
                    return el;
                }
            }
        }
        return null;
    }

    /**
     Gets or creates child.
     @param localName The local name of the element.
     @param namespace The namespace.
     */
    public XmlElement getOrCreateChild(String localName, String namespace) {
        // An existing match is returned unchanged. Only when none exists is a new child appended
        // at the end, and init is not called on it.
        XmlElement result = findChildByName(localName, namespace);
        if (result == null) {
            String prefix = getPrefixOfNamespace(namespace);
            result = (XmlElement) getXmlDocument().createElement(prefix, localName, namespace);
            appendChild(result);
        }
        return result;
    }

    /**
     * Values are limited to the closed range m_Min..m_Max. The lower bound is tested first.
     */
    static int clampInt(int value, int m_Min, int m_Max) {
        if (value < m_Min)
            value = m_Min;
        else if (value > m_Max)
            value = m_Max;
        return value;
    }

    static float clampFloat(float value, float m_Min, float m_Max) {
        if (value < m_Min)
            value = m_Min;
        else if (value > m_Max)
            value = m_Max;
        return value;
    }

    static double clampDouble(double value, double m_Min, double m_Max) {
        if (value < m_Min)
            value = m_Min;
        else if (value > m_Max)
            value = m_Max;
        return value;
    }

    /**
     * When the attribute is absent, the default is a name resolved through names, not a number
     * returned directly as in getEnumValue.
     */
    int getEnumValueOr(NameArray names, String name, String namespace, String defaultVal) {
        String istr = defaultVal;
        if (hasAttribute(name, namespace))
            istr = getAttribute(name, namespace);
        return names.indexOf(istr);

    }

    int getEnumValue(NameArray names, String name, String nameSpace, int defaultVal) {
        if (!hasAttribute(name, nameSpace))
            return defaultVal;
        String istr = getAttribute(name, nameSpace);
        return names.indexOf(istr);
    }

    void setEnumValue(NameArray names, String name, String argObject, int argValue) {
        setAttribute(name, argObject, names.getName(argValue));
    }

    /**
     * The attribute is removed both when the value is unchanged and when it lies outside the range
     * names can map to. Out-of-range values are therefore never written.
     */
    void setEnumValueIfInRange(NameArray names, String name, String argObject, int newVal, int oldVal) {
        if (newVal == oldVal || newVal < names.getMinValue() || newVal > names.getMaxValue())
            removeAttribute(name, argObject);
        else
            setAttribute(name, argObject, names.getName(newVal));
    }

    /**
     * A present attribute is parsed as-is. def is returned only when the attribute is absent.
     */
    Guid getColorValue(String name, String nameSpace, Guid def) {
        if (hasAttribute(name, nameSpace)) {
            return NumberParser.toGuid(getAttribute(name, nameSpace));
        }

        return def;
    }

    /**
     * Equal values remove the attribute. Otherwise the bytes are written as uppercase hex wrapped
     * in braces.
     */
    public void setColorValueIfChanged(String name, String ns, Guid newVal, Guid oldVal) {
        if (Guid.areEqual(newVal, oldVal))
            removeAttribute(name, ns);
        else
            setAttribute(name, ns, StringHelper.concat("{", StringHelper.toUpper(NumberParser.formatGuid(newVal)), "}"));
    }

    public void setColorValue(String name, String ns, Guid value) {
        setAttribute(name, ns, StringHelper.concat("{", StringHelper.toUpper(NumberParser.formatGuid(value)), "}"));
    }

    /**
     * Routes the inherited owner lookup through getXmlDocument, so it yields null for any other
     * document type.
     */
    @Override
    public XmlDocument getOwnerDocument() {

        return getXmlDocument();

    }

    /**
     * Produces plain XmlElement instances for every name. newFactory returns this kind.
     */
    static class DefaultElementFactory implements ElementFactory {
        @Override
        public XmlElementBase createElement2(String localName, String namespaceURI, String prefix, XmlDocument doc) {
            return new XmlElement(localName, namespaceURI, prefix, doc);
        }
    }

}
