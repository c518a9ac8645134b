/*
 * Shared helpers that copy the timing and attribute parts common to animation behaviors between an
 * AnimateBehavior and the time-node records. The two reading entry points, writeCommonTimeNode and
 * writeCommonTimeNodeFromCondition, have the same body. They apply the container's timing through
 * TimeNodeConverter with lazy condition-list factories, then writeTimeNodeChildren copies the
 * target, the attribute names and the additive mode. writeSetEffect and writeTextList go the other
 * way, appending a set-attributes record and an attribute-name collection to a time-node record.
 * Fill codes 0 and 1 on the record side correspond to additive values 1 and 2.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class TimeNodeAttributes {
    public static void writeCommonTimeNode(com.aspose.slides.internal.odf.AnimateBehavior source, com.aspose.slides.internal.encryption.TimeNodeContainer condition, com.aspose.slides.internal.encryption.RecordType61738 destination, DeserializedSlide context) {
        {
            // Missing input returns without changes rather than throwing, so the behavior gets no
            // timing, target or names when the time-node record is absent.
            if (condition == null) {
                return;
            }

            if (destination == null) {
                return;
            }

            // The factories build the start and end condition lists only when invoked. Their
            // identifiers join the common time node's identity hash with a fixed name, so
            // identifiers differ for each node instance.
            TimeNodeConverter.applyTimeNode(source.getCommonTimeNode(), new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(source.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                }

                public com.aspose.slides.internal.odf.TimingConditionList getStartConditions() {
                    return source.getCommonTimeNode().addStartConditionList();
                }

                @Override
                public Object invoke() {
                    return getStartConditions();
                }

            }, new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(source.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                }

                public com.aspose.slides.internal.odf.TimingConditionList getEndConditions() {
                    return source.getCommonTimeNode().addEndConditionList();
                }

                @Override
                public Object invoke() {
                    return getEndConditions();
                }

            }, condition, context);
            // Child data is copied only after the timing has been applied to the behavior.
            writeTimeNodeChildren(source, destination, context);
        }
    }

    /**
     Writes common time node information.</summary>
     @param source Source animate behavior object.
     @param condition Effect source object.
     @param destination The destination time node object.*/
    public static void writeCommonTimeNodeFromCondition(com.aspose.slides.internal.odf.AnimateBehavior source, com.aspose.slides.internal.encryption.TimeNodeContainer condition, com.aspose.slides.internal.encryption.RecordType61738 destination, DeserializedSlide context) {
        if (condition == null) {
            return;
        }

        if (destination == null) {
            return;
        }

        // These are the same lazy factories as in writeCommonTimeNode, each keyed by the identity
        // hash of the common time node.
        TimeNodeConverter.applyTimeNode(source.getCommonTimeNode(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(source.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
            }

            public com.aspose.slides.internal.odf.TimingConditionList getStartConditions() {
                return source.getCommonTimeNode().addStartConditionList();
            }

            @Override
            public Object invoke() {
                return getStartConditions();
            }

        }, new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(source.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
            }

            public com.aspose.slides.internal.odf.TimingConditionList getEndConditions() {
                return source.getCommonTimeNode().addEndConditionList();
            }

            @Override
            public Object invoke() {
                return getEndConditions();
            }

        }, condition, context);

        writeTimeNodeChildren(source, destination, context);
    }

    /**
     * Copies the target, the attribute-name list and the additive mode. It then sets accumulate,
     * xfrmType and override to -1, the unset marker, whatever the record held.
     */
    private static void writeTimeNodeChildren(com.aspose.slides.internal.odf.AnimateBehavior source, com.aspose.slides.internal.encryption.RecordType61738 destination, DeserializedSlide context) {
        if (destination == null) {
            return;
        }

        if (destination.getConditionSource() != null) {
            ConditionWriter.writeCondition(source.getTargetElement(), destination.getConditionSource().getAttributes(), context);
        }

        // An attribute-name list is created only for a non-empty child list, but it can still end
        // up empty if no child is a text record.
        if (destination.getChildList() != null && destination.getChildList().count() > 0) {
            com.aspose.slides.internal.odf.AttrNameList attrName = source.addAttrNameList();
            Iterator iterator = destination.getChildList().getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    // A child whose cast gives null is skipped, and text values are added in child
                    // order.
                    com.aspose.slides.internal.encryption.RecordType61762C textRecord = com.aspose.slides.internal.conversion.ValueConverter.castTo((com.aspose.slides.internal.encryption.Record) iterator.next(), com.aspose.slides.internal.encryption.RecordType61762C.class);
                    if (textRecord != null) {
                        attrName.addAttrName(textRecord.getValue());
                    }
                }
            } finally {
                // The iterator is disposed in finally when it implements IDisposable, so cleanup
                // also runs if adding a name throws.
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Without a fill flag, the additive mode is left unchanged.
        if (destination.getAttributes().hasFill()) {
            source.setAdditive(convertFillValue(destination.getAttributes().getFillValue()));
        }

        source.setAccumulate((byte) -1);
        source.setXfrmType((byte) -1);
        source.setOverride((byte) -1);
    }

    /**
     * Maps record fill code 0 to additive 1 and code 1 to additive 2. Every other code, after the
     * long is narrowed to int, gives 0.
     */
    private static byte convertFillValue(long value) {
        switch ((int) (value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * This is the inverse of convertFillValue for 1 and 2. Every other byte, including 0, writes
     * 0, so additive 0 and 1 both come out as code 0 and read back as 1.
     */
    private static long convertFillValueToLong(byte value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     Writes the animation behavior set attribute values to the <see cref="SetAttributes"/> record.</summary>
     @param source Source animation behavior object.
     @param destination Destination time node object.*/
    public static void writeSetEffect(com.aspose.slides.internal.odf.AnimateBehavior source, com.aspose.slides.internal.encryption.RecordType61738 destination) {
        if (source == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        if (destination == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61747 setAttributes = new com.aspose.slides.internal.encryption.RecordType61747();
        destination.getChildren().addItem(setAttributes);

        // For example, additive 2 writes code 1 with the flag set, while -1 clears the flag and
        // stores 0.
        if (source.getAdditive() != -1) {
            setAttributes.setHasValue(true);
            setAttributes.setValue(convertFillValueToLong(source.getAdditive()));
        } else {
            setAttributes.setHasValue(false);
            setAttributes.setValue(0);
        }

        // The flag only records that names exist. The names themselves go into the separate
        // collection built by writeTextList.
        if (source.getAttrNameList() != null && source.getAttrNameList().getAttrNames().length > 0) {
            setAttributes.setHasAttrNames(true);
        } else {
            setAttributes.setHasAttrNames(false);
        }

        // Start and end values are always written as 0.
        setAttributes.setStartValue(0);
        setAttributes.setEndValue(0);
    }

    /**
     Writes the Effect behavior text list.</summary>
     @param source Source animation behavior object.
     @param destination Destination time node object.*/
    public static void writeTextList(com.aspose.slides.internal.odf.AnimateBehavior source, com.aspose.slides.internal.encryption.RecordType61738 destination) {
        // The collection is created before the null check, but it is attached only to a non-null
        // time node.
        com.aspose.slides.internal.encryption.RecordType61758 conditionCollection = new com.aspose.slides.internal.encryption.RecordType61758();

        if (destination == null) {
            throw new com.aspose.slides.exceptions.NullReferenceException("TimeNode couldn't be empty.");
        }

        // The collection is attached even when there are no names, so each call with a time node
        // leaves one collection record, which may be empty.
        destination.getChildren().addItem(conditionCollection);
        if (source == null || source.getAttrNameList() == null || source.getAttrNameList().getAttrNames().length == 0) {
            return;
        }

        // Each name becomes one text record, in list order, and duplicates are kept.
        for (String attrName : source.getAttrNameList().getAttrNames()) {
            com.aspose.slides.internal.encryption.RecordType61762C textRecord = new com.aspose.slides.internal.encryption.RecordType61762C(attrName);
            conditionCollection.getChildren().addItem(textRecord);
        }
    }
}
