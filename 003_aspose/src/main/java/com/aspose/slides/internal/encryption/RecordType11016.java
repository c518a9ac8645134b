package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B08 (11016) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11016 extends RecordNode {
    public RecordType11016() {
        super(0x2B08, true);
    }

    /**
     * The build atom (type 0x2B03) of the entry: build kind, build id and the shape it builds.
     */
    public final XmlSource getParams() {
        Record record = findChild(0x2B03);
        return record instanceof XmlSource ? (XmlSource) record : null;
    }

    /**
     * The paragraph build atom (type 0x2B09): build type, level and flags.
     */
    public final CategoryItem getTiming() {
        Record record = findChild(0x2B09);
        return record instanceof CategoryItem ? (CategoryItem) record : null;
    }
}
