/*
 * Models the shared content of a slide: an optional name, a background, a shape tree, custom data,
 * controls and an extension list. readElement takes the name attribute, then builds one child
 * object per recognised element, each constructed directly from the reader. writeElement writes
 * name only when it is not the empty default, then writes the children in the fixed order bg,
 * spTree, custDataLst, controls, extLst. spTree is always written and the others only when
 * present. For each optional child, initCallbacks builds a factory that refuses a second instance
 * and a setter that replaces it, and the three nested delegate classes run a consume, set or
 * supply call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class CommonSlideData extends ElementBase2
{
	private String name;
	private Background2 background;
	private GroupShape5 shapeTree;
	private CustomDataList customDataList;
	private ControlList controls;
	private ExtensionList3 extensionList;

	private Background2.Background2AsyncFunction backgroundFactory;
	private Background2.Background2AsyncHandler backgroundSetter;
	private CustomDataList.CustomDataListFactory customDataListFactory;
	private CustomDataList.CustomDataListSetter customDataListSetter;
	private ControlList.ControlFactory controlsFactory;
	private ControlList.ControlVisitor controlsSetter;
	private ExtensionBase.ExtensionFactory extensionFactory;
	private ExtensionBase.ExtensionSetter extensionSetter;

	/**
	 * An empty name counts as unset: reset restores it, and writeElement then leaves the name
	 * attribute out.
	 */
	public static final String DEFAULT_NAME = "";

	/**
	 * Indexes follow this order: 0 to 4 are child elements matched in readElement, and 5 is the
	 * name attribute matched in parseAttributes.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("bg", "spTree", "custDataLst", "controls", "extLst", "name");

	@Override
	protected void readElement(XmlReader parserContext)
	{
		// Captured before any read, because the reader's name changes as children are visited; the
		// loop stops on the end tag with this name.
		String endName = parserContext.getName();

		parseAttributes(parserContext);

		// A self-closing element has no children and no end tag, so returning here keeps the loop
		// from reading the parent's nodes.
		if (parserContext.isEmptyElement())
		{
			return;
		}

		// The loop state is read up front on every pass; node type 1 is a start element, 15 an end element.
		boolean done = false;
		// Each part of the condition is computed before the loop and again at the end of every
		// pass, so read() is called once per pass whatever done holds. The loop continues while
		// that read succeeded, or while done is set and the reader was not at end of file before
		// it, and it stops on this element's own end tag.
		boolean notEof = !parserContext.isEof();
		boolean hasRead = parserContext.read();
		boolean isEndElement = parserContext.getNodeType() == XmlNodeType.EndElement;
		boolean isOwnEnd = StringHelper.equal(parserContext.getName(), endName);
		while ((done && notEof || hasRead) && !(isEndElement && isOwnEnd))
		{
			done = false;

			// Only element nodes are dispatched; text, whitespace and other node kinds fall to the
			// default branch, and the loop reads on.
			switch (parserContext.getNodeType())
			{
				case XmlNodeType.Element:
					switch (attributeNames.indexOf(parserContext.getName()))
					{
						case 0:
							// Each child constructor receives the reader positioned on its start
							// tag and reads that child itself. A repeated element replaces the
							// object built earlier.
							background = new Background2(parserContext);
							break;
						case 1:
							shapeTree = new GroupShape5(parserContext);
							break;
						case 2:
							customDataList = new CustomDataList(parserContext);
							break;
						case 3:
							controls = new ControlList(parserContext);
							break;
						case 4:
							extensionList = new ExtensionList3(parserContext);
							break;
						default:
							done = true;
							break;
					}
					break;
				default:
					break;
			}

			notEof = !parserContext.isEof();
			hasRead = parserContext.read();
			isEndElement = parserContext.getNodeType() == XmlNodeType.EndElement;
			isOwnEnd = StringHelper.equal(parserContext.getName(), endName);
		}
	}

	private void parseAttributes(XmlReader parserContext)
	{
		while (parserContext.moveToNextAttribute())
		{
			if ("xmlns".equals(parserContext.getPrefix()))
			{
				continue;
			}

			switch (attributeNames.indexOf(getAttributeName(parserContext)))
			{
				case 5:
					// The value is stored exactly as read; an empty string equals DEFAULT_NAME and
					// so is not written back.
					name = parserContext.getValue();
					break;
				default:
					break;
			}
		}

		// Puts the reader back on the element node so readElement's empty-element check and child
		// loop see the element rather than its last attribute.
		parserContext.moveToElement();
	}

	public CommonSlideData(XmlReader parserContext)

	{
		super(parserContext);
	}

	public CommonSlideData()
	{
	}

	@Override
	protected void reset()
	{
		name = DEFAULT_NAME;
	}

	@Override
	protected void initCallbacks()
	{
		// Every factory here follows one rule: it creates, stores and returns a fresh child, but
		// throws SystemException if that child is already set. So through this route each child
		// exists at most once. The matching setter overwrites without that check and also accepts
		// null.
		backgroundFactory = new Background2.Background2AsyncFunction()
		{
			@Override
			public Background2 compute()
			{
				return createBackground();
			}
		};

		backgroundSetter = new Background2.Background2AsyncHandler()
		{
			@Override
			public void apply(Background2 value)
			{
				setBackground(value);
			}
		};

		customDataListFactory = new CustomDataList.CustomDataListFactory()
		{
			@Override
			public CustomDataList create()
			{
				return createCustomDataList();
			}
		};

		customDataListSetter = new CustomDataList.CustomDataListSetter()
		{
			@Override
			public void apply(CustomDataList value)
			{
				setCustomDataList(value);
			}
		};

		controlsFactory = new ControlList.ControlFactory()
		{
			@Override
			public ControlList invoke()
			{
				return createControls();
			}
		};

		controlsSetter = new ControlList.ControlVisitor()
		{
			@Override
			public void invoke(ControlList value)
			{
				setControls(value);
			}
		};

		extensionFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};

		extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				setExtensionList(value);
			}
		};
	}

	@Override
	protected void finish()
	{
		// writeElement writes spTree without a null check, so shapeTree must hold a value; this
		// gives it an empty GroupShape5.
		shapeTree = new GroupShape5();
	}

	@Override
	public void writeElement(String elementDesc, XmlWriter serializerContext, String elementPartName)
	{
		serializerContext.writeStartElement(elementDesc, elementPartName, null);

		// Written as DEFAULT_NAME.equals(name), so a null name does not throw here; only the exact
		// empty string is omitted.
		if (!DEFAULT_NAME.equals(name))
		{
			serializerContext.writeAttributeString("name", name);
		}

		if (background != null)
		{
			background.writeElement("p", serializerContext, "bg");
		}

		// spTree is the one child written unconditionally. The order of these calls is the order
		// of the elements in the output.
		shapeTree.writeElement("p", serializerContext, "spTree");

		if (customDataList != null)
		{
			customDataList.writeXml("p", serializerContext, "custDataLst");
		}

		if (controls != null)
		{
			controls.writeElement("p", serializerContext, "controls");
		}

		if (extensionList != null)
		{
			extensionList.writeElement("p", serializerContext, "extLst");
		}

		serializerContext.writeEndElement();
	}

	public Background2.Background2AsyncFunction getBackgroundFactory()
	{
		return backgroundFactory;
	}

	public Background2.Background2AsyncHandler getBackgroundSetter()
	{
		return backgroundSetter;
	}

	private Background2 createBackground()
	{
		if (background != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <bg> element can be added.");
		}

		background = new Background2();
		return background;
	}

	private void setBackground(Background2 value)
	{
		background = value;
	}

	public CustomDataList.CustomDataListFactory getCustomDataListFactory()
	{
		return customDataListFactory;
	}

	public CustomDataList.CustomDataListSetter getCustomDataListSetter()
	{
		return customDataListSetter;
	}

	private CustomDataList createCustomDataList()
	{
		if (customDataList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <custDataLst> element can be added.");
		}

		customDataList = new CustomDataList();
		return customDataList;
	}

	private void setCustomDataList(CustomDataList value)
	{
		customDataList = value;
	}

	public ControlList.ControlFactory getControlsFactory()
	{
		return controlsFactory;
	}

	public ControlList.ControlVisitor getControlsSetter()
	{
		return controlsSetter;
	}

	private ControlList createControls()
	{
		if (controls != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <controls> element can be added.");
		}

		controls = new ControlList();
		return controls;
	}

	private void setControls(ControlList value)
	{
		controls = value;
	}

	public ExtensionBase.ExtensionFactory getExtensionFactory()
	{
		return extensionFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionSetter()
	{
		return extensionSetter;
	}

	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		}

		extensionList = new ExtensionList3();
		return extensionList;
	}

	private void setExtensionList(ExtensionBase value)
	{
		// The cast throws ClassCastException for an ExtensionBase that is not an ExtensionList3;
		// null clears the list.
		extensionList = (ExtensionList3)value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public Background2 getBackground()
	{
		return background;
	}

	/**
	 * Returned as ContainerShapeBase, so callers see the tree only through that base type,
	 * although this class only ever stores a GroupShape5.
	 */
	public ContainerShapeBase getShapeTree()
	{
		return shapeTree;
	}

	public CustomDataList getCustomDataList()
	{
		return customDataList;
	}

	public ControlList getControls()
	{
		return controls;
	}

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	public static abstract class SlideConsumer extends MulticastDelegate
	{
		public abstract void apply(CommonSlideData slide);

		public final AsyncResult begin(final CommonSlideData slide, StreamContext context,
							  Object state)
		{
			// The subclass's apply runs inside the AsyncCall with the slide captured when begin
			// was called. end takes the handle begin returned and passes it to endInvoke.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					SlideConsumer.this.apply(slide);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class SlideSetter extends MulticastDelegate
	{
		public abstract void apply(CommonSlideData slide);

		public final AsyncResult begin(final CommonSlideData slide, StreamContext context,
							  Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					SlideSetter.this.apply(slide);
				}
			});
		}

		public final void end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class SlideSupplier extends MulticastDelegate
	{
		public abstract CommonSlideData create();

		public final AsyncResult begin(StreamContext context, Object state)
		{
			// create() runs inside the AsyncCall and its result is stored with pushResult. end
			// passes the handle to endInvoke, then casts the value from peekResult back to
			// CommonSlideData.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					SlideSupplier.this.pushResult(SlideSupplier.this.create());
				}
			});
		}

		public final CommonSlideData end(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CommonSlideData)peekResult();
		}
	}
}
