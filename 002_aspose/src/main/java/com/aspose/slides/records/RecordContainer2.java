/*
 * Gives typed access to the children of a container record whose header type is set to TYPE at
 * construction. Each single-child getter looks up one record type with findChildByType and casts
 * the result to a specific record class. The array getters scan getChildren in order, keep the
 * children of one class (TimingContainer filtered further by header instance), and return null
 * rather than an empty array when nothing matches. A fixed key table is handed to ContainerRecord
 * through getChildSortKeys.
 */
package com.aspose.slides.records;

/**
 * Container record with typed accessors for its child records.
 */
public class RecordContainer2 extends ContainerRecord {

    RecordContainer2() {
        // Stamps the header with this container's own type, 61765, the same value as TYPE, passed
        // through TypeConverter.convertInt.
        getHeader().setRecordType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61765, 9));
    }

    public EffectTimingNode getSlideAtom() {
        // findChildByType is matched on 61735, and its result is cast straight to
        // EffectTimingNode. The sibling getters below follow the same pattern with their own type
        // numbers.
        return (EffectTimingNode) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61735, 9));
    }

    public IndexedEffectList getDocumentAtom() {
        return (IndexedEffectList) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61757, 9));
    }

    public TextStyleContainer2 getNotesAtom() {
        return (TextStyleContainer2) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61740, 9));
    }

    public ObjectContainer getEnvironment() {
        return (ObjectContainer) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61745, 9));
    }

    public HeaderFooterContainer2 getSlideListAtom() {
        return (HeaderFooterContainer2) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61746, 9));
    }

    public EffectFilter getMasterAtom() {
        return (EffectFilter) findChildByType(com.aspose.slides.ms.lang.TypeConverter.convertInt(61756, 9));
    }

    /**
     * Child timing containers whose header instance is 2.
     */
    public TimingContainer[] getShapeContainers() {
        // Collects only TimingContainer children whose header instance is 2. The result keeps
        // child order, and the method returns null, not an empty array, when none match.
        com.aspose.slides.Collections.Generic.List<TimingContainer> timingConts =
                new com.aspose.slides.Collections.Generic.List<TimingContainer>();

        for (int i = 0; i < getChildren().size(); i++) {
            TimingContainer cont =
                    getChildren().get_Item(i) instanceof TimingContainer ? (TimingContainer) getChildren()
                            .get_Item(i) : null;

            // The instanceof-or-null step skips children of other classes, so the null check here
            // filters by class and by instance together.
            if (cont != null && cont.getHeader().getInstance() == 2) {
                timingConts.addItem(cont);
            }
        }

        return timingConts.size() > 0 ?
                timingConts.toArray(new TimingContainer[0]) : null;
    }

    /**
     * Child timing containers whose header instance is 3.
     */
    public TimingContainer[] getTextContainers() {
        com.aspose.slides.Collections.Generic.List<TimingContainer> timingConts =
                new com.aspose.slides.Collections.Generic.List<TimingContainer>();

        for (int i = 0; i < getChildren().size(); i++) {
            TimingContainer cont =
                    getChildren().get_Item(i) instanceof TimingContainer ? (TimingContainer) getChildren()
                            .get_Item(i) : null;

            // This matches instance 3 where getShapeContainers matches 2. A container with any
            // other instance is returned by neither method.
            if (cont != null && cont.getHeader().getInstance() == 3) {
                timingConts.addItem(cont);
            }
        }

        return timingConts.size() > 0 ? timingConts.toArray(new TimingContainer[0]) : null;
    }

    /**
     * Gathers every TimeRangeNode child in order, whatever its instance. It returns null when
     * there are none.
     */
    public TimeRangeNode[] getAtomChildren() {
        com.aspose.slides.Collections.Generic.List<TimeRangeNode> atoms =
                new com.aspose.slides.Collections.Generic.List<TimeRangeNode>();

        for (int i = 0; i < getChildren().size(); i++) {
            TimeRangeNode atom =
                    getChildren().get_Item(i) instanceof TimeRangeNode ? (TimeRangeNode) getChildren()
                            .get_Item(i) : null;

            if (atom != null) {
                atoms.addItem(atom);
            }
        }

        return atoms.size() > 0 ? atoms.toArray(new TimeRangeNode[0]) : null;
    }


    /**
     * Read as consecutive pairs, the table lists each record type followed by a second value. Most
     * types carry Integer.MAX_VALUE there, while 61733 appears twice, paired with 2 and then with
     * 3.
     */
    private static final int[] childTypes = new int[]{61735, Integer.MAX_VALUE, 61757, Integer.MAX_VALUE,
            61740, Integer.MAX_VALUE, 61745, Integer.MAX_VALUE, 61746, Integer.MAX_VALUE, 61756,
            Integer.MAX_VALUE, 61733, 2, 61733, 3, 61737, Integer.MAX_VALUE};

    @Override
    protected int[] getChildSortKeys() {
        // The shared static array is returned itself, not a copy.
        return childTypes;
    }

    static final int TYPE = 61765;
}
