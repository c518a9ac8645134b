package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * The extended time node container (record type 0xF144): a time node that, besides the common
 * node records, holds its end-sync condition, its iteration data, its child time nodes and its
 * sub-effect groups.
 */
public class TimeNodeChildren extends TimeNodeRecords {
    public TimeNodeChildren() {
        super(0xF144);
    }

    /**
     * The end-sync condition (condition container of instance 5), or null.
     */
    public final TimeConditionContainer getAnimationItem() {
        TimeConditionContainer[] conditions = getConditions(5);
        return conditions == null ? null : conditions[0];
    }

    /**
     * The iteration data of the node, or null.
     */
    public final AnimateValueItem getValueItem() {
        for (int i = 0; i < getChildren().size(); i++) {
            AnimateValueItem item = ValueConverter.castTo(getChildren().get_Item(i), AnimateValueItem.class);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * The child time nodes, in child order, or null when there are none.
     */
    public final TimeNodeChildren[] getChildNodes() {
        List<TimeNodeChildren> list = new List<TimeNodeChildren>();
        for (int i = 0; i < getChildren().size(); i++) {
            TimeNodeChildren node = ValueConverter.castTo(getChildren().get_Item(i), TimeNodeChildren.class);
            if (node != null) {
                list.addItem(node);
            }
        }
        return list.size() > 0 ? list.toArray(new TimeNodeChildren[0]) : null;
    }

    /**
     * The sub-effect groups, in child order, or null when there are none.
     */
    public final TimeNodeGroup[] getGroupNodes() {
        List<TimeNodeGroup> list = new List<TimeNodeGroup>();
        for (int i = 0; i < getChildren().size(); i++) {
            TimeNodeGroup group = ValueConverter.castTo(getChildren().get_Item(i), TimeNodeGroup.class);
            if (group != null) {
                list.addItem(group);
            }
        }
        return list.size() > 0 ? list.toArray(new TimeNodeGroup[0]) : null;
    }
}
