/*
 * Converts a table style between a PresentationComponentHolder and the TableStyle3 serialization
 * model. readStyle copies the background and then handles 13 regions: whole table, two horizontal
 * bands, two vertical bands, first and last row and column, and four corner cells. For each region
 * the style defines, it reads the cell style into one holder part and the text style into another.
 * writeStyle runs the same pairings in the same order. It sets the id and name, then passes each
 * region to writePartStyle with a callback that adds the region to the TableStyle3 only when
 * invoked. writePartStyle invokes that callback only if the region has a defined text style or
 * borders, so empty regions are never added.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.TableCellProperties2;
import com.aspose.slides.internal.odf.TableCellStyle;
import com.aspose.slides.internal.odf.TableStyle3;
import com.aspose.slides.internal.odf.TableTextStyle;
import com.aspose.slides.internal.odf.ThemeableStyle;

class TableStyleConverter {
    /**
     * Returns without touching the holder when style is null. Each region is null-checked on its
     * own, so a style that defines only firstRow fills just getReflectionSettings and getContour
     * and leaves the other holder parts as they were.
     */
    public static void readStyle(PresentationComponentHolder holder, com.aspose.slides.internal.odf.TableStyle3 style, ResourceRegistry registry) {
        if (style == null) {
            return;
        }

        // This is only a second name for registry; every helper below receives the same object.
        ResourceRegistry registryCopy = registry;

        // The background is read before any region check, so it is passed along whatever
        // getTableBackground returns, even for a style with no regions.
        TableBackgroundConverter.readTableBackground(holder.getLayoutInfo(), style.getTableBackground(), registryCopy);

        // Each region feeds two holder parts: its cell style goes through readBorders into the
        // first, and its text style goes through readTextStyle into the second. writeStyle hands
        // the same two parts back for that region, so any change to a pairing must be made in both
        // methods.
        if (style.getWholeTable() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getTopBorder(), style.getWholeTable().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getOuterShadow(), style.getWholeTable().getTextStyle());
        }

        // The first horizontal band uses getBottomBorder for borders and getInnerShadow for text,
        // the same pair writeStyle passes with addBand1H.
        if (style.getBand1H() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getBottomBorder(), style.getBand1H().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getInnerShadow(), style.getBand1H().getTextStyle());
        }

        if (style.getBand2H() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getLeftBorder(), style.getBand2H().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getPresetShadow(), style.getBand2H().getTextStyle());
        }

        if (style.getBand1V() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getRightBorder(), style.getBand1V().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getThreeD(), style.getBand1V().getTextStyle());
        }

        if (style.getBand2V() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getDiagonalDown(), style.getBand2V().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getBevel(), style.getBand2V().getTextStyle());
        }

        if (style.getLastCol() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getDiagonalUp(), style.getLastCol().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getScene3D(), style.getLastCol().getTextStyle());
        }

        if (style.getFirstCol() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getFillSettings(), style.getFirstCol().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getCamera(), style.getFirstCol().getTextStyle());
        }

        if (style.getLastRow() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getShadowSettings(), style.getLastRow().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getLightRig(), style.getLastRow().getTextStyle());
        }

        if (style.getSeCell() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getGlowSettings(), style.getSeCell().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getBackdrop(), style.getSeCell().getTextStyle());
        }

        if (style.getSwCell() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getSoftEdgeSettings(), style.getSwCell().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getExtrusion(), style.getSwCell().getTextStyle());
        }

        if (style.getFirstRow() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getReflectionSettings(), style.getFirstRow().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getContour(), style.getFirstRow().getTextStyle());
        }

        if (style.getNeCell() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getLineSettings(), style.getNeCell().getCellStyle(), registryCopy);

            TableTextStyleConverter.readTextStyle(holder.getHyperlink(), style.getNeCell().getTextStyle());
        }

        if (style.getNwCell() != null) {
            TableCellBorderStyleBinder.readBorders(holder.getTextSettings(), style.getNwCell().getCellStyle(), registryCopy);
            TableTextStyleConverter.readTextStyle(holder.getSceneProps(), style.getNwCell().getTextStyle());
        }

        // Set last, from the extension list. writeStyle restores it with setExtensionList as its
        // final step.
        holder.getMetadata().setStyleReference(style.getExtensionList());
    }

    /**
     * style must not be null, since setStyleId is called on it at once. After the id and name, the
     * background is written, then the 13 regions in readStyle's order, then the extension list.
     */
    public static void writeStyle(PresentationComponentHolder holder, final TableStyle3 style, ChartLoadContext registry) {
        style.setStyleId(holder.getMetadata().getStyleId());
        style.setStyleName(holder.getMetadata().getStyleName());

        ChartLoadContext registryCopy = registry;

        // Each Func built in this method wraps one style.addX call. Its getDelegateId is the
        // identity hash of style followed by a fixed per-region suffix, so a hash of 12345 gives
        // "12345" followed by the AddTblBg suffix text.
        TableBackgroundConverter.writeTableBackground(holder.getLayoutInfo(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddTblBg()";
            public ThemeableStyle createTableBackground() {
                // This runs only when the receiving converter invokes the callback, so the
                // background element is added to style only at that point.
                return style.addTableBackground();
            }
            @Override
            public Object invoke() {
                return createTableBackground();
            }
        }, registryCopy);

        // For the whole-table region, text comes from getOuterShadow and borders from
        // getTopBorder, and addWholeTable runs only if writePartStyle finds something to write.
        writePartStyle(holder.getOuterShadow(), holder.getTopBorder(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddWholeTbl()";
            public TableCellProperties2 createWholeTable() {
                return style.addWholeTable();
            }
            @Override
            public Object invoke() {
                return createWholeTable();
            }
        }, registryCopy);

        // The other regions follow the same pattern; only the holder pair and the add method
        // change.
        writePartStyle(holder.getInnerShadow(), holder.getBottomBorder(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1H()";
            public TableCellProperties2 createBand1H() {
                return style.addBand1H();
            }
            @Override
            public Object invoke() {
                return createBand1H();
            }
        }, registryCopy);

        writePartStyle(holder.getPresetShadow(), holder.getLeftBorder(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2H()";
            public TableCellProperties2 createBand2H() {
                return style.addBand2H();
            }
            @Override
            public Object invoke() {
                return createBand2H();
            }
        }, registryCopy);

        writePartStyle(holder.getThreeD(), holder.getRightBorder(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1V()";
            public TableCellProperties2 createBand1V() {
                return style.addBand1V();
            }
            @Override
            public Object invoke() {
                return createBand1V();
            }
        }, registryCopy);

        writePartStyle(holder.getBevel(), holder.getDiagonalDown(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2V()";
            public TableCellProperties2 createBand2V() {
                return style.addBand2V();
            }
            @Override
            public Object invoke() {
                return createBand2V();
            }
        }, registryCopy);

        writePartStyle(holder.getScene3D(), holder.getDiagonalUp(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastCol()";
            public TableCellProperties2 createLastCol() {
                return style.addLastCol();
            }
            @Override
            public Object invoke() {
                return createLastCol();
            }
        }, registryCopy);

        writePartStyle(holder.getCamera(), holder.getFillSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstCol()";
            public TableCellProperties2 createFirstCol() {
                return style.addFirstCol();
            }
            @Override
            public Object invoke() {
                return createFirstCol();
            }
        }, registryCopy);

        writePartStyle(holder.getLightRig(), holder.getShadowSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastRow()";
            public TableCellProperties2 createLastRow() {
                return style.addLastRow();
            }
            @Override
            public Object invoke() {
                return createLastRow();
            }
        }, registryCopy);

        writePartStyle(holder.getBackdrop(), holder.getGlowSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSeCell()";
            public TableCellProperties2 createSeCell() {
                return style.addSeCell();
            }
            @Override
            public Object invoke() {
                return createSeCell();
            }
        }, registryCopy);

        writePartStyle(holder.getExtrusion(), holder.getSoftEdgeSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSwCell()";
            public TableCellProperties2 createSwCell() {
                return style.addSwCell();
            }
            @Override
            public Object invoke() {
                return createSwCell();
            }
        }, registryCopy);

        writePartStyle(holder.getContour(), holder.getReflectionSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstRow()";
            public TableCellProperties2 createFirstRow() {
                return style.addFirstRow();
            }
            @Override
            public Object invoke() {
                return createFirstRow();
            }
        }, registryCopy);

        writePartStyle(holder.getHyperlink(), holder.getLineSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNeCell()";
            public TableCellProperties2 createNeCell() {
                return style.addNeCell();
            }
            @Override
            public Object invoke() {
                return createNeCell();
            }
        }, registryCopy);

        writePartStyle(holder.getSceneProps(), holder.getTextSettings(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(style) + delegateIdSuffix;
            }

            public static final String delegateIdSuffix = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNwCell()";
            public TableCellProperties2 createNwCell() {
                return style.addNwCell();
            }
            @Override
            public Object invoke() {
                return createNwCell();
            }
        }, registryCopy);

        // Copies back the reference that readStyle stored from the extension list.
        style.setExtensionList(holder.getMetadata().getStyleReference());
    }

    /**
     * Writes one region of the style. callback is invoked only when the region has a defined text
     * style or borders, which creates the region element. Both the border binder and the text
     * writer then get callbacks that create their child on that same region object when invoked.
     */
    private static void writePartStyle(TableStyleTextStyle textStyle, TableStyleRegions regions,
                                       final Func<TableCellProperties2> callback, ChartLoadContext registry) {

        // If the text style is undefined but borders exist, the region is still created, and
        // writeTextStyle receives the undefined textStyle.
        if (!textStyle.isDefined() && !regions.hasBorders())
            return;

        // Invoked once here and captured as final, so both anonymous callbacks below build on the
        // same region object.
        final TableCellProperties2 cellProperties = callback.invoke();

        TableCellBorderStyleBinder.bindBorders(regions, new Func() {
            @Override
            public String getDelegateId() {
                // Ids in this method key on the identity hash of cellProperties rather than the
                // table style, so the two callbacks for one region share a prefix and differ only
                // in suffix.
                return System.identityHashCode(cellProperties) + delegateIdSuffix;
            }

            private static final String delegateIdSuffix =
                      "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcStyle()";
            public TableCellStyle createCellStyle() {
                return cellProperties.createCellStyle();
            }
            @Override
            public Object invoke() {
                return createCellStyle();
            }
        }, registry);

        // The text style is handled after border binding, against the same cellProperties. Unlike
        // the border binder, writeTextStyle takes no registry.
        TableTextStyleConverter.writeTextStyle(textStyle, new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(cellProperties) + delegateIdSuffix;
            }

            private static final String delegateIdSuffix =
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcTxStyle()";
            public TableTextStyle createTextStyle() {
                return cellProperties.createTextStyle();
            }
            @Override
            public Object invoke() {
                return createTextStyle();
            }
        });
    }
}
