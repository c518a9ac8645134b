/*
 * Holds a URL string as a CSS value, prints it as url(...) and compares by kind and text.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.StyleRefHolder;
import com.aspose.slides.ms.convert.TypeUtil;

public class UrlValue extends CssValue {
    private String url;

    public UrlValue(String url) {
        super((short) 20);
        this.url = url;
    }

    @Override
    public String toCss() {
        // The URL is inserted as is, without quotes or escaping: "a.png" gives "url(a.png)".
        return StringHelper.concatStrings("url(", url, com.aspose.slides.ms.lang.TypeConverter.charToString(')'));
    }

    @Override
    public void parse(String cssText) {
        // Always throws, so the URL can only be set through the constructor.
        throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
    }

    @Override
    public String getText() {
        return url;
    }

    @Override
    protected boolean isEqualTo(com.aspose.css.Token obj) {
        // A token of another type yields null here, which makes the result false.
        UrlValue other = com.aspose.slides.ms.lang.TypeConverter.asType(obj, UrlValue.class);
        if (TypeUtil.referenceEquals(null, other)) {
            return false;
        }
        if (TypeUtil.referenceEquals(this, other)) {
            return true;
        }

        return (StyleRefHolder.areEqual(getKind(), other.getKind())) && (StringHelper.areEqual(url, other.url));
    }
}
