package com.aspose.slides.internal.jsfunction;

import com.aspose.javascript.ArrayObject;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.Value;

/**
 * The array a regular expression's exec returns, as this part's script functions name it: a
 * script {@link ArrayObject} holding the matched strings at indices 0, 1, ... beside its
 * "index" and "input" properties.
 */
public class RegExpResultObject extends ArrayObject {

    /** An empty result array with the given Array prototype (null for none). */
    public RegExpResultObject(ScriptObject prototype) {
        super(prototype);
    }

}
