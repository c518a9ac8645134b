/*
 * Turns a CSS-style url(...) value into a percent-encoded URL. unwrapUrl trims the text and strips
 * a url( ) wrapper and matching quotes. encodeUrl walks the result one char at a time. It keeps
 * reserved and unreserved chars and existing %XX escapes, and replaces every other char with its
 * UTF-8 bytes as uppercase %XX.
 */
package com.aspose.slides.internal.url;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.strings.Substrings;
import com.aspose.slides.ms.System.Chars;
import com.aspose.slides.ms.System.StringExtensions;

public class UrlEncoder {
   /**
    * Built in the static block; '#' is not in this string and is checked separately in isReserved.
    */
   private static final String reservedChars;
   private static final char[] hexDigits;

   public static String unwrapUrl(String url) {
      String res = StringExtensions.trim(url);
      // Example: "url( 'a.png' )" is cut between index 4 and the last ')' to " 'a.png' ", trimmed
      // to "'a.png'", then unquoted to "a.png".
      if (StringExtensions.startsWith(res, "url(") && StringExtensions.indexOf(res, ")") != -1) {
         res = StringExtensions.trim(Substrings.substring(res, 4, StringExtensions.lastIndexOf(res, ")")));
         if (StringExtensions.startsWith(res, "'") && StringExtensions.endsWith(res, "'")) {
            res = Substrings.substring(res, 1, res.length() - 1);
         } else if (StringExtensions.startsWith(res, "\"") && StringExtensions.endsWith(res, "\"")) {
            res = Substrings.substring(res, 1, res.length() - 1);
         }
      }

      return res;
   }

   private static boolean isDigit(char c) {
      return c >= '0' && c <= '9';
   }

   private static boolean isAlpha(char c) {
      return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
   }

   private static boolean isHexDigit(char c) {
      return c >= '0' && c <= '9' || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f';
   }

   private static boolean isReserved(char c) {
      if (StringExtensions.indexOfChar(reservedChars, c) >= 0) {
         return true;
      } else {
         return '#' == c;
      }
   }

   private static boolean isUnreserved(char c) {
      if (!isDigit(c) && !isAlpha(c)) {
         // Letters and digits return true at once; only other chars are looked up in this mark
         // list.
         return StringExtensions.indexOfChar("_-!.~'()*", c) >= 0;
      } else {
         return true;
      }
   }

   private static void appendPercentEncoded(StringAccumulator acc, byte b) {
      // High nibble then low nibble are each masked with 15 and mapped to a hex digit; for
      // example, byte 0xC3 becomes "%C3".
      acc.append('%').append(hexDigits[ValueConverter.toInt32(b, 6) >> 4 & 15]).append(hexDigits[ValueConverter.toInt32(b, 6) >> 0 & 15]);
   }

   public static String encodeUrl(String sourceUrl) {
      String res = unwrapUrl(sourceUrl);
      StringAccumulator acc = new StringAccumulator();
      int count = res.length();

      for(int i = 0; i < count; ++i) {
         char c = res.charAt(i);
         // A '%' is kept only when two hex digits follow it, and the i < count - 2 check keeps
         // charAt in range. A lone or trailing '%' is neither reserved nor unreserved, so it
         // becomes "%25".
         if (c != '%' || i >= count - 2 || !isHexDigit(res.charAt(i + 1)) || !isHexDigit(res.charAt(i + 2))) {
            if (isReserved(c) || isUnreserved(c)) {
               acc.append(c);
            } else {
               try {
                  // Each char is encoded on its own, so 'é' yields UTF-8 bytes C3 A9 and appends
                  // "%C3%A9", and a space appends "%20".
                  byte[] bytes = Encodings.utf8().getBytes(Chars.toStringOf(c));
                  for (byte b : bytes) {
                     appendPercentEncoded(acc, b);
                  }
               } catch (UnsupportedOperationException e) {
                  throw e;
               }
            }
         } else {
            // Start of an existing percent-escape: copied as it is.
            acc.append(c);
         }
      }

      return acc.toString();
   }

   static {
      reservedChars = StringExtensions.concat(",;:$&+=", "?/[]@");
      // Uppercase digits make every generated escape uppercase.
      hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   }
}
