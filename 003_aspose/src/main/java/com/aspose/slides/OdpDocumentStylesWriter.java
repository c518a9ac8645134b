/*
 * Writes the automatic styles of an ODP styles part. The constructor rejects null style data, adds
 * an automatic-styles collection if none exists, then creates and registers three page layouts
 * sized from the presentation. Callers then use getPageLayoutName to pick one of those registered
 * names for the current slide, addPageStyle to add page styles and nextId for numbers. The context
 * must be set before initPageLayouts runs, since that method reads the slide and notes sizes
 * through it.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DocumentStyles;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.PageLayoutElement;
import com.aspose.slides.internal.odf.PageLayoutProperties;
import com.aspose.slides.internal.odf.StyleCollectionElement;
import com.aspose.slides.ms.System.StringExtensions;

class OdpDocumentStylesWriter extends OdpStyleWriterBase {
    public OdpDocumentStylesWriter(OdpSerializationContext context, DocumentStyles styleData) {
        if (styleData == null) {
            throw new ArgumentNullException("documentStylesElementData");
        }

        this.context = context;
        this.styleData = styleData;
        // initPageLayouts adds to this collection through getMasterStyles, so it must exist before
        // that call.
        if (getStyleData().getAutomaticStyles() == null) {
            getStyleData().addAutomaticStyles();
        }

        initPageLayouts();
    }

    private void initPageLayouts() {
        PageLayoutElement pageLayout1 = (PageLayoutElement) getMasterStyles().addStyle("page-layout").getElement();
        PageLayoutProperties plp1 = pageLayout1.createPageLayoutProperties();

        PageLayoutElement pageLayout2 = (PageLayoutElement) getMasterStyles().addStyle("page-layout").getElement();
        PageLayoutProperties plp2 = pageLayout2.createPageLayoutProperties();

        // These names must match the keys registered at the end of this method and the names
        // getPageLayoutName returns.
        pageLayout1.setStyleName("pageLayout1");
        pageLayout2.setStyleName("pageLayout3");
        plp1.setPrintOrientation(2);
        plp2.setPrintOrientation(1);

        ISlideSize slideSize = getContext().getPresentation().getSlideSize();
        // Both layouts get the same two dimensions, swapped between them: with orientation 0 and a
        // 720 by 540 size, pageLayout1 is 720 wide and 540 high and pageLayout3 is 540 wide and
        // 720 high; any other orientation reverses them.
        if (slideSize.getOrientation() == 0) {
            plp1.setPageWidth(CssValues.formatCentimeters(slideSize.getSize().getWidth()));
            plp1.setPageHeight(CssValues.formatCentimeters(slideSize.getSize().getHeight()));
            plp2.setPageWidth(CssValues.formatCentimeters(slideSize.getSize().getHeight()));
            plp2.setPageHeight(CssValues.formatCentimeters(slideSize.getSize().getWidth()));
        } else {
            plp2.setPageWidth(CssValues.formatCentimeters(slideSize.getSize().getWidth()));
            plp2.setPageHeight(CssValues.formatCentimeters(slideSize.getSize().getHeight()));
            plp1.setPageWidth(CssValues.formatCentimeters(slideSize.getSize().getHeight()));
            plp1.setPageHeight(CssValues.formatCentimeters(slideSize.getSize().getWidth()));
        }

        PageLayoutElement pageLayout3 = (PageLayoutElement) getMasterStyles().addStyle("page-layout").getElement();
        PageLayoutProperties plp3 = pageLayout3.createPageLayoutProperties();

        pageLayout3.setStyleName("noteLayout1");
        plp3.setPrintOrientation(1);

        INotesSize notesSize = getContext().getPresentation().getNotesSize();
        plp3.setPageWidth(CssValues.formatCentimeters(notesSize.getSize().getWidth()));
        plp3.setPageHeight(CssValues.formatCentimeters(notesSize.getSize().getHeight()));

        getPageLayoutsByName().set_Item("pageLayout1", pageLayout1);
        getPageLayoutsByName().set_Item("pageLayout3", pageLayout2);
        getPageLayoutsByName().set_Item("noteLayout1", pageLayout3);
    }

    private final DocumentStyles styleData;

    public final DocumentStyles getStyleData() {
        return styleData;
    }

    private final OdpSerializationContext context;

    public final OdpSerializationContext getContext() {
        return context;
    }

    public final OdfStyle addPageStyle() {
        OdfStyle style = (OdfStyle) getMasterStyles().addStyle("style").getElement();
        // The number suffix comes from countStyles at call time, after the new element has been
        // added.
        style.setName(StringExtensions.format("{0}{1}", "gp", countStyles()));
        style.setFamily(11);
        getStyles().set_Item(style.getName(), style);

        return style;
    }

    /**
     * Returns the automatic-styles collection, which receives every page layout and page style
     * made here.
     */
    protected final StyleCollectionElement getMasterStyles() {
        return getStyleData().getAutomaticStyles();
    }

    /**
     * Handout and notes masters get the notes layout; otherwise the name always points to the
     * layout that initPageLayouts gave the slide's own width and height, unswapped.
     */
    public final String getPageLayoutName() {
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(context.getSlide(), MasterHandoutSlide.class) || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(context.getSlide(), MasterNotesSlide.class)) {
            return "noteLayout1";
        }

        if (context.getPresentation().getSlideSize().getOrientation() == 0) {
            return "pageLayout1";
        }

        return "pageLayout3";
    }

    private int styleCounter;

    /**
     * Adds the automatic-style children to the number of masters; a missing automatic-styles
     * collection gives 0 and missing master styles count as 0.
     */
    public final int countStyles() {
        if (getStyleData().getAutomaticStyles() == null) {
            return 0;
        }

        return getStyleData().getAutomaticStyles().getChildren().size() + (getStyleData().getMasterStyles() == null ? 0 : getStyleData().getMasterStyles().getMasters().size());
    }

    /**
     * Incremented before it is returned, so the first id is 1; this counter is separate from
     * countStyles.
     */
    public final int nextId() {
        styleCounter++;
        return styleCounter;
    }
}
