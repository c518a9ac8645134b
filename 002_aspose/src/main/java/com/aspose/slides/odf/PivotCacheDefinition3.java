/*
 * Holds a SpreadsheetML pivot cache definition element: its attributes as typed fields and its
 * child elements as element objects, read from an XmlReader and written back to an XmlWriter.
 * readElement first lets readAttributes fill the fields by looking names up in the shared
 * attributeNames map, then walks the children and hands each known one to the constructor of its
 * type, skipping the rest. writeElement writes only attributes that differ from the default
 * constants, then writes the children in a fixed order, and always writes cacheSource and
 * cacheFields. The creator and setter delegates built by initCallbacks let other code add or
 * replace optional children, and each creator refuses a second child of the same kind. Nested
 * delegate classes wrap an action or function that takes or returns this type, for asynchronous
 * calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Boolean and numeric attribute fields hold Java's zero values until reset assigns the default
 * constants, so saveData and enableRefresh are false, and would be written as "0", if reset has
 * not run.
 */
public class PivotCacheDefinition3 extends ElementBase {
  /**
   * Relationship Id
   */
  private String relationshipId;

  /**
   * Written as r:id, and only when not null; writeElement declares the r prefix for the
   * relationships namespace if needed.
   */
  public String getRelationshipId() {
    return relationshipId;
  }

  public void setRelationshipId(String value) {
    relationshipId = value;
  }

  /**
   * Invalid
   */
  private boolean invalid;

  /**
   * Written only when true, since its default is false.
   */
  public boolean isInvalid() {
    return invalid;
  }

  public void setInvalid(boolean value) {
    invalid = value;
  }

  /**
   * Save Data
   */
  private boolean saveData;

  /**
   * Default true: writeElement writes saveData="0" only when this is false, and a true value
   * leaves the attribute out.
   */
  public boolean isSaveData() {
    return saveData;
  }

  public void setSaveData(boolean value) {
    saveData = value;
  }

  /**
   * Refresh on Load
   */
  private boolean refreshOnLoad;

  public boolean isRefreshOnLoad() {
    return refreshOnLoad;
  }

  public void setRefreshOnLoad(boolean value) {
    refreshOnLoad = value;
  }

  /**
   * Optimize Memory
   */
  private boolean optimizeMemory;

  public boolean isOptimizeMemory() {
    return optimizeMemory;
  }

  public void setOptimizeMemory(boolean value) {
    optimizeMemory = value;
  }

  /**
   * Enable Refresh
   */
  private boolean enableRefresh;

  /**
   * Default true, like saveData: only a false value is written, as enableRefresh="0".
   */
  public boolean isEnableRefresh() {
    return enableRefresh;
  }

  public void setEnableRefresh(boolean value) {
    enableRefresh = value;
  }

  /**
   * Refreshed By
   */
  private String refreshedBy;

  public String getRefreshedBy() {
    return refreshedBy;
  }

  public void setRefreshedBy(String value) {
    refreshedBy = value;
  }

  /**
   * Refreshed Date
   */
  private double refreshedDate;

  /**
   * NaN marks an absent date. defaultRefreshedDate is NaN, and writeElement leaves the attribute
   * out whenever this is NaN.
   */
  public double getRefreshedDate() {
    return refreshedDate;
  }

  public void setRefreshedDate(double value) {
    refreshedDate = value;
  }

  /**
   * Background Query
   */
  private boolean backgroundQuery;

  public boolean isBackgroundQuery() {
    return backgroundQuery;
  }

  public void setBackgroundQuery(boolean value) {
    backgroundQuery = value;
  }

  /**
   * Missing Items Limit
   */
  private long missingItemsLimit;

  /**
   * A long, so that the full unsigned 32-bit range read through parseUInt32 fits; the default
   * 4294967295 is not written.
   */
  public long getMissingItemsLimit() {
    return missingItemsLimit;
  }

  public void setMissingItemsLimit(long value) {
    missingItemsLimit = value;
  }

  /**
   * Created Version
   */
  private byte createdVersion;

  /**
   * A byte read with NumberParser.toByte; 0 is the default and is not written back.
   */
  public byte getCreatedVersion() {
    return createdVersion;
  }

  public void setCreatedVersion(byte value) {
    createdVersion = value;
  }

  /**
   * Refreshed Version
   */
  private byte refreshedVersion;

  public byte getRefreshedVersion() {
    return refreshedVersion;
  }

  public void setRefreshedVersion(byte value) {
    refreshedVersion = value;
  }

  /**
   * Minimum Refreshable Version
   */
  private byte minRefreshableVersion;

  public byte getMinRefreshableVersion() {
    return minRefreshableVersion;
  }

  public void setMinRefreshableVersion(byte value) {
    minRefreshableVersion = value;
  }

  /**
   * Record Count
   */
  private long recordCount;

  /**
   * Same range and rule as missingItemsLimit: a value equal to 4294967295 is left out on write.
   */
  public long getRecordCount() {
    return recordCount;
  }

  public void setRecordCount(long value) {
    recordCount = value;
  }

  /**
   * Upgrade on Refresh
   */
  private boolean upgradeOnRefresh;

  public boolean isUpgradeOnRefresh() {
    return upgradeOnRefresh;
  }

  public void setUpgradeOnRefresh(boolean value) {
    upgradeOnRefresh = value;
  }

  /**
   * Tuple Cache
   */
  private boolean tupleCacheEnabled;

  /**
   * Backs the tupleCache attribute, not the tupleCache child element held in the tupleCache field;
   * the two names share index 4 in attributeNames.
   */
  public boolean isTupleCacheEnabled() {
    return tupleCacheEnabled;
  }

  public void setTupleCacheEnabled(boolean value) {
    tupleCacheEnabled = value;
  }

  /**
   * Support Subqueries
   */
  private boolean supportSubquery;

  public boolean isSupportSubquery() {
    return supportSubquery;
  }

  public void setSupportSubquery(boolean value) {
    supportSubquery = value;
  }

  /**
   * Support Advanced Drill
   */
  private boolean supportAdvancedDrill;

  public boolean isSupportAdvancedDrill() {
    return supportAdvancedDrill;
  }

  public void setSupportAdvancedDrill(boolean value) {
    supportAdvancedDrill = value;
  }

  /**
   * Cache Source
   */
  private CacheSource cacheSource;

  /**
   * Required at write time: writeElement calls it without a null check, so it must be set by
   * reading or by finish.
   */
  public CacheSource getCacheSource() {
    return cacheSource;
  }

  /**
   * Cached Fields
   */
  private CacheFields cacheFields;

  /**
   * Required at write time like cacheSource; it is written directly after it.
   */
  public CacheFields getCacheFields() {
    return cacheFields;
  }

  /**
   * Cache Hierarchies
   */
  private CacheHierarchies cacheHierarchies;

  /**
   * Optional; null means no cacheHierarchies child is written. It is set by reading or through the
   * creator and setter delegates.
   */
  public CacheHierarchies getCacheHierarchies() {
    return cacheHierarchies;
  }

  /**
   * Key Performance Indicators
   */
  private Kpi kpis;

  public Kpi getKpis() {
    return kpis;
  }

  /**
   * OLAP Tuple Cache
   */
  private OlapCache tupleCache;

  public OlapCache getTupleCache() {
    return tupleCache;
  }

  /**
   * Calculated Items
   */
  private CalculatedItems calculatedItems;

  public CalculatedItems getCalculatedItems() {
    return calculatedItems;
  }

  /**
   * Calculated Members
   */
  private CalculatedMembers calculatedMembers;

  public CalculatedMembers getCalculatedMembers() {
    return calculatedMembers;
  }

  /**
   * Dimensions
   */
  private DimensionsSerializer dimensions;

  public DimensionsSerializer getDimensions() {
    return dimensions;
  }

  /**
   * Measure Groups
   */
  private MeasureGroupsElement measureGroups;

  public MeasureGroupsElement getMeasureGroups() {
    return measureGroups;
  }

  /**
   * Maps
   */
  private MapElement maps;

  public MapElement getMaps() {
    return maps;
  }

  /**
   * Extension List
   */
  private ExtensionList5 extLst;

  public ExtensionList5 getExtLst() {
    return extLst;
  }

  /**
   * Reads the attributes and the child elements.
   * 
   * @param r the reader
   */
  @Override
  protected void readElement(XmlReader r) {
    // Saved before readAttributes moves the reader, so the loop can stop at the end tag with this
    // same local name.
    String tag = r.getLocalName();
    // Attributes are read first, while the reader is still on the start tag; readAttributes
    // returns the reader to the element node.
    readAttributes(r);
    // An empty element such as <x .../> has no end tag and no children, so the loop must not run:
    // it would read on into nodes that belong to the parent.
    if (r.isEmptyElement()) {
      return;
    }
    // skipRead keeps the reader on the current node instead of reading the next one
    boolean skipRead = false;
    // node type 15 is the end element, 1 is an element
    while ((skipRead && !r.isEof() || r.read()) && (r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), tag))) {
      // Cleared at once, so the next pass reads a fresh node unless the default branch sets the
      // flag again.
      skipRead = false;
      // Only element nodes are dispatched; text, whitespace, comments and the end tags of children
      // fall through, and the loop reads on.
      if (r.getNodeType() == XmlNodeType.Element) {
        // Indexes 0 to 10 of attributeNames are the child element names. An element whose name
        // maps to an attribute index, or to no entry, goes to the default branch.
        switch (attributeNames.indexOf(r.getLocalName())) {
        case 0: {
          // Each child constructor gets the reader on the child's start tag. A repeated child
          // replaces the earlier object, so the last one read wins.
          cacheSource = new CacheSource(r);
          break;
        }
        case 1: {
          cacheFields = new CacheFields(r);
          break;
        }
        case 2: {
          cacheHierarchies = new CacheHierarchies(r);
          break;
        }
        case 3: {
          kpis = new Kpi(r);
          break;
        }
        case 4: {
          tupleCache = new OlapCache(r);
          break;
        }
        case 5: {
          calculatedItems = new CalculatedItems(r);
          break;
        }
        case 6: {
          calculatedMembers = new CalculatedMembers(r);
          break;
        }
        case 7: {
          dimensions = new DimensionsSerializer(r);
          break;
        }
        case 8: {
          measureGroups = new MeasureGroupsElement(r);
          break;
        }
        case 9: {
          maps = new MapElement(r);
          break;
        }
        case 10: {
          extLst = new ExtensionList5(r);
          break;
        }
        default: {
          // skip moves past the whole unknown child and leaves the reader on the node after it,
          // which has not been examined yet.
          r.skip();
          // Tells the loop condition not to call read again, which would step over that node; at
          // end of input the condition falls back to read.
          skipRead = true;
          break;
        }
        }
      }
    }
  }

  private void readAttributes(XmlReader r) {
    // Walks the element's attributes in document order until moveToNextAttribute returns false.
    while (r.moveToNextAttribute()) {
      // Namespace declarations such as xmlns:r carry the prefix xmlns and are not data, so they
      // are kept out of the lookup.
      if ("xmlns".equals(r.getPrefix())) {
        continue;
      }
      // Attribute names use indexes 11 to 27 of attributeNames, except tupleCache, whose name is
      // also a child element's and so sits at index 4. Unknown names hit the empty default and are
      // dropped, so they are not written back.
      switch (attributeNames.indexOf(getAttributeName(r))) {
      case 11: {
        // Matched under the key r:id in attributeNames, so this case is reached only when
        // getAttributeName gives that prefixed form.
        relationshipId = r.getValue();      
        break;
      }
      case 12: {
        // NumberParser.toBoolean turns the attribute text into a boolean; every boolean attribute
        // below uses the same call.
        invalid = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 13: {
        saveData = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 14: {
        refreshOnLoad = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 15: {
        optimizeMemory = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 16: {
        enableRefresh = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 17: {
        refreshedBy = r.getValue();      
        break;
      }
      case 18: {
        // parseDouble is inherited. If it yields NaN, writeElement treats the date as absent and
        // does not write it.
        refreshedDate = parseDouble(r.getValue());      
        break;
      }
      case 19: {
        backgroundQuery = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 20: {
        // Read as an unsigned 32-bit number and stored in a long, which holds the whole range up
        // to 4294967295, the default.
        missingItemsLimit = TypeConverter.toLong(NumberParser.parseUInt32(r.getValue()), 11);      
        break;
      }
      case 21: {
        // Stored as a byte; a value equal to defaultCreatedVersion (0) is not written back.
        createdVersion = NumberParser.toByte(r.getValue());      
        break;
      }
      case 22: {
        refreshedVersion = NumberParser.toByte(r.getValue());      
        break;
      }
      case 23: {
        minRefreshableVersion = NumberParser.toByte(r.getValue());      
        break;
      }
      case 24: {
        recordCount = TypeConverter.toLong(NumberParser.parseUInt32(r.getValue()), 11);      
        break;
      }
      case 25: {
        upgradeOnRefresh = NumberParser.toBoolean(r.getValue());      
        break;
      }
      // The tupleCache attribute shares index 4 with the tupleCache child element. This loop sees
      // only attributes, so it never clashes with the element case in readElement.
      case 4: {
        tupleCacheEnabled = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 26: {
        supportSubquery = NumberParser.toBoolean(r.getValue());      
        break;
      }
      case 27: {
        supportAdvancedDrill = NumberParser.toBoolean(r.getValue());      
        break;
      }
      default: {
        break;
      }
      }
    }
    // Returns the reader from the last attribute to the element node, so that isEmptyElement and
    // read in readElement act on the element itself.
    r.moveToElement();
  }

  /**
   * The reader goes to the ElementBase constructor; readElement, reset, initCallbacks and finish
   * are this class's overrides of base methods.
   */
  public PivotCacheDefinition3(XmlReader r) {
    super(r);
  }

  public PivotCacheDefinition3() {
  }

  /**
   * Puts every typed attribute back to its default constant. relationshipId, refreshedBy and the
   * child elements are not touched.
   */
  @Override
  protected void reset() {
    invalid = defaultInvalid;
    saveData = defaultSaveData;
    refreshOnLoad = defaultRefreshOnLoad;
    optimizeMemory = defaultOptimizeMemory;
    enableRefresh = defaultEnableRefresh;
    refreshedDate = defaultRefreshedDate;
    backgroundQuery = defaultBackgroundQuery;
    missingItemsLimit = defaultMissingItemsLimit;
    createdVersion = defaultCreatedVersion;
    refreshedVersion = defaultRefreshedVersion;
    minRefreshableVersion = defaultMinRefreshableVersion;
    recordCount = defaultRecordCount;
    upgradeOnRefresh = defaultUpgradeOnRefresh;
    // tupleCacheEnabled pairs with defaultTupleCache, which is named after the attribute rather
    // than the field.
    tupleCacheEnabled = defaultTupleCache;
    supportSubquery = defaultSupportSubquery;
    supportAdvancedDrill = defaultSupportAdvancedDrill;
  }

  /**
   * Every optional child kind has a creator and a setter, while cacheSource and cacheFields have
   * neither. Both stay null until initCallbacks runs, and the getters below return them as they
   * are.
   */
  private CacheHierarchies.DefinitionSupplier cacheHierarchiesCreator;
  private CacheHierarchies.DefinitionHandler cacheHierarchiesSetter;
  private Kpi.KpiFactoryAction kpisCreator;
  private Kpi.KpiAction kpisSetter;
  private OlapCache.CacheCreator tupleCacheCreator;
  private OlapCache.CacheApplier tupleCacheSetter;
  private CalculatedItems.CalculatedItemsFactory calculatedItemsCreator;
  private CalculatedItems.CalculatedItemsWriter calculatedItemsSetter;
  private CalculatedMembers.CalculatedMembersFactory calculatedMembersCreator;
  private CalculatedMembers.CalculatedMembersWriter calculatedMembersSetter;
  private DimensionsSerializer.DimensionsFunctionCall dimensionsCreator;
  private DimensionsSerializer.DimensionsParamCall dimensionsSetter;
  private MeasureGroupsElement.MeasureGroupsCreator measureGroupsCreator;
  private MeasureGroupsElement.MeasureGroupsSetter measureGroupsSetter;
  private MapElement.MapSupplier mapsCreator;
  private MapElement.MapVisitor mapsSetter;
  private ExtensionList5.ExtensionFactory extLstCreator;
  private ExtensionList5.ExtensionProcessor extLstSetter;

  /**
   * <summary>Initialize inner children elements factories.</summary>
   */
  @Override
  protected void initCallbacks() {
    // Each anonymous class binds to this instance, so each delegate acts on the object whose
    // initCallbacks built it.
    cacheHierarchiesCreator = new CacheHierarchies.DefinitionSupplier() {
      @Override
      public CacheHierarchies supply() {
        return createCacheHierarchies();
      }
    };
    cacheHierarchiesSetter = new CacheHierarchies.DefinitionHandler() {
      @Override
      public void handle(CacheHierarchies value) {
        setCacheHierarchies(value);
      }
    };
    kpisCreator = new Kpi.KpiFactoryAction() {
      @Override
      public Kpi produce() {
        return createKpis();
      }
    };
    kpisSetter = new Kpi.KpiAction() {
      @Override
      public void execute(Kpi value) {
        setKpis(value);
      }
    };
    tupleCacheCreator = new OlapCache.CacheCreator() {
      @Override
      public OlapCache create() {
        return createTupleCache();
      }
    };
    tupleCacheSetter = new OlapCache.CacheApplier() {
      @Override
      public void accept(OlapCache value) {
        setTupleCache(value);
      }
    };
    calculatedItemsCreator = new CalculatedItems.CalculatedItemsFactory() {
      @Override
      public CalculatedItems create() {
        return createCalculatedItems();
      }
    };
    calculatedItemsSetter = new CalculatedItems.CalculatedItemsWriter() {
      @Override
      public void accept(CalculatedItems value) {
        setCalculatedItems(value);
      }
    };
    calculatedMembersCreator = new CalculatedMembers.CalculatedMembersFactory() {
      @Override
      public CalculatedMembers create() {
        return createCalculatedMembers();
      }
    };
    calculatedMembersSetter = new CalculatedMembers.CalculatedMembersWriter() {
      @Override
      public void accept(CalculatedMembers value) {
        setCalculatedMembers(value);
      }
    };
    dimensionsCreator = new DimensionsSerializer.DimensionsFunctionCall() {
      @Override
      public DimensionsSerializer execute() {
        return createDimensions();
      }
    };
    dimensionsSetter = new DimensionsSerializer.DimensionsParamCall() {
      @Override
      public void execute(DimensionsSerializer value) {
        setDimensions(value);
      }
    };
    measureGroupsCreator = new MeasureGroupsElement.MeasureGroupsCreator() {
      @Override
      public MeasureGroupsElement create() {
        return createMeasureGroups();
      }
    };
    measureGroupsSetter = new MeasureGroupsElement.MeasureGroupsSetter() {
      @Override
      public void accept(MeasureGroupsElement value) {
        setMeasureGroups(value);
      }
    };
    mapsCreator = new MapElement.MapSupplier() {
      @Override
      public MapElement produce() {
        return createMaps();
      }
    };
    mapsSetter = new MapElement.MapVisitor() {
      @Override
      public void visit(MapElement value) {
        setMaps(value);
      }
    };
    // The last pair follows the same pattern: the creator goes through createExtLst and its
    // one-only check, and the setter assigns directly.
    extLstCreator = new ExtensionList5.ExtensionFactory() {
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

  /**
   * Gives cacheSource and cacheFields fresh empty objects, replacing any objects they held;
   * writeElement relies on both being non-null.
   */
  @Override
  protected void finish() {
    cacheSource = new CacheSource();
    cacheFields = new CacheFields();
  }

  /**
   * The name argument is not used. The element is always written with the ssml prefix in the
   * SpreadsheetML main namespace, under localName.
   */
  @Override
  public void writeElement(String name, XmlWriter xw, String localName) {
    xw.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    // Declares xmlns:r only when no prefix is in scope for the relationships namespace, so r:id
    // below resolves without a second declaration.
    if (xw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
      xw.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    }
    // Absent attributes stay out of the output: null strings, NaN dates and values equal to their
    // defaults are not written.
    if (relationshipId != null) {
      xw.writeAttributeString("r:id", relationshipId);
    }
    // The inner conditional always yields "1" here, because the test already requires true;
    // attributes whose default is true are written only as "0".
    if (invalid) {
      xw.writeAttributeString("invalid", invalid ? "1" : "0");
    }
    // Example: after reading saveData="0", saveData is false, the test passes and saveData="0" is
    // written; reading saveData="1" gives true, and nothing is written.
    if (!saveData) {
      xw.writeAttributeString("saveData", saveData ? "1" : "0");
    }
    if (refreshOnLoad) {
      xw.writeAttributeString("refreshOnLoad", refreshOnLoad ? "1" : "0");
    }
    if (optimizeMemory) {
      xw.writeAttributeString("optimizeMemory", optimizeMemory ? "1" : "0");
    }
    if (!enableRefresh) {
      xw.writeAttributeString("enableRefresh", enableRefresh ? "1" : "0");
    }
    if (refreshedBy != null) {
      xw.writeAttributeString("refreshedBy", refreshedBy);
    }
    // Compared with isNaN because NaN never equals itself, so an equality test against
    // defaultRefreshedDate would always find a difference.
    if (!FloatUtil.isNaN(refreshedDate)) {
      xw.writeAttributeString("refreshedDate", NumberParser.toString(refreshedDate));
    }
    if (backgroundQuery) {
      xw.writeAttributeString("backgroundQuery", backgroundQuery ? "1" : "0");
    }
    // Both sides go through the same TypeConverter call, so the test comes down to a comparison
    // with 4294967295; any other limit, 0 included, is written.
    if (TypeConverter.toLong(Long.valueOf(missingItemsLimit), 10) != TypeConverter.toLong(Long.valueOf(defaultMissingItemsLimit), 10)) {
      xw.writeAttributeString("missingItemsLimit", NumberParser.toString(missingItemsLimit));
    }
    // Versions equal to 0, the default, are left out; a nonzero version is written as text through
    // NumberParser.toString.
    if (TypeConverter.toByte(Byte.valueOf(createdVersion), 6) != TypeConverter.toByte(Byte.valueOf(defaultCreatedVersion), 6)) {
      xw.writeAttributeString("createdVersion", NumberParser.toString(createdVersion));
    }
    if (TypeConverter.toByte(Byte.valueOf(refreshedVersion), 6) != TypeConverter.toByte(Byte.valueOf(defaultRefreshedVersion), 6)) {
      xw.writeAttributeString("refreshedVersion", NumberParser.toString(refreshedVersion));
    }
    if (TypeConverter.toByte(Byte.valueOf(minRefreshableVersion), 6) != TypeConverter.toByte(Byte.valueOf(defaultMinRefreshableVersion), 6)) {
      xw.writeAttributeString("minRefreshableVersion", NumberParser.toString(minRefreshableVersion));
    }
    if (TypeConverter.toLong(Long.valueOf(recordCount), 10) != TypeConverter.toLong(Long.valueOf(defaultRecordCount), 10)) {
      xw.writeAttributeString("recordCount", NumberParser.toString(recordCount));
    }
    if (upgradeOnRefresh) {
      xw.writeAttributeString("upgradeOnRefresh", upgradeOnRefresh ? "1" : "0");
    }
    // Writes the tupleCache attribute from tupleCacheEnabled; the tupleCache child element is
    // written further down, from the tupleCache field.
    if (tupleCacheEnabled) {
      xw.writeAttributeString("tupleCache", tupleCacheEnabled ? "1" : "0");
    }
    if (supportSubquery) {
      xw.writeAttributeString("supportSubquery", supportSubquery ? "1" : "0");
    }
    if (supportAdvancedDrill) {
      xw.writeAttributeString("supportAdvancedDrill", supportAdvancedDrill ? "1" : "0");
    }
    // All attributes must be written before the first child start tag, so the child writes come
    // last. cacheSource and cacheFields have no null check and throw a NullPointerException if
    // neither reading nor finish has set them.
    cacheSource.writeElement("ssml", xw, "cacheSource");
    cacheFields.writeElement("ssml", xw, "cacheFields");
    // The optional children follow in a fixed order, each only when not null; the order of these
    // writes is the order of the elements in the output.
    if (cacheHierarchies != null) {
      // cacheHierarchies and measureGroups are written through writeContent and the others through
      // writeElement, all with the same prefix and name arguments.
      cacheHierarchies.writeContent("ssml", xw, "cacheHierarchies");
    }
    if (kpis != null) {
      kpis.writeElement("ssml", xw, "kpis");
    }
    if (tupleCache != null) {
      tupleCache.writeElement("ssml", xw, "tupleCache");
    }
    if (calculatedItems != null) {
      calculatedItems.writeElement("ssml", xw, "calculatedItems");
    }
    if (calculatedMembers != null) {
      calculatedMembers.writeElement("ssml", xw, "calculatedMembers");
    }
    if (dimensions != null) {
      dimensions.writeElement("ssml", xw, "dimensions");
    }
    if (measureGroups != null) {
      measureGroups.writeContent("ssml", xw, "measureGroups");
    }
    if (maps != null) {
      maps.writeElement("ssml", xw, "maps");
    }
    if (extLst != null) {
      extLst.writeElement("ssml", xw, "extLst");
    }
    // Closes the ssml element opened at the start.
    xw.writeEndElement();
  }

  /**
   * <summary>The initializer for provider of cacheHierarchies element.</summary>
   */
  public CacheHierarchies.DefinitionSupplier getCacheHierarchiesCreator() {
    // Returns the creator built by initCallbacks, or null before that runs; calling the creator
    // adds a new empty cacheHierarchies at most once.
    return cacheHierarchiesCreator;
  }

  /**
   * <summary>The initializer for provider of cacheHierarchies element.</summary>
   */
  public CacheHierarchies.DefinitionHandler getCacheHierarchiesSetter() {
    return cacheHierarchiesSetter;
  }

  /**
   * Throws SystemException if a cacheHierarchies child is already held, from reading or from an
   * earlier call, so the element keeps one; otherwise stores the new empty object and returns it.
   */
  private CacheHierarchies createCacheHierarchies() {
    if (cacheHierarchies != null) {
      throw new SystemException("Only one <cacheHierarchies> element can be added.");
    }
    cacheHierarchies = new CacheHierarchies();
    return cacheHierarchies;
  }

  /**
   * Unlike the creator, this replaces any held object without a check, and null removes the child
   * from the output.
   */
  private void setCacheHierarchies(CacheHierarchies definition) {
    cacheHierarchies = definition;
  }

  /**
   * <summary>The initializer for provider of kpis element.</summary>
   */
  public Kpi.KpiFactoryAction getKpisCreator() {
    return kpisCreator;
  }

  /**
   * <summary>The initializer for provider of kpis element.</summary>
   */
  public Kpi.KpiAction getKpisSetter() {
    return kpisSetter;
  }

  /**
   * Same rule as createCacheHierarchies: a second kpis child is refused with a SystemException.
   */
  private Kpi createKpis() {
    if (kpis != null) {
      throw new SystemException("Only one <kpis> element can be added.");
    }
    kpis = new Kpi();
    return kpis;
  }

  /**
   * No check here: the value replaces any held kpis, and null drops the child from the written
   * output.
   */
  private void setKpis(Kpi value) {
    kpis = value;
  }

  /**
   * <summary>The initializer for provider of tupleCache element.</summary>
   */
  public OlapCache.CacheCreator getTupleCacheCreator() {
    return tupleCacheCreator;
  }

  /**
   * <summary>The initializer for provider of tupleCache element.</summary>
   */
  public OlapCache.CacheApplier getTupleCacheSetter() {
    return tupleCacheSetter;
  }

  /**
   * A tupleCache child already held, whether read or created, makes this throw instead of
   * replacing it.
   */
  private OlapCache createTupleCache() {
    if (tupleCache != null) {
      throw new SystemException("Only one <tupleCache2> element can be added.");
    }
    tupleCache = new OlapCache();
    return tupleCache;
  }

  /**
   * Sets only the child element; the tupleCache attribute stays in tupleCacheEnabled.
   */
  private void setTupleCache(OlapCache value) {
    tupleCache = value;
  }

  /**
   * <summary>The initializer for provider of calculatedItems element.</summary>
   */
  public CalculatedItems.CalculatedItemsFactory getCalculatedItemsCreator() {
    return calculatedItemsCreator;
  }

  /**
   * <summary>The initializer for provider of calculatedItems element.</summary>
   */
  public CalculatedItems.CalculatedItemsWriter getCalculatedItemsSetter() {
    return calculatedItemsSetter;
  }

  /**
   * Refuses a second calculatedItems child with a SystemException; the first call stores and
   * returns a new empty object.
   */
  private CalculatedItems createCalculatedItems() {
    if (calculatedItems != null) {
      throw new SystemException("Only one <calculatedItems> element can be added.");
    }
    calculatedItems = new CalculatedItems();
    return calculatedItems;
  }

  private void setCalculatedItems(CalculatedItems value) {
    calculatedItems = value;
  }

  /**
   * <summary>The initializer for provider of calculatedMembers element.</summary>
   */
  public CalculatedMembers.CalculatedMembersFactory getCalculatedMembersCreator() {
    return calculatedMembersCreator;
  }

  /**
   * <summary>The initializer for provider of calculatedMembers element.</summary>
   */
  public CalculatedMembers.CalculatedMembersWriter getCalculatedMembersSetter() {
    return calculatedMembersSetter;
  }

  /**
   * Same one-only rule, applied to calculatedMembers.
   */
  private CalculatedMembers createCalculatedMembers() {
    if (calculatedMembers != null) {
      throw new SystemException("Only one <calculatedMembers> element can be added.");
    }
    calculatedMembers = new CalculatedMembers();
    return calculatedMembers;
  }

  private void setCalculatedMembers(CalculatedMembers value) {
    calculatedMembers = value;
  }

  /**
   * <summary>The initializer for provider of dimensions element.</summary>
   */
  public DimensionsSerializer.DimensionsFunctionCall getDimensionsCreator() {
    return dimensionsCreator;
  }

  /**
   * <summary>The initializer for provider of dimensions element.</summary>
   */
  public DimensionsSerializer.DimensionsParamCall getDimensionsSetter() {
    return dimensionsSetter;
  }

  /**
   * Same one-only rule, applied to dimensions.
   */
  private DimensionsSerializer createDimensions() {
    if (dimensions != null) {
      throw new SystemException("Only one <dimensions> element can be added.");
    }
    dimensions = new DimensionsSerializer();
    return dimensions;
  }

  private void setDimensions(DimensionsSerializer value) {
    dimensions = value;
  }

  /**
   * <summary>The initializer for provider of measureGroups element.</summary>
   */
  public MeasureGroupsElement.MeasureGroupsCreator getMeasureGroupsCreator() {
    return measureGroupsCreator;
  }

  /**
   * <summary>The initializer for provider of measureGroups element.</summary>
   */
  public MeasureGroupsElement.MeasureGroupsSetter getMeasureGroupsSetter() {
    return measureGroupsSetter;
  }

  /**
   * Same one-only rule, applied to measureGroups, which writeElement writes through writeContent.
   */
  private MeasureGroupsElement createMeasureGroups() {
    if (measureGroups != null) {
      throw new SystemException("Only one <measureGroups> element can be added.");
    }
    measureGroups = new MeasureGroupsElement();
    return measureGroups;
  }

  private void setMeasureGroups(MeasureGroupsElement value) {
    measureGroups = value;
  }

  /**
   * <summary>The initializer for provider of maps element.</summary>
   */
  public MapElement.MapSupplier getMapsCreator() {
    return mapsCreator;
  }

  /**
   * <summary>The initializer for provider of maps element.</summary>
   */
  public MapElement.MapVisitor getMapsSetter() {
    return mapsSetter;
  }

  /**
   * Same one-only rule, applied to maps.
   */
  private MapElement createMaps() {
    if (maps != null) {
      throw new SystemException("Only one <maps> element can be added.");
    }
    maps = new MapElement();
    return maps;
  }

  private void setMaps(MapElement value) {
    maps = value;
  }

  /**
   * <summary>The initializer for provider of extLst element.</summary>
   */
  public ExtensionList5.ExtensionFactory getExtLstCreator() {
    return extLstCreator;
  }

  /**
   * <summary>The initializer for provider of extLst element.</summary>
   */
  public ExtensionList5.ExtensionProcessor getExtLstSetter() {
    return extLstSetter;
  }

  /**
   * Same one-only rule, applied to extLst, the last child written.
   */
  private ExtensionList5 createExtLst() {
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
   * <summary>The element and attribute names map.</summary>
   */
  private final static StringSwitchMap attributeNames = new StringSwitchMap("cacheSource", "cacheFields", "cacheHierarchies", "kpis", "tupleCache", "calculatedItems", "calculatedMembers", "dimensions", "measureGroups", "maps", "extLst", "r:id", "invalid", "saveData", "refreshOnLoad", "optimizeMemory", "enableRefresh", "refreshedBy", "refreshedDate", "backgroundQuery", "missingItemsLimit", "createdVersion", "refreshedVersion", "minRefreshableVersion", "recordCount", "upgradeOnRefresh", "supportSubquery", "supportAdvancedDrill");
  /**
   * These constants decide both which attributes writeElement leaves out and what reset restores,
   * so changing one changes the written XML and the reset values together.
   */
  public final static boolean defaultInvalid = false;
  public final static boolean defaultSaveData = true;
  public final static boolean defaultRefreshOnLoad = false;
  public final static boolean defaultOptimizeMemory = false;
  public final static boolean defaultEnableRefresh = true;
  /**
   * 0.0 / 0.0 is NaN in Java, the value writeElement tests for to leave refreshedDate out.
   */
  public final static double defaultRefreshedDate = 0.0 / 0.0;
  public final static boolean defaultBackgroundQuery = false;
  /**
   * 4294967295 is the largest unsigned 32-bit value; a limit equal to it is not written.
   */
  public final static long defaultMissingItemsLimit = 4294967295L;
  public final static byte defaultCreatedVersion = 0;
  public final static byte defaultRefreshedVersion = 0;
  public final static byte defaultMinRefreshableVersion = 0;
  /**
   * Same default and write rule as defaultMissingItemsLimit, applied to recordCount.
   */
  public final static long defaultRecordCount = 4294967295L;
  public final static boolean defaultUpgradeOnRefresh = false;
  public final static boolean defaultTupleCache = false;
  public final static boolean defaultSupportSubquery = false;
  public final static boolean defaultSupportAdvancedDrill = false;

  /**
   * <summary>Asynchronous action taking a PivotCacheDefinition3.</summary>
   */
  public static abstract class PivotCacheAction extends MulticastDelegate {
    /**
     * Implemented by the delegate's owner; beginApply runs it on target through AsyncInvoker.
     */
    public abstract void apply(PivotCacheDefinition3 value);

    /**
     * Begins the asynchronous action.
     */
    public final AsyncResult beginApply(final PivotCacheDefinition3 target, StreamContext context, Object state) {
      // target is captured by the anonymous AsyncCall, whose invoke calls apply; context and state
      // go to AsyncCall unchanged, and the returned AsyncResult is what endApply takes.
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          PivotCacheAction.this.apply(target);
        }
      });
    }

    /**
     * Ends the asynchronous action.
     */
    public final void endApply(AsyncResult aResult) {
      // endInvoke gets this delegate and the result from beginApply; apply returns nothing, so
      // nothing is read back.
      AsyncInvoker.endInvoke(this, aResult);
    }
  }

  /**
   * <summary>Asynchronous callback taking a PivotCacheDefinition3.</summary>
   */
  public abstract static class PivotCacheCallback extends MulticastDelegate {
    /**
     * Same contract as PivotCacheAction.apply, with the same begin and end pair below.
     */
    public abstract void apply(PivotCacheDefinition3 value);

    /**
     * Begins the asynchronous action.
     */
    public final AsyncResult beginApply(final PivotCacheDefinition3 target, StreamContext context, Object state) {
      // target is captured for the invocation, just as in PivotCacheAction.beginApply.
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          PivotCacheCallback.this.apply(target);
        }
      });
    }

    /**
     * Ends the asynchronous action.
     */
    public final void endApply(AsyncResult aResult) {
      AsyncInvoker.endInvoke(this, aResult);
    }
  }

  /**
   * <summary>Asynchronous function returning a PivotCacheDefinition3.</summary>
   */
  public abstract static class PivotCacheFunction extends MulticastDelegate {
    /**
     * Returns a PivotCacheDefinition3 or null; beginApply stores the result for endApply.
     */
    public abstract PivotCacheDefinition3 apply();

    /**
     * Begins the asynchronous function.
     */
    public final AsyncResult beginApply(StreamContext context, Object state) {
      return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
        @Override
        public void invoke() {
          // pushResult keeps the returned object on the delegate, where endApply reads it back
          // with peekResult.
          PivotCacheFunction.this.pushResult(PivotCacheFunction.this.apply());
        }
      });
    }

    /**
     * Ends the asynchronous function and returns its result.
     */
    public final PivotCacheDefinition3 endApply(AsyncResult aResult) {
      AsyncInvoker.endInvoke(this, aResult);
      // Reads the value pushed by the invocation only after endInvoke, so the result of that
      // invocation is in place. The cast relies on apply returning a PivotCacheDefinition3 or null.
      return (PivotCacheDefinition3)peekResult();
    }
  }
}
