package com.aspose.slides.ooxml;
import com.aspose.slides.odf.ElementBase2;
import com.aspose.slides.odf.ExtensionList5;
import com.aspose.slides.odf.ServerProperties;
import com.aspose.slides.odf.TextImportOptions;
import com.aspose.slides.odf.WebQueryProperties;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Model of one connection element: twenty attributes plus at most one each of six child elements.
 * It is read from an XmlReader and written back with default-valued attributes left out.
 */
public class Connection extends ElementBase2 {
	// attributes
	private long id;
	private String sourceFile;
	private String odcFile;
	private boolean keepAlive;
	private long interval;
	private String name;
	private String description;
	private long type;
	private long reconnectionMethod;
	private byte refreshedVersion;
	private byte minRefreshableVersion;
	private boolean savePassword;
	private boolean isNew;
	private boolean deleted;
	private boolean onlyUseConnectionFile;
	private boolean background;
	private boolean refreshOnLoad;
	private boolean saveData;
	private int credentials;
	private String singleSignOnId;
	// child elements
	private DbPr dbPr;
	private ServerProperties serverProperties;
	private WebQueryProperties webQueryProperties;
	private TextImportOptions textImportOptions;
	private ParameterList parameters;
	private ExtensionList5 extensions;
	// supplier/handler fields
	private DbPr.DbPrSupplier dbPrSupplier;
	private DbPr.DbPrHandler dbPrHandler;
	private ServerProperties.ServerPropertiesSupplier serverPropertiesSupplier;
	private ServerProperties.ServerPropertiesVisitor serverPropertiesVisitor;
	private WebQueryProperties.Supplier webQuerySupplier;
	private WebQueryProperties.Handler webQueryHandler;
	private TextImportOptions.TextImportOptionsProvider textImportSupplier;
	private TextImportOptions.TextImportOptionsHandler textImportHandler;
	private ParameterList.ParameterListSupplier parametersSupplier;
	private ParameterList.ParameterListHandler parametersHandler;
	private ExtensionList5.ExtensionFactory extensionFactory;
	private ExtensionList5.ExtensionProcessor extensionProcessor;
	// constants
	public static final boolean DEFAULT_KEEP_ALIVE = false;
	public static final long DEFAULT_INTERVAL = 0;
	/**
	 * Largest unsigned 32-bit value, 2^32 - 1 = 4294967295. It marks the type as not set, so a
	 * type equal to it is never written.
	 */
	public static final long UNSET_TYPE = 4294967295L;
	public static final long DEFAULT_RECONNECTION_METHOD = 1;
	public static final byte DEFAULT_MIN_REFRESHABLE_VERSION = 0;
	public static final boolean DEFAULT_SAVE_PASSWORD = false;
	public static final boolean DEFAULT_NEW = false;
	public static final boolean DEFAULT_DELETED = false;
	public static final boolean DEFAULT_ONLY_USE_CONNECTION_FILE = false;
	public static final boolean DEFAULT_BACKGROUND = false;
	public static final boolean DEFAULT_REFRESH_ON_LOAD = false;
	public static final boolean DEFAULT_SAVE_DATA = false;
	/**
	 * Computed once when the class loads. writeTo compares against it, so a credentials value
	 * equal to the parsed "integrated" is never written.
	 */
	public static final int DEFAULT_CREDENTIALS = CredentialsType.parse("integrated");
	// name table
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"dbPr", "olapPr", "webPr", "textPr", "parameters", "extLst",
                "id", "sourceFile", "odcFile", "keepAlive", "interval", "name",
                "description", "type", "reconnectionMethod", "refreshedVersion",
                "minRefreshableVersion", "savePassword", "new", "deleted",
                "onlyUseConnectionFile", "background", "refreshOnLoad", "saveData",
                "credentials", "singleSignOnId"
	});

	/**
	 * Reads the attributes, then the child elements up to the end of this element. The switch
	 * indexes are positions in NAMES: 0 to 5 are the child names and 6 to 25 the attribute names,
	 * so reordering that table breaks both switches.
	 */
	@Override
	protected void readElement(XmlReader r) {
		// Kept so the loop stops at a type 15 node with this same name, not at the end of a nested
		// child that uses another name.
		String blockName = r.getName();
		readAttributes(r);
		// A self-closing element has no children. Returning here keeps the loop from consuming the
		// nodes that follow it.
		if (r.isEmptyElement()) return;
		boolean unknown = false;
		while ((unknown && !r.isEnd()) || r.hasNext()) {
			if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(r.getName(), blockName)) break;
			// unknown only affects the loop test just made. It is cleared before the current node
			// is examined.
			unknown = false;
			int nodeType = r.getNodeType();
			switch (nodeType) {
			// Only type 1 nodes are matched against the child names. Every other node type passes
			// through the switch without effect.
			case XmlNodeType.Element:
				int idx = NAMES.indexOf(r.getName());
				switch (idx) {
				case 0:
					// A repeated child replaces the one read before it, so the last occurrence
					// wins. The create methods instead throw on a second instance.
					dbPr = new DbPr(r);
					break;
				case 1:
					serverProperties = new ServerProperties(r);
					break;
				case 2:
					webQueryProperties = new WebQueryProperties(r);
					break;
				case 3:
					textImportOptions = new TextImportOptions(r);
					break;
				case 4:
					parameters = new ParameterList(r);
					break;
				case 5:
					extensions = new ExtensionList5(r);
					break;
				// Names outside 0 to 5 land here, including an element that shares an attribute
				// name such as "id".
				default:
					r.skip();
					unknown = true;
					break;
				}
				break;
			}
		}
	}

	/**
	 * Sets a field for each recognised attribute. Attributes missing from the input leave their
	 * field unchanged, and unrecognised names are ignored.
	 */
	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			// A plain "xmlns" declaration is skipped before lookup, so it never reaches the name
			// table.
			if ("xmlns".equals(r.getAttributeName())) continue;
			int idx = NAMES.indexOf(getAttributeName(r));
			switch (idx) {
			case 6:
				id = TypeConverter.toLong(XmlValues.parseLong(r.getAttributeValue()), 11);
				break;
			case 7:
				sourceFile = r.getAttributeValue();
				break;
			case 8:
				odcFile = r.getAttributeValue();
				break;
			case 9:
				keepAlive = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 10:
				interval = TypeConverter.toLong(XmlValues.parseLong(r.getAttributeValue()), 11);
				break;
			case 11:
				name = r.getAttributeValue();
				break;
			case 12:
				description = r.getAttributeValue();
				break;
			case 13:
				type = TypeConverter.toLong(XmlValues.parseLong(r.getAttributeValue()), 11);
				break;
			case 14:
				reconnectionMethod = TypeConverter.toLong(XmlValues.parseLong(r.getAttributeValue()), 11);
				break;
			case 15:
				refreshedVersion = XmlValues.parseByte(r.getAttributeValue());
				break;
			case 16:
				minRefreshableVersion = XmlValues.parseByte(r.getAttributeValue());
				break;
			case 17:
				savePassword = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 18:
				isNew = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 19:
				deleted = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 20:
				onlyUseConnectionFile = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 21:
				background = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 22:
				refreshOnLoad = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 23:
				saveData = XmlValues.parseBoolean(r.getAttributeValue());
				break;
			case 24:
				// Stored as the int code from CredentialsType.parse, the same form
				// DEFAULT_CREDENTIALS and writeTo use.
				credentials = CredentialsType.parse(r.getAttributeValue());
				break;
			case 25:
				singleSignOnId = r.getAttributeValue();
				break;
			}
		}
		// Moves the reader from the last attribute back to the element. readElement's
		// isEmptyElement check and its loop then see the element, not an attribute.
		r.moveToElement();
	}

	public Connection(XmlReader r) {
		super(r);
	}

	public Connection() {
	}

	/**
	 * id, refreshedVersion and the string fields are not assigned here and keep Java's zero or
	 * null. type starts at UNSET_TYPE, so it stays out of the output until it is set.
	 */
	@Override
	protected void reset() {
		// assign default values
		keepAlive = DEFAULT_KEEP_ALIVE;
		interval = DEFAULT_INTERVAL;
		type = UNSET_TYPE;
		reconnectionMethod = DEFAULT_RECONNECTION_METHOD;
		minRefreshableVersion = DEFAULT_MIN_REFRESHABLE_VERSION;
		savePassword = DEFAULT_SAVE_PASSWORD;
		isNew = DEFAULT_NEW;
		deleted = DEFAULT_DELETED;
		onlyUseConnectionFile = DEFAULT_ONLY_USE_CONNECTION_FILE;
		background = DEFAULT_BACKGROUND;
		refreshOnLoad = DEFAULT_REFRESH_ON_LOAD;
		saveData = DEFAULT_SAVE_DATA;
		credentials = DEFAULT_CREDENTIALS;
	}

	/**
	 * Each supplier routes to a create method, which refuses a second instance. Each handler
	 * routes to a set method, which overwrites the child or clears it.
	 */
	@Override
	protected void initCallbacks() {
		dbPrSupplier = new DbPr.DbPrSupplier() { public DbPr produce() { return createDbPr(); } };
		dbPrHandler = new DbPr.DbPrHandler() { public void visit(DbPr item) { setDbPr(item); } };
		serverPropertiesSupplier = new ServerProperties.ServerPropertiesSupplier() { public ServerProperties getProperties() { return createServerProperties(); } };
		serverPropertiesVisitor = new ServerProperties.ServerPropertiesVisitor() { public void visit(ServerProperties item) { setServerProperties(item); } };
		webQuerySupplier = new WebQueryProperties.Supplier() { public WebQueryProperties produce() { return createWebQuery(); } };
		webQueryHandler = new WebQueryProperties.Handler() { public void handle(WebQueryProperties item) { setWebQuery(item); } };
		textImportSupplier = new TextImportOptions.TextImportOptionsProvider() { public TextImportOptions produce() { return createTextImport(); } };
		textImportHandler = new TextImportOptions.TextImportOptionsHandler() { public void visit(TextImportOptions item) { setTextImport(item); } };
		parametersSupplier = new ParameterList.ParameterListSupplier() { public ParameterList produce() { return createParameters(); } };
		parametersHandler = new ParameterList.ParameterListHandler() { public void visit(ParameterList item) { setParameters(item); } };
		extensionFactory = new ExtensionList5.ExtensionFactory() { public ExtensionList5 create() { return createExtensions(); } };
		extensionProcessor = new ExtensionList5.ExtensionProcessor() { public void process(ExtensionList5 item) { setExtensions(item); } };
	}

	@Override
	protected void finish() {
		// nothing
	}

	/**
	 * Writes the attributes, then the children in the fixed order dbPr, olapPr, webPr, textPr,
	 * parameters, extLst. id and refreshedVersion are always written; every other attribute only
	 * when it is non-null or differs from its default. Children always use the "ssml" prefix,
	 * whatever prefix is passed in.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter w, String name) {
		w.writeStartElement(prefix, name, null);
		w.writeAttribute("id", XmlValues.formatLong(id));
		if (sourceFile != null) w.writeAttribute("sourceFile", sourceFile);
		if (odcFile != null) w.writeAttribute("odcFile", odcFile);
		// Booleans are written as "1" or "0", and only the non-default value appears. For example,
		// keepAlive true gives keepAlive="1".
		if (keepAlive != DEFAULT_KEEP_ALIVE) w.writeAttribute("keepAlive", (keepAlive ? "1" : "0"));
		// Example: interval 0 is omitted, and interval 15 is written as interval="15".
		if ((TypeConverter.toLong(Long.valueOf(interval), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_INTERVAL), 10))) {
			w.writeAttribute("interval", XmlValues.formatLong(interval));
		}
		if (this.name != null) w.writeAttribute("name", this.name);
		if (description != null) w.writeAttribute("description", description);
		// A type of 4294967295 read from input is dropped here, so it reads back as unset.
		if ((TypeConverter.toLong(Long.valueOf(type), 10) != TypeConverter.toLong(Long.valueOf(UNSET_TYPE), 10))) {
			w.writeAttribute("type", XmlValues.formatLong(type));
		}
		if ((TypeConverter.toLong(Long.valueOf(reconnectionMethod), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_RECONNECTION_METHOD), 10))) {
			w.writeAttribute("reconnectionMethod", XmlValues.formatLong(reconnectionMethod));
		}
		// Written even when 0, unlike minRefreshableVersion below.
		w.writeAttribute("refreshedVersion", XmlValues.formatByte(refreshedVersion));
		if (TypeConverter.toByte(Byte.valueOf(minRefreshableVersion), 6) != TypeConverter.toByte(Byte.valueOf(DEFAULT_MIN_REFRESHABLE_VERSION), 6)) {
			w.writeAttribute("minRefreshableVersion", XmlValues.formatByte(minRefreshableVersion));
		}
		if (savePassword != DEFAULT_SAVE_PASSWORD) w.writeAttribute("savePassword", (savePassword ? "1" : "0"));
		if (isNew != DEFAULT_NEW) w.writeAttribute("new", (isNew ? "1" : "0"));
		if (deleted != DEFAULT_DELETED) w.writeAttribute("deleted", (deleted ? "1" : "0"));
		if (onlyUseConnectionFile != DEFAULT_ONLY_USE_CONNECTION_FILE) w.writeAttribute("onlyUseConnectionFile", (onlyUseConnectionFile ? "1" : "0"));
		if (background != DEFAULT_BACKGROUND) w.writeAttribute("background", (background ? "1" : "0"));
		if (refreshOnLoad != DEFAULT_REFRESH_ON_LOAD) w.writeAttribute("refreshOnLoad", (refreshOnLoad ? "1" : "0"));
		if (saveData != DEFAULT_SAVE_DATA) w.writeAttribute("saveData", (saveData ? "1" : "0"));
		if (credentials != DEFAULT_CREDENTIALS) w.writeAttribute("credentials", CredentialsType.format(credentials));
		if (singleSignOnId != null) w.writeAttribute("singleSignOnId", singleSignOnId);
		// Null children are skipped. Each present child writes itself as a nested element under
		// its fixed name.
		if (dbPr != null) dbPr.writeTo("ssml", w, "dbPr");
		if (serverProperties != null) serverProperties.writeTo("ssml", w, "olapPr");
		if (webQueryProperties != null) webQueryProperties.writeTo("ssml", w, "webPr");
		if (textImportOptions != null) textImportOptions.writeTo("ssml", w, "textPr");
		if (parameters != null) parameters.writeTo("ssml", w, "parameters");
		if (extensions != null) extensions.writeTo("ssml", w, "extLst");
		w.writeEndElement();
	}

	/**
	 * The DbPrSupplier provides a supplier pattern for the DbPr element.
	 *
	 */
	public DbPr.DbPrSupplier getDbPrSupplier() {
		return dbPrSupplier;
	}

	/**
	 * The DbPrHandler provides a visitor pattern for the DbPr element.
	 *
	 */
	public DbPr.DbPrHandler getDbPrHandler() {
		return dbPrHandler;
	}

	/**
	 * Stores the new child before returning it, so the caller fills it in place. Throws if a dbPr
	 * is already present, whether it came from reading or from an earlier call.
	 */
	private DbPr createDbPr() {
		if (dbPr != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <dbPr> element can be added."); }
		dbPr = new DbPr();
		return dbPr;
	}

	/**
	 * Accepts null, which removes the child so that writeTo omits it. No single-instance check is
	 * made here.
	 */
	private void setDbPr(DbPr item) {
		dbPr = item;
	}

	/**
	 * The ServerPropertiesSupplier provides a supplier pattern for the ServerProperties element.
	 *
	 */
	public ServerProperties.ServerPropertiesSupplier getServerPropertiesSupplier() {
		return serverPropertiesSupplier;
	}

	/**
	 * The ServerPropertiesVisitor provides a visitor pattern for the ServerProperties element.
	 *
	 */
	public ServerProperties.ServerPropertiesVisitor getServerPropertiesVisitor() {
		return serverPropertiesVisitor;
	}

	/**
	 * Same rule as createDbPr: throws when an olapPr child is already present.
	 */
	private ServerProperties createServerProperties() {
		if (serverProperties != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <olapPr> element can be added."); }
		serverProperties = new ServerProperties();
		return serverProperties;
	}

	private void setServerProperties(ServerProperties item) {
		serverProperties = item;
	}

	/**
	 * The WebQuerySupplier provides a supplier pattern for the WebQueryProperties element.
	 *
	 */
	public WebQueryProperties.Supplier getWebQuerySupplier() {
		return webQuerySupplier;
	}

	/**
	 * The WebQueryHandler provides a visitor pattern for the WebQueryProperties element.
	 *
	 */
	public WebQueryProperties.Handler getWebQueryHandler() {
		return webQueryHandler;
	}

	/**
	 * Same rule as createDbPr: throws when a webPr child is already present.
	 */
	private WebQueryProperties createWebQuery() {
		if (webQueryProperties != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <webPr> element can be added."); }
		webQueryProperties = new WebQueryProperties();
		return webQueryProperties;
	}

	private void setWebQuery(WebQueryProperties item) {
		webQueryProperties = item;
	}

	/**
	 * The TextImportSupplier provides a provider pattern for the TextImportOptions element.
	 *
	 */
	public TextImportOptions.TextImportOptionsProvider getTextImportSupplier() {
		return textImportSupplier;
	}

	/**
	 * The TextImportHandler provides a visitor pattern for the TextImportOptions element.
	 *
	 */
	public TextImportOptions.TextImportOptionsHandler getTextImportHandler() {
		return textImportHandler;
	}

	/**
	 * Same rule as createDbPr: throws when a textPr child is already present.
	 */
	private TextImportOptions createTextImport() {
		if (textImportOptions != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <textPr> element can be added."); }
		textImportOptions = new TextImportOptions();
		return textImportOptions;
	}

	private void setTextImport(TextImportOptions item) {
		textImportOptions = item;
	}

	/**
	 * The ParametersSupplier provides a supplier pattern for the ParameterList element.
	 *
	 */
	public ParameterList.ParameterListSupplier getParametersSupplier() {
		return parametersSupplier;
	}

	/**
	 * The ParametersHandler provides a visitor pattern for the ParameterList element.
	 *
	 */
	public ParameterList.ParameterListHandler getParametersHandler() {
		return parametersHandler;
	}

	/**
	 * Same rule as createDbPr: throws when a parameters child is already present.
	 */
	private ParameterList createParameters() {
		if (parameters != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <parameters> element can be added."); }
		parameters = new ParameterList();
		return parameters;
	}

	private void setParameters(ParameterList item) {
		parameters = item;
	}

	/**
	 * The ExtensionFactory provides a factory pattern for the ExtensionList element.
	 *
	 */
	public ExtensionList5.ExtensionFactory getExtensionFactory() {
		return extensionFactory;
	}

	/**
	 * The ExtensionProcessor provides a processor pattern for the ExtensionList element.
	 *
	 */
	public ExtensionList5.ExtensionProcessor getExtensionProcessor() {
		return extensionProcessor;
	}

	/**
	 * Same rule as createDbPr: throws when an extLst child is already present.
	 */
	private ExtensionList5 createExtensions() {
		if (extensions != null) { throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added."); }
		extensions = new ExtensionList5();
		return extensions;
	}

	private void setExtensions(ExtensionList5 item) {
		extensions = item;
	}

	/**
	 * Gets the value of id. Default: 0.
	 *
	 * @return the value of id.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Sets the value of id. Default: 0.
	 *
	 * @param value the value of id.
	 */
	public void setId(long value) {
		id = value;
	}

	/**
	 * Gets the value of sourceFile. Default: null.
	 *
	 * @return the value of sourceFile.
	 */
	public String getSourceFile() {
		return sourceFile;
	}

	/**
	 * Sets the value of sourceFile. Default: null.
	 *
	 * @param value the value of sourceFile.
	 */
	public void setSourceFile(String value) {
		sourceFile = value;
	}

	/**
	 * Gets the value of odcFile. Default: null.
	 *
	 * @return the value of odcFile.
	 */
	public String getOdcFile() {
		return odcFile;
	}

	/**
	 * Sets the value of odcFile. Default: null.
	 *
	 * @param value the value of odcFile.
	 */
	public void setOdcFile(String value) {
		odcFile = value;
	}

	/**
	 * Gets the value of keepAlive. Default: false.
	 *
	 * @return the value of keepAlive.
	 */
	public boolean isKeepAlive() {
		return keepAlive;
	}

	/**
	 * Sets the value of keepAlive. Default: false.
	 *
	 * @param value the value of keepAlive.
	 */
	public void setKeepAlive(boolean value) {
		keepAlive = value;
	}

	/**
	 * Gets the value of interval. Default: 0.
	 *
	 * @return the value of interval.
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * Sets the value of interval. Default: 0.
	 *
	 * @param value the value of interval.
	 */
	public void setInterval(long value) {
		interval = value;
	}

	/**
	 * Gets the value of name. Default: null.
	 *
	 * @return the value of name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of name. Default: null.
	 *
	 * @param value the value of name.
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * Gets the value of description. Default: null.
	 *
	 * @return the value of description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of description. Default: null.
	 *
	 * @param value the value of description.
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * Gets the value of type. Default: 4294967295.
	 *
	 * @return the value of type.
	 */
	public long getType() {
		return type;
	}

	/**
	 * Sets the value of type. Default: 4294967295.
	 *
	 * @param value the value of type.
	 */
	public void setType(long value) {
		type = value;
	}

	/**
	 * Gets the value of reconnectionMethod. Default: 1.
	 *
	 * @return the value of reconnectionMethod.
	 */
	public long getReconnectionMethod() {
		return reconnectionMethod;
	}

	/**
	 * Sets the value of reconnectionMethod. Default: 1.
	 *
	 * @param value the value of reconnectionMethod.
	 */
	public void setReconnectionMethod(long value) {
		reconnectionMethod = value;
	}

	/**
	 * Gets the value of refreshedVersion. Default: 0.
	 *
	 * @return the value of refreshedVersion.
	 */
	public byte getRefreshedVersion() {
		return refreshedVersion;
	}

	/**
	 * Sets the value of refreshedVersion. Default: 0.
	 *
	 * @param value the value of refreshedVersion.
	 */
	public void setRefreshedVersion(byte value) {
		refreshedVersion = value;
	}

	/**
	 * Gets the value of minRefreshableVersion. Default: 0.
	 *
	 * @return the value of minRefreshableVersion.
	 */
	public byte getMinRefreshableVersion() {
		return minRefreshableVersion;
	}

	/**
	 * Sets the value of minRefreshableVersion. Default: 0.
	 *
	 * @param value the value of minRefreshableVersion.
	 */
	public void setMinRefreshableVersion(byte value) {
		minRefreshableVersion = value;
	}

	/**
	 * Gets the value of savePassword. Default: false.
	 *
	 * @return the value of savePassword.
	 */
	public boolean isSavePassword() {
		return savePassword;
	}

	/**
	 * Sets the value of savePassword. Default: false.
	 *
	 * @param value the value of savePassword.
	 */
	public void setSavePassword(boolean value) {
		savePassword = value;
	}

	/**
	 * Gets the value of new. Default: false.
	 *
	 * @return the value of new.
	 */
	public boolean isNew() {
		return isNew;
	}

	/**
	 * Sets the value of new. Default: false.
	 *
	 * @param value the value of new.
	 */
	public void setNew(boolean value) {
		isNew = value;
	}

	/**
	 * Gets the value of deleted. Default: false.
	 *
	 * @return the value of deleted.
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Sets the value of deleted. Default: false.
	 *
	 * @param value the value of deleted.
	 */
	public void setDeleted(boolean value) {
		deleted = value;
	}

	/**
	 * Gets the value of onlyUseConnectionFile. Default: false.
	 *
	 * @return the value of onlyUseConnectionFile.
	 */
	public boolean isOnlyUseConnectionFile() {
		return onlyUseConnectionFile;
	}

	/**
	 * Sets the value of onlyUseConnectionFile. Default: false.
	 *
	 * @param value the value of onlyUseConnectionFile.
	 */
	public void setOnlyUseConnectionFile(boolean value) {
		onlyUseConnectionFile = value;
	}

	/**
	 * Gets the value of background. Default: false.
	 *
	 * @return the value of background.
	 */
	public boolean isBackground() {
		return background;
	}

	/**
	 * Sets the value of background. Default: false.
	 *
	 * @param value the value of background.
	 */
	public void setBackground(boolean value) {
		background = value;
	}

	/**
	 * Gets the value of refreshOnLoad. Default: false.
	 *
	 * @return the value of refreshOnLoad.
	 */
	public boolean isRefreshOnLoad() {
		return refreshOnLoad;
	}

	/**
	 * Sets the value of refreshOnLoad. Default: false.
	 *
	 * @param value the value of refreshOnLoad.
	 */
	public void setRefreshOnLoad(boolean value) {
		refreshOnLoad = value;
	}

	/**
	 * Gets the value of saveData. Default: false.
	 *
	 * @return the value of saveData.
	 */
	public boolean isSaveData() {
		return saveData;
	}

	/**
	 * Sets the value of saveData. Default: false.
	 *
	 * @param value the value of saveData.
	 */
	public void setSaveData(boolean value) {
		saveData = value;
	}

	/**
	 * Gets the value of credentials. Default: integrated.
	 *
	 * @return the value of credentials.
	 */
	public int getCredentials() {
		return credentials;
	}

	/**
	 * Sets the value of credentials. Default: integrated.
	 *
	 * @param value the value of credentials.
	 */
	public void setCredentials(int value) {
		credentials = value;
	}

	/**
	 * Gets the value of singleSignOnId. Default: null.
	 *
	 * @return the value of singleSignOnId.
	 */
	public String getSingleSignOnId() {
		return singleSignOnId;
	}

	/**
	 * Sets the value of singleSignOnId. Default: null.
	 *
	 * @param value the value of singleSignOnId.
	 */
	public void setSingleSignOnId(String value) {
		singleSignOnId = value;
	}

	/**
	 * Gets the value of dbPr. Default: null.
	 *
	 * @return the value of dbPr.
	 */
	public DbPr getDbPr() {
		return dbPr;
	}

	/**
	 * Gets the value of serverProperties. Default: null.
	 *
	 * @return the value of serverProperties.
	 */
	public ServerProperties getServerProperties() {
		return serverProperties;
	}

	/**
	 * Gets the value of webQueryProperties. Default: null.
	 *
	 * @return the value of webQueryProperties.
	 */
	public WebQueryProperties getWebQueryProperties() {
		return webQueryProperties;
	}

	/**
	 * Gets the value of textImportOptions. Default: null.
	 *
	 * @return the value of textImportOptions.
	 */
	public TextImportOptions getTextImportOptions() {
		return textImportOptions;
	}

	/**
	 * Gets the value of parameters. Default: null.
	 *
	 * @return the value of parameters.
	 */
	public ParameterList getParameters() {
		return parameters;
	}

	/**
	 * Gets the value of extensions. Default: null.
	 *
	 * @return the value of extensions.
	 */
	public ExtensionList5 getExtensions() {
		return extensions;
	}

	/**
	 * ConnectionVisitor is a visitor of a Connection with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionVisitor extends MulticastDelegate {
		public abstract void visit(Connection item);

		/**
		 * item is captured as final, so the task visits exactly the instance passed in.
		 */
		public final AsyncResult start(final Connection item, StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					ConnectionVisitor.this.visit(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * ConnectionHandler is a visitor of a Connection with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionHandler extends MulticastDelegate {
		public abstract void visit(Connection item);

		public final AsyncResult start(final Connection item, StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					ConnectionHandler.this.visit(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * ConnectionSupplier is a supplier of a Connection with support for asynchronous execution.
	 *
	 */
	public abstract static class ConnectionSupplier extends MulticastDelegate {
		public abstract Connection produce();

		/**
		 * The produced Connection is pushed onto this supplier. complete reads it back with
		 * peekResult, not from the TaskResult argument.
		 */
		public final AsyncResult start(StreamContext streamContext, Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
				@Override
				public void invoke() {
					ConnectionSupplier.this.pushResult(ConnectionSupplier.this.produce());
				}
			});
		}

		public final Connection complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (Connection) peekResult();
		}
	}
}
