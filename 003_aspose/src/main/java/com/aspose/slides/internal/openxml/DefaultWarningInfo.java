package com.aspose.slides.internal.openxml;

/**
 * The warning raised when a binary presentation that carries digital signatures is loaded: the
 * signatures are dropped, since they would not match the document once it is saved again.
 */
public class DefaultWarningInfo extends AbstractWarning {
    public DefaultWarningInfo() {
        super("The presentation is digitally signed; the signatures are removed on loading.");
    }

    /**
     * Data loss (1): the signatures are not kept.
     */
    @Override
    public int getWarningType() {
        return 1;
    }
}
