package com.aspose.slides;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Contains regular expressions for matching elements of slide XML
 */
class PreprocessSettings
{
    /**
     * Default regex options
     */
    public static int defaultOptions = 0;

    /**
     * The placeholder alternative has no closing '>', so placeholder tags carrying attributes also
     * match. This group is embedded inside textRunPattern.
     */
    private static final String shapeOpenTag =
        "(" + "<p:sp>" + "|" + "<p:ph" + ")";

    /**
     * <p:sp> and <p:ph> tags or <a:t> elements
     */
    public static final Regex textRunPattern =
        new Regex(StringExtensions.format("(({0})|({1}({2}){3}))", shapeOpenTag, "<a:t>", "(.*?)", "</a:t>"),
                0);
    /**
     * <a:p> tags or <a:t> elements
     */
    public static final Regex paragraphTextPattern =
        new Regex(StringExtensions.format("(({0})|({1}({2}){3}))", "<a:p>", "<a:t>", "(.*?)", "</a:t>"),
                0);
    /**
     * <c:v> elements
     */
    public static final Regex chartValuePattern =
            new Regex(StringExtensions.format("{0}{1}{2}", "<c:v>", "(.*?)", "</c:v>"), defaultOptions);

    /**
     * <a:t> elements, with the text in group 1
     */
    public static final Regex frameContentRegex =
            new Regex(StringExtensions.format("{0}{1}{2}", "<a:t>", "(.*?)", "</a:t>"), defaultOptions);

    /**
     * <a:off> элементы
     */
    public static final Regex groupOffsetPattern =
        new Regex(
            "(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:chOff\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\")",
            4);
    /**
     * all nested <p:grpSp>|<p:sp>|<p:graphicFrame> elements */
    public static final Regex groupShapePattern =
        new Regex(
            "((<p:grpSp>(.*?)</p:grpSp>)|(<p:sp>(.*?)</p:sp>)|(<p:graphicFrame>(.*?)</p:graphicFrame>))", 4);
    /**
     * <a:p> elements, offsets with extents, and placeholders with type or index
     */
    public static final Regex shapeBlockPattern =
        new Regex(
            StringExtensions.format("{0}|{1}|{2}", "(<a:p>.*?</a:p>)",
                "(<a:off\\sx=\"([0-9]+)\"\\sy=\"([0-9]+)\".*?<a:ext\\scx=\"([0-9]+)\"\\scy=\"([0-9]+)\")",
                "((<p:ph\\s*?type=\"([a-zA-Z0-9]+)\".*?idx=\"([0-9]+)\")|(<p:ph\\s*?type=\"([a-zA-Z0-9]+))|(<p:ph.*?idx=\"([0-9]+)))")
            , 4);

    /**
     * Matches either a text run, with its text in group 2, or a line break element. Lazy groups
     * stop at the first closing tag, so adjacent runs match separately.
     */
    public static final Regex textRunOrBreakPattern =
        new Regex("(<a:t>(.*?)</a:t>)|(<a:br>.*?</a:br>)"
            , 4);

    /**
     * Does nothing; calling it loads the class and its patterns
     */
    public static void initialize() {}
}
