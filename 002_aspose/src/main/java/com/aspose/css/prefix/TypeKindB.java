/*
 * A two-value type, ZERO with code 0 and ONE with code 1, registered with the BitState base once
 * both constants are built.
 */
package com.aspose.css.prefix;

public final class TypeKindB extends com.aspose.slides.ms.enums.BitState<TypeKindB>
{
    public TypeKindB()
    {
        super();
    }
    public static final int ZERO_CODE = 0;
    
    public static final TypeKindB ZERO = new TypeKindB(ZERO_CODE);
    
    public static final int ONE_CODE = 1;
    
    public static final TypeKindB ONE = new TypeKindB(ONE_CODE);
    
    static
    {
        register(TypeKindB.class);
    }
    protected TypeKindB(int value)
    {
        super(value);
    }
}
