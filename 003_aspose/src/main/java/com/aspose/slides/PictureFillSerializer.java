/*
 * Copies picture fill settings between a PictureFillFormat and a blip fill element, in both
 * directions. loadFillFormat reads the image, crop rectangle, DPI and rotation flag, then picks a
 * default mode from the parent: tile for a background, stretch otherwise. An explicit tile or
 * stretch element then overrides that default; when there is none, a table cell's picture may be
 * stretched across the whole table. saveFillFormat writes the same settings back and creates the
 * blip, source rectangle and fill mode child elements as it goes. Both methods share the fill's
 * state holder, which keeps tile offsets, scale, mirroring, alignment and the stretch transform.
 */
package com.aspose.slides;

class PictureFillSerializer {
    /**
     * Names of the fill mode elements; their positions, tile 0 and stretch 1, are the cases of the
     * switch in loadFillFormat.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex fillModes = new com.aspose.slides.internal.conversion.NameIndex("tile", "stretch");

    public static void loadFillFormat(final PictureFillFormat out, final com.aspose.slides.internal.odf.BlipFill input, ResourceRegistry ctx) {
        // With no element, the format is left as it was.
        if (input == null) return;

        PictureFillStateHolder pictureProperties = out.getContext();

        PictureFillHelper.loadImageFill(out.getPicture(), input.getBlip(), ctx);

        com.aspose.slides.internal.odf.SourceRectangle src = input.getSrcRect();
        if (src != null)
            out.setCropRect(new RectangleF(src.getLeft(), src.getTop(), src.getRight(), src.getBottom()));

        // The largest unsigned 32-bit value is read as -1; any other DPI is narrowed to int.
        out.setDpi(input.getDpi() == 4294967295L ? -1 : (int) input.getDpi());

        out.setRotateWithShape(input.getRotWithShape() != 0);

        // These are defaults that an explicit fill mode element below overrides: tile with zero
        // offsets for a background, otherwise stretch with a transform from (0,0) to (1,1).
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(out.getParent_IPresentationComponent(), Background.class)) {
            out.setPictureFillMode(0);
            pictureProperties.setCropOffsets(PointD.Zero.copy());
        } else {
            out.setPictureFillMode(1);
            pictureProperties.setTransform(new RectangleF2(FloatPoint.ZERO.copy(), FloatPoint.ONE.copy()));
        }

        if (input.getFillMode() != null) {
            switch (fillModes.indexOf(input.getFillMode().getName())) {
                case 0: {
                    com.aspose.slides.internal.odf.TileFillProperties sourceElement = (com.aspose.slides.internal.odf.TileFillProperties) input.getFillMode().getValue();
                    out.setPictureFillMode(0);

                    // NaN offsets fall back to 0 and NaN scales to 1. Scales are stored as
                    // percentages, so an sx of 50 becomes a factor of 0.5. A flip or alignment of
                    // -1 becomes 0.
                    pictureProperties.setCropOffsets(new PointD(com.aspose.slides.ms.System.FloatUtil.isNaN(sourceElement.getTx()) ? 0.0 : sourceElement.getTx(), com.aspose.slides.ms.System.FloatUtil.isNaN(sourceElement.getTy()) ? 0.0 : sourceElement.getTy()));
                    pictureProperties.setStretch(new FloatPoint(com.aspose.slides.ms.System.FloatChecker.isNaN(sourceElement.getSx()) ? 1.0f : sourceElement.getSx() / 100.0f, com.aspose.slides.ms.System.FloatChecker.isNaN(sourceElement.getSy()) ? 1.0f : sourceElement.getSy() / 100.0f));
                    pictureProperties.setMirrorMode(sourceElement.getFlip() == -1 ? 0 : sourceElement.getFlip());
                    pictureProperties.setTileAlignment(sourceElement.getAlign() == -1 ? (byte) 0 : sourceElement.getAlign());

                    break;
                }
                case 1: {
                    com.aspose.slides.internal.odf.BackgroundFill sourceElement = (com.aspose.slides.internal.odf.BackgroundFill) input.getFillMode().getValue();
                    out.setPictureFillMode(1);

                    // The stretch fill rectangle is kept as a matrix in the shared state.
                    pictureProperties.setTransform(MatrixConverter.toMatrix(sourceElement.getFillRect()).copy());

                    break;
                }
                default:
                    // A fill mode name other than tile or stretch aborts loading.
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", input.getFillMode().getName(), "\""));
            }
        } else {
            // Without a fill mode element the defaults above stay, unless the context asks for
            // cell fills to be mapped onto the table.
            if (ctx.shouldMapCellFill()) {
                Cell cell = com.aspose.slides.internal.conversion.ValueConverter.asType(out.getParent_IPresentationComponent(), Cell.class);
                // Cells of zero or negative size are skipped, which also keeps the divisions below
                // from dividing by zero.
                if (cell != null && cell.getWidth() > 0 && cell.getHeight() > 0) {
                    double cellWidth = cell.getWidth();
                    double cellHeight = cell.getHeight();

                    // Half of each border width is added to its inset; a NaN width counts as 0.
                    double leftBorder = (com.aspose.slides.ms.System.FloatUtil.isNaN(cell.getCellFormat().getBorderLeft().getWidth())) ? 0.0 : cell.getCellFormat().getBorderLeft().getWidth() / 2.0;
                    double rightBorder = (com.aspose.slides.ms.System.FloatUtil.isNaN(cell.getCellFormat().getBorderRight().getWidth())) ? 0.0 : cell.getCellFormat().getBorderRight().getWidth() / 2.0;
                    double topBorder = (com.aspose.slides.ms.System.FloatUtil.isNaN(cell.getCellFormat().getBorderTop().getWidth())) ? 0.0 : cell.getCellFormat().getBorderTop().getWidth() / 2.0;
                    double bottomBorder = (com.aspose.slides.ms.System.FloatUtil.isNaN(cell.getCellFormat().getBorderBottom().getWidth())) ? 0.0 : cell.getCellFormat().getBorderBottom().getWidth() / 2.0;

                    com.aspose.slides.internal.odf.SourceRectangle fillRect = new com.aspose.slides.internal.odf.SourceRectangle();
                    // Insets are negative percentages of the cell size, so the picture reaches
                    // past the cell to the table edges. For example, a 100-wide cell at x 100 in a
                    // 300-wide table gets left -100 and right -100, which makes the picture three
                    // cells wide.
                    fillRect.setLeft(-(float)((cell.getOffsetX() + leftBorder) / cellWidth) * 100);
                    fillRect.setTop(-(float)((cell.getOffsetY() + topBorder) / cellHeight) * 100);

                    double right = cell.getTable().getWidth() - (cell.getOffsetX() + cellWidth);
                    fillRect.setRight(-(float)((right + rightBorder) / cellWidth) * 100);

                    double bottom = cell.getTable().getHeight() - (cell.getOffsetY() + cellHeight);
                    fillRect.setBottom(-(float)((bottom + bottomBorder) / cellHeight) * 100);

                    pictureProperties.setTransform(MatrixConverter.toMatrix(fillRect).copy());
                    out.setPictureFillMode(1);
                }

            }
        }
    }


    public static void saveFillFormat(final PictureFillFormat out, final com.aspose.slides.internal.odf.BlipFill input, final ChartLoadContext ctx) {
        final PictureFillStateHolder pictureProperties = out.getContext();

        // 96 DPI is written as the largest unsigned 32-bit value. Other values are masked to
        // unsigned 32 bits, so -1 also comes out as that value and loads back as -1.
        input.setDpi(out.getDpi() == 96 ? 4294967295L : out.getDpi() & 0xFFFFFFFFL);

        // Only a false flag is written; when the flag is true the element's rotation attribute is
        // left unchanged.
        if (!out.isRotateWithShape())
            input.setRotWithShape((byte) 0);

        // The helper is given a callback that adds a blip child to the element when invoked,
        // rather than a ready blip. The delegate id pairs the element's identity hash with a fixed
        // name.
        PictureFillHelper.loadDeferredImageFill(out.getPicture(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(input) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddBlip()";
            }

            public com.aspose.slides.internal.odf.Blip createBlip() {
                return input.addBlip();
            }

            @Override
            public Object invoke() {
                return createBlip();
            }
        }, ctx);

        // the source rectangle is written only when the property has a value
        if (EffectContainer.hasRotation(pictureProperties.getTileState().getMatrix().copy()))
        {
            // addSrcRect must run first, because the four setters below reach the rectangle
            // through getSrcRect.
            input.addSrcRect();
            RectangleF cropRect = out.getCropRect().copy();
            input.getSrcRect().setLeft(cropRect.left);
            input.getSrcRect().setTop(cropRect.top);
            input.getSrcRect().setRight(cropRect.right);
            input.getSrcRect().setBottom(cropRect.bottom);
        }

        if (out.getPictureFillMode() == PictureFillMode.Tile) {
            com.aspose.slides.internal.odf.TileFillProperties destElement = (com.aspose.slides.internal.odf.TileFillProperties) input.addFillMode("tile").getValue();

            destElement.setTx(pictureProperties.getCropOffsets().x);
            destElement.setTy(pictureProperties.getCropOffsets().y);
            // Scale factors go back to percentages, so 0.5 is written as 50; this reverses the
            // load.
            destElement.setSx(pictureProperties.getStretch().x * 100);
            destElement.setSy(pictureProperties.getStretch().y * 100);
            destElement.setFlip(pictureProperties.getMirrorMode());
            destElement.setAlign(pictureProperties.getTileAlignment());
        } else if (out.getPictureFillMode() == PictureFillMode.Stretch) {
            // For stretch, the transform is written through a callback that adds the fill
            // rectangle element. Any other fill mode writes no fill mode element.
            final com.aspose.slides.internal.odf.BackgroundFill destElement = (com.aspose.slides.internal.odf.BackgroundFill) input.addFillMode("stretch").getValue();

            MatrixConverter.applyFromSupplier(pictureProperties.getTransform().copy(), new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(destElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRect()";
                }

                public com.aspose.slides.internal.odf.SourceRectangle createFillRect() {
                    return destElement.addFillRect();
                }

                @Override
                public Object invoke() {
                    return createFillRect();
                }
            });
        }
    }

}
