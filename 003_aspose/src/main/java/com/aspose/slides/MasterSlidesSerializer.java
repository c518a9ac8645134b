/*
 * Reads and writes the master pages of an OpenDocument presentation's styles entry. On read,
 * readMasters finds the "document-styles" root and parses it. collectStyles then stores a
 * MasterStyleCollection on the property context, and applyMasters and applySlideSize both read
 * from that stored collection, so it must run first. applyMasters turns master pages into master
 * and layout slides, and applySlideSize sets the slide and notes sizes. On write, writeMasters
 * fills a new DocumentStyles with the context's styles and the serialized masters, and the slide
 * writer writes content before the styles element is emitted.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class MasterSlidesSerializer extends OdpSerializationContextBase {
    /**
     * The named group "index" captures the digits between "Master" and a hyphen, and groupByMaster
     * reads it as group 1. For example, "Master3-Title" gives master number 3, while a name
     * without that prefix fails isMatch in allHaveMasterNames.
     */
    private final static Regex masterNamePattern = new Regex(StringExtensions.createNamedPattern("Master([0-9]+)\\-", "index"), 0);

    public MasterSlidesSerializer(com.aspose.slides.internal.packaging2.PackageEntry stylesEntry, OdpContext context) {
        super(stylesEntry, context);
    }

    public MasterSlidesSerializer(com.aspose.slides.internal.packaging2.PackageEntry stylesEntry, OdpSerializationContext parent) {
        super(stylesEntry, parent);
    }

    /**
     * Only elements at depth 0 named "document-styles" are processed, and an interruption request
     * is checked before each one is parsed. Any other root is skipped, which leaves the
     * presentation's masters and sizes as they were.
     */
    final void readMasters(Presentation presentation) {
        beginRead();
        while (getReader().moveNext()) {
            if (getReader().getDepth() == 0) {
                if ("document-styles".equals(getReader().getLocalName())) {
                    getPropertyContext().getInterruptionToken().throwIfInterruptionRequested();
                    com.aspose.slides.internal.odf.DocumentStyles stylesData = new com.aspose.slides.internal.odf.DocumentStyles(getReader());
                    collectStyles(stylesData);
                    applyMasters(presentation, stylesData);
                    applySlideSize(presentation);
                }
            }
        }
        endRead();
    }

    /**
     * The three style sections are added before writeMasterSlides runs, so the master builders
     * write into existing containers. The styles element is written to the output only after both
     * the masters and the slide content have been written.
     */
    final void writeMasters(Presentation presentation, OdpSlideReaderWriter slideWriter) {
        beginWrite();
        com.aspose.slides.internal.odf.DocumentStyles stylesData = new com.aspose.slides.internal.odf.DocumentStyles();
        getOdpContext().writeStyles(stylesData);
        stylesData.addStyles(); stylesData.addAutomaticStyles(); stylesData.addMasterStyles();
        writeMasterSlides(presentation, stylesData);
        slideWriter.writeContent(presentation);
        stylesData.writeTo(null, getWriter(), "document-styles");
        endWrite();
    }

    /**
     * The collection is built from the named styles, the automatic styles (the source of page
     * layouts) and the master styles. It is kept on the property context, where readSlideSize,
     * readNotesSize, getPageSize and getMasterStyleGroups look it up.
     */
    private void collectStyles(com.aspose.slides.internal.odf.DocumentStyles stylesData) {
        MasterStyleCollection masterStyles = new MasterStyleCollection(stylesData.getStyles(), stylesData.getAutomaticStyles(), stylesData.getMasterStyles());
        getPropertyContext().setMasterStyles(masterStyles);
    }

    /**
     * Group i fills master i, and within it layout page ii fills layout slide ii. If there are no
     * groups, master 0 is left cleared and nothing is loaded into it.
     */
    private void applyMasters(Presentation presentation, com.aspose.slides.internal.odf.DocumentStyles stylesData) {
        SlideStyleCache slideStyles = new SlideStyleCache(getPropertyContext(), stylesData.getAutomaticStyles());

        IMasterSlide master0 = presentation.getMasters().get_Item(0);
        // Master 0 is cleared before it is cloned, so every added copy also starts with no shapes.
        master0.getShapes().clear();

        IGenericList<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>> masterStyleGroups = getMasterStyleGroups();
        // One clone is added per group beyond the first. For example, 3 groups give i = 1 and 2,
        // which is two clones and three masters in total.
        if (masterStyleGroups.size() > 1) {
            for (int i = 1; i < masterStyleGroups.size(); i++) {
                presentation.getMasters().addClone(master0);
            }
        }
        for (int i = 0; i < masterStyleGroups.size(); i++) {
            KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>> masterStyleGroup = masterStyleGroups.get_Item(i);
            masterStyleGroup = masterStyleGroup.Clone();
            MasterSlide master = (MasterSlide) presentation.getMasters().get_Item(i);
            // Clearing the body style levels first means readMasterSlide starts from empty levels
            // rather than whatever the template master held.
            resetBodyStyle(master);
            MasterSlideLoader.readMasterSlide(master, masterStyleGroup.getKey(), slideStyles);
            for (int ii = 0; ii < masterStyleGroup.getValue().size(); ii++) {
                com.aspose.slides.internal.odf.MasterPage3 layout = masterStyleGroup.getValue().get_Item(ii);
                ILayoutSlide layoutSlide;

                // Existing layouts are reused by position and cleared. Only when the master has
                // fewer layouts than the group is a new one added with layout type 11 and given
                // the presentation's master theme. Existing layouts beyond the group's count are
                // not touched.
                if (master.getLayoutSlides().size() > ii) {
                    layoutSlide = master.getLayoutSlides().get_Item(ii);
                    layoutSlide.getShapes().clear();
                } else {
                    layoutSlide = master.addLayoutSlide((byte) 11);
                    ((LayoutSlide)layoutSlide).getThemeManagerImpl().setTheme(presentation.getMasterTheme());
                }

                LayoutSlideInitializer.populateLayoutSlide(layoutSlide, layout, slideStyles);
            }


            // This branch covers a group with no layout pages, which is the case for every group
            // when the names lack the "MasterN-" form. Each existing layout is then made to stand
            // alone: master shapes are hidden, the master's non-placeholder shapes are copied onto
            // the layout, and the header and footer placeholders follow the master's visibility.
            if (masterStyleGroup.getValue().size() == 0) {
                Iterator layoutIterator = master.getLayoutSlides().iterator();
                try {
                    while (layoutIterator.hasNext()) {
                        LayoutSlide layoutSlide = (LayoutSlide) layoutIterator.next();
                        layoutSlide.setShowMasterShapes(false);

                        Iterator shapeIterator = master.getShapes().iterator();
                        try {
                            while (shapeIterator.hasNext()) {
                                Shape masterShape = (Shape) shapeIterator.next();
                                // Placeholders are not copied, so the layout keeps its own
                                // placeholders, which the checks below then update.
                                if (masterShape.getPlaceholder() == null)
                                    layoutSlide.getShapes().addClone(masterShape);
                            }
                        } finally {
                            if (ValueConverter.isInstanceOf(shapeIterator, IDisposable.class)) {
                                ((IDisposable) shapeIterator).dispose();
                            }
                        }

                        BaseSlideHeaderFooterManager headerFooterManager = layoutSlide.getHeaderFooterManager();

                        // placeholder types: 5 - slide number, 6 - footer, 4 - date and time
                        if (master.getHeaderFooterManager().isSlideNumberVisible()) {
                            // When the master shows slide numbers, its placeholder text is copied
                            // into the layout's placeholder, if the layout has one. When the
                            // master hides them, the layout's visibility is switched off instead.
                            AutoShape masterPlaceholder = (AutoShape) master.getPlaceholder((byte) 5);
                            AutoShape placeholder = (AutoShape) layoutSlide.getPlaceholder((byte) 5);
                            if (placeholder != null)
                                placeholder.getTextFrameImpl().copyFrom(masterPlaceholder.getTextFrameImpl());
                        } else headerFooterManager.setSlideNumberVisibility(false);

                        if (master.getHeaderFooterManager().isFooterVisible()) {
                            AutoShape masterPlaceholder = (AutoShape) master.getPlaceholder((byte) 6);
                            AutoShape placeholder = (AutoShape) layoutSlide.getPlaceholder((byte) 6);
                            if (placeholder != null)
                                placeholder.getTextFrameImpl().copyFrom(masterPlaceholder.getTextFrameImpl());
                        } else headerFooterManager.setFooterVisibility(false);

                        // Date and time uses copyDateTimeFrom rather than copyFrom, unlike the
                        // slide number and footer cases.
                        if (master.getHeaderFooterManager().isDateTimeVisible()) {
                            AutoShape masterPlaceholder = (AutoShape) master.getPlaceholder((byte) 4);
                            AutoShape placeholder = (AutoShape) layoutSlide.getPlaceholder((byte) 4);
                            if (placeholder != null)
                                placeholder.getTextFrameImpl().copyDateTimeFrom(masterPlaceholder.getTextFrameImpl());
                        } else headerFooterManager.setDateTimeVisibility(false);
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(layoutIterator, IDisposable.class)) {
                        ((IDisposable) layoutIterator).dispose();
                    }
                }
            }
        }

        //Handout master slide
        if (getPropertyContext().getMasterStyles().getHandoutMaster() != null) {
            // The default handout master is created first. The override theme is disabled while
            // the default office theme is applied to it, and re-enabled before the shape tree is
            // copied with the same slide style cache used for the masters.
            com.aspose.slides.internal.odf.MasterPage2 handoutMaster = getPropertyContext().getMasterStyles().getHandoutMaster();
            MasterHandoutSlide master = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();

            master.getThemeManager().setOverrideThemeEnabled(false);
            ThemeDefaults.applyOfficeTheme(master.getThemeManager().getOverrideTheme());
            master.getThemeManager().setOverrideThemeEnabled(true);

            MasterSlideShapeCopier.copyShapeTree(master, handoutMaster, slideStyles);
        }
    }

    private void resetBodyStyle(MasterSlide masterSlide) {
        ((TextStyle) masterSlide.getBodyStyle()).clearLevels();
    }

    /**
     * frameData holds width, height and an orientation flag. The slide orientation is 0 when the
     * flag is 0 and 1 otherwise. For notes, only the width and height are used.
     */
    private void applySlideSize(Presentation presentation) {
        float[] frameData = readSlideSize();

        ((SlideSize) presentation.getSlideSize()).setSize(frameData[0], frameData[1], 0);
        presentation.getSlideSize().setOrientation(frameData[2] == 0 ? 0 : 1);

        frameData = readNotesSize();
        ((NotesSize) presentation.getNotesSize()).setSize(new ShapeContext(frameData[0], frameData[1]));
    }

    /**
     * Uses the page layout name of the first master page. When there are no master pages, the name
     * stays empty and getPageSize returns the slide fallback.
     */
    private float[] readSlideSize() {
        String styleName = "";
        if (getPropertyContext().getMasterStyles().getMasterPages().size() > 0) {
            com.aspose.slides.internal.odf.MasterPage3 master = getPropertyContext().getMasterStyles().getMasterPages().get_Item(0);
            styleName = master.getPageLayoutName();
        }
        return getPageSize(styleName, false);
    }

    /**
     * Uses the notes page layout of the first master page. When there is no master page or it has
     * no notes, getPageSize returns the notes fallback.
     */
    private float[] readNotesSize() {
        String styleName = "";

        com.aspose.slides.internal.odf.MasterPage3 master = null;
        if (getPropertyContext().getMasterStyles().getMasterPages().size() > 0) {
            master = getPropertyContext().getMasterStyles().getMasterPages().get_Item(0);
        }

        if (master != null && master.getNotes() != null) {
            styleName = master.getNotes().getPageLayoutName();
        }

        return getPageSize(styleName, true);
    }

    /**
     * Returns the first page layout whose style name matches by sameName. A match without layout
     * properties gives 720 x 540, and with properties each dimension is parsed using those
     * defaults as fallbacks. The flag becomes 1 only when the print orientation equals 1.
     */
    private float[] getPageSize(String styleName, boolean notesSize) {
        float[] frameData = new float[3];
        frameData[2] = 0;

        if (!StringExtensions.isNullOrEmpty(styleName)) {
            Iterator iterator = getPropertyContext().getMasterStyles().getPageLayouts().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, com.aspose.slides.internal.odf.PageLayoutElement> layout = (KeyValuePair<String, com.aspose.slides.internal.odf.PageLayoutElement>) iterator.next();
                    if (StringExtensions.sameName(layout.getValue().getStyleName(), styleName)) {
                        double width = 720;
                        double height = 540;

                        if (layout.getValue().getPageLayoutProperties() != null) {
                            width = CssValues.parseLength(layout.getValue().getPageLayoutProperties().getPageWidth(), width);
                            height = CssValues.parseLength(layout.getValue().getPageLayoutProperties().getPageHeight(), height);
                        }

                        frameData[0] = (float) width;
                        frameData[1] = (float) height;
                        if (layout.getValue().getPageLayoutProperties() != null && layout.getValue().getPageLayoutProperties().getPrintOrientation() == 1)
                            frameData[2] = 1;

                        return frameData;
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // With no name or no match, fixed sizes apply, swapped between the two uses. Slides get
        // 793.75 x 595.25 with flag 0, and notes get 595.25 x 793.75 with flag 1.
        frameData[0] = notesSize ? 595.25f : 793.75f;
        frameData[1] = notesSize ? 793.75f : 595.25f;
        frameData[2] = notesSize ? 1 : 0;

        return frameData;
    }

    /**
     * One ImportOptions with prefix "M" is shared by every master and the handout master. Its
     * current slide is reset before each builder call, so the context always refers to the slide
     * being written.
     */
    private void writeMasterSlides(Presentation presentation, com.aspose.slides.internal.odf.DocumentStyles stylesData) {
        com.aspose.slides.internal.odf.ElementLookup masterLookup = stylesData.getMasterStyles();
        com.aspose.slides.internal.odf.StyleCollectionElement styles = stylesData.getAutomaticStyles();
        ImportOptions importOptions = new ImportOptions(styles, getOdpContext(), "M");

        OdpDocumentStylesWriter stylesWriter = new OdpDocumentStylesWriter(getOdpContext(), stylesData);
        Iterator iterator = presentation.getMasters().iterator();
        try {
            while (iterator.hasNext()) {
                IMasterSlide masterSlide = (IMasterSlide) iterator.next();
                MasterSlide master = (MasterSlide) masterSlide;
                importOptions.getContext().setCurrentSlide(master);
                MasterSlideBuilder.buildMasterSlide(master, masterLookup, stylesData, stylesWriter, importOptions);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The handout master is written only when the manager returns one.
        if (presentation.getMasterHandoutSlideManager().getMasterHandoutSlide() != null) {
            MasterHandoutSlide masterSlide = (MasterHandoutSlide) presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
            importOptions.getContext().setCurrentSlide(masterSlide);
            HandoutMasterImporter.importHandoutMasterSlide(masterSlide, masterLookup, stylesWriter, importOptions);
        }
    }

    /**
     * An empty page list passes allHaveMasterNames and yields an empty result from groupByMaster.
     * A single non-matching name turns every page into its own group. For example, "A" and
     * "Master1-x" give two groups, each with no layouts.
     */
    private IGenericList<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>> getMasterStyleGroups() {
        IGenericList<com.aspose.slides.internal.odf.MasterPage3> masterPages = getPropertyContext().getMasterStyles().getMasterPages();
        // without "MasterN-" names every master page becomes a master of its own, with no layouts
        if (!allHaveMasterNames(masterPages)) {
            com.aspose.slides.internal.odf.MasterPage3[] master = ((List<com.aspose.slides.internal.odf.MasterPage3>)masterPages).toArray(new com.aspose.slides.internal.odf.MasterPage3[0]);
            // One empty array backs the layout list of every group built in this branch.
            com.aspose.slides.internal.odf.MasterPage3[] layouts = new com.aspose.slides.internal.odf.MasterPage3[0];
            List<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>> groups = new List<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>>();

            for (int i = 0; i < master.length; i++) {
                groups.addItem(new KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>(master[i], ArrayBase.asGenericList(layouts)));
            }
            return groups;
        }
        return groupByMaster(masterPages);
    }

    // the first page with a given master number is the master, later pages with that number are its layouts
    private IGenericList<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>> groupByMaster(IGenericList<com.aspose.slides.internal.odf.MasterPage3> masterPages) {
        IGenericList<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>> result = new List<KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>>();
        // The map links each master number to its position in the result, so groups follow the
        // order in which each number first appears. For example, Master2-a, Master1-b and
        // Master2-c give (Master2-a, [Master2-c]) and then (Master1-b, []).
        IGenericDictionary<Integer, Integer> dic = new Dictionary<Integer, Integer>(masterPages.size());

        Iterator iterator = masterPages.iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.MasterPage3 masterPage = (com.aspose.slides.internal.odf.MasterPage3) iterator.next();
                // allHaveMasterNames has already confirmed that every name matches the pattern
                // before this parse runs.
                int slideIndex = IntegerParser.parseInt(masterNamePattern.match(masterPage.getStyleName()).getGroups().get(1).getValue());
                // The first page with a given number gets a new, empty layout list. Later pages
                // with that number find their group's list through the map and are appended to it.
                IGenericList<com.aspose.slides.internal.odf.MasterPage3> layouts = dic.containsKey(slideIndex) ? result.get_Item(dic.get_Item(slideIndex)).getValue() : new List<com.aspose.slides.internal.odf.MasterPage3>();
                if (!dic.containsKey(slideIndex)) {
                    result.addItem(new KeyValuePair<com.aspose.slides.internal.odf.MasterPage3, IGenericList<com.aspose.slides.internal.odf.MasterPage3>>(masterPage, layouts));
                    dic.addItem(slideIndex, result.size() - 1);
                } else {
                    layouts.addItem(masterPage);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Returns false at the first name that does not match the pattern, and returns true for an
     * empty list.
     */
    private static boolean allHaveMasterNames(IGenericList<com.aspose.slides.internal.odf.MasterPage3> masterPages) {
        Iterator iterator = masterPages.iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.internal.odf.MasterPage3 masterPage = (com.aspose.slides.internal.odf.MasterPage3) iterator.next();
                if (!masterNamePattern.isMatch(masterPage.getStyleName())) {
                    return false;
                }
            }
            return true;
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
