package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B04 (11012) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11012 extends RecordNode {
    public RecordType11012() {
        super(0x2B04, true);
    }

    /**
     * The build atom (type 0x2B03) of the entry: build kind, build id and the shape it builds.
     */
    public final XmlSource getParams() {
        Record record = findChild(0x2B03);
        return record instanceof XmlSource ? (XmlSource) record : null;
    }

    /**
     * The chart build atom (type 0x2B05) holding the chart build type.
     */
    public final RecordType11013 getChartValue() {
        Record record = findChild(0x2B05);
        return record instanceof RecordType11013 ? (RecordType11013) record : null;
    }
}
