/*
 * Converts an effect setting between EffectFormatData and its XML form, which is either an
 * "effect" element with an effect list or an "effectRef" element with a color and an index.
 * Reading picks the element by name through effectNames, where position 0 is "effect" and position
 * 1 is "effectRef". It then sets the matching effect type and fills either the effect format or
 * the color and size. Writing takes the opposite path: the type decides which element the caller's
 * factory creates, and the data's formats are written into that element.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.BackgroundReference;
import com.aspose.slides.internal.odf.EffectContainer;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.StringExtensions;

class EffectPropertiesParser {
    private static final NameIndex effectNames = new NameIndex("effect", "effectRef");

    /**
     * A null element is a no-op, so the existing data keeps its previous type and size.
     */
    public static void readEffectProperties(EffectFormatData data, NamedElement element, ResourceRegistry context) {
        if (element == null)
            return;

        // The data is reset to type 0 with size 0 before dispatching, so an unknown element name
        // throws while the data is left at "none" rather than at stale values.
        data.setSize(0);
        data.setEffectType((byte)0);

        switch (effectNames.indexOf(element.getName())) {
            case 0:
                EffectContainer effectProps = (EffectContainer) element.getContent();

                data.setEffectType((byte)1);
                // The supplier hands back the data's own effect format, so the parsed effect list
                // is written straight into it and not into a copy.
                EffectListParser.parseEffectListElement(new EffectListParser.EffectFormatSupplier() {
                    @Override
                    public IEffectFormat getFormat() {
                        return data.getEffectFormat();
                    }
                }, effectProps.getEffect(), context);
                break;
            case 1:
                BackgroundReference backgroundRef = (BackgroundReference) element.getContent();

                data.setEffectType((byte)2);
                ColorTransformHelper.applyColorNode(data.getColorFormat(), backgroundRef.getColor());
                // The reference index is stored in size. For example, an effectRef with index 2
                // leaves type 2 and size 2.
                data.setSize(backgroundRef.getIndex());
                break;
            default:
                throw new Exception(StringExtensions.concat("Unknown element \"", element.getName(), "\""));
        }
    }

    /**
     * Type 0, or any value other than 1 and 2, creates no element, so the factory is never called
     * for it.
     */
    public static void writeEffectProperties(EffectFormatData data, NamedElement.XmlElementFactory addEffectProperties,
                                             ChartLoadContext context) {
        switch (data.getEffectType()) {
            case 1:
                // The new "effect" element is captured by the factory below, so every effect that
                // the list writer emits becomes a child of this one element.
                final EffectContainer effectProps = (EffectContainer) addEffectProperties.createElement("effect").getContent();

                EffectListParser.readEffectList(data.getEffectFormat(), new NamedElement.XmlElementFactory() {

                    @Override
                    public String getDelegateId() {
                        // The id joins the identity hash of the target element with a fixed
                        // suffix, so each factory instance is told apart by the element it writes
                        // into.
                        return String.valueOf(System.identityHashCode(effectProps))
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectPropertiesElementData.AddEffectProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return effectProps.createEffect(name);
                    }

                }, context);
                break;
            case 2:
                final BackgroundReference backgroundRef = (BackgroundReference) addEffectProperties.createElement("effectRef").getContent();

                ColorTransformHelper.applyColorDelegate(data.getColorFormat(), new NamedElement.XmlElementFactory() {

                    @Override
                    public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(backgroundRef))
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return backgroundRef.createColor(name);
                    }

                });
                // Written after the color so that the index mirrors what reading stored into size.
                backgroundRef.setIndex(data.getSize());
                break;
        }
    }
}
