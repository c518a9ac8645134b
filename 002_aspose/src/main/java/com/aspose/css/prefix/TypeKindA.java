/*
 * A two-value type, ZERO with code 0 and ONE with code 1, registered with the BitState base once
 * both constants are built.
 */
package com.aspose.css.prefix;

public final class TypeKindA extends com.aspose.slides.ms.enums.BitState<TypeKindA>
{
    public TypeKindA()
    {
        super();
    }
    public static final int ZERO_CODE = 0;
    
    public static final TypeKindA ZERO = new TypeKindA(ZERO_CODE);
    
    public static final int ONE_CODE = 1;
    
    public static final TypeKindA ONE = new TypeKindA(ONE_CODE);
    
    static
    {
        register(TypeKindA.class);
    }
    protected TypeKindA(int value)
    {
        super(value);
    }
}
