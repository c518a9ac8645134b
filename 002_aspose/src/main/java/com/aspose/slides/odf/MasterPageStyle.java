/*
 * Models a master page style element: a name, a page-usage value and at most one page layout,
 * header and footer child, read from an XmlReader and written with an XmlWriter. readElement reads
 * the attributes first, then walks the child nodes until it reaches this element's end tag. The
 * factory and setter callbacks made in initCallbacks create or replace the same three child fields
 * when the style is built in code. writeElement emits whatever those fields hold, leaving out
 * absent children and the default page usage.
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.PageUsageConverter;

public class MasterPageStyle extends ElementBase2
{
	private String name;
	private int pageUsage;
	private PageLayoutProperties layoutProperties;
	private HeaderFooterContainer headerStyle;
	private HeaderFooterElement footerStyle;
	private PageLayoutProperties.CreateTask layoutPropertiesFactory;
	private PageLayoutProperties.ApplyTask layoutPropertiesSetter;
	private HeaderFooterContainer.HeaderFooterFactory headerStyleFactory;
	private HeaderFooterContainer.HeaderFooterWriter headerStyleSetter;
	private HeaderFooterElement.HeaderFooterFactory footerStyleFactory;
	private HeaderFooterElement.HeaderFooterSetter footerStyleSetter;


	@Override
	@SuppressWarnings("WeakerAccess")
	protected void readElement(XmlReader __reader)
	{
		// Kept so the loop stops at this element's own end tag and not at the end tag of a nested
		// child with another name.
		String __initialElementName = __reader.getLocalName();

		readAttributes(__reader);

		// A self-closing element has no children and no end tag, so reading on would consume the
		// parent's following nodes.
		if (__reader.isEmptyElement())
			return;

		boolean isUnknown = false;

		// After skip() the reader already sits on the node after the unknown element, so read() is
		// not called again; otherwise that node would be lost. The isEOF check ends the loop if
		// the skip reached the end of input.
		while ((isUnknown && !__reader.isEOF()) || __reader.read())
		{
			if (__reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(__reader.getLocalName(), __initialElementName)) break;

			isUnknown = false;

			switch (__reader.getNodeType())
			{
			case XmlNodeType.Element:
				// The shared map holds child element names at indexes 0 to 2 and attribute names
				// at 3 and 4. A repeated child replaces the one read before it, while the create
				// callbacks throw on a second child.
				switch (ATTRIBUTES.indexOf(__reader.getLocalName()))
				{
				case 0:
					this.layoutProperties = new PageLayoutProperties(__reader);
					break;
				case 1:
					this.headerStyle = new HeaderFooterContainer(__reader);
					break;
				case 2:
					this.footerStyle = new HeaderFooterElement(__reader);
					break;
				default:
					isUnknown = true;
					__reader.skip();
				}
				break;
			}
		}
	}

	private void readAttributes(XmlReader __reader)
	{
		while (__reader.moveToNextAttribute())
		{
			//Support default namespace
			if ("xmlns".equals(__reader.getName())) continue;
			// Indexes 3 and 4 are the attribute entries. Any other attribute is ignored and keeps
			// the value set by reset.
			switch (ATTRIBUTES.indexOf(getAttributeName(__reader)))
			{
			case 3:
				this.name = __reader.getValue();
				break;
			case 4:
				this.pageUsage = PageUsageConverter.fromName(__reader.getValue());
				break;
			}
		}

		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// the child loop in readElement test the element itself.
		__reader.moveToElement();
	}

	public MasterPageStyle(XmlReader __reader)
	{
		super(__reader);
	}

	public MasterPageStyle()
	{
	}

	@Override
	protected void reset()
	{
		// Page usage defaults to PAGE_USAGE_ALL, the value writeElement leaves out. An element
		// read without style:page-usage is therefore written back without it.
		this.pageUsage = PAGE_USAGE_ALL;
	}

	@Override
	protected void initCallbacks()
	{
		// Each callback only forwards to a private create or set method, so code outside the class
		// can add children through the getters below.
		this.layoutPropertiesFactory = new PageLayoutProperties.CreateTask()
		{
			@Override
			public PageLayoutProperties create()
			{
				return createLayoutProperties();
			}
		};
		this.layoutPropertiesSetter = new PageLayoutProperties.ApplyTask()
		{
			@Override
			public void apply(PageLayoutProperties layoutProperties)
			{
				setLayoutProperties(layoutProperties);
			}
		};

		this.headerStyleFactory = new HeaderFooterContainer.HeaderFooterFactory()
		{
			@Override
			public HeaderFooterContainer create()
			{
				return createHeaderStyle();
			}
		};
		this.headerStyleSetter = new HeaderFooterContainer.HeaderFooterWriter()
		{
			@Override
			public void apply(HeaderFooterContainer headerStyle)
			{
				setHeaderStyle(headerStyle);
			}
		};

		this.footerStyleFactory = new HeaderFooterElement.HeaderFooterFactory()
		{
			@Override
			public HeaderFooterElement create()
			{
				return createFooterStyle();
			}
		};
		this.footerStyleSetter = new HeaderFooterElement.HeaderFooterSetter()
		{
			@Override
			public void apply(HeaderFooterElement footerStyle)
			{
				setFooterStyle(footerStyle);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter __writer, String elementName)
	{
		__writer.writeStartElement((prefix), (elementName), null);
		__writer.writeAttributeString("style:name", this.name);

		if (this.pageUsage != PAGE_USAGE_ALL)
			__writer.writeAttributeString("style:page-usage", PageUsageConverter.toName(this.pageUsage));
		// Children are written in the fixed order layout, header, footer, each with the "style"
		// prefix, whatever order they were read in.
		if (this.layoutProperties != null)
			this.layoutProperties.writeElement("style", __writer, "page-layout-properties");
		if (this.headerStyle != null)
			this.headerStyle.writeElement("style", __writer, "header-style");
		if (this.footerStyle != null)
			this.footerStyle.writeElement("style", __writer, "footer-style");

		__writer.writeEndElement();
	}

	/**
	 * beginCreate starts create through AsyncInvoker and stores its result with pushResult.
	 * endCreate completes the call and returns that stored value through peekResult.
	 */
	public static abstract class ElementFactory extends MulticastDelegate
	{
		public abstract MasterPageStyle create();

		public final AsyncResult beginCreate(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		public final MasterPageStyle endCreate(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
			return (MasterPageStyle)peekResult();
		}
	}

	/**
	 * Same pattern as ElementFactory but with no result, so endAccept only completes the call.
	 */
	public static abstract class ElementAction extends MulticastDelegate
	{
		public abstract void accept(MasterPageStyle value);

		public final AsyncResult beginAccept(MasterPageStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementAction.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public static abstract class ElementHandler extends MulticastDelegate
	{
		public abstract void apply(MasterPageStyle value);

		public final AsyncResult beginApply(MasterPageStyle value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementHandler.this.apply(value);
				}
			});
		}

		public final void endApply(AsyncResult ar)
		{
			AsyncInvoker.endInvoke(this, ar);
		}
	}

	public PageLayoutProperties.CreateTask getLayoutPropertiesFactory()
	{
		return layoutPropertiesFactory;
	}

	public PageLayoutProperties.ApplyTask getLayoutPropertiesSetter()
	{
		return layoutPropertiesSetter;
	}

	/**
	 * Throws if a layout already exists, whether it was parsed or made by an earlier call, so a
	 * style holds at most one. Otherwise it stores a new empty instance and returns it for the
	 * caller to fill.
	 */
	private PageLayoutProperties createLayoutProperties()
	{
		if (layoutProperties != null)
		{
			throw new SystemException("Only one <page_layout_properties> element can be added.");
		}
		this.layoutProperties = new PageLayoutProperties();
		return this.layoutProperties;
	}

	/**
	 * Replaces any existing value without the check made by createLayoutProperties. Passing null
	 * clears the field, so writeElement omits the child.
	 */
	private void setLayoutProperties(PageLayoutProperties layoutProperties)
	{
		this.layoutProperties = layoutProperties;
	}

	public HeaderFooterContainer.HeaderFooterFactory getHeaderStyleFactory()
	{
		return headerStyleFactory;
	}

	public HeaderFooterContainer.HeaderFooterWriter getHeaderStyleSetter()
	{
		return headerStyleSetter;
	}

	/**
	 * Same one-instance rule as createLayoutProperties, applied to the header style.
	 */
	private HeaderFooterContainer createHeaderStyle()
	{
		if (headerStyle != null)
		{
			throw new SystemException("Only one <header_style> element can be added.");
		}
		this.headerStyle = new HeaderFooterContainer();
		return this.headerStyle;
	}

	private void setHeaderStyle(HeaderFooterContainer headerStyle)
	{
		this.headerStyle = headerStyle;
	}

	public HeaderFooterElement.HeaderFooterFactory getFooterStyleFactory()
	{
		return footerStyleFactory;
	}

	public HeaderFooterElement.HeaderFooterSetter getFooterStyleSetter()
	{
		return footerStyleSetter;
	}

	private HeaderFooterElement createFooterStyle()
	{
		if (footerStyle != null)
		{
			throw new SystemException("Only one <footer_style> element can be added.");
		}
		this.footerStyle = new HeaderFooterElement();
		return this.footerStyle;
	}

	private void setFooterStyle(HeaderFooterElement footerStyle)
	{
		this.footerStyle = footerStyle;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public int getPageUsage()
	{
		return this.pageUsage;
	}

	public void setPageUsage(int value)
	{
		this.pageUsage = value;
	}

	public PageLayoutProperties getLayoutProperties()
	{
		return layoutProperties;
	}

	public HeaderFooterContainer getHeaderStyle()
	{
		return this.headerStyle;
	}

	public HeaderFooterElement getFooterStyle()
	{
		return footerStyle;
	}

	private static final StringSwitchMap ATTRIBUTES =
			new StringSwitchMap("page-layout-properties", "header-style", "footer-style", "style:name", "style:page-usage");
	/**
	 * Resolved once when the class loads, so the default always equals what PageUsageConverter
	 * maps "all" to.
	 */
	public static final int PAGE_USAGE_ALL = PageUsageConverter.fromName("all");
}
