/*
 * Converts one slide transition between the ISlideShowTransition model and an alternate XML
 * structure that holds an optional p15 element, an optional p14 element and a fallback element.
 * read picks one of those three elements and turns its transition name into a numeric type through
 * the position of that name in transitionNames. It passes type-specific options to a helper for
 * that element shape, then copies sound, duration, extension list, advance settings and speed.
 * write goes the other way: preset types 44 to 55 get a p15 element, types 22 to 43 or a duration
 * other than "1000" get a p14 element, and a fallback element is always created. The extension
 * element carries the full transition, while the fallback gets the same named transition for types
 * 1 to 21, a plain fade for types 22 to 55, and never a duration.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.NamespaceRegistry;
import com.aspose.slides.odf.AlternateTransition;
import com.aspose.slides.odf.BlockDirection;
import com.aspose.slides.odf.BounceDirectionElement;
import com.aspose.slides.odf.ContentDirection;
import com.aspose.slides.odf.DirectionAttribute;
import com.aspose.slides.odf.DirectionElement;
import com.aspose.slides.odf.DirectionElement2;
import com.aspose.slides.odf.DirectionElement3;
import com.aspose.slides.odf.Orientation2;
import com.aspose.slides.odf.OrientationAttributes;
import com.aspose.slides.odf.PatternDirectionElement;
import com.aspose.slides.odf.PatternTransition;
import com.aspose.slides.odf.PresetGeometryElement;
import com.aspose.slides.odf.ShredTransition;
import com.aspose.slides.odf.SimpleDirectionElement;
import com.aspose.slides.odf.SlideTransition2;
import com.aspose.slides.odf.SoundAction;
import com.aspose.slides.odf.SoundElement;
import com.aspose.slides.odf.SpokesElement;
import com.aspose.slides.odf.ThruBlock;

/**
 * Holds only static methods; the one shared field is the name list that read and its sound branch
 * index into.
 */
class TransitionXmlConverter {
    /**
     * Only the position of each name matters to read. Indices 0 to 25 give type index+1, so "wipe"
     * at 19 gives type 20. Indices 27 to 39 give type index+4, so "doors" at 27 gives type 31.
     * Index 26 ("prism") and index 40 ("prstTrans") go to helpers that set the type themselves.
     * Indices 41 and 42 are accepted only as sound actions. Inserting a name shifts every later
     * index and breaks the case labels in read.
     */
    private static final com.aspose.slides.ms.Runtime.TransitionNameList transitionNames = new com.aspose.slides.ms.Runtime.TransitionNameList("blinds", "checker", "circle", "comb", "cover", "cut", "diamond", "dissolve", "fade", "newsflash", "plus", "pull", "push", "random", "randomBar", "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch", "flip", "ripple", "honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough", "flash", "shred", "reveal", "wheelReverse", "prstTrans", "stSnd", "endSnd");

    /**
     * Fills the given transition from the parsed alternate element, and bulletOptions supplies the
     * sound table and the sound lookup. The transition must be a SlideShowTransition because its
     * timing is reached through a cast. If the transition name or the sound is absent, the
     * matching model properties keep their values. Duration, extension list, click advance,
     * advance time and speed are overwritten on every call that gets past the null check.
     */
    public static void read(ISlideShowTransition transition, AlternateTransition alternateTransition, BulletOptions bulletOptions) {
        // With no alternate element nothing changes, not even timing or speed.
        if (alternateTransition == null) {
            return;
        }
        // Uses p15 when the 2012 main namespace is registered and a p15 element exists. Otherwise
        // it uses p14 when the 2010 main namespace is registered and a p14 element exists, and
        // otherwise the fallback. For example, with only the 2010 namespace registered and both
        // p14 and p15 present, p14 is chosen. Everything below reads this one element and ignores
        // the other two, so the chosen element must not be null.
        SlideTransition2 slideTransition = NamespaceRegistry.namespaces.containsItem("http://schemas.microsoft.com/office/powerpoint/2012/main") && alternateTransition.getP15() != null ? alternateTransition.getP15() : (!NamespaceRegistry.namespaces.containsItem("http://schemas.microsoft.com/office/powerpoint/2010/main") || alternateTransition.getP14() == null) ? alternateTransition.getFallback() : alternateTransition.getP14();
        // The transition name is optional; without it the type and its options keep their current
        // values, and only sound, timing, advance and speed are read.
        com.aspose.slides.odf.StyleAttribute transitionAttribute = slideTransition.getTransition();
        if (transitionAttribute != null) {
            // Each case casts the element to the class that matches the name, sets the type and
            // then reads options. A name outside the cases reaches the default branch, and that
            // includes the two sound names at indices 41 and 42.
            switch (transitionNames.indexOf(transitionAttribute.getName())) {
                // Index 0, blinds, becomes type 1 and its PatternTransition is read as orientation
                // options. Checker, comb and randomBar follow the same shape and give types 2, 4
                // and 15.
                case 0: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    // The type is set before getValue so that the options land in the value object
                    // for the new type. The cast then expects that value to implement
                    // IOrientationTransition.
                    transition.setType(1);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                case 1: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    transition.setType(2);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                // Circle has no options, so only the type is set and the element is never read.
                // Diamond, dissolve, newsflash, plus, random, wedge, honeycomb and flash are
                // handled the same way and give types 7, 8, 10, 11, 14, 18, 26 and 40.
                case 2: {
                    transition.setType(3);
                    break;
                }
                case 3: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    transition.setType(4);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                // Cover (index 4) and pull (index 11) both carry a SimpleDirectionElement read as
                // one of eight directions, and give types 5 and 12.
                case 4: {
                    SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) transitionAttribute.getElement();
                    transition.setType(5);
                    EightDirectionTransitionXml.read((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                    break;
                }
                // Cut (index 5, type 6) and fade (index 8, type 9) share the ThruBlock element,
                // which is read as the optional-black setting.
                case 5: {
                    ThruBlock thruBlock = (ThruBlock) transitionAttribute.getElement();
                    transition.setType(6);
                    OptionalBlackTransitionXml.read((IOptionalBlackTransition) transition.getValue(), thruBlock);
                    break;
                }
                case 6: {
                    transition.setType(7);
                    break;
                }
                case 7: {
                    transition.setType(8);
                    break;
                }
                case 8: {
                    ThruBlock thruBlock = (ThruBlock) transitionAttribute.getElement();
                    transition.setType(9);
                    OptionalBlackTransitionXml.read((IOptionalBlackTransition) transition.getValue(), thruBlock);
                    break;
                }
                case 9: {
                    transition.setType(10);
                    break;
                }
                case 10: {
                    transition.setType(11);
                    break;
                }
                case 11: {
                    SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) transitionAttribute.getElement();
                    transition.setType(12);
                    EightDirectionTransitionXml.read((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                    break;
                }
                // Push, wipe, vortex and pan all use DirectionElement3 read as a side direction,
                // and give types 13, 20, 22 and 36.
                case 12: {
                    DirectionElement3 directionElement3 = (DirectionElement3) transitionAttribute.getElement();
                    transition.setType(13);
                    SideDirectionTransitionXml.read((ISideDirectionTransition) transition.getValue(), directionElement3);
                    break;
                }
                case 13: {
                    transition.setType(14);
                    break;
                }
                case 14: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    transition.setType(15);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                // Split is the only name read through OrientationAttributes, and it gives type 16.
                case 15: {
                    OrientationAttributes orientationAttributes = (OrientationAttributes) transitionAttribute.getElement();
                    transition.setType(16);
                    SplitTransitionXml.read((ISplitTransition) transition.getValue(), orientationAttributes);
                    break;
                }
                // Strips is the only name read as a corner direction through DirectionElement2,
                // and it gives type 17.
                case 16: {
                    DirectionElement2 directionElement2 = (DirectionElement2) transitionAttribute.getElement();
                    transition.setType(17);
                    CornerDirectionTransitionXml.read((ICornerDirectionTransition) transition.getValue(), directionElement2);
                    break;
                }
                case 17: {
                    transition.setType(18);
                    break;
                }
                case 18: {
                    SpokesElement spokesElement = (SpokesElement) transitionAttribute.getElement();
                    transition.setType(19);
                    WheelTransitionXml.read((IWheelTransition) transition.getValue(), spokesElement);
                    break;
                }
                case 19: {
                    DirectionElement3 directionElement3 = (DirectionElement3) transitionAttribute.getElement();
                    transition.setType(20);
                    SideDirectionTransitionXml.read((ISideDirectionTransition) transition.getValue(), directionElement3);
                    break;
                }
                // Zoom and warp share a DirectionAttribute read as an in/out choice, and give
                // types 21 and 38.
                case 20: {
                    DirectionAttribute directionAttribute = (DirectionAttribute) transitionAttribute.getElement();
                    transition.setType(21);
                    InOutTransitionXml.read((IInOutTransition) transition.getValue(), directionAttribute);
                    break;
                }
                case 21: {
                    DirectionElement3 directionElement3 = (DirectionElement3) transitionAttribute.getElement();
                    transition.setType(22);
                    SideDirectionTransitionXml.read((ISideDirectionTransition) transition.getValue(), directionElement3);
                    break;
                }
                // Switch, flip, ferris, gallery and conveyor all read a DirectionElement as left
                // or right, and give types 23, 24, 33, 34 and 35.
                case 22: {
                    DirectionElement directionElement = (DirectionElement) transitionAttribute.getElement();
                    transition.setType(23);
                    LeftRightDirectionTransitionXml.read((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                    break;
                }
                case 23: {
                    DirectionElement directionElement = (DirectionElement) transitionAttribute.getElement();
                    transition.setType(24);
                    LeftRightDirectionTransitionXml.read((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                    break;
                }
                // Ripple uses an Orientation2 element and gives type 25, the last type in the
                // plus-one range.
                case 24: {
                    Orientation2 orientation2 = (Orientation2) transitionAttribute.getElement();
                    transition.setType(25);
                    RippleTransitionXml.read((IRippleTransition) transition.getValue(), orientation2);
                    break;
                }
                case 25: {
                    transition.setType(26);
                    break;
                }
                // Prism is the one plain name whose type is not set here.
                // SlideTransitionMapper.applyTransitionProperties gets the whole transition
                // together with the ContentDirection element. In write, types 27 to 30 all produce
                // a prism element, so the type that results from reading comes from the mapper.
                case 26: {
                    SlideTransitionMapper.applyTransitionProperties(transition, (ContentDirection) transitionAttribute.getElement());
                    break;
                }
                // From doors onward the type is the index plus 4 instead of plus 1, skipping types
                // 27 to 30, which write emits as prism. So doors at 27 becomes 31 and window at 28
                // becomes 32.
                case 27: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    transition.setType(31);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                case 28: {
                    PatternTransition patternTransition = (PatternTransition) transitionAttribute.getElement();
                    transition.setType(32);
                    OrientationTransitionXml.read((IOrientationTransition) transition.getValue(), patternTransition);
                    break;
                }
                case 29: {
                    DirectionElement directionElement = (DirectionElement) transitionAttribute.getElement();
                    transition.setType(33);
                    LeftRightDirectionTransitionXml.read((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                    break;
                }
                case 30: {
                    DirectionElement directionElement = (DirectionElement) transitionAttribute.getElement();
                    transition.setType(34);
                    LeftRightDirectionTransitionXml.read((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                    break;
                }
                case 31: {
                    DirectionElement directionElement = (DirectionElement) transitionAttribute.getElement();
                    transition.setType(35);
                    LeftRightDirectionTransitionXml.read((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                    break;
                }
                case 32: {
                    DirectionElement3 directionElement3 = (DirectionElement3) transitionAttribute.getElement();
                    transition.setType(36);
                    SideDirectionTransitionXml.read((ISideDirectionTransition) transition.getValue(), directionElement3);
                    break;
                }
                // Glitter is the only name with a PatternDirectionElement, and it gives type 37.
                case 33: {
                    PatternDirectionElement patternDirectionElement = (PatternDirectionElement) transitionAttribute.getElement();
                    transition.setType(37);
                    GlitterTransitionXml.read((IGlitterTransition) transition.getValue(), patternDirectionElement);
                    break;
                }
                case 34: {
                    DirectionAttribute directionAttribute = (DirectionAttribute) transitionAttribute.getElement();
                    transition.setType(38);
                    InOutTransitionXml.read((IInOutTransition) transition.getValue(), directionAttribute);
                    break;
                }
                // Flythrough reads a BounceDirectionElement and gives type 39.
                case 35: {
                    BounceDirectionElement bounceDirectionElement = (BounceDirectionElement) transitionAttribute.getElement();
                    transition.setType(39);
                    FlyThroughTransitionXml.read((IFlyThroughTransition) transition.getValue(), bounceDirectionElement);
                    break;
                }
                case 36: {
                    transition.setType(40);
                    break;
                }
                // Shred (type 41) and reveal (type 42) each have their own element class and
                // helper.
                case 37: {
                    ShredTransition shredTransition = (ShredTransition) transitionAttribute.getElement();
                    transition.setType(41);
                    ShredTransitionXml.read((IShredTransition) transition.getValue(), shredTransition);
                    break;
                }
                case 38: {
                    BlockDirection blockDirection = (BlockDirection) transitionAttribute.getElement();
                    transition.setType(42);
                    RevealTransitionXml.read((IRevealTransition) transition.getValue(), blockDirection);
                    break;
                }
                // wheelReverse reuses the SpokesElement reader of wheel but gives type 43 instead
                // of 19.
                case 39: {
                    SpokesElement spokesElement = (SpokesElement) transitionAttribute.getElement();
                    transition.setType(43);
                    WheelTransitionXml.read((IWheelTransition) transition.getValue(), spokesElement);
                    break;
                }
                // A preset name passes the whole transition to PresetTransitionXml together with
                // the geometry element. No setType call happens here, so the type comes from that
                // helper.
                case 40: {
                    PresetTransitionXml.read(transition, (PresetGeometryElement) transitionAttribute.getElement());
                    break;
                }
                // An unrecognized name throws InvalidOperationException quoting the name. This
                // aborts the read before any sound, timing or speed is copied.
                default: {
                    throw new com.aspose.slides.exceptions.InvalidOperationException(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"", transitionAttribute.getName(), "\""));
                }
            }
        }
        // Sound is optional; when it is absent, sound mode, loop, built-in flag and sound are left
        // as they were.
        if (slideTransition.getSound() != null) {
            com.aspose.slides.odf.StyleAttribute soundAttribute = slideTransition.getSound().getSoundAction();
            // The sound action name is looked up in the same list, so only index 41 (stSnd) and
            // index 42 (endSnd) are accepted. A transition name such as fade, at index 8, falls to
            // the default and throws.
            switch (transitionNames.indexOf(soundAttribute.getName())) {
                case 41: {
                    SoundElement soundElement = (SoundElement) soundAttribute.getElement();
                    // stSnd maps to sound mode 0 and endSnd to mode 1, the same two numbers write
                    // checks. Loop and built-in flag are copied before the sound itself is
                    // resolved.
                    transition.setSoundMode(0);
                    transition.setSoundLoop(soundElement.isLoop());
                    transition.setSoundIsBuiltIn(soundElement.getReference().isBuiltIn());
                    // The sound is looked up through the sound table by the reference's part id.
                    transition.setSound(bulletOptions.findSound(bulletOptions.getSoundTable().getSoundAt(soundElement.getReference().getPartId()).getKey()));
                    // The reference name is copied only when the lookup found a sound, so a failed
                    // lookup leaves the earlier sound name in place.
                    if (transition.getSound() != null) {
                        transition.setSoundName(soundElement.getReference().getName());
                        break;
                    }
                    break;
                }
                // endSnd has no element data; only the mode changes, and the stored sound, loop
                // flag and name are kept.
                case 42: {
                    transition.setSoundMode(1);
                    break;
                }
                // Any other action name throws, and timing and speed are then not read.
                default: {
                    throw new com.aspose.slides.exceptions.InvalidOperationException(com.aspose.slides.ms.convert.StringHelper.concat("Unknown element \"", soundAttribute.getName(), "\""));
                }
            }
        }
        // Timing lives on the concrete SlideShowTransition, so any other ISlideShowTransition
        // implementation fails this cast with a ClassCastException.
        TransitionTimingInfo timing = ((SlideShowTransition) transition).getTiming();
        // Duration and extension list are copied from the chosen element unconditionally.
        // needsFadeFallback later compares this duration with null and "1000" to decide whether
        // write needs a p14 element.
        timing.setDurationValue(slideTransition.getDuration());
        timing.setExtLst(slideTransition.getExtLst());
        transition.setAdvanceOnClick(slideTransition.isAdvClick());
        // Both sides go through the same Conversions.castTo call with code 10. When they match,
        // 4294967295 is stored as 0, and any other advance time is copied unchanged. write omits a
        // 0 advance time, so this value is not written back on save.
        transition.setAdvanceAfterTime(com.aspose.slides.internal.conversion.Conversions.castTo(Long.valueOf(slideTransition.getAdvanceTime()), 10) == com.aspose.slides.internal.conversion.Conversions.castTo(Long.valueOf(4294967295L), 10) ? 0L : slideTransition.getAdvanceTime());
        // XML speeds 1 and 2 swap to model speeds 2 and 1, and anything else, including 3, becomes
        // 0. write maps 0, 1 and 2 to 3, 2 and 1, so model speed 1 round-trips as 1, then 2, then
        // 1.
        switch (slideTransition.getSpeed()) {
            case 1:
                transition.setSpeed(2);
                return;
            case 2:
                transition.setSpeed(1);
                return;
            default:
                transition.setSpeed(0);
                return;
        }
    }

    /**
     * Builds the alternate element for one transition: alternateTransitionCreator makes the
     * container and bulletOptionsBuilder registers sound parts. The order is fixed: choose the
     * extension element, write the transition body, then speed, click advance, advance time,
     * sound, duration and extension list. Each setting goes to the one extension element, if it
     * exists, and to the fallback.
     */
    public static void write(ISlideShowTransition transition, AlternateTransition.AlternateTransitionCreator alternateTransitionCreator, BulletOptionsBuilder bulletOptionsBuilder) {
        // The container comes from the creator, and its three child creators are used below; only
        // the fallback child is created for every type.
        AlternateTransition alternateTransition = alternateTransitionCreator.create();
        // Both flags are computed before any element is created. needsFadeFallback returns false
        // for presets, so at most one flag is true.
        boolean isPreset = isPresetTransition(transition);
        boolean needsFadeFallback = needsFadeFallback(transition);
        SlideTransition2 p14Transition = null;
        SlideTransition2 p15Transition = null;
        // Preset types get p15, and every other type that needs an extension gets p14. The two are
        // never created together, which is why each later step uses if/else-if between them.
        if (isPreset) {
            p15Transition = alternateTransition.p15Creator.create();
        } else if (needsFadeFallback) {
            p14Transition = alternateTransition.p14Creator.create();
        }
        // The fallback is created for every type, including type 0, which writes no transition
        // name.
        SlideTransition2 fallbackTransition = alternateTransition.fallbackCreator.create();
        // Types 1 to 26 use the name at index type minus 1, the inverse of the mapping in read.
        switch (transition.getType()) {
            // Type 0 writes no transition element; the fallback still receives speed, advance,
            // sound and extension list below.
            case 0:
                break;
            // For types 1 to 21 the same name and options go to p14 when it exists and always to
            // the fallback. For example, blinds with duration "2000" is written in both p14 and
            // the fallback, while blinds with no duration is written only in the fallback.
            case 1: {
                // Each element needs its own child, so the options are written twice into two
                // separate PatternTransition objects.
                if (p14Transition != null) {
                    PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("blinds").getElement();
                    OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                }
                PatternTransition patternTransition = (PatternTransition) fallbackTransition.getTransitionFactory().createStyle("blinds").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                break;
            }
            case 2: {
                if (p14Transition != null) {
                    PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("checker").getElement();
                    OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                }
                PatternTransition patternTransition = (PatternTransition) fallbackTransition.getTransitionFactory().createStyle("checker").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                break;
            }
            // Names without options are added by createStyle alone, and its returned attribute is
            // not needed.
            case 3: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("circle");
                }
                fallbackTransition.getTransitionFactory().createStyle("circle");
                break;
            }
            case 4: {
                if (p14Transition != null) {
                    PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("comb").getElement();
                    OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                }
                PatternTransition patternTransition = (PatternTransition) fallbackTransition.getTransitionFactory().createStyle("comb").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                break;
            }
            case 5: {
                if (p14Transition != null) {
                    SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) p14Transition.getTransitionFactory().createStyle("cover").getElement();
                    EightDirectionTransitionXml.write((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                }
                SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) fallbackTransition.getTransitionFactory().createStyle("cover").getElement();
                EightDirectionTransitionXml.write((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                break;
            }
            case 6: {
                if (p14Transition != null) {
                    ThruBlock thruBlock = (ThruBlock) p14Transition.getTransitionFactory().createStyle("cut").getElement();
                    OptionalBlackTransitionXml.write((IOptionalBlackTransition) transition.getValue(), thruBlock);
                }
                ThruBlock thruBlock = (ThruBlock) fallbackTransition.getTransitionFactory().createStyle("cut").getElement();
                OptionalBlackTransitionXml.write((IOptionalBlackTransition) transition.getValue(), thruBlock);
                break;
            }
            case 7: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("diamond");
                }
                fallbackTransition.getTransitionFactory().createStyle("diamond");
                break;
            }
            case 8: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("dissolve");
                }
                fallbackTransition.getTransitionFactory().createStyle("dissolve");
                break;
            }
            case 9: {
                if (p14Transition != null) {
                    ThruBlock thruBlock = (ThruBlock) p14Transition.getTransitionFactory().createStyle("fade").getElement();
                    OptionalBlackTransitionXml.write((IOptionalBlackTransition) transition.getValue(), thruBlock);
                }
                ThruBlock thruBlock = (ThruBlock) fallbackTransition.getTransitionFactory().createStyle("fade").getElement();
                OptionalBlackTransitionXml.write((IOptionalBlackTransition) transition.getValue(), thruBlock);
                break;
            }
            case 10: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("newsflash");
                }
                fallbackTransition.getTransitionFactory().createStyle("newsflash");
                break;
            }
            case 11: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("plus");
                }
                fallbackTransition.getTransitionFactory().createStyle("plus");
                break;
            }
            case 12: {
                if (p14Transition != null) {
                    SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) p14Transition.getTransitionFactory().createStyle("pull").getElement();
                    EightDirectionTransitionXml.write((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                }
                SimpleDirectionElement simpleDirectionElement = (SimpleDirectionElement) fallbackTransition.getTransitionFactory().createStyle("pull").getElement();
                EightDirectionTransitionXml.write((IEightDirectionTransition) transition.getValue(), simpleDirectionElement);
                break;
            }
            case 13: {
                if (p14Transition != null) {
                    DirectionElement3 directionElement3 = (DirectionElement3) p14Transition.getTransitionFactory().createStyle("push").getElement();
                    SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                }
                DirectionElement3 directionElement3 = (DirectionElement3) fallbackTransition.getTransitionFactory().createStyle("push").getElement();
                SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                break;
            }
            case 14: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("random");
                }
                fallbackTransition.getTransitionFactory().createStyle("random");
                break;
            }
            case 15: {
                if (p14Transition != null) {
                    PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("randomBar").getElement();
                    OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                }
                PatternTransition patternTransition = (PatternTransition) fallbackTransition.getTransitionFactory().createStyle("randomBar").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                break;
            }
            case 16: {
                if (p14Transition != null) {
                    OrientationAttributes orientationAttributes = (OrientationAttributes) p14Transition.getTransitionFactory().createStyle("split").getElement();
                    SplitTransitionXml.write((ISplitTransition) transition.getValue(), orientationAttributes);
                }
                OrientationAttributes orientationAttributes = (OrientationAttributes) fallbackTransition.getTransitionFactory().createStyle("split").getElement();
                SplitTransitionXml.write((ISplitTransition) transition.getValue(), orientationAttributes);
                break;
            }
            case 17: {
                if (p14Transition != null) {
                    DirectionElement2 directionElement2 = (DirectionElement2) p14Transition.getTransitionFactory().createStyle("strips").getElement();
                    CornerDirectionTransitionXml.write((ICornerDirectionTransition) transition.getValue(), directionElement2);
                }
                DirectionElement2 directionElement2 = (DirectionElement2) fallbackTransition.getTransitionFactory().createStyle("strips").getElement();
                CornerDirectionTransitionXml.write((ICornerDirectionTransition) transition.getValue(), directionElement2);
                break;
            }
            case 18: {
                if (p14Transition != null) {
                    p14Transition.getTransitionFactory().createStyle("wedge");
                }
                fallbackTransition.getTransitionFactory().createStyle("wedge");
                break;
            }
            case 19: {
                if (p14Transition != null) {
                    SpokesElement spokesElement = (SpokesElement) p14Transition.getTransitionFactory().createStyle("wheel").getElement();
                    WheelTransitionXml.write((IWheelTransition) transition.getValue(), spokesElement);
                }
                SpokesElement spokesElement = (SpokesElement) fallbackTransition.getTransitionFactory().createStyle("wheel").getElement();
                WheelTransitionXml.write((IWheelTransition) transition.getValue(), spokesElement);
                break;
            }
            case 20: {
                if (p14Transition != null) {
                    DirectionElement3 directionElement3 = (DirectionElement3) p14Transition.getTransitionFactory().createStyle("wipe").getElement();
                    SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                }
                DirectionElement3 directionElement3 = (DirectionElement3) fallbackTransition.getTransitionFactory().createStyle("wipe").getElement();
                SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                break;
            }
            case 21: {
                if (p14Transition != null) {
                    DirectionAttribute directionAttribute = (DirectionAttribute) p14Transition.getTransitionFactory().createStyle("zoom").getElement();
                    InOutTransitionXml.write((IInOutTransition) transition.getValue(), directionAttribute);
                }
                DirectionAttribute directionAttribute = (DirectionAttribute) fallbackTransition.getTransitionFactory().createStyle("zoom").getElement();
                InOutTransitionXml.write((IInOutTransition) transition.getValue(), directionAttribute);
                break;
            }
            // From type 22 on, p14Transition is used without a null check, because
            // needsFadeFallback returns true for types 22 to 43 and p14 was therefore created
            // above. The fallback holds a plain fade, which a reader that chooses the fallback
            // will see instead.
            case 22: {
                DirectionElement3 directionElement3 = (DirectionElement3) p14Transition.getTransitionFactory().createStyle("vortex").getElement();
                SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 23: {
                DirectionElement directionElement = (DirectionElement) p14Transition.getTransitionFactory().createStyle("switch").getElement();
                LeftRightDirectionTransitionXml.write((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 24: {
                DirectionElement directionElement = (DirectionElement) p14Transition.getTransitionFactory().createStyle("flip").getElement();
                LeftRightDirectionTransitionXml.write((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 25: {
                Orientation2 orientation2 = (Orientation2) p14Transition.getTransitionFactory().createStyle("ripple").getElement();
                RippleTransitionXml.write((IRippleTransition) transition.getValue(), orientation2);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 26: {
                p14Transition.getTransitionFactory().createStyle("honeycomb");
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            // Types 27 to 30 all produce one prism element.
            // SlideTransitionMapper.readTransitionProperties gets the whole transition and the new
            // ContentDirection element, and read passes that element back through
            // applyTransitionProperties.
            case 27:
            case 28:
            case 29:
            case 30: {
                ContentDirection contentDirection = (ContentDirection) p14Transition.getTransitionFactory().createStyle("prism").getElement();
                SlideTransitionMapper.readTransitionProperties(transition, contentDirection);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            // Types 31 to 43 use the name at index type minus 4, matching the offset in read: type
            // 31 is doors and type 43 is wheelReverse.
            case 31: {
                PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("doors").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 32: {
                PatternTransition patternTransition = (PatternTransition) p14Transition.getTransitionFactory().createStyle("window").getElement();
                OrientationTransitionXml.write((IOrientationTransition) transition.getValue(), patternTransition);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 33: {
                DirectionElement directionElement = (DirectionElement) p14Transition.getTransitionFactory().createStyle("ferris").getElement();
                LeftRightDirectionTransitionXml.write((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 34: {
                DirectionElement directionElement = (DirectionElement) p14Transition.getTransitionFactory().createStyle("gallery").getElement();
                LeftRightDirectionTransitionXml.write((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 35: {
                DirectionElement directionElement = (DirectionElement) p14Transition.getTransitionFactory().createStyle("conveyor").getElement();
                LeftRightDirectionTransitionXml.write((ILeftRightDirectionTransition) transition.getValue(), directionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 36: {
                DirectionElement3 directionElement3 = (DirectionElement3) p14Transition.getTransitionFactory().createStyle("pan").getElement();
                SideDirectionTransitionXml.write((ISideDirectionTransition) transition.getValue(), directionElement3);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 37: {
                PatternDirectionElement patternDirectionElement = (PatternDirectionElement) p14Transition.getTransitionFactory().createStyle("glitter").getElement();
                GlitterTransitionXml.write((IGlitterTransition) transition.getValue(), patternDirectionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 38: {
                DirectionAttribute directionAttribute = (DirectionAttribute) p14Transition.getTransitionFactory().createStyle("warp").getElement();
                InOutTransitionXml.write((IInOutTransition) transition.getValue(), directionAttribute);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 39: {
                BounceDirectionElement bounceDirectionElement = (BounceDirectionElement) p14Transition.getTransitionFactory().createStyle("flythrough").getElement();
                FlyThroughTransitionXml.write((IFlyThroughTransition) transition.getValue(), bounceDirectionElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 40: {
                p14Transition.getTransitionFactory().createStyle("flash");
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 41: {
                ShredTransition shredTransition = (ShredTransition) p14Transition.getTransitionFactory().createStyle("shred").getElement();
                ShredTransitionXml.write((IShredTransition) transition.getValue(), shredTransition);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 42: {
                BlockDirection blockDirection = (BlockDirection) p14Transition.getTransitionFactory().createStyle("reveal").getElement();
                RevealTransitionXml.write((IRevealTransition) transition.getValue(), blockDirection);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            case 43: {
                SpokesElement spokesElement = (SpokesElement) p14Transition.getTransitionFactory().createStyle("wheelReverse").getElement();
                WheelTransitionXml.write((IWheelTransition) transition.getValue(), spokesElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            // Types 44 to 55 all share prstTrans in p15. isPresetTransition returns true for
            // exactly these types, so p15Transition is non-null here, and
            // PresetTransitionXml.write gets the whole transition just as its read counterpart
            // does.
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55: {
                PresetGeometryElement presetGeometryElement = (PresetGeometryElement) p15Transition.getTransitionFactory().createStyle("prstTrans").getElement();
                PresetTransitionXml.write(transition, presetGeometryElement);
                fallbackTransition.getTransitionFactory().createStyle("fade");
                break;
            }
            // Any other type, such as 56 or a negative value, throws before speed, advance or
            // sound is written.
            default: {
                throw new com.aspose.slides.exceptions.InvalidOperationException();
            }
        }
        // Model speeds 0, 1 and 2 become XML speeds 3, 2 and 1. A speed outside these three leaves
        // the speed unset on every element.
        switch (transition.getSpeed()) {
            case 0:
                if (p14Transition != null) {
                    p14Transition.setSpeed(3);
                } else if (p15Transition != null) {
                    p15Transition.setSpeed(3);
                }
                fallbackTransition.setSpeed(3);
                break;
            case 1:
                if (p14Transition != null) {
                    p14Transition.setSpeed(2);
                } else if (p15Transition != null) {
                    p15Transition.setSpeed(2);
                }
                fallbackTransition.setSpeed(2);
                break;
            case 2:
                if (p14Transition != null) {
                    p14Transition.setSpeed(1);
                } else if (p15Transition != null) {
                    p15Transition.setSpeed(1);
                }
                fallbackTransition.setSpeed(1);
                break;
        }
        // Click advance is always written, to the one extension element if it exists and to the
        // fallback.
        if (p14Transition != null) {
            p14Transition.setAdvClick(transition.getAdvanceOnClick());
        } else if (p15Transition != null) {
            p15Transition.setAdvClick(transition.getAdvanceOnClick());
        }
        fallbackTransition.setAdvClick(transition.getAdvanceOnClick());
        // A zero advance time, after the same castTo conversion used in read, is omitted from
        // every element. Any non-zero value is written unchanged to both the extension element and
        // the fallback.
        if (com.aspose.slides.internal.conversion.Conversions.castTo(Long.valueOf(transition.getAdvanceAfterTime()), 10) != 0) {
            if (p14Transition != null) {
                p14Transition.setAdvanceTime(transition.getAdvanceAfterTime());
            } else if (p15Transition != null) {
                p15Transition.setAdvanceTime(transition.getAdvanceAfterTime());
            }
            fallbackTransition.setAdvanceTime(transition.getAdvanceAfterTime());
        }
        // Mode 0 writes a start sound only when a sound object is present; with no sound, no sound
        // element is added even though the mode is 0.
        switch (transition.getSoundMode()) {
            case 0:
                if (transition.getSound() != null) {
                    if (p14Transition != null) {
                        // writeSound runs once for each element that carries the sound, so when an
                        // extension element exists, addPart is called twice for the same sound.
                        writeSound(transition, p14Transition.getSoundFactory().create(), bulletOptionsBuilder);
                    } else if (p15Transition != null) {
                        writeSound(transition, p15Transition.getSoundFactory().create(), bulletOptionsBuilder);
                    }
                    writeSound(transition, fallbackTransition.getSoundFactory().create(), bulletOptionsBuilder);
                }
                break;
            // Mode 1 adds an endSnd action with no data, and any other mode writes no sound.
            case 1:
                if (p14Transition != null) {
                    p14Transition.getSoundFactory().create().getSoundFactory().create("endSnd");
                } else if (p15Transition != null) {
                    p15Transition.getSoundFactory().create().getSoundFactory().create("endSnd");
                }
                fallbackTransition.getSoundFactory().create().getSoundFactory().create("endSnd");
                break;
            default:
                break;
        }
        // Duration goes only to the extension element. For example, type 9 with duration "2000"
        // stores "2000" in p14, and when no extension element exists the duration is not written
        // anywhere.
        TransitionTimingInfo timing = ((SlideShowTransition) transition).getTiming();
        if (p14Transition != null) {
            p14Transition.setDuration(timing.getDurationValue());
        } else if (p15Transition != null) {
            p15Transition.setDuration(timing.getDurationValue());
        }
        // The fallback's duration is always null, so a reader that chooses the fallback never sees
        // a custom duration.
        fallbackTransition.setDuration(null);
        // The advance flag from timing is written through each element's extension-list setter, to
        // the extension element and the fallback alike.
        if (p14Transition != null) {
            p14Transition.getExtLstSetter().set(timing.isAdvanceFlag());
        } else if (p15Transition != null) {
            p15Transition.getExtLstSetter().set(timing.isAdvanceFlag());
        }
        fallbackTransition.getExtLstSetter().set(timing.isAdvanceFlag());
    }

    /**
     * Creates a stSnd element inside the given sound action and fills it from the transition's
     * loop flag, name and built-in flag. It then registers the sound as a part and stores the
     * returned part id. Both callers have already checked that a sound exists.
     */
    private static void writeSound(ISlideShowTransition transition, SoundAction soundAction, BulletOptionsBuilder bulletOptionsBuilder) {
        SoundElement soundElement = (SoundElement) soundAction.getSoundFactory().create("stSnd").getElement();
        soundElement.setLoop(transition.getSoundLoop());
        if (transition.getSound() != null) {
            soundElement.getReference().setName(transition.getSoundName());
        }
        soundElement.getReference().setBuiltIn(transition.getSoundIsBuiltIn());
        // The sound becomes a key through toSoundKey, and addPart adds it to the native sound
        // parts. The part id it returns is what read later resolves through the sound table.
        soundElement.getReference().setPartId(bulletOptionsBuilder.nativeSounds().addPart(bulletOptionsBuilder.toSoundKey(transition.getSound())).getPartId());
    }

    // Transition types that are written to the p14 element, with a plain fade in the fallback.
    private static boolean needsFadeFallback(ISlideShowTransition transition) {
        // Collects whether the type alone requires p14; the duration check below can require p14
        // on its own.
        boolean isExtendedType;
        // Presets go to p15 instead, so they never also get p14, whatever their duration.
        if (isPresetTransition(transition)) {
            return false;
        }
        // Types 22 to 43 are the ones write emits only into p14, with a fade in the fallback, so
        // any of them makes p14 necessary.
        switch (transition.getType()) {
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                isExtendedType = true;
                break;
            default:
                isExtendedType = false;
                break;
        }
        TransitionTimingInfo timing = ((SlideShowTransition) transition).getTiming();
        // The duration is compared as a string: null and "1000" count as default and anything else
        // as custom. For example "1000" gives false, "1500" gives true, and "1000.0" also gives
        // true because the comparison is textual.
        boolean hasCustomDuration = (timing.getDurationValue() == null || "1000".equals(timing.getDurationValue())) ? false : true;
        // Either reason alone is enough: type 9 (fade) with duration "2000" returns true through
        // the duration, and type 24 with no duration returns true through the type.
        return isExtendedType || hasCustomDuration;
    }

    /**
     * True only for types 44 to 55, the preset types that write puts in p15 as prstTrans; read
     * reaches them only through PresetTransitionXml.
     */
    private static boolean isPresetTransition(ISlideShowTransition transition) {
        switch (transition.getType()) {
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
                return true;
            default:
                return false;
        }
    }
}
