/*
 * Models a SpreadsheetML element that carries pivot cache attributes as primitive fields and its
 * child elements as separate objects, reading them from an XmlReader and writing them back through
 * an XmlWriter. readElement passes the start tag to readAttributes, then walks the child nodes and
 * builds one object per recognised child. TAG_NAMES maps each element or attribute name to the
 * index that both switches test. reset restores attribute defaults, finish supplies empty
 * cacheSource and cacheFields, and initCallbacks wires factory and setter delegates for the nine
 * optional children. writeElement emits only attributes that differ from their defaults, then
 * writes the children in a fixed order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Stores attribute values in private fields and keeps one object per child element. Absent
 * optional children stay null and are skipped on write.
 */
public class PivotCacheDefinition2 extends ElementBase2
{

    /**
     * Delegate type whose produce() yields a PivotCacheDefinition2. beginProduce and endProduce
     * wrap that call in the AsyncInvoker begin/end pattern.
     */
    public abstract static class FactoryTask extends MulticastDelegate
    {
        public abstract PivotCacheDefinition2 produce();
        public final AsyncResult beginProduce( StreamContext asyncContext, Object asyncState)
        {
            // The AsyncCall body stores the produced object with pushResult, and endProduce reads
            // it back with peekResult.
            return AsyncInvoker.beginInvoke(new AsyncCall( this, asyncContext,asyncState) { @Override public void invoke() { FactoryTask.this.pushResult(FactoryTask.this.produce()); }} );
        }

        public final PivotCacheDefinition2 endProduce( AsyncResult asyncResult)
        {
            // endInvoke has to come before peekResult, because the value exists only once the
            // invoked produce() call has run and pushed it.
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotCacheDefinition2)peekResult();
        }

    }


    /**
     * Delegate that takes a root object and returns nothing. beginApply captures root in the
     * AsyncCall so apply runs on that instance, and endApply only completes the call because there
     * is no result to fetch.
     */
    public abstract static class RunTask extends MulticastDelegate
    {
        public abstract void apply(PivotCacheDefinition2 root);
        public final AsyncResult beginApply(PivotCacheDefinition2 root, StreamContext asyncContext, Object asyncState)
        {
            // root is captured by the anonymous AsyncCall, so the object passed to beginApply is
            // the one apply later receives.
            return AsyncInvoker.beginInvoke(new AsyncCall( this, asyncContext,asyncState) { @Override public void invoke() { RunTask.this.apply(root); }} );
        }

        public final void endApply( AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }


    /**
     * Has the same shape as RunTask: a void apply(root) with begin/end wrappers and no stored
     * result.
     */
    public abstract static class SetterTask extends MulticastDelegate
    {
        public abstract void apply(PivotCacheDefinition2 root);
        public final AsyncResult beginApply(PivotCacheDefinition2 root, StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall( this, asyncContext,asyncState) { @Override public void invoke() { SetterTask.this.apply(root); }} );
        }

        public final void endApply( AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

    
    
    /**
     * Public delegate pairs: each factory creates and attaches an optional child, and each setter
     * attaches a given one. initCallbacks assigns all eighteen fields, and until it runs they hold
     * null.
     */
    public Kpi.KpiFactoryAction kpisFactory;
    public Kpi.KpiAction kpisSetter;

    
    /**
     * cacheHierarchies pair: the factory refuses a second child while one is present, while the
     * setter simply overwrites.
     */
    public PivotCacheDefinition.DefinitionSupplier cacheHierarchiesFactory;
    public PivotCacheDefinition.DefinitionHandler cacheHierarchiesSetter;

    
    public OlapCache.CacheCreator tupleCacheFactory;
    public OlapCache.CacheApplier tupleCacheSetter;

    
    public CalculatedItems.CalculatedItemsFactory calculatedItemsFactory;
    public CalculatedItems.CalculatedItemsWriter calculatedItemsSetter;

    public CalculatedMembers.CalculatedMembersFactory calculatedMembersFactory;
    public CalculatedMembers.CalculatedMembersWriter calculatedMembersSetter;

    public DimensionsSerializer.DimensionsFunctionCall dimensionsFactory;
    public DimensionsSerializer.DimensionsParamCall dimensionsSetter; 

    public MeasureGroupsElement.MeasureGroupsCreator measureGroupsFactory;
    public MeasureGroupsElement.MeasureGroupsSetter measureGroupsSetter;

    public MapElement.MapSupplier mapsFactory;
    public MapElement.MapVisitor mapsSetter;

    /**
     * extLst pair, following the same create-once and overwrite rules as the others.
     */
    public ExtensionList5.ExtensionFactory extLstFactory;
    public ExtensionList5.ExtensionProcessor extLstSetter;


    /**
     * Value of the r:id attribute, kept as read. A null value omits the attribute on write, and
     * reset leaves this field unchanged.
     */
    private String relationshipId; 
    private boolean invalid; 
    private boolean saveData; 
    private boolean refreshOnLoad;
    private boolean optimizeMemory;
    private boolean enableRefresh;
    /**
     * A null value omits refreshedBy on write. reset does not touch it either.
     */
    private String refreshedBy;
    /**
     * NaN, the reset default, marks the attribute as absent; writeElement skips it while it is
     * NaN.
     */
    private double refreshedDate;
    private boolean backgroundQuery;
    /**
     * Held as a long so the full unsigned 32-bit range from parseUInt32 fits. The default
     * 4294967295 is 2^32 − 1.
     */
    private long missingItemsLimit;
    /**
     * The three version bytes default to 0 and are written only when they differ from it.
     */
    private byte createdVersion;
    private byte refreshedVersion;
    private byte minRefreshableVersion;
    private long recordCount;
    private boolean upgradeOnRefresh;
    /**
     * Boolean tupleCache attribute, separate from the tupleCacheElement child object that shares
     * the same XML name.
     */
    private boolean tupleCacheEnabled;
    private boolean supportSubquery;
    private boolean supportAdvancedDrill;


    /**
     * cacheSource and cacheFields are written without null checks, unlike every child that
     * follows.
     */
    private CacheSource cacheSource;
    private CacheFields cacheFields;
    /**
     * Optional children: each stays null unless it is read, created through its factory, or set.
     * Null children are not written.
     */
    private PivotCacheDefinition cacheHierarchies;
    private Kpi kpis;
    private OlapCache tupleCacheElement;
    private CalculatedItems calculatedItems;
    private CalculatedMembers calculatedMembers;
    private DimensionsSerializer dimensions;
    private MeasureGroupsElement measureGroups;
    private MapElement maps;
    private ExtensionList5 extLst;

    /**
     * Attribute defaults used by reset and by the write-time comparisons. The names do not match
     * the attributes: defaultFinal is invalid, defaultFloat saveData, defaultShort refreshOnLoad,
     * defaultSuper optimizeMemory, defaultThrow enableRefresh, defaultWhile refreshedDate, and
     * defaultDouble backgroundQuery.
     */
    public static final boolean defaultFinal = false;
	public static final boolean defaultFloat = true;
	public static final boolean defaultShort = false;

	public static final boolean defaultSuper = false;
	public static final boolean defaultThrow = true;

	/**
	 * NaN stands for "no refreshedDate value", which is why writeElement tests isNaN instead of
	 * comparing with this constant.
	 */
	public static final double defaultWhile = Double.NaN;

	public static final boolean defaultDouble = false;
    /**
     * Equal to 2^32 − 1, the largest value parseUInt32 can return; missingItemsLimit is written
     * only when it differs from this.
     */
    public static final long defaultMissingItemsLimit = 4294967295L;
	/**
	 * The three byte defaults feed createdVersion, refreshedVersion and minRefreshableVersion in
	 * that order, despite their names.
	 */
	public static final byte defaultCalculatedItemsVersion = (byte)0;
	public static final byte defaultCalculatedMembersVersion = (byte)0;
	public static final byte defaultDimensionsVersion = (byte)0;

    public static final long defaultRecordCount = 4294967295L;

    /**
     * defaultMaps, defaultExtLst, defaultBoolean and defaultFlag are the defaults for
     * tupleCacheEnabled, supportSubquery, upgradeOnRefresh and supportAdvancedDrill, as assigned
     * in reset.
     */
    public static final boolean defaultMaps = false;
    public static final boolean defaultExtLst = false;

    public static final boolean defaultBoolean = false;
    public static final boolean defaultFlag = false;

	/**
	 * Indices 0 to 10 are child element names and 11 to 27 are attribute names. The switch cases
	 * in readElement and readAttributes depend on these positions, so inserting or reordering
	 * entries shifts every case. Index 4, tupleCache, serves as both an element name and an
	 * attribute name.
	 */
	private static final NameIndex TAG_NAMES = new NameIndex(
		"cacheSource", 
		"cacheFields", 
		"cacheHierarchies", 
		"kpis", 
		"tupleCache",
		"calculatedItems", 
		"calculatedMembers", 
		"dimensions", 
		"measureGroups", 
		"maps",
		"extLst", 
		"r:id", 
		"invalid", 
		"saveData", 
		"refreshOnLoad", 
		"optimizeMemory",
		"enableRefresh", 
		"refreshedBy", 
		"refreshedDate", 
		"backgroundQuery", 
		"missingItemsLimit",
		"createdVersion", 
		"refreshedVersion", 
		"minRefreshableVersion", 
		"recordCount", 
		"upgradeOnRefresh",
		"supportSubquery", 
		"supportAdvancedDrill"
    );
	
	/**
	 * Reads the attributes of the current start tag, then consumes child nodes until the end tag
	 * whose name matches the start tag, so a nested end tag with another name does not stop the
	 * loop.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		
		// Saved before readAttributes moves the reader onto the attributes, so the end-tag test
		// compares against this element's own name.
		String startName = reader.getName();
		
		readAttributes(reader);
		
		// A self-closing tag has no children and no end tag to wait for, so reading stops after
		// the attributes.
		if (reader.isEmptyElement())
			return;
		
        // Set when skip() has just consumed an unknown element. The next loop test then checks
        // isEof() instead of calling hasNext().
        boolean unknownElementDetected = false;
		
		
		// The loop ends when the matching end tag returns early, or when hasNext() reports nothing
		// more and no skip has just happened.
		while ((unknownElementDetected && !reader.isEof()) || reader.hasNext())
		{
			// node type 15 is an end tag, 1 a start tag
			if (reader.getNodeType() == XmlNodeType.EndElement
				&& StringHelper.equals(reader.getName(), startName))
				return; 
			
			// Cleared on every pass so the isEof() branch of the condition applies only right
			// after a skip.
			unknownElementDetected = false;
			// Text, whitespace and other non-element nodes are not dispatched; only start tags
			// reach the switch.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
                // Only indices 0 to 10 have element cases. Any other result, including the
                // attribute names stored in TAG_NAMES such as r:id, falls to default and is
                // skipped.
                switch (TAG_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        // Each child is built directly from the reader. A second element with the
                        // same name replaces the object built from the first.
                        cacheSource = new CacheSource(reader);
                        break;
                    case 1:
                        cacheFields = new CacheFields(reader);
                        break;
                    case 2:
                        cacheHierarchies = new PivotCacheDefinition(reader);
                        break;
                    case 3:
                        kpis = new Kpi(reader);
                        break;
                    case 4:
                        tupleCacheElement = new OlapCache(reader);
                        break;
                    case 5:
                        calculatedItems = new CalculatedItems(reader);
                        break;
                    case 6:
                        calculatedMembers = new CalculatedMembers(reader);
                        break;
                    case 7:
                        dimensions = new DimensionsSerializer(reader);
                        break;
                    case 8:
                        measureGroups = new MeasureGroupsElement(reader);
                        break;
                    case 9:
                        maps = new MapElement(reader);
                        break;
                    case 10:
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        // Unknown children are skipped whole, along with their subtree, and the
                        // flag adjusts the next loop test.
                        reader.skip();
                        unknownElementDetected = true;
                        break;
                }
			}
		}
		
	}
	
	
	/**
	 * Walks every attribute of the current tag and stores the recognised ones. Names not in
	 * TAG_NAMES, or mapped to an element-only index, change nothing.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
            // This test skips only the bare name xmlns; every other name goes through
            // getAttributeName(reader) and the switch.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // The switch has no default, so an unmatched attribute is silently ignored.
            switch (TAG_NAMES.indexOf(getAttributeName(reader)))
            {
                case 11:
                    // Stored as the raw string, without parsing.
                    relationshipId = reader.getAttributeValue();
                    break;
                case 12:
                    // Booleans go through XmlValues.parseBoolean; the same pattern repeats for
                    // every flag below.
                    invalid = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 13:
                    saveData = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 14:
                    refreshOnLoad = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 15:
                    optimizeMemory = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 16:
                    enableRefresh = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 17:
                    refreshedBy = reader.getAttributeValue();
                    break;
                case 18:
                    // refreshedDate is stored as a double, so a present value replaces the NaN
                    // default set by reset.
                    refreshedDate = parseDouble(
                        reader.getAttributeValue());
                    break;
                case 19:
                    backgroundQuery = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 20:
                    // Parsed as an unsigned 32-bit value and then widened with
                    // TypeConverter.toLong, so values up to 4294967295 fit in the long field.
                    missingItemsLimit = TypeConverter.toLong(
                        XmlValues.parseUInt32(
                            reader.getAttributeValue()), 
                            11);
                    break;
                case 21:
                    // The version attributes are parsed straight into bytes with
                    // XmlValues.parseByte.
                    createdVersion = XmlValues.parseByte(reader.getAttributeValue());
                    break;
                case 22:
                    refreshedVersion = XmlValues.parseByte(reader.getAttributeValue());
                    break;
                case 23:
                    minRefreshableVersion = XmlValues.parseByte(reader.getAttributeValue());
                    break;
                case 24:
                    // recordCount uses the same unsigned 32-bit parse and widening as
                    // missingItemsLimit.
                    recordCount = TypeConverter.toLong(
                        XmlValues.parseUInt32(
                            reader.getAttributeValue()), 
                            11);
                    break;
                case 25:
                    upgradeOnRefresh = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                // Index 4 is also the tupleCache element name. As an attribute it sets only the
                // boolean flag and leaves tupleCacheElement alone.
                case 4:
                    tupleCacheEnabled = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 26:
                    supportSubquery = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 27:
                    supportAdvancedDrill = XmlValues.parseBoolean(
                        reader.getAttributeValue());
                    break;
            }
		}
		
		// Called once after all attributes, before readElement moves on to isEmptyElement and the
		// child nodes.
		reader.endAttributes();
		
	}
	
	
	/**
	 * Builds the object from the reader through the ElementBase2 constructor.
	 */
	public PivotCacheDefinition2(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 * Declares no setup of its own beyond what ElementBase2 provides.
	 */
	public PivotCacheDefinition2()
	{
	}
	
	/**
	 * Restores each attribute field to its default constant. After reset no attribute compares as
	 * changed, so writeElement emits only r:id, refreshedBy and the r namespace declaration where
	 * they apply. relationshipId, refreshedBy and the child objects are not touched.
	 */
	@Override
	protected void reset()
	{
		invalid = defaultFinal;
		saveData = defaultFloat;
		refreshOnLoad = defaultShort;
		optimizeMemory = defaultSuper;
		enableRefresh = defaultThrow;
		// NaN here is what makes writeElement leave refreshedDate out.
		refreshedDate = defaultWhile;
		backgroundQuery = defaultDouble;
        missingItemsLimit = defaultMissingItemsLimit;
		createdVersion = defaultCalculatedItemsVersion;
		refreshedVersion = defaultCalculatedMembersVersion;
		minRefreshableVersion = defaultDimensionsVersion;
        recordCount = defaultRecordCount;
        upgradeOnRefresh = defaultBoolean;
        // tupleCacheEnabled is reset; tupleCacheElement, the child object, is not.
        tupleCacheEnabled = defaultMaps;
        supportSubquery = defaultExtLst;
        supportAdvancedDrill = defaultFlag;
	}
	
	/**
	 * Binds every public factory and setter field to an anonymous adapter that forwards to the
	 * matching private create or set method of this instance. Code holding only a delegate can
	 * therefore add or replace optional children.
	 */
	@Override
	protected void initCallbacks()
	{
        // Factories route to the create methods, which throw if the child already exists. Setters
        // route to the set methods, which overwrite without a check, null included.
        cacheHierarchiesFactory =
        new PivotCacheDefinition.DefinitionSupplier()
        {
            @Override
            public PivotCacheDefinition supply()
            {
                return createCacheHierarchies();
            }
        };
        cacheHierarchiesSetter =
            new PivotCacheDefinition.DefinitionHandler()
            {
                @Override
                public void handle(PivotCacheDefinition value)
                {
                    setCacheHierarchies(value);
                }
            };
        kpisFactory =
            new Kpi.KpiFactoryAction()
            {
                @Override
                public Kpi produce()
                {
                    return createKpis();
                }
            };
        kpisSetter =
            new Kpi.KpiAction()
            {
                @Override
                public void execute(Kpi value)
                {
                    setKpis(value);
                }
            };
        tupleCacheFactory =
            new OlapCache.CacheCreator()
            {
                @Override
                public OlapCache create()
                {
                    return createTupleCache();
                }
            };
        tupleCacheSetter =
            new OlapCache.CacheApplier()
            {
                @Override
                public void accept(OlapCache value)
                {
                    setTupleCache(value);
                }
            };
        calculatedItemsFactory =
            new CalculatedItems.CalculatedItemsFactory()
            {
                @Override
                public CalculatedItems create()
                {
                    return createCalculatedItems();
                }
            };
        calculatedItemsSetter =
            new CalculatedItems.CalculatedItemsWriter()
            {
                @Override
                public void accept(CalculatedItems value)
                {
                    setCalculatedItems(value);
                }
            };
        calculatedMembersFactory =
            new CalculatedMembers.CalculatedMembersFactory()
            {
                @Override
                public CalculatedMembers create()
                {
                    return createCalculatedMembers();
                }
            };
        calculatedMembersSetter =
            new CalculatedMembers.CalculatedMembersWriter()
            {
                @Override
                public void accept(CalculatedMembers value)
                {
                    setCalculatedMembers(value);
                }
            };
        dimensionsFactory =
            new DimensionsSerializer.DimensionsFunctionCall()
            {
                @Override
                public DimensionsSerializer execute()
                {
                    return createDimensions();
                }
            };
        dimensionsSetter =
            new DimensionsSerializer.DimensionsParamCall()
            {
                @Override
                public void execute(DimensionsSerializer value)
                {
                    setDimensions(value);
                }
            };
        measureGroupsFactory =
            new MeasureGroupsElement.MeasureGroupsCreator()
            {
                @Override
                public MeasureGroupsElement create()
                {
                    return createMeasureGroups();
                }
            };
        measureGroupsSetter =
            new MeasureGroupsElement.MeasureGroupsSetter()
            {
                @Override
                public void accept(MeasureGroupsElement measureGroups)
                {
                    setMeasureGroups(measureGroups);
                }
            };
        mapsFactory =
            new MapElement.MapSupplier()
            {
                @Override
                public MapElement produce()
                {
                    return createMaps();
                }
            };
        mapsSetter =
            new MapElement.MapVisitor()
            {
                @Override
                public void visit(MapElement mapElement)
                {
                    setMaps(mapElement);
                }
            };
        
        // extLst is wired like the rest: extLstFactory goes through createExtLst and extLstSetter
        // through setExtLst.
        extLstFactory =
            new ExtensionList5.ExtensionFactory()
            {
                @Override
                public ExtensionList5 create()
                {
                    return createExtLst();
                }
            };
        extLstSetter =
            new ExtensionList5.ExtensionProcessor()
            {
                @Override
                public void process(ExtensionList5 extLst)
                {
                    setExtLst(extLst);
                }
            };
		
	}
	
	/**
	 * Assigns new empty CacheSource and CacheFields objects, replacing whatever either field held,
	 * so the two unchecked writes in writeElement have objects to call.
	 */
	@Override
	protected void finish()
	{
		cacheSource = new CacheSource();
		cacheFields = new CacheFields();
	}

	/**
	 * Writes the start tag with prefix ssml in the SpreadsheetML main namespace, using tag as the
	 * local name, then the attributes, then the children.
	 */
	@Override
	public void writeElement( String prefix, XmlWriter wr, String tag)
	{
	
		wr.startElement("ssml", tag, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // Declares the r prefix only when the writer has no prefix bound to the relationships
        // namespace yet, so an enclosing declaration is reused instead of repeated.
        if (wr.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            wr.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // r:id is written only when a relationship id was read or set.
        if (relationshipId != null)
        {
            wr.writeAttribute("r:id", relationshipId);
        }
        // Each boolean attribute is written as 1 or 0, and only when it differs from its default.
        // For example, saveData defaults to true, so setSaveData(false) writes saveData="0", while
        // true writes nothing.
        if (invalid != defaultFinal)
        {
            wr.writeAttribute("invalid", invalid ? "1" : "0");
        }
        if (saveData != defaultFloat)
        {
            wr.writeAttribute("saveData", saveData ? "1" : "0");
        }
        if (refreshOnLoad != defaultShort)
        {
            wr.writeAttribute("refreshOnLoad", refreshOnLoad ? "1" : "0");
        }
        if (optimizeMemory != defaultSuper)
        {
            wr.writeAttribute("optimizeMemory", optimizeMemory ? "1" : "0");
        }
        if (enableRefresh != defaultThrow)
        {
            wr.writeAttribute("enableRefresh", enableRefresh ? "1" : "0");
        }
        if (refreshedBy != null)
        {
            wr.writeAttribute("refreshedBy", refreshedBy);
        }
        // refreshedDate is omitted while it holds NaN; any other value, 0 included, is written
        // through formatDouble.
        if (!DoubleHelper.isNaN(refreshedDate))
        {
            wr.writeAttribute("refreshedDate", XmlValues.formatDouble(refreshedDate));
        }
        if (backgroundQuery != defaultDouble)
        {
            wr.writeAttribute("backgroundQuery", backgroundQuery ? "1" : "0");
        }
        // Numeric attributes are compared against their defaults through TypeConverter. With
        // 4294967295 left in place, missingItemsLimit is omitted, while a value such as 100 is
        // written with formatLong.
        if (TypeConverter.toLong(Long.valueOf(missingItemsLimit), 10) 
                != TypeConverter.toLong(Long.valueOf(defaultMissingItemsLimit), 10))
        {
            wr.writeAttribute("missingItemsLimit", XmlValues.formatLong(missingItemsLimit));
        }
        // A version of 0, the default, is omitted; any other byte is written with formatByte. The
        // same test covers refreshedVersion and minRefreshableVersion below.
        if (TypeConverter.toByte(Byte.valueOf(createdVersion), 6) 
                != TypeConverter.toByte(Byte.valueOf(defaultCalculatedItemsVersion), 6))
        {
            wr.writeAttribute("createdVersion", XmlValues.formatByte(createdVersion));
        }
        if (TypeConverter.toByte(Byte.valueOf(refreshedVersion), 6) 
                != TypeConverter.toByte(Byte.valueOf(defaultCalculatedMembersVersion), 6))
        {
            wr.writeAttribute("refreshedVersion", XmlValues.formatByte(refreshedVersion));
        }
        if (TypeConverter.toByte(Byte.valueOf(minRefreshableVersion), 6) 
                != TypeConverter.toByte(Byte.valueOf(defaultDimensionsVersion), 6))
        {
            wr.writeAttribute("minRefreshableVersion", XmlValues.formatByte(minRefreshableVersion));
        }
        // recordCount follows the same rule: it is written only when it is not 4294967295.
        if (TypeConverter.toLong(Long.valueOf(recordCount), 10) 
                != TypeConverter.toLong(Long.valueOf(defaultRecordCount), 10))
        {
            wr.writeAttribute("recordCount", XmlValues.formatLong(recordCount));
        }
        if (upgradeOnRefresh != defaultBoolean)
        {
            wr.writeAttribute("upgradeOnRefresh", upgradeOnRefresh ? "1" : "0");
        }
        // The boolean tupleCache attribute is written here, whether or not a tupleCache child
        // follows.
        if (tupleCacheEnabled != defaultMaps)
        {
            wr.writeAttribute("tupleCache", tupleCacheEnabled ? "1" : "0");
        }
        if (supportSubquery != defaultExtLst)
        {
            wr.writeAttribute("supportSubquery", supportSubquery ? "1" : "0");
        }
        if (supportAdvancedDrill != defaultFlag)
        {
            wr.writeAttribute("supportAdvancedDrill", supportAdvancedDrill ? "1" : "0");
        }

		
		// Children are written in this fixed order, whatever order they were read in. cacheSource
		// and cacheFields are called without null checks, so both must be set before writing, for
		// instance by finish().
		cacheSource.writeElement("ssml", wr, "cacheSource");
		cacheFields.writeElement("ssml", wr, "cacheFields");
		
        // Each optional child is written only when present, under its own element name.
        if (cacheHierarchies != null)
        {
            cacheHierarchies.writeElement("ssml", wr, "cacheHierarchies");
        }

        if (kpis != null)
        {
            kpis.writeElement("ssml", wr, "kpis");
        }

        if (tupleCacheElement != null)
        {
            tupleCacheElement.writeElement("ssml", wr, "tupleCache");
        }

        if (calculatedItems != null)
        {
            calculatedItems.writeElement("ssml", wr, "calculatedItems");
        }

        if (calculatedMembers != null)
        {
            calculatedMembers.writeElement("ssml", wr, "calculatedMembers");
        }

        if (dimensions != null)
        {
            dimensions.writeElement("ssml", wr, "dimensions");
        }

        if (measureGroups != null)
        {
            // MeasureGroupsElement is written through writeTo instead of writeElement.
            measureGroups.writeTo("ssml", wr, "measureGroups");
        }

        if (maps != null)
        {
            maps.writeElement("ssml", wr, "maps");
        }

        if (extLst != null)
        {
            extLst.writeElement("ssml", wr, "extLst");
        }

		
		// Closes the element opened at the top, after all attributes and children.
		wr.endElement();
	}

    /**
     * Creates and attaches an empty cacheHierarchies child for cacheHierarchiesFactory. While one
     * is present, a further call throws SystemException; setCacheHierarchies(null) clears it so it
     * can be created again.
     */
    private PivotCacheDefinition createCacheHierarchies()
    {
        if (cacheHierarchies != null)
            throw new SystemException("Only one <cacheHierarchies> element can be added.");

        PivotCacheDefinition value = new PivotCacheDefinition();
        cacheHierarchies = value;
        return value;
    }

    /**
     * Assigns without the single-instance check, so it can replace or clear the child.
     */
    private void setCacheHierarchies(PivotCacheDefinition value)
    {
        cacheHierarchies = value;
    }

    /**
     * Same create-once rule for kpis: a second call throws until setKpis clears the field.
     */
    private Kpi createKpis()
    {
        if (kpis != null)
            throw new SystemException("Only one <kpis> element can be added.");

        Kpi value = new Kpi();
        kpis = value;
        return value;
    }

    private void setKpis(Kpi value)
    {
        kpis = value;
    }

    /**
     * Fills tupleCacheElement, the child object, not the tupleCacheEnabled flag.
     */
    private OlapCache createTupleCache()
    {
        if (tupleCacheElement != null)
            throw new SystemException("Only one <tupleCache> element can be added.");

        OlapCache value = new OlapCache();
        tupleCacheElement = value;
        return value;
    }

    private void setTupleCache(OlapCache value)
    {
        tupleCacheElement = value;
    }

    /**
     * Same create-once rule for calculatedItems.
     */
    private CalculatedItems createCalculatedItems()
    {
        if (calculatedItems != null)
            throw new SystemException("Only one <calculatedItems> element can be added.");

        CalculatedItems value = new CalculatedItems();
        calculatedItems = value;
        return value;
    }

    private void setCalculatedItems(CalculatedItems value)
    {
        calculatedItems = value;
    }

    /**
     * Same create-once rule for calculatedMembers.
     */
    private CalculatedMembers createCalculatedMembers()
    {
        if (calculatedMembers != null)
            throw new SystemException("Only one <calculatedMembers> element can be added.");

        CalculatedMembers value = new CalculatedMembers();
        calculatedMembers = value;
        return value;
    }

    private void setCalculatedMembers(CalculatedMembers values)
    {
        calculatedMembers = values;
    }

    /**
     * Same create-once rule for dimensions.
     */
    private DimensionsSerializer createDimensions()
    {
        if (dimensions != null)
            throw new SystemException("Only one <dimensions> element can be added.");

        DimensionsSerializer value = new DimensionsSerializer();
        dimensions = value;
        return value;
    }

    private void setDimensions(DimensionsSerializer dimensions)
    {
        this.dimensions = dimensions;
    }

    /**
     * Same create-once rule for measureGroups.
     */
    private MeasureGroupsElement createMeasureGroups()
    {
        if (measureGroups != null)
            throw new SystemException("Only one <measureGroups> element can be added.");

        MeasureGroupsElement value = new MeasureGroupsElement();
        measureGroups = value;
        return value;
    }

    private void setMeasureGroups(MeasureGroupsElement values)
    {
        measureGroups = values;
    }

    /**
     * Same create-once rule for maps.
     */
    private MapElement createMaps()
    {
        if (maps != null)
            throw new SystemException("Only one <maps> element can be added.");

        MapElement value = new MapElement();
        maps = value;
        return value;
    }

    private void setMaps(MapElement map)
    {
        this.maps = map;
    }

    /**
     * Same create-once rule for extLst; setExtLst overwrites without a check.
     */
    private ExtensionList5 createExtLst()
    {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        ExtensionList5 value = new ExtensionList5();
        extLst = value;
        return value;
    }

    private void setExtLst(ExtensionList5 list)
    {
        this.extLst = list;
    }

    /**
     * Returns the stored r:id, which is null when none was read or set.
     */
    public String getRelationshipId()
	{
		return relationshipId;
	}

    public void setRelationshipId(String value)
	{
		relationshipId = value;
	}
	
	public boolean isInvalid()
	{
		return invalid;
	}
	
	public void setInvalid(boolean value)
	{
		invalid = value;
	}
	
	public boolean isSaveData()
	{
		return saveData;
	}
	
	public void setSaveData(boolean value)
	{
		saveData = value;
	}
	
	public boolean isRefreshOnLoad()
	{
		return refreshOnLoad;
	}
	
	public void setRefreshOnLoad(boolean value)
	{
		refreshOnLoad = value;
	}
	
	public boolean isOptimizeMemory()
	{
		return optimizeMemory;
	}
	
	public void setOptimizeMemory(boolean value)
	{
		optimizeMemory = value;
	}
	
	public boolean isEnableRefresh()
	{
		return enableRefresh;
	}
	
	public void setEnableRefresh(boolean value)
	{
		enableRefresh = value;
	}
	
	public String getRefreshedBy()
	{
		return refreshedBy;
	}
	
	public void setRefreshedBy(String value)
	{
		refreshedBy = value;
	}
	
	/**
	 * Returns NaN when no refreshedDate was read or set since reset.
	 */
	public double getRefreshedDate()
	{
		return refreshedDate;
	}
	
	/**
	 * Passing NaN removes the attribute from the next write.
	 */
	public void setRefreshedDate(double value)
	{
		refreshedDate = value;
	}
	
	public boolean isBackgroundQuery()
	{
		return backgroundQuery;
	}
	
	public void setBackgroundQuery(boolean value)
	{
		backgroundQuery = value;
	}
	
	/**
	 * 4294967295 means the default, which is not written.
	 */
	public long getMissingItemsLimit()
	{
		return missingItemsLimit;
	}
	
	/**
	 * Setting 4294967295 makes writeElement omit the attribute.
	 */
	public void setMissingItemsLimit(long value)
	{
		missingItemsLimit = value;
	}
	
	public byte getCreatedVersion()
	{
		return createdVersion;
	}
	
	public void setCreatedVersion(byte value)
	{
		createdVersion = value;
	}
	
	public byte getRefreshedVersion()
	{
		return refreshedVersion;
	}
	
	public void setRefreshedVersion(byte value)
	{
		refreshedVersion = value;
	}
	
	public byte getMinRefreshableVersion()
	{
		return minRefreshableVersion;
	}
	
	public void setMinRefreshableVersion(byte value)
	{
		minRefreshableVersion = value;
	}
	
	public long getRecordCount()
	{
		return recordCount;
	}
	
	/**
	 * Setting 4294967295 makes writeElement omit recordCount.
	 */
	public void setRecordCount(long value)
	{
		recordCount = value;
	}
	
	public boolean isUpgradeOnRefresh()
	{
		return upgradeOnRefresh;
	}
	
	public void setUpgradeOnRefresh(boolean value)
	{
		upgradeOnRefresh = value;
	}
	
	/**
	 * Reports the tupleCache attribute only; use getTupleCacheElement for the child object.
	 */
	public boolean isTupleCacheEnabled()
	{
		return tupleCacheEnabled;
	}
	
	public void setTupleCacheEnabled(boolean value)
	{
		tupleCacheEnabled = value;
	}
	
	public boolean isSupportSubquery()
	{
		return supportSubquery;
	}
	
	public void setSupportSubquery(boolean value)
	{
		supportSubquery = value;
	}
	
	public boolean isSupportAdvancedDrill()
	{
		return supportAdvancedDrill;
	}
	
	public void setSupportAdvancedDrill(boolean value)
	{
		supportAdvancedDrill = value;
	}
	
	

	/**
	 * May be null if no cacheSource element was read and finish() has not run.
	 */
	public CacheSource getCacheSource()
	{
		return cacheSource;
	}

	/**
	 * May be null on the same terms as getCacheSource.
	 */
	public CacheFields getCacheFields()
	{
		return cacheFields;
	}

    /**
     * Returns null when no cacheHierarchies child is attached.
     */
    public PivotCacheDefinition getCacheHierarchies()
    {
        return cacheHierarchies;
    }

    public Kpi getKpis()
    {
        return kpis;
    }

    /**
     * Returns the tupleCache child object, or null, independent of isTupleCacheEnabled.
     */
    public OlapCache getTupleCacheElement()
    {
        return tupleCacheElement;
    }

    public CalculatedItems getCalculatedItems()
    {
        return calculatedItems;
    }

    public CalculatedMembers getCalculatedMembers()
    {
        return calculatedMembers;
    }

    public DimensionsSerializer getDimensions()
    {
        return dimensions;
    }

    /**
     * Returns null when absent; when present, writeElement emits this child through writeTo.
     */
    public MeasureGroupsElement getMeasureGroups()
    {
        return measureGroups;
    }

    public MapElement getMaps()
    {
        return maps;
    }

    /**
     * Returns null when no extLst child is attached.
     */
    public ExtensionList5 getExtLst()
    {
        return extLst;
    }

}
