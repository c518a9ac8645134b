/*
 * Reads an XML element whose customSheetView children each become a SheetView2 in an owned list,
 * and writes that list back as customSheetView children under a caller-chosen element name. The
 * reset, initCallbacks and finish methods override hooks of ElementBase2. The list is created in
 * reset, and readElement, createSheetView and addSheetView all append to it. The factory and adder
 * callbacks let outside code grow the list. The nested delegate classes run a callback or factory
 * through AsyncInvoker as a begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class CustomSheetViewList extends ElementBase2
{
	/**
	 * Shared by reading, both callbacks and writing; readElement appends views in the order their
	 * elements are read.
	 */
	private List<SheetView2> customSheetViews;
	private SheetView2.SheetViewResult sheetViewFactory;
	private SheetView2.SheetViewUpdater sheetViewAdder;

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured before the reader moves on, so the loop stops on the end tag that carries this
		// element's own name.
		String myNode = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so the list is left untouched.
		if (reader.isEmpty())
		{
			return;
		}

		// After reader.skip() the reader already sits on the following node; while skipNext is set
		// and that node is not an end of element, the first clause short-circuits the condition so
		// hasMore is not consulted before that node is examined.
		boolean skipNext = false;
		while ((skipNext && !reader.isEndOfElement()) || reader.hasMore())
		{
			// node type 15 with this element's name closes it
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), myNode))
			{
				break;
			}
			skipNext = false;

			// node type 1 starts a child element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Only customSheetView (index 0) is parsed into a SheetView2. Any other child name
				// is skipped and sets skipNext.
				switch (sheetViewNames.indexOf(reader.getName()))
				{
					case 0:
					{
						// The SheetView2 constructor reads the child from the reader; skipNext
						// stays false, so hasMore decides the next step.
						SheetView2 value = new SheetView2(reader);
						customSheetViews.addItem(value);
						break;
					}
					default:
						reader.skip();
						skipNext = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public CustomSheetViewList(XmlReader reader)
	{
		super(reader);
	}

	public CustomSheetViewList()
	{

	}

	@Override
	protected void reset()
	{
		customSheetViews = new List<SheetView2>();
	}

	@Override
	protected void initCallbacks()
	{
		sheetViewFactory = new SheetView2.SheetViewResult()
		{
			@Override
			public SheetView2 create()
			{
				return createSheetView();
			}
		};
		sheetViewAdder = new SheetView2.SheetViewUpdater()
		{
			@Override
			public void apply(SheetView2 t)
			{
				addSheetView(t);
			}
		};
	}

	@Override
	protected void finish()
	{

	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String myNode)
	{
		// Only the start tag and the children are written; this element gets no attributes.
		writer.writeStartElement(prefix, myNode, null);

		for (SheetView2 sheetView : this.customSheetViews)
		{
			// Children always use the ssml prefix and the customSheetView name, whatever prefix
			// was passed for this element.
			sheetView.writeElement("ssml", writer, "customSheetView");
		}

		writer.writeEndElement();
	}

	public SheetView2.SheetViewResult getSheetViewFactory()
	{
		return sheetViewFactory;
	}

	public SheetView2.SheetViewUpdater getSheetViewAdder()
	{
		return sheetViewAdder;
	}

	/**
	 * Appends a blank SheetView2 before returning it, so the caller fills in a view that the list
	 * already holds.
	 */
	private SheetView2 createSheetView()
	{
		SheetView2 value = new SheetView2();
		customSheetViews.addItem(value);
		return value;
	}

	private void addSheetView(SheetView2 sheetView)
	{
		// No duplicate check is made here.
		customSheetViews.addItem(sheetView);
	}

	public SheetView2[] getSheetViews()
	{
		return customSheetViews.toArray(new SheetView2[0]);
	}

	/**
	 * createTask starts accept(customSheetViews) as an AsyncCall through AsyncInvoker.beginInvoke;
	 * the returned AsyncResult must then be passed to execute, which ends the call with endInvoke.
	 */
	public static abstract class CustomSheetViewsCallback extends MulticastDelegate
	{
		public abstract void accept(CustomSheetViewList customSheetViews);

		public final AsyncResult createTask(final CustomSheetViewList customSheetViews, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CustomSheetViewsCallback.this.accept(customSheetViews);
				}
			});
		}

		public final void execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same begin/end pattern as CustomSheetViewsCallback.
	 */
	public static abstract class CustomSheetViewsAction extends MulticastDelegate
	{
		public abstract void accept(CustomSheetViewList customSheetViews);

		public final AsyncResult createTask(final CustomSheetViewList customSheetViews, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CustomSheetViewsAction.this.accept(customSheetViews);
				}
			});
		}

		public final void execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * produce() runs inside the async call and its result is stored with pushResult; execute ends
	 * the call and casts peekResult() back, so it must receive the AsyncResult from createTask.
	 */
	public static abstract class CustomSheetViewsFactory extends MulticastDelegate
	{
		public abstract CustomSheetViewList produce();

		public final AsyncResult createTask(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					CustomSheetViewsFactory.this.pushResult(CustomSheetViewsFactory.this.produce());
				}
			});
		}

		public final CustomSheetViewList execute(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (CustomSheetViewList) peekResult();
		}
	}

	/**
	 * customSheetView is the only name, at index 0; the case label in readElement relies on that
	 * position.
	 */
	private static final NameIndex sheetViewNames = new NameIndex("customSheetView");
}
