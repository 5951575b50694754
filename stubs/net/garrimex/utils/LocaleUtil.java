package net.garrimex.utils;

/** Stand-in for the help-desk SDK's language format: a locale such as "en_US" becomes "en-US". */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static String getFormatLanguage(String locale) {
        return locale.replace('_', '-');
    }
}
