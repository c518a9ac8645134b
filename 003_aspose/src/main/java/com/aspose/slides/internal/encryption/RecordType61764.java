package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * The extended time node container (record type 0xF144) as the record factory creates it: besides
 * the common time node records it holds its end-sync condition, its iteration data, its child
 * time nodes and its sub-effect groups.
 */
public class RecordType61764 extends TimeNodeContainer {
    public RecordType61764() {
        getHeader().setRecordType(0xF144);
    }

    /**
     * The end-sync condition (the condition container of instance 5), or null.
     */
    public final TimeConditionContainer getAnimationItem() {
        for (int i = 0; i < getChildren().size(); i++) {
            TimeConditionContainer condition = ValueConverter.castTo(getChildren().get_Item(i), TimeConditionContainer.class);
            if (condition != null && condition.getHeader().getInstance() == 5) {
                return condition;
            }
        }
        return null;
    }

    /**
     * The iteration data of the node (record type 0xF140), or null.
     */
    public final RecordType61760 getValueItem() {
        return (RecordType61760) findChild(0xF140);
    }

    /**
     * The child time nodes, in child order, or null when there are none.
     */
    public final RecordType61764[] getChildNodes() {
        List<RecordType61764> list = new List<RecordType61764>();
        for (int i = 0; i < getChildren().size(); i++) {
            RecordType61764 node = ValueConverter.castTo(getChildren().get_Item(i), RecordType61764.class);
            if (node != null) {
                list.addItem(node);
            }
        }
        return list.size() > 0 ? list.toArray(new RecordType61764[0]) : null;
    }

    /**
     * The sub-effect groups, in child order, or null when there are none.
     */
    public final ChartSeriesContext2[] getGroupNodes() {
        List<ChartSeriesContext2> list = new List<ChartSeriesContext2>();
        for (int i = 0; i < getChildren().size(); i++) {
            ChartSeriesContext2 group = ValueConverter.castTo(getChildren().get_Item(i), ChartSeriesContext2.class);
            if (group != null) {
                list.addItem(group);
            }
        }
        return list.size() > 0 ? list.toArray(new ChartSeriesContext2[0]) : null;
    }
}
