/*
 * Gives one entry point to a presentation's parts. Each getter returns one collection, manager or
 * settings object, and callers reach slides, masters, layouts, media, fonts, sections and
 * document-wide settings through those objects rather than through the presentation itself.
 */
package com.aspose.slides;

/**
 * A whole presentation document: its slides, masters, layouts, media, properties and settings.
 */
public interface IPresentation {
    IAudioCollection getAudios();

    ICommentAuthorCollection getCommentAuthors();

    IDigitalSignatureCollection getDigitalSignatures();

    IDocumentProperties getDocumentProperties();

    /**
     * Images and videos come back as the concrete ImageCollection and VideoCollection classes, not
     * interfaces.
     */
    ImageCollection getImages();

    IGlobalLayoutSlideCollection getLayoutSlides();

    ITextStyle getDefaultTextStyle();

    IMasterHandoutSlideManager getMasterHandoutSlideManager();

    IMasterNotesSlideManager getMasterNotesSlideManager();

    IMasterTheme getMasterTheme();

    FontsManager getFontsManager();

    IMasterSlideCollection getMasters();

    INotesSize getNotesSize();

    IProtectionManager getProtectionManager();

    SectionCollection getSections();

    ISlideSize getSlideSize();

    ISlideCollection getSlides();

    VideoCollection getVideos();

    IViewProperties getViewProperties();
}
