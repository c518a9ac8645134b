/*
 * Models a slide page element. The reading constructor takes nine page attributes from SHAPE_NAMES
 * positions 0 to 8, then dispatches each child by its local name. Drawing shapes (10 to 26) go
 * into an ordered list, the latest animation root (27 to 38) is kept, and the constructor also
 * keeps forms, the latest notes page and every annotation. writeTo replays the attributes, then
 * forms, shapes in list order, the animation, notes and annotations, so children come out grouped
 * by kind rather than in input order. createShape appends a new empty shape to the same list.
 * SHAPE_NAMES positions are shared by reading, writing and createShape.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideXmlPage extends ElementReader
{
	private String useHeaderName;
	private String useFooterName;
	private String useDateTimeName;
	private String drawName;
	private String styleName;
	private String masterPageName;
	private String pageLayoutName;
	private String drawId;
	private String navOrder;
	private Forms forms;
	/**
	 * Each entry pairs a child's local name with its reader object; writeTo picks the cast from
	 * that name, so name and object type must agree.
	 */
	private List<NamedElement> shapes;
	/**
	 * Only one animation root is kept; a later animation child replaces an earlier one.
	 */
	private NamedElement animation;
	private MasterPage notes;
	private List<Annotation> annotations;

	/**
	 * Positions: 0 to 8 page attributes, 9 forms, 10 to 26 drawing shapes, 27 to 38 animation
	 * roots, 39 notes, 40 annotation.
	 */
	private static final NameIndex SHAPE_NAMES = new NameIndex(
		"presentation:use-header-name",
		"presentation:use-footer-name",
		"presentation:use-date-time-name",
		"draw:name",
		"draw:style-name",
		"draw:master-page-name",
		"presentation:presentation-page-layout-name",
		"draw:id",
		"draw:nav-order",
		"forms",
		"rect",
		"line",
		"polyline",
		"polygon",
		"regular-polygon",
		"path",
		"circle",
		"ellipse",
		"g",
		"page-thumbnail",
		"frame",
		"measure",
		"caption",
		"connector",
		"control",
		"scene",
		"custom-shape",
		"animations",
		"animate",
		"set",
		"animateMotion",
		"animateColor",
		"animateTransform",
		"transitionFilter",
		"par",
		"seq",
		"iterate",
		"audio",
		"command",
		"notes",
		"annotation");


	public SlideXmlPage(XmlReader reader)
	{
		// The lists are created before reading because the child handler appends to them.
		initLists();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (SHAPE_NAMES.indexOf(name))
				{
					case 0:
						useHeaderName = value;
						return true;
					case 1:
						useFooterName = value;
						return true;
					case 2:
						useDateTimeName = value;
						return true;
					case 3:
						drawName = value;
						return true;
					case 4:
						styleName = value;
						return true;
					case 5:
						masterPageName = value;
						return true;
					case 6:
						pageLayoutName = value;
						return true;
					case 7:
						drawId = value;
						return true;
					case 8:
						navOrder = value;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// Local names carry no prefix, so the prefixed attribute names at positions 0 to 8
				// never match a child here.
				switch (SHAPE_NAMES.indexOf(reader.getLocalName()))
				{
					case 9:
						// A second forms child replaces the first.
						forms = new Forms(reader);
						break;

					case 10:
					{
						RectangleElement rectangle = new RectangleElement(reader);
						shapes.addItem(new NamedElement("rect", rectangle));
					}
					break;
					case 11:
					{
						Line line = new Line(reader);
						shapes.addItem(new NamedElement("line", line));
					}
					break;
					case 12:
					{
						PolylineElement polyline = new PolylineElement(reader);
						shapes.addItem(new NamedElement("polyline", polyline));
					}
					break;
					case 13:
					{
						PolygonElement polygon = new PolygonElement(reader);
						shapes.addItem(new NamedElement("polygon", polygon));
					}
					break;
					case 14:
					{
						OdfShape regularPolygon = new OdfShape(reader);
						shapes.addItem(new NamedElement("regular-polygon", regularPolygon));
					}
					break;
					case 15:
					{
						PathElement path = new PathElement(reader);
						shapes.addItem(new NamedElement("path", path));
					}
					break;
					case 16:
					{
						CircleElement circle = new CircleElement(reader);
						shapes.addItem(new NamedElement("circle", circle));
					}
					break;
					case 17:
					{
						ShapeElement4 ellipse = new ShapeElement4(reader);
						shapes.addItem(new NamedElement("ellipse", ellipse));
					}
					break;
					case 18:
					{
						GroupShape3 group = new GroupShape3(reader);
						shapes.addItem(new NamedElement("g", group));
					}
					break;
					case 19:
					{
						PageThumbnailElement thumbnail = new PageThumbnailElement(reader);
						shapes.addItem(new NamedElement("page-thumbnail", thumbnail));
					}
					break;
					case 20:
					{
						DrawShape frame = new DrawShape(reader);
						shapes.addItem(new NamedElement("frame", frame));
					}
					break;
					case 21:
					{
						LineShape measure = new LineShape(reader);
						shapes.addItem(new NamedElement("measure", measure));
					}
					break;
					case 22:
					{
						OdfCaption caption = new OdfCaption(reader);
						shapes.addItem(new NamedElement("caption", caption));
					}
					break;
					case 23:
					{
						ConnectorElement connector = new ConnectorElement(reader);
						shapes.addItem(new NamedElement("connector", connector));
					}
					break;
					case 24:
					{
						ShapeElement5 control = new ShapeElement5(reader);
						shapes.addItem(new NamedElement("control", control));
					}
					break;
					case 25:
					{
						Scene3d scene = new Scene3d(reader);
						shapes.addItem(new NamedElement("scene", scene));
					}
					break;
					case 26:
					{
						CustomShapeElement customShape = new CustomShapeElement(reader);
						shapes.addItem(new NamedElement("custom-shape", customShape));
					}
					break;

					case 27:
					{
						// Each animation case overwrites the same field, so with both "par" and
						// "seq" children only the one read last is kept.
						animation = new NamedElement("animations", new AnimationSequence(reader));
					}
					break;
					case 28:
					{
						animation = new NamedElement("animate", new AnimateElement2(reader));
					}
					break;
					case 29:
					{
						animation = new NamedElement("set", new SmilAnimationAttributes2(reader));
					}
					break;

					case 30:
					{
						animation = new NamedElement("animateMotion", new AnimateMotionElement2(reader));
					}
					break;
					case 31:
					{
						animation = new NamedElement("animateColor", new SmilAnimationAttributes(reader));
					}
					break;

					case 32:
					{
						animation = new NamedElement("animateTransform", new AnimateTransformElement(reader));
					}
					break;

					case 33:
					{
						animation = new NamedElement("transitionFilter", new SmilTransitionAttributes(reader));
					}
					break;

					case 34:
					{
						animation = new NamedElement("par", new ParTimeNode(reader));
					}
					break;
					case 35:
					{
						animation = new NamedElement("seq", new SeqTimeNode(reader));
					}
					break;
					case 36:
					{
						animation = new NamedElement("iterate", new IterateNode(reader));
					}
					break;
					case 37:
					{
						animation = new NamedElement("audio", new AudioNode(reader));
					}
					break;
					case 38:
					{
						animation = new NamedElement("command", new CommandNode(reader));
					}
					break;

					case 39:
						// Notes content is read as a MasterPage; a later notes child replaces an
						// earlier one.
						notes = new MasterPage(reader);
						break;
					case 40:
					{
						Annotation annotation = new Annotation(reader);
						annotations.addItem(annotation);
					}
					break;
					default:
						// Returning false leaves unknown children to readChildren's own handling.
						return false;
				}
				return true;
			}
		});
	}

	public SlideXmlPage()
	{
		initLists();
	}

	private void initLists()
	{
		shapes = new List<NamedElement>();
		annotations = new List<Annotation>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Every attribute is written before any child element, since children follow from the
		// forms step onward.
		writer.writeAttribute(prefix, name, null);
		if (useHeaderName != null)
		{
			writer.writeUriAttribute("presentation:use-header-name", useHeaderName);
		}
		if (useFooterName != null)
		{
			writer.writeUriAttribute("presentation:use-footer-name", useFooterName);
		}
		if (useDateTimeName != null)
		{
			writer.writeUriAttribute("presentation:use-date-time-name", useDateTimeName);
		}
		if (drawName != null)
		{
			writer.writeUriAttribute("draw:name", drawName);
		}
		if (styleName != null)
		{
			writer.writeUriAttribute("draw:style-name", styleName);
		}
		writer.writeUriAttribute("draw:master-page-name", masterPageName);
		if (pageLayoutName != null)
		{
			writer.writeUriAttribute("presentation:presentation-page-layout-name", pageLayoutName);
		}
		if (drawId != null)
		{
			writer.writeUriAttribute("draw:id", drawId);
		}
		if (navOrder != null)
		{
			writer.writeUriAttribute("draw:nav-order", navOrder);
		}

		if (forms != null)
		{
			// Forms are written under the "office" prefix, ahead of all shapes.
			forms.writeTo("office", writer, "forms");
		}

		Iterator<NamedElement> iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement shape = iterator.next();
				// The entry's name chooses both the cast and the element name. scene uses the
				// "dr3d" prefix and every other shape uses "draw"; a name outside 10 to 26 matches
				// no case and is silently skipped.
				switch (SHAPE_NAMES.indexOf(shape.getName()))
				{
					case 10:
						((RectangleElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 11:
						((Line)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 12:
						((PolylineElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 13:
						((PolygonElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 14:
						((OdfShape)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 15:
						((PathElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 16:
						((CircleElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 17:
						((ShapeElement4)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 18:
						((GroupShape3)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 19:
						((PageThumbnailElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 20:
						((DrawShape)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 21:
						((LineShape)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 22:
						((OdfCaption)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 23:
						((ConnectorElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 24:
						((ShapeElement5)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
					case 25:
						((Scene3d)shape.getElement()).writeTo("dr3d", writer, shape.getName());
						break;
					case 26:
						((CustomShapeElement)shape.getElement()).writeTo("draw", writer, shape.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even when a shape's writeTo throws, disposing the iterator only when it
			// implements IDisposable.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		if (animation != null)
		{
			// AnimationSequence (position 27) is written with the "presentation" prefix; positions
			// 28 to 38 use "anim". A name outside 27 to 38 writes nothing.
			switch (SHAPE_NAMES.indexOf(animation.getName()))
			{
				case 27:
					((AnimationSequence)animation.getElement())
						.writeTo("presentation", writer, animation.getName());
					break;
				case 28:
					((AnimateElement2)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;
				case 29:
					((SmilAnimationAttributes2)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;

				case 30:

					((AnimateMotionElement2)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;
				case 31:

					((SmilAnimationAttributes)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;

				case 32:

					((AnimateTransformElement)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;

				case 33:

					((SmilTransitionAttributes)animation.getElement()).writeTo("anim", writer,
						animation.getName());
					break;

				case 34:

					((ParTimeNode)animation.getElement()).writeTo("anim", writer, animation.getName());
					break;
				case 35:

					((SeqTimeNode)animation.getElement()).writeTo("anim", writer, animation.getName());
					break;
				case 36:

					((IterateNode)animation.getElement()).writeTo("anim", writer, animation.getName());
					break;
				case 37:

					((AudioNode)animation.getElement()).writeTo("anim", writer, animation.getName());
					break;
				case 38:

					((CommandNode)animation.getElement()).writeTo("anim", writer, animation.getName());
					break;
			}
		}

		if (notes != null)
		{
			// Notes are written after the animation, under the fixed name "notes" with the
			// "presentation" prefix.
			notes.writeTo("presentation", writer, "notes");
		}
		Iterator<Annotation> iterator2 = annotations.iterator();
		try
		{
			while (iterator2.hasNext())
			{
				// Annotations are written last, in the order they were read or added, each under
				// the "officeooo" prefix.
				iterator2.next().writeTo("officeooo", writer, "annotation");
			}
		}
		finally
		{
			if (ValueConverter.isDisposableIterator(iterator2, IDisposable.class))
			{
				((IDisposable)iterator2).dispose();
			}
		}
		// Closes the page element started at the top of writeTo.
		writer.writeEndElement();
	}

	/**
	 * Builds an empty shape for a drawing-shape local name, appends it to shapes and returns it,
	 * so writeTo emits it with the rest. For example, "circle" has position 16 and yields a
	 * NamedElement("circle", new CircleElement()).
	 */
	public final NamedElement createShape(String name)
	{
		NamedElement shape;

		switch (SHAPE_NAMES.indexOf(name))
		{
			case 10:
				shape = new NamedElement("rect", new RectangleElement());
				break;
			case 11:
				shape = new NamedElement("line", new Line());
				break;
			case 12:
				shape = new NamedElement("polyline", new PolylineElement());
				break;
			case 13:
				shape = new NamedElement("polygon", new PolygonElement());
				break;
			case 14:
				shape = new NamedElement("regular-polygon", new OdfShape());
				break;
			case 15:
				shape = new NamedElement("path", new PathElement());
				break;
			case 16:
				shape = new NamedElement("circle", new CircleElement());
				break;
			case 17:
				shape = new NamedElement("ellipse", new ShapeElement4());
				break;
			case 18:
				shape = new NamedElement("g", new GroupShape3());
				break;
			case 19:
				shape = new NamedElement("page-thumbnail", new PageThumbnailElement());
				break;
			case 20:
				shape = new NamedElement("frame", new DrawShape());
				break;
			case 21:
				shape = new NamedElement("measure", new LineShape());
				break;
			case 22:
				shape = new NamedElement("caption", new OdfCaption());
				break;
			case 23:
				shape = new NamedElement("connector", new ConnectorElement());
				break;
			case 24:
				shape = new NamedElement("control", new ShapeElement5());
				break;
			case 25:
				shape = new NamedElement("scene", new Scene3d());
				break;
			case 26:
				shape = new NamedElement("custom-shape", new CustomShapeElement());
				break;
			default:
				// Names outside positions 10 to 26 end here, including "forms", animation names
				// and any unknown name; the exception message reads "Wrong element: " followed by
				// the name.
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", name));
		}
		shapes.addItem(shape);
		return shape;
	}

	public final String getUseFooterName()
	{
		return useFooterName;
	}

	public final String getUseDateTimeName()
	{
		return useDateTimeName;
	}

	public final String getDrawName()
	{
		return drawName;
	}

	public final void setDrawName(String value)
	{
		drawName = value;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	public final String getMasterPageName()
	{
		return masterPageName;
	}

	public final void setMasterPageName(String value)
	{
		masterPageName = value;
	}

	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}

	public final void setDrawId(String value)
	{
		drawId = value;
	}


	public final List<NamedElement> getShapes()
	{
		// Returns the field itself, so items a caller adds to this list are written by writeTo.
		return shapes;
	}

	public final NamedElement getAnimation()
	{
		return animation;
	}

	/**
	 * writeTo casts the element by this value's name, so the element must be the type that name
	 * maps to, or the cast fails. A name outside positions 27 to 38 is not written at all.
	 */
	public final void setAnimation(NamedElement value)
	{
		animation = value;
	}

	public final MasterPage getNotes()
	{
		return notes;
	}


	public final Annotation[] getAnnotations()
	{
		// Builds an array from the annotations list through toArray.
		return annotations.toArray(new Annotation[0]);
	}
}
