/*
 * Translates between a preset transition name and transition types 44–55, in both directions. The
 * name at index i of presetNames corresponds to type 44 + i, and a horizontal direction maps to
 * the preset's invertX flag. For fallOver, drape, peelOff, pageCurlDouble and pageCurlSingle,
 * direction 1 means invertX is true. For wind, airplane and origami, direction 0 means invertX is
 * true. curtains, prestige, fracture and crush carry no direction. Names or types outside these
 * sets throw ArgumentException.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.odf.PresetShape;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

class PresetTransitionMapper
{
    /**
     * The order of names is the mapping, so reordering or inserting an entry shifts every type
     * number read and written below.
     */
    private static final NameIndex presetNames
            = new NameIndex("fallOver", "drape", "curtains", "wind", "prestige", "fracture", "crush",
                    "peelOff", "pageCurlDouble", "pageCurlSingle", "airplane", "origami");

    /**
     * A null preset leaves the transition untouched. The type is set before getValue is cast, so
     * the direction is written to the value object present after setType. For example, "wind" is
     * index 3, giving type 47, and invertX false then sets direction 1.
     */
    public static void readPreset(ISlideShowTransition transition, PresetShape presetShape)
    {
        if (presetShape == null)
        {
            return;
        }

        switch (presetNames.indexOf(presetShape.getPreset()))
        {
            case 0: transition.setType(44); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 1 : 0); break;
            case 1: transition.setType(45); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 1 : 0); break;
            case 2: transition.setType(46); break;
            case 3: transition.setType(47); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 0 : 1); break;
            case 4: transition.setType(48); break;
            case 5: transition.setType(49); break;
            case 6: transition.setType(50); break;
            case 7: transition.setType(51); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 1 : 0); break;
            case 8: transition.setType(52); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 1 : 0); break;
            case 9: transition.setType(53); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 1 : 0); break;
            case 10: transition.setType(54); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 0 : 1); break;
            case 11: transition.setType(55); ((LeftRightDirectionTransition) transition.getValue()).setDirection(presetShape.isInvertX() ? 0 : 1); break;
            // Any preset name not in the list reaches this branch and throws, with the name quoted
            // in the message.
            default:
                throw new ArgumentException(StringExtensions.concat("Unknown preset \"", presetShape.getPreset(), "\""));
        }
    }

    /**
     * Inverse of readPreset, and presetShape must not be null. For example, type 54 with direction
     * 0 writes "airplane" with invertX true, and type 46 writes "curtains" without touching
     * invertX.
     */
    public static void writePreset(ISlideShowTransition transition, PresetShape presetShape)
    {
        switch (transition.getType())
        {
            case 44: presetShape.setPreset("fallOver"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 1); break;
            case 45: presetShape.setPreset("drape"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 1); break;
            case 46: presetShape.setPreset("curtains"); break;
            case 47: presetShape.setPreset("wind"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 0); break;
            case 48: presetShape.setPreset("prestige"); break;
            case 49: presetShape.setPreset("fracture"); break;
            case 50: presetShape.setPreset("crush"); break;
            case 51: presetShape.setPreset("peelOff"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 1); break;
            case 52: presetShape.setPreset("pageCurlDouble"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 1); break;
            case 53: presetShape.setPreset("pageCurlSingle"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 1); break;
            case 54: presetShape.setPreset("airplane"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 0); break;
            case 55: presetShape.setPreset("origami"); presetShape.setInvertX(((LeftRightDirectionTransition) transition.getValue()).getDirection() == 0); break;
            default:
                throw new ArgumentException(StringExtensions.concat("Unknown preset transition type \"", presetShape.getPreset(), "\""));
        }
    }
}
