/*
 * Calls script string methods directly. The helper call builds a StringFunction by method name and
 * invokes it with the text wrapped as the this value. The tests cover replace with regular
 * expressions, plain strings, $ templates and callback functions. They also cover substr,
 * substring, slice, charAt and lastIndexOf at or past the end of the text.
 */
package com.aspose.javascript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The script string methods replace, substr and charAt, called as a script calls them. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class StringFunctionTest {

    /**
     * One realm per test instance, used both for the calls and for creating regular expressions.
     */
    private final Realm realm = new Realm();

    private String call(String method, String text, Value... arguments) {
        return new StringFunction(realm, method, null)
                .call(new CallContext(), new Wrapper(new StringValue(text), null), arguments).toString();
    }

    private RegExpObject regExp(String pattern, boolean global) {
        return realm.getRegExps().create(pattern, global, false, false);
    }

    @Test
    void replaceWithTemplatesAndCallbacks() {
        // A non-global expression replaces only the first match. The same object serves three
        // calls, and each call still finds its own first "a", even when it is not at the start.
        RegExpObject once = regExp("a", false);
        assertEquals("x-a-a", call("replace", "a-a-a", once, new StringValue("x")));
        assertEquals("b-x", call("replace", "b-a", once, new StringValue("x")));
        assertEquals("xbb", call("replace", "abb", once, new StringValue("x")));
        // With the global flag every "a" is replaced, and $& inserts the matched text.
        assertEquals("[a]-[a]-[a]", call("replace", "a-a-a", regExp("a", true), new StringValue("[$&]")));
        // A string pattern has no capture groups, so "$1" stays in the result as literal text.
        assertEquals("a$1c", call("replace", "abc", new StringValue("b"), new StringValue("$1")));
        // $' inserts the text after the match; "c" is the last character, so the brackets are
        // empty.
        assertEquals("ab[]", call("replace", "abc", regExp("c", false), new StringValue("[$']")));

        // The callback gets the matched text as its first argument and returns it twice. The
        // global expression doubles both matches; the non-global one doubles only the first.
        ScriptFunction doubled = new ScriptFunction(null) {
            @Override
            public Value call(CallContext callContext, ThisValue thisValue, Value[] arguments) {
                return new StringValue(arguments[0].toString() + arguments[0].toString());
            }
        };
        assertEquals("aa-aa", call("replace", "a-a", regExp("a", true), doubled));
        assertEquals("aa-a", call("replace", "a-a", regExp("a", false), doubled));
    }

    @Test
    void substrTakesALengthAndPositionsPastTheEndGiveEmpty() {
        // substr takes a start and a length: start 1, length 3 gives "ell".
        assertEquals("ell", call("substr", "hello", new NumberValue(1), new NumberValue(3)));
        // Position 5 equals the length of "hello", so substr, substring and charAt all give the
        // empty string.
        assertEquals("", call("substr", "hello", new NumberValue(5)));
        assertEquals("", call("substring", "hello", new NumberValue(5)));
        assertEquals("", call("charAt", "hello", new NumberValue(5)));
        assertEquals("e", call("charAt", "hello", new NumberValue(1)));
    }

    @Test
    void substringSwapsItsBoundsSliceClampsAndLastIndexOfFindsAMatchAtThePosition() {
        // substring swaps 3 and 1 into the range 1..3, giving "el". slice keeps the order and
        // gives empty, and it clamps end 9 to the length 5.
        assertEquals("el", call("substring", "hello", new NumberValue(3), new NumberValue(1)));
        assertEquals("", call("slice", "hello", new NumberValue(3), new NumberValue(1)));
        assertEquals("llo", call("slice", "hello", new NumberValue(2), new NumberValue(9)));
        // Searching backwards from position 3 finds the "l" at index 3 itself, not only the one
        // before it.
        assertEquals("3", call("lastIndexOf", "hello", new StringValue("l"), new NumberValue(3)));
    }
}
