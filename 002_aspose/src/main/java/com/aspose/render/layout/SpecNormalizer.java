package com.aspose.render.layout;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Turns a uri-specification of a property, such as url('images/logo.png'), into the plain URI
 * that it names.
 */
public final class SpecNormalizer {

    private SpecNormalizer() {
    }

    /**
     * Strips the url( ) wrapper and the quotes around the URI; text without the wrapper is only
     * trimmed.
     */
    public static String normalize(String spec) {
        String href = StringHelper.trim(spec);
        if (href.startsWith("url(") && href.indexOf(')') != -1) {
            href = StringHelper.trim(href.substring(4, href.lastIndexOf(')')));
            if (href.length() >= 2
                    && ((href.startsWith("'") && href.endsWith("'"))
                    || (href.startsWith("\"") && href.endsWith("\"")))) {
                href = href.substring(1, href.length() - 1);
            }
        }
        return href;
    }

}
