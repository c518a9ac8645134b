/*
 * Models a view-properties element: a cViewPr child held as a ViewScale, plus optional sldLst and
 * extLst children. The element has no attributes to read, so readElement builds each known child
 * from the reader and skips the rest. writeElement writes cViewPr, then sldLst and extLst when
 * present, always in that order. initCallbacks stores public factory and setter objects that
 * create each list at most once, or replace it. finish assigns a new ViewScale to cViewProperties.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/// <summary>
/// Represents view properties made of a cViewPr element, an optional slide list 
/// (sldLst) and an optional extension list (extLst).
/// </summary>
public class PresViewProperties extends com.aspose.slides.odf.ElementBase2
{
	/**
	 * writeElement uses this field without a null check, so it must be assigned before writing;
	 * finish assigns it.
	 */
	private com.aspose.slides.odf.ViewScale cViewProperties;
	private com.aspose.slides.odf.SectionSlideList sldLst;
	private com.aspose.slides.odf.ExtensionList3 extLst;
	
	/**
	 * Public fields with no getters; they are assigned in initCallbacks and are null before that
	 * call.
	 */
	public com.aspose.slides.odf.SectionSlideList.SlideListCreator sldLstFactory;
	public com.aspose.slides.odf.SectionSlideList.SlideListVisitor sldLstCallback;
	public com.aspose.slides.odf.ExtensionBase.ExtensionFactory extFactory;
	public com.aspose.slides.odf.ExtensionBase.ExtensionSetter extCallback;

	/**
	 * Holds child element names only; the indices match the cases in readElement.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTES = new com.aspose.slides.internal.conversion.NameIndex
		(
			"cViewPr",
			"sldLst",
			"extLst"
		);

	/// <summary>
	/// Reads content into this dom-object.
	/// </summary>
	/// <param name="reader">The reader to read from.</param>
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children, so the loop is not entered and every child stays
		// null.
		if (reader.isEmpty())
		{
			return;
		}

		boolean skipElement = false;

		// skipElement makes the loop test the reader's current node instead of calling readNext,
		// which would step past the node that a skip or a child reader left it on.
		while ((skipElement && !reader.isEof()) || reader.readNext())
		{
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && 
				com.aspose.slides.ms.convert.StringHelper.equals(reader.getName(), startName))
			{
				break;
			}

			skipElement = false;

			// node type 1: element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}

			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0://cViewPr
					// skipElement is set after ViewScale has read cViewPr, so the next iteration
					// examines the reader's current node instead of advancing.
					cViewProperties = new com.aspose.slides.odf.ViewScale(reader);
					skipElement = true;
					break;
				case 1://sldLst
					// The SectionSlideList constructor reads the sldLst subtree; a second sldLst
					// child replaces the first without an error.
					sldLst = new com.aspose.slides.odf.SectionSlideList(reader);
					break;
				case 2://extLst
					extLst = new com.aspose.slides.odf.ExtensionList3(reader);
					break;
				default:
					// Unknown children are skipped with their subtrees.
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
	}

	public PresViewProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) 
	{
		super(reader);
	}

	public PresViewProperties() {}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		sldLstFactory = new com.aspose.slides.odf.SectionSlideList.SlideListCreator()
		{
			@Override
			public com.aspose.slides.odf.SectionSlideList create()
			{
				return createSldLst();
			}
		};
		sldLstCallback = new com.aspose.slides.odf.SectionSlideList.SlideListVisitor()
		{
			@Override
			public void visit(com.aspose.slides.odf.SectionSlideList slideList)
			{
				setSldLst(slideList);
			}
		};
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
		// Replaces whatever cViewProperties held with a new default ViewScale.
		cViewProperties = new com.aspose.slides.odf.ViewScale();
	}


	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.writeStartElementNs(prefix, elementName, null);

		// cViewPr is written unconditionally and first, ahead of the optional lists.
		cViewProperties.writeElement("p", writer, "cViewPr");

		if (sldLst != null)
		{
			sldLst.writeElement("p", writer, "sldLst");
		}

		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}

	private com.aspose.slides.odf.SectionSlideList createSldLst()
	{
		// Enforces at most one slide list when it is created through sldLstFactory; reading and
		// setSldLst do not check.
		if (sldLst != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <sldLst> element can be added.");

		sldLst = new SectionSlideList();
		return sldLst;
	}

	private void setSldLst(SectionSlideList sldLst)
	{
		// Replaces the slide list without a duplicate check; passing null removes it, and
		// writeElement then omits sldLst.
		this.sldLst = sldLst;
	}

	private com.aspose.slides.odf.ExtensionBase createExtLst()
	{
		// Allows a single extension list through extFactory; a list that was read or set earlier
		// also makes this throw.
		if (extLst != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");

		extLst = new com.aspose.slides.odf.ExtensionList3();
		return extLst;
	}

	private void setExtLst(com.aspose.slides.odf.ExtensionBase extension)
	{
		// The cast requires an ExtensionList3, so any other ExtensionBase subtype throws
		// ClassCastException.
		extLst = (com.aspose.slides.odf.ExtensionList3)extension;
	}
	
	/// <summary>
	/// Retrieves the cViewPr element.
	/// </summary>
	public com.aspose.slides.odf.ViewScale getCViewProperties()
	{
		return cViewProperties;
	}

	/// <summary>
	/// Retrieves the slide list.
	/// </summary>
	public com.aspose.slides.odf.SectionSlideList getSldLst()
	{
		return sldLst;
	}

	/// <summary>
	/// Retrieves general extension list.
	/// </summary>
	public com.aspose.slides.odf.ExtensionList3 getExtLst()
	{
		return extLst;
	}
	

	/// <summary>
	/// Represents a callback which can be used to perform an update action over <see cref="PresViewProperties"/>.
	/// </summary>
	public abstract static class PresViewPropertiesAction extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(PresViewProperties target);

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final PresViewProperties target, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			// Wraps apply(target) in an AsyncCall started by AsyncInvoker.beginInvoke; pass the
			// returned AsyncResult to endInvoke.
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							PresViewPropertiesAction.this.apply(target);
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
	/// Represents a creator of new <see cref="PresViewProperties"/> instances.
	/// </summary>
	public abstract static class PresViewPropertiesFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract PresViewProperties create();

		public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke
				(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// Stores the created instance with pushResult so that endInvoke can
							// fetch it through peekResult.
							PresViewPropertiesFactory.this.pushResult(PresViewPropertiesFactory.this.create());
						}
					}
				);
		}

		public final PresViewProperties endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// Returns the instance stored by invokeAsync, cast to PresViewProperties.
			return (PresViewProperties)peekResult();
		}
	}
}
