/*
 * Converts text-frame formatting between the TextFrame model and body-properties and text-body
 * elements, in both directions. applyTextFrameFormat reads autofit, layout fields, margins, wrap,
 * anchoring, list style, paragraphs and 3D settings, then clears the frame's modified flag.
 * writeTextFrameFormat writes the same fields back and passes factories to the list-style,
 * paragraph, preset-warp, bevel and color writers, so those child elements are created only when a
 * writer invokes them. The extension list is carried across through the format's link holder in
 * both directions.
 */
package com.aspose.slides;

class TextFrameFormatConverter {
    /**
     * Indices 0, 1 and 2 map directly to autofit types 0, 1 and 2.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex autofitTypes = new com.aspose.slides.internal.conversion.NameIndex("noAutofit", "normAutofit", "spAutoFit");

    /**
     * A null text body returns without touching the frame.
     */
    public static void applyTextFrameFormat(ITextFrame textFrame, com.aspose.slides.internal.odf.TextBody textBody, ResourceRegistry registry) {
        if (textBody == null) return;
        com.aspose.slides.internal.odf.BodyProperties bodyProperties = textBody.getBodyProperties();

        ((TextFrame) textFrame).textFrameFormat.getLinkHolder().setLinkTarget(bodyProperties.getExtLst());
        // The autofit type is reset to -1 first, so a body without an autofit element ends at -1.
        // The write side then emits no autofit element.
        TextFrameFormat format = (TextFrameFormat) textFrame
                .getTextFrameFormat();
        format.setAutofitTypeInternal((byte) -1);
        if (bodyProperties.getAutofit() != null) {
            // An autofit element with any other name throws an exception that quotes that name.
            switch (autofitTypes.indexOf(bodyProperties.getAutofit().getName())) {
                case 0:
                    format.setAutofitTypeInternal((byte) 0);
                    break;
                case 1:
                    com.aspose.slides.internal.odf.NormalAutofit autofit =
                            (com.aspose.slides.internal.odf.NormalAutofit) bodyProperties
                                    .getAutofit().getValue();
                    format.setAutofitTypeInternal((byte) 1);
                    // Both values are divided by 100 here and multiplied by 100 on the write side,
                    // so 90 is stored as 0.9 and written back as 90.
                    format.setFontScale(autofit.getFontScale() / 100.0F);
                    format.setLineSpacingReduction(autofit.getLineSpacingReduction() / 100.0F);
                    break;
                case 2:
                    format.setAutofitTypeInternal((byte) 2);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(
                            com.aspose.slides.ms.System.Strings
                                    .concat(
                                            "Unknown element \"",
                                            bodyProperties.getAutofit().getName(),
                                            "\""));
            }
        }

        // The remaining body properties are copied one to one.
        format.setColumnCount(bodyProperties.getNumCol());
        format.setColumnSpacing(bodyProperties.getSpcCol());
        format.setRotationAngle(bodyProperties.getRotation());
        format.setSpcFirstLastPara(bodyProperties.getSpcFirstLastPara());
        format.setOverflowMode(bodyProperties.getVertOverflow());
        PresetTextShapeSerializer.readPreset(format.getTransformInternal(),
                bodyProperties.getPrstTxWarp());
        // These pairings (horzOverflow to vertical alignment, upright to fit-shape-to-text,
        // compatLnSpc to text alignment) are mirrored in writeTextFrameFormat, so a round trip
        // restores the same values.
        format.setVerticalAlignment(bodyProperties.getHorzOverflow());
        format.setRightToLeftColumns(bodyProperties.getRtlCol());
        format.setWordArtFormat(bodyProperties
                .getFromWordArt());
        format.setForceAntiAliasInternal(bodyProperties.getForceAA());
        format.setFitShapeToText(bodyProperties
                .getUpright());
        format.setTextAlignment(bodyProperties.getCompatLnSpc());
        format.setTextVerticalType(bodyProperties.getVert());
        format.setMargins(new RectangleD(bodyProperties
                .getLeftInset(), bodyProperties.getTopInset(), bodyProperties
                .getRightInset(), bodyProperties.getBottomInset()));

        // A wrap of 0 keeps the frame's current wrap setting. A wrap of 2 sets 1, and any other
        // nonzero value sets 0. On write, 1 becomes 2 and any other value except -1 becomes 1, so
        // an input of 2 comes back as 2.
        if (bodyProperties.getWrap() != 0)
            textFrame.getTextFrameFormat().setWrapText(
                    bodyProperties.getWrap() == 2 ? (byte) 1
                            : (byte) 0);
        // Anchoring and centering are read after the margins and wrap, just before the list style
        // and paragraphs are applied.
        format.setAnchoringType(bodyProperties.getAnchor());
        format.setCenterText(bodyProperties.getAnchorCtr());


        // ListStyle support
        TextListStyleApplier.applyTextListStyle(format.getTextStyle(), textBody.getListStyle(), registry);
        // Paragraphs are applied after the list style has been set on the frame's text style.
        ParagraphListApplier.applyParagraphs(textFrame.getParagraphs(), textBody.getParagraphs(), registry);
        // When a 3D element is present, its content is passed as both a ShapeThreeD and a
        // ShapeDepthOffset. These match the sp3d and flatTx elements that writeTextFrameFormat
        // produces.
        ThreeDFormatHelper.applyFormat(format.getThreeDFormat(),
                bodyProperties.getScene3D(),
                bodyProperties.getThreeD() == null ? null :
                        com.aspose.slides.internal.conversion.ValueConverter.castTo(bodyProperties.getThreeD().getContent(), com.aspose.slides.internal.odf.ShapeThreeD.class),
                bodyProperties.getThreeD() == null ? null :
                        com.aspose.slides.internal.conversion.ValueConverter.castTo(bodyProperties.getThreeD().getContent(), com.aspose.slides.internal.odf.ShapeDepthOffset.class));
        ((TextFrame) textFrame).setModified(false);
    }

    /**
     * A null frame returns before the factory runs, so no text body is created for it.
     */
    public static void applyTextFrameFormatLazy(ITextFrame textFrame, com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.TextBody> createBodyPr, ChartLoadContext registry) {
        if (textFrame == null) return;
        writeTextFrameFormat(textFrame, createBodyPr.invoke(), registry);
    }

    /**
     * textBody must be non-null, because its body properties are read at once.
     */
    public static void writeTextFrameFormat(ITextFrame textFrame, com.aspose.slides.internal.odf.TextBody textBody, ChartLoadContext registry) {
        if (textFrame == null) return;
        com.aspose.slides.internal.odf.BodyProperties bodyProperties = textBody.getBodyProperties();
        TextFrameFormatLink link = ((TextFrame) textFrame).textFrameFormat.getLinkHolder();

        // -1 writes no autofit element. Any type outside -1..2 throws an exception with no
        // message.
        switch (textFrame.getTextFrameFormat().getAutofitType()) {
            case -1:
                break;
            case 0:
                bodyProperties.createAutofit("noAutofit");
                break;
            case 1:
                com.aspose.slides.internal.odf.NormalAutofit autofit = (com.aspose.slides.internal.odf.NormalAutofit) bodyProperties.createAutofit("normAutofit").getValue();
                // A NaN font scale or line spacing reduction is left out of normAutofit; other
                // values are written as the stored fraction times 100.
                if (!com.aspose.slides.ms.System.SingleUtil
                        .isNaN(((TextFrame) textFrame).textFrameFormat
                                .getFontScale()))
                    autofit.setFontScale(((TextFrame) textFrame).textFrameFormat.getFontScale() * 100);

                if (!com.aspose.slides.ms.System.SingleUtil
                        .isNaN(((TextFrame) textFrame).textFrameFormat
                                .getLineSpacingReduction()))
                    autofit.setLineSpacingReduction(((TextFrame) textFrame).textFrameFormat.getLineSpacingReduction() * 100);
                break;
            case 2:
                bodyProperties.createAutofit("spAutoFit");
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        TextFrameFormat format = (TextFrameFormat) textFrame
                .getTextFrameFormat();
        bodyProperties.setVert(format.getTextVerticalType());
        // The four margins are written from a copy, in the same left, top, right, bottom order
        // that the read side passes to RectangleD.
        RectangleD rect = format.getMargins().copy();

        bodyProperties.setLeftInset(rect.left);
        bodyProperties.setTopInset(rect.top);
        bodyProperties.setRightInset(rect.right);
        bodyProperties.setBottomInset(rect.bottom);

        // A wrap of -1 writes no wrap attribute.
        if (textFrame.getTextFrameFormat().getWrapText() != -1) {
            bodyProperties
                    .setWrap(textFrame.getTextFrameFormat()
                            .getWrapText() == 1 ? 2 : 1);
        }
        bodyProperties.setAnchor(format.getAnchoringType());
        bodyProperties.setAnchorCtr(format.getCenterText());

        // ListStyle support
        TextListStyleApplier.applyLazyTextListStyle(format.getTextStyle(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textBody) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddLstStyle()";
            }

            // The list style element is created only when the applier calls this factory.
            public com.aspose.slides.internal.odf.DefaultTextStyle produce() {
                return textBody.createListStyle();
            }

            @Override
            public Object invoke() {
                return produce();
            }
        }, registry);
        ParagraphListApplier.applyParagraphsLazy(textFrame.getParagraphs(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(textBody) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddP()";
            }

            // Each call adds one more paragraph element to the text body.
            public com.aspose.slides.internal.odf.Paragraph produce() {
                return textBody.addParagraph();
            }

            @Override
            public Object invoke() {
                return produce();
            }
        }, registry);
        // Column count and spacing are written only for a positive column count.
        if (format.getColumnCount() > 0) {
            bodyProperties.setNumCol(format.getColumnCount());
            bodyProperties.setSpcCol(format.getColumnSpacing());
        }
        bodyProperties.setFromWordArt(format.getWordArtFormat());
        bodyProperties.setRotation(format.getRotationAngle());
        bodyProperties.setVertOverflow(format.getOverflowMode());

        PresetTextShapeSerializer.writePreset(format.getTransformInternal(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(bodyProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddPrstTxWarp()";
            }

            // The prstTxWarp element is created only if writePreset calls the factory.
            public com.aspose.slides.internal.odf.PresetShape2 produce() {
                return bodyProperties.addPrstTxWarp();
            }

            @Override
            public Object invoke() {
                return produce();
            }
        }, registry);
        // These are the reverses of the pairings read in applyTextFrameFormat.
        bodyProperties.setCompatLnSpc(format.getTextAlignment());
        bodyProperties.setUpright(format.isFitShapeToText());
        bodyProperties.setForceAA(format.getForceAntiAliasInternal());
        bodyProperties.setRtlCol(format.getRightToLeftColumns());
        bodyProperties.setSpcFirstLastPara(format.getSpcFirstLastPara());
        bodyProperties.setHorzOverflow(format.getVerticalAlignment());


        // Scene3D support
        IThreeDFormat threeDFormat = format.getThreeDFormat();
        // A scene3d element is written only when a camera type or a light rig type is set, meaning
        // not -1.
        if (threeDFormat.getCamera().getCameraType() != -1
                || threeDFormat.getLightRig().getLightType() != -1) {
            com.aspose.slides.internal.odf.Scene3D scene3D =
                    new com.aspose.slides.internal.odf.Scene3D();

            CameraSerializer.write(threeDFormat.getCamera(),
                    scene3D.getCamera());
            LightRigConverter.copyTo(threeDFormat.getLightRig(),
                    scene3D.getLightRig());

            bodyProperties.setScene3D(scene3D);
        }

        // An sp3d element is needed when any of these hold: a material other than -1 and 14, a
        // nonzero contour width or extrusion height, or a set top or bottom bevel. For example,
        // material -1 with zero sizes and no bevels writes nothing.
        if (threeDFormat.getMaterial() != -1 &&
                threeDFormat.getMaterial() != 14
                || threeDFormat.getContourWidth() != 0D
                || threeDFormat.getExtrusionHeight() != 0D
                || threeDFormat.getBevelTop().getBevelType() != -1
                || threeDFormat.getBevelBottom().getBevelType() != -1) {

            final com.aspose.slides.internal.odf.ShapeThreeD shape3d =
                    new com.aspose.slides.internal.odf.ShapeThreeD();

            shape3d.setContourWidth(threeDFormat.getContourWidth());
            shape3d.setExtrusionHeight(threeDFormat.getExtrusionHeight());
            shape3d.setDepth(threeDFormat.getDepth());
            // An unset material (-1) is written as 14.
            shape3d.setPresetMaterial(threeDFormat.getMaterial() ==
                    -1 ? 14
                    : threeDFormat.getMaterial());

            // Each bevel element is created only if the bevel writer calls its factory.
            ShapeBevelConverter.writeData(threeDFormat.getBevelTop(),
                    new com.aspose.slides.internal.delegates.Func() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(shape3d) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelT()";
                        }

                        public com.aspose.slides.internal.odf.Bevel produce() {
                            return shape3d.addTopBevel();
                        }

                        @Override
                        public Object invoke() {
                            return produce();
                        }
                    });
            ShapeBevelConverter.writeData(threeDFormat.getBevelBottom(),
                    new com.aspose.slides.internal.delegates.Func() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(shape3d) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelB()";
                        }

                        public com.aspose.slides.internal.odf.Bevel produce() {
                            return shape3d.addBottomBevel();
                        }

                        @Override
                        public Object invoke() {
                            return produce();
                        }
                    });

            // The extrusion and contour color elements are likewise created only when the color
            // helper calls their factories.
            ColorTransformHelper.applyColorDeferred(threeDFormat
                            .getExtrusionColor(),
                    new com.aspose.slides.internal.delegates.Func() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(shape3d) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtrusionClr()";
                        }

                        public com.aspose.slides.internal.odf.ColorChoice2 produce() {
                            return shape3d.addExtrusionColor();
                        }

                        @Override
                        public Object invoke() {
                            return produce();
                        }
                    });

            ColorTransformHelper.applyColorDeferred(threeDFormat
                            .getContourColor(),
                    new com.aspose.slides.internal.delegates.Func() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(shape3d) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddContourClr()";
                        }

                        public com.aspose.slides.internal.odf.ColorChoice2 produce() {
                            return shape3d.addContourColor();
                        }

                        @Override
                        public Object invoke() {
                            return produce();
                        }
                    });
            bodyProperties
                    .setThreeD(
                            new com.aspose.slides.internal.odf.NamedElement("sp3d", shape3d));

        }

        // This runs after the sp3d branch and hands a flatTx element, with its z offset set to 0,
        // to the same setThreeD setter.
        if (format.getKeepTextFlat()) {
            com.aspose.slides.internal.odf.ShapeDepthOffset flatText =
                    new com.aspose.slides.internal.odf.ShapeDepthOffset();
            flatText.setZOffset(0D);
            bodyProperties
                    .setThreeD(
                            new com.aspose.slides.internal.odf.NamedElement("flatTx", flatText));
        }
        // The extension list captured by the link holder when the frame was read is written back
        // here.
        bodyProperties.setExtLst(link.getLinkTarget());


    }
}
