/*
 * Supplies the page-layout and graphic styles needed while a presentation's masters are written as
 * ODP. The constructor makes sure the document's automatic styles exist and builds two page
 * layouts, PM1 and PM2, from the presentation's slide size. It then picks the layout name that
 * masters refer to: PM1 for orientation 0 and PM2 otherwise. createGraphicStyle adds styles named
 * from the current style count. Layouts and graphic styles are both made through the automatic
 * styles element and recorded in the base-class dictionaries.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.odf.DocumentStyles;
import com.aspose.slides.odf.MasterPageStyle;
import com.aspose.slides.odf.StyleCollection;
import com.aspose.slides.odf.PageLayoutProperties;

class PageLayoutContext extends StylesContextBase {
    private static final String GRAPHIC_STYLE_PREFIX = "gp";
    /**
     * PM1 carries print orientation 2 and is chosen for slide orientation 0; PM2 carries print
     * orientation 1 and is chosen for any other.
     */
    private static final String FIRST_LAYOUT_NAME = "PM1";
    private static final String SECOND_LAYOUT_NAME = "PM2";
    private DocumentStyles documentStylesData = null;
    private OdpExportContext parentContext = null;
    private String layoutName = null;

    /**
     * parentContext is stored before the null check and before createPageLayouts, which reads the
     * slide size through getContext.
     */
    public PageLayoutContext(OdpExportContext context, DocumentStyles documentStylesData) {
        this.parentContext = context;
        if (documentStylesData == null) {
            throw new ArgumentNullException("documentStylesElementData");
        } else {
            this.documentStylesData = documentStylesData;
            // Must run before createPageLayouts, because getStylesElement returns the automatic
            // styles and its factory makes the layouts.
            if (this.getDocumentStylesData().getAutomaticStyles() == null) {
                this.getDocumentStylesData().getAutomaticStylesProvider().create();
            }

            this.createPageLayouts();
            this.layoutName = this.getContext().getPresentation().getSlideSize().getOrientation() == 0 ? "PM1" : "PM2";
        }
    }

    // PM1 and PM2 describe the page in both orientations, with width and height swapped.
    private void createPageLayouts() {
        MasterPageStyle firstLayout = (MasterPageStyle) this.getStylesElement().getChildFactory().forTag("page-layout").newElement();
        PageLayoutProperties firstLayoutProperties = firstLayout.getLayoutPropertiesFactory().getOrCreate();
        MasterPageStyle secondLayout = (MasterPageStyle) this.getStylesElement().getChildFactory().forTag("page-layout").newElement();
        PageLayoutProperties secondLayoutProperties = secondLayout.getLayoutPropertiesFactory().getOrCreate();
        firstLayout.setName("PM1");
        secondLayout.setName("PM2");
        // On import a print orientation of 1 sets the orientation flag, so PM2 matches a slide
        // saved with orientation 1.
        firstLayoutProperties.setPrintOrientation(2);
        secondLayoutProperties.setPrintOrientation(1);
        ISlideSize slideSizeManager = this.getContext().getPresentation().getSlideSize();
        // For a 720 by 540 slide with orientation 0, PM1 gets width 720 and height 540, and PM2
        // gets width 540 and height 720. With any other orientation the two are swapped, so the
        // layout that getLayoutName picks always carries the slide's own width and height.
        if (slideSizeManager.getOrientation() == 0) {
            firstLayoutProperties.setPageWidth(OdpHelpers.toLength(slideSizeManager.getSize().getWidth()));
            firstLayoutProperties.setPageHeight(OdpHelpers.toLength(slideSizeManager.getSize().getHeight()));
            secondLayoutProperties.setPageWidth(OdpHelpers.toLength(slideSizeManager.getSize().getHeight()));
            secondLayoutProperties.setPageHeight(OdpHelpers.toLength(slideSizeManager.getSize().getWidth()));
        } else {
            secondLayoutProperties.setPageWidth(OdpHelpers.toLength(slideSizeManager.getSize().getWidth()));
            secondLayoutProperties.setPageHeight(OdpHelpers.toLength(slideSizeManager.getSize().getHeight()));
            firstLayoutProperties.setPageWidth(OdpHelpers.toLength(slideSizeManager.getSize().getHeight()));
            firstLayoutProperties.setPageHeight(OdpHelpers.toLength(slideSizeManager.getSize().getWidth()));
        }

        this.getPageLayouts().set_Item("PM1", firstLayout);
        this.getPageLayouts().set_Item("PM2", secondLayout);
    }

    public DocumentStyles getDocumentStylesData() {
        return this.documentStylesData;
    }

    public OdpExportContext getContext() {
        return this.parentContext;
    }

    public com.aspose.slides.odf.Style createGraphicStyle() {
        com.aspose.slides.odf.Style newStyle = (com.aspose.slides.odf.Style) this.getStylesElement().getChildFactory().forTag("style").newElement();
        // The name is gp followed by getContentLength, for example gp5 when the document holds 3
        // styles elements and 2 automatic styles.
        newStyle.setName(StringHelper.format("{0}{1}", "gp", TypeConverter.toText(this.getContentLength())));
        newStyle.setFamily(11);
        // The new style is stored in the base-class named styles under its name.
        this.getNamedStyles().set_Item(newStyle.getName(), newStyle);
        return newStyle;
    }

    protected StyleCollection getStylesElement() {
        return this.getDocumentStylesData().getAutomaticStyles();
    }

    public String getLayoutName() {
        return this.layoutName;
    }

    public int getContentLength() {
        // Without a styles element only the automatic styles are counted.
        if (this.getDocumentStylesData().getStyles() == null) {
            return this.getDocumentStylesData().getAutomaticStyles() == null ? 0 : this.getDocumentStylesData().getAutomaticStyles().getChildren().length;
        } else {
            // For 4 elements in the styles element and 2 automatic children this gives 6; a
            // missing automatic styles element counts as 0.
            int result = this.getDocumentStylesData().getStyles().getElements().length + (this.getDocumentStylesData().getAutomaticStyles() == null ? 0 : this.getDocumentStylesData().getAutomaticStyles().getChildren().length);
            return result;
        }
    }
}
