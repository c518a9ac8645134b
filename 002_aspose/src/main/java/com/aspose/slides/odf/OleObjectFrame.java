/*
 * Models an OLE object frame that carries identifier, name, icon flag, relationship id and image
 * size attributes, plus optional extLst and pic children. parseAttributes reads the attributes
 * first and divides imgW and imgH by 12700. readElement then parses the two child elements and
 * skips the others. writeElement reverses this: it omits each attribute still at its default or
 * null, multiplies sizes by 12700 with rounding, and writes extLst before pic. reset sets the
 * name, showAsIcon and both sizes to their defaults, and the callbacks from initCallbacks let
 * callers create either child once or replace it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class OleObjectFrame extends ElementBase2
{
	private String spid;
	private String name;
	private boolean showAsIcon;
	private String relId;
	private double imgWidth;
	private double imgHeight;
	private ExtensionList3 extLst;
	private PictureShape pic;

	/**
	 * Wraps a factory for a new frame. The scheduled call stores the produced frame with
	 * pushResult, and complete reads it back with peekResult after endInvoke and casts it.
	 */
	public static abstract class OleFrameProducer extends MulticastDelegate
	{
		public abstract OleObjectFrame produce();
		public final AsyncResult schedule(StreamContext context,
			Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					OleFrameProducer.this.pushResult(OleFrameProducer.this.produce());
				}
			});
		}
		public final OleObjectFrame complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (OleObjectFrame)( (peekResult() ));
		}
	}

	/**
	 * Runs an action on a frame through AsyncInvoker: schedule begins it, and complete ends it
	 * with the returned AsyncResult.
	 */
	public static abstract class PicHandler extends MulticastDelegate
	{
		public abstract void apply(OleObjectFrame owner);
		public final AsyncResult schedule(OleObjectFrame owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PicHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class ExtLstHandler extends MulticastDelegate
	{
		public abstract void apply(OleObjectFrame owner);
		public final AsyncResult schedule(OleObjectFrame owner,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ExtLstHandler.this.apply(owner);
				}
			});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * One table serves both lookups. readElement uses indices 0 and 1 for child elements, and
	 * parseAttributes uses 2 to 7 for attributes. An attribute named pic or an element named spid
	 * therefore falls to the default branch and is ignored or skipped.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("extLst", "pic",
		"spid", "name", "showAsIcon", "r:id", "imgW", "imgH");
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		while ((readNext && !reader.isEof()) || reader.hasNext())
		{
			// node type 15 closes an element, node type 1 opens one
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isSameName(reader.getName(), name))
			{
				break;
			}
			readNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (CHILD_NAMES.indexOf(reader.getName()))
				{
					case 0:
						this.extLst = new ExtensionList3(reader);
						break;
					case 1:
						this.pic = new PictureShape(reader);
						break;
					default:
						reader.skip();
						readNext = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (CHILD_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					this.spid = reader.getAttributeValue();
					break;
				case 3:
					this.name = reader.getAttributeValue();
					break;
				case 4:
					this.showAsIcon = XmlValueConverter.parseBoolean( reader.getAttributeValue());
					break;
				case 5:
					this.relId = reader.getAttributeValue();
					break;
				case 6:
					// The stored value is the attribute divided by 12700, so imgW="254000" becomes
					// 20.0.
					this.imgWidth = ( XmlValueConverter.parseDouble( reader.getAttributeValue()) ) / 12700.0f;
					break;
				case 7:
					this.imgHeight = ( XmlValueConverter.parseDouble( reader.getAttributeValue()) ) / 12700.0f;
					break;
				default:
					break;
			}
		}
		// Returns the reader from its last attribute to the element node, so that the
		// isEmptyElement test and the child loop in readElement see the element itself.
		reader.moveToElement();
	}

	public OleObjectFrame()
	{
	}

	@Override
	protected void reset()
	{
		// With these defaults a fresh frame writes no name, showAsIcon, imgW or imgH attribute.
		// spid and relId are not touched here.
		this.name = DEFAULT_NAME;
		this.showAsIcon = DEFAULT_SHOW_AS_ICON;
		this.imgWidth = DEFAULT_IMG_WIDTH;
		this.imgHeight = DEFAULT_IMG_HEIGHT;
	}

	@Override
	protected void initCallbacks()
	{
		this.extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return OleObjectFrame.this.createExtLst();
			}
		};

		this.extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				OleObjectFrame.this.setExtLst(value);
			}
		};

		this.picFactory = new ElementBase.ShapeChildFactory()
		{
			@Override
			public ElementBase create()
			{
				return OleObjectFrame.this.createPic();
			}
		};

		this.picSetter = new ElementBase.ShapeChildCallback()
		{
			@Override
			public void apply(ElementBase value)
			{
				OleObjectFrame.this.setPic(value);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	public OleObjectFrame(XmlReader reader)
	{
		super(reader);
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String outerName)
	{
		writer.writeStartElement(namespace, outerName, null);
		if (this.spid != null)
			writer.writeAttributeString("spid", this.spid);
		// The test uses DEFAULT_NAME.equals, so a null name does not match the default and is
		// passed to the writer.
		if (!DEFAULT_NAME.equals(name))
			writer.writeAttributeString("name", this.name);
		if (showAsIcon != DEFAULT_SHOW_AS_ICON)
			writer.writeAttributeString("showAsIcon", showAsIcon ? "1" : "0");
		if (this.relId != null)
			writer.writeAttributeString("r:id", this.relId);
		// NaN marks an absent size. For example, 20.0 becomes round(20.0 * 12700) = 254000, which
		// is converted to long and formatted as imgW="254000".
		if (!DoubleHelper.isNaN(imgWidth))
			writer.writeAttributeString("imgW",
				(XmlValueConverter.formatNumber(TypeConverter.toLong(
					MathUtil.round(imgWidth * 12700.0), 14)) ));
		if (!DoubleHelper.isNaN(imgHeight))
			writer.writeAttributeString("imgH",
				(XmlValueConverter.formatNumber(TypeConverter.toLong(
					MathUtil.round(imgHeight * 12700.0), 14)) ));
		// All attributes go out before any child element, and extLst is then written ahead of pic.
		if (this.extLst != null)
			this.extLst.writeElement("p", writer, "extLst");
		if (this.pic != null)
			this.pic.writeElement("p", writer, "pic");
		writer.writeEndElement();
	}

	private ExtensionBase.ExtensionFactory extLstFactory;

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	private ExtensionBase.ExtensionSetter extLstSetter;

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		if (this.extLst != null)
			throw new SystemException(
				"Only one <extLst> element can be added.");
		this.extLst = new ExtensionList3();
		return this.extLst;
	}

	private void setExtLst(ExtensionBase value)
	{
		this.extLst = (ExtensionList3)value;
	}

	private ElementBase.ShapeChildFactory picFactory;

	public ElementBase.ShapeChildFactory getPicFactory()
	{
		return picFactory;
	}

	private ElementBase.ShapeChildCallback picSetter;

	public ElementBase.ShapeChildCallback getPicSetter()
	{
		return picSetter;
	}

	private ElementBase createPic()
	{
		// A second pic is rejected; setPic replaces the picture without a check.
		if (this.pic != null)
			throw new SystemException(
				"Only one <pic> element can be added.");
		this.pic = new PictureShape();
		return this.pic;
	}

	private void setPic(ElementBase value)
	{
		// The cast requires a PictureShape or null; any other ElementBase throws
		// ClassCastException.
		this.pic = (PictureShape)value;
	}

	/**
	 * reset assigns these four defaults. writeElement compares the name and showAsIcon against
	 * them, but tests the sizes with isNaN.
	 */
	public static final String DEFAULT_NAME = "";
	public static final boolean DEFAULT_SHOW_AS_ICON = false;
	public static final double DEFAULT_IMG_WIDTH = java.lang.Double.NaN;
	public static final double DEFAULT_IMG_HEIGHT = java.lang.Double.NaN;
	public String getSpid()
	{
		return this.spid;
	}
	public void setSpid(String value)
	{
		this.spid = value;
	}
	public String getName()
	{
		return this.name;
	}
	public void setName(String value)
	{
		this.name = value;
	}
	public boolean isShowAsIcon()
	{
		return this.showAsIcon;
	}
	public void setShowAsIcon(boolean value)
	{
		this.showAsIcon = value;
	}
	public String getRelId()
	{
		return this.relId;
	}
	public void setRelId(String value)
	{
		this.relId = value;
	}
	public double getImgWidth()
	{
		return this.imgWidth;
	}
	/**
	 * Sizes set here are in the divided unit. writeElement multiplies them by 12700, and NaN
	 * suppresses the attribute.
	 */
	public void setImgWidth(double value)
	{
		this.imgWidth = value;
	}
	public double getImgHeight()
	{
		return this.imgHeight;
	}
	public void setImgHeight(double value)
	{
		this.imgHeight = value;
	}
	public ExtensionBase getExtLst()
	{
		return this.extLst;
	}
	public ElementBase getPic()
	{
		return this.pic;
	}
}
