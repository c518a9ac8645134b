package com.aspose.slides.chartsettings;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ExtensionBase;
import com.aspose.slides.odf.ExtensionList;
import com.aspose.slides.odf.ColorChoice;

/**
 * Reads and writes a color scheme element: a "name" attribute, twelve color children from "dk1" to
 * "folHlink", and an optional "extLst".
 */
public class ColorSchemeElement extends XmlElementBase {
    public ExtensionBase.ExtensionFactory extensionListFactory;
    public ExtensionBase.ExtensionSetter extensionListSetter;
    private String name;
    private ColorChoice dark1;
    private ColorChoice light1;
    private ColorChoice dark2;
    private ColorChoice light2;
    private ColorChoice accent1;
    private ColorChoice accent2;
    private ColorChoice accent3;
    private ColorChoice accent4;
    private ColorChoice accent5;
    private ColorChoice accent6;
    private ColorChoice hyperlink;
    private ColorChoice followedHyperlink;
    private ExtensionList extensionList;
    /**
     * Case numbers in parseChildren and parseAttributes are positions in this array, so reordering or inserting a
     * name renumbers both switches. Positions 0-12 are child elements and 13 is the "name"
     * attribute.
     */
    private static final StringSwitchMap names = new StringSwitchMap(new String[]{ "dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // Captured before the reader moves on, because getLocalName() is read again for every child's
        // name.
        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        // && binds tighter than ||, so skip() is called only after an unrecognized child. If it
        // returns false, the body runs again on the same node without calling read().
        while (unknown && !reader.skip() || reader.read()){
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            // Nodes whose getNodeType() is not 1 are passed over without a name lookup.
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            // A repeated child replaces the value read earlier, so the last one wins.
            switch (names.indexOf(reader.getLocalName())) {
                case 0:
                    dark1 = new ColorChoice(reader);
                    break;
                case 1:
                    light1 = new ColorChoice(reader);
                    break;
                case 2:
                    dark2 = new ColorChoice(reader);
                    break;
                case 3:
                    light2 = new ColorChoice(reader);
                    break;
                case 4:
                    accent1 = new ColorChoice(reader);
                    break;
                case 5:
                    accent2 = new ColorChoice(reader);
                    break;
                case 6:
                    accent3 = new ColorChoice(reader);
                    break;
                case 7:
                    accent4 = new ColorChoice(reader);
                    break;
                case 8:
                    accent5 = new ColorChoice(reader);
                    break;
                case 9:
                    accent6 = new ColorChoice(reader);
                    break;
                case 10:
                    hyperlink = new ColorChoice(reader);
                    break;
                case 11:
                    followedHyperlink = new ColorChoice(reader);
                    break;
                case 12:
                    extensionList = new ExtensionList(reader);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Only position 13 is taken here; an attribute whose name matches a child name is
            // ignored.
            switch (names.indexOf(readLocalName(reader)))
            {
                case 13:
                    name = reader.getValue();
                    break;
            }
        }
        // Called once, after all attributes are consumed and before the child loop starts.
        reader.moveToElement();
    }

    public ColorSchemeElement(XmlReader reader) { super(reader);
        initCallbacks();
    }

    public ColorSchemeElement()
    {
        // Every color starts as an empty ColorChoice so writeElement can write all twelve without null checks.
        // extensionList stays null, which leaves "extLst" out.
        initCallbacks();
        dark1 = new ColorChoice();
        light1 = new ColorChoice();
        dark2 = new ColorChoice();
        light2 = new ColorChoice();
        accent1 = new ColorChoice();
        accent2 = new ColorChoice();
        accent3 = new ColorChoice();
        accent4 = new ColorChoice();
        accent5 = new ColorChoice();
        accent6 = new ColorChoice();
        hyperlink = new ColorChoice();
        followedHyperlink = new ColorChoice();
    }

    private void initCallbacks() {
        extensionListFactory = new ColorSchemeExtLstFactory(this);
        extensionListSetter = new ColorSchemeExtLstSetter(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // The "name" attribute is written before any child element is started.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttribute("name", name);
        dark1.writeElement("a", writer, "dk1");
        light1.writeElement("a", writer, "lt1");
        dark2.writeElement("a", writer, "dk2");
        light2.writeElement("a", writer, "lt2");
        accent1.writeElement("a", writer, "accent1");
        accent2.writeElement("a", writer, "accent2");
        accent3.writeElement("a", writer, "accent3");
        accent4.writeElement("a", writer, "accent4");
        accent5.writeElement("a", writer, "accent5");
        accent6.writeElement("a", writer, "accent6");
        hyperlink.writeElement("a", writer, "hlink");
        followedHyperlink.writeElement("a", writer, "folHlink");

        // Unlike the colors, the extension list is optional and is written only when present.
        if (extensionList != null) extensionList.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     Creates the extension list. Only one extension list can be added.

     @return the new extension list.
     */
    final ExtensionBase createExtensionList() {
        // A second call throws rather than replacing the existing list; setExtensionList replaces it without
        // this check.
        if (extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList();
        return extensionList;
    }

    /**
     Sets the extension list.

     @param list extension list instance.
     */
    final void setExtensionList(ExtensionBase list){
        // The cast requires an ExtensionList, and any other ExtensionBase implementation throws ClassCastException. Null
        // is accepted and drops "extLst" from the output.
        extensionList = (ExtensionList) list;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @return attribute(String).
     */
    public String getName() {
        return name;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @param value attribute(String).
     */
    public void setName(String value) {
        name = value;
    }

    /**
     Dark 1 color (child element "dk1").

     @return child element.
     */
    public ColorChoice getDark1() {
        return dark1;
    }

    /**
     Light 1 color (child element "lt1").

     @return child element.
     */
    public ColorChoice getLight1() {
        return light1;
    }

    /**
     Dark 2 color (child element "dk2").

     @return child element.
     */
    public ColorChoice getDark2() {
        return dark2;
    }

    /**
     Light 2 color (child element "lt2").

     @return child element.
     */
    public ColorChoice getLight2() {
        return light2;
    }

    /**
     Accent 1 color (child element "accent1").

     @return child element.
     */
    public ColorChoice getAccent1() {
        return accent1;
    }

    /**
     Accent 2 color (child element "accent2").

     @return child element.
     */
    public ColorChoice getAccent2() {
        return accent2;
    }

    /**
     Accent 3 color (child element "accent3").

     @return child element.
     */
    public ColorChoice getAccent3() {
        return accent3;
    }

    /**
     Accent 4 color (child element "accent4").

     @return child element.
     */
    public ColorChoice getAccent4() {
        return accent4;
    }

    /**
     Accent 5 color (child element "accent5").

     @return child element.
     */
    public ColorChoice getAccent5() {
        return accent5;
    }

    /**
     Accent 6 color (child element "accent6").

     @return child element.
     */
    public ColorChoice getAccent6() {
        return accent6;
    }

    /**
     Hyperlink color (child element "hlink").

     @return child element.
     */
    public ColorChoice getHyperlink() {
        return hyperlink;
    }

    /**
     Followed hyperlink color (child element "folHlink").

     @return child element.
     */
    public ColorChoice getFollowedHyperlink() {
        return followedHyperlink;
    }

    /**
     Extension list.

     @return child element.
     */
    public ExtensionBase getExtensionList() {
        return extensionList;
    }
}

/// This element defines the part of the color scheme list.
