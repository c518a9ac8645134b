/*
 * Moves table cell style data between a parsed TableCellStyle and a TableStyleRegions model, in
 * both directions. readBorders copies the eight border lines from the style's borders element into
 * the regions' LineFormatData records and stores the borders' extension list in the regions'
 * CellBorderFormat. It then reads the fill and the Cell3D value. bindBorders does the reverse: it
 * builds the style through a factory and creates a borders element only when some line or the
 * extension list is set. It hands each side's add method to LinePropertiesParser as a delegate
 * rather than as an element that already exists. Both methods share the CellBorderFormat held by
 * the regions: its fill slot carries the extension list and its line slot carries the Cell3D
 * value.
 */
package com.aspose.slides;

class TableCellBorderStyleBinder {
    /**
     * A null style leaves the regions untouched. Without a borders element, the eight line records
     * and the extension slot keep their earlier values, but the fill and Cell3D steps below still
     * run.
     */
    public static void readBorders(TableStyleRegions stylesRegions, com.aspose.slides.internal.odf.TableCellStyle cellStyle, ResourceRegistry resources) {
        if (cellStyle == null)
            return;

        if (cellStyle.getTableBorders() != null) {
            com.aspose.slides.internal.odf.TableCellBorders borders = cellStyle.getTableBorders();

            // Each region record is paired with the border of the same side, and the two diagonals
            // tl2br and tr2bl are paired with their namesakes.
            LinePropertiesParser.readLineProperties(stylesRegions.getLeft(), borders.getLeft());
            LinePropertiesParser.readLineProperties(stylesRegions.getRight(), borders.getRight());
            LinePropertiesParser.readLineProperties(stylesRegions.getTop(), borders.getTop());
            LinePropertiesParser.readLineProperties(stylesRegions.getBottom(), borders.getBottom());
            LinePropertiesParser.readLineProperties(stylesRegions.getInsideH(), borders.getInsideH());
            LinePropertiesParser.readLineProperties(stylesRegions.getInsideV(), borders.getInsideV());
            LinePropertiesParser.readLineProperties(stylesRegions.getTl2br(), borders.getTl2br());
            LinePropertiesParser.readLineProperties(stylesRegions.getTr2bl(), borders.getTr2bl());
            // The extension list goes into the fill slot of CellBorderFormat, which bindBorders
            // later reads back for setExtLst.
            stylesRegions.getFillStyle().setFill(borders.getExtLst());
        }

        FillPropertiesParser.readFillProperties(stylesRegions.getThemeableFill(), cellStyle.getFillStyle(), resources);
        // This is written whether or not a borders element exists, and it replaces whatever the
        // line slot held before.
        stylesRegions.getFillStyle().setLine(cellStyle.getCell3D());
    }

    /**
     * When hasBorders is false, this writes nothing and never calls the factory, so no style
     * element is created for a region with no lines, no fill type and no CellBorderFormat data.
     */
    public static void bindBorders(TableStyleRegions stylesRegions, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.TableCellStyle> cellStyleFactory, ChartLoadContext context) {
        if (!stylesRegions.hasBorders())
            return;

        final com.aspose.slides.internal.odf.TableCellStyle style = cellStyleFactory.invoke();
        // This test is narrower than hasBorders because it ignores the themeable fill and the
        // Cell3D slot, so a region with only a fill or only Cell3D gets a style element but no
        // borders element. Example: with only tl2br set, a borders element is made and all eight
        // writeLineProperties calls still run, each with its own delegate.
        if (stylesRegions.getLeft().getLineType() != 0 || stylesRegions.getRight().getLineType() != 0 || stylesRegions.getTop().getLineType() != 0 || stylesRegions.getBottom().getLineType() != 0 || stylesRegions.getInsideH().getLineType() != 0 || stylesRegions.getInsideV().getLineType() != 0 || stylesRegions.getTl2br().getLineType() != 0 || stylesRegions.getTr2bl().getLineType() != 0 || stylesRegions.getFillStyle().getFill() != null) {
            final com.aspose.slides.internal.odf.TableCellBorders borders = style.createTableBorders();
            LinePropertiesParser.writeLineProperties(stylesRegions.getLeft(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    // The id joins the identity hash of this borders instance with a per-side
                    // text, so delegates for different sides, or for different borders elements,
                    // get different ids.
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddLeft()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addLeft();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getRight(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddRight()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addRight();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getTop(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTop()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addTop();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getBottom(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddBottom()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addBottom();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getInsideH(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideH()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addInsideH();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getInsideV(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddInsideV()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addInsideV();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getTl2br(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTl2br()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addTl2br();
                }
            });
            LinePropertiesParser.writeLineProperties(stylesRegions.getTr2bl(), new com.aspose.slides.internal.delegates.Delegate<com.aspose.slides.internal.odf.ThemeableLineStyle>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(borders)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData.AddTr2bl()";
                }

                @Override
                public com.aspose.slides.internal.odf.ThemeableLineStyle invoke() {
                    return borders.addTr2bl();
                }
            });
            // The extension list is written last, after the eight sides, from the CellBorderFormat
            // fill slot that readBorders filled.
            borders.setExtLst(stylesRegions.getFillStyle().getFill());
        }

        // Fill elements are made by name through the style's createFillStyle, so the writer
        // chooses which fill element to add.
        FillPropertiesParser.writeFillProperties(stylesRegions.getThemeableFill(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
            @Override
            public String getDelegateId() {
                // This uses the same id scheme as the border delegates, keyed here on the style
                // instance.
                return System.identityHashCode(style)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddThemeableFillStyle(System.String)";
            }

            @Override
            public com.aspose.slides.internal.odf.NamedElement createElement(String elementName) {
                return style.createFillStyle(elementName);
            }
        }, context);

        // This is set even when no borders element was made, and even when the line slot is null.
        style.setCell3D(stylesRegions.getFillStyle().getLine());
    }
}
