/*
 * Static double helpers that wrap the plain arithmetic operators and pass ceiling and floor to
 * MathHelper with no checks. divide follows IEEE rules, so dividing by zero gives infinity or NaN
 * instead of throwing.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.MathHelper;

class DoubleMath {
    public static double add(double a, double b){
        return a + b;
    }

    public static double subtract(double a, double b){
        return a - b;
    }

    public static double ceil(double arg){
        return MathHelper.ceiling(arg);
    }

    public static double negate(double arg){
        return -arg;
    }

    public static double divide(double a, double b){
        return a / b;
    }

    public static double multiply(double a, double b){
        return a * b;
    }

    public static double floor(double d) {
        return MathHelper.floor(d);
    }
}
