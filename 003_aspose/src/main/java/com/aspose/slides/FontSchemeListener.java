package com.aspose.slides;

/**
 * A listener of the change event of a font scheme: called after the scheme's name changed or the
 * scheme was copied over. The id names the handler (a delegate's identity).
 */
interface FontSchemeListener
{
    String getDelegateId();

    void onChanged();
}
