package com.aspose.javascript;

/**
 * A script value as ECMAScript knows it: undefined, null, a boolean, a number, a string or an
 * object. The conversions follow the language's ToBoolean, ToNumber, ToString, ToInt32 and
 * ToInteger; the host object is the Java object a value stands for (the wrapped object of a host
 * object, the text of a string, the number of a number, null for undefined and null).
 * <p>Every concrete value also derives from {@link com.aspose.slides.internal.jsfunction.ScriptValue}, the name the other part's script
 * bindings use for this same class.</p>
 */
public abstract class Value {

    /**
     * The class name of the value ("Undefined", "Null", "Boolean", "Number", "String", "Object",
     * "Function", "Array", "RegExp" ...).
     */
    public abstract String getClassName();

    /**
     * ToBoolean: false for undefined, null, false, +0, -0, NaN and the empty string; true for
     * everything else, all objects included.
     */
    public abstract boolean toBoolean();

    /**
     * ToNumber: NaN for undefined, 0 for null, 1 or 0 for a boolean, the numeric literal a string
     * spells (NaN when it spells none), and for an object the number of its primitive value.
     */
    public abstract double toNumber();

    /**
     * ToString: "undefined", "null", "true"/"false", the number as the language writes it, the
     * string itself, and for an object the text of its primitive value.
     */
    @Override
    public abstract String toString();

    /**
     * The Java object this value stands for: the wrapped host object of an object, the String of a
     * string, the Double of a number, the Boolean of a boolean, null for undefined and null.
     */
    public abstract Object unwrap();

    /** Same as {@link #unwrap()}. */
    public Object getHostObject() {
        return unwrap();
    }

    /** Same as {@link #unwrap()}. */
    public Object getObject() {
        return unwrap();
    }

    /** Same as {@link #unwrap()}. */
    public Object toObject() {
        return unwrap();
    }

    /**
     * The value read for a key that is not an index: an object's property named by ToString of the
     * key (see {@link ThisValue}); a primitive value has no properties of its own and gives undefined.
     */
    public Value construct(Value key) {
        return UndefinedValue.UNDEFINED;
    }

    /**
     * ToInt32: the number truncated and wrapped modulo 2^32 into the signed 32-bit range; NaN and
     * the infinities give 0. For example 4294967297 gives 1 and -1.5 gives -1.
     */
    public int toInt() {
        return toInt32(toNumber());
    }

    /**
     * ToInteger: the number truncated towards zero, NaN giving 0; values beyond the int range are
     * clamped to it.
     */
    public int toInteger() {
        double d = toNumber();
        if (Double.isNaN(d)) {
            return 0;
        }
        // The cast truncates towards zero and saturates at Integer.MIN_VALUE and MAX_VALUE.
        return (int) d;
    }

    /** ToInt32 of a number. */
    public static int toInt32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0;
        }
        double t = d < 0 ? Math.ceil(d) : Math.floor(d);
        double m = t % 4294967296.0;
        // The low 32 bits of the truncated value, read as a signed int.
        return (int) (long) m;
    }

    /**
     * ToNumber of a string: leading and trailing white space are ignored, the empty string is 0,
     * "Infinity" may carry a sign, "0x" starts a hexadecimal integer, anything else must be a
     * decimal literal; text that is none of these is NaN.
     */
    public static double stringToNumber(String s) {
        String t = trimWhiteSpace(s);
        if (t.length() == 0) {
            return 0;
        }
        if (t.length() > 2 && t.charAt(0) == '0' && (t.charAt(1) == 'x' || t.charAt(1) == 'X')) {
            double v = 0;
            for (int i = 2; i < t.length(); i++) {
                int digit = Character.digit(t.charAt(i), 16);
                if (digit < 0) {
                    return Double.NaN;
                }
                v = v * 16 + digit;
            }
            return v;
        }
        int start = (t.charAt(0) == '+' || t.charAt(0) == '-') ? 1 : 0;
        String body = t.substring(start);
        if ("Infinity".equals(body)) {
            return t.charAt(0) == '-' ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        }
        // StrDecimalLiteral: digits with an optional point (at least one digit in all), then an
        // optional exponent with at least one digit.
        int i = 0;
        int n = body.length();
        int digits = 0;
        while (i < n && isDigit(body.charAt(i))) {
            i++;
            digits++;
        }
        if (i < n && body.charAt(i) == '.') {
            i++;
            while (i < n && isDigit(body.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return Double.NaN;
        }
        if (i < n && (body.charAt(i) == 'e' || body.charAt(i) == 'E')) {
            i++;
            if (i < n && (body.charAt(i) == '+' || body.charAt(i) == '-')) {
                i++;
            }
            int expDigits = 0;
            while (i < n && isDigit(body.charAt(i))) {
                i++;
                expDigits++;
            }
            if (expDigits == 0) {
                return Double.NaN;
            }
        }
        if (i != n) {
            return Double.NaN;
        }
        return Double.parseDouble(t);
    }

    /**
     * ToString of a number: "NaN", "Infinity", "0" for both zeros, otherwise the shortest digits
     * that read back as the same number, written plainly when the decimal exponent lies between -7
     * and 21 and with an exponent ("1e+21", "1.5e-7") beyond that.
     */
    public static String numberToString(double d) {
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (d == 0) {
            return "0";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        if (d < 0) {
            return "-" + numberToString(-d);
        }
        java.math.BigDecimal exact = new java.math.BigDecimal(Double.toString(d)).stripTrailingZeros();
        String s = exact.unscaledValue().toString();
        int k = s.length();
        // The value is 0.s times 10^n.
        int n = k - exact.scale();
        StringBuilder sb = new StringBuilder();
        if (k <= n && n <= 21) {
            sb.append(s);
            for (int i = 0; i < n - k; i++) {
                sb.append('0');
            }
        } else if (0 < n && n <= 21) {
            sb.append(s, 0, n).append('.').append(s, n, k);
        } else if (-6 < n && n <= 0) {
            sb.append("0.");
            for (int i = 0; i < -n; i++) {
                sb.append('0');
            }
            sb.append(s);
        } else {
            sb.append(s.charAt(0));
            if (k > 1) {
                sb.append('.').append(s, 1, k);
            }
            sb.append('e').append(n - 1 >= 0 ? "+" : "-").append(Math.abs(n - 1));
        }
        return sb.toString();
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isWhiteSpace(char c) {
        return c == '\t' || c == '\n' || c == 0x0B || c == '\f' || c == '\r' || c == ' ' || c == 0xA0
                || c == 0xFEFF || c == 0x2028 || c == 0x2029 || Character.getType(c) == Character.SPACE_SEPARATOR;
    }

    private static String trimWhiteSpace(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && isWhiteSpace(s.charAt(start))) {
            start++;
        }
        while (end > start && isWhiteSpace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }
}
