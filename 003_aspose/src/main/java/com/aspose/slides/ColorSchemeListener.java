package com.aspose.slides;

/**
 * A listener of the change event of a colour scheme: called after the scheme's name changed or
 * the scheme was copied over. The id names the handler (a delegate's identity).
 */
interface ColorSchemeListener
{
    String getDelegateId();

    void onChanged();
}
