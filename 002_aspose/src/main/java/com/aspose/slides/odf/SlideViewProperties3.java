/*
 * Maps a slide view properties element to a cSldViewPr child, held as SlideViewProperties, and an
 * optional extLst, reading both from an XmlReader and writing them back under the p prefix. The
 * element keeps no attributes, so readAttributes does nothing. Builders add the extension list
 * through the factory and setter built in initCallbacks, and the factory allows only one list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class SlideViewProperties3 extends ElementBase2
{
	private SlideViewProperties commonViewProperties;
	private ExtensionList3 extLst;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;
	private static final StringSwitchMap NAMES = new StringSwitchMap("cSldViewPr", "extLst");

	/**
	 * Stops at the end tag carrying the saved name. Unknown children set readNext so the next loop
	 * test skips their subtree, and a repeated known child replaces the earlier one.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getName();
		readAttributes(reader);
		// An empty element has no children to read, so only the attribute step runs.
		if (reader.isEmptyElement())
			return;
		boolean readNext = false;
		// Reads child elements until the end element of this one.
		while ((readNext && !reader.skip()) || reader.read())
		{
			readNext = false;
			if (!(reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getName(), name)))
				break;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (NAMES.getIndex(reader.getName()))
				{
					case 0:
						commonViewProperties = new SlideViewProperties(reader);
						break;
					case 1:
						extLst = new ExtensionList3(reader);
						break;
					default:
						readNext = true;
						break;
				}
			}
		}
	}

	/**
	 * Empty because no attribute is kept, but readElement still calls it before reading children.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public SlideViewProperties3(XmlReader reader)
	{
		super(reader);
	}

	public SlideViewProperties3()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		extLstFactory = new ExtensionBase.ExtensionFactory()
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
			public void apply(ExtensionBase e)
			{
				setExtLst(e);
			}
		};
	}

	/**
	 * Assigns a new empty SlideViewProperties to commonViewProperties every time it runs,
	 * replacing any value held before.
	 */
	@Override
	protected void finish()
	{
		commonViewProperties = new SlideViewProperties();
	}

	/**
	 * cSldViewPr is written with no null check, so commonViewProperties must be set before this
	 * runs; extLst is written only when present.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);
		commonViewProperties.writeElement("p", writer, "cSldViewPr");
		if (extLst != null)
			extLst.writeElement("p", writer, "extLst");
		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * Throws SystemException on a second call while extLst is set, unlike setExtLst and
	 * readElement, which overwrite.
	 */
	private ExtensionBase createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList3();
		return extLst;
	}

	/**
	 * Only an ExtensionList3 or null fits the cast, and no existing list is checked for.
	 */
	private void setExtLst(ExtensionBase e)
	{
		extLst = (ExtensionList3)e;
	}

	public SlideViewProperties getCommonViewProperties()
	{
		return commonViewProperties;
	}

	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	/**
	 Represents a visitor to the <c>ViewProperties</c> instance.
	*/
	public static abstract class ViewPropertiesVisitor extends MulticastDelegate
	{
		public abstract void apply(SlideViewProperties3 element);

		public final AsyncResult beginApply(SlideViewProperties3 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideViewProperties3.ViewPropertiesVisitor.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 Represents a setter of the <c>ViewProperties</c> instance.
	*/
	public static abstract class ViewPropertiesSetter extends MulticastDelegate
	{
		public abstract void apply(SlideViewProperties3 element);

		public final AsyncResult beginApply(SlideViewProperties3 element, StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideViewProperties3.ViewPropertiesSetter.this.apply(element);
				}
			});
		}

		public final void endApply(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
		}
	}

	/**
	 Represents a factory for the <c>ViewProperties</c> instance.
	*/
	public static abstract class ViewPropertiesFactory extends MulticastDelegate
	{
		public abstract SlideViewProperties3 create();

		/**
		 * The result of create() is pushed so that endCreate can read it back with peekResult.
		 */
		public final AsyncResult beginCreate(StreamContext callback, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
			{
				@Override
				public void invoke()
				{
					com.aspose.slides.odf.SlideViewProperties3.ViewPropertiesFactory.this.pushResult(com.aspose.slides.odf.SlideViewProperties3.ViewPropertiesFactory.this.create());
				}
			});
		}

		public final SlideViewProperties3 endCreate(AsyncResult state)
		{
			AsyncInvoker.endInvoke(this, state);
			return (SlideViewProperties3)peekResult();
		}
	}
}
