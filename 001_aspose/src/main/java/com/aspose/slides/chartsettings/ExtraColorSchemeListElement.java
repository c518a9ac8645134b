package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ColorSchemeAndMapping;

/**
 * Holds any number of "extraClrScheme" children, each an ColorSchemeAndMapping, in a list that is created lazily.
 */
public class ExtraColorSchemeListElement extends XmlElementBase {
    public ColorSchemeAndMapping.ColorSchemeAndMappingSupplier extraColorSchemeFactory;
    public ColorSchemeAndMapping.ColorSchemeAndMappingSetter extraColorSchemeSetter;
    private List<ColorSchemeAndMapping> extraColorSchemes;
    private static final StringSwitchMap childNames = new StringSwitchMap(new String[]{ "extraClrScheme" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // The list is created only if absent, so parsing appends to items already present instead
        // of replacing them.
        if (extraColorSchemes == null) extraColorSchemes = new List<ColorSchemeAndMapping>();

        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read())
        {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    ColorSchemeAndMapping created_0 = new ColorSchemeAndMapping(reader);
                    extraColorSchemes.addItem(created_0);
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
    private void parseAttributes(XmlReader reader) {
    }

    public ExtraColorSchemeListElement(XmlReader reader) {
        super(reader);
        initCallbacks();
    }

    public ExtraColorSchemeListElement() {
        initCallbacks();
    }

    private void initCallbacks() {
        extraColorSchemeFactory = new ExtraColorSchemeListFactory(this);
        extraColorSchemeSetter = new ExtraColorSchemeListSetter(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        // With no items, an empty element is still written.
        if (extraColorSchemes == null) extraColorSchemes = new List<ColorSchemeAndMapping>();
        writer.writeStartElement(prefix, elementName, null);

        for (ColorSchemeAndMapping item : extraColorSchemes){
            item.writeElement("a", writer, "extraClrScheme");
        }
        
        writer.writeEndElement();
    }

    /**
     Creates an extra color scheme element and adds it to the collection.

     @return the new element.
     */
    final ColorSchemeAndMapping createExtraColorScheme() {
        // Creates the list on first use, so adding works before any parse.
        if (extraColorSchemes == null) {
            extraColorSchemes = new List<ColorSchemeAndMapping>();
        }
        ColorSchemeAndMapping created = new ColorSchemeAndMapping();
        extraColorSchemes.addItem(created);
        return created;
    }

    /**
     Adds an extra color scheme element to the collection.

     @param scheme element to add.
     */
    final void addExtraColorScheme(ColorSchemeAndMapping scheme) {
        if (extraColorSchemes == null) extraColorSchemes = new List<ColorSchemeAndMapping>();
        extraColorSchemes.addItem(scheme);
    }

    /**
     extra color scheme

     @return array of extra color scheme elements.
     */
    public ColorSchemeAndMapping[] getExtraColorSchemes() {
        if (extraColorSchemes == null) extraColorSchemes = new List<ColorSchemeAndMapping>();
        return extraColorSchemes.toArray(new ColorSchemeAndMapping[0]);
    }
}

/// This element defines the list of extra color schemes defined for design.
