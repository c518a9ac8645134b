/*
 * Holds the single content of an external link element, which is one of four child kinds:
 * externalBook read as Workbook, ddeLink as DdeLink, oleLink as OleObjects, or extLst as
 * ExtensionList5. The chosen child is stored in link as a StyleAttribute that pairs the element
 * name with the object. writeElement switches on that name to write the child back inside a
 * SpreadsheetML element. The content comes either from readElement or from the factory built in
 * initCallbacks, which creates an empty child of the requested kind and refuses to create a second
 * one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ExternalLink extends ElementBase2
{
	/**
	 * Null until a child is read or created. readElement and createLink only store one of the four
	 * ELEMENT_NAMES; setLink accepts any value.
	 */
	private StyleAttribute link;
	private StyleAttribute.StyleAttributeSource linkFactory;

	/**
	 * The order matters: readElement, createLink and writeElement all switch on the index, with 0
	 * externalBook, 1 ddeLink, 2 oleLink and 3 extLst.
	 */
	private static final NameIndex ELEMENT_NAMES = new NameIndex("externalBook", "ddeLink",
			"oleLink", "extLst");

	@Override
	protected void readElement(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean skip = false;
		// Event type 1 starts a child element, 15 ends an element; unknown children are skipped.
		while ((skip && !xmlReader.skip() || xmlReader.hasNextChild())
				&& (xmlReader.getEventType() != 15 || !StringHelper.isSameName(xmlReader.getLocalName(), elementName)))
		{
			skip = false;
			if (xmlReader.getEventType() == 1)
			{
				// Each recognised child replaces link, so when several appear only the last one is
				// kept; unrecognised children are skipped.
				switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
					default:
						skip = true;
						break;
					case 0:
					{
						Workbook obj;
						obj = new Workbook(xmlReader);
						link = StyleAttribute.ofElement("externalBook", obj);
						break;
					}
					case 1:
					{
						DdeLink obj;
						obj = new DdeLink(xmlReader);
						link = StyleAttribute.ofElement("ddeLink", obj);
						break;
					}
					case 2:
					{
						OleObjects obj;
						obj = new OleObjects(xmlReader);
						link = StyleAttribute.ofElement("oleLink", obj);
						break;
					}
					case 3:
					{
						ExtensionList5 obj;
						obj = new ExtensionList5(xmlReader);
						link = StyleAttribute.ofElement("extLst", obj);
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}
	public ExternalLink(XmlReader xmlReader)
	{
		super(xmlReader);
	}

	public ExternalLink()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initCallbacks()
	{
		// The factory ignores nothing about the name: it passes it straight to createLink, which
		// decides the kind or throws.
		linkFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String elementName)
			{
				return createLink(elementName);
			}
		};
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter w, String localname)
	{
		// The element is always written with the ssml prefix and the SpreadsheetML main namespace;
		// the prefix argument is not used.
		w.writeStartElement("ssml", localname,
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		// The relationships namespace is declared with prefix r only when the writer has no prefix
		// for it in scope. This lets r-prefixed attributes below resolve without adding a second
		// declaration when an ancestor already has one.
		if (w.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			w.writeAttributeString("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (link != null)
		{
			// The cast follows the name stored with the value. A name outside the index matches no
			// case, and nothing is written for the child. DdeLink is written through writeTo; the
			// other kinds use writeElement.
			switch (ELEMENT_NAMES.indexOf(link.getName())) {
				case 0:
					((Workbook) link.readValue()).writeElement("ssml", w, link.getName());
					break;
				case 1:
					((DdeLink) link.readValue()).writeTo("ssml", w, link.getName());
					break;
				case 2:
					((OleObjects) link.readValue()).writeElement("ssml", w, link.getName());
					break;
				case 3:
					((ExtensionList5) link.readValue()).writeElement("ssml", w, link.getName());
					break;
			}
		}
		w.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getLinkFactory()
	{
		return linkFactory;
	}

	private StyleAttribute createLink(String elementName)
	{
		// Only one child can be held, so a second request throws even when it asks for the same
		// kind.
		if (link != null)
			throw new SystemException("Link already is initialized.");
		// For example, createLink("ddeLink") stores a new empty DdeLink under the name ddeLink and
		// returns its wrapper, while createLink("foo") throws with the wrong-element message.
		switch (ELEMENT_NAMES.indexOf(elementName)) {
			case 0:
			{
				Workbook obj;
				obj = new Workbook();
				link = StyleAttribute.ofElement("externalBook", obj);
				break;
			}
			case 1:
			{
				DdeLink obj;
				obj = new DdeLink();
				link = StyleAttribute.ofElement("ddeLink", obj);
				break;
			}
			case 2:
			{
				OleObjects obj;
				obj = new OleObjects();
				link = StyleAttribute.ofElement("oleLink", obj);
				break;
			}
			case 3:
			{
				ExtensionList5 obj;
				obj = new ExtensionList5();
				link = StyleAttribute.ofElement("extLst", obj);
				break;
			}

			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		// Returns the wrapper now held in link, so the caller fills the new child in place.
		return link;
	}

	public StyleAttribute getLink()
	{
		return link;
	}

	/**
	 * Unlike createLink, this makes no check, so it can replace a child that is already held.
	 */
	public void setLink(StyleAttribute value)
	{
		this.link = value;
	}

	/**
	 * beginInvoke wraps apply in an AsyncCall for AsyncInvoker, in the same pattern as the other
	 * element classes.
	 */
	public static abstract class ExternalLinkAction extends MulticastDelegate
	{
		public abstract void apply(ExternalLink externalLink);

		public final AsyncResult beginInvoke(final ExternalLink externalLink, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalLinkAction.this.apply(externalLink);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ExternalLinkConsumer extends MulticastDelegate
	{
		public abstract void apply(ExternalLink externalLink);

		public final AsyncResult beginInvoke(final ExternalLink externalLink, StreamContext callback,
				Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalLinkConsumer.this.apply(externalLink);
						}
					});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * create runs inside the asynchronous call, and endInvoke returns the pushed value through
	 * peekResult.
	 */
	public static abstract class ExternalLinkChoiceFactory extends MulticastDelegate
	{
		public abstract ExternalLink create();

		public final AsyncResult beginInvoke(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
					{
						@Override
						public void invoke()
						{
							ExternalLinkChoiceFactory.this.pushResult(ExternalLinkChoiceFactory.this.create());
						}
					});
		}

		public final ExternalLink endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ExternalLink) peekResult();
		}
	}
}
