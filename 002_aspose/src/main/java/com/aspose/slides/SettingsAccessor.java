/*
 * Static helpers that read and write settings stored as attributes, addressed by local name and
 * namespace URI, on XML elements. Each getter returns the caller's default when the attribute is
 * absent. Time values are stored as whole milliseconds in text and exposed as float minutes or
 * seconds, and booleans are written as "1" or "0". The "OrClear" setters remove the attribute when
 * the value equals the default, so a later read falls back to the reader's default. Child lookup
 * walks only direct children, and getOrCreateChildNode appends a new element when none matches.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.util.Iterator;

class SettingsAccessor {

    public static String getStringValue(XmlElement node, String localName, String namespace, String defaultVal) {
        String val;
        if (node.hasAttribute(localName, namespace)) {
            val = node.getAttribute(localName, namespace);
        } else {
            val = defaultVal;
        }

        return val;
    }

    public static float getMinutesValue(XmlElement node, String localName, String namespace, float defaultVal) {
        float newVal;
        if (node.hasAttribute(localName, namespace)) {
            String val = node.getAttribute(localName, namespace);
            // The stored text is milliseconds, and dividing by 60000 gives minutes, e.g. "90000"
            // reads as 1.5.
            newVal = NumberParser.parseInt(val) / 60000.0f;
        } else {
            newVal = defaultVal;
        }

        return newVal;
    }

    public static void setMinutesValue(XmlElement node, String localName, String namespace, float val) {
        // Inverse of getMinutesValue: 2.5 minutes rounds to 150000 and is written as text, so any
        // fraction below one millisecond is lost.
        final int newVal = (int) MathHelper.round(60000 * val);
        node.setAttribute(localName, namespace, NumberParser.format(newVal));
    }

    public static float getSecondsValue(XmlElement node, String localName, String namespace, float defaultVal) {
        float newVal;
        if (node.hasAttribute(localName, namespace)) {
            String val = node.getAttribute(localName, namespace);
            // Milliseconds to seconds, e.g. "2500" reads as 2.5.
            newVal = NumberParser.parseInt(val) / 1000.0f;
        } else {
            newVal = defaultVal;
        }

        return newVal;
    }

    public static void setSecondsValue(XmlElement node, String localName, String namespace, float val) {
        final int newVal = (int) MathHelper.round(1000 * val);
        node.setAttribute(localName, namespace, NumberParser.format(newVal));
    }

    public static void setSecondsOrClear(XmlElement node, String localName, String namespace, float val,
                                         float minimal) {
        // Both values are rounded to whole milliseconds before comparing, so a val of 1.0004 and a
        // minimal of 1.0 both give 1000, and the attribute is removed instead of written.
        final int newVal = (int) MathHelper.round(1000 * val);
        final int defVal = (int) MathHelper.round(1000 * minimal);
        if (newVal == defVal) {
            node.removeAttribute(localName, namespace);
        } else {
            node.setAttribute(localName, namespace, NumberParser.format(newVal));
        }
    }

    public static void setStringOrClear(XmlElement node, String localName, String namespace, String val,
                                        String defaultVal) {
        // A null val also removes the attribute, even when defaultVal is not null.
        if (StringHelper.equals(val, defaultVal) || val == null) {
            node.removeAttribute(localName, namespace);
        } else {
            node.setAttribute(localName, namespace, val);
        }

    }

    public static void setIntValue(XmlElement node, String localName, String namespace, int val) {
        node.setAttribute(localName, namespace, NumberParser.format(val));
    }

    public static void setBooleanValue(XmlElement node, String localName, String namespace, boolean val) {
        node.setAttribute(localName, namespace, val ? "1" : "0");
    }

    public static boolean getBooleanValue(XmlElement node, String localName, String namespace, boolean defaultVal) {
        boolean val;
        if (node.hasAttribute(localName, namespace)) {
            String s = node.getAttribute(localName, namespace);
            // Only "false", "0" and "f" read as false. Any other text, such as "no" or "TRUE",
            // reads as true, and the check is case-sensitive.
            val = !"false".equals(s) && !"0".equals(s) && !"f".equals(s);
        } else {
            val = defaultVal;
        }

        return val;
    }

    public static XmlNode findChildNode(XmlNode parent, String localName, String namespace) {
        return findChildNodeMatching(parent, localName, namespace);
    }

    public static XmlNode findChildNode(XmlElement parent, String localName, String namespace) {
        return findChildNodeMatching(parent, localName, namespace);
    }

    /**
     * Scans the parent's direct children in order and returns the first one whose local name and
     * namespace URI both match, or null when none does. Deeper descendants are not searched.
     */
    private static XmlNode findChildNodeMatching(XmlNode parent, String localName, String namespace) {
        Iterator<XmlNode> children = ((Iterable<XmlNode>) parent.getChildNodes()).iterator();

        XmlNode child;
        do {
            if (!children.hasNext()) {
                return null;
            }

            child = children.next();
        } while (!StringHelper.equals(child.getLocalName(), localName) || !StringHelper.equals(child.getNamespaceURI(), namespace));

        return child;
    }

    public static XmlNode getOrCreateChildNode(XmlNode parent, String localName, String namespace) {
        XmlNode retNode = findChildNodeMatching(parent, localName, namespace);
        if (retNode == null) {
            // The new element takes the prefix the parent already binds to the namespace and is
            // appended as the last child, so a repeated call finds it instead of adding a
            // duplicate.
            retNode = parent.getOwnerDocument().createElement(parent.getPrefixOfNamespace(namespace), localName, namespace);
            parent.appendChild(retNode);
        }

        return retNode;
    }

    public static int getIntValue(XmlElement node, String localName, String namespace, int defaultVal) {
        int val;
        if (node.hasAttribute(localName, namespace)) {
            String s = node.getAttribute(localName, namespace);
            // Parsed with NumberParser.parseInt, the same parser the minute and second getters use
            // before scaling.
            val = NumberParser.parseInt(s);
        } else {
            val = defaultVal;
        }

        return val;
    }
}
