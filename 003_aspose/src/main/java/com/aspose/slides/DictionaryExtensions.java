/*
 * Copies every key/value pair of one generic Dictionary into another through target.addItem, in
 * the source iterator's order, after rejecting a null source with an ArgumentException.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class DictionaryExtensions
{
    public static <TKey,TValue> void addAll(Dictionary<TKey,TValue> dictionaryToAdd, Dictionary<TKey,TValue> target)
    {
        if (dictionaryToAdd == null)
        {
            throw new ArgumentException(StringExtensions.format("You should to set  in the '{0}' class a required parameter '{1}'!", "DictionaryExtension", "dictionaryToAdd"));
        }

        Iterator iterator = dictionaryToAdd.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair p = (KeyValuePair)iterator.next();
                target.addItem((TKey)p.getKey(), (TValue)p.getValue());
            }
        }
        finally
        {
            // Runs whether or not addItem throws, so the iterator is disposed when it implements
            // IDisposable, while pairs added before a failure stay in the target.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }
}
