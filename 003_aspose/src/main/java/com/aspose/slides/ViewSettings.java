/*
 * Holds a presentation's view and document settings: display flags with defaults, a zoom value
 * checked to lie between 0 and 100, references to related settings objects, image byte arrays, and
 * two collections created with the object. It also hands out shape ids and revision numbers from
 * two counters. The update methods move a counter past an id read from elsewhere, so that later
 * calls to nextShapeId or nextRevision do not hand it out again.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.Kinsoku;
import com.aspose.slides.internal.odf.PhotoAlbum;
import com.aspose.slides.internal.odf.SmartTags;

class ViewSettings extends BaseElement
{
    /**
     * Created with the object and exposed only through getOptions, so callers change it in place.
     */
    private ViewOptionSet options = new ViewOptionSet();
    private int pageIndex = 0;
    private SmartTags documentView;
    private PhotoAlbum windowSettings;
    private Kinsoku colorScheme;
    private Extension navigation;
    /**
     * Defaults: zoom 0.5; ruler, fit-to-page and guides on; outline, comments, hidden items and
     * grid snapping off; tab index 1.
     */
    private float serverZoom = 0.5f;
    private boolean showRuler = true;
    private boolean showOutline = false;
    private boolean showComments = false;
    private boolean showHidden = false;
    private boolean fitToPage = true;
    private boolean snapToGrid = false;
    private boolean showGuides = true;
    private int tabIndex = 1;
    private ViewPropertiesHolder background;
    private PresentationProperties exportOptions;
    /**
     * Both collections start empty and have no setters, so callers fill them through the returned
     * references.
     */
    private FontEntryCollection commentAuthors = new FontEntryCollection();
    private List<WorksheetEntry> customShows = new List<WorksheetEntry>();
    private TableStyleCollection handoutSettings;
    /**
     * Next shape id to hand out. It starts at 256 and is changed by nextShapeId and
     * updateShapeIdCounter.
     */
    private long shapeIdCounter = 256;
    /**
     * Next revision value. It starts at 2147483648 and is changed by nextRevision and
     * updateRevisionCounter.
     */
    private long revisionCounter = 2147483648L;
    private byte[] thumbnail;
    private byte[] previewImage;
    private VbaProject vbaProject;
    private PageSetupSettings printSettings;

    public final ViewOptionSet getOptions()
    {
        return options;
    }

    public final void setPageIndex(int value)
    {
        pageIndex = value;
    }

    public final SmartTags getDocumentView()
    {
        return documentView;
    }

    public final void setDocumentView(SmartTags value)
    {
        documentView = value;
    }

    public final PageSetupSettings getPrintSettings()
    {
        return printSettings;
    }

    public final void setPrintSettings(PageSetupSettings value)
    {
        printSettings = value;
    }

    public final PhotoAlbum getWindowSettings()
    {
        return windowSettings;
    }

    public final void setWindowSettings(PhotoAlbum value)
    {
        windowSettings = value;
    }

    public final Kinsoku getColorScheme()
    {
        return colorScheme;
    }

    public final void setColorScheme(Kinsoku value)
    {
        colorScheme = value;
    }

    public final Extension getNavigation()
    {
        return navigation;
    }

    public final void setNavigation(Extension value)
    {
        navigation = value;
    }

    public final float getServerZoom()
    {
        return serverZoom;
    }

    public final void setServerZoom(float value)
    {
        // Both ends are inclusive: 0 and 100 are accepted. A value such as 100.5 throws and leaves
        // the previous zoom in place.
        if (value < 0 || value > 100)
        {
            throw new ArgumentOutOfRangeException("ServerZoom must be in range [0;100]");
        }

        serverZoom = value;
    }

    public final boolean isShowRuler()
    {
        return showRuler;
    }

    public final void setShowRuler(boolean value)
    {
        showRuler = value;
    }

    public final boolean isShowOutline()
    {
        return showOutline;
    }

    public final void setShowOutline(boolean value)
    {
        showOutline = value;
    }

    public final boolean isShowComments()
    {
        return showComments;
    }

    public final void setShowComments(boolean value)
    {
        showComments = value;
    }

    public final boolean isShowHidden()
    {
        return showHidden;
    }

    public final void setShowHidden(boolean value)
    {
        showHidden = value;
    }

    public final boolean isFitToPage()
    {
        return fitToPage;
    }

    public final void setFitToPage(boolean value)
    {
        fitToPage = value;
    }

    public final boolean isSnapToGrid()
    {
        return snapToGrid;
    }

    public final void setSnapToGrid(boolean value)
    {
        snapToGrid = value;
    }

    public final boolean isShowGuides()
    {
        return showGuides;
    }

    public final void setShowGuides(boolean value)
    {
        showGuides = value;
    }

    public final int getTabIndex()
    {
        return tabIndex;
    }

    public final void setTabIndex(int value)
    {
        tabIndex = value;
    }

    public final ViewPropertiesHolder getBackground()
    {
        return background;
    }

    public final void setBackground(ViewPropertiesHolder value)
    {
        background = value;
    }

    public final PresentationProperties getExportOptions()
    {
        return exportOptions;
    }

    public final void setExportOptions(PresentationProperties value)
    {
        exportOptions = value;
    }

    public final FontEntryCollection getCommentAuthors()
    {
        return commentAuthors;
    }

    public final List<WorksheetEntry> getCustomShows()
    {
        return customShows;
    }

    public final TableStyleCollection getHandoutSettings()
    {
        return handoutSettings;
    }

    public final void setHandoutSettings(TableStyleCollection value)
    {
        handoutSettings = value;
    }

    public final byte[] getThumbnail()
    {
        return thumbnail;
    }

    public final void setThumbnail(byte[] value)
    {
        thumbnail = value;
    }

    public final VbaProject getVbaProject()
    {
        return vbaProject;
    }

    public final void setVbaProject(VbaProject value)
    {
        vbaProject = value;
    }

    public final byte[] getPreviewImage()
    {
        return previewImage;
    }

    public final void setPreviewImage(byte[] value)
    {
        previewImage = value;
    }

    public final long nextShapeId()
    {
        // Returns the current id, then increments it. With the counter at 256, the first call
        // returns 256 and leaves 257.
        return shapeIdCounter++;
    }

    /**
     * Moves the shape id counter past the given unsigned 32-bit id.
     */
    public final void updateShapeIdCounter(long value)
    {
        // Compares only the low 32 bits of both sides, as unsigned numbers. With the counter at
        // 256, value 300 gives 301 and value 200 leaves 256. Value 0xFFFFFFFF wraps the counter to
        // 0 through the final mask.
        if ((shapeIdCounter & 0xFFFFFFFFL) <= (value & 0xFFFFFFFFL))
        {
            shapeIdCounter = ((value & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
        }
    }

    public final long nextRevision()
    {
        // Post-increment like nextShapeId: from the initial counter, the first call returns
        // 2147483648.
        return revisionCounter++;
    }

    /**
     * Moves the revision counter past the given unsigned 32-bit value; 0xFFFFFFFF is ignored.
     */
    public final void updateRevisionCounter(long value)
    {
        // With the counter at 2147483648, value 2147483653 sets it to 2147483654, and value 10
        // leaves it unchanged. The excluded value 0xFFFFFFFF is the only one whose increment would
        // wrap the counter to 0.
        if ((value & 0xFFFFFFFFL) != 0xFFFFFFFFL && (revisionCounter & 0xFFFFFFFFL) <= (value & 0xFFFFFFFFL))
        {
            revisionCounter = ((value & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
        }
    }
}
