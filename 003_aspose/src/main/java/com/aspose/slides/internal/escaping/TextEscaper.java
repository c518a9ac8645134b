package com.aspose.slides.internal.escaping;

/**
 * Escapes text for use in XML markup: the characters &lt; &gt; &amp; &quot; and &apos; are
 * replaced by their entity references.
 */
public final class TextEscaper
{
    private TextEscaper()
    {
    }

    /**
     * The text with its markup characters replaced by entity references; null stays null.
     */
    public static String escape(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuilder sb = null;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            String entity;
            switch (c)
            {
                case '<':
                    entity = "&lt;";
                    break;
                case '>':
                    entity = "&gt;";
                    break;
                case '"':
                    entity = "&quot;";
                    break;
                case '\'':
                    entity = "&apos;";
                    break;
                case '&':
                    entity = "&amp;";
                    break;
                default:
                    entity = null;
                    break;
            }
            if (entity == null)
            {
                if (sb != null)
                {
                    sb.append(c);
                }
                continue;
            }
            if (sb == null)
            {
                sb = new StringBuilder(text.length() + 16);
                sb.append(text, 0, i);
            }
            sb.append(entity);
        }
        return sb == null ? text : sb.toString();
    }
}
