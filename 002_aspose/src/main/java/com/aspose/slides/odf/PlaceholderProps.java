/*
 * Holds placeholder settings read from attributes: type, orientation, size, index and a
 * custom-prompt flag. It also holds an optional extension list, read as a child element.
 * readAttributes fills the scalar fields, and readElement then reads children, keeping only
 * extLst. reset sets every scalar to its DEFAULT_ constant, and writeElement writes an attribute
 * only when its value differs from that default, so a reset object is written as a bare element.
 * The extLst creator and setter callbacks come from initCallbacks and share the extLst field with
 * the reader.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.PlaceholderTypeEnum;
import com.aspose.slides.internal.odf.DirectionEnum2;
import com.aspose.slides.internal.odf.AxisInfo;

public class PlaceholderProps extends ElementBase2
{
	/**
	 * Creator delegate: invoke pushes the value of create, and end reads it back with peekResult
	 * after endInvoke. end therefore returns the created object when given the AsyncResult from
	 * begin.
	 */
	public static abstract class PlaceholderPropsCreator extends MulticastDelegate
	{
		public abstract PlaceholderProps create();

		public final AsyncResult begin(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PlaceholderPropsCreator.this.pushResult(PlaceholderPropsCreator.this.create());
				}
			});
		}

		public final PlaceholderProps end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
			Object result = peekResult();
			return (PlaceholderProps)result;
		}
	}

	/**
	 * Setter delegate: begin runs apply with the value through AsyncInvoker, and end completes
	 * that call.
	 */
	public static abstract class PlaceholderPropsSetter extends MulticastDelegate
	{
		public abstract void apply(PlaceholderProps value);

		public final AsyncResult begin(PlaceholderProps value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PlaceholderPropsSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class PlaceholderPropsVisitor extends MulticastDelegate
	{
		public abstract void visit(PlaceholderProps value);

		public final AsyncResult begin(PlaceholderProps value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					PlaceholderPropsVisitor.this.visit(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 * type, orient and size hold byte codes that PlaceholderTypeEnum, DirectionEnum2 and AxisInfo
	 * produce from their XML strings.
	 */
	private byte type;
	private byte orient;
	private byte size;
	private long index;
	private boolean hasCustomPrompt;
	private ExtensionList3 extLst;
	private ExtensionBase.ExtensionFactory extLstCreator;
	private ExtensionBase.ExtensionSetter extLstSetter;

	@Override
	protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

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
				// Only index 0, extLst, is a child element. Indexes 1 to 5 of the same map are
				// attribute names and fall to default here, so a child named like an attribute is
				// skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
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
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes, so they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Unknown attribute names match no case and are ignored, leaving the field unchanged.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 1:
					{
						type = PlaceholderTypeEnum.fromXml(reader.getValue());
					}

					break;
				case 2:
					{
						orient = DirectionEnum2.parse(reader.getValue());
					}

					break;
				case 3:
					{
						size = AxisInfo.fromXml(reader.getValue());
					}

					break;
				case 4:
					{
						index = TypeConverter.castTo(NumberParser.parseNumber(reader.getValue()), 11);
					}

					break;
				case 5:
					{
						hasCustomPrompt = NumberParser.toBoolean(reader.getValue());
					}

					break;
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check in readElement applies to the element itself.
		reader.moveToElement();
	}

	public PlaceholderProps(XmlReader reader)
	{
		super(reader);
	}

	public PlaceholderProps()
	{
	}

	/// <summary>
	/// Resets all values of this object to default values.
	/// </summary>

	@Override
	protected void reset()
	{
		type = DEFAULT_TYPE;
		orient = DEFAULT_ORIENT;
		size = DEFAULT_SIZE;
		index = DEFAULT_INDEX;
		hasCustomPrompt = DEFAULT_HAS_CUSTOM_PROMPT;
	}

	@Override
	protected void initCallbacks()
	{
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

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String ns, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(ns, elementName, null);
		// Example: if type holds the code parsed from "obj", it equals DEFAULT_TYPE and no type
		// attribute is written. Any other code is written back through PlaceholderTypeEnum.toXml.
		if (type != DEFAULT_TYPE)
		{
			writer.writeAttributeString("type", PlaceholderTypeEnum.toXml(type));
		}

		if (orient != DEFAULT_ORIENT)
		{
			writer.writeAttributeString("orient", DirectionEnum2.format(orient));
		}

		if (size != DEFAULT_SIZE)
		{
			writer.writeAttributeString("sz", AxisInfo.toXml(size));
		}

		// Both sides go through the same conversion, so idx is left out when index matches
		// DEFAULT_INDEX of 0. An index of 3 is written as idx, formatted by NumberParser.
		if (TypeConverter.castTo(index, 10) != TypeConverter.castTo(DEFAULT_INDEX, 10))
		{
			writer.writeAttributeString("idx", NumberParser.formatNumber(index));
		}

		// Written only when true, so a false flag, the default, leaves no attribute.
		if (hasCustomPrompt)
		{
			writer.writeAttributeString("hasCustomPrompt", hasCustomPrompt ? "1" : "0");
		}

		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Defaults are derived by parsing the XML names obj, horz and full, so they match whatever
	 * byte codes the enums assign to those names.
	 */
	public static final byte DEFAULT_TYPE = PlaceholderTypeEnum.fromXml("obj");
	public static final byte DEFAULT_ORIENT = DirectionEnum2.parse("horz");
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("extLst", "type", "orient", "sz", "idx", "hasCustomPrompt");
	public static final byte DEFAULT_SIZE = AxisInfo.fromXml("full");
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

	/**
	 * Throws when an extLst already exists. setExtLst instead replaces it, and throws
	 * ClassCastException for any other ExtensionBase type.
	 */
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
		extLst = (ExtensionList3)objElement;
	}

	/// <summary>
	/// Placeholder type (type attribute).
	/// </summary>

	public byte getType()
	{
		return type;
	}

	public void setType(byte value)
	{
		type = value;
	}

	/// <summary>
	/// Placeholder orientation (orient attribute).
	/// </summary>

	public byte getOrient()
	{
		return orient;
	}

	public void setOrient(byte value)
	{
		orient = value;
	}

	/// <summary>
	/// Placeholder size (sz attribute).
	/// </summary>

	public byte getSize()
	{
		return size;
	}

	public void setSize(byte value)
	{
		size = value;
	}

	public static final long DEFAULT_INDEX = 0L;
	/// <summary>
	/// Placeholder index (idx attribute).
	/// </summary>

	public long getIndex()
	{
		return index;
	}

	public void setIndex(long value)
	{
		index = value;
	}

	public static final boolean DEFAULT_HAS_CUSTOM_PROMPT = false;
	/// <summary>
	/// Custom prompt flag (hasCustomPrompt attribute).
	/// </summary>

	public boolean isHasCustomPrompt()
	{
		return hasCustomPrompt;
	}

	public void setHasCustomPrompt(boolean value)
	{
		hasCustomPrompt = value;
	}

	/// <summary>
	/// Extension list (extLst), or null.
	/// </summary>

	public ExtensionBase getExtLst()
	{
		return extLst;
	}

}
