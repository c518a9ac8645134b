/*
 * Holds up to two optional child elements, a Layout read from manualLayout and an ExtensionList2
 * read from extLst, and writes them back. readElement builds each child from the reader when its
 * tag appears and skips any other child element. writeElement writes whichever children are set,
 * manualLayout first, both with prefix c. initCallbacks fills four delegate fields that route to
 * private methods creating or replacing the children, and the getters hand those delegates out.
 * The nested action classes run callbacks through AsyncInvoker via schedule() and finish().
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
import com.aspose.slides.internal.conversion.NameIndex;

public class ManualLayoutContainer extends ElementBase2
{
	/**
	 * Null until read, created or set; writeElement leaves it out while it is null.
	 */
	private Layout manualLayout;
	private ExtensionList2 extLst;
	/**
	 * These four delegate fields stay null until initCallbacks() runs, so their getters return
	 * null before then.
	 */
	private Layout.LayoutChildFactory manualLayoutSupplier;
	private Layout.LayoutChildConsumer manualLayoutSetter;
	private ExtensionBase.ExtensionFactory extLstSupplier;
	private ExtensionBase.ExtensionSetter extLstSetter;
	/**
	 * Index 0 is manualLayout and index 1 is extLst, matching the cases in readElement.
	 */
	private static final NameIndex childNames = new NameIndex("manualLayout", "extLst");
	
	@Override
	protected void readElement(XmlReader reader)
	{
			String elementName = reader.getName();
			readAttributes(reader);
			if (reader.isEmptyElement())
			{
					return;
			}
			// After reader.skip() this flag makes the loop test atEnd() instead of calling
			// hasNext().
			boolean skipped = false;
			// node type 1 is an element, 15 an end element
			while ((skipped && !reader.atEnd() || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), elementName)))
			{
					skipped = false;
					if (reader.getNodeType() == XmlNodeType.Element)
					{
							switch (childNames.indexOf(reader.getName()))
							{
									case 0:
											// A second manualLayout tag replaces the one read
											// first; unlike createManualLayout, reading never
											// throws on a duplicate.
											manualLayout = new Layout(reader);
											break;
									case 1:
											extLst = new ExtensionList2(reader);
											break;
									default:
											// Any other child tag is skipped together with its
											// content.
											reader.skip();
											skipped = true;
											break;
							}
					}
			}
	}
	
	/**
	 * The body is empty, so any attributes on this element are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	public ManualLayoutContainer(XmlReader reader)
	{
		super(reader);
	}
	
	public ManualLayoutContainer()
	{
		
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
			// The supplier and setter pairs route to createManualLayout/setManualLayout and
			// createExtLst/setExtLst, so whoever holds these delegates changes this container's
			// fields.
			manualLayoutSupplier = new Layout.LayoutChildFactory()
			{
					@Override
					public Layout create()
					{
							return createManualLayout();
					}
			};
			
			manualLayoutSetter = new Layout.LayoutChildConsumer()
			{
					@Override
					public void accept(Layout layout)
					{
							setManualLayout(layout);
					}
			};
			
			extLstSupplier = new ExtensionBase.ExtensionFactory()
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
					public void apply(ExtensionBase extension)
					{
							setExtLst(extension);
					}
			};
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String namespace)
	{
			writer.writeStartElement(prefix, namespace, null);
			// Children are written in a fixed order, manualLayout then extLst, whatever their
			// order when read; the child's tag name goes in the third argument.
			if (manualLayout != null)
			{
					manualLayout.writeElement("c", writer, "manualLayout");
			}
			if (extLst != null)
			{
					extLst.writeElement("c", writer, "extLst");
			}
			writer.writeEndElement();
	}
	
	public Layout.LayoutChildFactory getManualLayoutSupplier()
	{
			return manualLayoutSupplier;
	}
	
	public Layout.LayoutChildConsumer getManualLayoutSetter()
	{
			return manualLayoutSetter;
	}
	
	private Layout createManualLayout()
	{
			if (manualLayout != null)
			{
					// Example: a call after a manualLayout was read or created throws
					// SystemException; after setManualLayout(null), a new one can be created.
					throw new SystemException("Only one <manualLayout> element can be added.");
			}
			
			manualLayout = new Layout();
			return manualLayout;
	}
	
	private void setManualLayout(Layout layout)
	{
			// Replaces the child without the duplicate check; passing null removes it.
			manualLayout = layout;
	}
	
	public ExtensionBase.ExtensionFactory getExtLstSupplier()
	{
			return extLstSupplier;
	}
	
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
			
			extLst = new ExtensionList2();
			return extLst;
	}
	
	private void setExtLst(ExtensionBase extension)
	{
			// The cast requires an ExtensionList2 or null; any other ExtensionBase subtype throws
			// ClassCastException.
			extLst = (ExtensionList2)extension;
	}
	
	public Layout getManualLayout()
	{
			return manualLayout;
	}
	
	public ExtensionBase getExtLst()
	{
			return extLst;
	}

	public static abstract class AttributeAction extends MulticastDelegate
	{
		public abstract void apply(ManualLayoutContainer element);

		public final AsyncResult schedule(final ManualLayoutContainer element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					AttributeAction.this.apply(element);
				};
			});
		}

		public final void finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class ChildAction extends MulticastDelegate
	{
		public abstract void apply(ManualLayoutContainer element);

		public final AsyncResult schedule(final ManualLayoutContainer element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChildAction.this.apply(element);
				};
			});
		}

		public final void finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	/**
	 * finish() ends the call with the ticket and returns the ManualLayoutContainer that produce()
	 * stored through pushResult.
	 */
	public static abstract class ResultAction extends MulticastDelegate
	{
		public abstract ManualLayoutContainer produce();

		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
					 {
					ResultAction.this.pushResult(ResultAction.this.produce());
				};
			});
		}

		public final ManualLayoutContainer finish(AsyncResult ticket)
		{
			AsyncInvoker.endInvoke(this, ticket);
			return (ManualLayoutContainer)peekResult();
		}
	}

	/**
	 * Makes a new ManualLayoutContainer for its owner.
	 */
	public abstract static class ChildFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract ManualLayoutContainer create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class ChildSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void handle(ManualLayoutContainer child);
	}
}
