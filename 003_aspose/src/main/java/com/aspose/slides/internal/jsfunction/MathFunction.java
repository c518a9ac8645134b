/*
 * Exposes a set of math operations to a script runtime as one function object, with the operation
 * chosen by its name. invoke compares the name with each supported operation, evaluates the
 * arguments that operation needs, and passes them to IndexMath, or to the instance's own random
 * generator. It wraps the number through the runtime's math helper, stores it on the calling
 * context and returns it. The constructor sets both the name and the runtime, and invoke reads
 * both.
 */
package com.aspose.slides.internal.jsfunction;
import com.aspose.javascript.NumberValue;
import com.aspose.javascript.ScriptException;

public class MathFunction extends ScriptFunction {

    /**
     * Unary operations read only args[0]. atan2, max, min and pow read args[0] and then args[1],
     * in that order, so pow called with 2 and 3 passes 2 as the first operand. The caller must
     * supply at least that many arguments, and random reads none.
     */
    @Override
    public ScriptValue invoke(CallContext sender, ExecutionContext e, ScriptValue[] args) {
        NumberValue result = null;
        if ("abs".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.abs(args[0].evaluate()));
        } else if ("asin".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.asin(args[0].evaluate()));
        } else if ("atan".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.atan(args[0].evaluate()));
        } else if ("atan2".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.atan2(args[0]
                            .evaluate(), args[1].evaluate()));
        } else if ("ceil".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.ceil(args[0].evaluate()));
        } else if ("cos".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.cos(args[0].evaluate()));
        } else if ("exp".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.exp(args[0].evaluate()));
        } else if ("floor".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.floor(args[0].evaluate()));
        } else if ("log".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.log(args[0].evaluate()));
        } else if ("max".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.max(args[0].evaluate(), args[1]
                            .evaluate()));
        } else if ("min".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.min(args[0].evaluate(), args[1]
                            .evaluate()));
        } else if ("pow".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.pow(args[0].evaluate(), args[1]
                            .evaluate()));
        } else if ("random".equals(name)) {
            // Draws from this object's own generator, so each MathFunction instance has its own
            // random sequence.
            result = runtime.getMath().createValue(randomSource.nextDouble());
        } else if ("round".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.round(args[0].evaluate()));
        } else if ("sin".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.sin(args[0].evaluate()));
        } else if ("sqrt".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.sqrt(args[0].evaluate()));
        } else if ("tan".equals(name)) {
            result = runtime.getMath().createValue(
                    com.aspose.slides.ms.System.IndexMath.tan(args[0].evaluate()));
        } else
            throw new ScriptException("unknown math function");

        // Reached only after a name matched; an unknown name throws before the calling context
        // receives any result.
        sender.setResult(result);

        return result;
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringExtensions.format("function {0}", getName());
    }

    private ScriptEngine runtime;

    /**
     * Created once per function object and reused by every random call on it.
     */
    private com.aspose.slides.ms.convert.SubtractiveRandom randomSource = new com.aspose.slides.ms.convert.SubtractiveRandom();

    /**
     * The name stored here is what invoke dispatches on; rootScope goes to the base function.
     */
    public MathFunction(ScriptEngine runtime, String name, ObjectValue rootScope) {
        super(rootScope);
        this.name = name;
        this.runtime = runtime;
    }

}
