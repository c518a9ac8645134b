/*
 * Holds at most one of each of eight effect children in its own field and reads and writes them as
 * an effect list element. Reading keeps the last child of each kind, since a repeat simply
 * replaces the field. The create methods instead refuse a second instance by throwing. writeTo
 * emits the present children in a fixed order, whatever order they were read or created in, and
 * skips null fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectList extends ElementReader
{
	private BlurEffect blur;

	private BlendFillProperties fillOverlay;

	private AngleColor glow;

	private OuterShadowEffect innerShadow;

	private OuterShadow outerShadow;

	private ShadowEffect prstShadow;

	private ReflectionEffect reflection;

	private Rotation softEdge;

	/**
	 * Positions 0 to 7 match the cases in the constructor's child handler, so the order here must
	 * stay in step with those cases.
	 */
	private static final NameIndex childNames = new NameIndex(new String[] {
		"blur", "fillOverlay", "glow", "innerShdw", "outerShdw", "prstShdw", "reflection", "softEdge"
	});

	public EffectList(XmlReader xmlReader)
	{
		// No reset is needed: every field starts null, which means that child is absent.
		XmlReader reader = xmlReader;
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader r)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A second blur child replaces the first without error, unlike createBlur,
						// which throws; the other cases behave the same way for their own fields.
						EffectList.this.blur = new BlurEffect(reader);
						break;
					case 1:
						EffectList.this.fillOverlay = new BlendFillProperties(reader);
						break;
					case 2:
						EffectList.this.glow = new AngleColor(reader);
						break;
					case 3:
						EffectList.this.innerShadow = new OuterShadowEffect(reader);
						break;
					case 4:
						EffectList.this.outerShadow = new OuterShadow(reader);
						break;
					case 5:
						EffectList.this.prstShadow = new ShadowEffect(reader);
						break;
					case 6:
						EffectList.this.reflection = new ReflectionEffect(reader);
						break;
					case 7:
						EffectList.this.softEdge = new Rotation(reader);
						break;
					default:
						// Names not in childNames return false, so this handler does not consume
						// that child.
						return false;
				}
				return true;
			}
		});
	}

	public EffectList()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		// Declare the DrawingML namespace only when it is not already bound to "a"
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
		{
			// Every child below is written with prefix "a", which is why the check compares the
			// resolved prefix against that same string.
			writer.writeAttribute(prefix, nodeName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else
		{
			writer.writeAttribute(prefix, nodeName, null);
		}
		// Fixed output order: blur, fillOverlay, glow, innerShdw, outerShdw, prstShdw, reflection,
		// softEdge. Fields left null produce nothing, so an empty list writes only the opening and
		// closing of the element.
		if (blur != null)
		{
			blur.writeTo("a", writer, "blur");
		}
		if (fillOverlay != null)
		{
			fillOverlay.writeTo("a", writer, "fillOverlay");
		}
		if (glow != null)
		{
			glow.writeTo("a", writer, "glow");
		}
		if (innerShadow != null)
		{
			innerShadow.writeTo("a", writer, "innerShdw");
		}
		if (outerShadow != null)
		{
			outerShadow.writeTo("a", writer, "outerShdw");
		}
		if (prstShadow != null)
		{
			prstShadow.writeTo("a", writer, "prstShdw");
		}
		if (reflection != null)
		{
			reflection.writeTo("a", writer, "reflection");
		}
		if (softEdge != null)
		{
			softEdge.writeTo("a", writer, "softEdge");
		}
		writer.endElement();
	}

	/**
	 * Stores a new, empty blur and returns it for the caller to fill in. It throws if one already
	 * exists, whether from reading or from an earlier call, and the other create methods follow
	 * the same rule for their own fields.
	 */
	public final BlurEffect createBlur()
	{
		if (blur != null)
		{
			throw new Exception("Only one <blur> element can be added.");
		}
		blur = new BlurEffect();
		return blur;
	}

	public final BlendFillProperties createFillOverlay()
	{
		if (fillOverlay != null)
		{
			throw new Exception("Only one <fillOverlay> element can be added.");
		}
		fillOverlay = new BlendFillProperties();
		return fillOverlay;
	}

	public final AngleColor createGlow()
	{
		if (glow != null)
		{
			throw new Exception("Only one <glow> element can be added.");
		}
		glow = new AngleColor();
		return glow;
	}

	public final OuterShadowEffect createInnerShadow()
	{
		if (innerShadow != null)
		{
			throw new Exception("Only one <innerShdw> element can be added.");
		}
		innerShadow = new OuterShadowEffect();
		return innerShadow;
	}

	public final OuterShadow createOuterShadow()
	{
		if (outerShadow != null)
		{
			throw new Exception("Only one <outerShdw> element can be added.");
		}
		outerShadow = new OuterShadow();
		return outerShadow;
	}

	public final ShadowEffect createPrstShadow()
	{
		if (prstShadow != null)
		{
			throw new Exception("Only one <prstShdw> element can be added.");
		}
		prstShadow = new ShadowEffect();
		return prstShadow;
	}

	public final ReflectionEffect createReflection()
	{
		if (reflection != null)
		{
			throw new Exception("Only one <reflection> element can be added.");
		}
		reflection = new ReflectionEffect();
		return reflection;
	}

	public final Rotation createSoftEdge()
	{
		if (softEdge != null)
		{
			throw new Exception("Only one <softEdge> element can be added.");
		}
		softEdge = new Rotation();
		return softEdge;
	}

	/**
	 * These getters return the stored instance, or null when that child is absent.
	 */
	public final BlurEffect getBlur()
	{
		return blur;
	}

	public final BlendFillProperties getFillOverlay()
	{
		return fillOverlay;
	}

	public final AngleColor getGlow()
	{
		return glow;
	}

	public final OuterShadowEffect getInnerShadow()
	{
		return innerShadow;
	}

	public final OuterShadow getOuterShadow()
	{
		return outerShadow;
	}

	public final ShadowEffect getPrstShadow()
	{
		return prstShadow;
	}

	public final ReflectionEffect getReflection()
	{
		return reflection;
	}

	public final Rotation getSoftEdge()
	{
		return softEdge;
	}
}
