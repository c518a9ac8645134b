/*
 * Holds the properties of a timing node: three optional byte attributes, a CommonTimeNode child
 * and optional previous and next condition lists. The attribute handler covers attrNames indexes 0
 * to 2 and the child handler covers 3 to 5. Any byte field left at -1 counts as unset and is not
 * written. The default constructor also creates an empty CommonTimeNode for writeTo to emit; the
 * condition lists stay null until created.
 */
package com.aspose.slides.internal.odf;

public class TimeNodeProperties extends ElementReader {
    /**
     * Byte flags: -1 means unset, and writeTo emits "1" for a value of 1 and "0" for any other
     * value.
     */
    private byte concurrent;
    /**
     * Byte codes converted to and from attribute text by PrevActionType.parse and
     * PrevActionType.format; -1 means absent.
     */
    private byte prevAc;
    /**
     * Byte codes converted by NextActionType.parse and NextActionType.format, with -1 meaning
     * absent.
     */
    private byte nextAc;
    private CommonTimeNode commonTimeNode;
    private TimingConditionList prevCondList;
    private TimingConditionList nextCondList;

    public TimeNodeProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Sets all three bytes to -1 before parsing, so attributes missing from the input stay
        // unset.
        setDefaults();

        readAttributes(reader , new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attrNames.indexOf(name)) {
                    case 0: // "concurrent"
                        concurrent = parseBoolean(value);
                        return true;
                    case 1: // "prevAc"
                        prevAc = PrevActionType.parse(value);
                        return true;
                    case 2: // "nextAc"
                        nextAc = NextActionType.parse(value);
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader node) {
                // Only indexes 3 to 5 are handled; a child named like one of the attributes falls
                // to default and returns false.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    case 3: // "cTn"
                        // A repeated cTn, prevCondLst or nextCondLst child replaces the earlier
                        // one.
                        commonTimeNode = new CommonTimeNode(reader);
                        break;
                    case 4: // "prevCondLst"
                        prevCondList = new TimingConditionList(reader);
                        break;
                    case 5: // "nextCondLst"
                        nextCondList = new TimingConditionList(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public TimeNodeProperties() {
        setDefaults();
        // A default instance gets a node because writeTo writes cTn without checking for null.
        this.commonTimeNode = new CommonTimeNode();
    }

    private void setDefaults() {
        this.concurrent = -1;
        this.prevAc = -1;
        this.nextAc = -1;
    }

    @Override
    public void writeTo(final String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(prefix, name, null);

        // For example, concurrent 1 writes concurrent="1", 0 writes "0", and -1 writes nothing.
        if (concurrent != -1)
            writer.writeUriAttribute("concurrent", concurrent == 1 ? "1" : "0");
        if (prevAc != -1)
            writer.writeUriAttribute("prevAc", PrevActionType.format(prevAc));
        if (nextAc != -1)
            writer.writeUriAttribute("nextAc", NextActionType.format(nextAc));

        // Child order on output is always cTn, then prevCondLst, then nextCondLst, whatever order
        // they were read in.
        commonTimeNode.writeTo("p", writer, "cTn");

        if (prevCondList != null)
            prevCondList.writeTo("p", writer, "prevCondLst");
        if (nextCondList != null)
            nextCondList.writeTo("p", writer, "nextCondLst");

        writer.endElement();
    }

    public final TimingConditionList createPrevCondList() {
        // Each list can be created once; a second call throws, whether the first list came from
        // input or from an earlier call.
        if (prevCondList != null) throw new com.aspose.slides.exceptions.Exception("Only one <prevCondLst> element can be added.");

        prevCondList = new TimingConditionList();
        return prevCondList;
    }

    public final TimingConditionList createNextCondList() {
        if (nextCondList != null) throw new com.aspose.slides.exceptions.Exception("Only one <nextCondLst> element can be added.");

        nextCondList = new TimingConditionList();
        return nextCondList;
    }

    public final byte getConcurrent() {
        return concurrent;
    }
    public final void setConcurrent(byte concurrent) {
        this.concurrent = concurrent;
    }

    public final byte getPrevAc() {
        return prevAc;
    }

    public final byte getNextAc() {
        return nextAc;
    }
    public final void setNextAc(byte nextAc) {
        this.nextAc = nextAc;
    }

    public final CommonTimeNode getCommonTimeNode() {
        return commonTimeNode;
    }

    public final TimingConditionList getPrevCondList() {
        return prevCondList;
    }

    public final TimingConditionList getNextCondList() {
        return nextCondList;
    }

    /**
     * Indexes 0 to 2 are attribute names and 3 to 5 are child element names; the numbers in both
     * switches depend on this order.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attrNames = new com.aspose.slides.internal.conversion.NameIndex("concurrent", "prevAc", "nextAc", "cTn", "prevCondLst", "nextCondLst");
}
