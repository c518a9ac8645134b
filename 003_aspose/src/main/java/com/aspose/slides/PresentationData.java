package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The presentation-wide data kept for writing the document back that has no place in the public
 * object model: the package parts of the XML format (fonts, view properties, table styles,
 * thumbnail; see ViewSettings) and the document settings of the binary format (slide show, print,
 * grid, photo album and web publishing settings, the VBA storage as read). The readers fill it and
 * the writers read it; a presentation holds one.
 */
final class PresentationData extends ViewSettings
{
    private byte[] documentSummaryBlob;
    private int slideSizeType;
    private boolean titlePlaceholdersShown;
    private boolean rightToLeft;
    private final CommandList commands = new CommandList();
    private int showFlags;
    private int penColor;
    private int startSlide;
    private int endSlide;
    private int printOptions;
    private int printColorMode;
    private String customShowName;
    private int gridSpacingX;
    private int gridSpacingY;
    private int gridOffsetX;
    private int gridOffsetY;
    private boolean snapToShape;
    private boolean showGrid;
    private int albumLayout;
    private int albumFrameShape;
    private int albumCaptionsBelow;
    private int albumBlackAndWhite;
    private String albumThemePath;
    private String albumTitle;
    private int albumStyle;
    private int albumFlags;
    private String webTitle;
    private String webAuthor;
    private String webEmail;
    private String webHomePage;
    private String webDocumentName;
    private String webEncodingName;
    private int webFrameMode;
    private int webTargetBrowser;
    private int webScreenSize;
    private int webImageFormat;
    private int webColorScheme;
    private int webNavigationOptions;
    private int webSpeakerNotes;
    private int rangeStart;
    private int rangeEnd;
    private int customShowId;
    private boolean loop;
    private boolean showNarration;
    private boolean showAnimation;
    private boolean useTimings;
    private byte[] vbaProjectData;
    private VbaProjectSignature vbaProjectSignature;
    private final SessionKeyManager writeProtection = new SessionKeyManager();
    private final WebPublishSettings webPublishSettings = new WebPublishSettings();

    /**
     * The web publishing settings of the binary file, kept for writing it back.
     */
    final WebPublishSettings getWebPublishSettings()
    {
        return webPublishSettings;
    }

    /**
     * Ends the binary reader's loading of the masters and slides: until now the show flags hold
     * the show-comments byte of the document atom (read with the slide size); it is moved to the
     * show-comments view setting here, before the slide show settings read next replace the show
     * flags with their own.
     */
    final void finishMasterLoading()
    {
        setShowComments((showFlags & 0xFF) != 0);
    }

    /**
     * The write protection of the document: the hashed password that the modify verifier of the
     * presentation part is written from; empty while no password is set.
     */
    final SessionKeyManager getWriteProtection()
    {
        return writeProtection;
    }

    /**
     * The embedded font parts of the XML package, by part name.
     */
    final FontEntryCollection getFontEntries()
    {
        return getCommentAuthors();
    }

    /**
     * The relationships of the presentation part to the embedded font parts.
     */
    final List<WorksheetEntry> getFontTree()
    {
        return getCustomShows();
    }

    /**
     * The view properties part as read, or null.
     */
    final ViewPropertiesHolder getViewPropertiesHolder()
    {
        return getBackground();
    }

    final void setViewPropertiesHolder(ViewPropertiesHolder value)
    {
        setBackground(value);
    }

    /**
     * The table styles of the presentation.
     */
    final TableStyleCollection getTableStyles()
    {
        return getHandoutSettings();
    }

    final void setTableStyles(TableStyleCollection value)
    {
        setHandoutSettings(value);
    }

    /**
     * Sets the raw document summary information stream of the binary file.
     */
    final void setDocumentSummaryBlob(byte[] value)
    {
        documentSummaryBlob = value;
    }

    /**
     * The digital signature of the macro project (property 24 of the document summary
     * information) as read from the binary file, or null when it has none.
     */
    final byte[] getDigitalSignatureBlob()
    {
        return documentSummaryBlob;
    }

    /**
     * The slide size kind of the binary file's document atom.
     */
    final int getSlideSizeType()
    {
        return slideSizeType;
    }

    final void setSlideSizeType(int value)
    {
        slideSizeType = value;
    }

    /**
     * Whether title placeholders are shown on title slides (the document atom's omit-title flag, inverted).
     */
    final boolean isTitlePlaceholdersShown()
    {
        return titlePlaceholdersShown;
    }

    final void setTitlePlaceholdersShown(boolean value)
    {
        titlePlaceholdersShown = value;
    }

    /**
     * The command strings kept from the document's program tags.
     */
    final CommandList getCommands()
    {
        return commands;
    }

    /**
     * Whether the document reads right to left (the document atom's right-to-left flag).
     */
    final boolean isRightToLeft()
    {
        return rightToLeft;
    }

    /**
     * Sets the slide show flags (loop, narration, timings and the like) as the binary file stores them.
     */
    final void setShowFlags(int value)
    {
        showFlags = value;
    }

    /**
     * Sets the colour of the slide show pen.
     */
    final void setPenColor(int value)
    {
        penColor = value;
    }

    /**
     * Sets the first slide of the slide show range.
     */
    final void setStartSlide(int value)
    {
        startSlide = value;
    }

    /**
     * Sets the last slide of the slide show range.
     */
    final void setEndSlide(int value)
    {
        endSlide = value;
    }

    /**
     * Sets the print options (what and how to print).
     */
    final void setPrintOptions(int value)
    {
        printOptions = value;
    }

    /**
     * Sets the colour mode of printing.
     */
    final void setPrintColorMode(int value)
    {
        printColorMode = value;
    }

    /**
     * Sets the name of the custom show the slide show plays.
     */
    final void setCustomShowName(String value)
    {
        customShowName = value;
    }

    /**
     * Sets the horizontal spacing of the drawing grid.
     */
    final void setGridSpacingX(int value)
    {
        gridSpacingX = value;
    }

    /**
     * Sets the vertical spacing of the drawing grid.
     */
    final void setGridSpacingY(int value)
    {
        gridSpacingY = value;
    }

    /**
     * Sets the horizontal offset of the drawing grid.
     */
    final void setGridOffsetX(int value)
    {
        gridOffsetX = value;
    }

    /**
     * Sets the vertical offset of the drawing grid.
     */
    final void setGridOffsetY(int value)
    {
        gridOffsetY = value;
    }

    /**
     * Sets whether objects snap to other shapes.
     */
    final void setSnapToShape(boolean value)
    {
        snapToShape = value;
    }

    /**
     * Sets whether the drawing grid is shown.
     */
    final void setShowGrid(boolean value)
    {
        showGrid = value;
    }

    /**
     * Sets the picture layout of a photo album.
     */
    final void setAlbumLayout(int value)
    {
        albumLayout = value;
    }

    /**
     * Sets the frame shape of the pictures of a photo album.
     */
    final void setAlbumFrameShape(int value)
    {
        albumFrameShape = value;
    }

    /**
     * Sets whether a photo album shows captions below its pictures.
     */
    final void setAlbumCaptionsBelow(int value)
    {
        albumCaptionsBelow = value;
    }

    /**
     * Sets whether a photo album shows its pictures in black and white.
     */
    final void setAlbumBlackAndWhite(int value)
    {
        albumBlackAndWhite = value;
    }

    /**
     * Sets the path of the theme a photo album was made with.
     */
    final void setAlbumThemePath(String value)
    {
        albumThemePath = value;
    }

    /**
     * Sets the title of a photo album.
     */
    final void setAlbumTitle(String value)
    {
        albumTitle = value;
    }

    /**
     * Sets the style of a photo album.
     */
    final void setAlbumStyle(int value)
    {
        albumStyle = value;
    }

    /**
     * Sets the flags of a photo album.
     */
    final void setAlbumFlags(int value)
    {
        albumFlags = value;
    }

    /**
     * Sets the title of the web page the presentation is published as.
     */
    final void setWebTitle(String value)
    {
        webTitle = value;
    }

    /**
     * Sets the author named on the published web page.
     */
    final void setWebAuthor(String value)
    {
        webAuthor = value;
    }

    /**
     * Sets the e-mail address named on the published web page.
     */
    final void setWebEmail(String value)
    {
        webEmail = value;
    }

    /**
     * Sets the home page the published web page links to.
     */
    final void setWebHomePage(String value)
    {
        webHomePage = value;
    }

    /**
     * Sets the file name of the published web page.
     */
    final void setWebDocumentName(String value)
    {
        webDocumentName = value;
    }

    /**
     * Sets the text encoding of the published web page.
     */
    final void setWebEncodingName(String value)
    {
        webEncodingName = value;
    }

    /**
     * Sets the frame layout of the published web page.
     */
    final void setWebFrameMode(int value)
    {
        webFrameMode = value;
    }

    /**
     * Sets the browser the published web page targets.
     */
    final void setWebTargetBrowser(int value)
    {
        webTargetBrowser = value;
    }

    /**
     * Sets the screen size the published web page targets.
     */
    final void setWebScreenSize(int value)
    {
        webScreenSize = value;
    }

    /**
     * Sets the image format of the published web page.
     */
    final void setWebImageFormat(int value)
    {
        webImageFormat = value;
    }

    /**
     * Sets the colour scheme of the published web page's navigation.
     */
    final void setWebColorScheme(int value)
    {
        webColorScheme = value;
    }

    /**
     * Sets the navigation options of the published web page.
     */
    final void setWebNavigationOptions(int value)
    {
        webNavigationOptions = value;
    }

    /**
     * Sets whether the published web page shows the speaker notes.
     */
    final void setWebSpeakerNotes(int value)
    {
        webSpeakerNotes = value;
    }

    /**
     * Sets the first slide of the slide range the slide show plays.
     */
    final void setRangeStart(int value)
    {
        rangeStart = value;
    }

    /**
     * Sets the last slide of the slide range the slide show plays.
     */
    final void setRangeEnd(int value)
    {
        rangeEnd = value;
    }

    /**
     * Sets the id of the custom show the slide show plays.
     */
    final void setCustomShowId(int value)
    {
        customShowId = value;
    }

    /**
     * Sets whether the slide show loops until stopped.
     */
    final void setLoop(boolean value)
    {
        loop = value;
    }

    /**
     * Sets whether the slide show plays the narration.
     */
    final void setShowNarration(boolean value)
    {
        showNarration = value;
    }

    /**
     * Sets whether the slide show plays the animations.
     */
    final void setShowAnimation(boolean value)
    {
        showAnimation = value;
    }

    /**
     * Sets whether the slide show advances slides by their timings.
     */
    final void setUseTimings(boolean value)
    {
        useTimings = value;
    }

    /**
     * The VBA storage of the binary file as read, to be written back while the project is unchanged.
     */
    final byte[] getVbaProjectData()
    {
        return vbaProjectData;
    }

    final void setVbaProjectData(byte[] value)
    {
        vbaProjectData = value;
    }

    /**
     * What the VBA project was when it was read; the writer compares the current project with it.
     */
    final VbaProjectSignature getVbaProjectSignature()
    {
        return vbaProjectSignature;
    }

    final void setVbaProjectSignature(VbaProjectSignature value)
    {
        vbaProjectSignature = value;
    }
}
