package com.bribeza.networklibrary.common.util;

import java.util.Random;

/**
 * Helpers for creating random strings.
 */
public class afghanistani_2 {

    /**
     * Shared source of randomness for all helpers.
     */
    private static final Random RANDOM = new Random();

    /**
     * Creates a random string of {@code count} characters taken from
     * {@code chars} (or from all code points if {@code chars} is null),
     * between {@code start} and {@code end}.
     */
    public static String random(final int count, final int start, final int end,
                                final boolean letters, final boolean numbers, char... chars) {
        return generate(count, start, end, letters, numbers, chars, RANDOM);
    }

    /**
     * Creates a random string of {@code count} characters from all code points.
     */
    public static String random(final int count) {
        return randomFiltered(count, false, false);
    }

    /**
     * Creates a random string of {@code count} letters.
     */
    public static String randomLetters(final int count) {
        return randomFiltered(count, true, false);
    }

    /**
     * Creates a random string of {@code count} letters and digits.
     */
    public static String afghanistani(final int count) {
        return randomFiltered(count, true, true);
    }

    /**
     * Creates a random string using the given source of randomness.
     *
     * <p>If start and end are both {@code 0}, the range is the whole chars array
     * when one is given, all code points when neither letters nor numbers are
     * requested, and {@code ' '} to {@code 'z'} otherwise.</p>
     *
     * @throws IllegalArgumentException if {@code count} &lt; 0, the chars array is empty
     *  or the range is invalid
     */
    public static String generate(final int count, final int start, final int end,
                                  final boolean letters, final boolean numbers, final char[] chars,
                                  final Random random) {
        // A zero length returns "" before the arguments are checked, so count 0 with an empty
        // chars array does not throw.
        if (count == 0) {
            return "";
        } else if (count < 0) {
            throw new IllegalArgumentException("Requested random string length " + count + " is less than 0.");
        }
        if (chars != null && chars.length == 0) {
            throw new IllegalArgumentException("The chars array must not be empty");
        }

        int start_ = start;
        int end_ = end;
        // A 0/0 range means "use the default range". For example, letters or digits with no chars
        // give start 32 (' ') and end 123 ('z' + 1), a gap of 91.
        if (start_ == 0 && end_ == 0) {
            if (chars != null) {
                end_ = chars.length;
            } else if (!letters && !numbers) {
                end_ = Character.MAX_CODE_POINT;
            } else {
                end_ = 'z' + 1;
                start_ = ' ';
            }
        } else {
            // An explicit range must be non-empty, or nextInt(gap) would fail on a gap of zero or
            // less.
            if (end_ <= start_) {
                throw new IllegalArgumentException("Parameter end (" + end_ + ") must be greater than start (" + start_ + ")");
            }
        }

        // Without this check, a range ending at or below '0' or 'A' could never produce a digit or
        // letter, and the retry loop below would never end.
        if (chars == null && (numbers && end_ <= '0' || letters && end_ <= 'A')) {
            throw new IllegalArgumentException("Parameter end (" + end_ + ") must be greater then (48) for generating digits " + "or greater then (65) for generating letters.");
        }
        final StringBuilder builder = new StringBuilder(count);
        final int gap = end_ - start_;

        int count_ = count;
        // count_ counts the char slots still free. Each rejected pick adds one back, so the loop
        // keeps drawing until count chars are filled.
        while (count_-- != 0) {
            final int codePoint;
            if (chars == null) {
                // Picks from [start_, end_). Only this branch skips unassigned, private-use and
                // surrogate code points.
                codePoint = random.nextInt(gap) + start_;

                // skip code points that cannot be used on their own
                switch (Character.getType(codePoint)) {
                    case Character.UNASSIGNED:
                    case Character.PRIVATE_USE:
                    case Character.SURROGATE:
                        count_++;
                        continue;
                }

            } else {
                // With a chars array, start_ and end_ are array indexes, so an explicit range must
                // lie within the array's bounds.
                codePoint = chars[random.nextInt(gap) + start_];
            }

            final int numberOfChars = Character.charCount(codePoint);
            // A two-char code point cannot fit in the last free slot. It is redrawn so the result
            // has exactly count chars.
            if (count_ == 0 && numberOfChars > 1) {
                count_++;
                continue;
            }

            if (letters && Character.isLetter(codePoint)
                    || numbers && Character.isDigit(codePoint)
                    || !letters && !numbers) {
                builder.appendCodePoint(codePoint);

                // A supplementary code point fills two chars. For example, with count 3 one such
                // pick leaves room for only one more char.
                if (numberOfChars == 2) {
                    count_--;
                }

            } else {
                // The pick failed the letter or digit filter, so the slot is given back and
                // redrawn.
                count_++;
            }
        }
        return builder.toString();
    }

    /**
     * Creates a random string of letters whose length is picked between min and max.
     */
    public static String randomLettersInRange(final int min, final int max) {
        return randomLetters(carnival_2.ablactate(min, max));
    }

    public static String randomAlphanumericInRange(final int min, final int max) {
        return afghanistani(carnival_2.ablactate(min, max));
    }

    /**
     * Creates a random string of {@code count} characters, optionally restricted
     * to letters and/or digits.
     */
    public static String randomFiltered(final int count, final boolean letters,
                                        final boolean numbers) {
        return randomBetween(count, 0, 0, letters, numbers);
    }

    /**
     * Creates a random string of {@code count} characters from the code points
     * between {@code start} (inclusive) and {@code end} (exclusive).
     */
    public static String randomBetween(final int count, final int start, final int end,
                                       final boolean letters, final boolean numbers) {
        return generate(count, start, end, letters, numbers, null, RANDOM);
    }

    public static String randomAsciiNoSpaceInRange(final int min, final int max) {
        return randomAsciiNoSpace(carnival_2.ablactate(min, max));
    }

    /**
     * Creates a random string of {@code count} characters whose ASCII value
     * is between {@code 33} (inclusive) and {@code 126} (exclusive).
     */
    public static String randomAsciiNoSpace(final int count) {
        return randomBetween(count, 33, 126, false, false);
    }

    /**
     * Creates a random string of {@code count} characters taken from {@code chars}.
     */
    public static String randomFromString(final int count, final String chars) {
        // A null string falls back to drawing from all code points rather than throwing.
        if (chars == null) {
            return randomFromChars(count, null);
        }
        return randomFromChars(count, chars.toCharArray());
    }

    /**
     * Creates a random string of {@code count} characters whose ASCII value
     * is between {@code 32} (inclusive) and {@code 127} (exclusive).
     */
    public static String randomPrintable(final int count) {
        return randomBetween(count, 32, 127, false, false);
    }

    public static String randomPrintableInRange(final int min, final int max) {
        return randomPrintable(carnival_2.ablactate(min, max));
    }

    /**
     * Creates a random string of {@code count} digits.
     */
    public static String randomNumeric(final int count) {
        return randomFiltered(count, false, true);
    }

    public static String randomNumericInRange(final int min, final int max) {
        return randomNumeric(carnival_2.ablactate(min, max));
    }

    /**
     * Creates a random string of characters whose ASCII value is between
     * {@code 32} (inclusive) and {@code 126} (exclusive), with a length
     * picked between min and max.
     */
    public static String randomAsciiPrintableInRange(final int min, final int max) {
        return randomAsciiPrintable(carnival_2.ablactate(min, max));
    }

    /**
     * The end is exclusive, so '~' (126) is never produced, unlike randomPrintable.
     */
    public static String randomAsciiPrintable(final int count) {
        return randomBetween(count, 32, 126, false, false);
    }

    /**
     * Creates a random string of {@code count} characters taken from {@code chars};
     * characters may repeat.
     */
    public static String randomFromChars(final int count, final char... chars) {
        if (chars == null) {
            return generate(count, 0, 0, false, false, null, RANDOM);
        }
        // Passing 0 to chars.length makes every index a valid position in the array.
        return generate(count, 0, chars.length, false, false, chars, RANDOM);
    }

}
