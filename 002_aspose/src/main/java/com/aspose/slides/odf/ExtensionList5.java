/*
 * Keeps an ordered list of extension children and moves it between XML and objects. readElement
 * appends one Extension per ext child, in document order, and skips any other child element.
 * writeElement writes the list back in the same order. The supplier returned by
 * getExtensionsSupplier appends a new empty Extension to the same list, so entries built in code
 * are written along with parsed ones. The nested delegate classes run a process or create call
 * through AsyncInvoker and return its result from finish.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

// -------------------------------------------------------------------------------------------------------------------
/**<summary>
 * Represents a list of <c>ext</c> extension elements.
 *</summary>*/
public class ExtensionList5 extends ElementBase2
{
	// --- Fields ---
	// Collection behind multiple ext subelements.
	private List<Extension> extensions;

	private ChartItem.ChartItemFactory extensionsSupplier;

	// ---- Constants ----
	private static final StringSwitchMap CHILD_TAGS = new StringSwitchMap("ext");

	// --- Constructors ---
	public ExtensionList5(XmlReader r)
	{
		super(r);
	}

	/**<summary>
	 * Creates an empty instance that can be populated programmatically.
	 *</summary>*/
	public ExtensionList5()
	{
	}

	// --- Initialisation & events ---
	@Override
	protected void reset()
	{
		// The list must exist before readElement or addExtension append to it; it starts empty, so
		// writing before any add gives a start and end tag with no children.
		this.extensions = new List<Extension>();

	}

	@Override
	protected void initCallbacks()
	{
		// Each create call on this supplier appends another Extension rather than replacing one,
		// so calling it twice adds two entries.
		this.extensionsSupplier = new ChartItem.ChartItemFactory() {
			@Override
			public ChartItem create()
			{
				return addExtension();
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	// --- DOM building ---
	/**<summary>
	 * No attributes are read for <c>ExtensionList5</c>.
	 *</summary>*/
	private void readAttributes(XmlReader r)
	{
	}

	/**<summary>
	 * Reads the element's child elements.
	 *</summary>*/
	@Override
	protected void readElement(XmlReader r)
	{
		String localElementName = r.getLocalName();
		readAttributes(r);

		// A self-closing element has no children and no matching end tag, so the loop below would
		// otherwise read past it into the parent's content.
		if (r.isEmptyElement())
		{
			return;
		}

		boolean bypassMode = false;
		// read() is skipped when bypassMode is set, so the node the reader already points at is
		// examined first; at end of input read() returns false and the loop stops.
		while ((bypassMode && !r.isEof()) || r.read())
		{
			bypassMode = false;

			// Stops only at the end tag whose name matches this element's own.
			if (!(r.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(r.getLocalName(), localElementName)))
			{
				break;
			}

			if (!(r.getNodeType() == XmlNodeType.Element))
			{
				continue;
			}

			switch (CHILD_TAGS.indexOf(r.getLocalName()))
			{
				// Element: ext
				case 0:
					Extension instance = new Extension(r);
					extensions.addItem(instance);
					// The next pass examines the node where the Extension constructor left the
					// reader, without calling read() first.
					bypassMode = true;
					break;
				// Unsupported element; force bypass of read.
				default:
					// skip() moves past the whole unknown subtree onto the following node, which
					// the next pass must check before any read().
					r.skip();
					bypassMode = true;
					break;
			}
		}
	}

	// --- Serialisation ---
	/**<summary>
	 * Writes the element with its children for <c>ExtensionList5</c>.
	 *</summary>*/
	@Override
	public void writeElement(String prefix, XmlWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		// Elements: ext
		Iterator<Extension> enumerator = extensions.iterator();
		while (enumerator.hasNext())
		{
			// Each child is written with the ssml prefix and the name ext, whatever prefix this
			// element itself was given.
			enumerator.next().writeElement("ssml", w, "ext");
		}
		w.writeEndElement();
	}

	// --- Nested helpers (processors, factories) ---
	public abstract static class ExtensionWriter extends MulticastDelegate
	{
		public abstract void process(ExtensionList5 sharedData);

		public final AsyncResult start(ExtensionList5 sharedData, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					ExtensionWriter.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public ChartItem.ChartItemFactory getExtensionsSupplier()
	{
		return extensionsSupplier;
	}

	private ChartItem addExtension()
	{
		Extension instance = new Extension();
		extensions.addItem(instance);
		return instance;
	}

	private void attachExtension(Extension value)
	{
		extensions.addItem(value);
	}

	public static abstract class ExtensionFactory extends MulticastDelegate
	{
		public abstract ExtensionList5 create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					ExtensionFactory.this.pushResult(ExtensionFactory.this.create());
				}
			});
		}

		public final ExtensionList5 finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			// endInvoke returns once create has run and pushed its instance, which peekResult then
			// returns.
			return (ExtensionList5)peekResult();
		}
	}

	public static abstract class ExtensionProcessor extends MulticastDelegate
	{
		public abstract void process(ExtensionList5 sharedData);

		public final AsyncResult start(ExtensionList5 sharedData, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke()
				{
					ExtensionProcessor.this.process(sharedData);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	// --- Accessor methods ---
	public ChartItem[] getExtensions()
	{
		// The array's runtime type is Extension[], so storing any other ChartItem subtype into it
		// throws ArrayStoreException.
		return extensions.toArray(new Extension[0]);
	}

}
