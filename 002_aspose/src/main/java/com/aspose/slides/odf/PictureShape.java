/*
 * Models a picture shape element with five child parts: non-visual properties, picture fill, shape
 * properties, and an optional style and extension list. readElement sends each child element, by
 * local name, to the matching constructor and skips unknown ones. writeElement emits the children
 * in that same order and writes style and extLst only when present. initCallbacks builds creator
 * and setter callbacks that let other code add the optional style and extLst children; a creator
 * refuses to make a second instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class PictureShape extends ElementBase
{
	/**
	 * begin runs visit through AsyncInvoker inside an AsyncCall; pass the AsyncResult it returns
	 * to end.
	 */
	public static abstract class PictureShapeVisitor extends MulticastDelegate
	{
		public abstract void visit(PictureShape value);

		public final AsyncResult begin(PictureShape value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PictureShapeVisitor.this.visit(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	private PictureNonVisualProps nvPicPr;
	private BlipFill blipFill;
	private ShapeProperties2 spPr;
	private StyleReferences style;
	private ExtensionList3 extLst;
	private StyleReferences.StyleValueCallback styleCreator;
	private StyleReferences.StyleApplyCallback styleSetter;
	private ExtensionBase.ExtensionFactory extLstCreator;
	private ExtensionBase.ExtensionSetter extLstSetter;

	@Override protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set when a child name is not in ELEMENT_NAMES, so the next pass skips that child's
		// subtree instead of reading into it.
		boolean unrecognized = false;
		do
		{
			if (unrecognized && !reader.skip())
			{
			}
			else if (!reader.read())
			{
				break;
			}
			unrecognized = false;
			// Node type 15 ends an element, node type 1 starts one.
			if (reader.getNodeType() == XmlNodeType.EndElement)
			{
				if (StringHelper.areEqual(reader.getLocalName(), localName))
				{
					break;
				}

			}
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Indexes follow ELEMENT_NAMES: 0 nvPicPr, 1 blipFill, 2 spPr, 3 style, 4 extLst.
				// A repeated child replaces the earlier one.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							nvPicPr = new PictureNonVisualProps(reader);
						}

						break;
					case 1:
						{
							blipFill = new BlipFill(reader);
						}

						break;
					case 2:
						{
							spPr = new ShapeProperties2(reader);
						}

						break;
					case 3:
						{
							style = new StyleReferences(reader);
						}

						break;
					case 4:
						{
							extLst = new ExtensionList3(reader);
						}

						break;
					default:
						{
							unrecognized = true;
						}

						break;
				}
			}
		}
		while (true);
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public PictureShape(XmlReader reader)
	{
		super(reader);
	}

	public PictureShape()
	{
	}

	/// <summary>
	/// Resets all values of this object to default values.
	/// </summary>

	@Override protected void reset()
	{
	}

	@Override protected void initCallbacks()
	{
		// Each callback calls back into this instance. getStyleCreator and the other callback
		// getters return null until this method has run.
		styleCreator = new StyleReferences.StyleValueCallback()
		{
			@Override
			public StyleReferences compute()
			{
				return createStyle();
			}
		};
		styleSetter = new StyleReferences.StyleApplyCallback()
		{
			@Override
			public void apply(StyleReferences stor)
			{
				setStyle(stor);
			}
		};
		extLstCreator = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase ext)
			{
				setExtLst(ext);
			}
		};
	}

	@Override protected void finish()
	{
		// Only the three required children get defaults; style and extLst keep their current
		// values, which may be null.
		nvPicPr = new PictureNonVisualProps();
		blipFill = new BlipFill();
		spPr = new ShapeProperties2();
	}

	@Override public void writeElement(String ns, XmlWriter writer, String elementName)
	{
		// Expects nvPicPr, blipFill and spPr to be non-null. spPr is written through writeTo
		// rather than writeElement.
		writer.writeStartElement(ns, elementName, null);
		nvPicPr.writeElement("p", writer, "nvPicPr");
		blipFill.writeElement("p", writer, "blipFill");
		spPr.writeTo("p", writer, "spPr");
		if (style != null)
		{
			style.writeElement("p", writer, "style");
		}

		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("nvPicPr", "blipFill", "spPr", "style", "extLst");
	/// <summary>
	/// Gets the creator for the style sub-element.
	/// </summary>

	public StyleReferences.StyleValueCallback getStyleCreator()
	{
		return styleCreator;
	}

	/// <summary>
	/// Gets the setter for the style sub-element.
	/// </summary>

	public StyleReferences.StyleApplyCallback getStyleSetter()
	{
		return styleSetter;
	}

	private StyleReferences createStyle()
	{
		// A second create call throws; setStyle, by contrast, replaces the style with no check.
		if (style != null)
		{
			throw new SystemException("Only one <style> element can be added.");
		}
		style = new StyleReferences();
		return style;
	}

	private void setStyle(StyleReferences stor)
	{
		style = stor;
	}

	/// <summary>
	/// Gets an instance creator for subelement of extLst.
	/// </summary>

	public ExtensionBase.ExtensionFactory getExtLstCreator()
	{
		return extLstCreator;
	}

	/// <summary>
	/// Gets the setter for the extLst sub-element.
	/// </summary>

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		if (extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList3();
		return extLst;
	}

	private void setExtLst(ExtensionBase objElement)
	{
		// The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList3;
		// null is accepted and clears the list.
		extLst = (ExtensionList3)objElement;
	}

	/// <summary>
	/// Non-visual picture properties (nvPicPr).
	/// </summary>

	public NonVisualBase getNonVisualProps()
	{
		// Returned as NonVisualBase, although the field is typed PictureNonVisualProps.
		return nvPicPr;
	}

	/// <summary>
	/// Picture data and properties (blipFill).
	/// </summary>

	public BlipFill getBlipFill()
	{
		return blipFill;
	}

	/// <summary>
	/// Shape properties of the picture (spPr).
	/// </summary>

	public ShapeProperties2 getShapeProperties()
	{
		return spPr;
	}

	/// <summary>
	/// Style reference of the picture (style), or null.
	/// </summary>

	public StyleReferences getStyle()
	{
		return style;
	}

	/// <summary>
	/// Extension list (extLst), or null.
	/// </summary>

	public ExtensionBase getExtLst()
	{
		return extLst;
	}

}
