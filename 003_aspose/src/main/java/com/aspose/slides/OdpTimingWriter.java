package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorElement;
import com.aspose.slides.internal.odf.CustomShapeElement;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.GroupShape3;
import com.aspose.slides.internal.odf.Line;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.PresetClasses;
import com.aspose.slides.internal.odf.RectangleElement;
import com.aspose.slides.internal.odf.ShapeElement4;
import com.aspose.slides.internal.odf.SlideXmlPage;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.math.BigDecimal;

/**
 * Writes the main sequence of a slide's timeline as the timing tree of its ODF page, in the form
 * that AnimationSequenceBuilder reads: a timing root holding the main sequence, one par for each
 * click, in it one par for each group of effects started with or after the one before, and one
 * par for each effect with its node type, preset class, preset and subtype names. Of an effect's
 * behaviors, the sets and the filters are written (anim:set, anim:transitionFilter) on the
 * draw:id that the effect's target shape gets when its element is made.
 */
final class OdpTimingWriter {
    private OdpTimingWriter() {
    }

    /**
     * Gives the element written for a shape of the slide the draw:id that the slide's effects
     * name it by, when one of them targets the shape; returns the element.
     */
    static NamedElement identify(NamedElement element, IShape shape, Slide slide) {
        if (slide.getTimeline().getMainSequence().getEffectsByShape(shape).length == 0) {
            return element;
        }
        String id = idOf(shape);
        Object e = element.getElement();
        if (e instanceof RectangleElement) {
            ((RectangleElement) e).setId(id);
        } else if (e instanceof ShapeElement4) {
            ((ShapeElement4) e).setId(id);
        } else if (e instanceof DrawShape) {
            ((DrawShape) e).setId(id);
        } else if (e instanceof Line) {
            ((Line) e).setId(id);
        } else if (e instanceof CustomShapeElement) {
            ((CustomShapeElement) e).setId(id);
        } else if (e instanceof ConnectorElement) {
            ((ConnectorElement) e).setId(id);
        } else if (e instanceof GroupShape3) {
            ((GroupShape3) e).setId(id);
        }
        return element;
    }

    /**
     * Sets the timing tree of the slide's main sequence on the page; a slide without effects
     * keeps its page without one.
     */
    static void write(Slide slide, SlideXmlPage page) {
        ISequence main = slide.getTimeline().getMainSequence();
        if (main.getCount() > 0) {
            page.setAnimation(new NamedElement("par", new TimingRoot(main)));
        }
    }

    private static String idOf(IShape shape) {
        return "id" + shape.getUniqueId();
    }

    /**
     * Seconds in the form of a SMIL clock value, "0.5s".
     */
    private static String seconds(float value) {
        float s = Float.isNaN(value) || value < 0 ? 0 : value;
        return new BigDecimal(Float.toString(s)).stripTrailingZeros().toPlainString() + "s";
    }

    /**
     * The time from an effect's start to the end of its last behavior, in seconds.
     */
    private static float length(IEffect effect) {
        float end = 0;
        for (int i = 0; i < effect.getBehaviors().getCount(); i++) {
            ITiming timing = effect.getBehaviors().get_Item(i).getTiming();
            float delay = Float.isNaN(timing.getTriggerDelayTime()) ? 0 : Math.max(0, timing.getTriggerDelayTime());
            float duration = Float.isNaN(timing.getDuration()) ? 0 : Math.max(0, timing.getDuration());
            end = Math.max(end, delay + duration);
        }
        return end;
    }

    /**
     * The timing root of a page: written, not read, so it holds its sequence instead of the
     * parsed attributes and children.
     */
    private static final class TimingRoot extends ParTimeNode {
        private final ISequence sequence;

        TimingRoot(ISequence sequence) {
            this.sequence = sequence;
        }

        @Override
        public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
            writer.writeAttribute(prefix, localName, null);
            writer.writeUriAttribute("presentation:node-type", "timing-root");
            writer.writeAttribute("anim", "seq", null);
            writer.writeUriAttribute("presentation:node-type", "main-sequence");
            // open: 0 nothing, 1 a click par, 2 a click par and a group par in it
            int open = 0;
            float groupBegin = 0;
            float groupEnd = 0;
            for (int i = 0; i < sequence.getCount(); i++) {
                IEffect effect = sequence.get_Item(i);
                int trigger = effect.getTiming().getTriggerType();
                if (trigger == 1 || open == 0) {
                    for (; open > 0; open--) {
                        writer.writeEndElement();
                    }
                    // a sequence that starts without a click starts with the slide
                    writer.writeAttribute("anim", "par", null);
                    writer.writeUriAttribute("smil:begin", trigger == 1 ? "indefinite" : "0s");
                    groupBegin = 0;
                    groupEnd = 0;
                    open = 1;
                } else if (trigger == 0) {
                    writer.writeEndElement();
                    groupBegin = groupEnd;
                    open = 1;
                }
                if (open == 1) {
                    writer.writeAttribute("anim", "par", null);
                    writer.writeUriAttribute("smil:begin", seconds(groupBegin));
                    open = 2;
                }
                writeEffect(writer, effect, trigger);
                float delay = Float.isNaN(effect.getTiming().getTriggerDelayTime()) ? 0 : Math.max(0, effect.getTiming().getTriggerDelayTime());
                groupEnd = Math.max(groupEnd, groupBegin + delay + length(effect));
            }
            for (; open > 0; open--) {
                writer.writeEndElement();
            }
            writer.writeEndElement();
            writer.writeEndElement();
        }

        private static void writeEffect(UriMappingXmlReader writer, IEffect effect, int trigger) {
            Effect e = (Effect) effect;
            writer.writeAttribute("anim", "par", null);
            writer.writeUriAttribute("smil:begin", seconds(e.getTiming().getTriggerDelayTime()));
            if (e.getFill() >= 0 && e.getFill() <= 3) {
                // fill modes remove, freeze, hold, transition
                writer.writeUriAttribute("smil:fill", FillEnum.format(new int[] {1, 2, 3, 6}[e.getFill()]));
            }
            // trigger types after previous, on click, with previous
            writer.writeUriAttribute("presentation:node-type", NodeTypeEnum.format(new int[] {4, 2, 3}[trigger < 0 || trigger > 2 ? 0 : trigger]));
            byte presetClass = e.getPresetClass();
            writer.writeUriAttribute("presentation:preset-class", PresetClasses.format(presetClass >= 0 && presetClass <= 5 ? presetClass + 2 : 1));
            String name = EffectPresets.getPresetName(presetClass, EffectPresets.getPresetId(e.getType(), presetClass));
            if (name != null) {
                writer.writeUriAttribute("presentation:preset-id", name);
                String subtype = EffectPresets.getSubtypeName(EffectPresets.getPresetSubtype(e.getSubtype()));
                if (e.getSubtype() != EffectPresets.NO_SUBTYPE && subtype != null) {
                    writer.writeUriAttribute("presentation:preset-sub-type", subtype);
                }
            }
            for (int i = 0; i < e.getBehaviors().getCount(); i++) {
                IBehavior behavior = e.getBehaviors().get_Item(i);
                if (behavior instanceof ISetEffect && ((Behavior) behavior).getProperties().size() > 0) {
                    String attribute = AnimEffectParser.findOdfName(0, ((Behavior) behavior).getProperties().get_Item(0).getValue());
                    if (attribute != null && ((ISetEffect) behavior).getTo() != null) {
                        startBehavior(writer, "set", behavior, e.getTargetShape());
                        writer.writeUriAttribute("smil:attributeName", attribute);
                        writer.writeUriAttribute("smil:to", ((ISetEffect) behavior).getTo().toString());
                        writer.writeEndElement();
                    }
                } else if (behavior instanceof IFilterEffect) {
                    IFilterEffect filter = (IFilterEffect) behavior;
                    String type = AnimEffectParser.findOdfName(1, filter.getType());
                    String subtype = filter.getSubtype() != 0 ? AnimEffectParser.findOdfName(2, filter.getSubtype()) : null;
                    if (CssValues.hasText(type)) {
                        // an iris wipe's type is named with its subtype, "irisWipe-diamond"
                        if (type.indexOf('-') > 0) {
                            subtype = type.substring(type.indexOf('-') + 1);
                            type = type.substring(0, type.indexOf('-'));
                        }
                        startBehavior(writer, "transitionFilter", behavior, e.getTargetShape());
                        writer.writeUriAttribute("smil:type", type);
                        if (subtype != null) {
                            writer.writeUriAttribute("smil:subtype", subtype);
                        }
                        if (filter.getReveal() == 2) {
                            writer.writeUriAttribute("smil:mode", "out");
                        }
                        writer.writeEndElement();
                    }
                }
            }
            writer.writeEndElement();
        }

        /**
         * Starts a behavior element with its timing and target.
         */
        private static void startBehavior(UriMappingXmlReader writer, String name, IBehavior behavior, IShape target) {
            writer.writeAttribute("anim", name, null);
            writer.writeUriAttribute("smil:begin", seconds(behavior.getTiming().getTriggerDelayTime()));
            writer.writeUriAttribute("smil:dur", seconds(behavior.getTiming().getDuration()));
            if (((Behavior) behavior).getConfig().getFill() == 2) {
                writer.writeUriAttribute("smil:fill", "hold");
            }
            if (target != null) {
                writer.writeUriAttribute("smil:targetElement", idOf(target));
            }
        }
    }
}
