package com.aspose.slides;

/**
 * A listener of the change event of a format scheme: called after the scheme's name changed, the
 * scheme was copied over or rebuilt. The id names the handler (a delegate's identity).
 */
interface FormatSchemeListener
{
    String getDelegateId();

    void onChanged();
}
