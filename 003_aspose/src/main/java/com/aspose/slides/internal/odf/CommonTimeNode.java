/*
 * Holds the common timing properties of an animation time node (preset ids, duration and repeat,
 * speed and easing, restart, fill, sync, filters and build data) plus optional condition lists,
 * endSync, iteration and child or sub node lists. The reading constructor first applies defaults,
 * then overwrites fields from attributes and builds a nested reader for each known child element.
 * writeTo emits only values that differ from those defaults, then the nested elements, then closes
 * the element. Sentinels (-1, a long just below the int range, NaN, all-ones for grpId) mean
 * "unset", so initDefaults and the checks in writeTo must change together. The add and create
 * methods make each nested element at most once, for callers building a node from scratch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommonTimeNode extends ElementReader {
    private int nodeId;
    /**
     * A long, so the "unset" sentinel -2147483649 set in initDefaults can sit outside the 32-bit
     * int range that parsed values come from.
     */
    private long presetId;
    private byte presetClass;
    private long presetSubtype;
    /**
     * Kept as raw attribute text; null means writeTo leaves dur out. repeatCount and
     * repeatDuration work the same way, except that repeatCount's default is "1000".
     */
    private String duration;
    private String repeatCount;
    private String repeatDuration;
    /**
     * speed, acceleration and deceleration are held in percent: the reader turns both "50%" and
     * the thousandths form "50000" into 50.
     */
    private float speed;
    private float acceleration;
    private float deceleration;
    private boolean autoReverse;
    private byte restart;
    private byte fill;
    private byte syncBehavior; // SyncBehavior
    private String transitionFilter;
    private String eventFilter;
    private byte display; // Boolean as byte, -1 when unset, 1 for true
    private byte masterRelation; // MasterRelation
    private int buildLevel;
    private long groupId; // uint(32)
    private byte afterEffect; // Boolean as byte, -1 when unset, 1 for true
    private byte nodeType; // NodeType
    private byte nodePhase; // Boolean as byte, -1 when unset, 1 for true
    /**
     * Same percent scale as speed, but NaN marks it unset, so a bounce end of 0 is still written.
     */
    private float bounceEnd;

    /**
     * Nested elements are null until read from input or created by the add methods; writeTo skips
     * any that are null.
     */
    private TimingConditionList stCondLst;
    private TimingConditionList endCondLst;
    private TimingCondition endSync;
    private IterateNode2 iterate;
    private TimeNodeList childTnLst;
    private TimeNodeList subTnLst;

    /**
     * Positions 0 to 23 are attributes and 24 to 29 child elements. Both switches hard-code these
     * positions, so inserting a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("id", "presetID", "presetClass", "presetSubtype",
            "dur", "repeatCount", "repeatDur", "spd", "accel", "decel", "autoRev", "restart", "fill", "syncBehavior",
            "tmFilter", "evtFilter", "display", "masterRel", "bldLvl", "grpId", "afterEffect", "nodeType", "nodePh",
            "p14:presetBounceEnd", "stCondLst", "endCondLst", "endSync", "iterate", "childTnLst", "subTnLst");

    /**
     * initDefaults runs first so that attributes missing from the input keep the sentinel values
     * that writeTo skips.
     */
    public CommonTimeNode(final XmlReader reader) {
        initDefaults();

        // Attributes are handled before children: each recognised name sets its field and returns
        // true, and any other name returns false.
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {

                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        nodeId = NumberParser.parseInt(value);
                        return true;
                    case 1:
                        presetId = NumberParser.parseInt(value);
                        return true;
                    case 2:
                        // Enum-like attributes are stored as byte codes from fromName; writeTo
                        // turns them back into text with the matching toName.
                        presetClass = PresetClass.fromName(value);
                        return true;
                    case 3:
                        presetSubtype = NumberParser.parseInt(value);
                        return true;
                    case 4:
                        duration = value;
                        return true;
                    case 5:
                        repeatCount = value;
                        return true;
                    case 6:
                        repeatDuration = value;
                        return true;
                    case 7:
                        // A trailing '%' means percent text: "75%" loses its sign and stores 75.
                        // Otherwise the value is thousandths of a percent, so "75000" / 1000 also
                        // stores 75.
                        if (value.charAt(value.length() - 1) == '%') {
                            speed = (float) NumberParser
                                    .parseDouble(StringExtensions.substring(value, 0, value.length() - 1));
                        } else {
                            speed = NumberParser.parseFloat(value) / 1000f;
                        }
                        return true;
                    case 8:
                        // Same percent or thousandths rule as spd; accel and decel default to 0.
                        if (value.charAt(value.length() - 1) == '%') {
                            acceleration = (float) NumberParser
                                    .parseDouble(StringExtensions.substring(value, 0, value.length() - 1));
                        } else {
                            acceleration = NumberParser.parseFloat(value) / 1000f;
                        }
                        return true;
                    case 9:
                        if (value.charAt(value.length() - 1) == '%') {
                            deceleration = (float) NumberParser
                                    .parseDouble(StringExtensions.substring(value, 0, value.length() - 1));
                        } else {
                            deceleration = NumberParser.parseFloat(value) / 1000f;
                        }
                        return true;
                    case 10:
                        autoReverse = NumberParser.parseBoolean(value);
                        return true;
                    case 11:
                        restart = RestartType.fromName(value);
                        return true;
                    case 12:
                        fill = FillType.fromName(value);
                        return true;
                    case 13:
                        syncBehavior = SyncBehavior.fromName(value);
                        return true;
                    case 14:
                        transitionFilter = value;
                        return true;
                    case 15:
                        eventFilter = value;
                        return true;
                    case 16:
                        // The unqualified parseBoolean returns a byte, which fits the three-state
                        // field; autoRev instead uses NumberParser.parseBoolean into a plain
                        // boolean.
                        display = parseBoolean(value);
                        return true;
                    case 17:
                        masterRelation = MasterRelation.fromName(value);
                        return true;
                    case 18:
                        buildLevel = NumberParser.parseInt(value);
                        return true;
                    case 19:
                        // grpId is an unsigned 32-bit value held in a long; initDefaults uses
                        // 4294967295 to mark it unset.
                        groupId = parseUnsignedInt(value);
                        return true;
                    case 20:
                        afterEffect = parseBoolean(value);
                        return true;
                    case 21:
                        nodeType = NodeType.fromName(value);
                        return true;
                    case 22:
                        nodePhase = parseBoolean(value);
                        return true;
                    case 23:
                        // The attribute name keeps its "p14:" prefix in the name table, so it only
                        // matches when localName arrives with that prefix.
                        if (value.charAt(value.length() - 1) == '%') {
                            bounceEnd = (float) NumberParser
                                    .parseDouble(StringExtensions.substring(value, 0, value.length() - 1));
                        } else {
                            bounceEnd = NumberParser.parseFloat(value) / 1000f;
                        }
                        return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Children are matched by the reader's current local name against positions 24 to
                // 29; each nested constructor then reads that subtree from the same reader.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 24:
                        stCondLst = new TimingConditionList(reader);
                        return true;
                    case 25:
                        endCondLst = new TimingConditionList(reader);
                        return true;
                    case 26:
                        endSync = new TimingCondition(reader);
                        return true;
                    case 27:
                        iterate = new IterateNode2(reader);
                        return true;
                    case 28:
                        childTnLst = new TimeNodeList(reader);
                        return true;
                    case 29:
                        subTnLst = new TimeNodeList(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts with every sentinel in place, so writeTo on a fresh instance writes only the element
     * itself, any nested elements added later, and a repeatCount only if changed from "1000".
     */
    public CommonTimeNode() {
        initDefaults();
    }

    /**
     * These defaults are exactly the values writeTo compares against before writing, so changing
     * one without the other makes a default appear in the output.
     */
    private void initDefaults() {
        nodeId = -1;
        // -2147483649 is one below Integer.MIN_VALUE, so no 32-bit id equals it. writeTo omits
        // presetID and presetSubtype while they hold it.
        presetId = -2147483649L;
        presetClass = -1;
        presetSubtype = -2147483649L;
        // "1000" is the repeatCount writeTo leaves out; any other text, for example "2000", is
        // written as given.
        repeatCount = "1000";
        // 100 percent speed and zero acceleration and deceleration are the defaults writeTo skips.
        speed = 100f;
        acceleration = 0f;
        deceleration = 0f;
        autoReverse = false;

        // -1 marks each byte code and buildLevel as unset; writeTo tests each against -1 before
        // writing.
        restart = -1;
        fill = -1;
        syncBehavior = -1;
        display = -1;
        masterRelation = -1;
        buildLevel = -1;
        // All 32 bits set marks groupId unset; writeTo compares only the low 32 bits against this
        // value.
        groupId = 4294967295L;
        afterEffect = -1;
        nodeType = -1;
        nodePhase = -1;

        // NaN is used because every real percentage, zero included, must stay writable; writeTo
        // tests with isNaN, since NaN never equals itself.
        bounceEnd = Float.NaN;
    }

    /**
     * Writes the element, then the attributes in a fixed order, then the nested elements, then
     * endElement. Attributes must all be written before the first child element.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // nodeId is written only when it is not -1; the same "skip the sentinel" test guards every
        // optional attribute below.
        if (-1 != nodeId) {
            writer.writeUriAttribute("id", NumberParser.formatInt(nodeId));
        }
        if (-2147483649L != presetId) {
            writer.writeUriAttribute("presetID", NumberParser.formatLong(presetId));
        }
        if (-1 != presetClass) {
            writer.writeUriAttribute("presetClass", PresetClass.toName(presetClass));
        }
        if (-2147483649L != presetSubtype) {
            writer.writeUriAttribute("presetSubtype", NumberParser.formatLong(presetSubtype));
        }
        if (null != duration) {
            writer.writeUriAttribute("dur", duration);
        }
        // Compared as text, so "1000.0" would differ from the default and be written.
        if (!"1000".equals(repeatCount)) {
            writer.writeUriAttribute("repeatCount", repeatCount);
        }
        if (null != repeatDuration) {
            writer.writeUriAttribute("repeatDur", repeatDuration);
        }
        if (100f != speed) {
            // With mapUris set, speed goes out as formatFloat text followed by "%". Otherwise it
            // is scaled back to thousandths: 50 * 1000 = 50000, rounded by roundToEven and
            // converted to an int before formatting. The same applies to accel, decel and
            // presetBounceEnd.
            if (writer.mapUris) {
                writer.writeUriAttribute("spd", StringExtensions.concat(NumberParser.formatFloat(speed), "%"));
            } else {
                writer.writeUriAttribute("spd", NumberParser.formatInt(
                        ValueConverter.toInt32(IndexMath.roundToEven(speed * 1000f), 14)));
            }
        }
        if (0f != acceleration) {
            if (writer.mapUris) {
                writer.writeUriAttribute("accel",
                        StringExtensions.concat(NumberParser.formatFloat(acceleration), "%"));
            } else {
                writer.writeUriAttribute("accel", NumberParser.formatInt(ValueConverter
                        .toInt32(IndexMath.roundToEven(acceleration * 1000f), 14)));
            }
        }
        if (0f != deceleration) {
            if (writer.mapUris) {
                writer.writeUriAttribute("decel",
                        StringExtensions.concat(NumberParser.formatFloat(deceleration), "%"));
            } else {
                writer.writeUriAttribute("decel", NumberParser.formatInt(ValueConverter
                        .toInt32(IndexMath.roundToEven(deceleration * 1000f), 14)));
            }
        }
        // autoRev is written only when true, matching its false default.
        if (autoReverse) {
            writer.writeUriAttribute("autoRev", autoReverse ? "1" : "0");
        }
        if (-1 != restart) {
            writer.writeUriAttribute("restart", RestartType.toName(restart));
        }
        if (-1 != fill) {
            writer.writeUriAttribute("fill", FillType.toName(fill));
        }
        if (-1 != syncBehavior) {
            writer.writeUriAttribute("syncBehavior", SyncBehavior.toName(syncBehavior));
        }
        if (null != transitionFilter) {
            writer.writeUriAttribute("tmFilter", transitionFilter);
        }
        if (null != eventFilter) {
            writer.writeUriAttribute("evtFilter", eventFilter);
        }
        if (-1 != display) {
            // Three-state byte: -1 is omitted, 1 writes "1" and any other value writes "0".
            // afterEffect and nodePh follow the same rule.
            writer.writeUriAttribute("display", (display == 1) ? "1" : "0");
        }
        if (-1 != masterRelation) {
            writer.writeUriAttribute("masterRel", MasterRelation.toName(masterRelation));
        }
        if (-1 != buildLevel) {
            writer.writeUriAttribute("bldLvl", NumberParser.formatInt(buildLevel));
        }
        // Masking keeps the low 32 bits, so both 4294967295 and -1L count as unset and are not
        // written; 5 passes the test and is written as "5".
        if (0xFFFFFFFFL != (groupId & 0xFFFFFFFFL)) {
            writer.writeUriAttribute("grpId", NumberParser.formatUInt32(groupId));
        }
        if (-1 != afterEffect) {
            writer.writeUriAttribute("afterEffect", (afterEffect == 1) ? "1" : "0");
        }
        if (-1 != nodeType) {
            writer.writeUriAttribute("nodeType", NodeType.toName(nodeType));
        }
        if (-1 != nodePhase) {
            writer.writeUriAttribute("nodePh", (nodePhase == 1) ? "1" : "0");
        }

        if (!FloatChecker.isNaN(bounceEnd)) {
            if (writer.mapUris) {
                writer.writeUriAttribute("p14:presetBounceEnd",
                        StringExtensions.concat(NumberParser.formatFloat(bounceEnd), "%"));
            } else {
                writer.writeUriAttribute("p14:presetBounceEnd", NumberParser.formatInt(
                        ValueConverter.toInt32(IndexMath.roundToEven(bounceEnd * 1000f), 14)));
            }
        }

        // Nested elements always use prefix "p" and fixed names, and they go out in this order
        // whatever order they had in the input.
        if (null != stCondLst) {
            stCondLst.writeTo("p", writer, "stCondLst");
        }
        if (null != endCondLst) {
            endCondLst.writeTo("p", writer, "endCondLst");
        }
        if (null != endSync) {
            endSync.writeTo("p", writer, "endSync");
        }
        if (null != iterate) {
            iterate.writeTo("p", writer, "iterate");
        }
        if (null != childTnLst) {
            childTnLst.writeTo("p", writer, "childTnLst");
        }
        if (null != subTnLst) {
            subTnLst.writeTo("p", writer, "subTnLst");
        }

        // Closes the element opened at the start of writeTo, after all attributes and nested
        // elements.
        writer.endElement();
    }

    /**
     * Creates an empty condition list, stores it and returns it for the caller to fill. A second
     * call throws, so a node never holds two. The other add methods and createChildList follow the
     * same rule.
     */
    public final TimingConditionList addStartConditionList() {
        if (null != stCondLst) {
            throw new com.aspose.slides.exceptions.Exception("Only one <stCondLst> element can be added.");
        }
        stCondLst = new TimingConditionList();
        return stCondLst;
    }

    public final TimingConditionList addEndConditionList() {
        if (null != endCondLst) {
            throw new com.aspose.slides.exceptions.Exception("Only one <endCondLst> element can be added.");
        }
        endCondLst = new TimingConditionList();
        return endCondLst;

    }

    public final TimingCondition addEndSync() {
        if (null != endSync) {
            throw new com.aspose.slides.exceptions.Exception("Only one <endSync> element can be added.");
        }
        endSync = new TimingCondition();
        return endSync;

    }

    public final IterateNode2 addIterate() {
        if (null != iterate) {
            throw new com.aspose.slides.exceptions.Exception("Only one <iterate> element can be added.");
        }
        iterate = new IterateNode2();
        return iterate;
    }

    /**
     * Creates the only child node list a node may have; call getChildList to reach a list that was
     * read from input.
     */
    public final TimeNodeList createChildList() {
        if (null != childTnLst) {
            throw new com.aspose.slides.exceptions.Exception("Only one <childTnLst> element can be added.");
        }
        childTnLst = new TimeNodeList();
        return childTnLst;
    }

    /**
     * Replaces subTnLst with no one-only check; passing null removes it from the output of
     * writeTo.
     */
    public final void setSubTnLst(TimeNodeList subTnLst) {
        this.subTnLst = subTnLst;
    }

    /**
     * Returns -1 when no id was read or set.
     */
    public final int getId() {
        return nodeId;
    }

    public final void setId(int value) {
        nodeId = value;
    }

    /**
     * Returns -2147483649 when no presetID was read or set; presetSubtype uses the same sentinel.
     */
    public final long getPresetId() {
        return presetId;
    }

    public final void setPresetId(long value) {
        presetId = value;
    }

    public final byte getPresetClass() {
        return presetClass;
    }

    public final void setPresetClass(byte value) {
        presetClass = value;
    }

    public final long getPresetSubtype() {
        return presetSubtype;
    }

    public final void setPresetSubtype(long value) {
        presetSubtype = value;
    }

    public final String getDuration() {
        return duration;
    }

    public final void setDuration(String value) {
        duration = value;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(String value) {
        repeatCount = value;
    }

    public final String getRepeatDuration() {
        return repeatDuration;
    }

    public final void setRepeatDuration(String value) {
        repeatDuration = value;
    }

    /**
     * Value in percent; 100 means writeTo omits spd, and values above or below it are scaled or
     * suffixed on write as described in writeTo.
     */
    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float value) {
        speed = value;
    }

    public final float getAcceleration() {
        return acceleration;
    }

    public final void setAcceleration(float value) {
        acceleration = value;
    }

    public final float getDeceleration() {
        return deceleration;
    }

    public final void setDeceleration(float value) {
        deceleration = value;
    }

    public final boolean isAutoReverse() {
        return autoReverse;
    }

    public final void setAutoReverse(boolean value) {
        autoReverse = value;
    }

    public final byte getRestart() {
        return restart;
    }

    public final void setRestart(byte value) {
        restart = value;
    }

    /**
     * Returns a FillType code, or -1 when fill is unset.
     */
    public final byte getFill() {
        return fill;
    }

    /**
     * The syncBehavior attribute (a SyncBehavior code); -1 when unset.
     */
    public final byte getSyncBehavior() {
        return syncBehavior;
    }

    public final void setSyncBehavior(byte value) {
        syncBehavior = value;
    }

    /**
     * Passing -1 clears fill so writeTo omits it.
     */
    public final void setFill(byte value) {
        fill = value;
    }

    public final String getTransitionFilter() {
        return transitionFilter;
    }

    public final void setTransitionFilter(String value) {
        transitionFilter = value;
    }

    public final String getEventFilter() {
        return eventFilter;
    }

    public final void setEventFilter(String value) {
        eventFilter = value;
    }

    /**
     * Three-state byte: -1 unset, 1 for true, any other value is written as "0".
     */
    public final byte getDisplay() {
        return display;
    }

    public final void setDisplay(byte value) {
        display = value;
    }

    public final byte getMasterRelation() {
        return masterRelation;
    }

    public final void setMasterRelation(byte value) {
        masterRelation = value;
    }

    /**
     * Returns 4294967295 when grpId is unset.
     */
    public final long getGroupId() {
        return groupId;
    }

    public final void setGroupId(long value) {
        groupId = value;
    }

    public final byte getAfterEffect() {
        return afterEffect;
    }

    public final void setAfterEffect(byte value) {
        afterEffect = value;
    }

    public final byte getNodeType() {
        return nodeType;
    }

    public final void setNodeType(byte value) {
        nodeType = value;
    }

    public final byte getNodePhase() {
        return nodePhase;
    }

    public final void setNodePhase(byte value) {
        nodePhase = value;
    }

    /**
     * Null until read from the input or created by addStartConditionList.
     */
    public final TimingConditionList getStartConditionList() {
        return stCondLst;
    }

    public final TimingConditionList getEndConditionList() {
        return endCondLst;
    }

    public final IterateNode2 getIterate() {
        return iterate;
    }

    public final TimeNodeList getChildList() {
        return childTnLst;
    }

    /**
     * Null unless read from the input or set with setSubTnLst.
     */
    public final TimeNodeList getSubTnLst() {
        return subTnLst;
    }

}
