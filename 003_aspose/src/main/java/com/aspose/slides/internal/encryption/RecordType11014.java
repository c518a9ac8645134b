package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B06 (11014) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11014 extends RecordNode {
    public RecordType11014() {
        super(0x2B06, true);
    }

    /**
     * The build atom (type 0x2B03) of the entry: build kind, build id and the shape it builds.
     */
    public final XmlSource getParams() {
        Record record = findChild(0x2B03);
        return record instanceof XmlSource ? (XmlSource) record : null;
    }

    /**
     * The diagram build atom (type 0x2B07) holding the diagram build type.
     */
    public final RecordType11015 getFlag() {
        Record record = findChild(0x2B07);
        return record instanceof RecordType11015 ? (RecordType11015) record : null;
    }
}
