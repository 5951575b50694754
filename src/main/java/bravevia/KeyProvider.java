/*
 * Builds two 16-character lowercase hex strings, the length XteaCipher.setKey accepts, by
 * MD5-hashing text derived from string fields of tinamou_2.
 */
package bravevia;

public class KeyProvider {
    public static String primaryKey() {
        String source = net.garrimex.a.tinamou_2.escapee;
        source = StringUtils.reverse(source);
        source = StringUtils.toUpperAscii(source);
        // Keeps characters 5 to 13 of the reversed, uppercased text, so that text needs at least
        // 14 characters or charAt throws.
        source = StringUtils.substring(source, 5, 14);
        source = source + "_and";
        String encoded = DataCodec.md5Hex(source);
        encoded = StringUtils.substring(encoded, 3, 19);
        return encoded;
    }
    public static String secondaryKey() {
        String first = net.garrimex.a.tinamou_2.tinamou;
        String second = net.garrimex.a.tinamou_2.escapee;
        String temp = first + second;
        temp = StringUtils.toLowerAscii(temp);
        temp = DataCodec.md5Hex(temp);
        temp = StringUtils.substring(temp, 0, 16);
        return temp;
    }
}
