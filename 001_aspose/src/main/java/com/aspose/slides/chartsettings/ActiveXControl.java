/*
 * Reads and writes an ActiveX control element: its classid, license, r:id and persistence
 * attributes and a list of ocxPr child properties. parseChildren reads the attributes first, then
 * walks the children up to the matching end tag, turning each ocxPr into an OcxProperty and
 * skipping any other child. writeElement emits the element in the ActiveX namespace, declaring the
 * relationships prefix if needed, then writes each property in order. Each method that needs the
 * property list creates it on first use.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.internal.odf.PersistenceType;
import com.aspose.slides.odf.OcxProperty;

public class ActiveXControl extends XmlElementBase {

    private String classId;
    private String license;
    private String relId;
    /**
     * Boxed so parseChildren can tell whether a value was set; it defaults to 0 there.
     */
    private Integer persistence;

    private List<OcxProperty> propertyList;
    public OcxProperty.Factory properties;

    /**
     * Index 0 names the child element; indexes 1 to 4 name the attributes matched in
     * parseAttributes.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames = new com.aspose.slides.ms.lang.StringSwitchMap("ocxPr", "classid", "license", "r:id", "persistence");

    @Override
    protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        if (persistence == null) {
            persistence = 0;
        }
        if (propertyList == null) {
            propertyList = new List<OcxProperty>();
        }

        // Saved before the attributes are read so the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipGetTagName = false;
        // After reader.skip() the reader already sits on the next node, so the flag keeps the loop
        // from calling read() and passing over it; the isEof check ends the loop at end of input.
        while ((skipGetTagName && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipGetTagName = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        OcxProperty property = new OcxProperty(reader);
                        propertyList.addItem(property);
                        break;
                    }
                    default:
                        reader.skip();
                        skipGetTagName = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String nsUri = reader.getNamespaceURI();
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // An attribute whose prefix maps to the element's namespace is matched by local name
            // and any other by full name, so "ax:classid" in that namespace becomes "classid",
            // while "r:id" keeps its prefix and matches index 3.
            String attname = StringHelper.areEqual(reader.lookupNamespace(reader.getPrefix()), nsUri) ? reader.getLocalName() : reader.getName();
            switch (attributeNames.indexOf(attname)) {
                case 1:
                    classId = reader.getValue();
                    continue;

                case 2:
                    license = reader.getValue();
                    continue;

                case 3:
                    relId = reader.getValue();
                    continue;

                case 4:
                    persistence = PersistenceType.parse(reader.getValue());
                    continue;

                default:
                    // Unlike the other elements here, this one treats an unrecognized attribute as
                    // an error instead of ignoring it.
                    throw new com.aspose.slides.exceptions.InvalidOperationException(StringHelper.concat("Unknown attribute \"", reader.getName(), "\""));
            }
        }

        // Moves the reader from the last attribute back to the element, so isEmptyElement and the
        // child loop work on the element.
        reader.moveToElement();
    }

    public ActiveXControl(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }

    public ActiveXControl() {
        // The no-argument constructor attaches a property bag bound to this control.
        properties = new ActiveXPropertyBag(this);
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        if (propertyList == null) {
            propertyList = new List<OcxProperty>();
        }

        writer.writeStartElement("ax", elementName, "http://schemas.microsoft.com/office/2006/activeX");

        // Declares xmlns:r only when the writer has no prefix in scope for the relationships
        // namespace, so the r:id written below resolves.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeAttribute("ax:classid", classId);
        if (license != null)
            writer.writeAttribute("license", license);
        if (relId != null)
            writer.writeAttribute("r:id", relId);
        writer.writeAttribute("ax:persistence", PersistenceType.format(persistence));

        for (OcxProperty p : propertyList) {
            p.writeContent("ax", writer, "ocxPr");
        }

        writer.writeEndElement();
    }

    final OcxProperty addProperty() {
        if (propertyList == null) {
            propertyList = new List<OcxProperty>();
        }

        OcxProperty p = new OcxProperty();
        propertyList.addItem(p);

        return p;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public int getPersistence() {
        return persistence;
    }

    public void setPersistence(int persistence) {
        this.persistence = persistence;
    }

    public OcxProperty[] getProperties() {
        if (propertyList == null) {
            propertyList = new List<OcxProperty>();
        }
        return propertyList.toArray(new OcxProperty[0]);
    }
}
