/*
 * Holds a preset animation node's attributes and its list of param children, reading them from XML
 * and writing them back. readElement copies attributes through readAttributes, then builds an
 * AnimationParam from each param child element and skips every other child. reset creates the
 * params list that reading, createChild and addChild all append to, so it must run before any of
 * them. initCallbacks exposes createChild and addChild as factory and end-action objects.
 * writeElement emits the non-default attributes followed by each param in list order.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.internal.odf.PresetClasses;

/**
 * Animation node carrying presentation preset attributes, anim and smil attributes and nested
 * {@link AnimationParam} children.
 * <p>Reader/writer prefixes: {@code presentation}, {@code anim} and {@code smil}.</p>
 */
public class PresetAnimation extends ElementBase2
{
	private int nodeType;
	private String presetId;
	private String presetSubType;
	private int presetClass;
	private String masterElement;
	private String groupId;
	private String animId;
	private String command;
	private String begin;
	private String end;
	private String targetElement;
	private String subItem;
	private List<AnimationParam> params;
	private AnimationParam.ParamFactory childFactory;
	private AnimationParam.ParamEndAction childAttacher;
	/**
	 * These are what reset assigns and what writeElement treats as unset, so a node left at either
	 * value writes no such attribute.
	 */
	public static final int DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");
	public static final int DEFAULT_PRESET_CLASS = PresetClasses.parse("custom");
	/**
	 * Index 0 is the child element name "param", used only by readElement; indexes 1 to 12 are the
	 * attribute cases in readAttributes. An attribute named "param" therefore reaches no case and
	 * is ignored.
	 */
	private static final StringSwitchMap ATTRIBUTE_KEYS = new StringSwitchMap("param", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "anim:command", "smil:begin", "smil:end", "smil:targetElement", "anim:sub-item");

	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// This is the same scan as in AnimateElement2: the flag makes the next loop test call
		// reader.skip() over the element just seen.
		boolean skip = false;

		// Node type 1 is an element start, 15 an element end; param children are read, others skipped.
		while ((skip && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName)))
		{
			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
				{
					// A param child is handed to the AnimationParam reader constructor and
					// appended. skip stays false, so the loop's next read starts from wherever
					// that constructor leaves the reader.
					case 0:
					{
						AnimationParam child = new AnimationParam(reader);
						params.addItem(child);
						break;
					}
					default:
					{
						skip = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Stores each recognised attribute in its field, parsing node-type and preset-class into codes
	 * and keeping the other values as text. Unknown names are ignored and xmlns declarations are
	 * passed over.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
			{
				case 1:
				{
					nodeType = NodeTypeEnum.parse(reader.getValue());
					break;
				}
				case 2:
				{
					presetId = reader.getValue();
					break;
				}
				case 3:
				{
					presetSubType = reader.getValue();
					break;
				}
				case 4:
				{
					presetClass = PresetClasses.parse(reader.getValue());
					break;
				}
				case 5:
				{
					masterElement = reader.getValue();
					break;
				}
				case 6:
				{
					groupId = reader.getValue();
					break;
				}
				case 7:
				{
					animId = reader.getValue();
					break;
				}
				case 8:
				{
					command = reader.getValue();
					break;
				}
				case 9:
				{
					begin = reader.getValue();
					break;
				}
				case 10:
				{
					end = reader.getValue();
					break;
				}
				case 11:
				{
					targetElement = reader.getValue();
					break;
				}
				case 12:
				{
					subItem = reader.getValue();
					break;
				}
			}
		}

		// Back on the element, so isEmptyElement and the child scan in readElement see the element
		// node rather than an attribute.
		reader.moveToElement();
	}

	public PresetAnimation(XmlReader reader)
	{
		super(reader);
	}

	public PresetAnimation()
	{
	}

	/**
	 * The params list is created here. readElement, createChild and addChild call addItem on it
	 * and would fail on a null list if reset had not run. Only the two coded fields get defaults;
	 * strings stay null.
	 */
	@Override
	protected void reset()
	{
		nodeType = DEFAULT_NODE_TYPE;
		presetClass = DEFAULT_PRESET_CLASS;
		params = new List<>();
	}

	/**
	 * Wraps createChild and addChild in callback objects returned by getChildFactory and
	 * getChildAttacher; those getters return null until this has run.
	 */
	@Override
	protected void initCallbacks()
	{
		childFactory = new AnimationParam.ParamFactory()
		{
			@Override
			public AnimationParam produce()
			{
				return createChild();
			}
		};
		childAttacher = new AnimationParam.ParamEndAction()
		{
			@Override
			public void accept(AnimationParam child)
			{
				addChild(child);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Attributes come first and the param children last, because an XmlWriter needs attributes
	 * before any child content. Each child is written as "param" with "anim" as the namespace
	 * argument.
	 */
	@Override
	public void writeElement(String namespace, XmlWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);
		if (nodeType != DEFAULT_NODE_TYPE)
		{
			writer.writeAttribute("presentation:node-type", NodeTypeEnum.format(nodeType));
		}

		if (presetId != null)
		{
			writer.writeAttribute("presentation:preset-id", presetId);
		}

		if (presetSubType != null)
		{
			writer.writeAttribute("presentation:preset-sub-type", presetSubType);
		}

		if (presetClass != DEFAULT_PRESET_CLASS)
		{
			writer.writeAttribute("presentation:preset-class", PresetClasses.format(presetClass));
		}

		if (masterElement != null)
		{
			writer.writeAttribute("presentation:master-element", masterElement);
		}

		if (groupId != null)
		{
			writer.writeAttribute("presentation:group-id", groupId);
		}

		if (animId != null)
		{
			writer.writeAttribute("anim:id", animId);
		}

		// Written without a null check, unlike the optional attributes.
		writer.writeAttribute("anim:command", command);
		if (begin != null)
		{
			writer.writeAttribute("smil:begin", begin);
		}

		if (end != null)
		{
			writer.writeAttribute("smil:end", end);
		}

		if (targetElement != null)
		{
			writer.writeAttribute("smil:targetElement", targetElement);
		}

		if (subItem != null)
		{
			writer.writeAttribute("anim:sub-item", subItem);
		}

		for (AnimationParam child: params)
		{
			child.writeElement("anim", writer, "param");
		}
		writer.writeEndElement();
	}

	public AnimationParam.ParamFactory getChildFactory()
	{
		return childFactory;
	}

	public AnimationParam.ParamEndAction getChildAttacher()
	{
		return childAttacher;
	}

	/**
	 * Appends the new empty param before returning it, so a caller that fills it in must not add
	 * it again; passing the same child to addChild as well would list it twice.
	 */
	private AnimationParam createChild()
	{
		AnimationParam child = new AnimationParam();
		params.addItem(child);
		return child;
	}

	/**
	 * Appends with no duplicate check.
	 */
	private void addChild(AnimationParam child)
	{
		params.addItem(child);
	}

	public int getNodeType()
	{
		return nodeType;
	}

	public void setNodeType(int nodeType)
	{
		this.nodeType = nodeType;
	}

	public String getPresetId()
	{
		return presetId;
	}

	public void setPresetId(String presetId)
	{
		this.presetId = presetId;
	}

	public String getPresetSubType()
	{
		return presetSubType;
	}

	public void setPresetSubType(String presetSubType)
	{
		this.presetSubType = presetSubType;
	}

	public int getPresetClass()
	{
		return presetClass;
	}

	public void setPresetClass(int presetClass)
	{
		this.presetClass = presetClass;
	}

	public String getMasterElement()
	{
		return masterElement;
	}

	public void setMasterElement(String masterElement)
	{
		this.masterElement = masterElement;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public String getAnimId()
	{
		return animId;
	}

	public void setAnimId(String animId)
	{
		this.animId = animId;
	}

	public String getCommand()
	{
		return command;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public String getBegin()
	{
		return begin;
	}

	public void setBegin(String begin)
	{
		this.begin = begin;
	}

	public String getEnd()
	{
		return end;
	}

	public void setEnd(String end)
	{
		this.end = end;
	}

	public String getTargetElement()
	{
		return targetElement;
	}

	public void setTargetElement(String targetElement)
	{
		this.targetElement = targetElement;
	}

	public String getSubItem()
	{
		return subItem;
	}

	public void setSubItem(String subItem)
	{
		this.subItem = subItem;
	}

	/**
	 * Returns the children in the order they were read or added.
	 */
	public AnimationParam[] getParams()
	{
		return params.toArray(new AnimationParam[0]);
	}

	/**
	 * Delegate that applies a callback to a PresetAnimation through AsyncInvoker. Pass the
	 * AsyncResult from schedule to complete to end the call.
	 */
	public abstract static class GroupAction extends MulticastDelegate
	{
		public abstract void apply(PresetAnimation element);

		public final AsyncResult schedule(final PresetAnimation element, StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same shape as GroupAction: apply takes the element, schedule starts it, and complete ends
	 * it.
	 */
	public abstract static class GroupHandler extends MulticastDelegate
	{
		public abstract void apply(PresetAnimation element);

		public final AsyncResult schedule(final PresetAnimation element, StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Builds a PresetAnimation asynchronously. compute's result is stored with pushResult during
	 * the call, and complete reads it back with peekResult.
	 */
	public abstract static class GroupFunction extends MulticastDelegate
	{
		public abstract PresetAnimation compute();

		public final AsyncResult schedule(StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					pushResult(compute());
				}
			});
		}

		public final PresetAnimation complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (PresetAnimation) (peekResult());
		}
	}
}
