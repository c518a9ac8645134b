/*
 * Implements ExtendedChangeListener with empty bodies for all five callbacks, so key, attribute,
 * character, name and value change notifications have no effect and none of their arguments are
 * read.
 */
package com.aspose.xslfo.events;

import com.aspose.p6a2feef8.fontlookup.ExtendedChangeListener;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.slides.ms.convert.SystemException;

public class NoOpFoHandler implements ExtendedChangeListener
{
    @Override
    public void onKeyChanged(Object e, LookupKey arg2, LookupKey arg3)
    {
    }

    @Override
    public void onAttributeSet(Object e, String arg2, SystemException arg3)
    {
    }

    @Override
    public void onCharAdded(Object e, char arg2, String arg3)
    {
    }

    @Override
    public void onNameChanged(Object e, String arg2)
    {
    }

    @Override
    public void onValueChanged(Object e, String arg2)
    {
    }
}
