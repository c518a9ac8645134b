/*
 * Turns one element of the math formula model into the matching node of the output XML model,
 * choosing the branch by the element's runtime type. Most kinds go to a per-type converter that
 * either returns a node or fills one created here. The script kinds are assembled in place: base
 * and script children go through MathElementConverter2.appendElement, and control properties go
 * through factory callbacks that add the properties node only when invoked. Mathematical text is
 * rewrapped as a TextRun and converted by recursion, and any unlisted type raises
 * NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathElementDataFactory {
    /**
     * The tests run top to bottom and the first match returns, so an element that passes two tests
     * always takes the earlier branch; moving a test changes which converter sees such elements.
     */
    public static com.aspose.slides.internal.odf.ElementReader convertElement(IMathElement elem, ChartLoadContext pptxWriterContext) {

        if (ValueConverter.isInstanceOf(elem, MathDelimiter.class)) {
            // These first four kinds, and the limit, n-ary and radical kinds, take their node from
            // the converter's return value instead of from a node created here.
            return DelimiterFactory.createDelimiter((MathDelimiter) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathArray.class)) {
            return EquationArrayFactory.fromMathArray((MathArray) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathFraction.class)) {
            return MathFractionConverter.writeFraction((MathFraction) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathFunction.class)) {
            return MathFunctionConverter.write((MathFunction) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathLimit.class)) {
            MathLimit limit = (MathLimit) elem;
            // A limit whose getUpperLimit is true goes to MathLimitConverter, and any other limit
            // goes to LimitConverter.
            if (limit.getUpperLimit()) {
                return MathLimitConverter.toLimitData(limit, pptxWriterContext);
            }
            return LimitConverter.createLimitData((MathLimit) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathematicalText.class)) {
            MathematicalText mathText = (MathematicalText) elem;
            // The text value and its format, cast to PortionFormat, become a new TextRun, which
            // the recursive call then sends through the TextRun branch.
            return convertElement(new TextRun(mathText.getValue(), (PortionFormat) mathText.getFormat()), pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathNaryOperator.class)) {
            return NaryFactory.writeNaryOperator((MathNaryOperator) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, MathRadical.class)) {
            return RadicalFactory.writeRadical((MathRadical) elem, pptxWriterContext);
        } else if (ValueConverter.isInstanceOf(elem, TextRun.class)) {
            // A text run becomes a Run node that holds one child per text part, followed by up to
            // two properties nodes: second run properties from the portion format, then run
            // properties that carry the math spacing.
            TextRun txtRun = (TextRun) elem;

            com.aspose.slides.internal.odf.Run run = new com.aspose.slides.internal.odf.Run();
            // One converter, built from the run's portion format, is reused for every text part.
            PortionItemConverter runItemConverter = new PortionItemConverter(txtRun.getPortionFormat());

            Iterator iterator = txtRun.getTextBody().iterator();
            // Each text part becomes a child of the run, in iteration order, before any properties
            // are written.
            try {
                while (iterator.hasNext()) {
                    run.addChild(runItemConverter.toNode((MathTextPart) iterator.next()));
                }
            } finally {
                // The iterator is disposed even when a part conversion throws.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // The mapper gets a factory rather than a properties node; invoking the factory adds
            // second run properties to this run, so that node exists only if the mapper invokes
            // it.
            PortionPropertiesMapper.writeProperties(txtRun.getPortionFormat(), new Func() {
                @Override
                public String getDelegateId() {
                    // The id joins the run's identity hash with a fixed text, which ties each
                    // factory's id to this particular run object.
                    return System.identityHashCode(run)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.AddRPr2()";
                }

                public com.aspose.slides.internal.odf.DefaultRunProperties create() {
                    return run.addSecondRunProperties();
                }

                @Override
                public Object invoke() {
                    return create();
                }
            }, pptxWriterContext);
            // Spacing taken from the portion format is the only value put into these properties.
            TextRunProperties mathProperties = new TextRunProperties();
            mathProperties.setSpacing(MathematicalText.getTextSpacing(txtRun.getPortionFormat()));

            // When the spacing leaves the properties at their default, no run properties node is
            // requested at all.
            if (!mathProperties.isDefault()) {
                RunPropertiesApplier.applyRunProperties(mathProperties, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(run)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.AddRPr()";
                    }

                    public com.aspose.slides.internal.odf.RunProperties3 create() {
                        return run.addRunProperties();
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, pptxWriterContext);
            }

            return run;
        } else if (ValueConverter.isInstanceOf(elem, MathSubscriptElement.class)) {

            MathSubscriptElement subscript = (MathSubscriptElement) elem;
            // Base and subscript are appended only when they are present; a null part is simply
            // not appended.
            com.aspose.slides.internal.odf.Subscript subscript2 = new com.aspose.slides.internal.odf.Subscript();
            if (subscript.getBase() != null) {
                MathElementConverter2.appendElement(subscript2.getExpression(), subscript.getBase(), pptxWriterContext);
            }

            if (subscript.getSubscript() != null) {
                MathElementConverter2.appendElement(subscript2.getSub(), subscript.getSubscript(), pptxWriterContext);
            }

            PortionData controlProperties = subscript.controlProperties;
            // A properties node is added only for non-empty control properties, and the factory
            // adds control properties inside it only when invoked.
            if (!controlProperties.isEmpty()) {
                com.aspose.slides.internal.odf.SubscriptProperties subscriptProperties = subscript2.addProperties();
                PortionFormatApplier.applyPortionFormatLazy(controlProperties, new Func() {
                    @Override
                    public String getDelegateId() {
                        // The id uses the properties node's identity hash, so each factory is tied
                        // to the node it adds to.
                        return System.identityHashCode(subscriptProperties)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubPrElementData.AddCtrlPr()";
                    }

                    public com.aspose.slides.internal.odf.MathControlProperties create() {
                        return subscriptProperties.addControlProps();
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, pptxWriterContext);
            }

            return subscript2;
        } else if (ValueConverter.isInstanceOf(elem, MathSuperscriptElement.class)) {
            MathSuperscriptElement superscript = (MathSuperscriptElement) elem;
            // Built like the subscript branch, with the superscript part in place of the
            // subscript.
            com.aspose.slides.internal.odf.Superscript superScript2 = new com.aspose.slides.internal.odf.Superscript();
            if (superscript.getBase() != null) {
                MathElementConverter2.appendElement(superScript2.getExpression(), superscript.getBase(), pptxWriterContext);
            }
            if (superscript.getSuperscript() != null) {
                MathElementConverter2.appendElement(superScript2.getSuperscript(), superscript.getSuperscript(), pptxWriterContext);
            }

            PortionData controlProperties = superscript.controlProperties;
            if (!controlProperties.isEmpty()) {
                com.aspose.slides.internal.odf.SuperscriptProperties superscriptProperties = superScript2.addProperties();
                PortionFormatApplier.applyPortionFormatLazy(controlProperties, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(superscriptProperties)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSupPrElementData.AddCtrlPr()";
                    }

                    public com.aspose.slides.internal.odf.MathControlProperties create() {
                        return superscriptProperties.addControlProps();
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, pptxWriterContext);
            }

            return superScript2;
        } else if (ValueConverter.isInstanceOf(elem, MathRightSubSuperscriptElement.class)) {
            MathRightSubSuperscriptElement subSuperscript = (MathRightSubSuperscriptElement) elem;
            com.aspose.slides.internal.odf.SubSuperscript subSuperscript2 = new com.aspose.slides.internal.odf.SubSuperscript();
            // Unlike the other script branches, this properties node is always created and
            // attached, carrying the script alignment flag even when the control properties are
            // empty.
            com.aspose.slides.internal.odf.SubSuperscriptProperties properties = new com.aspose.slides.internal.odf.SubSuperscriptProperties();
            properties.setScriptAlign(MathValueConverter.toFlagValue(subSuperscript.getAlignScripts()));

            // The control properties are passed to the lazy applier without an emptiness check;
            // any control properties node comes only from invoking the factory.
            PortionFormatApplier.applyPortionFormatLazy(subSuperscript.controlProperties, new Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(properties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SSubSupPrElementData.AddCtrlPr()";
                }

                public com.aspose.slides.internal.odf.MathControlProperties create() {
                    return properties.addControlProps();
                }

                @Override
                public Object invoke() {
                    return create();
                }
            }, pptxWriterContext);
            // The properties are attached before the children are appended; base, subscript and
            // superscript are each added only when present.
            subSuperscript2.setProperties(properties);

            if (subSuperscript.getBase() != null) {
                MathElementConverter2.appendElement(subSuperscript2.getExpression(), subSuperscript.getBase(), pptxWriterContext);
            }

            if (subSuperscript.getSubscript() != null) {
                MathElementConverter2.appendElement(subSuperscript2.getSub(), subSuperscript.getSubscript(), pptxWriterContext);
            }

            if (subSuperscript.getSuperscript() != null) {
                MathElementConverter2.appendElement(subSuperscript2.getSup(), subSuperscript.getSuperscript(), pptxWriterContext);
            }

            return subSuperscript2;
        } else if (ValueConverter.isInstanceOf(elem, MathLeftSubSuperscriptElement.class)) {
            MathLeftSubSuperscriptElement preSubSuperscript = (MathLeftSubSuperscriptElement) elem;
            // Here the children are appended before the optional properties node, the reverse of
            // the right-side branch.
            com.aspose.slides.internal.odf.PreSubSuperscript preSubSuperscript2 = new com.aspose.slides.internal.odf.PreSubSuperscript();

            if (preSubSuperscript.getBase() != null) {
                MathElementConverter2.appendElement(preSubSuperscript2.getExpression(), preSubSuperscript.getBase(), pptxWriterContext);
            }

            if (preSubSuperscript.getSubscript() != null) {
                MathElementConverter2.appendElement(preSubSuperscript2.getSub(), preSubSuperscript.getSubscript(), pptxWriterContext);
            }

            if (preSubSuperscript.getSuperscript() != null) {
                MathElementConverter2.appendElement(preSubSuperscript2.getSup(), preSubSuperscript.getSuperscript(), pptxWriterContext);
            }

            PortionData controlProperties = preSubSuperscript.controlProperties;

            // As in the subscript branch, empty control properties add no properties node.
            if (!controlProperties.isEmpty()) {
                com.aspose.slides.internal.odf.PreSubSuperscriptProperties preProperties = preSubSuperscript2.addProperties();
                PortionFormatApplier.applyPortionFormatLazy(controlProperties, new Func() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(preProperties)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SPrePrElementData.AddCtrlPr()";
                    }

                    public com.aspose.slides.internal.odf.MathControlProperties create() {
                        return preProperties.addControlProps();
                    }

                    @Override
                    public Object invoke() {
                        return create();
                    }
                }, pptxWriterContext);
            }

            return preSubSuperscript2;
        } else if (ValueConverter.isInstanceOf(elem, MathBlock.class)) {
            // A block becomes an OMath node whose contents MathBlockConverter collects.
            com.aspose.slides.internal.odf.OMath math = new com.aspose.slides.internal.odf.OMath();
            MathBlockConverter.collectElements((MathBlock) elem, math, pptxWriterContext);
            return math;
        } else if (ValueConverter.isInstanceOf(elem, MathAccent.class)) {
            // This branch and the next five share one shape: an empty node of the matching kind is
            // created, the per-type converter fills it, and that same node is returned.
            com.aspose.slides.internal.odf.MathAccent mathAccent = new com.aspose.slides.internal.odf.MathAccent();
            MathAccentConverter.writeMathAccent((MathAccent) elem, mathAccent, pptxWriterContext);
            return mathAccent;
        } else if (ValueConverter.isInstanceOf(elem, MathBar.class)) {
            com.aspose.slides.internal.odf.MathBar bar = new com.aspose.slides.internal.odf.MathBar();
            BarFactory.saveBar((MathBar) elem, bar, pptxWriterContext);
            return bar;
        } else if (ValueConverter.isInstanceOf(elem, MathBox.class)) {
            com.aspose.slides.internal.odf.MathBox elementData = new com.aspose.slides.internal.odf.MathBox();
            MathBoxConverter.applyMathBox((MathBox) elem, elementData, pptxWriterContext);
            return elementData;
        } else if (ValueConverter.isInstanceOf(elem, MathGroupingCharacter.class)) {
            com.aspose.slides.internal.odf.MathGroupChar groupChar = new com.aspose.slides.internal.odf.MathGroupChar();
            MathGroupingCharacterConverter.writeMathGroupingCharacter((MathGroupingCharacter) elem, groupChar, pptxWriterContext);
            return groupChar;
        } else if (ValueConverter.isInstanceOf(elem, MathBorderBox.class)) {
            com.aspose.slides.internal.odf.MathBorderBox mathBorderBox = new com.aspose.slides.internal.odf.MathBorderBox();
            BorderBoxFactory.writeBorderBox((MathBorderBox) elem, mathBorderBox, pptxWriterContext);
            return mathBorderBox;
        } else if (ValueConverter.isInstanceOf(elem, MathMatrix.class)) {
            com.aspose.slides.internal.odf.MathMatrix matrix = new com.aspose.slides.internal.odf.MathMatrix();
            MathMatrixConverter.toElementData((MathMatrix) elem, matrix, pptxWriterContext);
            return matrix;
        }
        // Reached only when none of the type tests matched.
        throw new NotImplementedException();
    }

}
