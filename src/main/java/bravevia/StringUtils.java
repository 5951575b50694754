/*
 * String helpers that work on char arrays: case changes limited to ASCII letters, so every other
 * character passes through regardless of locale, plus reversal and substring extraction.
 */
package bravevia;

public class StringUtils {

    public static String toLowerAscii(String text) {
        char[] charArray = text.toCharArray();
        for(int i = 0; i < charArray.length; i++) {
            int ascii = (int)charArray[i];
            // Shifts A to Z by the distance from 'A' to 'a', e.g. 'C' (67) becomes 67 - 65 + 97 =
            // 99, which is 'c'.
            if (ascii >= (int)'A' && ascii <= (int)'Z') {
                ascii = ascii - (int)'A';
                ascii = ascii + (int)'a';
                charArray[i] = (char)ascii;
            }
        }
        return new String(charArray);
    }

    public static String reverse(String text) {
        char[] charArray = text.toCharArray();
        // Swaps from both ends toward the middle; the middle character of an odd-length text stays
        // in place and empty text comes back empty.
        for(int i = 0, j = charArray.length - 1; i < j; i++, j--) {
            char t = charArray[i];
            charArray[i] = charArray[j];
            charArray[j] = t;
        }
        return new String(charArray);
    }

    /**
     * Copies characters start through end - 1 like String.substring; a negative end - start makes
     * the array allocation throw, and an end beyond the text makes charAt throw.
     */
    public static String substring(String text, int start, int end) {
        int length = end - start;
        char[] charArray = new char[length];
        for (int i = start; i < end; i++) {
            charArray[i - start] = text.charAt(i);
        }
        return new String(charArray);
    }

    public static String toUpperAscii(String text) {
        char[] charArray = text.toCharArray();
        for(int i = 0; i < charArray.length; i++) {
            int ascii = (int)charArray[i];
            if (ascii >= (int)'a' && ascii <= (int)'z') {
                ascii = ascii - (int)'a';
                ascii = ascii + (int)'A';
                charArray[i] = (char)ascii;
            }
        }
        return new String(charArray);
    }
}
