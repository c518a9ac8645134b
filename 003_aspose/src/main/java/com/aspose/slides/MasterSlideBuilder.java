/*
 * Writes a master slide, and the layouts that slides actually use with it, as ODF master-page
 * elements in the document styles. buildMasterSlide renames the master from the styles writer's id
 * counter, adds one master page with its own page style, and serializes the master's shapes into
 * it. Then, for each layout that some presentation slide pairs with this master, it adds another
 * master page that shares the master's page layout, renames the layout slide itself, writes its
 * background, can copy in the master's non-placeholder shapes, and serializes the layout's shapes.
 * clearPageProperties and writeBackground fill a page style and are package-visible helpers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.DocumentStyles;
import com.aspose.slides.internal.odf.ElementLookup;
import com.aspose.slides.odf.SlideLayoutType;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.MasterPage3;
import com.aspose.slides.internal.odf.OdfStyle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MasterSlideBuilder
{
    public static void buildMasterSlide(final MasterSlide masterSlide, ElementLookup lookup, DocumentStyles builder,
        OdpDocumentStylesWriter stylesWriter, ImportOptions options)
    {
        // Each call takes a fresh id, so if nextId returns 3 the master is renamed "Master3" and
        // its page style name becomes "Master3-Slide". Any earlier name of the master is
        // overwritten.
        int masterSlideNumber = stylesWriter.nextId();
        String masterStyleName = com.aspose.slides.ms.System.StringExtensions.format("Master{0}", masterSlideNumber);
        masterSlide.setName(masterStyleName);

        final MasterPage3 masterPage = (MasterPage3)lookup.addElement("master-page").getContent();
        masterPage.setPageLayoutName(stylesWriter.getPageLayoutName());

        String slideName = masterSlide.getName();
        masterPage.setStyleName(com.aspose.slides.ms.System.StringExtensions.format("{0}-Slide", slideName));

        OdfStyle pageStyle = stylesWriter.addPageStyle();

        masterPage.setDrawStyleName(pageStyle.getName());

        // clearPageProperties must run first. It adds the drawing-page-properties child that
        // writeBackground then finds and fills, so the display flags and the background share one
        // element.
        clearPageProperties(pageStyle);
        writeBackground(masterSlide, pageStyle, options.getContext());

        ShapeListHelper.serializeShapes(masterSlide.getShapes(), new NamedElement.XmlElementFactory()
        {
            // The id joins the identity hash of this master page to a fixed suffix, which ties it
            // to the page object this factory adds shapes to.
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(masterPage)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShape(System.String)";
            }

            @Override
            public NamedElement createElement(String s)
            {
                return masterPage.addShape(s);
            }
        }, options);

        // The position i comes from the master's full layout list. Layouts that are skipped still
        // use up their number in the new names.
        for (int i = 0; i < masterSlide.getLayoutSlides().size(); i++)
        {
            ILayoutSlide layoutSlide = masterSlide.getLayoutSlides().get_Item(i);
            // This is checked once per layout, so a requested interruption stops the export
            // between layouts by throwing.
            stylesWriter.getContext().getInterruptionToken().throwIfInterruptionRequested();

            // A layout that no slide pairs with this master gets no master page.
            if (isLayoutOfMaster(masterSlide, layoutSlide, stylesWriter))
            {
                final MasterPage3 layoutPage = (MasterPage3)lookup.addElement("master-page").getContent();
                layoutPage.setPageLayoutName(masterPage.getPageLayoutName());

                // Keep only the part of the name after a Layout<n>-<odf type>- prefix written earlier
                Matcher prefixMatcher = Pattern.compile("^Layout\\d+-"
                    + Pattern.quote(SlideLayoutType.formatLayoutType(layoutSlide.getLayoutType())) + "-")
                    .matcher(layoutSlide.getName());
                // For example, a layout renamed earlier to "Layout2-T-Title-Slide", with T as the
                // formatted layout type, matches "Layout2-T-". Here end() is just past the last
                // dash, index points at that dash, and the substring leaves "Title-Slide".
                int index = prefixMatcher.find() ? prefixMatcher.end() - 1 : -1;
                // index is the last dash of that prefix, or -1 when there is none; the slide's name
                // is changed in place, so a second export strips the prefix again before
                // rebuilding it.
                if (index > 0)
                {
                    layoutSlide.setName(com.aspose.slides.ms.System.StringExtensions.substring(layoutSlide.getName(), index + 1));
                }

                // With i = 1 and the name "Title Slide", spaces become dashes and the name becomes
                // "Layout2-T-Title-Slide". For a master named "Master3", the page style name is
                // then "Master3-Layout2-T-Title-Slide".
                layoutSlide.setName(com.aspose.slides.ms.System.StringExtensions.format("Layout{0}-{1}-{2}",
                    i + 1,
                    SlideLayoutType.formatLayoutType(layoutSlide.getLayoutType()),
                    com.aspose.slides.ms.System.StringExtensions.replace(layoutSlide.getName(), " ", "-")));

                layoutPage.setStyleName(com.aspose.slides.ms.System.StringExtensions.format("{0}-{1}", masterSlide.getName(), layoutSlide.getName()));

                OdfStyle layoutStyle = stylesWriter.addPageStyle();
                layoutPage.setDrawStyleName(layoutStyle.getName());

                clearPageProperties(layoutStyle);
                writeBackground(layoutSlide, layoutStyle, options.getContext());

                // When the layout shows master shapes, they are written into the layout page
                // before the layout's own shapes. Interruption is checked before each one.
                if (layoutSlide.getShowMasterShapes())
                {
                    for (IShape shape : masterSlide.getShapes())
                    {
                        options.getContext().getInterruptionToken().throwIfInterruptionRequested();
                        // Placeholders are skipped, so only the master's plain shapes are copied
                        // onto the layout page.
                        if (shape.getPlaceholder() == null)
                        {
                            ShapeWriter.writeShape(shape, new NamedElement.XmlElementFactory()
                            {
                                @Override
                                public String getDelegateId()
                                {
                                    return System.identityHashCode(layoutPage)
                                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShape(System.String)";
                                }

                                @Override
                                public NamedElement createElement(String s)
                                {
                                    return layoutPage.addShape(s);
                                }
                            }, options);
                        }
                    }
                }

                ShapeListHelper.serializeShapes(layoutSlide.getShapes(), new NamedElement.XmlElementFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(layoutPage)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MasterPageElementData.AddShape(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String s)
                    {
                        return layoutPage.addShape(s);
                    }
                }, options);
            }
        }
    }

    /**
     * Adds a new drawing-page-properties child to the style and switches off header, footer,
     * page-number and date display. Each call adds another child rather than reusing an existing
     * one.
     */
    static void clearPageProperties(OdfStyle style)
    {
        DrawPageProperties pageProps =
            (DrawPageProperties)style.newChild("drawing-page-properties").getContent();
        pageProps.setDisplayHeader((byte)0);
        pageProps.setDisplayFooter((byte)0);
        pageProps.setDisplayPageNumber((byte)0);
        pageProps.setDisplayDateTime((byte)0);
    }

    /**
     * Chooses the background, finds or creates the style's drawing-page-properties child, and
     * marks the background as not visible there. It then has FillEffectiveDataWriter write the
     * effective fill into that element through a picture fill context.
     */
    static void writeBackground(IBaseSlide slide, OdfStyle style, OdpSerializationContext context)
    {
        IBackground background = slide.getBackground();

        // A layout without its own background uses the master's one
        if (slide instanceof ILayoutSlide &&
            background.getType() == -1 &&
            ((ILayoutSlide)slide).getMasterSlide() != null)
        {
            background = ((ILayoutSlide)slide).getMasterSlide().getBackground();
        }

        DrawPageProperties pageProps = null;
        // Only the first matching child is used, so after clearPageProperties the fill goes into
        // the element that method added.
        for (NamedElement subelement : style.getChildren())
        {
            if ("drawing-page-properties".equals(subelement.getName()))
            {
                pageProps = (DrawPageProperties)subelement.getValue();
                break;
            }
        }

        if (pageProps == null)
        {
            pageProps = (DrawPageProperties)style.newChild("drawing-page-properties").getContent();
        }

        pageProps.setBackgroundVisible((byte)0);
        PictureFillFormatSerializationContext pictureFillContext =
            new PictureFillFormatSerializationContext(pageProps);

        FillEffectiveDataWriter.writeEffectiveFill(background.getEffective().getFillFormat(), pictureFillContext, context);
    }

    /**
     * Returns true when any slide of the presentation has both this master and this layout,
     * compared by reference. Each call scans every slide, so the caller's loop costs slides times
     * layouts.
     */
    private static boolean isLayoutOfMaster(MasterSlide masterSlide, ILayoutSlide layoutSlide, OdpDocumentStylesWriter stylesWriter)
    {
        for (ISlide slide : stylesWriter.getContext().getPresentation().getSlides())
        {
            Slide slideValue = (Slide)slide;
            if (slideValue.getMasterSlideInternal() == masterSlide &&
                slideValue.getLayoutSlideInternal() == layoutSlide)
            {
                return true;
            }
        }

        return false;
    }
}
