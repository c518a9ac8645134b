/*
 * Defines token access rights as bit flags, with single-bit values from 1 to 256 and composite
 * values built from them. A static initializer registers every constant with EnumBase as an
 * Integer-backed flags enum, pairing each name with its value.
 */
package com.aspose.slides.ms.convert.security.principal;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class TokenAccessRights extends EnumBase {
    public static final int ASSIGN_PRIMARY = 1;
    public static final int DUPLICATE = 2;
    public static final int IMPERSONATE = 4;
    public static final int QUERY = 8;
    public static final int QUERY_SOURCE = 16;
    public static final int ADJUST_PRIVILEGES = 32;
    public static final int ADJUST_GROUPS = 64;
    public static final int ADJUST_DEFAULT = 128;


    public static final int ADJUST_SESSION_ID = 256;
    /**
     * READ is 131072 + 8, the QUERY bit plus one bit above all listed single flags. WRITE is
     * 131072 + 224, adding ADJUST_PRIVILEGES, ADJUST_GROUPS and ADJUST_DEFAULT (32 + 64 + 128).
     */
    public static final int READ = 131080;
    public static final int WRITE = 131296;
    /**
     * 983551 is 983040 + 511, and 511 sets all nine single-bit flags from ASSIGN_PRIMARY to
     * ADJUST_SESSION_ID.
     */
    public static final int ALL_ACCESS = 983551;
    public static final int MAXIMUM_ALLOWED = 33554432;

    private TokenAccessRights() {
    }

    static {
        // Each registered value must equal its int field above, or names and numbers resolved
        // through EnumBase will disagree.
        EnumBase.register(new EnumBase.PlainEnumInfo(TokenAccessRights.class, Integer.class) {
            {
                addConstant("AssignPrimary", 1L);
                addConstant("Duplicate", 2L);
                addConstant("Impersonate", 4L);
                addConstant("Query", 8L);
                addConstant("QuerySource", 16L);
                addConstant("AdjustPrivileges", 32L);
                addConstant("AdjustGroups", 64L);
                addConstant("AdjustDefault", 128L);
                addConstant("AdjustSessionId", 256L);
                addConstant("Read", 131080L);
                addConstant("Write", 131296L);
                addConstant("AllAccess", 983551L);
                addConstant("MaximumAllowed", 33554432L);
            }
        });

    }
}
