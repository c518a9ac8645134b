package com.aspose.pf4dd765c.css;

import com.aspose.css.CssValueEvaluator;

/**
 * Something a style resolver loads or resolves against: its content, its type and its address.
 */
public interface Resource {
    String getContent();

    CssValueEvaluator getType();

    String getUrl();

    void setUrl(String value);
}
