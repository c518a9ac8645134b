/*
 * Models an OLE object frame: string, flag and size attributes, plus at most one
 * embedded-or-linked object and one picture child. readElement reads the attributes first, then
 * the child elements. It wraps an OleEmbed or OleLink in a StyleAttribute tagged "embed" or
 * "link", and builds a PictureShape for "pic". Sizes are stored in points and converted from and
 * to EMU on read and write. writeElement writes the attributes that are set, declares the r and a
 * namespaces when the writer lacks them, then writes the object and the picture. initCallbacks
 * builds factories that create the object and the picture at most once each.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/// <summary>
/// Represents ole-object frames (OLE objects that has visual representation). 
/// </summary>
public class OleObjectFrame2 extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Null means the spid attribute is absent, and writeElement then omits it; relId and progId
	 * follow the same rule.
	 */
	private String shapeId;
	private String name;
	private boolean showAsIcon;
	private String relId;
	/**
	 * Image width in points; the UNSET_WIDTH NaN means imgW was absent, and writeElement then
	 * leaves the attribute out.
	 */
	private double width;
	private double height;
	private String progId;
	/**
	 * Holds either an OleEmbed tagged "embed" or an OleLink tagged "link"; writeElement and
	 * createOleObject switch on that tag name.
	 */
	private com.aspose.slides.odf.StyleAttribute oleObject;
	private com.aspose.slides.odf.PictureShape picture;
	
	/**
	 * Each of these three callback objects is assigned in initCallbacks and is null before that
	 * call.
	 */
	private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource oleObjectFactory;
	private com.aspose.slides.odf.ElementBase.ShapeChildFactory pictureFactory;
	private com.aspose.slides.odf.ElementBase.ShapeChildCallback pictureCallback;

	public static final String EMPTY_NAME = "";
	public static final boolean DEFAULT_SHOW_AS_ICON = false;
	/**
	 * NaN marks an unset size and must be tested with isNaN, because NaN never equals itself, so
	 * an == comparison with these constants would always fail.
	 */
	public static final double UNSET_WIDTH = Double.NaN;
	public static final double UNSET_HEIGHT = Double.NaN;

	/**
	 * Indices 0 to 2 are child element names, handled in readElement and createOleObject; indices
	 * 3 to 9 are attribute names, handled in readAttributes. Every switch in this class depends on
	 * this order.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTES = new com.aspose.slides.internal.conversion.NameIndex
		(
			"embed",
			"link",
			"pic",
			"spid", 
			"name",
			"showAsIcon",
			"r:id", 
			"imgW", 
			"imgH",
			"progId"
		);
	
	/// <summary>
	/// Reads content into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getName();
		// Attributes are read while the reader is on the start tag, before any child is consumed.
		readAttributes(reader);

		if (reader.isEmpty())
		{
			return;
		}

		boolean skipElement = false;

		// After reader.skip() the reader is already on the next node, so skipElement
		// short-circuits the condition and avoids a readNext that would step past that node.
		while ((skipElement && !reader.isEof()) || reader.readNext())
		{
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && 
				com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), startName))
			{
				break;
			}

			skipElement = false;

			// node type 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0://embed
					// The OleEmbed constructor reads the embed subtree. A later embed or link
					// child overwrites oleObject, so only the last one is kept.
					oleObject = com.aspose.slides.odf.StyleAttribute.ofElement("embed", new com.aspose.slides.odf.OleEmbed(reader));
					break;
				case 1://link
					oleObject = com.aspose.slides.odf.StyleAttribute.ofElement("link", new com.aspose.slides.odf.OleLink(reader));
					break;
				case 2://pic
					// A second pic child replaces the first; unlike createPicture, reading does
					// not throw on duplicates.
					picture = new com.aspose.slides.odf.PictureShape(reader);
					break;
				default:
					// Unknown children are skipped together with their subtrees.
					reader.skip();
					skipElement = true;
					break;
			}
		}
	}
	
	/// <summary>
	/// Reads attributes into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			// "embed", "link" and "pic" match no case when they appear as attribute names, so they
			// are ignored like any unknown attribute.
			switch (ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 3://spid
					shapeId = reader.getAttributeValue();
					break;
				case 4://name
					name = reader.getAttributeValue();
					break;
				case 5://showAsIcon
					// The parsed flag replaces the default that reset set; the attribute carries
					// the text that NumberParser.parseBoolean accepts.
					showAsIcon = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(reader.getAttributeValue());
					break;
				case 6://r:id
					relId = reader.getAttributeValue();
					break;
				case 7://imgW
					// imgW is given in EMU, at 12700 EMU per point, so imgW="914400" gives a width
					// of 72.0.
					width = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(reader.getAttributeValue()) / 12700d;
					break;
				case 8://imgH
					height = com.aspose.slides.ms.System.Xml.NumberParser.parseLong(reader.getAttributeValue()) / 12700d;
					break;
				case 9://progId
					progId = reader.getAttributeValue();
					break;

			}
		}
		// Moves the reader back from the attributes to the element so that readElement can test
		// isEmpty and read the children.
		reader.moveToElement();
	}

	public OleObjectFrame2(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		super(reader);
	}

	public OleObjectFrame2() {}

	@Override
	protected void reset()
	{
		// Only these four fields have sentinel defaults; shapeId, relId and progId use null as
		// their unset value instead.
		name = EMPTY_NAME;
		showAsIcon = DEFAULT_SHOW_AS_ICON;
		width = UNSET_WIDTH;
		height = UNSET_HEIGHT;
	}

	@Override
	protected void initCallbacks()
	{
		oleObjectFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource()
		{
			@Override
			public com.aspose.slides.odf.StyleAttribute createStyle(String name)
			{
				return createOleObject(name);
			}
		};
		pictureFactory = new com.aspose.slides.odf.ElementBase.ShapeChildFactory()
		{
			@Override
			public com.aspose.slides.odf.ElementBase create()
			{
				return createPicture();
			}
		};
		pictureCallback = new com.aspose.slides.odf.ElementBase.ShapeChildCallback()
		{
			@Override
			public void apply(com.aspose.slides.odf.ElementBase element)
			{
				setPicture(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}


	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		// Always uses the "p" prefix in the PresentationML namespace, whatever the prefix argument
		// is.
		writer.writeStartElementNs("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

		// The r prefix is needed for the r:id attribute. It is declared here only when no
		// enclosing element has already bound it, which avoids a second declaration of the same
		// prefix.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttributeString
				(
					"xmlns",
					"r",
					null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships"
				);
		}

		// The DrawingML namespace is bound to the a prefix under the same rule: it is declared
		// only if the writer has no prefix for it yet.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeAttributeString
				(
					"xmlns",
					"a",
					null,
					"http://schemas.openxmlformats.org/drawingml/2006/main"
				);
		}

		if (shapeId != null)
		{
			writer.writeAttribute("spid", shapeId);
		}

		// The name attribute is left out while name still equals the EMPTY_NAME value that reset
		// assigns.
		if (!EMPTY_NAME.equals(name))
		{
			writer.writeAttribute("name", name);
		}

		// Since the default is false, this branch only ever writes showAsIcon="1".
		if (showAsIcon != DEFAULT_SHOW_AS_ICON)
		{
			writer.writeAttribute("showAsIcon", showAsIcon ? "1" : "0");
		}

		if (relId != null)
		{
			writer.writeAttribute("r:id", relId);
		}

		// Converts points back to EMU and rounds: a width of 72.0 becomes 914400. The rounded
		// value passes through TypeConverter.convert before it is formatted.
		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(width))
		{
			writer.writeAttribute("imgW", com.aspose.slides.ms.System.Xml.NumberParser.toStringValue(com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.MathHelper.round(width * 12700d), 14)));
		}

		if (!com.aspose.slides.ms.convert.DoubleHelper.isNaN(height))
		{
			writer.writeAttribute("imgH", com.aspose.slides.ms.System.Xml.NumberParser.toStringValue(com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.MathHelper.round(height * 12700d), 14)));
		}

		if (progId != null)
		{
			writer.writeAttribute("progId", progId);
		}
		
		// All attributes must be written before the first child element, which is why the object
		// and the picture come last.
		if (oleObject != null)
		{
			// Only the tag names "embed" and "link" produce output; readValue is cast to the class
			// that matches the tag, so a value of the wrong class throws ClassCastException.
			switch (ATTRIBUTES.indexOf(oleObject.getName()))
			{
				case 0://embed
					((OleEmbed) oleObject.readValue()).writeElement("p", writer, oleObject.getName());
					break;
				case 1://link
					((OleLink) oleObject.readValue()).writeElement("p", writer, oleObject.getName());
					break;
			}
		}

		if (picture != null)
		{
			// The picture is written after the OLE object, so the output order is fixed no matter
			// in which order the children were read.
			picture.writeElement("p", writer, "pic");
		}

		writer.writeEndElement();
	}

	public ElementBase.ShapeChildFactory getPictureFactory()
	{
		return pictureFactory;
	}

	public ElementBase.ShapeChildCallback getPictureCallback()
	{
		return pictureCallback;
	}

	private ElementBase createPicture()
	{
		// Only the first call through the factory succeeds; a picture that was read or set before
		// also makes this throw.
		if (picture != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <pic> element can be added.");

		picture = new PictureShape();
		return picture;
	}

	private void setPicture(ElementBase element)
	{
		// Replaces the picture without a duplicate check; the cast requires a PictureShape.
		picture = (PictureShape)element;
	}

	public StyleAttribute.StyleAttributeSource getOleObjectFactory()
	{
		return oleObjectFactory;
	}

	private StyleAttribute createOleObject(String name)
	{
		// Throws once an object exists, whether it was read, set through setOleObject, or created
		// before.
		if (oleObject != null)
			throw new com.aspose.slides.ms.convert.SystemException("OleObject already is initialized.");

		// The name must be "embed" (index 0) or "link" (index 1); "pic" maps to index 2 and
		// reaches the error like any other name.
		switch (ATTRIBUTES.indexOf(name))
		{
			case 0:
				oleObject = com.aspose.slides.odf.StyleAttribute.ofElement("embed", new OleEmbed());
				break;
			case 1:
				oleObject = com.aspose.slides.odf.StyleAttribute.ofElement("link", new OleLink());
				break;
			default:
				throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", name));
		}

		return oleObject;
	}
	
	/// <summary>
	/// Gets or sets the "spid" attribute value.
	/// </summary>
	public String getShapeId()
	{
		return shapeId;
	}

	public void setShapeId(String value)
	{
		shapeId = value;
	}

	/// <summary>
	/// Gets or sets the "name" attribute value.
	/// </summary>
	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/// <summary>
	/// Gets or sets the "showAsIcon" attribute value.
	/// </summary>
	public boolean isShowAsIcon()
	{
		return showAsIcon;
	}

	public void setShowAsIcon(boolean value)
	{
		showAsIcon = value;
	}

	/// <summary>
	/// Gets or sets the "r:id" attribute value.
	/// </summary>
	public String getRelId()
	{
		return relId;
	}

	public void setRelId(String value)
	{
		relId = value;
	}

	/// <summary>
	/// Gets or sets the "imgW" attribute value.
	/// </summary>
	public double getWidth()
	{
		return width;
	}

	public void setWidth(double value)
	{
		width = value;
	}

	/// <summary>
	/// Gets or sets the "imgH" attribute value.
	/// </summary>
	public double getHeight()
	{
		return height;
	}

	public void setHeight(double value)
	{
		height = value;
	}

	/// <summary>
	/// Gets or sets the "progId" attribute value.
	/// </summary>
	public String getProgId()
	{
		return progId;
	}

	public void setProgId(String value)
	{
		progId = value;
	}

	/// <summary>
	/// Gets or sets the embedded or linked ole object ("embed" or "link" element).
	/// </summary>
	public com.aspose.slides.odf.StyleAttribute getOleObject()
	{
		return oleObject;
	}

	public void setOleObject(StyleAttribute value)
	{
		// Bypasses the single-object check in createOleObject and accepts a StyleAttribute with
		// any tag name.
		oleObject = value;
	}

	public com.aspose.slides.odf.ElementBase getPicture()
	{
		return picture;
	}
	

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="OleObjectFrame2"/>.
	/// </summary>
	public abstract static class OleFrameAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(OleObjectFrame2 target);

		/**
		 * Wraps apply(target) in an AsyncCall and starts it through AsyncInvoker.beginInvoke; the
		 * AsyncResult it returns is then passed to endInvoke.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final OleObjectFrame2 target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							OleFrameAction.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="OleObjectFrame2"/>.
	/// </summary>
	public abstract static class OleFrameCallback extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(OleObjectFrame2 target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final OleObjectFrame2 target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							OleFrameCallback.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/// <summary>
	/// Represents a creator of new <see cref="OleObjectFrame2"/> instances.
	/// </summary>
	public abstract static class OleFrameFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract OleObjectFrame2 create();
		
		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// Stores the created frame with pushResult so that endInvoke can
							// return it.
							OleFrameFactory.this.pushResult(OleFrameFactory.this.create());
						}
					}
				);
		}

		public final OleObjectFrame2 endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// Returns the frame stored by invokeAsync, cast to OleObjectFrame2.
			return (OleObjectFrame2)peekResult();
		}
	}
}
