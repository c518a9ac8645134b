/*
 * Integer constants for the document, paragraph and list container kinds, registered under display
 * names with EnumBase when the class loads; the private constructor prevents instances.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.slides.ms.convert.EnumBase;

final class ContainerKind extends EnumBase
{
    private ContainerKind()
    {
    }

    public static final int DOCUMENT = 0;
    public static final int PARAGRAPH = 1;
    public static final int LIST = 2;

    static
    {
        register(new PlainEnumInfo(ContainerKind.class, Integer.class)
        {{
            addConstant("Document", DOCUMENT);
            addConstant("Paragraph", PARAGRAPH);
            addConstant("List", LIST);
        }});
    }
}
