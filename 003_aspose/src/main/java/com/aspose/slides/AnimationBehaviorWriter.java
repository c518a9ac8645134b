/*
 * Converts an animate-colour element to and from binary time-node records, in both directions.
 * writeAnimationSet and writeAnimationTiming read an existing TimeModifier behaviour node into the
 * element. They copy common timing first, then the from/to colours and the property-list values
 * for colour space, direction and override. writeSetBehavior goes the other way. It appends a new
 * TimeModifier to a parent container and fills it with a colour record and then an attribute
 * record. The value -1 marks colour space and direction as absent on both sides, so the two paths
 * round-trip those fields.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorElement;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.ColorTransformList;
import com.aspose.slides.internal.odf.ColorTransforms;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.RgbColor2;
import com.aspose.slides.internal.encryption.TimePropertyList;
import com.aspose.slides.internal.encryption.TimeModifier;
import com.aspose.slides.internal.encryption.RecordType61749;
import com.aspose.slides.internal.encryption.ColorValue;
import com.aspose.slides.internal.encryption.Int32Record;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.RecordType61738;

class AnimationBehaviorWriter {
    /**
     * Requires the container to carry a behaviour node, otherwise it throws. Common timing is
     * copied with writeCommonTimeNode before the colour data is filled in.
     */
    public static void writeAnimationSet(final AnimateColorElement animateColor,
                                         final TimeNodeContainer timeNode, DeserializedSlide context) {
        if (timeNode.getBehaviorNode() == null) {
            throw new InvalidOperationException();
        }

        final TimeModifier behaviorNode = timeNode.getBehaviorNode();

        TimeNodeAttributes.writeCommonTimeNode(animateColor.getBehavior(), timeNode,
                behaviorNode.getCommonProperties(), context);

        writeBehaviorFlags(animateColor, behaviorNode, context);
    }

    /**
     * Same as writeAnimationSet except that common timing comes from
     * writeCommonTimeNodeFromCondition. Both share writeBehaviorFlags for the colour data.
     */
    public static void writeAnimationTiming(final AnimateColorElement animateColor,
                                            final TimeNodeContainer condition, DeserializedSlide context) {
        if (condition.getBehaviorNode() == null) {
            throw new InvalidOperationException();
        }

        final TimeModifier behaviorNode = condition.getBehaviorNode();

        TimeNodeAttributes.writeCommonTimeNodeFromCondition(animateColor.getBehavior(), condition,
                behaviorNode.getCommonProperties(), context);

        writeBehaviorFlags(animateColor, behaviorNode, context);
    }

    /**
     * Only the from and to colours are read from the flags. Colour space, direction and override
     * come from the property list, and only when that list exists.
     */
    private static void writeBehaviorFlags(final AnimateColorElement animateColor, final TimeModifier behaviorNode,
                                           DeserializedSlide context) {
        if (behaviorNode == null) {
            throw new InvalidOperationException();
        }
        // The anonymous factory routes each colour choice into the newly added from element. Its
        // delegate id joins the identity hash of that element with a fixed string, so different
        // targets give different ids.
        if (behaviorNode.getFlags().hasFromValue()) {
            final ColorChoice2 colorChoice = animateColor.addFrom();
            writeColorValue(new NamedElement.XmlElementFactory() {

                @Override
                public String getDelegateId() {
                    return System.identityHashCode(colorChoice)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColor(System.String)";
                }

                @Override
                public NamedElement createElement(String name) {
                    return colorChoice.createChoice(name);
                }

            }, behaviorNode.getFlags().getFromValue(), context);
        }

        // Mirrors the from branch for the to colour, with its own factory bound to the new to
        // element.
        if (behaviorNode.getFlags().hasToValue()) {
            final ColorChoice2 to = animateColor.addTo();
            writeColorValue(new NamedElement.XmlElementFactory() {

                @Override
                public String getDelegateId() {
                    return System.identityHashCode(to)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColor(System.String)";
                }

                @Override
                public NamedElement createElement(String name) {
                    return to.createChoice(name);
                }

            }, behaviorNode.getFlags().getToValue(), context);
        }

        // A property that is missing, or is not an Int32Record, makes castTo yield null, and the
        // matching element attribute is then left untouched.
        if (behaviorNode.getCommonProperties().getPropertyList() != null) {
            final Int32Record attr4 = com.aspose.slides.internal.conversion.ValueConverter
                    .castTo(behaviorNode.getCommonProperties().getPropertyList().getProperty(4), Int32Record.class);
            if (attr4 != null) {
                // 0 and 1 pass through unchanged, and any other stored value, for example 7,
                // becomes -1. writeBehaviorAttributes then treats -1 as absent and writes no
                // property 4.
                switch (attr4.getValue()) {
                    case 0:
                        animateColor.setColorSpace((byte) 0);
                        break;
                    case 1:
                        animateColor.setColorSpace((byte) 1);
                        break;
                    default:
                        animateColor.setColorSpace((byte) -1);
                        break;
                }
            }

            final Int32Record attr5 = com.aspose.slides.internal.conversion.ValueConverter
                    .castTo(behaviorNode.getCommonProperties().getPropertyList().getProperty(5), Int32Record.class);
            if (attr5 != null) {
                switch (attr5.getValue()) {
                    case 0:
                        animateColor.setDirection((byte) 0);
                        break;
                    case 1:
                        animateColor.setDirection((byte) 1);
                        break;
                    default:
                        animateColor.setDirection((byte) -1);
                        break;
                }
            }

            final Int32Record attr6 = com.aspose.slides.internal.conversion.ValueConverter
                    .castTo(behaviorNode.getCommonProperties().getPropertyList().getProperty(6), Int32Record.class);
            if (attr6 != null) {
                // Only the value 1 sets override. Any other value leaves the behaviour's override
                // as it was.
                if (attr6.getValue() == 1) {
                    animateColor.getBehavior().setOverride((byte) 1);
                }
            }
        }
    }

    /**
     * The colour type picks the element kind. Type 0 becomes srgbClr holding the packed RGB. Type
     * 2 becomes schemeClr with value 0 and a warning, because scheme colours are not parsed. Any
     * other type, for example 1, throws NotImplementedException.
     */
    private static void writeColorValue(NamedElement.XmlElementFactory factory, ColorValue value,
                                        DeserializedSlide context) {
        switch ((int) value.getColorType()) {
            case 0:
                ((ColorTransforms) factory.createElement("srgbClr").getContent()).setRgb(colorToRgb(value));
                break;

            case 2:

                ((ColorTransformList) factory.createElement("schemeClr").getContent()).setValue(0);
                context.getDeserializationContext()
                        .warn("Color scheme is not parsed.", 1);
                break;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Example: a packed value of 0xFF123456 masks to 0x123456. The final long mask keeps the
     * result non-negative.
     */
    private static long colorToRgb(ColorValue value) {
        // Only the RGB bits are kept, the alpha channel is dropped.
        return CaseOption.fromRgb(value.getRed(), value.getGreen(), value.getBlue()).getRgb() & 0xffffff
                & 0xffffffffL;
    }

    /**
     * A null element is skipped silently, while a null parent throws. The TimeModifier is appended
     * before its children are built, so it is already in the parent even if a later step throws.
     */
    public static void writeSetBehavior(AnimateColorElement animateColor,
                                        TimeNodeContainer parent, AudioRegistry registry) {
        if (animateColor == null) {
            return;
        }
        if (parent == null) {
            throw new InvalidOperationException();
        }

        TimeModifier behaviorNode = new TimeModifier();
        parent.getChildren().addItem(behaviorNode);

        // The colour record is appended before the attribute record, and that call order fixes the
        // child order inside the TimeModifier.
        writeBehaviorColors(animateColor, behaviorNode, registry);
        writeBehaviorAttributes(animateColor, behaviorNode, registry);
    }

    private static void writeBehaviorColors(AnimateColorElement source, TimeModifier target,
                                            AudioRegistry registry) {
        if (source == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }
        RecordType61749 recordBehavior = new RecordType61749();
        target.getChildren().addItem(recordBehavior);

        // Only an rgb transform yields a by value, with each component passed through
        // TimeNodeConverter.toMillis. Other transform names only register a warning. hasBy is set
        // before the name check, so it stays true on that path.
        if (source.getBy() != null) {
            recordBehavior.setHasBy(true);
            if (source.getBy().getTransform() == null) {
                throw new InvalidOperationException();
            }
            if ("rgb".equals(source.getBy().getTransform().getName())) {
                final RgbColor2 rgbColor = (RgbColor2) source.getBy().getTransform().getContent();
                recordBehavior.setBy(new ColorValue(0L, TimeNodeConverter.toMillis(rgbColor.getRed()),
                        TimeNodeConverter.toMillis(rgbColor.getGreen()),
                        TimeNodeConverter.toMillis(rgbColor.getBlue())));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasBy(false);
        }

        if (source.getFrom() != null) {
            recordBehavior.setHasFrom(true);
            if (source.getFrom().getChoice() == null) {
                throw new InvalidOperationException();
            }
            if ("srgbClr".equals(source.getFrom().getChoice().getName())) {
                // The masked value is stored back with setRgb, so this call also changes the
                // source element's colour before splitting it into components.
                ColorTransforms colorValue = (ColorTransforms) source.getFrom().getChoice().getContent();
                // Drop everything above the 24 RGB bits before splitting into components.
                colorValue.setRgb(colorValue.getRgb() & 0xffffffffL & 0xffffffL & 0xffffffffL);
                final CaseOption color = CaseOption.fromArgb((int) colorValue.getRgb());
                recordBehavior.setFrom(new ColorValue(0L, color.getRed() & 0xff,
                        color.getGreen() & 0xff, color.getBlue() & 0xff));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasFrom(false);
        }

        // Handles the to colour like the from colour, including writing the masked value back into
        // the source element.
        if (source.getTo() != null) {
            recordBehavior.setHasTo(true);
            if (source.getTo().getChoice() == null) {
                throw new InvalidOperationException();
            }
            if ("srgbClr".equals(source.getTo().getChoice().getName())) {
                ColorTransforms colorValue = (ColorTransforms) source.getTo().getChoice().getContent();
                colorValue.setRgb(colorValue.getRgb() & 0xffffffffL & 0xffffffL & 0xffffffffL);
                final CaseOption color = CaseOption.fromArgb((int) colorValue.getRgb());
                recordBehavior.setTo(new ColorValue(0L, color.getRed() & 0xff,
                        color.getGreen() & 0xff, color.getBlue() & 0xff));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasTo(false);
        }

        // This record only flags whether colour space and direction are present. Their values go
        // into the property list in writeBehaviorAttributes, and both places rely on -1 meaning
        // absent.
        if (source.getColorSpace() != -1) {
            recordBehavior.setHasColorSpace(true);
        } else {
            recordBehavior.setHasColorSpace(false);
        }

        if (source.getDirection() != -1) {
            recordBehavior.setHasDirection(true);
        } else {
            recordBehavior.setHasDirection(false);
        }
    }

    private static void writeBehaviorAttributes(AnimateColorElement source, TimeModifier target,
                                                AudioRegistry registry) {
        if (source == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }

        // The attribute record is appended to the target before anything is written into it.
        // writeSetEffect and writeTextList fill it before the property list is added.
        final AnimateBehavior behavior = source.getBehavior();
        final RecordType61738 timeNode = new RecordType61738();
        target.getChildren().addItem(timeNode);

        TimeNodeAttributes.writeSetEffect(behavior, timeNode);
        TimeNodeAttributes.writeTextList(behavior, timeNode);

        final TimePropertyList behaviorList = new TimePropertyList();

        // Colour space 0 is stored as 0 and any other present value as 1, so colour space 1
        // becomes an Int32Record(1) with id 4. The call throws if the target's flags refuse index
        // 4.
        if (source.getColorSpace() != -1) {
            if (!target.getFlags().canSetIndex4()) {
                throw new InvalidOperationException();
            }
            final Int32Record attr4 = new Int32Record(source.getColorSpace() == 0 ? 0 : 1);
            attr4.setId((short) 4);
            behaviorList.getChildren().addItem(attr4);
        }

        // Direction follows the same 0-or-1 rule under id 5 and throws if index 5 cannot be set.
        if (source.getDirection() != -1) {
            if (!target.getFlags().canSetIndex5()) {
                throw new InvalidOperationException();
            }
            final Int32Record attr5 = new Int32Record(source.getDirection() == 0 ? 0 : 1);
            attr5.setId((short) 5);
            behaviorList.getChildren().addItem(attr5);
        }

        // Override is written only for the value 1, matching the read side, which reacts only to
        // 1.
        if (behavior.getOverride() == 1) {
            final Int32Record attr6 = new Int32Record(1);
            attr6.setId((short) 6);
            behaviorList.getChildren().addItem(attr6);
        }

        // An empty list is not appended, so an element without colour space, direction or override
        // produces no property list. writeBehaviorFlags then skips these fields on read.
        if (behaviorList.getChildren().size() > 0) {
            timeNode.getChildren().addItem(behaviorList);
        }

        // Runs last, so anything it appends follows the property list in the attribute record.
        ConditionWriter.writeOptionalBehavior(behavior.getTargetElement(), timeNode, registry);
    }

}
