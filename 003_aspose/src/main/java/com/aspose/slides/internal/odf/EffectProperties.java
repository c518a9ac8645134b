/*
 * Holds the effect part of a shape's properties: one effect choice, either effectLst or effectDag,
 * wrapped in a NamedElement, plus optional scene3d and sp3d children. Reading fills these from
 * child elements, and code can build them with initEffect, addScene3D and addShape3D. writeTo
 * always emits them in the order effect, scene3d, sp3d, whatever order they were read or created
 * in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectProperties extends ElementReader
{
    private NamedElement effect; // <element> (EffectList or EffectContainer)
    private Scene3D scene3D; // <scene3d> 0..1
    private ShapeThreeD shape3D; // <sp3d> 0..1

    /**
     * Indices 0 and 1 are the two effect choices and 2 and 3 are the 3-D children; the same index
     * drives reading, writing and initEffect.
     */
    private final static NameIndex NAMES = new NameIndex(
            "effectLst", "effectDag",
            "scene3d",
            "sp3d"
    );

    public EffectProperties(XmlReader reader)
    {
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                // A repeated child overwrites the earlier one, so the last effectLst or effectDag
                // seen takes the single effect slot.
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        effect = new NamedElement("effectLst", new EffectList(reader));
                        return true;
                    case 1:
                        effect = new NamedElement("effectDag", new EffectContainer2(reader));
                        return true;
                    case 2:
                        scene3D = new Scene3D(reader);
                        return true;
                    case 3:
                        shape3D = new ShapeThreeD(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public EffectProperties()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if (effect != null)
            switch (NAMES.indexOf(effect.getName()))
            {
                case 0:
                    ((EffectList)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
                case 1:
                    ((EffectContainer2)effect.getValue()).writeTo("a", writer, effect.getName());
                    break;
            }
        if (scene3D != null)
            scene3D.writeTo("a", writer, "scene3d");
        if (shape3D != null)
            shape3D.writeTo("a", writer, "sp3d");
        writer.endElement();
    }

    /**
     * Each of the two add methods allows one call; a second call throws rather than replacing the
     * existing child.
     */
    public final Scene3D addScene3D()
    {
        if (scene3D != null)
            throw new Exception("Only one <scene3d> element can be added.");
        scene3D = new Scene3D();
        return scene3D;
    }

    public final ShapeThreeD addShape3D()
    {
        if (shape3D != null)
            throw new Exception("Only one <sp3d> element can be added.");
        shape3D = new ShapeThreeD();
        return shape3D;
    }

    /**
     * Only "effectLst" and "effectDag" are accepted. "scene3d" maps to index 2 and throws through
     * default, like an unknown name, and any call after effect is set throws.
     */
    public final NamedElement initEffect(String name)
    {
        if (effect != null)
            throw new Exception("EffectProperties already is initialized.");
        switch (NAMES.indexOf(name))
        {
            case 0:
                effect = new NamedElement("effectLst", new EffectList());
                break;
            case 1:
                effect = new NamedElement("effectDag", new EffectContainer2());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        return effect;
    }

    public final NamedElement getEffect()
    {
        return effect;
    }

    public final Scene3D getScene3D()
    {
        return scene3D;
    }

    public final ShapeThreeD getShape3D()
    {
        return shape3D;
    }
}
