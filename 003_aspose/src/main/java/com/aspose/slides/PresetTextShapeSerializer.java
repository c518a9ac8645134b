/*
 * Copies preset text-shape data between a TextEffectData and a PresetShape2. readPreset turns the
 * preset's adjust values into guide elements and takes the preset value as the effect type.
 * writePreset creates the target shape through a factory only when an effect type is set, and
 * writes the guide values back into it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.PresetShape2;

class PresetTextShapeSerializer
{
    public static void readPreset(TextEffectData value, PresetShape2 presetShape)
    {
        if (presetShape == null)
        {
            return;
        }
        // buildGuides receives the attributes dictionary in a one-element array so it can replace
        // it. The next lines store the returned elements and copy the possibly replaced dictionary
        // back.
        Dictionary[] adjValueList = {value.attributes};
        value.elements = GeometryShapeConverter.buildGuides(presetShape.getAvList(), null, adjValueList);
        value.attributes = adjValueList[0];

        value.setEffectType(presetShape.getValue());
    }

    /**
     * An effect type of -1 means nothing to write, and the factory is never invoked. For type 41
     * the adjust values are still written, but the preset value is left unset and a warning at
     * level 2 is logged instead.
     */
    public static void writePreset(TextEffectData value, Func<PresetShape2> presetShapeCreator, ChartLoadContext context)
    {
        if (value.getEffectType() == -1)
        {
            return;
        }
        PresetShape2 presetShape = presetShapeCreator.invoke();
        GeometryShapeConverter.setFormulaValues(value.elements, presetShape.createAvList());
        if (value.getEffectType() == 41)
        {
            context.warn("PPT serialization of the presetTextShape of type TextShapeType.Custom is not implemented yet.", 2);
        }else
        {
            presetShape.setValue(value.getEffectType());
        }
    }
}
