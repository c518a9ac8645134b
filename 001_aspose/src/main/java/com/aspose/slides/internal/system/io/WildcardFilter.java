package com.aspose.slides.internal.system.io;

import com.aspose.slides.runtime.system.NullArgumentException;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Picks the names in a directory that match a search pattern the way the runtime's directory
 * listing does: '*' stands for any run of characters, '?' for one character (or none at the end),
 * and "*" or "*.*" take every name. It takes only files, or only directories.
 */
class WildcardFilter implements FilenameFilter {

    private final Pattern pattern;

    private final boolean files;

    /**
     * @param searchPattern the pattern names must match.
     * @param files true to take only files, false to take only directories.
     */
    WildcardFilter(String searchPattern, boolean files) {
        if (searchPattern == null)
            throw new NullArgumentException("searchPattern");

        this.files = files;
        String trimmed = searchPattern.trim();
        if (trimmed.length() == 0 || trimmed.equals("*") || trimmed.equals("*.*"))
            pattern = null;
        else
            pattern = Pattern.compile(toRegex(trimmed), File.separatorChar == '\\'
                    ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
    }

    private static String toRegex(String searchPattern) {
        StringBuilder regex = new StringBuilder();
        int literalStart = -1;
        for (int i = 0; i < searchPattern.length(); i++) {
            char c = searchPattern.charAt(i);
            if (c == '*' || c == '?') {
                if (literalStart >= 0) {
                    regex.append(Pattern.quote(searchPattern.substring(literalStart, i)));
                    literalStart = -1;
                }
                if (c == '*')
                    regex.append(".*");
                else
                    // A '?' among the trailing wildcards may match nothing.
                    regex.append(isTrailing(searchPattern, i) ? ".?" : ".");
            }
            else if (literalStart < 0) {
                literalStart = i;
            }
        }
        if (literalStart >= 0)
            regex.append(Pattern.quote(searchPattern.substring(literalStart)));
        return regex.toString();
    }

    private static boolean isTrailing(String searchPattern, int index) {
        for (int i = index + 1; i < searchPattern.length(); i++) {
            char c = searchPattern.charAt(i);
            if (c != '*' && c != '?')
                return false;
        }
        return true;
    }

    @Override
    public boolean accept(File dir, String name) {
        File entry = new File(dir, name);
        if (files ? !entry.isFile() : !entry.isDirectory())
            return false;

        return pattern == null || pattern.matcher(name).matches();
    }
}
