/*
 * Reads and writes an effect container that holds an optional type and name plus an ordered, mixed
 * list of effect children, including nested containers of the same kind. The constructor reads the
 * attributes first. It then walks the children, builds the matching reader for each known local
 * name and stores it with its element name in a NamedElement list. writeTo replays that list in
 * the same order and uses each stored name to pick the class to cast to, so the name stored with
 * an element must match the class built for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EffectContainer2 extends ElementReader
{
	/**
	 * Tag code of the type attribute; sibCode is the default, and writeTo leaves that value out.
	 */
	private int type;

	/**
	 * Stays null unless a name attribute is read; a null name is omitted on write.
	 */
	private String name;

	/**
	 * Children in document order; repeats are kept, since every matching child is appended rather
	 * than replacing an earlier one.
	 */
	private List<NamedElement> children;

	/**
	 * Code for the "sib" tag, computed once through TagCodec; it is both the reset value of type
	 * and the value that writeTo leaves out.
	 */
	public static final int sibCode = TagCodec.parse("sib");

	/**
	 * One index serves both attributes and child elements: positions 0 and 1 are the attribute
	 * names and positions 2 through 31 are the child names. The same numbers drive the switches in
	 * the constructor and in writeTo, so inserting a name here shifts every case below.
	 */
	private static final NameIndex effectNames = new NameIndex(new String[] {
		"type", "name", "cont", "effect", "alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod", "alphaModFix",
		"alphaOutset", "alphaRepl", "biLevel", "blend", "blur", "clrChange", "clrRepl", "duotone", "fill", "fillOverlay", "glow",
		"grayscl", "hsl", "innerShdw", "lum", "outerShdw", "prstShdw", "reflection", "relOff", "softEdge", "tint", "xfrm"
	});

	public EffectContainer2(XmlReader xmlReader)
	{
		// reset must run first because it creates the children list that the child handler appends
		// to.
		reset();
		XmlReader reader = xmlReader;
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (effectNames.indexOf(name))
				{
					case 0:
						EffectContainer2.this.type = TagCodec.parse(value);
						return true;
					case 1:
						EffectContainer2.this.name = value;
						return true;
					// Anything other than type or name is reported as unhandled.
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader r)
			{
				// A child called "type" or "name" maps to index 0 or 1, which has no case here and
				// falls to default, so it is not taken as a child.
				switch (effectNames.indexOf(reader.getLocalName()))
				{
					case 2:
					{
						// A cont child is itself an EffectContainer2, so reading recurses for
						// nested containers and each level keeps its own list.
						EffectContainer2 value = new EffectContainer2(reader);
						EffectContainer2.this.children.addItem(new NamedElement("cont", value));
						break;
					}
					case 3:
					{
						ShapeRef value = new ShapeRef(reader);
						EffectContainer2.this.children.addItem(new NamedElement("effect", value));
						break;
					}
					case 4:
					{
						Threshold value = new Threshold(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaBiLevel", value));
						break;
					}
					case 5:
					{
						AlphaCeilingEffect value = new AlphaCeilingEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaCeiling", value));
						break;
					}
					case 6:
					{
						AlphaFloorEffect value = new AlphaFloorEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaFloor", value));
						break;
					}
					case 7:
					{
						ColorChoice value = new ColorChoice(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaInv", value));
						break;
					}
					case 8:
					{
						ContentContainer value = new ContentContainer(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaMod", value));
						break;
					}
					case 9:
					{
						Amount value = new Amount(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaModFix", value));
						break;
					}
					case 10:
					{
						Radius value = new Radius(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaOutset", value));
						break;
					}
					case 11:
					{
						Alpha value = new Alpha(reader);
						EffectContainer2.this.children.addItem(new NamedElement("alphaRepl", value));
						break;
					}
					case 12:
					{
						BiLevelEffect value = new BiLevelEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("biLevel", value));
						break;
					}
					case 13:
					{
						BlendEffect value = new BlendEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("blend", value));
						break;
					}
					case 14:
					{
						BlurEffect value = new BlurEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("blur", value));
						break;
					}
					case 15:
					{
						ColorChange value = new ColorChange(reader);
						EffectContainer2.this.children.addItem(new NamedElement("clrChange", value));
						break;
					}
					case 16:
					{
						ShapeColorChoice value = new ShapeColorChoice(reader);
						EffectContainer2.this.children.addItem(new NamedElement("clrRepl", value));
						break;
					}
					case 17:
					{
						DuotoneEffect value = new DuotoneEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("duotone", value));
						break;
					}
					case 18:
					{
						FillGroup value = new FillGroup(reader);
						EffectContainer2.this.children.addItem(new NamedElement("fill", value));
						break;
					}
					case 19:
					{
						BlendFillProperties value = new BlendFillProperties(reader);
						EffectContainer2.this.children.addItem(new NamedElement("fillOverlay", value));
						break;
					}
					case 20:
					{
						AngleColor value = new AngleColor(reader);
						EffectContainer2.this.children.addItem(new NamedElement("glow", value));
						break;
					}
					case 21:
					{
						GrayscaleEffect value = new GrayscaleEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("grayscl", value));
						break;
					}
					case 22:
					{
						HslColorTransform value = new HslColorTransform(reader);
						EffectContainer2.this.children.addItem(new NamedElement("hsl", value));
						break;
					}
					case 23:
					{
						OuterShadowEffect value = new OuterShadowEffect(reader);
						// writeTo casts an innerShdw entry back to OuterShadowEffect, so this
						// pairing and the one in writeTo must change together.
						EffectContainer2.this.children.addItem(new NamedElement("innerShdw", value));
						break;
					}
					case 24:
					{
						Luminance value = new Luminance(reader);
						EffectContainer2.this.children.addItem(new NamedElement("lum", value));
						break;
					}
					case 25:
					{
						OuterShadow value = new OuterShadow(reader);
						EffectContainer2.this.children.addItem(new NamedElement("outerShdw", value));
						break;
					}
					case 26:
					{
						ShadowEffect value = new ShadowEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("prstShdw", value));
						break;
					}
					case 27:
					{
						ReflectionEffect value = new ReflectionEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("reflection", value));
						break;
					}
					case 28:
					{
						RelativeOffsetEffect value = new RelativeOffsetEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("relOff", value));
						break;
					}
					case 29:
					{
						Rotation value = new Rotation(reader);
						EffectContainer2.this.children.addItem(new NamedElement("softEdge", value));
						break;
					}
					case 30:
					{
						TintEffect value = new TintEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("tint", value));
						break;
					}
					case 31:
					{
						TransformEffect value = new TransformEffect(reader);
						EffectContainer2.this.children.addItem(new NamedElement("xfrm", value));
						break;
					}
					// Returning false leaves an unknown child to readChildren; each case above
					// falls through to the shared true below to report the child as consumed.
					default:
						return false;
				}
				return true;
			}
		});
	}

	public EffectContainer2()
	{
		reset();
	}

	private void reset()
	{
		// Sets type to the default that writeTo omits and starts a fresh empty list; name is not
		// touched here and so keeps its null field default.
		type = sibCode;
		children = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		writer.writeAttribute(prefix, nodeName, null);
		// Example: a container read without a type attribute keeps sibCode, and one read with
		// type="sib" parses to that same code, so neither writes a type attribute.
		if (type != sibCode)
		{
			writer.writeUriAttribute("type", TagCodec.format(type));
		}
		if (name != null)
		{
			writer.writeUriAttribute("name", name);
		}
		{
			// Children are written in the order they were read or added, which keeps the document
			// order of mixed effects.
			Iterator<NamedElement> tempVar = children.iterator();
			try
			{
				while (tempVar.hasNext())
				{
					NamedElement child = tempVar.next();
					// The stored element name selects the concrete type to write
					switch (effectNames.indexOf(child.getName()))
					{
						// Each child is written with prefix "a" under its stored name, and a
						// nested container recurses through this same method. An entry whose name
						// matches no case is skipped without error, since the switch has no
						// default.
						case 2:
							((EffectContainer2) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 3:
							((ShapeRef) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 4:
							((Threshold) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 5:
							((AlphaCeilingEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 6:
							((AlphaFloorEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 7:
							((ColorChoice) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 8:
							((ContentContainer) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 9:
							((Amount) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 10:
							((Radius) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 11:
							((Alpha) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 12:
							((BiLevelEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 13:
							((BlendEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 14:
							((BlurEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 15:
							((ColorChange) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 16:
							((ShapeColorChoice) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 17:
							((DuotoneEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 18:
							((FillGroup) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 19:
							((BlendFillProperties) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 20:
							((AngleColor) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 21:
							((GrayscaleEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 22:
							((HslColorTransform) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 23:
							((OuterShadowEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 24:
							((Luminance) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 25:
							((OuterShadow) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 26:
							((ShadowEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 27:
							((ReflectionEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 28:
							((RelativeOffsetEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 29:
							((Rotation) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 30:
							((TintEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
						case 31:
							((TransformEffect) child.getElement()).writeTo("a", writer, child.getName());
							break;
					}
				}
			}
			finally
			{
				// Disposal sits in finally, so it still runs when a child's writeTo throws, and
				// only for an iterator that ValueConverter reports as IDisposable.
				if (ValueConverter.isDisposableIterator(tempVar, IDisposable.class))
				{
					((IDisposable) tempVar).dispose();
				}
			}
		}
		// Closes the element after all children, so the children are nested inside it.
		writer.endElement();
	}
}
