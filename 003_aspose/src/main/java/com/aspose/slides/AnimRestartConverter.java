/*
 * Builds animation Effect objects from ODF parallel and iterate timing nodes and appends each one
 * to the given Sequence. createParallel and createIterate both check their arguments and refuse
 * nodes whose preset class code is 0. They then set fill, preset class, type and subtype through
 * applyBehaviorSettings, add the effect to the sequence, run the child behaviors through
 * AnimBehaviorFactory, set the trigger type, and finally apply a numeric group id if one is
 * present. Static switch-based mappers turn ODF enum codes into the effect's own codes, and the
 * mappers that throw do so with ArgumentOutOfRangeException on codes they do not know. The class
 * keeps no instance state; buildModeLookup is its only shared field.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.IterateNode;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.PresetClasses;
import com.aspose.slides.internal.odf.RestartDefaultEnum;
import com.aspose.slides.internal.odf.RestartType;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

/**
 * Converts ODF animation timing nodes into Effect objects. Each created effect is appended to the
 * given Sequence.
 */
class AnimRestartConverter
{
    /**
     * The index order matters because toTextBuildType switches on it: "by-letter" is index 0 and
     * "by-word" is index 1.
     */
    private static final NameIndex buildModeLookup = new NameIndex(new String[]
                                                                   {
                                                                       "by-letter",
                                                                       "by-word"
                                                                   });
    public static Effect createParallel(Sequence sequence, ParTimeNode parElement, AnimDeserializationContext context)
    {
        if (sequence == null)
            throw new ArgumentNullException("sequence");
        if (parElement == null)
            throw new ArgumentNullException("parElement");
        // A node with preset class 0 is not converted; the else branch throws
        // InvalidOperationException instead of returning null.
        if (parElement.getPresetClass() != 0)
        {
            Effect effect = new Effect(sequence);
            applyBehaviorSettings(effect, parElement.getFill(), parElement.getPresetClass(), parElement.getPresetId(), parElement.getPresetSubType());

            // The effect enters the sequence before behaviors, timing and trigger are applied, so
            // an exception in any of those later steps leaves it already in the sequence.
            sequence.getEffects().addItem(effect);

            applyBehaviors(effect, parElement.getChildren(), context);
            applyTiming(effect, parElement);
            applyTriggerType(effect, parElement.getNodeType());

            // tryParse writes its result into tmp0[0]. The group id is set only when the text is
            // present and parses, so "3" sets 3 and "a" leaves the group id as it was.
            int[] tmp0 = new int[] {0};
            int tmp1 = 0;
            if ( (CssValues.hasText(parElement.getGroupId())) && (IntegerParser.tryParse(parElement.getGroupId(), tmp0)) )
            {
                tmp1 = tmp0[0];
                effect.setGroupId(tmp1);
            }

            return effect;
        }
        else
            throw new InvalidOperationException();
    }

    public static Effect createIterate(Sequence sequence, IterateNode parElement, AnimDeserializationContext context)
    {
        if (sequence == null)
            throw new ArgumentNullException("sequence");
        if (parElement == null)
            throw new ArgumentNullException("parElement");
        if (parElement.getPresetClass() != 0)
        {
            Effect effect = new Effect(sequence);
            applyBehaviorSettings(effect, parElement.getFill(), parElement.getPresetClass(), parElement.getPresetId(), parElement.getPresetSubType());
            // Unlike createParallel, this path never calls applyTiming, so auto-reverse, restart
            // and repeat settings are not read from an iterate node; only begin becomes the
            // trigger delay.
            if (CssValues.hasText(parElement.getBegin()))
                effect.getTiming().setTriggerDelayTime(TimeValueParser.parseTime(parElement.getBegin()));
            if (CssValues.hasText(parElement.getIterateType()))
            {
                effect.setIterateType(toTextBuildType(parElement.getIterateType()));
                // The interval is converted from milliseconds to seconds, so 250 ms becomes 0.25.
                // It is read only when an iterate type is given.
                if (parElement.getIterateInterval() != null)
                    effect.setIterateInterval((((float)parElement.getIterateInterval().getMilliseconds() / 1000)));
            }
            // The target is resolved through AnimEffectCommon only while no target shape is set on
            // the effect.
            if (effect.getTargetShape() == null)
                AnimEffectCommon.apply(effect, parElement.getTargetElement(), context);

            sequence.getEffects().addItem(effect);

            applyBehaviors(effect, parElement.getChildren(), context);
            applyTriggerType(effect, parElement.getNodeType());

            int[] tmp0 = new int[] {0};
            int tmp1 = 0;
            if ( (CssValues.hasText(parElement.getGroupId())) && (IntegerParser.tryParse(parElement.getGroupId(), tmp0)) )
            {
                tmp1 = tmp0[0];
                effect.setGroupId(tmp1);
            }

            return effect;
        }
        else
            throw new InvalidOperationException();
    }

    /**
     * Type lookup depends on the converted preset class, and subtype lookup depends on both class
     * and type, so these steps must run in this order. applyNodeType is also given the converted
     * class, not the raw ODF code.
     */
    private static void applyBehaviorSettings(Effect effect, int fill, int presetClass, String presetId, String presetSubType)
    {
        effect.setFill(toFillModeValue(fill));
        effect.setPresetClass(toPresetClassValue(presetClass));
        applyNodeType(effect, effect.getPresetClass());

        // An empty or unknown preset id gives type 0x7f instead of throwing.
        if ( (CssValues.hasText(presetId)) && (EffectPresets.getNamedPresets().containsKey(presetId)) )
        {
            NamedPreset namedPreset = EffectPresets.getNamedPresets().get_Item(presetId);
            effect.setType(EffectPresets.findKeyById(namedPreset.getId(), effect.getPresetClass()));
        }
        else
            effect.setType((byte)0x7f);

        if (CssValues.hasText(presetSubType))
        {
            if (EffectPresets.getIndexedPresets().containsKey(presetSubType))
            {
                IndexedPreset indexedPreset = EffectPresets.getIndexedPresets().get_Item(presetSubType);
                effect.setSubtype(EffectPresets.findKeyFor(effect.getPresetClass(), effect.getType(), indexedPreset.getId()));
            }
            else
            {
                // numeric subtypes are 1-based
                int[] tmp0 = new int[] {0};
                // For example, "3" yields index 3 and looks up position 2. "0", a negative number
                // or non-numeric text yields 0, which leaves the subtype unchanged.
                int subIndex = IntegerParser.tryParse(presetSubType, tmp0) && tmp0[0] > 0 ? tmp0[0] : 0;
                if (subIndex != 0)
                    effect.setSubtype(EffectPresets.getValueAt(effect.getPresetClass(), effect.getType(), subIndex - 1L));
            }
        }
        else
            effect.setSubtype(0);
    }

    /**
     * Uses the same mapping as convertRestartDefault, but over RestartType codes; applyTiming uses
     * it for the node's restart attribute.
     */
    public static int toRestartValue(int value)
    {
        switch (value)
        {
            case 0:
                return -1;
            case 1:
                return 2;
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return -1;
            default:
                throw new ArgumentOutOfRangeException("value", EnumHelper.getName(RestartType.class, value));
        }
    }

    /**
     * Converts a smil:restartDefault code (RestartDefaultEnum) to a restart value, as
     * toRestartValue does for smil:restart: never gives 2, always 0, whenNotActive 1, and absent (0)
     * or inherit (4) give -1. Anything outside 0 to 4 throws ArgumentOutOfRangeException.
     */
    public static int convertRestartDefault(int value)
    {
        switch (value)
        {
            case 0:
                return -1;
            case 1:
                return 2;
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return -1;
            default:
                throw new ArgumentOutOfRangeException("value", EnumHelper.getName(RestartDefaultEnum.class, value));
        }
    }

    /**
     * Codes 0, 4 and 5 all give -1, and 1, 2, 3 and 6 give 0, 1, 2 and 3. Any other code throws,
     * naming the FillEnum value.
     */
    public static int toFillModeValue(int value)
    {
        switch (value)
        {
            case 0:
                return -1;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return -1;
            case 5:
                return -1;
            case 6:
                return 3;
            default:
                throw new ArgumentOutOfRangeException("value", EnumHelper.getName(FillEnum.class, value));
        }
    }

    /**
     * Codes 0 and 1 both give -1, and 2 through 7 shift down to 0 through 5. Both callers reject 0
     * first, so only 1 reaches -1 from them.
     */
    private static byte toPresetClassValue(int presetClass)
    {
        switch (presetClass)
        {
            case 0:
                return -1;
            case 1:
                return -1;
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                throw new ArgumentOutOfRangeException("presetClass", EnumHelper.getName(PresetClasses.class, presetClass));
        }
    }

    private static byte toTextBuildType(String type)
    {
        // Any string not in buildModeLookup falls to the default and gives 0.
        switch (buildModeLookup.indexOf(type))
        {
            case 0: //"by-letter":
                return 2;
            case 1: //"by-word":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * This maps the converted preset class to a preset class type. Values 0 to 3 pass through, 4
     * and 5 swap places, and anything else, including -1, leaves the type unchanged.
     */
    private static void applyNodeType(Effect effect, byte nodeType)
    {
        switch (nodeType)
        {
            case 0:
                effect.setPresetClassType((byte)0);
                break;
            case 1:
                effect.setPresetClassType((byte)1);
                break;
            case 2:
                effect.setPresetClassType((byte)2);
                break;
            case 3:
                effect.setPresetClassType((byte)3);
                break;
            case 4:
                effect.setPresetClassType((byte)5);
                break;
            case 5:
                effect.setPresetClassType((byte)4);
                break;
        }
    }

    private static void applyBehaviors(Effect effect, List<NamedElement> behaviors, AnimDeserializationContext context)
    {
        // The finally block disposes the iterator when it implements IDisposable, even if a
        // behavior throws partway through the list.
        Iterator iterator = behaviors.iterator();
        try
        {
            while (iterator.hasNext())
                AnimBehaviorFactory.applyBehavior(effect, (NamedElement)iterator.next(), context);
        }
        finally
        {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    private static void applyTiming(Effect effect, ParTimeNode parElement)
    {
        effect.getTiming().setAutoReverse(parElement.isAutoReverse());
        // An unknown restart code throws here, after the effect has already been added to the
        // sequence.
        effect.getTiming().setRestart(toRestartValue(parElement.getRestart()));
        if (CssValues.hasText(parElement.getRepeatCount()))
            effect.getTiming().setRepeatCount(TimeValueParser.parseDuration(parElement.getRepeatCount()));
        if (CssValues.hasText(parElement.getRepeatDur()))
            effect.getTiming().setRepeatDuration(TimeValueParser.parseTime(parElement.getRepeatDur()));
        if (CssValues.hasText(parElement.getBegin()))
            effect.getTiming().setTriggerDelayTime(TimeValueParser.parseTime(parElement.getBegin()));
    }

    /**
     * Node types 1 and 4 both give trigger type 0, 2 gives 1 and 3 gives 2. Any other type, 0
     * included, throws with the formatted NodeTypeEnum name.
     */
    private static void applyTriggerType(Effect effect, int triggerType)
    {
        switch (triggerType)
        {
            case 1:
                effect.getTiming().setTriggerType(0);
                break;
            case 2:
                effect.getTiming().setTriggerType(1);
                break;
            case 3:
                effect.getTiming().setTriggerType(2);
                break;
            case 4:
                effect.getTiming().setTriggerType(0);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.format("{0} is not expected", EnumHelper.format(NodeTypeEnum.class, triggerType, "F")));
        }
    }
}
