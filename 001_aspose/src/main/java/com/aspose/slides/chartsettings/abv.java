package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * Holds any number of "extraClrScheme" children, each an ColorSchemeAndMapping, in a list that is created lazily.
 */
public class abv extends XmlElementBase {
    public ColorSchemeAndMapping.ColorSchemeAndMappingSupplier do__3;
    public ColorSchemeAndMapping.ColorSchemeAndMappingSetter if__2;
    private List<ColorSchemeAndMapping> for_;
    private static final StringSwitchMap int_ = new StringSwitchMap(new String[]{ "extraClrScheme" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // The list is created only if absent, so parsing appends to items already present instead
        // of replacing them.
        if (for_ == null) for_ = new List<ColorSchemeAndMapping>();

        String openingElement = reader.getLocalName();
        for_(reader);
        if (reader.isEmptyElement()) return;
        
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read())
        {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == 15)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != 1) continue;
            switch (int_.indexOf(reader.getLocalName())) {
                case 0:
                    ColorSchemeAndMapping created_0 = new ColorSchemeAndMapping(reader);
                    for_.addItem(created_0);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    /**
     * This element takes no attributes, so none are read.
     */
    private void for_(XmlReader reader) {
    }

    public abv(XmlReader reader) {
        super(reader);
        if__3();
    }

    public abv() {
        if__3();
    }

    private void if__3() {
        do__3 = new abw(this);
        if__2 = new abx(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // With no items, an empty element is still written.
        if (for_ == null) for_ = new List<ColorSchemeAndMapping>();
        writer.writeStartElement(prefix, elementName, null);

        for (ColorSchemeAndMapping item : for_){
            item.writeElement("a", writer, "extraClrScheme");
        }
        
        writer.writeEndElement();
    }

    /**
     Creates an extra color scheme element and adds it to the collection.

     @return the new element.
     */
    final ColorSchemeAndMapping for__2() {
        // Creates the list on first use, so adding works before any parse or do__7 call.
        if (for_ == null) {
            for_ = new List<ColorSchemeAndMapping>();
        }
        ColorSchemeAndMapping created = new ColorSchemeAndMapping();
        for_.addItem(created);
        return created;
    }

    /**
     Adds an extra color scheme element to the collection.

     @param scheme element to add.
     */
    final void do__4(ColorSchemeAndMapping scheme) {
        if (for_ == null) for_ = new List<ColorSchemeAndMapping>();
        for_.addItem(scheme);
    }

    /**
     extra color scheme

     @return array of extra color scheme elements.
     */
    public ColorSchemeAndMapping[] do__5() {
        if (for_ == null) for_ = new List<ColorSchemeAndMapping>();
        return for_.toArray(new ColorSchemeAndMapping[0]);
    }
}

/// This element defines the list of extra color schemes defined for design.
