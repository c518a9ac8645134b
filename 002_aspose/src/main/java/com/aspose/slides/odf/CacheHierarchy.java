package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The cacheHierarchy element with its attributes and its fieldsUsage, groupLevels and extLst children.
 */
public class CacheHierarchy extends ElementBase2 {
    /** Value of the uniqueName attribute. */
    private String uniqueName;
    /** Value of the caption attribute. */
    private String caption;
    /** Value of the measure attribute. */
    private boolean measure;
    /** Value of the set attribute. */
    private boolean set;
    /** Value of the parentSet attribute. */
    private long parentSet;
    /** Value of the iconSet attribute. */
    private int iconSet;
    /** Value of the attribute attribute. */
    private boolean attribute;
    /** Value of the time attribute. */
    private boolean time;
    /** Value of the keyAttribute attribute. */
    private boolean keyAttribute;
    /** Value of the defaultMemberUniqueName attribute. */
    private String defaultMemberUniqueName;
    /** Value of the allUniqueName attribute. */
    private String allUniqueName;
    /** Value of the allCaption attribute. */
    private String allCaption;
    /** Value of the dimensionUniqueName attribute. */
    private String dimensionUniqueName;
    /** Value of the displayFolder attribute. */
    private String displayFolder;
    /** Value of the measureGroup attribute. */
    private String measureGroup;
    /** Value of the measures attribute. */
    private boolean measures;
    /** Value of the count attribute. */
    private long count;
    /** Value of the oneField attribute. */
    private boolean oneField;
    /** Value of the memberValueDatatype attribute. */
    private int memberValueDatatype;
    /** Value of the unbalanced attribute: -1 unset, 1 true, 0 false. */
    private byte unbalanced;
    /** Value of the unbalancedGroup attribute: -1 unset, 1 true, 0 false. */
    private byte unbalancedGroup;
    /** Value of the hidden attribute. */
    private boolean hidden;
    /** The fieldsUsage child element. */
    private FieldUsages fieldsUsage;
    /** The groupLevels child element. */
    private GroupLevels groupLevels;
    /** The extLst child element. */
    private ExtensionList5 extLst;
    
    // <handlers>
    private FieldUsages.FieldUsagesFactory fieldsUsageSupplier;
    private FieldUsages.FieldUsagesConsumer fieldsUsageConsumer;
    
    private GroupLevels.GroupLevelsSupplier groupLevelsSupplier;
    private GroupLevels.GroupLevelsConsumer groupLevelsConsumer;
    
    private ExtensionList5.ExtensionFactory extListSupplier;
    private ExtensionList5.ExtensionProcessor extListConsumer;
    // </handlers>
    
    // <defaults>
    /** Default value for the measure. */
    public static final boolean DEFAULT_MEASURE = false;
    /** Default value for the set. */
    public static final boolean DEFAULT_SET = false;
    /** Default value for the parentSet. */
    public static final long UNSET_PARENT_SET = 4294967295L;
    /** Default value for the iconSet. */
    public static final int DEFAULT_ICON_SET = 0;
    /** Default value for the attribute. */
    public static final boolean DEFAULT_ATTRIBUTE = false;
    /** Default value for the time. */
    public static final boolean DEFAULT_TIME = false;
    /** Default value for the keyAttribute. */
    public static final boolean DEFAULT_KEY_ATTRIBUTE = false;
    /** Default value for the measures. */
    public static final boolean DEFAULT_MEASURES = false;
    /** Default value for the oneField. */
    public static final boolean DEFAULT_ONE_FIELD = false;
    /** Default value for the memberValueDatatype. */
    public static final int DEFAULT_MEMBER_VALUE_DATATYPE = 0;
    /** Default value for the unbalanced. */
    public static final byte UNSET_UNBALANCED = (byte)-1;
    /** Default value for the unbalancedGroup. */
    public static final byte UNSET_UNBALANCED_GROUP = (byte)-1;
    /** Default value for the hidden. */
    public static final boolean DEFAULT_HIDDEN = false;
    // </defaults>
    
    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes, which moves the reader onto attributes and changes the
        // local name it reports.
        final String startName = reader.getLocalName();

        readAttributes(reader);
        // An empty element has no end element to stop on, so reading on would consume following
        // nodes.
        if (reader.isEmptyElement()) return;
        
        // reads child elements until the end element that carries the start name
        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // Node type 15 is an end element and 1 a start element. Reading stops only at the end
            // element whose name matches this element's.
            if (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.System.StringExtensions.equals(reader.getLocalName(), startName)) {
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // Only indices 0 to 2 name child elements. An element named like an attribute,
                    // such as count, falls to the default case.
                    switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated child in input replaces the earlier one without an exception,
                        // unlike createFieldsUsage. groupLevels and extLst behave the same.
                        fieldsUsage = new FieldUsages(reader);
                        break;
                    case 1:
                        groupLevels = new GroupLevels(reader);
                        break;
                    case 2:
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they cannot match an attribute name.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only indices 3 to 24 are attributes. An attribute named fieldsUsage, groupLevels or
            // extLst matches no case and is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
            case 3:
                uniqueName = reader.getValue();
                break;
            case 4:
                caption = reader.getValue();
                break;
            case 5:
                measure = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 6:
                set = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 7:
                // Parsed as unsigned and kept in a long so values up to 4294967295 fit. Reading
                // exactly that value makes parentSet equal UNSET_PARENT_SET, so it is dropped on
                // write.
                parentSet = com.aspose.slides.ms.lang.TypeConverter.convertToLong (com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUInt32(reader.getValue()), 11);
                break;
            case 8:
                // Parsed as a signed int, unlike the unsigned attributes around it, and written
                // back with formatInt.
                iconSet = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseInt(reader.getValue());
                break;
            case 9:
                attribute = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 10:
                time = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 11:
                keyAttribute = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 12:
                defaultMemberUniqueName = reader.getValue();
                break;
            case 13:
                allUniqueName = reader.getValue();
                break;
            case 14:
                allCaption = reader.getValue();
                break;
            case 15:
                dimensionUniqueName = reader.getValue();
                break;
            case 16:
                displayFolder = reader.getValue();
                break;
            case 17:
                measureGroup = reader.getValue();
                break;
            case 18:
                measures = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 19:
                // Same unsigned parse as parentSet, but count has no unset value and is always
                // written.
                count = com.aspose.slides.ms.lang.TypeConverter.convertToLong (com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUInt32(reader.getValue()), 11);
                break;
            case 20:
                oneField = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 21:
                // Parsed as an unsigned short, so the stored int is expected in 0 to 65535.
                memberValueDatatype = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseUnsignedShort(reader.getValue());
                break;
            case 22:
                // Reading stores only 1 or 0. The value -1, meaning absent, comes only from
                // setDefaults or the setter.
                unbalanced = (byte)(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                break;
            case 23:
                unbalancedGroup = (byte)(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                break;
            case 24:
                hidden = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getValue());
                break;
            }
        }
        // Returns from the last attribute to the element so isEmptyElement and the child loop see
        // the element.
        reader.moveToElement();
    }
        
    public CacheHierarchy(XmlReader reader) {
        super(reader);
    }
    
    public CacheHierarchy() {
        super();
    }
    
    @Override
    protected void reset() {
        // String attributes stay null, meaning absent. count is not set here and so starts at 0,
        // and an input without count is written back with count="0".
        measure = DEFAULT_MEASURE;
        set = DEFAULT_SET;
        parentSet = UNSET_PARENT_SET;
        iconSet = DEFAULT_ICON_SET;
        attribute = DEFAULT_ATTRIBUTE;
        time = DEFAULT_TIME;
        keyAttribute = DEFAULT_KEY_ATTRIBUTE;
        measures = DEFAULT_MEASURES;
        oneField = DEFAULT_ONE_FIELD;
        memberValueDatatype = DEFAULT_MEMBER_VALUE_DATATYPE;
        unbalanced = UNSET_UNBALANCED;
        unbalancedGroup = UNSET_UNBALANCED_GROUP;
        hidden = DEFAULT_HIDDEN;
    }
    
    @Override
    protected void initCallbacks() {
        // Each supplier creates a child and throws if one is already present. Each consumer
        // replaces the current child without that check.
        fieldsUsageSupplier = new FieldUsages.FieldUsagesFactory() {
            @Override
            public FieldUsages create() {
                return createFieldsUsage();
            }
        };
        fieldsUsageConsumer = new FieldUsages.FieldUsagesConsumer() {
            @Override
            public void accept(FieldUsages value) {
                setFieldsUsage(value);
            }
        };
        groupLevelsSupplier = new GroupLevels.GroupLevelsSupplier() {
            @Override
            public GroupLevels supply() {
                return createGroupLevels();
            }
        };
        groupLevelsConsumer = new GroupLevels.GroupLevelsConsumer() {
            @Override
            public void consume(GroupLevels groupLevels) {
                setGroupLevels(groupLevels);
            }
        };
        extListSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return createExtList();
            }
        };
        extListConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 value) {
                setExtList(value);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String ns) {
        // uniqueName and count are written on every call. Every other attribute is written only
        // when it differs from its default or is not null, so an input value equal to its default
        // is dropped: measure="0" comes back absent.
        writer.writeStartElement(prefix, ns, null);
        
        // attributes
        writer.writeAttributeString("uniqueName", uniqueName);
        // An empty caption is still written; only null omits it.
        if (caption != null) {
            writer.writeAttributeString("caption", caption);
        }
        // Inside this test the flag is true, so a written boolean is always "1". set, attribute,
        // time, keyAttribute, measures, oneField and hidden behave the same.
        if (measure) {
            writer.writeAttributeString("measure", measure ? "1" : "0");
        }
        if (set) {
            writer.writeAttributeString("set", set ? "1" : "0");
        }
        // UNSET_PARENT_SET, 4294967295, marks parentSet as absent.
        if (com.aspose.slides.ms.lang.TypeConverter.convertToLong (parentSet, 10) != com.aspose.slides.ms.lang.TypeConverter.convertToLong (UNSET_PARENT_SET, 10)) {
            writer.writeAttributeString("parentSet", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatUnsigned(parentSet));
        }
        if (iconSet != DEFAULT_ICON_SET) {
            writer.writeAttributeString("iconSet", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatInt(iconSet));
        }
        if (attribute) {
            writer.writeAttributeString("attribute", attribute ? "1" : "0");
        }
        if (time) {
            writer.writeAttributeString("time", time ? "1" : "0");
        }
        if (keyAttribute) {
            writer.writeAttributeString("keyAttribute", keyAttribute ? "1" : "0");
        }
        if (defaultMemberUniqueName != null) {
            writer.writeAttributeString("defaultMemberUniqueName", defaultMemberUniqueName);
        }
        if (allUniqueName != null) {
            writer.writeAttributeString("allUniqueName", allUniqueName);
        }
        if (allCaption != null) {
            writer.writeAttributeString("allCaption", allCaption);
        }
        if (dimensionUniqueName != null) {
            writer.writeAttributeString("dimensionUniqueName", dimensionUniqueName);
        }
        if (displayFolder != null) {
            writer.writeAttributeString("displayFolder", displayFolder);
        }
        if (measureGroup != null) {
            writer.writeAttributeString("measureGroup", measureGroup);
        }
        if (measures) {
            writer.writeAttributeString("measures", measures ? "1" : "0");
        }
        // Written even when the input had no count, as "0" if nothing set it.
        writer.writeAttributeString("count", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatUnsigned(count));
        if (oneField) {
            writer.writeAttributeString("oneField", oneField ? "1" : "0");
        }
        // Omitted when 0, the default.
        if (com.aspose.slides.ms.lang.TypeConverter.convertToInt(memberValueDatatype, 8) != com.aspose.slides.ms.lang.TypeConverter.convertToInt(DEFAULT_MEMBER_VALUE_DATATYPE, 8)) {
            writer.writeAttributeString("memberValueDatatype", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatUnsignedShort(memberValueDatatype));
        }
        // Any value other than -1 and 1 is written as "0": setUnbalanced((byte)2) writes
        // unbalanced="0". unbalancedGroup below behaves the same.
        if (unbalanced != UNSET_UNBALANCED) {
            writer.writeAttributeString("unbalanced", (unbalanced == 1) ? "1" : "0");
        }
        if (unbalancedGroup != UNSET_UNBALANCED_GROUP) {
            writer.writeAttributeString("unbalancedGroup", (unbalancedGroup == 1) ? "1" : "0");
        }
        if (hidden) {
            writer.writeAttributeString("hidden", hidden ? "1" : "0");
        }
        
        // elements
        if (fieldsUsage != null) {
            // Children are written in the fixed order fieldsUsage, groupLevels, extLst, whatever
            // their order in the input.
            fieldsUsage.writeElement("ssml", writer, "fieldsUsage");
        }
        if (groupLevels != null) {
            groupLevels.writeContent("ssml", writer, "groupLevels");
        }
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    /**
     * Gets the supplier that creates the fieldsUsage element and attaches it to this element.
     */
    public FieldUsages.FieldUsagesFactory getFieldsUsageSupplier() {
        return fieldsUsageSupplier;
    }
    
    /**
     * Gets the consumer that attaches a given fieldsUsage element to this element.
     */
    public FieldUsages.FieldUsagesConsumer getFieldsUsageConsumer() {
        return fieldsUsageConsumer;
    }
            
    private FieldUsages createFieldsUsage() {
        // Allows at most one fieldsUsage when building through the supplier. setFieldsUsage and
        // readContent replace an existing one without this check.
        if (fieldsUsage != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <fieldsUsage> element can be added.");
        }
        fieldsUsage = new FieldUsages();
        return fieldsUsage;
    }
    
    private void setFieldsUsage(FieldUsages value) {
        // Accepts null, which leaves fieldsUsage out of writeContent output.
        fieldsUsage = value;
    }
            
    /**
     * Gets the supplier that creates the groupLevels element and attaches it to this element.
     */
    public GroupLevels.GroupLevelsSupplier getGroupLevelsSupplier() {
        return groupLevelsSupplier;
    }
    
    /**
     * Gets the consumer that attaches a given groupLevels element to this element.
     */
    public GroupLevels.GroupLevelsConsumer getGroupLevelsConsumer() {
        return groupLevelsConsumer;
    }
            
    private GroupLevels createGroupLevels() {
        // Same one-child rule as createFieldsUsage; setGroupLevels bypasses it.
        if (groupLevels != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <groupLevels> element can be added.");
        }
        groupLevels = new GroupLevels();
        return groupLevels;
    }
    
    private void setGroupLevels(GroupLevels groupLevels) {
        this.groupLevels = groupLevels;
    }
            
    /**
     * Gets the supplier that creates the extLst element and attaches it to this element.
     */
    public ExtensionList5.ExtensionFactory getExtListSupplier () {
        return extListSupplier;
    }
    
    /**
     * Gets the consumer that attaches a given extLst element to this element.
     */
    public ExtensionList5.ExtensionProcessor getExtListConsumer () {
        return extListConsumer;
    }
            
    private ExtensionList5 createExtList() {
        // Same one-child rule as createFieldsUsage; setExtList bypasses it.
        if (extLst != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList5();
        return extLst;
    }
    
    private void setExtList(ExtensionList5 value) {
        extLst = value;
    }
            
    /**
     * Gets the uniqueName attribute value.
     */
    public String getUniqueName() {
        return uniqueName;
    }
    
    /**
     * Sets the uniqueName attribute value.
     */
    public void setUniqueName(String value) {
        uniqueName = value;
    }
    
    /**
     * Gets the caption attribute value.
     */
    public String getCaption() {
        return caption;
    }
    
    /**
     * Sets the caption attribute value.
     */
    public void setCaption(String value) {
        caption = value;
    }
    
    /**
     * Gets the measure attribute value.
     */
    public boolean isMeasure() {
        return measure;
    }
    
    /**
     * Sets the measure attribute value.
     */
    public void setMeasure(boolean value) {
        measure = value;
    }
    
    /**
     * Gets the set attribute value.
     */
    public boolean isSet() {
        return set;
    }
    
    /**
     * Sets the set attribute value.
     */
    public void setSet(boolean value) {
        set = value;
    }
    
    /**
     * Gets the parentSet attribute value.
     */
    public long getParentSet() {
        return parentSet;
    }
    
    /**
     * Sets the parentSet attribute value.
     */
    public void setParentSet(long value) {
        // Setting UNSET_PARENT_SET, 4294967295, removes the attribute from output.
        parentSet = value;
    }
    
    /**
     * Gets the iconSet attribute value.
     */
    public int getIconSet() {
        return iconSet;
    }
    
    /**
     * Sets the iconSet attribute value.
     */
    public void setIconSet(int value) {
        // Setting 0, the default, removes the attribute from output.
        iconSet = value;
    }
    
    /**
     * Gets the attribute attribute value.
     */
    public boolean isAttribute() {
        return attribute;
    }
    
    /**
     * Sets the attribute attribute value.
     */
    public void setAttribute(boolean value) {
        attribute = value;
    }
    
    /**
     * Gets the time attribute value.
     */
    public boolean isTime() {
        return time;
    }
    
    /**
     * Sets the time attribute value.
     */
    public void setTime(boolean value) {
        time = value;
    }
    
    /**
     * Gets the keyAttribute attribute value.
     */
    public boolean isKeyAttribute() {
        return keyAttribute;
    }
    
    /**
     * Sets the keyAttribute attribute value.
     */
    public void setKeyAttribute(boolean value) {
        keyAttribute = value;
    }
    
    /**
     * Gets the defaultMemberUniqueName attribute value.
     */
    public String getDefaultMemberUniqueName() {
        return defaultMemberUniqueName;
    }
    
    /**
     * Sets the defaultMemberUniqueName attribute value.
     */
    public void setDefaultMemberUniqueName(String value) {
        defaultMemberUniqueName = value;
    }
    
    /**
     * Gets the allUniqueName attribute value.
     */
    public String getAllUniqueName() {
        return allUniqueName;
    }
    
    /**
     * Sets the allUniqueName attribute value.
     */
    public void setAllUniqueName(String value) {
        allUniqueName = value;
    }
    
    /**
     * Gets the allCaption attribute value.
     */
    public String getAllCaption() {
        return allCaption;
    }
    
    /**
     * Sets the allCaption attribute value.
     */
    public void setAllCaption(String value) {
        allCaption = value;
    }
    
    /**
     * Gets the dimensionUniqueName attribute value.
     */
    public String getDimensionUniqueName() {
        return dimensionUniqueName;
    }
    
    /**
     * Sets the dimensionUniqueName attribute value.
     */
    public void setDimensionUniqueName(String value) {
        dimensionUniqueName = value;
    }
    
    /**
     * Gets the displayFolder attribute value.
     */
    public String getDisplayFolder() {
        return displayFolder;
    }
    
    /**
     * Sets the displayFolder attribute value.
     */
    public void setDisplayFolder(String value) {
        displayFolder = value;
    }
    
    /**
     * Gets the measureGroup attribute value.
     */
    public String getMeasureGroup() {
        return measureGroup;
    }
    
    /**
     * Sets the measureGroup attribute value.
     */
    public void setMeasureGroup(String value) {
        measureGroup = value;
    }
    
    /**
     * Gets the measures attribute value.
     */
    public boolean isMeasures() {
        return measures;
    }
    
    /**
     * Sets the measures attribute value.
     */
    public void setMeasures(boolean value) {
        measures = value;
    }
    
    /**
     * Gets the count attribute value.
     */
    public long getCount() {
        return count;
    }
    
    /**
     * Sets the count attribute value.
     */
    public void setCount(long value) {
        count = value;
    }
    
    /**
     * Gets the oneField attribute value.
     */
    public boolean isOneField() {
        return oneField;
    }
    
    /**
     * Sets the oneField attribute value.
     */
    public void setOneField(boolean value) {
        oneField = value;
    }
    
    /**
     * Gets the memberValueDatatype attribute value.
     */
    public int getMemberValueDatatype() {
        return memberValueDatatype;
    }
    
    /**
     * Sets the memberValueDatatype attribute value.
     */
    public void setMemberValueDatatype(int value) {
        // Setting 0 removes the attribute from output. No range check is made, but the value is
        // written with formatUnsignedShort, so keep it in 0 to 65535.
        memberValueDatatype = value;
    }
    
    /**
     * Gets the unbalanced attribute value: -1 unset, 1 true, 0 false.
     */
    public byte getUnbalanced() {
        return unbalanced;
    }
    
    /**
     * Sets the unbalanced attribute value: -1 unset, 1 true, 0 false.
     */
    public void setUnbalanced(byte value) {
        unbalanced = value;
    }
    
    /**
     * Gets the unbalancedGroup attribute value: -1 unset, 1 true, 0 false.
     */
    public byte getUnbalancedGroup() {
        return unbalancedGroup;
    }
    
    /**
     * Sets the unbalancedGroup attribute value: -1 unset, 1 true, 0 false.
     */
    public void setUnbalancedGroup(byte value) {
        unbalancedGroup = value;
    }
    
    /**
     * Gets the hidden attribute value.
     */
    public boolean isHidden() {
        return hidden;
    }
    
    /**
     * Sets the hidden attribute value.
     */
    public void setHidden(boolean value) {
        hidden = value;
    }
    
    /**
     * Gets the fieldsUsage child element.
     */
    public FieldUsages getFieldsUsage() {
        return fieldsUsage;
    }
    
    /**
     * Gets the groupLevels child element.
     */
    public GroupLevels getGroupLevels() {
        return groupLevels;
    }
    
    /**
     * Gets the extLst child element.
     */
    public ExtensionList5 getExtList() {
        return extLst;
    }
    
    /**
     * Element and attribute names share this map. Indices 0 to 2 are the child elements and 3 to
     * 24 the attributes, and the case labels in readContent and readAttributes are these
     * positions. Inserting a name shifts every label after it.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
        "fieldsUsage",
        "groupLevels",
        "extLst",
        "uniqueName",
        "caption",
        "measure",
        "set",
        "parentSet",
        "iconSet",
        "attribute",
        "time",
        "keyAttribute",
        "defaultMemberUniqueName",
        "allUniqueName",
        "allCaption",
        "dimensionUniqueName",
        "displayFolder",
        "measureGroup",
        "measures",
        "count",
        "oneField",
        "memberValueDatatype",
        "unbalanced",
        "unbalancedGroup",
        "hidden"
    );
    
    /**
     * A handler that is given a {@code CacheHierarchy}.
     */
    public static abstract class HierarchyHandler extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void handle(CacheHierarchy obj);
        
        /**
         * Runs handle through DelegateInvoker. Pass the returned AsyncResult to endHandle to
         * complete the call.
         */
        public final AsyncResult beginHandle(final CacheHierarchy cacheHierarchy, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    HierarchyHandler.this.handle(cacheHierarchy);
                }
            });
        }
        
        public final void endHandle(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * A supplier of a {@code CacheHierarchy}.
     */
    public static abstract class HierarchySupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract CacheHierarchy supply();
        
        public final AsyncResult beginSupply(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    HierarchySupplier.this.pushResult(HierarchySupplier.this.supply());
                }
            });
        }
        
        /**
         * peekResult reads back from this same instance, so this needs the AsyncResult that
         * beginSupply of this instance returned.
         */
        public final CacheHierarchy endSupply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CacheHierarchy)peekResult();
        }
    }
    
    /**
     * A consumer of a {@code CacheHierarchy}.
     */
    public static abstract class HierarchyConsumer extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void consume(CacheHierarchy obj);
        
        /**
         * Runs consume through DelegateInvoker. Pass the returned AsyncResult to endConsume to
         * complete the call.
         */
        public final AsyncResult beginConsume(final CacheHierarchy cacheHierarchy, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    HierarchyConsumer.this.consume(cacheHierarchy);
                }
            });
        }
        
        public final void endConsume(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    // </class>
}
