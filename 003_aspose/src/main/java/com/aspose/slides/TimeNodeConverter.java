/*
 * Converts animation timing data in both directions between binary timing records and the
 * CommonTimeNode model. The records are a TimeNodeContainer with its atom, property list, behavior
 * records and value records. Reading starts at applyTimeNode, which fills a node from its atom,
 * property list, start and stop conditions and behaviors, then hands end-sync, child and group
 * records to the writer classes. The write methods readSequenceProperties, readTimeNodeAtom,
 * readTimeProperties, readParallelProperties and finishTimeNode each append new records to the
 * container's children, so the order they are called in is the order the records appear. Many node
 * fields use -1, or a widened sentinel for preset ids and group id, to mean absent: loading sets
 * it when a record is missing and writing skips the record for it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordType61760;
import com.aspose.slides.internal.encryption.RecordType61737;
import com.aspose.slides.internal.encryption.RecordType61762A;
import com.aspose.slides.internal.encryption.RecordType61762B;
import com.aspose.slides.internal.encryption.Int32Record;
import com.aspose.slides.internal.encryption.RecordType61738;
import com.aspose.slides.internal.encryption.RecordType61762C;
import com.aspose.slides.internal.encryption.RecordType61761;
import com.aspose.slides.internal.encryption.PlaceableHeader;
import com.aspose.slides.internal.encryption.RecordType61764;
import com.aspose.slides.internal.encryption.ChartSeriesContext2;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.TimePropertyList;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.IterateNode2;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.PercentageValue;
import com.aspose.slides.internal.odf.StringValue;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeProperties;
import com.aspose.slides.internal.odf.TimingConditionList;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.RoundingHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;

class TimeNodeConverter {
    /**
     * Interval-time names looked up by readParallelProperties; position 0 ("tmAbs") and 1
     * ("tmPct") select the calc mode written to the value record.
     */
    private static final NameIndex timeUnitTypes = new NameIndex("tmAbs", "tmPct");

    /**
     * Fills timeNode from one container: atom first, then property list, conditions, behaviors,
     * and finally the parts that exist only when the container is a RecordType61764. The two Func
     * arguments supply the lists that start and stop conditions are added to.
     */
    public static void applyTimeNode(CommonTimeNode timeNode, Func<TimingConditionList> timingConditionList, Func<TimingConditionList> endTimeCondition, TimeNodeContainer timeNodeRecords, DeserializedSlide registries)
    {
        // A null node is ignored, but timeNodeRecords and registries are dereferenced
        // unconditionally below, so they must not be null.
        if (timeNode == null)
            return;

        // The atom and property list loaders warn through the deserialization context instead of
        // throwing when their record is missing.
        loadTimeNodeAtom(timeNode, timeNodeRecords.getTimeNodeAtom(), registries.getDeserializationContext());
        loadTimePropertyList(timeNode, timeNodeRecords.getTimeBehaviorAtom(), registries.getDeserializationContext());
        // Start conditions go to the list from timingConditionList and stop conditions to the one
        // from endTimeCondition; swapping the two arguments would swap begin and end triggers.
        AnimationHelper.addAnimations(timingConditionList, timeNodeRecords.getStartConditions(), registries);
        AnimationHelper.addAnimations(endTimeCondition, timeNodeRecords.getStopConditions(), registries);
        // This resets repeat count, speed, acceleration, deceleration and auto-reverse to defaults
        // before applying behaviors, so it must run even when there are no behavior records.
        loadBehaviorProperties(timeNode, timeNodeRecords.getBehaviors());

        // Only containers of this subtype carry end-sync, value, child and group records; any
        // other container stops here.
        RecordType61764 timeNodeChildren = ValueConverter.castTo(timeNodeRecords, RecordType61764.class);
        if (timeNodeChildren == null)
            return;

        // addEndSync creates the end-sync target on the node, and the animation record is
        // converted into it.
        if (timeNodeChildren.getAnimationItem() != null)
            TimeNodeWriter.applyTimeNode(timeNode.addEndSync(), timeNodeChildren.getAnimationItem(), registries);

        RecordType61760 animateValueItem = timeNodeChildren.getValueItem();
        if (animateValueItem != null)
        {
            // The iterate element is created even if the type below matches neither case, in which
            // case it gets no interval time.
            IterateNode2 animateValue = timeNode.addIterate();

            // the stored value is the raw bit pattern of a float
            switch ((int) animateValueItem.getType())
            {
                // Type 0 is an absolute time: formatTimeValue turns seconds into a millisecond
                // string, e.g. a stored 1.5 becomes "1500".
                case 0:
                    StringValue stringValue = (StringValue)animateValue.addIntervalTime("tmAbs").getValue();
                    stringValue.setValue(formatTimeValue(BitConverter.toSingle(BitConverter.getBytesOfUInt32(animateValueItem.getValueBits()), 0)));
                    break;
                // Type 1 is a percentage, stored unscaled as the float read from the bits.
                case 1:
                    PercentageValue percentageValue = (PercentageValue)animateValue.addIntervalTime("tmPct").getValue();
                    percentageValue.setValue(BitConverter.toSingle(BitConverter.getBytesOfUInt32(animateValueItem.getValueBits()), 0));
                    break;
            }
            // The record's additive field supplies the iterate type; values outside 0..2 fall back
            // to 0.
            animateValue.setType(toAdditiveIndex(animateValueItem.getAdditive()));
            // Only the low 32 bits of calc mode are tested; 0 means backwards, any other value
            // forwards.
            animateValue.setBackwards((animateValueItem.getCalcMode() & 0xffffffffL) == 0);
        }

        // Child nodes are written into a new child list of this node; the false argument is passed
        // through unchanged.
        if (timeNodeChildren.getChildNodes() != null && timeNodeChildren.getChildNodes().length > 0)
            TimeNodeWriter2.writeTimeNodes(timeNode.createChildList(), timeNodeChildren.getChildNodes(), false, registries);

        // Group records are collected into a separate list that is attached only if it produced at
        // least one item, so an all-empty group set leaves the sub-list unset.
        if (timeNodeChildren.getGroupNodes() != null && timeNodeChildren.getGroupNodes().length > 0)
        {
            TimeNodeList subTimeNodeList = new TimeNodeList();
            TimeNodeWriter2.writeTimeNodeGroups(subTimeNodeList, timeNodeChildren.getGroupNodes(), registries);
            if (subTimeNodeList.getItems().size() > 0)
                timeNode.setSubTnLst(subTimeNodeList);
        }
    }

    /**
     * Copies every property-list field onto the node; each getter returns its absent sentinel and
     * logs a warning when list is null, so a missing list produces one warning per lookup.
     */
    public static void loadTimePropertyList(final CommonTimeNode node, final TimePropertyList list, final ConversionContext context)
    {
        node.setPresetClass(getCalcModeIndex(list, context));
        // getTimeOffsetA adds 2^31 to a present value and this line subtracts it again, so a
        // present id is unchanged (5 -> 2147483653 -> 5). A missing id (-1) becomes -2147483649,
        // the sentinel readTimeProperties checks before writing property 9.
        node.setPresetId(getTimeOffsetA(list, context) + Integer.MIN_VALUE);
        node.setPresetSubtype(getTimeOffsetB(list, context) + Integer.MIN_VALUE);
        node.setTransitionFilter(getFromString(list, context));
        node.setEventFilter(getToString(list, context));
        // Display comes from the integer property 2 inverted to a flag: 0 becomes 1, any other
        // value 0, missing -1.
        node.setDisplay(getRestartFlag(list, context));
        // Masking to 32 bits turns a missing value (-1) into 0xFFFFFFFF, the value
        // readTimeProperties treats as "no group id".
        node.setGroupId(getIntProperty(list, 19, context) & 0xffffffffL);
        node.setAfterEffect(getRepeatFlag(list, context));
        node.setNodeType(getEffectIndex(list, context));
        node.setNodePhase(getFillFlag(list, context));
        node.setMasterRelation(getNodeTypeIndex(list, context));
    }

    /**
     * Reads boolean property 18; both a missing list and a missing or differently typed property
     * give true.
     */
    static boolean readDefaultTrueFlag(TimePropertyList propertyList)
    {
        if (propertyList == null)
            return true;
        RecordType61762A property = ValueConverter.castTo(propertyList.getProperty(18), RecordType61762A.class);
        return property == null ? true : property.getValue();
    }
    
    /**
     * Reads float property 22, defaulting to 0.8 when the list or the property is absent.
     */
    static float getDefaultRatio(TimePropertyList propertyList)
    {
        if (propertyList == null)
            return 0.8f;
        RecordType61762B property = ValueConverter.castTo(propertyList.getProperty(22),RecordType61762B.class);
        if (property == null)
            return 0.8f;
        return property.getValue();

    }
    
    /**
     * Reads boolean property 23, defaulting to false when the list or the property is absent.
     */
    static boolean readFalseFlag26(TimePropertyList propertyList)
    {
        if (propertyList == null)
            return false;
        RecordType61762A property = ValueConverter.castTo(propertyList.getProperty(23), RecordType61762A.class);
        if (property == null)
            return false;
        return property.getValue();
    }

    /**
     * Reads boolean property 26, defaulting to false when the list or the property is absent.
     */
    static boolean readFalseFlag23(TimePropertyList propertyList)
    {
        if (propertyList == null)
            return false;
        RecordType61762A property = ValueConverter.castTo(propertyList.getProperty(26), RecordType61762A.class);
        return property == null ? false : property.getValue();

    }
    /**
     * Reads integer property 15, defaulting to 1 when the list or the property is absent.
     */
    static int getDefaultPriority(TimePropertyList propertyList)
    {
        if (propertyList == null)
            return 1;
        Int32Record property = ValueConverter.castTo(propertyList.getProperty(15), Int32Record.class);
        if (property == null)
            return 1;
        return property.getValue();
    }

    /**
     * Reads integer property 9 widened to long; -1 is passed through so the caller can tell it is
     * missing.
     */
    private static long getTimeOffsetA(final TimePropertyList list, final ConversionContext context) {
        final long value = (long)getIntProperty(list, 9, context);
        // Subtracting -2147483648L adds 2^31 in long arithmetic without overflow;
        // loadTimePropertyList adds Integer.MIN_VALUE to undo it.
        return (value == -1L) ? value : (value - -2147483648L);
    }
    
    private static long getTimeOffsetB(final TimePropertyList list, final ConversionContext context) {
        final long value = (long)getIntProperty(list, 10, context);
        return (value == -1L) ? value : (value - -2147483648L);
    }
    
    /**
     * Returns the string in property 16, or null when the list, the property, or a string-typed
     * record is missing.
     */
    private static String getFromString(final TimePropertyList list, final ConversionContext context) {
        final RecordType61762C obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.",0);
            return null;
        }
       
        obj = (ValueConverter.castTo(list.getProperty(16), RecordType61762C.class));
        return (obj == null) ?  null : obj.getValue();
    }
    
    private static String getToString(final TimePropertyList list, final ConversionContext context) {
        final RecordType61762C obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return null;
        }
       
        obj = (ValueConverter.castTo(list.getProperty(17), RecordType61762C.class));
        return (obj == null) ?  null : obj.getValue();
    }
    
    /**
     * Boolean property 21 as a tri-state byte: 1 true, 0 false, -1 missing.
     */
    private static byte getFillFlag(final TimePropertyList list, final ConversionContext context) {
        final RecordType61762A obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        obj = (ValueConverter.castTo(list.getProperty(21), RecordType61762A.class));
        if (obj == null) {
            return -1;
        }
       
        return (byte)(obj.getValue() ? 1 : 0);
    }
    
    private static byte getRepeatFlag(final TimePropertyList list, final ConversionContext context) {
        final RecordType61762A obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.",0);
            return -1;
        }
       
        obj = (ValueConverter.castTo(list.getProperty(13), RecordType61762A.class));
        if (obj == null) {
            return -1;
        }
       
        return (byte)(obj.getValue() ? 1 : 0);
    }
    
    /**
     * Integer property 2 as a tri-state byte; note the inversion, stored 0 reads as 1.
     */
    private static byte getRestartFlag(final TimePropertyList list, final ConversionContext context) {
        final Int32Record obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
       
        obj = (ValueConverter.castTo(list.getProperty(2), Int32Record.class));
        if (obj == null) {
            return -1;
        }
       
        // Any non-zero stored value maps to 0, so readTimeProperties writes 1 back for it rather
        // than the original number.
        return (byte)((obj.getValue() == 0) ? 1 : 0);
    }
    
    /**
     * Maps property 11 from record codes 1..6 to model indexes 0..5; anything else, including a
     * missing property (-1), gives -1.
     */
    private static byte getCalcModeIndex(final TimePropertyList list, final ConversionContext context) {
        switch (getIntProperty(list, 11, context)) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 5: {
                return 4;
            }
            case 6: {
                return 5;
            }
            default: {
                return -1;
            }
        }
    }
    
    /**
     * Inverse of getCalcModeIndex; callers must filter out -1 first, since any value outside 0..5
     * throws NotImplementedException.
     */
    private static int toOneBasedCalcMode(final byte b) {
        switch (b) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            default: {
                throw new NotImplementedException();
            }
        }
    }
    
    /**
     * Property 5 keeps only the codes 0 and 2 as they are; any other code, and a missing list or
     * property, yields -1.
     */
    private static byte getNodeTypeIndex(final TimePropertyList list, final ConversionContext context) {
        final Int32Record obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.",0);
            return -1;
        }
       
        obj = (ValueConverter.castTo(list.getProperty(5), Int32Record.class));
        if (obj == null) {
            return -1;
        }
        switch (obj.getValue()) {
            case 0: {
                return 0;
            }
            case 2: {
                return 2;
            }
            default: {
                return -1;
            }
            
        }
    }
    
    /**
     * Shared integer lookup: -1 for a missing list (after a warning) or a property that is absent
     * or not an Int32Record. A stored -1 cannot be told apart from absence.
     */
    private static int getIntProperty(final TimePropertyList list, final int id, final ConversionContext context) {
        final Int32Record obj;
        if (list == null) {
            context.warn("TimePropertyList4TimeNodeContainer is not exists.", 0);
            return -1;
        }
        obj = (ValueConverter.castTo(list.getProperty(id), Int32Record.class));
        if (obj == null) {
            return -1;
        }

        return obj.getValue();
    }
    
    /**
     * Maps property 20 from record codes 1..9 to model indexes 0..8; anything else gives -1.
     */
    private static byte getEffectIndex(final TimePropertyList list, final ConversionContext context) {
        switch (getIntProperty(list, 20, context)) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 5: {
                return 4;
            }
            case 6: {
                return 5;
            }
            case 7: {
                return 6;
            }
            case 8: {
                return 7;
            }
            case 9: {
                return 8;
            }
            default: {
                return -1;
            }
        }
    }
    
    /**
     * Inverse of getEffectIndex; any value outside 0..8, including -1, throws
     * NotImplementedException.
     */
    static int toOneBasedEffect(final byte b) {
        switch (b) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            case 6: {
                return 7;
            }
            case 7: {
                return 8;
            }
            case 8: {
                return 9;
            }
            default: {
                throw new NotImplementedException();
            }
        }
    }
    
    /**
     * Applies only the atom fields whose has-flag is set, leaving the node's other values
     * untouched; a null atom only warns.
     */
    public static void loadTimeNodeAtom(final CommonTimeNode timeNode, final PlaceableHeader atom, final ConversionContext context) {
        if (atom == null) {
            context.warn("TimeNodeAtom is not exists.", 0);
            return;
        }
       
        // Duration is stored in milliseconds and formatted back to a millisecond string, e.g. 2500
        // -> 2.5 s -> "2500".
        if (atom.hasDuration()) {
            timeNode.setDuration(formatTimeValue(getDurationSeconds(atom)));
        }
        if (atom.hasFillMode()) {
            timeNode.setFill(getFillIndex(atom));
        }
        if (atom.hasRestart()) {
            timeNode.setRestart(getRestartIndex(atom));
        }
    }
    
    /**
     * Converts stored milliseconds to seconds; NaN signals that the atom has no duration.
     */
    static float getDurationSeconds(final PlaceableHeader atom) {
        if (!atom.hasDuration()) {
            return Float.NaN;
        }
        return atom.getDurationMillis() / 1000.0f;
    }
    
    /**
     * Seconds to rounded milliseconds, e.g. 1.2345 -> 1234.5 -> 1235 with the helper's rounding;
     * either infinity becomes -1.
     */
    static int toMillis(final float n) {
        if (FloatHelper.isInfinity(n)) {
            return -1;
        }
        return (MathHelper.roundToInt(n * 1000.0f));
    }
    
    /**
     * Formats seconds as a whole-millisecond string; positive and negative infinity both become
     * "indefinite".
     */
    static String formatTimeValue(final float n) {
        if (FloatHelper.isInfinity(n)) {
            return "indefinite";
        }
    
        // The value is scaled by 1000 and rounded to a long before formatting, so 1.0 gives
        // "1000", the default repeat count that needsBehaviorElement compares against.
        return NumberParser.formatLong(ValueConverter.toInt64(RoundingHelper.roundToLong(n * 1000.0f), 14));
    }
    
    /**
     * Maps atom fill codes to model indexes 1->0, 2->1, and both 0 and 3 -> 2. Writing maps 2 back
     * to 3, so a stored 0 comes back as 3.
     */
    private static byte getFillIndex(final PlaceableHeader atom) {
        if (!atom.hasFillMode()) {
            return -1;
        }
        switch ((int)atom.getFillMode()) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            // Codes 0 and 3 share index 2.
            case 0:
            case 3: {
                return 2;
            }
            default: {
                return -1;
            }
        }
    }
    
    /**
     * Maps restart codes 1..4 to 0..3; 0 and unknown codes both give -1, so the node ends up with
     * the absent value.
     */
    private static byte getRestartIndex(final PlaceableHeader atom) {
        switch ((int)atom.getRestartMode()) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 0: {
                return -1;
            }
            default: {
                return -1;
            }
        }
    }
    
    /**
     * Defaults are set first so that only behavior records present in the file override them; when
     * two records share a type, the later one wins.
     */
    public static void loadBehaviorProperties(final CommonTimeNode timeNode, final RecordType61737[] behaviors) {
        timeNode.setRepeatCount(formatTimeValue(1.0f));
        timeNode.setSpeed(100.0f);
        timeNode.setAcceleration(0.0f);
        timeNode.setDeceleration(0.0f);
        timeNode.setAutoReverse(false);
        // A null array keeps all defaults; the loop itself dereferences each element, so the array
        // must not hold nulls.
        if (behaviors != null) {
            for (final RecordType61737 behaviorProperty : behaviors) {
                applyBehaviorProperty(timeNode, behaviorProperty);
            }
        }
    }
    
    /**
     * Dispatches on behavior type 0..5; unknown types are ignored and leave the current value in
     * place.
     */
    private static void applyBehaviorProperty(final CommonTimeNode commonTimeNode, final RecordType61737 behaviorProperty) {
        switch ((int)behaviorProperty.getType()) {
            case 1: {
                // Type 1: the value is float bits for a repeat duration in seconds, formatted to a
                // millisecond string.
                commonTimeNode.setRepeatDuration(formatTimeValue(BitConverter.toSingle(BitConverter.getBytesOfUInt32(behaviorProperty.getValue()), 0)));
                break;
            }
            case 0: {
                // Type 0: repeat count goes through the fixed pattern table, not a general bit
                // conversion.
                commonTimeNode.setRepeatCount(formatTimeValue(fromEncodedFloat(behaviorProperty.getValue())));
                break;
            }
            case 2: {
                // Types 2..4 store a fraction that the model keeps as a percentage, e.g. 0.5
                // becomes 50; finishTimeNode divides by 100 again.
                commonTimeNode.setSpeed(BitConverter.toSingle(BitConverter.getBytesOfUInt32(behaviorProperty.getValue()), 0) * 100.0f);
                break;
            }
            case 3: {
                commonTimeNode.setAcceleration(BitConverter.toSingle(BitConverter.getBytesOfUInt32(behaviorProperty.getValue()), 0) * 100.0f);
                break;
            }
            case 4: {
                commonTimeNode.setDeceleration(BitConverter.toSingle(BitConverter.getBytesOfUInt32(behaviorProperty.getValue()), 0) * 100.0f);
                break;
            }
            case 5: {
                // Auto-reverse is true for any non-zero low 32 bits.
                commonTimeNode.setAutoReverse((behaviorProperty.getValue() & 0xffffffffL) != 0L);
                break;
            }
        }
    }
    
    // maps the raw float bit patterns used in the file to their values
    private static float fromEncodedFloat(final long n) {
        // Only the listed patterns are recognized; every unlisted value reads as 1.0, so arbitrary
        // repeat counts do not survive loading.
        switch ((int)n) {
            case 1065353216: {
                return 1.0f;
            }
            case 2139095039: {
                return Float.POSITIVE_INFINITY;
            }
            case 1073741824: {
                return 2.0f;
            }
            case 1077936128: {
                return 3.0f;
            }
            case 1082130432: {
                return 4.0f;
            }
            case 1084227584: {
                return 5.0f;
            }
            case 1092616192: {
                return 10.0f;
            }
            case 0: {
                return 0.0f;
            }
            // Unknown patterns read as 1.0, the same as the default repeat count.
            default: {
                return 1.0f;
            }
        }
    }
    
    /**
     * Inverse of fromEncodedFloat for the same fixed set; any other value, including NaN, is
     * written as the 1.0 pattern.
     */
    private static long toEncodedFloat(final float n) {
        if (n == 1.0f) {
            return 1065353216L;
        }
        // Checked before the finite comparisons; negative infinity shares the pattern and
        // therefore loads back as positive infinity.
        if (FloatHelper.isInfinity(n)) {
            return 2139095039L;
        }
        if (n == 2.0f) {
            return 1073741824L;
        }
        if (n == 3.0f) {
            return 1077936128L;
        }
 
        if (n == 4.0f) {
            return 1082130432L;
        }
        if (n == 5.0f) {
            return 1084227584L;
        }
        if (n == 10.0f) {
            return 1092616192L;
        }
        if (n == 0.0f) {
            return 0L;
        }
        return 1065353216L;
    }
    
    /**
     * Stored additive codes 0..2 pass through; any other code falls back to 0 instead of failing.
     */
    private static byte toAdditiveIndex(final long n) {
        switch ((int)n) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Write-side counterpart of toAdditiveIndex, but strict: an iterate type outside 0..2 throws
     * ArgumentOutOfRangeException.
     */
    private static long toEncodedIndex(final byte b) {
        switch (b) {
            case 0: {
                return 0L;
            }
            case 1: {
                return 1L;
            }
            case 2: {
                return 2L;
            }
            default: {
                throw new ArgumentOutOfRangeException("type");
            }
        }
    }
    
    /**
     * Writes one flags record for the sequence settings, and only when at least one of concurrent,
     * previous action or next action is set (not -1).
     */
    public static void readSequenceProperties(final TimeNodeProperties timeNodeProperties, final TimeNodeContainer timeNodeRecords) {
        if (timeNodeProperties == null) {
            return;
        }
        // When all three are -1 no record is added, so the container's children are left
        // unchanged.
        if (timeNodeProperties.getConcurrent() == -1 && timeNodeProperties.getPrevAc() == -1 && timeNodeProperties.getNextAc() == -1) {
            return;
        }
        // The record is added to the children before its fields are filled in below.
        final RecordType61761 timeFlagsItem = new RecordType61761();
        timeNodeRecords.getChildren().addItem(timeFlagsItem);
        if (timeNodeProperties.getConcurrent() != -1) {
            timeFlagsItem.setHasConcurrent(true);
            // Concurrent is written as 1 only for model value 1; any other set value becomes 0.
            timeFlagsItem.setConcurrent(((timeNodeProperties.getConcurrent() == 1) ? 1 : 0) & 0xffffffffL);
        }
        else {
            timeFlagsItem.setHasConcurrent(false);
            timeFlagsItem.setConcurrent(0L);
        }
        if (timeNodeProperties.getNextAc() != -1) {
            timeFlagsItem.setHasNext(true);
            // Next and previous actions use the opposite test: 0 stays 0 and any other set value
            // becomes 1.
            timeFlagsItem.setNext(((timeNodeProperties.getNextAc() == 0) ? 0 : 1) & 0xffffffffL);
        }
        else {
            timeFlagsItem.setHasNext(false);
            timeFlagsItem.setNext(0L);
        }
        if (timeNodeProperties.getPrevAc() != -1) {
            timeFlagsItem.setHasPrev(true);
            timeFlagsItem.setPrev(((timeNodeProperties.getPrevAc() == 0) ? 0 : 1) & 0xffffffffL);
        }
        else {
            timeFlagsItem.setHasPrev(false);
            timeFlagsItem.setPrev(0L);
        }
    }
    
    /**
     * Builds and appends the node atom from the model node; the mappings here are the reverse of
     * loadTimeNodeAtom, and values outside their ranges throw NotImplementedException.
     */
    public static void readTimeNodeAtom(final CommonTimeNode timeNode, final TimeNodeContainer timeNodeRecords, final int nodeType) {
        if (timeNode == null) {
            return;
        }

        final PlaceableHeader atom = new PlaceableHeader();
        timeNodeRecords.getChildren().addItem(atom);
        // nodeType is stored as given and also decides the effect flag set at the end.
        atom.setNodeType(nodeType);
        if (!StringHelper.isNullOrEmpty(timeNode.getDuration())) {
            atom.setHasFrom(true);
            // The duration string is parsed to seconds and stored as milliseconds; an empty or
            // null duration clears the flag and stores 0.
            atom.setFromValue(toMillis(TimeLineLoader.parseTimeValue(timeNode.getDuration())));
        }
        else {
            atom.setHasFrom(false);
            atom.setFromValue(0);
        }
        // Fill indexes 0..2 become codes 1..3; -1 means absent and writes flag false with code 0.
        if (timeNode.getFill() != -1) {
            atom.setHasFillMode(true);
            switch (timeNode.getFill()) {
                case 0:
                    atom.setFillMode(1L);
                    break;
                case 1:
                    atom.setFillMode(2L);
                    break;
                case 2:
                    atom.setFillMode(3L);
                    break;
                default:
                    throw new NotImplementedException();
            }
        }
        else {
            atom.setHasFillMode(false);
            atom.setFillMode(0L);
        }
        // Restart indexes 0..3 become codes 1..4 in the additive fields, the reverse of
        // getRestartIndex.
        if (timeNode.getRestart() != -1) {
            atom.setHasAdditive(true);
            switch (timeNode.getRestart()) {
                case 0:
                    atom.setAdditiveMode(1L);
                    break;
                case 1:
                    atom.setAdditiveMode(2L);
                    break;
                case 2:
                    atom.setAdditiveMode(3L);
                    break;
                case 3:
                    atom.setAdditiveMode(4L);
                    break;
                default:
                    throw new NotImplementedException();
            }
        }
        else {
            atom.setHasAdditive(false);
            atom.setAdditiveMode(0L);
        }
        // Only node type 3 is marked as an effect node.
        if (nodeType == 3) {
            atom.setIsEffectNode(true);
        }
        else {
            atom.setIsEffectNode(false);
        }
    }
    
    /**
     * Writes the property list, adding a property only when the model value is not its absent
     * sentinel. Ids and encodings mirror loadTimePropertyList: 9, 11, 10, 20, 19, 17, 16, 2, 13,
     * 21 and 5.
     */
    public static void readTimeProperties(final CommonTimeNode commonTimeNode, final TimeNodeContainer timeNodeRecords) {
        if (commonTimeNode == null) {
            return;
        }
        final TimePropertyList timePropertyList = new TimePropertyList();
        timeNodeRecords.getChildren().addItem(timePropertyList);
        // Containers of this subtype always get integer property 6 with value 1, before any of the
        // optional properties.
        if (ValueConverter.isInstanceOf(timeNodeRecords, ChartSeriesContext2.class)) {
            final Int32Record intProperty = new Int32Record(1);
            intProperty.setId((short)6);
            timePropertyList.getItems().addItem(intProperty);
        }
        // -2147483649L is the absent value that loadTimePropertyList produces for a missing
        // property 9; a present id fits in int, so the cast keeps it.
        if (commonTimeNode.getPresetId() != -2147483649L) {
            final Int32Record intProperty2 = new Int32Record((int)commonTimeNode.getPresetId());
            intProperty2.setId((short)9);
            timePropertyList.getItems().addItem(intProperty2);
        }
        if (commonTimeNode.getPresetClass() != -1) {
            final Int32Record intProperty3 = new Int32Record(toOneBasedCalcMode(commonTimeNode.getPresetClass()));
            intProperty3.setId((short)11);
            timePropertyList.getItems().addItem(intProperty3);
        }
        if (commonTimeNode.getPresetSubtype() != -2147483649L) {
            final Int32Record intProperty4 = new Int32Record((int)commonTimeNode.getPresetSubtype());
            intProperty4.setId((short)10);
            timePropertyList.getItems().addItem(intProperty4);
        }
        if (commonTimeNode.getNodeType() != -1) {
            final Int32Record intProperty5 = new Int32Record(toOneBasedEffect(commonTimeNode.getNodeType()));
            intProperty5.setId((short)20);
            timePropertyList.getItems().addItem(intProperty5);
        }
        // Comparing the low 32 bits against 0xFFFFFFFF skips the group id that loading gives for a
        // missing property 19.
        if ((commonTimeNode.getGroupId() & 0xffffffffL) != 0xffffffffL) {
            final Int32Record intProperty6 = new Int32Record((int)commonTimeNode.getGroupId());
            intProperty6.setId((short)19);
            timePropertyList.getItems().addItem(intProperty6);
        }
        // Null and empty strings are both skipped, so an empty filter does not survive a round
        // trip and loads back as null.
        if (!StringHelper.isNullOrEmpty(commonTimeNode.getEventFilter())) {
            final RecordType61762C stringProperty = new RecordType61762C(commonTimeNode.getEventFilter());
            stringProperty.setId((short)17);
            timePropertyList.getItems().addItem(stringProperty);
        }
        if (!StringHelper.isNullOrEmpty(commonTimeNode.getTransitionFilter())) {
            final RecordType61762C stringProperty2 = new RecordType61762C(commonTimeNode.getTransitionFilter());
            stringProperty2.setId((short)16);
            timePropertyList.getItems().addItem(stringProperty2);
        }
        if (commonTimeNode.getDisplay() != -1) {
            // Reverses getRestartFlag: display 1 is stored as 0 and display 0 as 1.
            final Int32Record intProperty7 = new Int32Record((commonTimeNode.getDisplay() == 1) ? 0 : 1);
            intProperty7.setId((short)2);
            timePropertyList.getItems().addItem(intProperty7);
        }
        if (commonTimeNode.getAfterEffect() != -1) {
            final RecordType61762A boolProperty = new RecordType61762A(commonTimeNode.getAfterEffect() == 1);
            boolProperty.setId((short)13);
            timePropertyList.getItems().addItem(boolProperty);
        }
        if (commonTimeNode.getNodePhase() != -1) {
            final RecordType61762A boolProperty2 = new RecordType61762A(commonTimeNode.getNodePhase() == 1);
            boolProperty2.setId((short)21);
            timePropertyList.getItems().addItem(boolProperty2);
        }
        if (commonTimeNode.getMasterRelation() != -1) {
            // Only relation 2 is kept; any other set value is written as 0.
            final Int32Record intProperty8 = new Int32Record((commonTimeNode.getMasterRelation() == 2) ? 2 : 0);
            intProperty8.setId((short)5);
            timePropertyList.getItems().addItem(intProperty8);
        }
    }
    
    /**
     * Writes the value record for the node's iterate element; nothing is appended when the node or
     * its iterate is missing.
     */
    public static void readParallelProperties(final CommonTimeNode commonTimeNode, final TimeNodeContainer timeNodeRecords) {
        if (commonTimeNode == null) {
            return;
        }
        final IterateNode2 animateValue = commonTimeNode.getIterate();
        if (animateValue == null) {
            return;
        }
        final RecordType61760 animateValueItem = new RecordType61760();
        timeNodeRecords.getChildren().addItem(animateValueItem);
        // The iterate type becomes the record's type and must be 0..2, or toEncodedIndex throws.
        animateValueItem.setType(toEncodedIndex(animateValue.getType()));
        animateValueItem.setHasTimeValue(true);
        // Backwards is written as additive 0 and forwards as 1.
        animateValueItem.setAdditive((animateValue.isBackwards() ? 0 : 1) & 0xffffffffL);
        animateValueItem.setHasAdditive(true);
        // The interval name picks the branch: "tmAbs" writes calc mode 0 and a time, "tmPct"
        // writes calc mode 1 and a percentage, any other name writes neither.
        switch (timeUnitTypes.indexOf(animateValue.getIntervalTime().getName())) {
            case 0: {
                animateValueItem.setCalcMode(0L);
                animateValueItem.setHasCalcMode(true);
                final StringValue stringValue = (StringValue)animateValue.getIntervalTime().getValue();
                float[] parsed = {0.0f};
                boolean isParsed = FloatHelper.tryParse(stringValue.getValue(), parsed);
                float x = parsed[0];
                if (isParsed) {
                    // This branch does not set hasValue, unlike the others. The parsed value is
                    // divided by 1000 before its float bits are stored.
                    animateValueItem.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(x / 1000.0f), 0));
                    break;
                }
                // When the text does not parse as a float, a fixed value built from 10 is stored
                // and the value flag is set.
                animateValueItem.setValue(BitConverter.toUInt32(BitConverter.getBytes(10), 0));
                animateValueItem.setHasValue(true);
                break;
            }
            // The percentage is stored as the raw bits of its float value, without scaling.
            case 1: {
                animateValueItem.setCalcMode(1L);
                animateValueItem.setHasCalcMode(true);
                final PercentageValue percentageValue = (PercentageValue)animateValue.getIntervalTime().getValue();
                animateValueItem.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(percentageValue.getValue()), 0));
                animateValueItem.setHasValue(true);
                break;
            }
            // With an unknown interval name, the type set at the start of this method is replaced
            // by 0 and no value or calc mode is written.
            default: {
                animateValueItem.setType(0L);
                break;
            }
        }
    }
    
    /**
     * Appends behavior records for repeat, speed, acceleration, deceleration and auto-reverse, but
     * only when at least one of them differs from the defaults set by loadBehaviorProperties.
     */
    public static void finishTimeNode(final CommonTimeNode commonTimeNode, final TimeNodeContainer timeNodeRecords) {
        if (commonTimeNode == null) {
            return;
        }
        // All-default nodes get no behavior records at all.
        if (!needsBehaviorElement(commonTimeNode)) {
            return;
        }

        // Once the gate has passed, a non-empty repeat count is always written, even the default
        // "1000". A value outside the fixed set is stored as the 1.0 pattern.
        if (!StringHelper.isNullOrEmpty(commonTimeNode.getRepeatCount())) {
            final RecordType61737 behaviorProperty = new RecordType61737();
            behaviorProperty.setType(0L);
            behaviorProperty.setValue(toEncodedFloat(TimeLineLoader.parseTimeValue(commonTimeNode.getRepeatCount())));
            timeNodeRecords.getChildren().addItem(behaviorProperty);
        }
        if (!StringHelper.isNullOrEmpty(commonTimeNode.getRepeatDuration())) {
            final RecordType61737 behaviorProperty2 = new RecordType61737();
            behaviorProperty2.setType(1L);
            // The time text is parsed and stored as the raw bits of a float.
            behaviorProperty2.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(TimeLineLoader.parseTimeValue(commonTimeNode.getRepeatDuration())), 0));
            timeNodeRecords.getChildren().addItem(behaviorProperty2);
        }
        // speed, accelerate and decelerate are stored as the raw bits of a float fraction
        if (commonTimeNode.getSpeed() != 100.0f) {
            final RecordType61737 behaviorProperty3 = new RecordType61737();
            behaviorProperty3.setType(2L);
            behaviorProperty3.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(commonTimeNode.getSpeed()
                                       / 100.0f), 0));
            timeNodeRecords.getChildren().addItem(behaviorProperty3);
        }
        if (commonTimeNode.getAcceleration() != 0.0f) {
            final RecordType61737 behaviorProperty4 = new RecordType61737();
            behaviorProperty4.setType(3L);
            behaviorProperty4.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(commonTimeNode.getAcceleration()
                                       / 100.0f), 0));
            timeNodeRecords.getChildren().addItem(behaviorProperty4);
        }
        if (commonTimeNode.getDeceleration() != 0.0f) {
            final RecordType61737 behaviorProperty5 = new RecordType61737();
            behaviorProperty5.setType(4L);
            behaviorProperty5.setValue(BitConverter.toUInt32(BitConverter.getBytesOfSingle(commonTimeNode.getDeceleration()
                                       / 100.0f), 0));
            timeNodeRecords.getChildren().addItem(behaviorProperty5);
        }
        // The value written is always 1, since this branch runs only when auto-reverse is true.
        if (commonTimeNode.isAutoReverse()) {
            final RecordType61737 behaviorProperty6 = new RecordType61737();
            behaviorProperty6.setType(5L);
            behaviorProperty6.setValue(((commonTimeNode.isAutoReverse()
                                            ? 1 : 0)) & 0xffffffffL);
            timeNodeRecords.getChildren().addItem(behaviorProperty6);
        }
    }
    
    /**
     * True when any behavior field differs from its load default. A null or empty repeat count
     * also counts as non-default, because it is not equal to "1000".
     */
    private static boolean needsBehaviorElement(final CommonTimeNode commonTimeNode) {
        return !"1000".equals(commonTimeNode.getRepeatCount()) || !StringHelper.isNullOrEmpty(commonTimeNode.getRepeatDuration()) || commonTimeNode.getSpeed() != 100.0f || commonTimeNode.getAcceleration() != 0.0f || commonTimeNode.getDeceleration() != 0.0f || commonTimeNode.isAutoReverse();
    }
    
    /**
     * Both the behavior and the output context are required; null for either throws
     * ArgumentNullException before anything is written.
     */
    static void writeTimingTree(final AnimateBehavior animateBehavior, final RecordType61738 outputContext, final AudioRegistry audioRegistry) {
        if (animateBehavior == null) {
            throw new ArgumentNullException();
        }
        if (outputContext == null) {
            throw new ArgumentNullException();
        }
        // Writes in fixed order: the set effect, then the text list, then the behavior for the
        // target element, which also receives the audio registry.
        TimeNodeAttributes.writeSetEffect(animateBehavior, outputContext);
        TimeNodeAttributes.writeTextList(animateBehavior, outputContext);
        ConditionWriter.writeBehavior(animateBehavior.getTargetElement(), outputContext, audioRegistry);
    }
}
