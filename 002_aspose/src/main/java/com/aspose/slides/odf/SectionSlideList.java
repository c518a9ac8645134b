/*
 * Holds an ordered list of slide references, each written as an sld child. reset creates the empty
 * list; readElement appends one SectionSlideRef per sld child and skips anything else;
 * writeElement writes the refs back in list order. The creator and setter callbacks from
 * initCallbacks add to the same list: the creator makes a blank ref and the setter appends a given
 * one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class SectionSlideList extends ElementBase2
{
	/**
	 * Creator delegate: end returns the object that invoke stored with pushResult, reading it back
	 * with peekResult after endInvoke.
	 */
	public static abstract class SlideListCreator extends MulticastDelegate
	{
		public abstract SectionSlideList create();

		public final AsyncResult begin(StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideListCreator.this.pushResult(SlideListCreator.this.create());
				}
			});
		}

		public final SectionSlideList end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
			Object result = peekResult();
			return (SectionSlideList)result;
		}
	}

	public static abstract class SlideListSetter extends MulticastDelegate
	{
		public abstract void apply(SectionSlideList value);

		public final AsyncResult begin(SectionSlideList value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideListSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	public static abstract class SlideListVisitor extends MulticastDelegate
	{
		public abstract void visit(SectionSlideList value);

		public final AsyncResult begin(SectionSlideList value, StreamContext streamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override
				public void invoke()
				{
					SlideListVisitor.this.visit(value);
				}
			});
		}

		public final void end(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 * Created by reset. readElement, createSlide and addSlide all append to it, so it must exist
	 * before any of them run.
	 */
	private List<SectionSlideRef> slides;
	private SectionSlideRef.SlideRefCreator slideCreator;
	private SectionSlideRef.SlideRefSetter slideSetter;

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
				// Index 0 is sld; in this class the map lists child element names, not attributes.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							SectionSlideRef obj = new SectionSlideRef(reader);
							// Refs are appended in document order, and repeated refs are all kept.
							slides.addItem(obj);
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

	public SectionSlideList(XmlReader reader)
	{
		super(reader);
	}

	public SectionSlideList()
	{
	}

	/// <summary>
	/// Resets all values of this object to default values.
	/// </summary>

	@Override
	protected void reset()
	{
		slides = new List<SectionSlideRef>();
	}

	@Override
	protected void initCallbacks()
	{
		// Both callbacks call back into this instance and feed the slides list. getSlideCreator
		// and getSlideSetter return null until initCallbacks has run.
		slideCreator = new SectionSlideRef.SlideRefCreator()
		{
			@Override
			public SectionSlideRef create()
			{
				return createSlide();
			}
		};
		slideSetter = new SectionSlideRef.SlideRefSetter()
		{
			@Override
			public void apply(SectionSlideRef slide)
			{
				addSlide(slide);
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
		// An empty list yields an element with no children.
		for (SectionSlideRef stor : slides)
		{
			stor.writeElement("p", writer, "sld");
		}

		writer.writeEndElement();
	}

	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("sld");
	private SectionSlideRef createSlide()
	{
		// The new ref is already in the list when it is returned, so changes the caller makes to
		// it are later written by writeElement. Neither this method nor addSlide checks for
		// duplicates.
		SectionSlideRef result = new SectionSlideRef();
		slides.addItem(result);
		return result;
	}

	private void addSlide(SectionSlideRef slide)
	{
		slides.addItem(slide);
	}

	/// <summary>
	/// Gets the creator that adds a new sld sub-element.
	/// </summary>

	public SectionSlideRef.SlideRefCreator getSlideCreator()
	{
		return slideCreator;
	}

	/// <summary>
	/// Gets the setter that adds an existing sld sub-element.
	/// </summary>

	public SectionSlideRef.SlideRefSetter getSlideSetter()
	{
		return slideSetter;
	}

	/// <summary>
	/// Returns the sld sub-elements as an array.
	/// </summary>

	public SectionSlideRef[] getSlides()
	{
		// Returns the refs in list order; an empty list gives a zero-length array.
		return slides.toArray(new SectionSlideRef[0]);
	}

}
