/*
 * Holds ten boolean shape-lock flags and an optional extension list, read from the element's
 * attributes and its extLst child and written back the same way. One NameIndex serves both jobs:
 * index 0 names the extLst child, and indices 1 to 10 name the flag attributes. Only true flags
 * are written, since every flag starts false after reset, matching the DEFAULT_ constants. The
 * extension list can also be supplied through the creator and setter callbacks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ShapeLocks extends ElementBase2
{
	/**
	 * Attributes are read before the empty-element check, so a self-closing element still gets its
	 * flags.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{

		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean needNextElement = false;
		// When the last child was unknown, skipElement runs before read(), and read() follows only
		// when skipElement returns true.
		while ((needNextElement && !reader.skipElement()) || reader.read())
		{
			needNextElement = false;

			// 15: end of this element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
			{
				return;
			}

			// 1: start of a child element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Only extLst (index 0) is read as a child, and a second one replaces the first
				// without the check createExtensionList makes. A flag name used as an element name
				// gets an index from 1 to 10, has no case here, and is skipped like any other
				// unknown child.
				switch (lockNames.indexOf(reader.getLocalName()))
				{
					case 0: // extLst
					{
						//Extension List
						extensionList = new ExtensionList(reader);


						// needNextElement stays false, so the next pass calls read() instead of
						// skipElement.
						continue;

					}
					default:
						needNextElement = true;
						break;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader)
	{
		// xmlns is skipped; a name without a case, including extLst at index 0, leaves every flag
		// unchanged.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			int attIndex = lockNames.indexOf(getAttributeName(reader));

			switch (attIndex)
			{
				// Each case converts the attribute text with XmlValueConverter.toBoolean; a
				// repeated attribute overwrites the earlier value.
				case 1: // noGrp
				{
					//noGroup
					noGroup = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 2: // noSelect
				{
					//noSelect
					noSelect = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 3: // noRot
				{
					//noRotation
					noRotation = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 4: // noChangeAspect
				{
					//noChangeAspect
					noChangeAspect = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 5: // noMove
				{
					//noMove
					noMove = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 6: // noResize
				{
					//noResize
					noResize = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 7: // noEditPoints
				{
					//noEditPoints
					noEditPoints = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 8: // noAdjustHandles
				{
					//noAdjustHandles
					noAdjustHandles = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 9: // noChangeArrowheads
				{
					//noChangeArrowheads
					noChangeArrowheads = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

				case 10: // noChangeShapeType
				{
					//noChangeShapeType
					noChangeShapeType = XmlValueConverter.toBoolean(reader.getValue());
					break;
				}

			}

		}

		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check and the child loop see the element rather than an attribute.
		reader.moveToElement();
	}

	private boolean noGroup;

	private boolean noSelect;

	private boolean noRotation;

	private boolean noChangeAspect;

	private boolean noMove;

	private boolean noResize;

	private boolean noEditPoints;

	private boolean noAdjustHandles;

	private boolean noChangeArrowheads;

	private boolean noChangeShapeType;

	private ExtensionList extensionList;

	private ExtensionBase.ExtensionFactory extensionListCreator;

	private ExtensionBase.ExtensionSetter extensionListSetter;

	public ShapeLocks(XmlReader reader)
	{
		super(reader);
	}

	public ShapeLocks()
	{

	}

	/**
	 * Sets all ten flags to false, the same values as the DEFAULT_ constants.
	 */
	@Override
	protected void reset()
	{
		noGroup = false;

		noSelect = false;

		noRotation = false;

		noChangeAspect = false;

		noMove = false;

		noResize = false;

		noEditPoints = false;

		noAdjustHandles = false;

		noChangeArrowheads = false;

		noChangeShapeType = false;
	}

	/**
	 * Exposes the private create and set methods through the two getters below; both fields stay
	 * null until this runs.
	 */
	@Override
	protected void initCallbacks()
	{

		extensionListCreator = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};

		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase item)
			{
				setExtensionList(item);
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Writes attributes in a fixed order, noGrp through noChangeShapeType, each only when true and
	 * then always as 1. A false flag is left out, matching its DEFAULT_ value. extLst follows as
	 * the only child, under the a prefix.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (noGroup)
		{
			writer.writeAttribute("noGrp", noGroup ? "1" : "0");
		}

		if (noSelect)
		{
			writer.writeAttribute("noSelect", noSelect ? "1" : "0");
		}

		if (noRotation)
		{
			writer.writeAttribute("noRot", noRotation ? "1" : "0");
		}

		if (noChangeAspect)
		{
			writer.writeAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
		}

		if (noMove)
		{
			writer.writeAttribute("noMove", noMove ? "1" : "0");
		}

		if (noResize)
		{
			writer.writeAttribute("noResize", noResize ? "1" : "0");
		}

		if (noEditPoints)
		{
			writer.writeAttribute("noEditPoints", noEditPoints ? "1" : "0");
		}

		if (noAdjustHandles)
		{
			writer.writeAttribute("noAdjustHandles", noAdjustHandles ? "1" : "0");
		}

		if (noChangeArrowheads)
		{
			writer.writeAttribute("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
		}

		if (noChangeShapeType)
		{
			writer.writeAttribute("noChangeShapeType", noChangeShapeType ? "1" : "0");
		}


		if (extensionList != null)
		{
			extensionList.writeElement("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtensionListCreator()
	{
		return extensionListCreator;
	}

	public ExtensionBase.ExtensionSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	/**
	 * Throws if an extension list is already present; otherwise it stores a new empty one and
	 * returns it for the caller to fill.
	 */
	private ExtensionBase createExtensionList()
	{

		if (extensionList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList();

		return extensionList;
	}

	/**
	 * The cast throws ClassCastException for an item that is not an ExtensionList; null clears the
	 * field, so writeElement omits extLst.
	 */
	private void setExtensionList(ExtensionBase item)
	{
		extensionList = (ExtensionList)item;
	}

	public boolean isNoGroup()
	{
		return noGroup;
	}
	public void setNoGroup(boolean value)
	{
		noGroup = value;
	}

	public boolean isNoSelect()
	{
		return noSelect;
	}
	public void setNoSelect(boolean value)
	{
		noSelect = value;
	}

	public boolean isNoRotation()
	{
		return noRotation;
	}
	public void setNoRotation(boolean value)
	{
		noRotation = value;
	}

	public boolean isNoChangeAspect()
	{
		return noChangeAspect;
	}
	public void setNoChangeAspect(boolean value)
	{
		noChangeAspect = value;
	}

	public boolean isNoMove()
	{
		return noMove;
	}
	public void setNoMove(boolean value)
	{
		noMove = value;
	}

	public boolean isNoResize()
	{
		return noResize;
	}
	public void setNoResize(boolean value)
	{
		noResize = value;
	}

	public boolean isNoEditPoints()
	{
		return noEditPoints;
	}
	public void setNoEditPoints(boolean value)
	{
		noEditPoints = value;
	}

	public boolean isNoAdjustHandles()
	{
		return noAdjustHandles;
	}
	public void setNoAdjustHandles(boolean value)
	{
		noAdjustHandles = value;
	}

	public boolean isNoChangeArrowheads()
	{
		return noChangeArrowheads;
	}
	public void setNoChangeArrowheads(boolean value)
	{
		noChangeArrowheads = value;
	}

	public boolean isNoChangeShapeType()
	{
		return noChangeShapeType;
	}
	public void setNoChangeShapeType(boolean value)
	{
		noChangeShapeType = value;
	}

	/**
	 * Returns null until an extLst is read, created or set.
	 */
	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	public abstract static class ShapeLocksSetup extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void setup(ShapeLocks target);

		public final AsyncResult begin(ShapeLocks target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ShapeLocksSetup.this.setup(target);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class ShapeLocksApplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(ShapeLocks target);

		public final AsyncResult begin(ShapeLocks target, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ShapeLocksApplier.this.apply(target);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * create runs inside the async call and its result is kept with pushResult; end reads it back
	 * with peekResult, so pass end the AsyncResult from this delegate's begin.
	 */
	public abstract static class ShapeLocksCreator extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract ShapeLocks create();

		public final AsyncResult begin(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					ShapeLocksCreator.this.pushResult(ShapeLocksCreator.this.create());
				}
			});
		}

		public final ShapeLocks end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ShapeLocks)peekResult();
		}
	}

	/**
	 * Defaults for the ten flags: reset assigns these same false values, and writeElement omits
	 * any flag that equals them.
	 */
	public static final boolean DEFAULT_NO_GROUP = false;
	public static final boolean DEFAULT_NO_SELECT = false;
	public static final boolean DEFAULT_NO_ROTATION = false;
	public static final boolean DEFAULT_NO_CHANGE_ASPECT = false;
	public static final boolean DEFAULT_NO_MOVE = false;
	public static final boolean DEFAULT_NO_RESIZE = false;
	public static final boolean DEFAULT_NO_EDIT_POINTS = false;
	public static final boolean DEFAULT_NO_ADJUST_HANDLES = false;
	public static final boolean DEFAULT_NO_CHANGE_ARROWHEADS = false;
	public static final boolean DEFAULT_NO_CHANGE_SHAPE_TYPE = false;

	/**
	 * Order matters: readElement expects extLst at 0, and readAttributes expects noGrp through
	 * noChangeShapeType at 1 to 10, matching their case labels.
	 */
	private static final NameIndex lockNames = new NameIndex("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");
}
