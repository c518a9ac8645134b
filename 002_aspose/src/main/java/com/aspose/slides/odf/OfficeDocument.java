/*
 * Reads and writes the root element of an ODF office document: a version attribute plus optional
 * scripts, font-face declarations and automatic styles, and a body. Parsing walks the XmlReader
 * until the element's own end tag and dispatches each child name through the shared elementIndex
 * map. Children it does not recognise are skipped. initCallbacks builds factory and setter objects
 * that route into the private create and set methods, and each create method refuses a second
 * instance. writeElement emits the missing namespace declarations and then the children in a fixed
 * order, so body must be non-null before writing. The nested delegate classes run a handler or
 * factory through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class OfficeDocument extends ElementBase2
{
	private String version;
	private OfficeScripts scripts;
	private FontFaceDecls fontFaceDecls;
	private StyleCollection automaticStyles;
	private OfficeBody body;

	@Override
	protected void readElement(final XmlReader reader)
	{
		// The name is captured before the attributes are read so the loop can recognise this
		// element's matching end tag and stop there rather than consuming the parent's content.
		final String startName = reader.getName();

		// readOfficeAttributes leaves the reader back on the element, so isEmptyElement below
		// tests the element itself and not its last attribute.
		readOfficeAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would run into the
		// following siblings.
		if (reader.isEmptyElement())
			return;

		// After reader.skip() the reader already sits on the node after the skipped subtree.
		// nextRead makes the loop test that node directly, short-circuiting read(), which would
		// otherwise step past it and lose it.
		boolean nextRead = false;
		while ((nextRead && !reader.isEof()) || reader.read())
		{
			nextRead = false;

			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The child's name is looked up in elementIndex, and positions 0 to 3 select the
				// child type; each child constructor consumes its element from the reader.
				switch (elementIndex.indexOf(reader.getName()))
				{
					case 0:
						// A repeated child simply overwrites the earlier one here, so the last
						// occurrence wins; the one-only check in createScripts is not used on this
						// path.
						scripts = new OfficeScripts(reader);
						break;
					case 1:
						fontFaceDecls = new FontFaceDecls(reader);
						break;
					case 2:
						automaticStyles = new StyleCollection(reader);
						break;
					case 3:
						body = new OfficeBody(reader);
						break;
					default:
						// Unrecognised children are discarded together with their whole subtree.
						reader.skip();
						nextRead = true;
						break;
				}
			}
		}
	}

	private void readOfficeAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not real attributes and are ignored rather than matched
			// against elementIndex.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Attribute names share the same map, and only position 4 is kept; every other
			// attribute is ignored.
			switch (elementIndex.indexOf(getAttributeName(reader)))
			{
				case 4: //office:version
					this.version = reader.getValue();
					break;
			}
		}
		// This returns the reader from the last attribute to the element node, which later reader
		// calls expect.
		reader.moveToElement();
	}

	/**
	 * The reader is handed to ElementBase2 unchanged.
	 */
	public OfficeDocument(final XmlReader reader)
	{
		super(reader);
	}

	public OfficeDocument()
	{
	}

	@Override
	protected void reset()
	{

	}

	/**
	 * Each pair exposes, through its getter, a factory that calls the matching create method and a
	 * setter that calls the matching set method, so outside code can build or replace children
	 * without touching the private fields.
	 */
	@Override
	protected void initCallbacks()
	{
		scriptsFactory = new OfficeScripts.ScriptsCreateOp()
		{
			@Override
			public OfficeScripts create()
			{
				return OfficeDocument.this.createScripts();
			}
		};

		scriptsSetter = new OfficeScripts.ScriptsExecuteOp()
		{
			@Override
			public void execute(final OfficeScripts scripts)
			{
				OfficeDocument.this.setScripts(scripts);
			}
		};

		fontFaceDeclsFactory = new FontFaceDecls.Factory()
		{
			@Override
			public FontFaceDecls create()
			{
				return OfficeDocument.this.createFontFaceDecls();
			}
		};

		fontFaceDeclsSetter = new FontFaceDecls.Writer()
		{
			@Override
			public void apply(final FontFaceDecls fontFaceDecls)
			{
				OfficeDocument.this.setFontFaceDecls(fontFaceDecls);
			}
		};

		automaticStylesFactory = new StyleCollection.ResultTask()
		{
			@Override
			public StyleCollection compute()
			{
				return OfficeDocument.this.createAutomaticStyles();
			}
		};

		automaticStylesSetter = new StyleCollection.ApplyTask()
		{
			@Override
			public void apply(final StyleCollection automaticStyles)
			{
				OfficeDocument.this.setAutomaticStyles(automaticStyles);
			}
		};
	}

	/**
	 * A new empty OfficeBody replaces whatever body was there, including one that was parsed.
	 */
	@Override
	protected void finish()
	{
		this.body = new OfficeBody();
	}

	@Override
	public void writeElement(final String prefix, final com.aspose.slides.ms.System.Xml.XmlWriter writer, final String localName)
	{
		// startElement
		writer.writeStartElement("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");

		// Each namespace is declared only when the writer has no prefix for its URI in scope, so
		// declarations already made by an enclosing element are not repeated.
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
			writer.writeAttribute("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");

		if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
			writer.writeAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
			writer.writeAttribute("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
			writer.writeAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
			writer.writeAttribute("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
			writer.writeAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			writer.writeAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
			writer.writeAttribute("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
			writer.writeAttribute("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
			writer.writeAttribute("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
			writer.writeAttribute("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
			writer.writeAttribute("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
			writer.writeAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
			writer.writeAttribute("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");

		if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null)
			writer.writeAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");

		if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
			writer.writeAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
			writer.writeAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
			writer.writeAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
			writer.writeAttribute("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

		// attributes
		if (version != null)
			writer.writeAttributeString("office:version", version);

		// Optional children are written in this fixed order, and null ones are left out.
		if (this.scripts != null)
			this.scripts.writeElement("office", writer, "scripts");

		if (this.fontFaceDecls != null)
			this.fontFaceDecls.writeElement("office", writer, "font-face-decls");

		if (this.automaticStyles != null)
			this.automaticStyles.writeElement("office", writer, "automatic-styles");

		// The body is written unconditionally, so a document built with the no-argument
		// constructor needs finish() or a parsed body first, or this throws a
		// NullPointerException.
		this.body.writeElement("office", writer, "body");

		// endElement
		writer.writeEndElement();
	}


	/**
	 * The position indexOf returns is the case label used in readElement and readOfficeAttributes,
	 * so reordering these entries changes which branch handles which name.
	 */
	private static final StringSwitchMap elementIndex = new StringSwitchMap(
			"scripts",
			"font-face-decls",
			"automatic-styles",
			"body",
			"office:version" // attribute
	);

	private OfficeScripts.ScriptsCreateOp scriptsFactory;
	public OfficeScripts.ScriptsCreateOp getScriptsFactory()
	{
		return scriptsFactory;
	}

	private OfficeScripts.ScriptsExecuteOp scriptsSetter;
	public OfficeScripts.ScriptsExecuteOp getScriptsSetter()
	{
		return scriptsSetter;
	}

	/**
	 * This creates and stores the scripts only once; a second call throws instead of silently
	 * replacing existing content.
	 */
	private OfficeScripts createScripts()
	{
		if (this.scripts != null)
			throw new SystemException("Only one <scripts> element can be added.");
		this.scripts = new OfficeScripts();
		return this.scripts;
	}

	/**
	 * Unlike createScripts, this replaces the field unconditionally, null included, with no
	 * one-only check.
	 */
	private void setScripts(final OfficeScripts scripts)
	{
		this.scripts = scripts;
	}

	private FontFaceDecls.Factory fontFaceDeclsFactory;
	public FontFaceDecls.Factory getFontFaceDeclsFactory()
	{
		return fontFaceDeclsFactory;
	}

	private FontFaceDecls.Writer fontFaceDeclsSetter;
	public FontFaceDecls.Writer getFontFaceDeclsSetter()
	{
		return fontFaceDeclsSetter;
	}

	/**
	 * This follows the same create-once rule as createScripts, applied to the font-face
	 * declarations.
	 */
	private FontFaceDecls createFontFaceDecls()
	{
		if (this.fontFaceDecls != null)
			throw new SystemException("Only one <font_face_decls> element can be added.");
		this.fontFaceDecls = new FontFaceDecls();
		return this.fontFaceDecls;
	}

	private void setFontFaceDecls(final FontFaceDecls fontFaceDecls)
	{
		this.fontFaceDecls = fontFaceDecls;
	}

	private StyleCollection.ResultTask automaticStylesFactory;
	public StyleCollection.ResultTask getAutomaticStylesFactory()
	{
		return automaticStylesFactory;
	}

	private StyleCollection.ApplyTask automaticStylesSetter;
	public StyleCollection.ApplyTask getAutomaticStylesSetter()
	{
		return automaticStylesSetter;
	}

	/**
	 * This follows the same create-once rule, applied to the automatic styles.
	 */
	private StyleCollection createAutomaticStyles()
	{
		if (this.automaticStyles != null)
			throw new SystemException("Only one <automatic_styles> element can be added.");
		this.automaticStyles = new StyleCollection();
		return this.automaticStyles;
	}

	private void setAutomaticStyles(final StyleCollection automaticStyles)
	{
		this.automaticStyles = automaticStyles;
	}

	/**
	 * The version is null when absent, in which case writeElement emits no version attribute.
	 */
	public String getVersion()
	{
		return version;
	}

	public void setVersion(final String version)
	{
		this.version = version;
	}

	public OfficeScripts getScripts()
	{
		return this.scripts;
	}

	public FontFaceDecls getFontFaceDecls()
	{
		return this.fontFaceDecls;
	}

	public StyleCollection getAutomaticStyles()
	{
		return this.automaticStyles;
	}

	public OfficeBody getBody()
	{
		return this.body;
	}

	/**
	 * begin wraps handle(element) in an AsyncCall carrying the context and state and starts it
	 * through AsyncInvoker, and end passes the returned result back to AsyncInvoker.endInvoke.
	 */
	public static abstract class ElementHandler extends MulticastDelegate
    {
		public abstract void handle(final OfficeDocument element);

		public final AsyncResult begin(final OfficeDocument element, final StreamContext context, final Object state) 
		{
    		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
    			@Override
    			public void invoke() { ElementHandler.this.handle(element); }
    		});
    	}

    	public final void end(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
    }

    /**
     * Inside OfficeDocument this nested name shadows the imported XmlWriter, which is why
     * writeElement spells out the fully qualified writer type.
     */
    public static abstract class XmlWriter extends MulticastDelegate
    {
    	public abstract void handle(final OfficeDocument element);

		public final AsyncResult begin(final OfficeDocument element, final StreamContext context, final Object state) 
		{
    		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
    			@Override
    			public void invoke() { XmlWriter.this.handle(element); }
    		});
    	}

    	public final void end(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
    }

    /**
     * begin stores the result of create() with pushResult. end completes the call through
     * endInvoke and then reads that stored value back with peekResult, casting it to
     * OfficeDocument.
     */
    public static abstract class ElementFactory extends MulticastDelegate
    {
    	public abstract OfficeDocument create();

		public final AsyncResult begin(final StreamContext context, final Object state) 
		{
    		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
    			@Override
    			public void invoke() { ElementFactory.this.pushResult(ElementFactory.this.create()); }
    		});
    	}

    	public final OfficeDocument end(AsyncResult result) 
    	{
    		AsyncInvoker.endInvoke(this, result);
    		return (OfficeDocument)peekResult();
    	}
    }
}
