/*
 * Keeps an ordered list of timing and animation nodes, 13 kinds in all, each stored as a
 * NamedElement that pairs the element name with its object. Reading appends one entry per
 * recognised child, in document order. createNode and addNode append entries later on. writeTo
 * walks the list and uses each entry's name to cast the object and write it under the "p" prefix.
 * Because the name decides the cast, an entry's name and object type have to match the pairs
 * listed in childSwitch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TimeNodeList extends ElementReader
{
	public TimeNodeList(XmlReader reader)
	{
		// The list must exist before any child is read, because the handler appends to it.
		initItems();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Each case number is a position in childSwitch, so adding a node kind means
				// updating childSwitch and the switches in the handler, writeTo and createNode
				// together.
				switch (childSwitch.indexOf(reader.getName()))
				{
					case 0: // par
					{
						// Each block builds the concrete node from the reader and stores it under
						// the same name it was matched on, which is the name writeTo later uses to
						// recover the type.
						CommonTimeNodeWrapper item = new CommonTimeNodeWrapper(reader);
						items.addItem(new NamedElement("par", item));
						break;
					}
					case 1: // seq
					{
						TimeNodeProperties item = new TimeNodeProperties(reader);
						items.addItem(new NamedElement("seq", item));
						break;
					}
					case 2: // excl
					{
						CommonTimeNodeHolder item = new CommonTimeNodeHolder(reader);
						items.addItem(new NamedElement("excl", item));
						break;
					}
					case 3: // anim
					{
						AnimateElement item = new AnimateElement(reader);
						items.addItem(new NamedElement("anim", item));
						break;
					}
					case 4: // animClr
					{
						AnimateColorElement item = new AnimateColorElement(reader);
						items.addItem(new NamedElement("animClr", item));
						break;
					}
					case 5: // animEffect
					{
						TransitionFilterElement item = new TransitionFilterElement(reader);
						items.addItem(new NamedElement("animEffect", item));
						break;
					}
					case 6: // animMotion
					{
						AnimateMotionElement item = new AnimateMotionElement(reader);
						items.addItem(new NamedElement("animMotion", item));
						break;
					}
					case 7: // animRot
					{
						AnimateRotationElement item = new AnimateRotationElement(reader);
						items.addItem(new NamedElement("animRot", item));
						break;
					}
					case 8: // animScale
					{
						ZoomEffect item = new ZoomEffect(reader);
						items.addItem(new NamedElement("animScale", item));
						break;
					}
					case 9: // cmd
					{
						AnimationCommand item = new AnimationCommand(reader);
						items.addItem(new NamedElement("cmd", item));
						break;
					}
					case 10: // set
					{
						SetBehavior item = new SetBehavior(reader);
						items.addItem(new NamedElement("set", item));
						break;
					}
					case 11: // audio
					{
						NarrationMediaNode item = new NarrationMediaNode(reader);
						items.addItem(new NamedElement("audio", item));
						break;
					}
					case 12: // video
					{
						FullScreenMediaNode item = new FullScreenMediaNode(reader);
						items.addItem(new NamedElement("video", item));
						break;
					}
					default:
						// Unrecognised children are left to the base reader and are not added to
						// the list.
						return false;
				}
				return true;
			}
		});
	}

	public TimeNodeList()
	{
		initItems();
	}

	private void initItems()
	{
		items = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		Iterator<NamedElement> iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Entries are written in list order, so the output keeps the order in which they
				// were read or added.
				NamedElement child = iterator.next();
				// The switch has no default branch, so an entry whose name is not in childSwitch
				// is skipped without writing anything.
				switch (childSwitch.indexOf(child.getName()))
				{
					case 0: // par
						((CommonTimeNodeWrapper)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 1: // seq
						((TimeNodeProperties)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 2: // excl
						((CommonTimeNodeHolder)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 3: // anim
						((AnimateElement)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 4: // animClr
						((AnimateColorElement)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 5: // animEffect
						((TransitionFilterElement)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 6: // animMotion
						((AnimateMotionElement)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 7: // animRot
						((AnimateRotationElement)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 8: // animScale
						((ZoomEffect)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 9: // cmd
						((AnimationCommand)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 10: // set
						((SetBehavior)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 11: // audio
						((NarrationMediaNode)child.getElement()).writeTo("p", writer, child.getName());
						break;
					case 12: // video
						((FullScreenMediaNode)child.getElement()).writeTo("p", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// release the enumerator if it holds resources
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	public final NamedElement createNode(String name)
	{
		NamedElement result;
		// The name picks both the tag and a new empty object of the matching type, so the pair
		// stays consistent with what writeTo expects.
		switch (childSwitch.indexOf(name))
		{
			case 0: // par
				result = new NamedElement("par", new CommonTimeNodeWrapper());
				break;
			case 1: // seq
				result = new NamedElement("seq", new TimeNodeProperties());
				break;
			case 2: // excl
				result = new NamedElement("excl", new CommonTimeNodeHolder());
				break;
			case 3: // anim
				result = new NamedElement("anim", new AnimateElement());
				break;
			case 4: // animClr
				result = new NamedElement("animClr", new AnimateColorElement());
				break;
			case 5: // animEffect
				result = new NamedElement("animEffect", new TransitionFilterElement());
				break;
			case 6: // animMotion
				result = new NamedElement("animMotion", new AnimateMotionElement());
				break;
			case 7: // animRot
				result = new NamedElement("animRot", new AnimateRotationElement());
				break;
			case 8: // animScale
				result = new NamedElement("animScale", new ZoomEffect());
				break;
			case 9: // cmd
				result = new NamedElement("cmd", new AnimationCommand());
				break;
			case 10: // set
				result = new NamedElement("set", new SetBehavior());
				break;
			case 11: // audio
				result = new NamedElement("audio", new NarrationMediaNode());
				break;
			case 12: // video
				result = new NamedElement("video", new FullScreenMediaNode());
				break;
			default:
				// An unknown name throws before anything is appended, so the list is left
				// unchanged.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}

		// The new node is added to the list before it is returned, so the caller fills in the same
		// object that will later be written.
		items.addItem(result);
		return result;
	}

	public final void addNode(NamedElement node)
	{
		// Unlike createNode, the name is not checked here; an entry with an unknown name is kept
		// in the list but writeTo does not write it.
		items.addItem(node);
	}

	private List<NamedElement> items;
	private static final NameIndex childSwitch = new NameIndex("par", "seq", "excl", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale", "cmd", "set", "audio", "video");

	public final List<NamedElement> getItems()
	{
		// This is the live list itself, so changes made through it also change what writeTo
		// writes.
		return items;
	}
}
