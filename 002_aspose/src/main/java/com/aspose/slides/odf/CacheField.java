package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringLookup;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Model of one <cacheField> element. It holds scalar attributes, at most one sharedItems,
 * fieldGroup and extLst child, and any number of mpMap children. Attributes equal to their
 * defaults are left out when the element is written.
 */
public class CacheField extends ElementBase2 {
	private String name;
	private String caption;
	private String propertyName;
	private boolean serverField;
	private boolean uniqueList;
	/**
	 * Held as a long so that values up to the default 4294967295 (2^32 − 1), which do not fit in
	 * an int, can be stored. The same applies to level and mappingCount.
	 */
	private long numFmtId;
	private String formula;
	private int sqlType;
	private int hierarchy;
	private long level;
	private boolean databaseField;
	private long mappingCount;
	private boolean memberPropertyField;
	private SharedItems sharedItems;
	private RangeGroup fieldGroup;
	private List<IntValueElement6> mpMaps;
	private ExtensionList5 extLst;
	private SharedItems.SharedItemsGetter sharedItemsGetter;
	private SharedItems.SharedItemsSetter sharedItemsSetter;
	private RangeGroup.ElementFactory fieldGroupGetter;
	private RangeGroup.ElementMutator fieldGroupSetter;
	private IntValueElement6.IntResultTask mpMapGetter;
	private IntValueElement6.IntArgTask mpMapSetter;
	private ExtensionList5.ExtensionFactory extLstGetter;
	private ExtensionList5.ExtensionProcessor extLstSetter;

	/** 
	 Constant that represents default value of the {@linkplain #setServerField(boolean)} property.
	*/
	public static final boolean DEFAULT_SERVER_FIELD = false;

	/** 
	 Constant that represents default value of the {@linkplain #setUniqueList(boolean)} property.
	*/
	public static final boolean DEFAULT_UNIQUE_LIST = true;

	/** 
	 Constant that represents default value of the {@linkplain #setNumFmtId(long)} property.
	*/
	public static final long DEFAULT_NUM_FMT_ID = 4294967295L;

	/** 
	 Constant that represents default value of the {@linkplain #setSqlType(int)} property.
	*/
	public static final int DEFAULT_SQL_TYPE = 0;

	/** 
	 Constant that represents default value of the {@linkplain #setHierarchy(int)} property.
	*/
	public static final int DEFAULT_HIERARCHY = 0;

	/** 
	 Constant that represents default value of the {@linkplain #setLevel(long)} property.
	*/
	public static final long DEFAULT_LEVEL = 0;

	/** 
	 Constant that represents default value of the {@linkplain #setDatabaseField(boolean)} property.
	*/
	public static final boolean DEFAULT_DATABASE_FIELD = true;

	/** 
	 Constant that represents default value of the {@linkplain #setMappingCount(long)} property.
	*/
	public static final long DEFAULT_MAPPING_COUNT = 4294967295L;

	/** 
	 Constant that represents default value of the {@linkplain #setMemberPropertyField(boolean)} property.
	*/
	public static final boolean DEFAULT_MEMBER_PROPERTY_FIELD = false;
	/**
	 * One lookup serves both children and attributes. Indices 0–3 are child element names and 4–16
	 * are attribute names. parseContent and readAttributes switch on these positions, so inserting
	 * or reordering an entry shifts every case after it.
	 */
	private static final StringLookup FIELD_NAMES = new StringLookup(
			"sharedItems",
			"fieldGroup",
			"mpMap",
			"extLst",
			"name",
			"caption",
			"propertyName",
			"serverField",
			"uniqueList",
			"numFmtId",
			"formula",
			"sqlType",
			"hierarchy",
			"level",
			"databaseField",
			"mappingCount",
			"memberPropertyField");

	@Override
	protected void readElement(XmlReader reader) {
		// The element's own name is captured so the loop below stops at the end tag that carries
		// this name.
		String elementName;
		elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element carries attributes only. Its children stay null and mpMaps stays
		// empty.
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// Set after an unrecognised child. On the next check, while the reader does not report
			// that node as skipped, the loop continues without calling hasMoreContent.
			boolean manualSkipAdvance;
			manualSkipAdvance = false;
			// Node type 15 is an end element, node type 1 is an element.
			while ((manualSkipAdvance && !reader.isSkipped() || reader.hasMoreContent())
					&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.isSameName(reader.getLocalName(), elementName))) {
				manualSkipAdvance = false;
				if (reader.getNodeType() == XmlNodeType.Element) {
					switch (FIELD_NAMES.indexOf(reader.getLocalName())) {
						case 0:
							// A second <sharedItems> in the input replaces the first. Only
							// createSharedItems rejects duplicates, and the same holds for
							// fieldGroup and extLst.
							sharedItems = new SharedItems(reader);
							break;
						case 1:
							fieldGroup = new RangeGroup(reader);
							break;
						case 2: 
						{
							// Every <mpMap> is appended, so input order is kept. mpMaps must
							// already exist here; it is created in initDefaults.
							IntValueElement6 mpMap = new IntValueElement6(reader);
							mpMaps.addItem(mpMap);
						}
						break;
						case 3:
							extLst = new ExtensionList5(reader);
							break;
						// Unknown children fall here, including names that this lookup holds as
						// attributes (indices 4–16).
						default:
							reader.skip();
							manualSkipAdvance = true;
							break;
					}
				}
			}
		}
	}

	/**
	 * Attributes absent from the input keep the values set by initDefaults. Unknown names and
	 * child element names (indices 0–3) land in default and are ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not part of the model.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (FIELD_NAMES.indexOf(getAttributeName(reader))) {
				case 4:
					name = reader.getAttributeValue();
					break;
				case 5:
					caption = reader.getAttributeValue();
					break;
				case 6:
					propertyName = reader.getAttributeValue();
					break;
				case 7:
					// Boolean attributes are read with ValueConverter.parseBoolean and written
					// back by writeTo as "1" or "0".
					serverField = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 8:
					uniqueList = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 9:
					// numFmtId, level and mappingCount are all parsed as a number and converted to
					// long through the same TypeConverter call.
					numFmtId = TypeConverter.changeType(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				case 10:
					formula = reader.getAttributeValue();
					break;
				case 11:
					sqlType = ValueConverter.parseInt(reader.getAttributeValue());
					break;
				case 12:
					hierarchy = ValueConverter.parseInt(reader.getAttributeValue());
					break;
				case 13:
					level = TypeConverter.changeType(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				case 14:
					databaseField = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				case 15:
					mappingCount = TypeConverter.changeType(ValueConverter.parseNumber(reader.getAttributeValue()), 11);
					break;
				case 16:
					memberPropertyField = ValueConverter.parseBoolean(reader.getAttributeValue());
					break;
				default:
					break;
			}
		}
		// Called once, after every attribute has been consumed and before parseContent checks
		// isEmptyElement and reads children.
		reader.endAttributes();
	}

	/** 
	 Initializes a new instance of the {@link CacheField} class by reading its definition from an XML source.
	 
	 @param reader The reader from which to read the XML definition from.
	*/
	public CacheField(XmlReader reader) {
		super(reader);
	}

	/** 
	 Initializes a new instance of the {@link CacheField} class with default attribute values.
	*/
	public CacheField()
	{
	}

	/** 
	 Sets property that are not set in property definitions but have non-default values.
	*/
	@Override
	protected void reset() {
		{
			// These values equal the DEFAULT_ constants that writeTo compares against. A new field
			// therefore writes none of these attributes until one is changed.
			serverField = DEFAULT_SERVER_FIELD;
			uniqueList = DEFAULT_UNIQUE_LIST;
			numFmtId = DEFAULT_NUM_FMT_ID;
			sqlType = DEFAULT_SQL_TYPE;
			hierarchy = DEFAULT_HIERARCHY;
			level = DEFAULT_LEVEL;
			databaseField = DEFAULT_DATABASE_FIELD;
			mappingCount = DEFAULT_MAPPING_COUNT;
			memberPropertyField = DEFAULT_MEMBER_PROPERTY_FIELD;
			// The only collection. It must exist before parsing, createMpMap or addMpMap append to
			// it.
			mpMaps = new List<IntValueElement6>();
		}
	}
	/** 
	 Initializes property and collection factories.
	*/
	@Override
	protected void initCallbacks() {
		{
			// These adapters let outside code create or attach children through factory objects.
			// They route to the private create, set and add methods below, so the single-element
			// checks in the create methods still apply.
			sharedItemsGetter = new SharedItems.SharedItemsGetter() {
				@Override
				public SharedItems produce() {
					return createSharedItems();
				}
			};
			sharedItemsSetter = new SharedItems.SharedItemsSetter() {
				@Override
				public void applyTo(SharedItems value) {
					setSharedItems(value);
				}
			};
			fieldGroupGetter = new RangeGroup.ElementFactory() {
				@Override
				public RangeGroup create() {
					return createFieldGroup();
				}
			};
			fieldGroupSetter = new RangeGroup.ElementMutator() {
				@Override
				public void apply(RangeGroup value) {
					setFieldGroup(value);
				}
			};
			mpMapGetter = new IntValueElement6.IntResultTask() {
				@Override
				public IntValueElement6 compute() {
					return createMpMap();
				}
			};
			mpMapSetter = new IntValueElement6.IntArgTask() {
				@Override
				public void apply(IntValueElement6 value) {
					addMpMap(value);
				}
			};
			extLstGetter = new ExtensionList5.ExtensionFactory() {
				@Override
				public ExtensionList5 create() {
					return createExtLst();
				}
			};
			extLstSetter = new ExtensionList5.ExtensionProcessor() {
				@Override
				public void process(ExtensionList5 value) {
					setExtLst(value);
				}
			};
		}
	}

	@Override
	protected void finish() {
		{
		}
	}

	@Override
	public void writeElement(String schemaNamespace, XmlWriter writer, String elementName) {
		 writer.writeStartElement(schemaNamespace, elementName, null);
		{
			 // Written unconditionally; the accessors document this attribute as required.
			 writer.writeAttribute("name", name);
			if (caption != null) {
				 writer.writeAttribute("caption", caption);
			}

			if (propertyName != null) {
				 writer.writeAttribute("propertyName", propertyName);
			}

			// An attribute equal to its default is omitted, so in the output a value explicitly
			// set to the default cannot be told apart from one never set.
			if (serverField != DEFAULT_SERVER_FIELD) {
				 writer.writeAttribute("serverField", serverField ? "1" : "0");
			}

			if (uniqueList != DEFAULT_UNIQUE_LIST) {
				 writer.writeAttribute("uniqueList", uniqueList ? "1" : "0");
			}

			// Both sides pass through the same TypeConverter call before comparing, and the
			// attribute is written only when they differ. With the default 4294967295 left in
			// place, numFmtId is not written.
			if (TypeConverter.changeType(Long.valueOf(numFmtId), 10)
					!= TypeConverter.changeType(Long.valueOf(DEFAULT_NUM_FMT_ID), 10)) {
				 writer.writeAttribute("numFmtId", ValueConverter.formatLong(numFmtId));
			}

			if (formula != null) {
				 writer.writeAttribute("formula", formula);
			}

			if (sqlType != DEFAULT_SQL_TYPE) {
				 writer.writeAttribute("sqlType", ValueConverter.formatInt(sqlType));
			}

			if (hierarchy != DEFAULT_HIERARCHY) {
				 writer.writeAttribute("hierarchy", ValueConverter.formatInt(hierarchy));
			}

			if (TypeConverter.changeType(Long.valueOf(level), 10)
					!= TypeConverter.changeType(Long.valueOf(DEFAULT_LEVEL), 10)) {
				 writer.writeAttribute("level", ValueConverter.formatLong(level));
			}

			if (databaseField != DEFAULT_DATABASE_FIELD) {
				 writer.writeAttribute("databaseField", databaseField ? "1" : "0");
			}

			if (TypeConverter.changeType(Long.valueOf(mappingCount), 10)
					!= TypeConverter.changeType(Long.valueOf(DEFAULT_MAPPING_COUNT), 10)) {
				 writer.writeAttribute("mappingCount", ValueConverter.formatLong(mappingCount));
			}

			if (memberPropertyField != DEFAULT_MEMBER_PROPERTY_FIELD) {
				 writer.writeAttribute("memberPropertyField", memberPropertyField ? "1" : "0");
			}
		}
		// The body runs exactly once; the break ends it. Children are written in a fixed order
		// (sharedItems, fieldGroup, every mpMap, extLst), whatever order they were read or added
		// in.
		for (;;) {
			if (sharedItems != null) {
				// Children always use the "ssml" prefix, whatever schemaNamespace this element
				// itself was written with.
				sharedItems.writeTo("ssml", writer, "sharedItems");
			}
			if (fieldGroup != null) {
				fieldGroup.writeElement("ssml", writer, "fieldGroup");
			}
			for (IntValueElement6 item : mpMaps) {
				item.writeElement("ssml", writer, "mpMap");
			}
			if (extLst != null) {
				extLst.writeElement("ssml", writer, "extLst");
			}

			break;
		}

		 writer.writeEndElement();
	}

	/** 
	 Gets a factory method for the {@linkplain #setSharedItems(SharedItems)} property.
	*/
	public SharedItems.SharedItemsGetter getSharedItemsGetter() {
		return sharedItemsGetter;
	}

	/** 
	 Gets a processor method for the {@linkplain #setSharedItems(SharedItems)} property.
	*/
	public SharedItems.SharedItemsSetter getSharedItemsSetter() {
		return sharedItemsSetter;
	}

	private SharedItems createSharedItems() {
		// Enforces at most one <sharedItems>: a second factory call throws SystemException rather
		// than replacing the first. setSharedItems has no such check and accepts a replacement or
		// null, and null drops the element from the output.
		if (sharedItems != null) {
			throw new SystemException("Only one <sharedItems> element can be added.");
		}
		sharedItems = new SharedItems();
		return sharedItems;
	}

	private void setSharedItems(SharedItems value) {
		sharedItems = value;
	}
	/** 
	 Gets a factory method for the {@linkplain #setFieldGroup(RangeGroup)} property.
	*/
	public RangeGroup.ElementFactory getFieldGroupGetter() {
		return fieldGroupGetter;
	}

	/** 
	 Gets a modifying method for the {@linkplain #setFieldGroup(RangeGroup)} property.
	*/
	public RangeGroup.ElementMutator getFieldGroupSetter() {
		return fieldGroupSetter;
	}

	private RangeGroup createFieldGroup() {
		// Same single-element rule as sharedItems. setFieldGroup bypasses it.
		if (fieldGroup != null) {
			throw new SystemException("Only one <fieldGroup> element can be added.");
		}
		fieldGroup = new RangeGroup();
		return fieldGroup;
	}

	private void setFieldGroup(RangeGroup value) {
		fieldGroup = value;
	}
	/** 
	 Gets a factory method for the {@linkplain #getMpMaps()} collection.
	*/
	public IntValueElement6.IntResultTask getMpMapGetter() {
		return mpMapGetter;
	}

	/** 
	 Gets a modifying method for the {@linkplain #getMpMaps()} collection.
	*/
	public IntValueElement6.IntArgTask getMpMapSetter() {
		return mpMapSetter;
	}

	/**
	 * The new element joins the list before it is returned, so the caller fills an element that is
	 * already stored. There is no upper limit.
	 */
	private IntValueElement6 createMpMap() {
		IntValueElement6 result = new IntValueElement6();
		mpMaps.addItem(result);
		return result;
	}

	/**
	 * Duplicates are kept and written once per occurrence.
	 */
	private void addMpMap(IntValueElement6 value) {
		mpMaps.addItem(value);
	}
	/** 
	 Gets a factory method for the {@linkplain #setExtLst(ExtensionList5)} property.
	*/
	public ExtensionList5.ExtensionFactory getExtLstGetter() {
		return extLstGetter;
	}

	/** 
	 Gets a processor method for the {@linkplain #setExtLst(ExtensionList5)} property.
	*/
	public ExtensionList5.ExtensionProcessor getExtLstSetter() {
		return extLstSetter;
	}

	private ExtensionList5 createExtLst() {
		// Same single-element rule as sharedItems. setExtLst bypasses it.
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLst(ExtensionList5 value) {
		extLst = value;
	}

	/** 
	 Gets a value of the {@code name} attribute of the &lt;cacheField&gt; element.
	 This attribute is required.<br /><list type="bullet"><item>Also, see {@linkplain #setName(String)}</item></list>
	 @return A value of the attribute or null if attribute is not set.
	*/
	public String getName() {
		return name;
	}

	/** 
	 Sets the value of the {@code name} attribute of the &lt;cacheField&gt; element.
	 This attribute is required.<br /><list type="bullet"><item>Also, see {@linkplain #getName()}</item></list>
	 @param value An attribute value as a string.
	*/
	public void setName(String value) {
		name = value;
	}

	/** 
	 Gets a value of the {@code caption} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setCaption(String)}</item></list>
	 @return An attribute value as a string or null if it is not set and does not have a default.
	*/
	public String getCaption() {
		return caption;
	}

	/** 
	 Sets the value of the {@code caption} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #getCaption()}</item></list>
	 @param value An attribute value as a string.
	*/
	public void setCaption(String value) {
		caption = value;
	}

	/** 
	 Gets a value of the {@code propertyName} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setPropertyName(String)}</item></list>
	 @return An attribute value as a string or null if it is not set and does not have a default.
	*/
	public String getPropertyName() {
		return propertyName;
	}

	/** 
	 Sets the value of the {@code propertyName} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #getPropertyName()}</item></list>
	 @param value An attribute value as a string.
	*/
	public void setPropertyName(String value) {
		propertyName = value;
	}

	/** 
	 Gets a value of the {@code serverField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code false}.<br /><list type="bullet"><item>Also, see {@linkplain #setServerField(boolean)}</item></list>
	 @return An attribute value as a boolean.
	*/
	public boolean isServerField() {
		return serverField;
	}

	/** 
	 Sets the value of the {@code serverField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code false}.<br /><list type="bullet"><item>Also, see {@linkplain #isServerField()}</item></list>
	 @param value An attribute value as a boolean.
	*/
	public void setServerField(boolean value) {
		serverField = value;
	}

	/** 
	 Gets a value of the {@code uniqueList} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code true}.<br /><list type="bullet"><item>Also, see {@linkplain #setUniqueList(boolean)}</item></list>
	 @return An attribute value as a boolean.
	*/
	public boolean isUniqueList() {
		return uniqueList;
	}

	/** 
	 Sets the value of the {@code uniqueList} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code true}.<br /><list type="bullet"><item>Also, see {@linkplain #isUniqueList()}</item></list>
	 @param value An attribute value as a boolean.
	*/
	public void setUniqueList(boolean value) {
		uniqueList = value;
	}

	/** 
	 Gets a value of the {@code numFmtId} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #setNumFmtId(long)}</item></list>
	 @return An attribute value as a long.
	*/
	public long getNumFmtId() {
		return numFmtId;
	}

	/** 
	 Sets the value of the {@code numFmtId} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #getNumFmtId()}</item></list>
	 @param value An attribute value as a long.
	*/
	public void setNumFmtId(long value) {
		numFmtId = value;
	}

	/** 
	 Gets a value of the {@code formula} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setFormula(String)}</item></list>
	 @return An attribute value as a string or null if it is not set and does not have a default.
	*/
	public String getFormula() {
		return formula;
	}

	/** 
	 Sets the value of the {@code formula} attribute of the &lt;cacheField&gt; element.
	 This attribute value is optional.<br /><list type="bullet"><item>Also, see {@linkplain #getFormula()}</item></list>
	 @param value An attribute value as a string.
	*/
	public void setFormula(String value) {
		formula = value;
	}

	/** 
	 Gets a value of the {@code sqlType} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #setSqlType(int)}</item></list>
	 @return An attribute value as an int.
	*/
	public int getSqlType() {
		return sqlType;
	}

	/** 
	 Sets the value of the {@code sqlType} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #getSqlType()}</item></list>
	 @param value An attribute value as an int.
	*/
	public void setSqlType(int value) {
		sqlType = value;
	}

	/** 
	 Gets a value of the {@code hierarchy} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #setHierarchy(int)}</item></list>
	 @return An attribute value as an int.
	*/
	public int getHierarchy() {
		return hierarchy;
	}

	/** 
	 Sets the value of the {@code hierarchy} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #getHierarchy()}</item></list>
	 @param value An attribute value as an int.
	*/
	public void setHierarchy(int value) {
		hierarchy = value;
	}

	/** 
	 Gets a value of the {@code level} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #setLevel(long)}</item></list>
	 @return An attribute value as a long.
	*/
	public long getLevel() {
		return level;
	}

	/** 
	 Sets the value of the {@code level} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 0}.<br /><list type="bullet"><item>Also, see {@linkplain #getLevel()}</item></list>
	 @param value An attribute value as a long.
	*/
	public void setLevel(long value) {
		level = value;
	}

	/** 
	 Gets a value of the {@code databaseField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code true}.<br /><list type="bullet"><item>Also, see {@linkplain #setDatabaseField(boolean)}</item></list>
	 @return An attribute value as a boolean.
	*/
	public boolean isDatabaseField() {
		return databaseField;
	}

	/** 
	 Sets the value of the {@code databaseField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code true}.<br /><list type="bullet"><item>Also, see {@linkplain #isDatabaseField()}</item></list>
	 @param value An attribute value as a boolean.
	*/
	public void setDatabaseField(boolean value) {
		databaseField = value;
	}

	/** 
	 Gets a value of the {@code mappingCount} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #setMappingCount(long)}</item></list>
	 @return An attribute value as a long.
	*/
	public long getMappingCount() {
		return mappingCount;
	}

	/** 
	 Sets the value of the {@code mappingCount} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code 4294967295}.<br /><list type="bullet"><item>Also, see {@linkplain #getMappingCount()}</item></list>
	 @param value An attribute value as a long.
	*/
	public void setMappingCount(long value) {
		mappingCount = value;
	}

	/** 
	 Gets a value of the {@code memberPropertyField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code false}.<br /><list type="bullet"><item>Also, see {@linkplain #setMemberPropertyField(boolean)}</item></list>
	 @return An attribute value as a boolean.
	*/
	public boolean isMemberPropertyField() {
		return memberPropertyField;
	}

	/** 
	 Sets the value of the {@code memberPropertyField} attribute of the &lt;cacheField&gt; element.
	 This attribute value has default value of {@code false}.<br /><list type="bullet"><item>Also, see {@linkplain #isMemberPropertyField()}</item></list>
	 @param value An attribute value as a boolean.
	*/
	public void setMemberPropertyField(boolean value) {
		memberPropertyField = value;
	}

	/** 
	 Gets a value of the &lt;sharedItems&gt; element.
	 This element is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setSharedItems(SharedItems)}</item></list>
	 @return An element or null if not specified.
	*/
	public SharedItems getSharedItems() {
		return sharedItems;
	}

	/** 
	 Gets a value of the &lt;fieldGroup&gt; element.
	 This element is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setFieldGroup(RangeGroup)}</item></list>
	 @return An element or null if not specified.
	*/
	public RangeGroup getFieldGroup() {
		return fieldGroup;
	}

	/** 
	 Gets an array of {@link IntValueElement6} objects stored as &lt;mpMap&gt; elements.
	 This element can be repeated several times.
	 @return An array of objects of element type.
	*/
	public IntValueElement6[] getMpMaps() {
		return mpMaps.toArray(new IntValueElement6[0]);
	}

	/** 
	 Gets a value of the &lt;extLst&gt; element.
	 This element is optional.<br /><list type="bullet"><item>Also, see {@linkplain #setExtLst(ExtensionList5)}</item></list>
	 @return An element or null if not specified.
	*/
	public ExtensionList5 getExtLst() {
		return extLst;
	}

	/**
	 * Asynchronous wrapper around applyTo. beginApply runs applyTo inside a Task started by
	 * BitState.begin, and endApply hands the AsyncResult to BitState.end.
	 */
	public static abstract class CacheFieldWriter extends MulticastDelegate {
		public abstract void applyTo(CacheField value);

		public final AsyncResult beginApply(CacheField value, StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					CacheFieldWriter.this.applyTo(value);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class CacheFieldSetter extends MulticastDelegate {
		public abstract void applyTo(CacheField value);

		public final AsyncResult beginApply(CacheField value, StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					CacheFieldSetter.this.applyTo(value);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	public static abstract class CacheFieldGetter extends MulticastDelegate {
		public abstract CacheField produce();

		public final AsyncResult beginProduce(StreamContext context, Object userState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					// The produced value is stored with pushResult so that endProduce can read it
					// back.
					CacheFieldGetter.this.pushResult(CacheFieldGetter.this.produce());
				}
			});
		}

		public final CacheField endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			// Read only after BitState.end returns. The cast holds because produce is declared to
			// return CacheField.
			return (CacheField)peekResult();
		}
	}
}
