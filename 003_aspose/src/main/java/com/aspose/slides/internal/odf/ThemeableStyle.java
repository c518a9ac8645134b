/*
 * Reads and writes a style element with two independent slots. The fill slot holds either inline
 * fill properties or a fillRef; the effect slot holds either an inline effect container or an
 * effectRef. Both reference forms are parsed as BackgroundReference, so each carries an idx and an
 * optional color. writeTo always emits the fill slot before the effect slot, whatever order the
 * children had in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThemeableStyle extends ElementReader
{
    /**
     * Holds fill or fillRef, or null. Its name picks the cast in writeTo.
     */
    private NamedElement fill;
    /**
     * Holds effect or effectRef, or null, following the same rule as fill.
     */
    private NamedElement effect;
    /**
     * Positions 0 and 1 feed the fill slot and 2 and 3 the effect slot. Every switch below relies
     * on that split.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "fill",
        "fillRef",
        "effect",
        "effectRef"
    );

    public ThemeableStyle(final XmlReader input)
    {
        final XmlReader reader = input;
        this.readChildren(input, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader input)
            {
                // A repeated child for the same slot overwrites the earlier one, so only the last
                // fill-type child and the last effect-type child survive.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        fill = new NamedElement("fill", new FillProperties(reader));
                        break;
                    case 1:
                        fill = new NamedElement("fillRef", new BackgroundReference(reader));
                        break;
                    case 2:
                        effect = new NamedElement("effect", new EffectContainer(reader));
                        break;
                    case 3:
                        effect = new NamedElement("effectRef", new BackgroundReference(reader));
                        break;
                    default:
                        // Unrecognised children are reported as not handled and left to
                        // readChildren.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Empty style: both slots stay null until createFill or createEffect, since the class has no
     * setters.
     */
    public ThemeableStyle()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String tagName)
    {
        writer.writeAttribute(prefix, tagName, null);
        // A null slot is omitted, so an empty style writes an element with no children.
        if (this.fill != null)
        {
            switch (attributeNames.indexOf(fill.getName()))
            {
                case 0:
                    ((FillProperties) fill.getElement()).writeTo("a", writer, this.fill.getName());
                    break;
                case 1:
                    ((BackgroundReference) fill.getElement()).writeTo("a", writer, this.fill.getName());
                    break;
            }
        }
        if (this.effect != null)
        {
            switch (attributeNames.indexOf(effect.getName()))
            {
                case 2:
                    ((EffectContainer) effect.getElement()).writeTo("a", writer, this.effect.getName());
                    break;
                case 3:
                    ((BackgroundReference) effect.getElement()).writeTo("a", writer, this.effect.getName());
                    break;
            }
        }
        writer.endElement();
    }

    public final NamedElement createEffect(String localName)
    {
        // Each slot may be created once; a second call throws instead of replacing the existing
        // effect.
        if (this.effect != null)
            throw new Exception("ThemeableEffectStyle already is initialized.");
        switch (attributeNames.indexOf(localName))
        {
            case 2:
                this.effect = new NamedElement("effect", new EffectContainer());
                break;
            case 3:
                this.effect = new NamedElement("effectRef", new BackgroundReference());
                break;
            default:
                // Fill names also reach this default, so createEffect with "fill" throws rather
                // than filling the wrong slot.
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        return this.effect;
    }

    public final NamedElement createFill(String localName)
    {
        if (this.fill != null)
            throw new Exception("ThemeableFillStyle already is initialized.");
        switch (attributeNames.indexOf(localName))
        {
            case 0:
                this.fill = new NamedElement("fill", new FillProperties());
                break;
            case 1:
                this.fill = new NamedElement("fillRef", new BackgroundReference());
                break;
            default:
                // Effect names fall through to here as well, so createFill only accepts fill and
                // fillRef.
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        return this.fill;
    }

    public final NamedElement getFill()
    {
        return fill;
    }

    public final NamedElement getEffect()
    {
        return effect;
    }
}
