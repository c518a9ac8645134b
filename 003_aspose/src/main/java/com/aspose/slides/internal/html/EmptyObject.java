/*
 * Script wrapper for a PlainElement host object that registers no members of its own. Its
 * invokeMember has no matching cases, so any name sent to it raises a script error, and
 * getBaseType names the HtmlElement type.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class EmptyObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.PlainElement.class);
    private static final NameIndex propertyNames = new NameIndex("");

    @Override
    public void initializeMembers() {
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {

        // Only the default branch exists, so the index that indexOf returns never selects a case.
        switch (propertyNames.indexOf(name)) {
            default:
                throw new ScriptException("unknown function");
        }
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
