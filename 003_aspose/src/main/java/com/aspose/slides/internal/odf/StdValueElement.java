package com.aspose.slides.internal.odf;

/**
 
 Element with a single val attribute. 
 
*/
public class StdValueElement extends com.aspose.slides.internal.odf.ElementReader {
    public StdValueElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String value) {
                switch (valueLookup.indexOf(ns)) {
                    // Qualified with the class name because the handler parameter is also called
                    // value.
                    case 0: StdValueElement.this.value = HierBranchCodec.parse(value); return true;
                }
                return false;
            }
        });
        // Any text content is consumed so that the reader moves past this element.
        skipChildren(reader);
    }

    /**
     
     Initializes a new instance of the StdValueElement class. 
     
    */
    public StdValueElement() {
        resetDefaults();
    }

    private void resetDefaults() {
        value = STD;
    }

    @Override
    public void writeTo(String ns, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(ns, elementName, null);
        {
            // The comparison is against the value parsed from "std", so a val that parses to STD
            // is omitted on write.
            if (value != STD) {
                writer.writeUriAttribute("val", HierBranchCodec.format(value));
            }
        }
        writer.endElement();
    }

    /**
     
     Gets the val value. 
     
    */
    public final int getValue() {
        return value;
    }

    /**
     
     Sets the val value. 
     
    */
    public final void setValue(int value) {
        this.value = value;
    }

    private int value;

    private static final com.aspose.slides.internal.conversion.NameIndex valueLookup = new com.aspose.slides.internal.conversion.NameIndex("val");
    /**
     
     The default val value, parsed from "std"; it is not written out. 
     
    */
    public static final int STD = HierBranchCodec.parse("std");

}
