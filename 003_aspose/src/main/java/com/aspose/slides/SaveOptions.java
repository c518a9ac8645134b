package com.aspose.slides;

/**
 * Base of the save options of every output format: the callback that receives the warnings of a
 * save, and how notes and comments are laid out on the pages of formats that render slides.
 */
public abstract class SaveOptions implements ISaveOptions {

    private IWarningCallback warningCallback;
    private final INotesCommentsLayoutingOptions notesCommentsLayouting = new NotesCommentsLayoutingOptions();
    private IProgressCallback progressCallback;

    /**
     * Gets the callback that receives the warnings of a save, or null when none is set.
     */
    @Override
    public IWarningCallback getWarningCallback() {
        return warningCallback;
    }

    /**
     * Sets the callback that receives the warnings of a save.
     */
    public void setWarningCallback(IWarningCallback value) {
        warningCallback = value;
    }

    /**
     * Gets the options that place notes and comments on the rendered pages; by default neither is
     * shown.
     */
    public INotesCommentsLayoutingOptions getNotesCommentsLayouting() {
        return notesCommentsLayouting;
    }

    /**
     * Gets the callback that is told how far a save has got, or null when none is set.
     */
    public IProgressCallback getProgressCallback() {
        return progressCallback;
    }
}
