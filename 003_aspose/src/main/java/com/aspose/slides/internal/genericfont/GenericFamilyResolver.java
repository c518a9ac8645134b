/*
 * Maps a generic family type to a FontEntry and caches the result by query name. It first asks
 * fontconfig's fc-match command for a match. If that yields nothing, it scans fontconfig
 * configuration files for a matching family, stopping at the first file that gives one.
 */
package com.aspose.slides.internal.genericfont;

import com.aspose.slides.ms.core.logging.DebugLog;
import com.aspose.slides.internal.families.FamilyFactory;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.fileio.FileSearch;
import com.aspose.slides.ms.convert.drawing.FontEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class GenericFamilyResolver {
	/**
	 * Only the three generic names produced by getGenericFamily are ever used as keys.
	 */
	private static HashMap<String, FontEntry> familyCache = new HashMap<String, FontEntry>(3);

    /**
     * Any value other than 0 or 1, such as 2 or -1, is treated as monospace.
     */
    public static FontEntry getGenericFamily(int familyType) {
        String familyQuery = "monospace";

        switch (familyType) {
            case 0:
                familyQuery = "serif";
                break;
            case 1:
                familyQuery = "sans-serif";
                break;
        }

        return resolveFamily(familyQuery);
    }

    private static FontEntry resolveFamily(String familyName) {
        // A result is cached even when both lookups fail, in which case FamilyFactory receives
        // null, so a failed name is never looked up again.
        if (!familyCache.containsKey(familyName))
        {
            String resolvedFamily = queryFontconfigMatch(familyName);

            if (resolvedFamily == null) {
                resolvedFamily = findFamilyInConfigs(familyName);
            }

            familyCache.put(familyName, FamilyFactory.create(resolvedFamily));
        }

        return familyCache.get(familyName);
    }

    private static String queryFontconfigMatch(String familyQuery) {
        String matchedFamily = null;

        try {
            // Waits for the command to end, and reads its output only when the exit code is 0. The
            // lines are joined without separators.
            final Process p = Runtime.getRuntime().exec("fc-match " + familyQuery);
            p.waitFor();
            if (p.exitValue() == 0) {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String line = null;
                StringBuilder builder = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                if (builder.length() > 0) {
                    String dataLine = builder.toString();
                    // The family is the text between the first two double quotes after the colon.
                    // For example, `X.ttf: "DejaVu Sans" "Book"` gives "DejaVu Sans". With fewer
                    // than two quotes, substring throws and the generic catch leaves the result
                    // null.
                    if (dataLine.indexOf(":") > 0)
                    {
                        // the family name is the first quoted value after the colon
                        dataLine = dataLine.substring(dataLine.indexOf(":") + 1);
                        int firstQuotePos = -1;
                        int secondQuotePos = -1;
                        for (int i = 0; i < dataLine.length(); i++)
                        {
                            if (dataLine.charAt(i) == '"')
                            {
                                if (firstQuotePos >= 0)
                                {
                                    secondQuotePos = i;
                                    break;
                                }
                                firstQuotePos = i;
                            }
                        }

                        matchedFamily = dataLine.substring(firstQuotePos + 1, secondQuotePos);
                    }
                }
            }
        }
        catch (final IOException ex) {
            // Every failure is logged and returns null, which sends the caller on to the
            // configuration scan.
            DebugLog.log(
                    "Unexpected IOException in LinuxGenericFamilyHelper.getDefaultFontFamily." + ex.getMessage());
        }
        catch (final InterruptedException ex) {
            DebugLog.log(
                    "Unexpected InterruptedException in LinuxGenericFamilyHelper.getDefaultFontFamily." + ex.getMessage());
        }
        catch (final SecurityException ex) {
            DebugLog.log(
                    "Unexpected SecurityException in LinuxGenericFamilyHelper.getDefaultFontFamily." + ex.getMessage());
        }
        catch (final Exception ex) {
            DebugLog.log(
                    "Unexpected Exception in LinuxGenericFamilyHelper.getDefaultFontFamily." + ex.getMessage());
        }

        return matchedFamily;
    }

    /**
     * Reads each file matching 6?-*.conf in the system fontconfig directory and drops lines
     * containing a DOCTYPE declaration. The lines are joined and parsed for the requested family.
     * The order returned by FileSearch decides which file wins. Any exception ends the scan and
     * returns null.
     */
    private static String findFamilyInConfigs(String familyName) {

        String resolvedFamily = null;

        try
        {
            for (String fontconfigFile : FileSearch.findFiles("/etc/fonts/conf.d/", "6?-*.conf"))
            {
            	CharReader charReader = new CharReader(fontconfigFile);
                final StringBuilder stringBuilder = new StringBuilder();
                String line;

                while ((line = charReader.readLine()) != null) {
                    if (line.contains("<!DOCTYPE")) {
                        continue;
                    }
                    stringBuilder.append(line);
                }

                String configXml = stringBuilder.toString();
                charReader.close();
                FontconfigParser parser = new FontconfigParser(familyName);
                parser.parse(configXml);
                resolvedFamily = parser.getMatchedFamily();
                if (resolvedFamily != null)
                {
                    break;
                }
            }
        }
        catch (Exception ex)
        {
        }

        return resolvedFamily;
    }
}
