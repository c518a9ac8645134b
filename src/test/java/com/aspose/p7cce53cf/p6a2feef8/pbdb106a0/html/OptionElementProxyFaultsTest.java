/*
 * Drives an option element's script proxy by handler name, as script would, and checks that
 * setting selected and setting defaultSelected change separate states. Each call passes the
 * handler name, the host value wrapping the element and the argument values, and a getter returns
 * a script value.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.html.elements.HtmlDocument;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.javascript.BooleanValue;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.Value;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.xml.DefaultSettings;
import org.junit.jupiter.api.Test;

/** The selected and defaultSelected properties of an option set from script. */
class OptionElementProxyFaultsTest {

    @Test
    void selectedAndDefaultSelectedEachReachTheirOwnState() {
        HtmlDocument doc = new HtmlDocument(new HtmlDocumentLoader(null, new DefaultSettings(), null));
        HtmlOptionElement option = (HtmlOptionElement) doc.createElement("option");
        // The script object wraps the option, so the proxy's handlers reach the element through
        // this host value.
        Value host = new ScriptObject(option, null);
        OptionElementProxy proxy = new OptionElementProxy();

        proxy.resolveHandler("set_selected", host, new Value[] { BooleanValue.valueOf(true) });
        // Setting selected must leave defaultSelected untouched.
        assertFalse(option.isDefaultSelected());

        proxy.resolveHandler("set_defaultSelected", host, new Value[] { BooleanValue.valueOf(true) });
        assertTrue(option.isDefaultSelected());
        // The getter reads the same state back as a script boolean.
        assertTrue(proxy.resolveHandler("get_defaultSelected", host, new Value[0]).toBoolean());
    }
}
