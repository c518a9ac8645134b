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
import com.aspose.slides.internal.records.BehaviorList;
import com.aspose.slides.internal.records.BehaviorNode;
import com.aspose.slides.internal.records.ColorBehavior;
import com.aspose.slides.internal.records.ColorValue;
import com.aspose.slides.internal.encryption.Int32Record;
import com.aspose.slides.internal.records.ParentRecord;
import com.aspose.slides.internal.records.TimeNodeElement;
import com.aspose.slides.internal.records.TimeNodeRecord;
import com.aspose.slides.internal.records.TransitionCondition;

class AnimationBehaviorWriter {
    public static void writeAnimationSet(final AnimateColorElement animateColor,
                                         final TimeNodeRecord timeNode, ConversionContext context) {
        if (timeNode.getBehaviorNode() == null) {
            throw new InvalidOperationException();
        }

        final BehaviorNode behaviorNode = timeNode.getBehaviorNode();

        CommonBehaviorSerializer.writeCommonTimeNode(animateColor.getBehavior(), timeNode,
                behaviorNode.getCommonProperties(), context);

        writeBehaviorFlags(animateColor, behaviorNode, context);
    }

    public static void writeAnimationTiming(final AnimateColorElement animateColor,
                                            final TransitionCondition condition, ConversionContext context) {
        if (condition.getBehaviorNode() == null) {
            throw new InvalidOperationException();
        }

        final BehaviorNode behaviorNode = condition.getBehaviorNode();

        CommonBehaviorSerializer.writeCommonTimeNodeFromCondition(animateColor.getBehavior(), condition,
                behaviorNode.getCommonProperties(), context);

        writeBehaviorFlags(animateColor, behaviorNode, context);
    }

    private static void writeBehaviorFlags(final AnimateColorElement animateColor, final BehaviorNode behaviorNode,
                                           ConversionContext context) {
        if (behaviorNode == null) {
            throw new InvalidOperationException();
        }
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

        if (behaviorNode.getCommonProperties().getItems() != null) {
            final Int32Record attr4 = com.aspose.slides.internal.conversion.ValueConverter
                    .castTo(behaviorNode.getCommonProperties().getItems().getItem((short) 4), Int32Record.class);
            if (attr4 != null) {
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
                    .castTo(behaviorNode.getCommonProperties().getItems().getItem((short) 5), Int32Record.class);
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
                    .castTo(behaviorNode.getCommonProperties().getItems().getItem((short) 6), Int32Record.class);
            if (attr6 != null) {
                if (attr6.getValue() == 1) {
                    animateColor.getBehavior().setOverride((byte) 1);
                }
            }
        }
    }

    private static void writeColorValue(NamedElement.XmlElementFactory factory, ColorValue value,
                                        ConversionContext context) {
        switch ((int) value.getColorType()) {
            case 0:
                ((ColorTransforms) factory.createElement("srgbClr").getContent()).setRgb(colorToRgb(value));
                break;

            case 2:

                ((ColorTransformList) factory.createElement("schemeClr").getContent()).setValue(0);
                context.getDeserializationContext()
                        .addWarning("Color scheme is not parsed.", 1);
                break;
            default:
                throw new NotImplementedException();
        }
    }

    private static long colorToRgb(ColorValue value) {
        // Only the RGB bits are kept, the alpha channel is dropped.
        return CaseOption.fromRgb(value.getRed(), value.getGreen(), value.getBlue()).getRgbValue() & 0xffffff
                & 0xffffffffL;
    }

    public static void writeSetBehavior(AnimateColorElement animateColor,
                                        ParentRecord parent, AudioRegistry registry) {
        if (animateColor == null) {
            return;
        }
        if (parent == null) {
            throw new InvalidOperationException();
        }

        BehaviorNode behaviorNode = new BehaviorNode();
        parent.getChildrenArray().addItem(behaviorNode);

        writeBehaviorColors(animateColor, behaviorNode, registry);
        writeBehaviorAttributes(animateColor, behaviorNode, registry);
    }

    private static void writeBehaviorColors(AnimateColorElement source, BehaviorNode target,
                                            AudioRegistry registry) {
        if (source == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }
        ColorBehavior recordBehavior = new ColorBehavior();
        target.getChildrenArray().addItem(recordBehavior);

        if (source.getBy() != null) {
            recordBehavior.setHasBy(true);
            if (source.getBy().getElement() == null) {
                throw new InvalidOperationException();
            }
            if ("rgb".equals(source.getBy().getElement().getName())) {
                final RgbColor2 rgbColor = (RgbColor2) source.getBy().getElement().getContent();
                recordBehavior.setBy(new ColorValue(0L, TimingTreeSerializer.toMillis(rgbColor.getRed()),
                        TimingTreeSerializer.toMillis(rgbColor.getGreen()),
                        TimingTreeSerializer.toMillis(rgbColor.getBlue())));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasBy(false);
        }

        if (source.getFrom() != null) {
            recordBehavior.setHasFrom(true);
            if (source.getFrom().getElement() == null) {
                throw new InvalidOperationException();
            }
            if ("srgbClr".equals(source.getFrom().getElement().getName())) {
                ColorTransforms colorValue = (ColorTransforms) source.getFrom().getElement().getContent();
                // Drop everything above the 24 RGB bits before splitting into components.
                colorValue.setRgb(colorValue.getRgb() & 0xffffffffL & 0xffffffL & 0xffffffffL);
                final CaseOption color = CaseOption.fromRgbValue((int) colorValue.getRgb()).normalize();
                recordBehavior.setFrom(new ColorValue(0L, color.getRed() & 0xff,
                        color.getGreen() & 0xff, color.getBlue() & 0xff));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasFrom(false);
        }

        if (source.getTo() != null) {
            recordBehavior.setHasTo(true);
            if (source.getTo().getElement() == null) {
                throw new InvalidOperationException();
            }
            if ("srgbClr".equals(source.getTo().getElement().getName())) {
                ColorTransforms colorValue = (ColorTransforms) source.getTo().getElement().getContent();
                colorValue.setRgb(colorValue.getRgb() & 0xffffffffL & 0xffffffL & 0xffffffffL);
                final CaseOption color = CaseOption.fromRgbValue((int) colorValue.getRgb()).normalize();
                recordBehavior.setTo(new ColorValue(0L, color.getRed() & 0xff,
                        color.getGreen() & 0xff, color.getBlue() & 0xff));
            } else {
                registry.addAudioIndex("Writing of the animation color behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasTo(false);
        }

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

    private static void writeBehaviorAttributes(AnimateColorElement source, BehaviorNode target,
                                                AudioRegistry registry) {
        if (source == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }

        final AnimateBehavior behavior = source.getBehavior();
        final TimeNodeElement timeNode = new TimeNodeElement();
        target.getChildrenArray().addItem(timeNode);

        CommonBehaviorSerializer.writeSetEffect(behavior, timeNode);
        CommonBehaviorSerializer.writeTextList(behavior, timeNode);

        final BehaviorList behaviorList = new BehaviorList();

        if (source.getColorSpace() != -1) {
            if (!target.getFlags().canSetIndex4()) {
                throw new InvalidOperationException();
            }
            final Int32Record attr4 = new Int32Record(source.getColorSpace() == 0 ? 0 : 1);
            attr4.setId((short) 4);
            behaviorList.getChildrenArray().addItem(attr4);
        }

        if (source.getDirection() != -1) {
            if (!target.getFlags().canSetIndex5()) {
                throw new InvalidOperationException();
            }
            final Int32Record attr5 = new Int32Record(source.getDirection() == 0 ? 0 : 1);
            attr5.setId((short) 5);
            behaviorList.getChildrenArray().addItem(attr5);
        }

        if (behavior.getOverride() == 1) {
            final Int32Record attr6 = new Int32Record(1);
            attr6.setId((short) 6);
            behaviorList.getChildrenArray().addItem(attr6);
        }

        if (behaviorList.getChildrenArray().size() > 0) {
            timeNode.getChildrenArray().addItem(behaviorList);
        }

        TargetElementSerializer.writeOptionalBehavior(behavior.getTargetElement(), timeNode, registry);
    }

}
