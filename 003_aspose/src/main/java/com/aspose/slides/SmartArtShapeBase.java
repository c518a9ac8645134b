package com.aspose.slides;

class to extends aqz {
    public to(GeometryShape sourceShape) {
        super(sourceShape);
    }

    public final GeometryShape int__3() {
        return (GeometryShape) super.new__3();
    }

    /**
     * True only when effect data exists and reports at least one effect.
     */
    static boolean do__4(IEffectFormatEffectiveData effectData) {
        return effectData != null && !effectData.isNoEffects();
    }

    /**
     * True when nothing stops the fill from being drawn directly: no fill overlay, no blur with a
     * nonzero radius and no soft edge with a positive radius. Null data counts as true.
     */
    static boolean if__4(IEffectFormatEffectiveData effectData) {
        return effectData == null
                || (effectData.getFillOverlayEffect() == null
                && (effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || !(effectData.getSoftEdgeEffect().getRadius() > 0.0)));
    }

    /**
     * True when there is no blur and no soft edge with a nonzero radius; controls whether the
     * outline is drawn.
     */
    static boolean for__3(IEffectFormatEffectiveData effectData) {
        return effectData == null || ((effectData.getBlurEffect() == null || effectData.getBlurEffect().getRadius() == 0.0)
                && (effectData.getSoftEdgeEffect() == null || effectData.getSoftEdgeEffect().getRadius() == 0.0));
    }

    /**
     * Lock shared by all instances; do__17 holds it while it draws fills.
     */
    private static final Object do__5 = new Object();

    /**
     * Returns the brush for one fill source and caches it in fillElementList, indexed by the
     * source read as an unsigned byte. A cached brush is returned as is, and source 0 yields null
     * without being cached.
     */
    qf do__7(es graphics, ShapeFrame frame, com.aspose.slides.internal.ft.else_ pathData, qf[] fillElementList, byte fillSource, IFillParamSource fillParam, aop context) {
        qf fillBrush = fillElementList[(int) fillSource & 0xFF];
        if (fillBrush != null) {
            return fillBrush;
        } else if (fillSource == 0) {
            return null;
        }

        // The value of fillSource selects which brush qf.do__9 builds from the fill data chosen
        // here.
        if (com.aspose.slides.internal.od.for_.if__4(fillParam, FillFormat.class)) {
            p1 data = null;
            if (new__3().getFillFormat().getFillType() == FillType.Gradient
                    && new__3().getFillFormat().getGradientFormat() != null
                    && new__3().getFillFormat().getGradientFormat().getGradientStops().size() == 0) {
                FillFormat tmpFillFormat = new FillFormat(new__3());

                tmpFillFormat.setFillType(FillType.Gradient);
                tmpFillFormat.getGradientFormat().setGradientShape((byte) 0);
                ((GradientStopCollection) tmpFillFormat.getGradientFormat().getGradientStops()).do__6(0f, com.aspose.slides.internal.fs.case_.super__2().ci());
                ((GradientStopCollection) tmpFillFormat.getGradientFormat().getGradientStops()).do__6(1f, com.aspose.slides.internal.fs.case_.ce().ci());

                tmpFillFormat.getGradientFormat().setLinearGradientAngle(new__3().getFillFormat().getGradientFormat().getLinearGradientAngle());
                data = tmpFillFormat.case__3();
            } else {
                data = new__3().case__3.case__3();
            }

            // A slide is only resolved when the render context belongs to a different parent than
            // this shape's own.
            Slide slide = (context != null && context.for__3() != this.byte__3()) ? com.aspose.slides.internal.od.for_.do__4(context.for__3(), Slide.class) : null;

            boolean useOverride = slide != null && slide.getThemeManager().isOverrideThemeEnabled();
            if (useOverride) {
                // The theme override is applied only while the brush is built and is reverted just
                // after; both calls must stay paired.
                data.do__6(slide, aua.do__4);
            }

            IShapeFrame fillFrame;
            com.aspose.slides.internal.ft.else_ extPathData;

            // When the fill asks for it and the shape is grouped, the fill uses the frame from
            // transient__2() with no path, so one gradient or picture spans the whole group.
            if (data.case__3() && new__3().isGrouped()) {
                fillFrame = new__3().transient__2().getFrame();
                extPathData = null;
            } else {
                fillFrame = frame;
                extPathData = pathData;
            }

            fillBrush = qf.do__9(new ab9(fillFrame.cloneT(), graphics, extPathData, this.byte__3(), int__3().getShapeType(), context), data, fillSource, (EffectFormat) new__3().getEffectFormat());

            if (useOverride) {
                data.do__6(this.byte__3(), aua.do__4);
            }

            // A gradient inside a group with a gradient fill is moved into group space: the
            // child's flip and rotation transform is combined with the group's.
            if ((data.getFillType() == FillType.Gradient) && new__3().isGrouped()
                    && com.aspose.slides.internal.od.for_.if__4(new__3().getParentGroup().getFillFormat(), FillFormat.class)) {
                IFillFormatEffectiveData groupEffectiveData = ((FillFormat) new__3().getParentGroup().getFillFormat()).getEffective();
                if (com.aspose.slides.internal.od.for_.if__4(fillBrush, t7.class) && groupEffectiveData.getFillType() == FillType.Gradient) {

                    IShapeFrame childFrame = new__3().getFrame();
                    // Flip matrix: a negative scale on an axis, shifted by twice the center so the
                    // shape mirrors about its own center.
                    com.aspose.slides.internal.di.case_ childMatrix = new com.aspose.slides.internal.di.case_(childFrame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, childFrame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, childFrame.getFlipH() == NullableBool.True ? childFrame.getCenterX() * 2 : 0, childFrame.getFlipV() == NullableBool.True ? childFrame.getCenterY() * 2 : 0);
                    if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(childFrame.getRotation())) {
                        // When exactly one axis is flipped, the rotation direction reverses, so
                        // the angle is negated.
                        childMatrix.do__15(childFrame.getFlipH() == NullableBool.True ^ childFrame.getFlipV() == NullableBool.True ? -childFrame.getRotation() : childFrame.getRotation(), new com.aspose.slides.internal.fs.double_(childFrame.getCenterX(), childFrame.getCenterY()), 0);
                    }

                    com.aspose.slides.internal.ft.float_ childTransform = com.aspose.slides.internal.oh.e.if__3(childMatrix);
                    // The group transform is only combined when for__3() on the child transform
                    // returns true.
                    if (childTransform.for__3()) {
                        IShapeFrame groupFrame = new__3().getParentGroup().getFrame();
                        com.aspose.slides.internal.di.case_ groupMatrix = new com.aspose.slides.internal.di.case_(groupFrame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, groupFrame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, groupFrame.getFlipH() == NullableBool.True ? groupFrame.getCenterX() * 2 : 0, groupFrame.getFlipV() == NullableBool.True ? groupFrame.getCenterY() * 2 : 0);
                        if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(groupFrame.getRotation())) {
                            groupMatrix.do__15(groupFrame.getFlipH() == NullableBool.True ^ groupFrame.getFlipV() == NullableBool.True ? -groupFrame.getRotation() : groupFrame.getRotation(), new com.aspose.slides.internal.fs.double_(groupFrame.getCenterX(), groupFrame.getCenterY()), 0);
                        }

                        com.aspose.slides.internal.ft.float_ groupTransform = com.aspose.slides.internal.oh.e.if__3(groupMatrix);
                        childTransform.byte__3();
                        childTransform.do__6(groupTransform, 0);
                        com.aspose.slides.internal.od.for_.do__4(fillBrush, t7.class).do__10(childTransform);
                    }
                }
            }
        } else if (com.aspose.slides.internal.od.for_.if__4(fillParam, PictureFillFormat.class)) {
            fillBrush = new aja(new ab9(frame.cloneT(), graphics, pathData, this.byte__3(), int__3().getShapeType(), context), (EffectFormat) new__3().getEffectFormat(), (PictureFillFormat) fillParam, !((PictureFillFormat) fillParam).new__3());
        } else if (com.aspose.slides.internal.od.for_.if__4(fillParam, Background.class)) {
            p1 data = ((p1) ((Background) fillParam).getEffective().getFillFormat());
            IShapeFrame fillFrame;
            com.aspose.slides.internal.ft.else_ extPathData;

            if (data.case__3() && new__3().isGrouped()) {
                fillFrame = new__3().transient__2().getFrame();
                extPathData = null;
            } else {
                fillFrame = frame;
                extPathData = pathData;
            }

            fillBrush = qf.do__9(new ab9(fillFrame.cloneT(), graphics.break__2(), extPathData, this.byte__3(), context), data, fillSource, (EffectFormat) new__3().getEffectFormat());
        }

        // Cached even when null, so a fill parameter of an unknown type is not looked up again for
        // this source.
        fillElementList[(int) fillSource & 0xFF] = fillBrush;
        return fillBrush;
    }

    /**
     * Builds the stroke from effective line data, with the same temporary theme override that the
     * fill uses.
     */
    final ab8 do__14(ShapeFrame frame, com.aspose.slides.internal.di.case_ graphicsTransform, com.aspose.slides.internal.ft.else_ pathData, aop context) {
        abu effectiveData = new__3().native__2().case__3();
        Slide slide = (context != null && context.for__3() != this.byte__3()) ? com.aspose.slides.internal.od.for_.do__4(context.for__3(), Slide.class) : null;

        boolean useOverride = slide != null && slide.getThemeManager().isOverrideThemeEnabled();
        if (useOverride) {
            effectiveData.do__6(slide, aua.do__4);
        }

        // Strokes resolve against the slide when there is one; otherwise they use the shape's own
        // parent.
        ab8 stroke = new ab8(new ab9(frame.cloneT(), graphicsTransform, pathData, slide != null ? slide : this.byte__3(), context), effectiveData, 0);

        if (useOverride) {
            effectiveData.do__6(this.byte__3(), aua.do__4);
        }

        return stroke;
    }

    @Override
    void do__13(es graphics, aop context, InterruptionToken token) {
        // Hidden shapes draw nothing, not even their hyperlink region.
        if (new__3().getHidden()) {
            return;
        }

        do__19(graphics, context, goto__2());
    }

    /**
     * Draws in a fixed order: outer effects (flag 0x2), then fill (0x1), then inner effects (0x4),
     * then outline (0x1). Changing the order changes which layer ends up on top.
     */
    void do__15(es graphics, aop context, ShapeElement[] childList, ShapeFrame parentFrame, IEffectFormatEffectiveData effectFormatData, byte renderFlags) {
        if ((renderFlags & 0x2) != 0 && do__4(effectFormatData)) {
            do__16(graphics, context, childList, parentFrame, new__3().getFillFormat(), effectFormatData, true);
        }

        if ((renderFlags & 0x1) != 0 && if__4(effectFormatData)) {
            IPictureFillFormat pictureFillFormat = com.aspose.slides.internal.od.for_.do__4(new__3().getFillFormat(), IPictureFillFormat.class);
            if (pictureFillFormat == null) {
                FillFormat fillFormat = com.aspose.slides.internal.od.for_.do__4(new__3().getFillFormat(), FillFormat.class);
                if (fillFormat != null) {
                    pictureFillFormat = fillFormat.getPictureFillFormat();
                }
            }

            do__17(graphics, context, childList, parentFrame, new__3().getFillFormat(), pictureFillFormat);
        }

        if ((renderFlags & 0x4) != 0 && do__4(effectFormatData)) {
            do__16(graphics, context, childList, parentFrame, new__3().getFillFormat(), effectFormatData, false);
        }

        if ((renderFlags & 0x1) != 0 && for__3(effectFormatData)) {
            do__18(graphics, context, childList, parentFrame);
        }
    }

    final void do__16(es graphics, aop context, ShapeElement[] childList, ShapeFrame parentFrame, IFillParamSource fillSourceData, IEffectFormatEffectiveData effectFormatData, boolean isOuter) {
        // Each fill source gets one slot in a cache of six brushes, shared across the child paths
        // drawn in one call.
        if (effectFormatData == null || childList.length == 0) {
            return;
        }

        qf[] fillLists = new qf[6];
        for (int l = 0; l < childList.length; l++) {
            // A path with neither fill nor stroke is skipped.
            if (childList[l].getStrokeSource() == 0 && childList[l].new__3 == 0) {
                continue;
            }

            qf fill = null;
            ab8 stroke = null;
            if (childList[l].new__3 != 0 && childList[l].if__3.byte__3() != 0) {
                fill = do__7(graphics, parentFrame, childList[l].if__3, fillLists, childList[l].new__3, fillSourceData, context);
            }

            if (childList[l].getStrokeSource() != 0 && childList[l].if__3.byte__3() != 0) {
                stroke = do__14(parentFrame, graphics.break__2(), childList[l].if__3, context).throw__2();
            }

            com.aspose.slides.internal.ft.else_ outlinePathData = childList[l].if__3;

            // Reflection, outer shadow, glow, blur, soft edge and fill overlay are drawn only in
            // the outer pass. Inner shadow is drawn only in the inner pass.
            if (effectFormatData.getReflectionEffect() != null && isOuter) {
                aod reflection = new aod(effectFormatData.getReflectionEffect());
                reflection.do__4(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            if (effectFormatData.getInnerShadowEffect() != null && !isOuter) {
                zp innerShadow = new zp(effectFormatData.getInnerShadowEffect());
                innerShadow.do__4(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            if (effectFormatData.getOuterShadowEffect() != null && isOuter) {
                agy outerShadow = new agy(effectFormatData.getOuterShadowEffect());
                outerShadow.do__4(graphics, outlinePathData, fill, stroke);
            }

            if (effectFormatData.getGlowEffect() != null && isOuter) {
                tw glow = new tw(effectFormatData.getGlowEffect());
                glow.do__4(graphics, outlinePathData, fill, stroke);
            }

            if (effectFormatData.getBlurEffect() != null && effectFormatData.getBlurEffect().getRadius() != 0.0 && isOuter) {
                c0 blur = new c0(effectFormatData.getBlurEffect());
                blur.do__4(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            if (effectFormatData.getSoftEdgeEffect() != null && effectFormatData.getSoftEdgeEffect().getRadius() != 0.0 && isOuter) {
                ata softEdge = new ata(effectFormatData.getSoftEdgeEffect());
                softEdge.do__4(graphics, outlinePathData, fill, stroke);
            }

            if (effectFormatData.getFillOverlayEffect() != null && isOuter) {
                p0 overlayRenderer = new p0(effectFormatData.getFillOverlayEffect());
                overlayRenderer.do__4(graphics, outlinePathData, fill, stroke, parentFrame);
            }

            // A picture brush is disposed unless the context still references its image.
            if (com.aspose.slides.internal.od.for_.if__4(fill, aja.class)) {
                aja picBrush = (aja) fill;

                com.aspose.slides.internal.fs.class_ pbrushImage = picBrush.import__2();
                if (pbrushImage != null && context.do__4(pbrushImage) == null) {
                    picBrush.dispose();
                }
            }
        }
    }

    final void do__17(es graphics, aop context, ShapeElement[] childList, ShapeFrame parentFrame, IFillParamSource fillSourceData, IPictureFillFormat source) {
        qf[] fillLists = new qf[6];
        // Works out the union of the frame bounds and the bounds of every unfilled path. A picture
        // fill then stretches over that combined area rather than over the frame alone.
        com.aspose.slides.internal.fs.return_ bounds = parentFrame.do__4().this__2();
        com.aspose.slides.internal.fs.return_ contentBounds = com.aspose.slides.internal.fs.return_.do__4.this__2();

        for (int l = 0; l < childList.length; l++) {
            if (childList[l].if__3() != 0 || childList[l].getFillSource() == 0) {
                continue;
            }

            com.aspose.slides.internal.ft.else_ pathData = (com.aspose.slides.internal.ft.else_) childList[l].do__4().deepClone();
            pathData.this__2();

            if (contentBounds.int__4()) {
                pathData.else__2().new__5(contentBounds);
            } else {
                com.aspose.slides.internal.fs.return_.if__3(contentBounds.this__2(), pathData.else__2().this__2()).new__5(contentBounds);
            }

            pathData.dispose();
        }

        if (bounds.if__8(contentBounds.this__2())) {
            contentBounds.new__5(bounds);
        } else {
            com.aspose.slides.internal.fs.return_.if__3(bounds.this__2(), contentBounds.this__2()).new__5(bounds);
        }

        // A zero width or height leaves nothing to fill.
        if ((bounds.else__2() == 0f) || (bounds.for__4() == 0f)) {
            return;
        }

        h paintGraphics = com.aspose.slides.internal.od.for_.do__4(graphics, h.class);
        ShapeFrame newFrame = new ShapeFrame(bounds.goto__2(), bounds.long__2(), bounds.else__2(), bounds.for__4(), parentFrame.getFlipH(), parentFrame.getFlipV(), parentFrame.getRotation());

        // Drawing of fills is serialized across all shapes. For an SVG picture, an image is added
        // to the presentation and then removed, so other threads must not see it.
        synchronized (do__5) {
            for (int l = 0; l < childList.length; l++) {
                if (childList[l].new__3 == 0 || childList[l].if__3.byte__3() == 0) {
                    continue;
                }

                qf fillElement = do__7(graphics, newFrame, childList[l].if__3, fillLists, childList[l].new__3, fillSourceData, context);

                boolean drawAsImageTest = source != null && ajg.do__12(source.getPicture().getImageTransform());
                if (paintGraphics != null && !paintGraphics.goto__2() && drawAsImageTest && source.getPicture().getImage() != null) {
                    com.aspose.slides.internal.d1.case_ bkTransform = fillElement.new__3();

                    if (com.aspose.slides.internal.od.for_.if__4(fillElement, aja.class) && com.aspose.slides.internal.od.for_.do__4(fillElement, aja.class).native__2()) {
                        paintGraphics.do__25(source.getPicture().getImage(), com.aspose.slides.internal.od.for_.do__4(fillElement, aja.class).default__2().this__2(), new x3(com.aspose.slides.internal.fs.case_.int__3.ci(), bkTransform));
                        // The picture was drawn straight as an image, so the remaining paths are
                        // not filled.
                        return;
                    } else if (source.getPicture().getImage().getSvgImage() != null) {
                        com.aspose.slides.internal.fs.return_ imageBounds = new com.aspose.slides.internal.fs.return_();
                        if (com.aspose.slides.internal.od.for_.if__4(fillElement, ao9.class)) {
                            com.aspose.slides.internal.od.for_.do__4(fillElement, ao9.class).default__2().new__5(imageBounds);
                        } else {
                            imageBounds = new com.aspose.slides.internal.fs.return_(0f, 0f, 0f, 0f);
                        }

                        IPPImage image = try__2().getImages().addImage(source.getPicture().getImage().getSvgImage());
                        paintGraphics.do__25(image, imageBounds.this__2(), new x3(com.aspose.slides.internal.fs.case_.int__3.ci(), bkTransform));
                        ((ImageCollection) try__2().getImages()).removeImage(image);
                        return;
                    }
                }

                // The graphics state saved here is restored after each fill.
                int restoreCookie = graphics.while__2().catch__2();

                // Four-point paths switch to mode 3 unless they are drawn as a native image brush.
                if (childList[l].if__3.new__3().length == 4
                        && (!com.aspose.slides.internal.od.for_.if__4(fillElement, aja.class)
                        || !com.aspose.slides.internal.od.for_.do__4(fillElement, aja.class).native__2()
                        || !drawAsImageTest || !fillElement.new__3().do__7())) {
                    graphics.while__2().try__3(3);
                }
                graphics.do__9(childList[l].if__3, null, fillElement);

                graphics.while__2().try__3(restoreCookie);

                if (com.aspose.slides.internal.od.for_.if__4(fillElement, aja.class)) {
                    aja picBrush = (aja) fillElement;

                    com.aspose.slides.internal.fs.class_ pbrushImage = picBrush.import__2();
                    if (pbrushImage != null && context.do__4(pbrushImage) == null) {
                        picBrush.dispose();
                    }
                }
            }
        }
    }

    /**
     * One stroke, built from the first path, is used for every child path that has a stroke
     * source.
     */
    final void do__18(es graphics, aop context, ShapeElement[] childList, ShapeFrame parentFrame) {
        if (childList.length == 0) {
            return;
        }

        ab8 outlineElement = do__14(parentFrame, graphics.break__2(), childList[0].if__3, context);
        for (int l = 0; l < childList.length; l++) {
            if (childList[l].getStrokeSource() != 0 && childList[l].if__3.byte__3() != 0) {
                graphics.do__9(childList[l].if__3, outlineElement, null);
            }
        }
    }
    private void do__19(es graphics, aop context, ShapeFrame frame) {
        if (new__3().getHyperlinkClick() != null) {
            graphics.if__5(new__3().getHyperlinkClick());
        }

        // A frame with zero width and zero height is skipped. A line, which has only one zero
        // dimension, is still drawn.
        if (frame.getWidth() == 0 && frame.getHeight() == 0) {
            return;
        }

        float shapeX = frame.getX();
        float shapeY = frame.getY();
        float shapeW = frame.getWidth();
        float shapeH = frame.getHeight();

        if (com.aspose.slides.ms.convert.FloatUtils.isNaN(shapeX) || com.aspose.slides.ms.convert.FloatUtils.isNaN(shapeY) || com.aspose.slides.ms.convert.FloatUtils.isNaN(shapeW) || com.aspose.slides.ms.convert.FloatUtils.isNaN(shapeH)) {
            return;
        }

        // Flip and rotation of the frame around its center.
        com.aspose.slides.internal.di.case_ matrix = new com.aspose.slides.internal.di.case_(frame.getFlipH() == NullableBool.True ? -1.0f : 1.0f, 0, 0, frame.getFlipV() == NullableBool.True ? -1.0f : 1.0f, frame.getFlipH() == NullableBool.True ? frame.getCenterX() * 2 : 0, frame.getFlipV() == NullableBool.True ? frame.getCenterY() * 2 : 0);
        if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(frame.getRotation())) {
            matrix.do__15(frame.getFlipH() == NullableBool.True ^ frame.getFlipV() == NullableBool.True ? -frame.getRotation() : frame.getRotation(), new com.aspose.slides.internal.fs.double_(frame.getCenterX(), frame.getCenterY()), 0);
        }

        ShapeElement[] childList;
        Shape[] shapes = new__3().default__2();
        tf geometryDefinition = int__3().this__2();

        // A value of -1 means no geometry is defined. The shape's sub-shapes are then searched for
        // the first usable one, or for a sketch geometry.
        if (geometryDefinition.goto__2() == -1) {
            for (int i = 0; i < shapes.length; i++) {
                GeometryShape shape = com.aspose.slides.internal.od.for_.do__4(shapes[i], GeometryShape.class);
                if (shape != null && shape.this__2().goto__2() != -1) {
                    if (new__3().getLineFormat() == null || new__3().getLineFormat().getSketchFormat().getSketchType() != 0) {
                        geometryDefinition = shape.this__2();
                        break;
                    }

                    if (shape.getLineFormat() == null || ((SketchFormat) shape.getLineFormat().getSketchFormat()).new__3().goto__2() != -1) {
                        geometryDefinition = ((SketchFormat) shape.getLineFormat().getSketchFormat()).new__3();
                        break;
                    }
                }
            }
        }

        // Offsets smaller than 0.26 are snapped to zero, so tiny position drift does not shift the
        // geometry.
        if (com.aspose.slides.ms.System.ai.do__5(shapeX) < 0.26f) {
            shapeX = 0;
        }

        if (com.aspose.slides.ms.System.ai.do__5(shapeY) < 0.26f) {
            shapeY = 0;
        }

        childList = geometryDefinition.do__14(new__3(), shapeX, shapeY, shapeW, shapeH);

        IEffectFormatEffectiveData effectiveData = childList.length > 0 ? new__3().public__2().getEffective() : null;

        boolean reflectionOverlayAplied = false;
        if (if__4(effectiveData)) {
            reflectionOverlayAplied = nl.do__6(graphics, context, int__3(), childList, frame, new__3().getFillFormat());
        }

        // When the reflection overlay path has already drawn the shape, the normal transform and
        // render steps are skipped. Otherwise the transform pushed here is popped at the end.
        if (!reflectionOverlayAplied) {
            graphics.for__3(matrix);
            do__15(graphics, context, childList, frame, effectiveData, (byte) (0x1 | 0x2 | 0x4));
        }

        if (new__3().getHyperlinkClick() != null) {
            graphics.if__6();
        }

        if (!reflectionOverlayAplied) {
            graphics.catch__2();
        }
    }
}
