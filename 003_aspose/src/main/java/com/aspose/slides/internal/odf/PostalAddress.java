/*
 * Reads an address element's seven string attributes into fields and writes back only the ones
 * that were present. Child content is skipped on read, so writeTo emits the element with
 * attributes and no children. On output the attribute order is fixed by writeTo, not by the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Every field is raw attribute text with no validation, and null marks an absent attribute.
 */
public class PostalAddress extends ElementReader {
    private String address1;
    private String countryRegion;
    private String adminDistrict1;
    private String adminDistrict2;
    private String postalCode;
    private String locality;
    private String isoCountryCode;

    /**
     * Attributes are read first, and any child content is then passed to skipChildren and not
     * stored.
     */
    public PostalAddress(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Case numbers are positions in nameTable; for example, "postalCode" is index 4.
                // Reordering the table changes which field each attribute fills.
                switch (nameTable.getIndex(name)) {
                    case 0: {
                        PostalAddress.this.address1 = value;
                        return true;
                    }
                    case 1: {
                        PostalAddress.this.countryRegion = value;
                        return true;
                    }
                    case 2: {
                        PostalAddress.this.adminDistrict1 = value;
                        return true;
                    }
                    case 3: {
                        PostalAddress.this.adminDistrict2 = value;
                        return true;
                    }
                    case 4: {
                        PostalAddress.this.postalCode = value;
                        return true;
                    }
                    case 5: {
                        PostalAddress.this.locality = value;
                        return true;
                    }
                    case 6: {
                        PostalAddress.this.isoCountryCode = value;
                        return true;
                    }
                }
                // Attributes not in the table are reported as not handled and are stored nowhere.
                return false;
            }
        });
        skipChildren(reader);
    }

    /**
     * All fields stay null, so writeTo writes the bare element with no attributes.
     */
    public PostalAddress() {
    }

    /**
     * Positions 0 to 6 must line up with the cases in the constructor's attribute handler.
     */
    private static final NameIndex nameTable = new NameIndex("address1", "countryRegion", "adminDistrict1",
            "adminDistrict2", "postalCode", "locality", "isoCountryCode");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Paired with endElement below. The null checks in between keep absent attributes out of
        // the output.
        writer.writeAttribute(prefix, localName, null);
        if (address1 != null)
            writer.writeUriAttribute("address1", address1);
        if (countryRegion != null)
            writer.writeUriAttribute("countryRegion", countryRegion);
        if (adminDistrict1 != null)
            writer.writeUriAttribute("adminDistrict1", adminDistrict1);
        if (adminDistrict2 != null)
            writer.writeUriAttribute("adminDistrict2", adminDistrict2);
        if (postalCode != null)
            writer.writeUriAttribute("postalCode", postalCode);
        if (locality != null)
            writer.writeUriAttribute("locality", locality);
        if (isoCountryCode != null)
            writer.writeUriAttribute("isoCountryCode", isoCountryCode);
        writer.endElement();
    }
}
