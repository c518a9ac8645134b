/*
 * Builds a font encoding from an encoding dictionary. It starts from a base encoding, which is
 * StandardEncoding unless /BaseEncoding names another, and copies the base's code and name maps
 * into its own inherited tables. It then applies the /Differences array on top. All of this work
 * happens in the constructor, and the dictionary is kept and returned as the COS object.
 */
package com.aspose.slides.internal.encodings;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class MergedEncoding extends BaseEncoding
{
    private CosDictionary dictionary;

    public MergedEncoding(CosDictionary dictionary)
    {
        this.dictionary = dictionary;
        BaseEncoding baseEncoding = StandardEncoding.instance;
        // If the lookup gives null, StandardEncoding stays the base; otherwise the name is
        // resolved through EncodingResolver, which throws for unknown names.
        PdfName pname = (PdfName)this.dictionary.getValue(PdfName.BaseEncoding);
        if (pname != null)
            baseEncoding = EncodingResolver.instance.getEncoding(pname);

        // Copies each entry of the base's code map into this encoding's codes, replacing the value
        // when the key is already present instead of adding it a second time.
        Iterator codeIterator = baseEncoding.codes.iterator();
        try
        {
            while (codeIterator.hasNext())
            {
                KeyValuePair item = (KeyValuePair) codeIterator.next();
                if (!((Dictionary) codes).containsKey(item.getKey()))
                {
                    ((Dictionary) codes).addItem(item.getKey(), item.getValue());
                }
                else
                {
                    ((Dictionary) codes).set_Item(item.getKey(), item.getValue());
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if copying throws.
            if (ValueConverter.isInstanceOf(codeIterator, IDisposable.class))
                ((IDisposable) codeIterator).dispose();
        }

        // The same merge is repeated for the base's name map.
        Iterator nameIterator = baseEncoding.names.iterator();
        try
        {
            while (nameIterator.hasNext())
            {
                KeyValuePair item = (KeyValuePair) nameIterator.next();
                if (!((Dictionary) names).containsKey(item.getKey()))
                {
                    ((Dictionary) names).addItem(item.getKey(), item.getValue());
                }
                else
                {
                    ((Dictionary) names).set_Item(item.getKey(), item.getValue());
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(nameIterator, IDisposable.class))
                ((IDisposable) nameIterator).dispose();
        }

        // /Differences alternates a starting code with the glyph names that follow it. A number
        // resets the current code, and each name is assigned to that code before the code
        // advances. For example, [65 /A /B 70 /F] maps 65 to A, 66 to B and 70 to F. Names that
        // appear before any number use code -1, because last starts at -1.
        CosArray differences = (CosArray)this.dictionary.getValue(PdfName.Differences);
        int last = -1;
        for (int i = 0; differences != null && i < differences.size(); i++)
        {
            CosObject obj = differences.getItem(i);
            if (ValueConverter.isInstanceOf(obj, CosNumber.class))
            {
                last = ((CosNumber)obj).intValue();
            }
            else if (ValueConverter.isInstanceOf(obj, PdfName.class))
            {
                PdfName name = (PdfName)obj;
                // Post-increment: addDifference receives the current code, and the next name gets
                // the code one higher.
                addDifference(last++, name.getText());
            }
        }
    }

    @Override
    public CosObject getCosObject()
    {
        return dictionary;
    }
}
