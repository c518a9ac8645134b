/*
 * Doctype node that records whether its declaration is the HTML 4.01 strict one, deciding once in
 * the constructor from the name and public identifier.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.DocumentTypeImpl;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class StrictHtml401Doctype extends DocumentTypeImpl {
    private static final String DOCTYPE_NAME = "HTML";
    private static final String PUBLIC_ID_HTML401_STRICT = "-//W3C//DTD HTML 4.01//EN";
    private boolean strict;
    private static final StringSwitchMap PUBLIC_ID_LOOKUP = new StringSwitchMap(PUBLIC_ID_HTML401_STRICT);

    public StrictHtml401Doctype(String name, String publicId, String systemId, String internalSubset, DocumentImpl documentImpl) {
        super(name, publicId, systemId, internalSubset, documentImpl);
        // Both name and public id are upper-cased before comparison, so "html" with "-//w3c//dtd
        // html 4.01//en" matches position 0 and sets strict; a null or empty name or public id, or
        // any other id, leaves it false, and the system id and internal subset play no part.
        if (!StringHelper.isNullOrEmpty(name) && StringHelper.areEqual(StringHelper.toUpper(name), DOCTYPE_NAME) && !StringHelper.isNullOrEmpty(publicId)) {
            int index = PUBLIC_ID_LOOKUP.indexOf(StringHelper.toUpper(publicId));
            switch (index) {
                case 0:
                    this.strict = true;
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isStrict() {
        return this.strict;
    }
}
