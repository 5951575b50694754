/*
 * Builds a lowercase random hexadecimal string one digit at a time.
 */
package pelbevel;

import androidx.annotation.NonNull;

import java.util.Random;

public class RandomHex {
    @NonNull
    public static String randomHex(int bits) {
        // Despite the parameter name, bits counts hex digits: randomHex(8) returns 8 characters,
        // and 0 or a negative value gives 1.
        if (bits < 1) {
            bits = 1;
        }

        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < bits; i++) {
            Random rand = new Random();
            int randNum = rand.nextInt(16);
            hexBuffer.append(Integer.toHexString(randNum));
        }
        return hexBuffer.toString().toLowerCase();
    }
}
