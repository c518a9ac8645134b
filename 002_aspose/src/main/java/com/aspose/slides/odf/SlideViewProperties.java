/*
 * Holds a slide view's snap and guide flags, a ViewScale read from cViewPr and an optional guide
 * list. readElement reads the three boolean attributes, then builds the ViewScale and GuideList2
 * from their child elements and skips any other element. writeElement writes each flag only when
 * it differs from its default, then always writes cViewPr and writes guideLst only when present.
 * The guide list can also be created once or replaced through the callback pair from
 * initCallbacks, and three nested delegate classes run consume, set or supply calls through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class SlideViewProperties extends ElementBase2
{
	private boolean snapToGrid;
	private boolean snapToObjects;
	private boolean showGuides;
	private ViewScale viewProperties;
	private GuideList2 guideList;

	private GuideList2.GuideFactoryAction guideListFactory;
	private GuideList2.GuideAction guideListSetter;

	/**
	 * reset restores these defaults and writeElement compares against them; a flag equal to its
	 * default is left out of the output.
	 */
	public static final boolean DEFAULT_SNAP_TO_GRID = true;
	public static final boolean DEFAULT_SNAP_TO_OBJECTS = false;
	public static final boolean DEFAULT_SHOW_GUIDES = false;

	/**
	 * Indexes 0 and 1 are child elements, and 2 to 4 are boolean attributes.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("cViewPr", "guideLst", "snapToGrid", "snapToObjects", "showGuides");

	@Override
	protected void readElement(XmlReader parserContext)
	{
		String endName = parserContext.getName();

		parseAttributes(parserContext);

		if (parserContext.isEmptyElement())
		{
			return;
		}

		// Node type 1 is a start element, 15 an end element.
		boolean done = false;
		// After skip() the reader already sits on the following node, so done replaces the read()
		// call with an end-of-file check for that one pass and the node is not stepped over.
		while ((done && !parserContext.isEof() || parserContext.read()) && !(parserContext.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.equal(parserContext.getName(), endName)))
		{
			done = false;

			switch (parserContext.getNodeType())
			{
				case XmlNodeType.Element:
					switch (attributeNames.indexOf(parserContext.getName()))
					{
						case 0:
							viewProperties = new ViewScale(parserContext);
							break;
						case 1:
							guideList = new GuideList2(parserContext);
							break;
						default:
							parserContext.skip();
							done = true;
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	private void parseAttributes(XmlReader parserContext)
	{
		while (parserContext.moveToNextAttribute())
		{
			if ("xmlns".equals(parserContext.getPrefix()))
			{
				continue;
			}

			switch (attributeNames.indexOf(getAttributeName(parserContext)))
			{
				case 2:
					// Each flag is overwritten only when its attribute is present; otherwise it
					// keeps the value it already had.
					snapToGrid = NumberParser.toBoolean(parserContext.getValue());
					break;
				case 3:
					snapToObjects = NumberParser.toBoolean(parserContext.getValue());
					break;
				case 4:
					showGuides = NumberParser.toBoolean(parserContext.getValue());
					break;
				default:
					break;
			}
		}

		parserContext.moveToElement();
	}

	public SlideViewProperties(XmlReader parserContext)

	{
		super(parserContext);
	}

	public SlideViewProperties()
	{
	}

	@Override
	protected void reset()
	{
		snapToGrid = DEFAULT_SNAP_TO_GRID;
		snapToObjects = DEFAULT_SNAP_TO_OBJECTS;
		showGuides = DEFAULT_SHOW_GUIDES;
	}

	@Override
	protected void initCallbacks()
	{
		// The factory creates, stores and returns a new guide list but throws if one is already
		// set; the setter replaces the list without that check.
		guideListFactory = new GuideList2.GuideFactoryAction()
		{
			@Override
			public GuideList2 create()
			{
				return createGuideList();
			}
		};

		guideListSetter = new GuideList2.GuideAction()
		{
			@Override
			public void apply(GuideList2 value)
			{
				setGuideList(value);
			}
		};
	}

	@Override
	protected void finish()
	{
		// writeElement writes cViewPr with no null check, so viewProperties must hold a value;
		// this gives it a default ViewScale.
		viewProperties = new ViewScale();
	}

	@Override
	public void writeElement(String elementDesc, XmlWriter serializerContext, String elementPartName)
	{
		serializerContext.writeStartElement(elementDesc, elementPartName, null);

		// Written only when it differs from its default of true, so the value here is always "0".
		// The two flags below are the reverse and always write "1". Example: snapToGrid false and
		// showGuides true give snapToGrid="0" and showGuides="1", with snapToObjects omitted.
		if (!snapToGrid)
		{
			serializerContext.writeAttributeString("snapToGrid", snapToGrid ? "1" : "0");
		}

		if (snapToObjects)
		{
			serializerContext.writeAttributeString("snapToObjects", snapToObjects ? "1" : "0");
		}

		if (showGuides)
		{
			serializerContext.writeAttributeString("showGuides", showGuides ? "1" : "0");
		}

		// cViewPr is always written, between the flag attributes and the optional guideLst; the
		// order of these calls is the element order in the output.
		viewProperties.writeElement("p", serializerContext, "cViewPr");

		if (guideList != null)
		{
			guideList.writeElement("p", serializerContext, "guideLst");
		}

		serializerContext.writeEndElement();
	}

	public GuideList2.GuideFactoryAction getGuideListFactory()
	{
		return guideListFactory;
	}

	public GuideList2.GuideAction getGuideListSetter()
	{
		return guideListSetter;
	}

	private GuideList2 createGuideList()
	{
		if (guideList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <guideLst> element can be added.");
		}

		guideList = new GuideList2();
		return guideList;
	}

	private void setGuideList(GuideList2 value)
	{
		guideList = value;
	}

	public boolean getSnapToGrid()
	{
		return snapToGrid;
	}

	public void setSnapToGrid(boolean value)
	{
		snapToGrid = value;
	}

	public boolean getSnapToObjects()
	{
		return snapToObjects;
	}

	public void setSnapToObjects(boolean value)
	{
		snapToObjects = value;
	}

	public boolean getShowGuides()
	{
		return showGuides;
	}

	public void setShowGuides(boolean value)
	{
		showGuides = value;
	}

	public ViewScale getViewProperties()
	{
		return viewProperties;
	}

	public GuideList2 getGuideList()
	{
		return guideList;
	}

	public static abstract class ViewPropertiesConsumer extends MulticastDelegate
	{
		public abstract void apply(SlideViewProperties viewProperties);

		public final AsyncResult begin(final SlideViewProperties viewProperties,
							  StreamContext context, Object state)
		{
			// apply runs inside the AsyncCall with the object captured when begin was called. end
			// must receive the handle that begin returned.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ViewPropertiesConsumer.this.apply(viewProperties);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ViewPropertiesSetter extends MulticastDelegate
	{
		public abstract void apply(SlideViewProperties viewProperties);

		public final AsyncResult begin(final SlideViewProperties viewProperties,
							  StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ViewPropertiesSetter.this.apply(viewProperties);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ViewPropertiesSupplier extends MulticastDelegate
	{
		public abstract SlideViewProperties create();

		public final AsyncResult begin(StreamContext context, Object state)
		{
			// create() runs inside the AsyncCall and its result is stored with pushResult. end
			// passes the handle to endInvoke, then casts peekResult back to SlideViewProperties.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ViewPropertiesSupplier.this.pushResult(ViewPropertiesSupplier.this.create());
				}
			});
		}

		public final SlideViewProperties end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (SlideViewProperties)peekResult();
		}
	}
}
