/*
 * Builds one fixed FunctionTable from hard-coded entries: one named argument, ten FunctionEntry
 * rows, eight OperatorEntry rows, one EncryptionRecord, one PathData and two ResultInfo values. It
 * hands them to the FunctionTable constructor in that order. It reads no input and keeps no state,
 * and each call to create allocates fresh arrays and entries. The large negative longs recur
 * across the function, operator, record and path tables, and this method only places them.
 */
package com.aspose.slides;

class MetricsTableFactory
{
    public static FunctionTable create()
    {
        ArgumentInfo arg0 = new ArgumentInfo("adj", 29289L);

        ArgumentInfo[] args = new ArgumentInfo[]
        {
            arg0
        };

        // Each FunctionEntry takes a name, a byte code, three long operands and a boolean flag.
        FunctionEntry i0 = new FunctionEntry("a", (byte)11, 0L, 27273042316901L, 50000L, false);
        FunctionEntry i1 = new FunctionEntry("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false);
        FunctionEntry i2 = new FunctionEntry("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false);
        FunctionEntry i3 = new FunctionEntry("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false);
        FunctionEntry i4 = new FunctionEntry("il", (byte)0, -27273042329613L, 1L, 2L, false);
        FunctionEntry i5 = new FunctionEntry("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false);
        FunctionEntry i6 = new FunctionEntry("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false);
        // The last three entries share their first operand and pass the pairs 1/4, 1/2 and 3/4 as
        // their second and third operands. They are the only entries whose flag is true.
        FunctionEntry i7 = new FunctionEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true);
        FunctionEntry i8 = new FunctionEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true);
        FunctionEntry i9 = new FunctionEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true);

        FunctionEntry[] functions = new FunctionEntry[]
        {
            i0,
            i1,
            i2,
            i3,
            i4,
            i5,
            i6,
            i7,
            i8,
            i9
        };

        OperatorEntry j0 = new OperatorEntry(-27273042329610L, -27273042329613L, 0L);
        OperatorEntry j1 = new OperatorEntry(-27273042329610L, -27273042329615L, 0L);
        OperatorEntry j2 = new OperatorEntry(-27273042329614L, -27273042329611L, -27273042329619L);
        OperatorEntry j3 = new OperatorEntry(-27273042329613L, -27273042329611L, -27273042329619L);
        OperatorEntry j4 = new OperatorEntry(-27273042329608L, -27273042329615L, -27273042329620L);
        OperatorEntry j5 = new OperatorEntry(-27273042329608L, -27273042329613L, -27273042329620L);
        OperatorEntry j6 = new OperatorEntry(-27273042329613L, -27273042329609L, -27273042329621L);
        OperatorEntry j7 = new OperatorEntry(-27273042329614L, -27273042329609L, -27273042329621L);
       
        OperatorEntry[] operators = new OperatorEntry[]
        {
            j0,
            j1,
            j2,
            j3,
            j4,
            j5,
            j6,
            j7,
        };

        EncryptionRecord k0 = new EncryptionRecord
        (
            false, 
            27273042316901L, 
            0L, 
            50000L, 
            Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
            -27273042329613L,
            -27273042329609L
        );

        EncryptionRecord[] encryptions = new EncryptionRecord[]
        {
            k0
        };

        // The byte array has nine entries, one 1, seven 2s and a trailing 0. The long array holds
        // sixteen values written as eight pairs.
        PathData l0 = new PathData
        (
            new byte[]
            {
                (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 
            },
            new long[]
            {
                -27273042329608L, -27273042329613L,
                -27273042329613L, -27273042329609L,
                -27273042329614L, -27273042329609L,
                -27273042329610L, -27273042329613L,
                -27273042329610L, -27273042329615L,
                -27273042329614L, -27273042329611L,
                -27273042329613L, -27273042329611L,
                -27273042329608L, -27273042329615L
            }, 
            0L,
            0L,
            (byte)1,
            true,
            true
        );

        PathData[] paths = new PathData[]
        {
            l0
        };

        // hd0 passes the same value for both of its arguments, while cnx passes two different
        // ones.
        ResultInfo hd0 = new ResultInfo(-27273042329616L, -27273042329616L);

        ResultInfo cnx = new ResultInfo(-27273042329617L, -27273042329618L);

        // The argument order must match the FunctionTable constructor. The arrays differ in type,
        // so the compiler catches a swap among them, but hd0 and cnx share a type and would swap
        // silently.
        return new FunctionTable(args, functions, operators, encryptions, paths, hd0, cnx);
    }
}
