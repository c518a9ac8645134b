/*
 * Models the root element of an OpenDocument file, reading it from an XmlReader and writing it
 * back to an XmlWriter. readElement takes the office:mimetype and office:version attributes
 * through readAttributes. It then walks the child nodes and builds one object for each recognised
 * section (meta, settings, scripts, font and style declarations, automatic and master styles,
 * body), skipping anything else. writeElement emits the element in the office namespace, declares
 * any missing namespace prefixes and writes the sections back in a fixed order, with body last.
 * initCallbacks wires factory and setter delegates to private create and set methods so other code
 * can build sections in place; the factories refuse to create a section that already exists.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 Represents the root element of an OpenDocument.
*/
public class OdfDocument extends ElementBase2
{


	/**
	 The document type, which is given by the mimetype.
	*/
	private String mimetype;

	/**
	 Version of the document.
	*/
	private String version;

	/**
	 Metadata of the documents.
	*/
	private DocumentMetadata meta;

	/**
	 Document settings.
	*/
	private ConfigItemSets settings;

	/**
	 Called-exported scripts of the document.
	*/
	private OfficeScripts scripts;

	/**
	 Declarations of the fonts used in the document.
	*/
	private FontFaceDecls fontFaceDecls;

	/**
	 Declarations of the styles used in the document.
	*/
	private StyleElements styles;

	/**
	 Automatically derived styles.
	*/
	private StyleCollection automaticStyles;

	/**
	 Styles used on the master pages.
	*/
	private MasterStyles masterStyles;

	/**
	 Content of the document.
	*/
	private OfficeBody body;

	/**
	 * Each section has a factory and a setter delegate, built by initCallbacks and exposed by the
	 * matching getters; the factory creates and stores a fresh section, and the setter replaces
	 * the stored one.
	 */
	private DocumentMetadata.ElementFactory metaFactory;

	private DocumentMetadata.ElementSetter metaConsumer;

	private ConfigItemSets.ElementFactory settingsFactory;

	private ConfigItemSets.ElementSetter settingsConsumer;

	private OfficeScripts.ElementFactory scriptsFactory;

	private OfficeScripts.ElementSetter scriptsConsumer;

	private FontFaceDecls.ElementFactory fontFaceDeclsFactory;

	private FontFaceDecls.ElementSetter fontFaceDeclsConsumer;

	private StyleElements.ElementFactory stylesFactory;

	private StyleElements.ElementSetter stylesConsumer;

	private StyleCollection.ElementFactory automaticStylesFactory;

	private StyleCollection.ElementSetter automaticStylesConsumer;

	private MasterStyles.ElementFactory masterStylesFactory;

	private MasterStyles.ElementSetter masterStylesConsumer;
	/**
	 Element reader static settings
	*/
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
		"meta", "settings", "scripts", "font-face-decls", "styles", "automatic-styles", "master-styles",
		"body", "office:mimetype", "office:version" );

	/**
	 Element reader.
	*/
	@Override
	protected void readElement(XmlReader reader)
	{
		// The root's local name is kept so the loop below can recognise the closing tag that ends
		// this element.
		String rootElementName = reader.getLocalName();
		// Attributes are read before the empty check so that a self-closing root still yields
		// mimetype and version; readAttributes leaves the reader back on the element node, which
		// isEmptyElement and read depend on.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean ignoreCurrent = false; // if true is set, do not call reader.read() in the loop.
		// While ignoreCurrent is set and the input has not ended, the current node is examined
		// without advancing; otherwise read() moves on, and its false result at end of input ends
		// the loop.
		while ((ignoreCurrent && !reader.isEof()) || reader.read())
		{
			ignoreCurrent = false;
			// node type 15 is an end element, node type 1 an element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), rootElementName)) break;
			// Text, whitespace, comments and the end tags of nested elements are passed over; only
			// start tags are dispatched.
			if (reader.getNodeType() != XmlNodeType.Element) continue;
			// ELEMENT_NAMES is shared with readAttributes: indices 0 to 7 are the section names
			// matched here by local name, so the prefix on a child tag does not matter, while 8
			// and 9 are used only for attributes. A repeated section replaces the one read before
			// it.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					this.meta = new DocumentMetadata(reader);
					break;
				case 1:
					this.settings = new ConfigItemSets(reader);
					break;
				case 2:
					this.scripts = new OfficeScripts(reader);
					break;
				case 3:
					this.fontFaceDecls = new FontFaceDecls(reader);
					break;
				case 4:
					this.styles = new StyleElements(reader);
					break;
				case 5:
					this.automaticStyles = new StyleCollection(reader);
					break;
				case 6:
					this.masterStyles = new MasterStyles(reader);
					break;
				case 7:
					this.body = new OfficeBody(reader);
					break;
				// Example: in <office:document><foo/></office:document>, skip() on foo leaves the
				// reader on the closing document tag, and ignoreCurrent makes the next loop pass
				// test that tag instead of reading past it, so the break fires. Without the flag
				// the closing tag would be consumed unseen.
				default:
					reader.skip();
					ignoreCurrent = true;
					break;
			}
		}
	}

	/**
	 Reads attributes.
	*/
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations such as xmlns:office are not document data and are never
			// matched.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// Only indices 8 and 9 are handled here; every other attribute, including one whose
			// name equals a section name, is ignored.
			switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
			{
				case 8:
					this.mimetype = reader.getValue();
					break;
				case 9:
					this.version = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Moves back from the last attribute to the element node so that readElement's
		// isEmptyElement and read() calls act on the element itself.
		reader.moveToElement();
	}

	/**
	 * Hands the reader to the base class; the default constructor below leaves every section
	 * unset.
	 */
	public OdfDocument(XmlReader reader)
	{
		super(reader);
	}

	public OdfDocument()
	{
	}

	@Override
	protected void reset()
	{
	}
	/**
	 * Each delegate forwards to a private method through OdfDocument.this, so the factories and
	 * setters act on this document's own fields.
	 */
	@Override
	protected void initCallbacks()
	{
		metaFactory = new DocumentMetadata.ElementFactory()
		{

			@Override
			public DocumentMetadata create()
			{
				return OdfDocument.this.createMeta();
			}
		};

		metaConsumer = new DocumentMetadata.ElementSetter()
		{

			@Override
			public void apply(DocumentMetadata arg)
			{
				OdfDocument.this.setMeta(arg);
			}
		};

		settingsFactory = new ConfigItemSets.ElementFactory()
		{

			@Override
			public ConfigItemSets create()
			{
				return OdfDocument.this.createSettings();
			}
		};

		settingsConsumer = new ConfigItemSets.ElementSetter()
		{

			@Override
			public void apply(ConfigItemSets arg)
			{
				OdfDocument.this.setSettings(arg);
			}
		};

		scriptsFactory = new OfficeScripts.ElementFactory()
		{

			@Override
			public OfficeScripts create()
			{
				return OdfDocument.this.createScripts();
			}
		};

		scriptsConsumer = new OfficeScripts.ElementSetter()
		{

			@Override
			public void apply(OfficeScripts arg)
			{
				OdfDocument.this.setScripts(arg);
			}
		};

		fontFaceDeclsFactory = new FontFaceDecls.ElementFactory()
		{

			@Override
			public FontFaceDecls create()
			{
				return OdfDocument.this.createFontFaceDecls();
			}
		};

		fontFaceDeclsConsumer = new FontFaceDecls.ElementSetter()
		{

			@Override
			public void apply(FontFaceDecls arg)
			{
				OdfDocument.this.setFontFaceDecls(arg);
			}
		};

		stylesFactory = new StyleElements.ElementFactory()
		{

			@Override
			public StyleElements create()
			{
				return OdfDocument.this.createStyles();
			}
		};

		stylesConsumer = new StyleElements.ElementSetter()
		{

			@Override
			public void apply(StyleElements arg)
			{
				OdfDocument.this.setStyles(arg);
			}
		};

		automaticStylesFactory = new StyleCollection.ElementFactory()
		{

			@Override
			public StyleCollection create()
			{
				return OdfDocument.this.createAutomaticStyles();
			}
		};

		automaticStylesConsumer = new StyleCollection.ElementSetter()
		{

			@Override
			public void apply(StyleCollection arg)
			{
				OdfDocument.this.setAutomaticStyles(arg);
			}
		};

		masterStylesFactory = new MasterStyles.ElementFactory()
		{

			@Override
			public MasterStyles create()
			{
				return OdfDocument.this.createMasterStyles();
			}
		};

		masterStylesConsumer = new MasterStyles.ElementSetter()
		{

			@Override
			public void apply(MasterStyles arg)
			{
				OdfDocument.this.setMasterStyles(arg);
			}
		};

	}
	/**
	 * Replaces body with a new empty OfficeBody, discarding any body already held.
	 */
	@Override
	protected void finish()
	{
		body = new OfficeBody();
	}

	/**
	 Element contents.
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		// The prefix argument is not used: the element always gets the office prefix and
		// namespace, with elementName as its local name.
		writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		// Each namespace is declared only when the writer has no prefix bound to it yet, so
		// nesting this element inside one that already declares, for example, the draw namespace
		// does not repeat the declaration.
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
		writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
		if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
		writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
		if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
		writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
		writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
		writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
		writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
		writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
		writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
		writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
		writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
		writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
		writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
		writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
		writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
		writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
		writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
		writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
		if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null)
		writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
		writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

		// Attributes must be written before any child element starts, so they come after the
		// namespace declarations and before the sections; office:version is optional and omitted
		// when null.
		writer.writeAttribute("office:mimetype", mimetype);
		if (this.version != null)
		{
			writer.writeAttribute("office:version", version);
		}
		// Sections are written in this fixed order whatever order they were read in; each one is
		// skipped when null, except body.
		if (meta != null)
		{
			meta.writeElement("office", writer,"meta");
		}
		if (settings != null)
		{
			settings.writeElement("office", writer,"settings");
		}
		if (scripts != null)
		{
			scripts.writeElement("office", writer,"scripts");
		}
		if (fontFaceDecls != null)
		{
			fontFaceDecls.writeElement("office", writer,"font-face-decls");
		}
		if (styles != null)
		{
			styles.writeElement("office", writer,"styles");
		}
		if (automaticStyles != null)
		{
			automaticStyles.writeElement("office", writer,"automatic-styles");
		}
		if (masterStyles != null)
		{
			masterStyles.writeElement("office", writer,"master-styles");
		}
		// Body has no null check, so it must have been set by readElement or finish before
		// writing.
		body.writeElement("office", writer,"body");
		writer.writeEndElement();
	}

	/**
	 * Returns the delegate built by initCallbacks; the field stays null until initCallbacks has
	 * run.
	 */
	public DocumentMetadata.ElementFactory getMetaFactory()
	{
		return metaFactory;
	}

	public DocumentMetadata.ElementSetter getMetaConsumer()
	{
		return metaConsumer;
	}

	/**
	 * Enforces a single meta section: throws if meta is already set, whether read from XML, given
	 * to the setter or made by an earlier call. Otherwise it stores a new empty instance and
	 * returns that same object, so whatever the caller fills in is what writeElement later writes.
	 */
	private DocumentMetadata createMeta()
	{
		if (meta != null)
		{
			throw new SystemException("Only one <meta> element can be added.");
		}
		meta = new DocumentMetadata();
		return meta;
	}

	/**
	 * Unlike createMeta, this replaces any existing value without a check; passing null clears the
	 * section so writeElement omits it.
	 */
	private void setMeta(DocumentMetadata value)
	{
		meta = value;
	}

	public ConfigItemSets.ElementFactory getSettingsFactory()
	{
		return settingsFactory;
	}

	public ConfigItemSets.ElementSetter getSettingsConsumer()
	{
		return settingsConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to settings.
	 */
	private ConfigItemSets createSettings()
	{
		if (settings != null)
		{
			throw new SystemException("Only one <settings> element can be added.");
		}
		settings = new ConfigItemSets();
		return settings;
	}

	private void setSettings(ConfigItemSets value)
	{
		settings = value;
	}

	public OfficeScripts.ElementFactory getScriptsFactory()
	{
		return scriptsFactory;
	}

	public OfficeScripts.ElementSetter getScriptsConsumer()
	{
		return scriptsConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to scripts.
	 */
	private OfficeScripts createScripts()
	{
		if (scripts != null)
		{
			throw new SystemException("Only one <scripts> element can be added.");
		}
		scripts = new OfficeScripts();
		return scripts;
	}

	private void setScripts(OfficeScripts value)
	{
		scripts = value;
	}

	public FontFaceDecls.ElementFactory getFontFaceDeclsFactory()
	{
		return fontFaceDeclsFactory;
	}

	public FontFaceDecls.ElementSetter getFontFaceDeclsConsumer()
	{
		return fontFaceDeclsConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to the font declarations.
	 */
	private FontFaceDecls createFontFaceDecls()
	{
		if (fontFaceDecls != null)
		{
			throw new SystemException("Only one <font_face_decls> element can be added.");
		}
		fontFaceDecls = new FontFaceDecls();
		return fontFaceDecls;
	}

	private void setFontFaceDecls(FontFaceDecls value)
	{
		fontFaceDecls = value;
	}

	public StyleElements.ElementFactory getStylesFactory()
	{
		return stylesFactory;
	}

	public StyleElements.ElementSetter getStylesConsumer()
	{
		return stylesConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to styles.
	 */
	private StyleElements createStyles()
	{
		if (styles != null)
		{
			throw new SystemException("Only one <styles> element can be added.");
		}
		styles = new StyleElements();
		return styles;
	}

	private void setStyles(StyleElements value)
	{
		styles = value;
	}

	public StyleCollection.ElementFactory getAutomaticStylesFactory()
	{
		return automaticStylesFactory;
	}

	public StyleCollection.ElementSetter getAutomaticStylesConsumer()
	{
		return automaticStylesConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to automatic styles.
	 */
	private StyleCollection createAutomaticStyles()
	{
		if (automaticStyles != null)
		{
			throw new SystemException("Only one <automatic_styles> element can be added.");
		}
		automaticStyles = new StyleCollection();
		return automaticStyles;
	}

	private void setAutomaticStyles(StyleCollection value)
	{
		automaticStyles = value;
	}

	public MasterStyles.ElementFactory getMasterStylesFactory()
	{
		return masterStylesFactory;
	}

	public MasterStyles.ElementSetter getMasterStylesConsumer()
	{
		return masterStylesConsumer;
	}

	/**
	 * Same single-instance rule as createMeta, applied to master styles.
	 */
	private MasterStyles createMasterStyles()
	{
		if (masterStyles != null)
		{
			throw new SystemException("Only one <master_styles> element can be added.");
		}
		masterStyles = new MasterStyles();
		return masterStyles;
	}

	/**
	 * Replaces masterStyles unconditionally, as the other setters do.
	 */
	private void setMasterStyles(MasterStyles value)
	{
		masterStyles = value;
	}

	/**
	 The document type, which is given by the mimetype.
	*/
	public String getMimetype()
	{
		return this.mimetype;
	}

	/**
	 The document type, which is given by the mimetype.
	*/
	public void setMimetype(String value)
	{
		// Stored as given; readAttributes overwrites it when an office:mimetype attribute is read.
		this.mimetype = value;
	}

	/**
	 Version of the document.
	*/
	public String getVersion()
	{
		return this.version;
	}

	/**
	 Version of the document.
	*/
	public void setVersion(String value)
	{
		this.version = value;
	}

	/**
	 Metadata of the document.
	*/
	public DocumentMetadata getMeta()
	{
		return this.meta;
	}

	/**
	 Document settings.
	*/
	public ConfigItemSets getSettings()
	{
		return this.settings;
	}

	/**
	 Called-exported scripts of the document.
	*/
	public OfficeScripts getScripts()
	{
		return this.scripts;
	}

	/**
	 Declarations of the fonts used in the document.
	*/
	public FontFaceDecls getFontFaceDecls()
	{
		return this.fontFaceDecls;
	}

	/**
	 Declarations of the styles used in the document.
	*/
	public StyleElements getStyles()
	{
		return this.styles;
	}

	/**
	 Automatically derived styles.
	*/
	public StyleCollection getAutomaticStyles()
	{
		return this.automaticStyles;
	}

	/**
	 Styles used on the master pages.
	*/
	public MasterStyles getMasterStyles()
	{
		return this.masterStyles;
	}

	/**
	 Content of the document.
	*/
	public OfficeBody getBody()
	{
		// Body has no public setter; within this class it is assigned only by readElement and
		// finish.
		return this.body;
	}

	/**
	 * Delegate type for code that receives an OdfDocument: beginApply wraps apply in an AsyncCall
	 * and starts it through AsyncInvoker, and endApply hands the returned AsyncResult to
	 * endInvoke.
	 */
	public static abstract class ElementSetter extends MulticastDelegate
	{
		public abstract void apply(OdfDocument value0);
		public final AsyncResult beginApply(final OdfDocument value0, StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementSetter.this.apply(value0);
				}
			} );
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}
	/**
	 * Same shape and behaviour as ElementSetter; the two differ only in name.
	 */
	public static abstract class ElementHandler extends MulticastDelegate
	{
		public abstract void apply(OdfDocument value0);
		public final AsyncResult beginApply(final OdfDocument value0, StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementHandler.this.apply(value0);
				}
			} );
		}

		public final void endApply(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}
	/**
	 * Delegate type that produces an OdfDocument: beginCreate runs create() through AsyncInvoker,
	 * and the invoke body stores its return value with pushResult.
	 */
	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract OdfDocument create();
		
		public final AsyncResult beginCreate(StreamContext context, Object userData)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userData)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			} );
		}

		/**
		 * endInvoke runs first, then peekResult is cast back to OdfDocument, picking up the value
		 * that the invoke body in beginCreate passed to pushResult.
		 */
		public final OdfDocument endCreate(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfDocument)peekResult();
		}

	}
}
