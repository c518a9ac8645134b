/*
 * Reads and writes a transform element without keeping its content. readElement skips each child
 * element with its subtree, and attributes are ignored. writeElement emits only an empty element,
 * so nothing read is written back. The reset, initCallbacks and finish hooks are empty.
 * ApplyAction, RunAction and CreateAction each run a call on a Transform through AsyncInvoker, and
 * endAsync ends it. CreateAction returns its created value through pushResult and peekResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class Transform extends ElementBase2
{
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start tag's name is kept so the loop can stop at the matching end tag.
		String elementName = reader.getLocalName();
		// skipAttributes has an empty body, so attributes are neither read nor checked, and the
		// reader stays on the element node.
		skipAttributes(reader);
		// An empty element has no children or end tag, so the loop must not run, or it would read
		// past this element into the following nodes.
		if (reader.isEmptyElement())
			return;
		
		boolean last = false;
		// last is set just after reader.skip(), which leaves the reader on the next node already.
		// The condition then handles that node instead of calling read(), which would skip it.
		// Example: for <x/><y/>, skipping x stops on y, and y is tested on the next pass.
		while (last && !reader.isEof() || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
				break;
			
			last = false;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					switch (nameTable.indexOf(reader.getLocalName()))
					{
						
						// With no other case, every child element lands here and is skipped
						// entirely.
						default:
							reader.skip();
							last = true;
							break;
					}
					
					break;
				}
			}
		}
	}
	
	private void skipAttributes(XmlReader reader)
	{
	}
	
	public Transform(XmlReader reader)
	{
		super(reader);
	}
	
	public Transform()
	{
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String elementName)
	{
		// Writes an empty element under the given namespace and name, with no attributes or
		// children.
		writer.writeStartElement(namespace, elementName, null);
		writer.writeEndElement();
	}
	
	/**
	 Represents the asynchronous apply action.
	*/
	public static abstract class ApplyAction extends MulticastDelegate
	{
		public abstract void apply(Transform transform);
		
		public final AsyncResult applyAsync(final Transform transform, final StreamContext streamContext, final Object state)
		{
			// The abstract apply runs in an AsyncCall made from this delegate, the stream context
			// and the caller's state. endAsync takes the AsyncResult returned here.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				apply(transform);
			} });
		}
		
		public final void endAsync(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
		
	}
	
	/**
	 Represents the asynchronous run action.
	*/
	public static abstract class RunAction extends MulticastDelegate
	{
		public abstract void run(Transform transform);
		
		public final AsyncResult runAsync(final Transform transform, final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				run(transform);
			} });
		}
		
		public final void endAsync(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
		
	}
	
	/**
	 Represents the asynchronous create action.
	*/
	public static abstract class CreateAction extends MulticastDelegate
	{
		public abstract Transform create();
		
		public final AsyncResult createAsync(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke()
			{
				// create()'s value is saved with pushResult inside the call so endAsync can read
				// it with peekResult.
				CreateAction.this.pushResult(CreateAction.this.create());
			} });
		}
		
		public final Transform endAsync(AsyncResult asyncResult)
		{
			// Ending the call before peekResult means the value is read only after create() has
			// pushed it.
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Transform)peekResult();
		}
		
	}
	private static final NameIndex nameTable = new NameIndex(
		""
	);
}
