/*
 * Constants shared by the localization code: the storage key under which the chosen language is
 * kept, and the language codes the app can switch to.
 */
package com.bribeza.base.localization;

public class LanguageCodes {

  public static final String PREFIX = "sp_key_setting_";
  /**
   * Resolves to "sp_key_setting_save_language"; LocaleHelper reads and writes the saved language
   * only under this key.
   */
  public static final String KEY_SAVED_LANGUAGE = PREFIX + "save_language";

  /**
   * Plain lowercase language codes with no region; LocaleHelper passes them straight to new
   * Locale, so each becomes the locale's language unchanged.
   */
  public static final String ARABIC = "ar";
  public static final String CATALAN = "ca";
  public static final String CZECH = "cs";
  public static final String DANISH = "da";
  public static final String DUTCH = "nl";
  public static final String ENGLISH = "en";
  public static final String FINNISH = "fi";
  public static final String FRENCH = "fr";
  public static final String GALICIAN = "gl";
  public static final String GERMAN = "de";
  public static final String GREEK = "el";
  public static final String HINDI = "hi";
  public static final String ICELANDIC = "is";
  public static final String INDONESIAN = "in";
  public static final String INTERLINGUE = "ie";
  public static final String ITALIAN = "it";
  public static final String JAPANESE = "ja";
  public static final String KOREAN = "ko";
  public static final String LUBA_KATANGA = "lu";
  public static final String MALAY = "ms";
  public static final String NORWEGIAN = "no";
  public static final String PERSIAN = "fa";
  public static final String PORTUGUESE = "pt";
  public static final String ROMANIAN = "ro";
  public static final String RUSSIAN = "ru";
  public static final String SLOVAK = "sk";
  public static final String SLOVENIAN = "sl";
  public static final String SPANISH = "es";
  public static final String SWEDISH = "sv";
  public static final String THAI = "th";
  public static final String TURKISH = "tr";
  public static final String VIETNAMESE = "vi";
  /**
   * Unlike the others, these carry a region. LocaleHelper maps them to Locale.CHINA and
   * Locale.TAIWAN, because new Locale("zh-CN") would lowercase the whole string into one language
   * "zh-cn".
   */
  public static final String CHINESE_SIMPLIFIED = "zh-CN";
  public static final String CHINESE_TAIWAN = "zh-TW";
  public static final String BASQUE = "eu";
}
