package com.aspose.slides.chartsettings;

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
public class abp extends XmlElementBase {
    public ExtensionBase.ExtensionFactory do__3;
    public ExtensionBase.ExtensionSetter if__2;
    private String for_;
    private ColorChoice int_;
    private ColorChoice new_;
    private ColorChoice try_;
    private ColorChoice byte_;
    private ColorChoice case_;
    private ColorChoice char_;
    private ColorChoice else_;
    private ColorChoice goto_;
    private ColorChoice long_;
    private ColorChoice this_;
    private ColorChoice void_;
    private ColorChoice break_;
    private ExtensionList catch_;
    /**
     * Case numbers in parseChildren and for_ are positions in this array, so reordering or inserting a
     * name renumbers both switches. Positions 0-12 are child elements and 13 is the "name"
     * attribute.
     */
    private static final StringSwitchMap class_ = new StringSwitchMap(new String[]{ "dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // Captured before the reader moves on, because getLocalName() is read again for every child's
        // name.
        String openingElement = reader.getLocalName();
        for_(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        // && binds tighter than ||, so skip() is called only after an unrecognized child. If it
        // returns false, the body runs again on the same node without calling read().
        while (unknown && !reader.skip() || reader.read()){
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == 15)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            // Nodes whose getNodeType() is not 1 are passed over without a name lookup.
            if (reader.getNodeType() != 1) continue;
            // A repeated child replaces the value read earlier, so the last one wins.
            switch (class_.indexOf(reader.getLocalName())) {
                case 0:
                    int_ = new ColorChoice(reader);
                    break;
                case 1:
                    new_ = new ColorChoice(reader);
                    break;
                case 2:
                    try_ = new ColorChoice(reader);
                    break;
                case 3:
                    byte_ = new ColorChoice(reader);
                    break;
                case 4:
                    case_ = new ColorChoice(reader);
                    break;
                case 5:
                    char_ = new ColorChoice(reader);
                    break;
                case 6:
                    else_ = new ColorChoice(reader);
                    break;
                case 7:
                    goto_ = new ColorChoice(reader);
                    break;
                case 8:
                    long_ = new ColorChoice(reader);
                    break;
                case 9:
                    this_ = new ColorChoice(reader);
                    break;
                case 10:
                    void_ = new ColorChoice(reader);
                    break;
                case 11:
                    break_ = new ColorChoice(reader);
                    break;
                case 12:
                    catch_ = new ExtensionList(reader);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    private void for_(XmlReader reader) {
        while (reader.moveToNextAttribute()){
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Only position 13 is taken here; an attribute whose name matches a child name is
            // ignored.
            switch (class_.indexOf(readLocalName(reader)))
            {
                case 13:
                    for_ = reader.getValue();
                    break;
            }
        }
        // Called once, after all attributes are consumed and before the child loop starts.
        reader.moveToElement();
    }

    public abp(XmlReader reader) { super(reader);
        break_();
    }

    public abp()
    {
        // Every color starts as an empty ColorChoice so writeElement can write all twelve without null checks.
        // catch_ stays null, which leaves "extLst" out.
        break_();
        int_ = new ColorChoice();
        new_ = new ColorChoice();
        try_ = new ColorChoice();
        byte_ = new ColorChoice();
        case_ = new ColorChoice();
        char_ = new ColorChoice();
        else_ = new ColorChoice();
        goto_ = new ColorChoice();
        long_ = new ColorChoice();
        this_ = new ColorChoice();
        void_ = new ColorChoice();
        break_ = new ColorChoice();
    }

    private void break_() {
        do__3 = new abq(this);
        if__2 = new abr(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // The "name" attribute is written before any child element is started.
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttribute("name", for_);
        int_.writeElement("a", writer, "dk1");
        new_.writeElement("a", writer, "lt1");
        try_.writeElement("a", writer, "dk2");
        byte_.writeElement("a", writer, "lt2");
        case_.writeElement("a", writer, "accent1");
        char_.writeElement("a", writer, "accent2");
        else_.writeElement("a", writer, "accent3");
        goto_.writeElement("a", writer, "accent4");
        long_.writeElement("a", writer, "accent5");
        this_.writeElement("a", writer, "accent6");
        void_.writeElement("a", writer, "hlink");
        break_.writeElement("a", writer, "folHlink");

        // Unlike the colors, the extension list is optional and is written only when present.
        if (catch_ != null) catch_.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     Creates the extension list. Only one extension list can be added.

     @return the new extension list.
     */
    final ExtensionBase catch_() {
        // A second call throws rather than replacing the existing list; do__4 replaces it without
        // this check.
        if (catch_ != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        catch_ = new ExtensionList();
        return catch_;
    }

    /**
     Sets the extension list.

     @param list extension list instance.
     */
    final void do__4(ExtensionBase list){
        // The cast requires an ExtensionList, and any other ExtensionBase implementation throws ClassCastException. Null
        // is accepted and drops "extLst" from the output.
        catch_ = (ExtensionList) list;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @return attribute(String).
     */
    public String do__5() {
        return for_;
    }

    /**
     This simple type represents the name of a color scheme that a collection of colors
     is given.

     @param value attribute(String).
     */
    public void do__6(String value) {
        for_ = value;
    }

    /**
     Dark 1 color (child element "dk1").

     @return child element.
     */
    public ColorChoice if__3() {
        return int_;
    }

    /**
     Light 1 color (child element "lt1").

     @return child element.
     */
    public ColorChoice for__2() {
        return new_;
    }

    /**
     Dark 2 color (child element "dk2").

     @return child element.
     */
    public ColorChoice int_() {
        return try_;
    }

    /**
     Light 2 color (child element "lt2").

     @return child element.
     */
    public ColorChoice new_() {
        return byte_;
    }

    /**
     Accent 1 color (child element "accent1").

     @return child element.
     */
    public ColorChoice try_() {
        return case_;
    }

    /**
     Accent 2 color (child element "accent2").

     @return child element.
     */
    public ColorChoice byte_() {
        return char_;
    }

    /**
     Accent 3 color (child element "accent3").

     @return child element.
     */
    public ColorChoice case_() {
        return else_;
    }

    /**
     Accent 4 color (child element "accent4").

     @return child element.
     */
    public ColorChoice char_() {
        return goto_;
    }

    /**
     Accent 5 color (child element "accent5").

     @return child element.
     */
    public ColorChoice else_() {
        return long_;
    }

    /**
     Accent 6 color (child element "accent6").

     @return child element.
     */
    public ColorChoice goto__2() {
        return this_;
    }

    /**
     Hyperlink color (child element "hlink").

     @return child element.
     */
    public ColorChoice long__2() {
        return void_;
    }

    /**
     Followed hyperlink color (child element "folHlink").

     @return child element.
     */
    public ColorChoice this_() {
        return break_;
    }

    /**
     Extension list.

     @return child element.
     */
    public ExtensionBase void_() {
        return catch_;
    }
}

/// This element defines the part of the color scheme list.
