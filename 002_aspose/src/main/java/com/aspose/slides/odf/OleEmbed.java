/*
 * Models an element that carries one optional color-scheme attribute and an optional
 * extension-list child, read from an XmlReader and written back with an XmlWriter. readElement
 * first pulls attributes through readAttributes, then walks the child nodes up to the matching end
 * tag, building an ExtensionList3 for extLst and skipping anything else. writeElement writes
 * followColorScheme only when it differs from the value reset assigns, then the extension list if
 * one exists. initCallbacks builds a factory and a setter that route to createExtLst and
 * setExtLst, so outside code can create at most one extension list through getExtFactory, or
 * replace it through getExtCallback.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/// <summary>
/// Represents the embed element of an ole object, holding the followColorScheme 
/// attribute and an optional extension list.
/// </summary>
public class OleEmbed extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * Parsed color-scheme code; writeElement compares it with DEFAULT_FOLLOW_COLOR_SCHEME, so the
	 * default value is never written out.
	 */
	private int followColorScheme;
	/**
	 * Null until an extLst child is read, created or set; writeElement skips it while it is null.
	 */
	private com.aspose.slides.odf.ExtensionList3 extLst;
	
	/**
	 * Both objects are built in initCallbacks and are null before that call.
	 */
	private com.aspose.slides.odf.ExtensionBase.ExtensionFactory extFactory;
	private com.aspose.slides.odf.ExtensionBase.ExtensionSetter extCallback;

	/**
	 * Default code, obtained by parsing the "none" keyword; reset assigns it, and writeElement
	 * omits the attribute while the field still equals it.
	 */
	public static final int DEFAULT_FOLLOW_COLOR_SCHEME = com.aspose.slides.internal.odf.ColorSchemeEnum.parse("none");

	/**
	 * One lookup table serves both child element names and attribute names: index 0 matches the
	 * extLst element in readElement, and index 1 matches the followColorScheme attribute in
	 * readAttributes. Reordering the names breaks both switch statements.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTES = new com.aspose.slides.internal.conversion.NameIndex
		(
			"extLst",
			"followColorScheme"
		);
	
	/// <summary>
	/// Reads content into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getName();
		// Attributes are read while the reader sits on the start tag; readAttributes moves the
		// reader back to the element so that isEmpty below tests the right node.
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so the loop must not run.
		if (reader.isEmpty())
		{
			return;
		}

		boolean skipElement = false;

		// After reader.skip() the reader already stands on the next node. skipElement makes the
		// condition short-circuit, so that node is examined without calling readNext, which would
		// step past it. isEof ends the loop if the skip reached the end of the input.
		while ((skipElement && !reader.isEof()) || reader.readNext())
		{
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && 
				com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), startName))
			{
				// Stops only at the end tag whose name matches this element's start tag; nested
				// elements are consumed by their own readers.
				break;
			}

			skipElement = false;

			// node type 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			// Child element names are looked up in the same table as the attributes, so only index
			// 0 has a case here.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0://extLst
					// The ExtensionList3 constructor reads the whole extLst subtree; a second
					// extLst child replaces the first without an error.
					extLst = new com.aspose.slides.odf.ExtensionList3(reader);
					break;
				default:
					// Unknown children are skipped whole, subtree included.
					reader.skip();
					skipElement = true;
					break;
			}
		}
	}
	
	/// <summary>
	/// Reads attributes into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over, so they are not matched as data attributes.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			switch (ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 1://followColorScheme
					followColorScheme = com.aspose.slides.internal.odf.ColorSchemeEnum.parse(reader.getAttributeValue());
					break;
			}
		}
		// Returns from the last attribute to the element node, which readElement relies on.
		reader.moveToElement();
	}

	public OleEmbed(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		super(reader);
	}

	public OleEmbed() {}

	@Override
	protected void reset()
	{
		followColorScheme = DEFAULT_FOLLOW_COLOR_SCHEME;
	}

	@Override
	protected void initCallbacks()
	{
		extFactory = new com.aspose.slides.odf.ExtensionBase.ExtensionFactory()
		{
			@Override
			public com.aspose.slides.odf.ExtensionBase create()
			{
				return createExtLst();
			}
		};
		extCallback = new com.aspose.slides.odf.ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(com.aspose.slides.odf.ExtensionBase extension)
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
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElementNs(prefix, elementName, null);

		// Example: after reset, when no followColorScheme attribute has been read, the field
		// equals the default and no attribute is written.
		if (followColorScheme != DEFAULT_FOLLOW_COLOR_SCHEME)
		{
			writer.writeAttribute("followColorScheme", com.aspose.slides.internal.odf.ColorSchemeEnum.format(followColorScheme));
		}

		if (extLst != null)
		{
			// The extension list is always written with the "p" prefix, whatever prefix this
			// element was given.
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtFactory()
	{
		return extFactory;
	}

	public ExtensionBase.ExtensionSetter getExtCallback()
	{
		return extCallback;
	}

	private ExtensionBase createExtLst()
	{
		// Enforces at most one extension list when it is built through the factory; reading and
		// setExtLst do not check.
		if (extLst != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");

		extLst = new ExtensionList3();
		return extLst;
	}

	private void setExtLst(ExtensionBase extension)
	{
		// The cast requires an ExtensionList3, so any other ExtensionBase subtype throws
		// ClassCastException; passing null clears the list.
		extLst = (ExtensionList3)extension;
	}
	
	/// <summary>
	/// Gets or sets the followColorScheme attribute.
	/// </summary>
	public int getFollowColorScheme()
	{
		return followColorScheme;
	}

	public void setFollowColorScheme(int value)
	{
		followColorScheme = value;
	}

	/// <summary>
	/// Retrieves general extension list.
	/// </summary>
	public com.aspose.slides.odf.ExtensionBase getExtLst()
	{
		return extLst;
	}
	

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="OleEmbed"/>.
	/// </summary>
	public abstract static class OleEmbedAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(OleEmbed target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final OleEmbed target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			// Wraps apply(target) in an AsyncCall handed to AsyncInvoker.beginInvoke; the returned
			// AsyncResult is what endInvoke takes.
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							OleEmbedAction.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="OleEmbed"/>.
	/// </summary>
	public abstract static class OleEmbedCallback extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(OleEmbed target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final OleEmbed target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							OleEmbedCallback.this.apply(target);
						}
					}
				);
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/// <summary>
	/// Represents a creator of new <see cref="OleEmbed"/> instances.
	/// </summary>
	public abstract static class OleEmbedFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract OleEmbed create();
		
		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// The new instance is stored with pushResult so that endInvoke can
							// fetch it through peekResult.
							OleEmbedFactory.this.pushResult(OleEmbedFactory.this.create());
						}
					}
				);
		}

		public final OleEmbed endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// Returns the instance stored by invokeAsync, cast back to OleEmbed.
			return (OleEmbed)peekResult();
		}
	}
}
