/*
 * Binds an HtmlDocument to scripts. registerProperties declares four callable methods and twelve
 * properties; read-only properties have only a "get_" entry in documentMemberTable, and read-write
 * ones have both "get_" and "set_". resolveHandler converts the member name to its table position
 * and dispatches on it. String values go out through wrapString, while the body, the element
 * collections and the style lookup go out through wrapObject, tagged with a type. Several cases
 * end with break and fall through to a shared return of undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.css.CssStyleLookup;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.ScriptObject;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.html.elements.BodyElement;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.xml.scripting.ExpressionFunction;

public class HtmlDocumentPrototype extends PropertyHost {
    private static final ParameterType documentType = TypeConverter.typeOf(HtmlDocument.class);

    /**
     * Each name's position is its case number. The 19 entries fill indices 0 to 18, and inserting
     * or removing one shifts every later case.
     */
    private static final StringSwitchTable documentMemberTable = new StringSwitchTable(
        "get_title",
        "set_title",
        "get_referrer",
        "get_domain",
        "get_URL",
        "get_body",
        "set_body",
        "get_images",
        "get_applets",
        "get_links",
        "get_forms",
        "get_anchors",
        "get_cookie",
        "set_cookie",
        "get_defaultView",
        "open",
        "close",
        "getElementsByName",
        "normalizeDocument"
    );

    @Override
    public void registerProperties()
    {
        // Methods are added without a "get_" or "set_" prefix, and the same bare names appear in
        // documentMemberTable at indices 15 to 18.
        addMethod("open");
        addMethod("close");
        addMethod("getElementsByName");
        addMethod("normalizeDocument");
        // 1 = read-only, 3 = read-write
        defineProperty("title", 3);
        defineProperty("referrer", 1);
        defineProperty("domain", 1);
        defineProperty("URL", 1);
        defineProperty("body", 3);
        defineProperty("images", 1);
        defineProperty("applets", 1);
        defineProperty("links", 1);
        defineProperty("forms", 1);
        defineProperty("anchors", 1);
        defineProperty("cookie", 3);
        defineProperty("defaultView", 1);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlDocumentPrototype.documentType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        HtmlDocument htmlDocument = (HtmlDocument) thisObject.getHostObject();
        switch (HtmlDocumentPrototype.documentMemberTable.indexOf(name))
        {
            case 0:
                return wrapString(htmlDocument.getTitle());
            case 1:
                htmlDocument.setTitle(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(htmlDocument.getCookie());
            case 3:
                return wrapString(htmlDocument.getCharset());
            case 4:
                return wrapString(htmlDocument.getHost());
            case 5:
                // The body is wrapped under the BodyElement type, the same type
                // HtmlBodyElementPrototype reports from getTypeInfo.
                return wrapObject(htmlDocument.getBody(),
                        TypeConverter.typeOf(BodyElement.class));
            case 6:
                // Exactly one argument is required, so none or two both throw a ScriptException
                // before the body is touched. The argument's host object must be a BodyElement, or
                // the cast throws.
                if (ArrayBase.wrap(arguments).getLength() != 1)
                {
                    throw new ScriptException("invalid arguments count.");
                }
                htmlDocument.setBody((BodyElement) arguments[0].getHostObject());
                return undefinedValue();
            case 7:
                // All five collection getters share the NamedItemCollection2 type, which is the
                // type NamedItemCollectionPrototype reports from getTypeInfo.
                return wrapObject(htmlDocument.getImages(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 8:
                return wrapObject(htmlDocument.getApplets(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 9:
                return wrapObject(htmlDocument.getLinks(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 10:
                return wrapObject(htmlDocument.getForms(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 11:
                return wrapObject(htmlDocument.getAnchors(),
                        TypeConverter.typeOf(NamedItemCollection2.class));
            case 12:
                return wrapString(htmlDocument.getDocumentType());
            case 13:
                // Follows the same one-argument rule as the body setter, and the value is
                // converted with toString before it is stored.
                if (ArrayBase.wrap(arguments).getLength() != 1)
                {
                    throw new ScriptException("invalid arguments count.");
                }
                htmlDocument.setDocumentType(arguments[0].toString());
                return undefinedValue();
            case 14:
                return wrapObject(htmlDocument.getBuilder(), TypeConverter.typeOf(CssStyleLookup.class));
            case 15:
                break;
            case 16:
                break;
            case 17:
                if (ArrayBase.wrap(arguments).getLength() != 1)
                {
                    throw new ScriptException("invalid arguments count.");
                }

                // Wraps the lookup result as a NodeList2, then replaces the wrapper's prototype
                // with the object resolved for the ExpressionFunction type. The cast to
                // ScriptObject requires wrapObject to have returned one; otherwise it throws
                // ClassCastException.
                Value retVal = wrapObject(htmlDocument.getElement(arguments[0].toString()),
                        TypeConverter.typeOf(NodeList2.class));
                ((ScriptObject)retVal).setPrototype(TypeConverter.castAs(resolveType(TypeConverter.typeOf(ExpressionFunction.class)).nullValue(),
                        ScriptObject.class));
                return retVal;

            case 18:
                break;
            // Needed because the cases that end in break fall through to the undefined return
            // below. Without this branch, an unknown name would quietly yield undefined instead of
            // an error.
            default:
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected ParameterType getDefaultType() {
        // The default type here is DocumentImpl, unlike the element prototypes alongside, which
        // return HtmlElement.
        return TypeConverter.typeOf(DocumentImpl.class);
    }
}
