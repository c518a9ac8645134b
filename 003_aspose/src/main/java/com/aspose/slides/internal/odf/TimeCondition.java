/*
 * Holds one time condition made of a tm attribute, an fmla attribute and an optional val child.
 * The reading constructor parses the attributes first, then the children. writeTo emits each
 * attribute only when it differs from the default that setDefaults assigns. The single attrNames
 * list covers both attributes, at indexes 0 and 1, and the child name, at index 2.
 */
package com.aspose.slides.internal.odf;

public class TimeCondition extends ElementReader {
    private String timeValue;
    private String formula;
    private ValueChoice value;

    public TimeCondition(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Defaults come first so that absent attributes keep "indefinite" and "".
        setDefaults();

        readAttributes(reader , new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                    case 0: // "tm"
                        timeValue = value;
                        return true;
                    case 1: // "fmla"
                        formula = value;
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Only index 2 is acted on here, so a child named tm or fmla is not consumed and
                // returns false.
                switch (attrNames.indexOf(reader.getLocalName())){
                    case 2: // val
                        value = new ValueChoice(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public TimeCondition() {
        setDefaults();
    }

    private void setDefaults() {
        // These defaults double as omit markers in writeTo.
        this.timeValue = "indefinite";
        this.formula = "";
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // Values equal to the defaults are left out, so a read tm="indefinite" or fmla="" is not
        // written back.
        if (!"indefinite".equals(timeValue))
            writer.writeUriAttribute("tm", timeValue);
        if (!"".equals(formula))
            writer.writeUriAttribute("fmla", formula);
        if (value != null)
            value.writeTo("p", writer, "val");

        writer.endElement();
    }

    public final ValueChoice createValue() {
        // At most one val child; a second call throws.
        if (value != null) throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");

        value = new ValueChoice();
        return value;
    }

    public final String getTimeValue() {
        return timeValue;
    }
    public final void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public final String getFormula() {
        return formula;
    }
    public final void setFormula(String formula) {
        this.formula = formula;
    }

    public final ValueChoice getValue() {
        return value;
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("tm", "fmla", "val");
}
