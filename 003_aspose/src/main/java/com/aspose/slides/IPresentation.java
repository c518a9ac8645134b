package com.aspose.slides;

/**
 * A whole presentation document: its slides, masters, layouts, media, properties and settings.
 */
public interface IPresentation {
    IAudioCollection getAudios();

    ICommentAuthorCollection getCommentAuthors();

    IDigitalSignatureCollection getDigitalSignatures();

    IDocumentProperties getDocumentProperties();

    IGlobalLayoutSlideCollection getLayoutSlides();

    IMasterHandoutSlideManager getMasterHandoutSlideManager();

    IMasterNotesSlideManager getMasterNotesSlideManager();

    IMasterTheme getMasterTheme();

    IMasterSlideCollection getMasters();

    IProtectionManager getProtectionManager();

    SectionCollection getSections();

    ISlideSize getSlideSize();

    ISlideCollection getSlides();

    IViewProperties getViewProperties();
}
