/*
 * Declares impersonation levels as int constants from NONE (0) to DELEGATION (4). A static
 * initializer registers each level with EnumBase under a display name and the same numeric value,
 * so lookups by name and by number agree.
 */
package com.aspose.slides.ms.convert.security.principal;

import com.aspose.slides.ms.convert.EnumBase;

public final class SecurityImpersonationLevel extends EnumBase {
    public static final int ANONYMOUS = 1;
    public static final int DELEGATION = 4;
    public static final int IDENTIFICATION = 2;
    public static final int IMPERSONATION = 3;
    public static final int NONE = 0;

    private SecurityImpersonationLevel() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(SecurityImpersonationLevel.class, Integer.class) {
            {
                addConstant("Anonymous", 1L);
                addConstant("Delegation", 4L);
                addConstant("Identification", 2L);
                addConstant("Impersonation", 3L);
                addConstant("None", 0L);
            }
        });

    }
}
