/*
 * Reads a group element whose children are animation and effect elements, keeps them in document
 * order as name/element pairs, and writes them back in that order. On reading, each recognized
 * child local name picks the class to build and is stored as the pair's name. On writing, the
 * stored name is looked up in the same table to choose the cast, and the child is written with the
 * "presentation" prefix. Children whose names match no case are reported as unhandled to
 * readChildren and are not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AnimationGroup extends ElementReader
{
	private List<NamedElement> children;

	public AnimationGroup(XmlReader reader)
	{
		// The list must exist before readChildren runs, because the child handler appends to it.
		initChildren();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader reader2)
			{
				// The pairing of name to class here must match the casts in writeTo. A pair whose
				// element is not the class its name selects would throw ClassCastException when
				// written.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							ShapeAnimation item = new ShapeAnimation(reader);
							children.addItem(new NamedElement("show-shape", item));
							break;
						}
					case 1:
						{
							AnimationNode item2 = new AnimationNode(reader);
							children.addItem(new NamedElement("show-text", item2));
							break;
						}
					case 2:
						{
							SlideTransition item3 = new SlideTransition(reader);
							children.addItem(new NamedElement("hide-shape", item3));
							break;
						}
					case 3:
						{
							ObjectTransition item4 = new ObjectTransition(reader);
							children.addItem(new NamedElement("hide-text", item4));
							break;
						}
					case 4:
						{
							DimEffect item5 = new DimEffect(reader);
							children.addItem(new NamedElement("dim", item5));
							break;
						}
					case 5:
						{
							SlideTransition2 item6 = new SlideTransition2(reader);
							children.addItem(new NamedElement("play", item6));
							break;
						}
					default:
						return false;
				}
				return true;
			}
		});
	}

	public AnimationGroup()
	{
		initChildren();
	}

	private void initChildren()
	{
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String tag, UriMappingXmlReader writer, String generationTag)
	{
		// The group's own element is opened first, so every child written in the loop ends up
		// nested inside it.
		writer.writeAttribute(tag, generationTag, null);
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement namedElement = (NamedElement)iterator.next();
				// A pair whose name is not in childNames matches no case and writes nothing.
				switch (childNames.indexOf(namedElement.getName()))
				{
					case 0:
						((ShapeAnimation)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
					case 1:
						((AnimationNode)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
					case 2:
						((SlideTransition)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
					case 3:
						((ObjectTransition)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
					case 4:
						((DimEffect)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
					case 5:
						((SlideTransition2)namedElement.getElement()).writeTo("presentation", writer, namedElement.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed when it implements IDisposable, even if a child's writeTo
			// throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private static final NameIndex childNames = new NameIndex("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play");
}
