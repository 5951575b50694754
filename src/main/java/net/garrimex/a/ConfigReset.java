/*
 * Groups mutable static settings into nested holders for theme colors, home screen layout, prompt
 * texts, media size limits and rating options, all readable and writable from any code. reset()
 * puts the theme, home and prompt holders back to the values their field initializers give, then
 * asks FaqHelper to reset its hot topic and notification state; SizeLimits and RatingConfig are
 * left as they are.
 */
package net.garrimex.a;

import net.garrimex.data.localize.data.FaqHelper;
import net.garrimex.data.model.init.PrivacyControlEntity;

/**
 * Holds UI configuration values and resets them to their defaults.
 */
public class ConfigReset {

    /**
     * Each value here duplicates the matching field initializer below, so a default changed in one
     * place must be changed in the other, and a field added to ThemeColors, HomeConfig or
     * PromptTexts keeps its current value across resets unless it is also listed here.
     * ThemeColors.isDarkTheme is the only field of those three classes that is not reset.
     */
    public static void reset(){
        ThemeColors.surfaceColor = "#FFFFFF";
        ThemeColors.primaryAlpha = 1.0;
        ThemeColors.cardColor = "#FFFFFF";
        ThemeColors.shadowColor = "";
        ThemeColors.highlightColor = "";
        ThemeColors.backgroundColor = "#F2F3F4";
        ThemeColors.dimAlpha = 1.0;
        ThemeColors.textColor = "#333940";
        ThemeColors.accentOrange = "#FA8A1B";
        ThemeColors.accentBlue = "#1B8AFA";
        ThemeColors.strokeWidth = 1f;
        HomeConfig.headerTitle = "";
        HomeConfig.headerSubtitle = "";
        HomeConfig.columnCount = 3;
        HomeConfig.searchHint = "";
        HomeConfig.footerText = "";
        HomeConfig.showBanner = true;
        HomeConfig.showSearch = true;
        HomeConfig.showNotification = true;
        HomeConfig.showHelp = true;
        HomeConfig.showCategories = true;
        HomeConfig.showFaqs = true;
        HomeConfig.showContact = true;
        HomeConfig.showTopQuestions = true;
        HomeConfig.showHotTopics = true;
        HomeConfig.showSearchBar = true;
        HomeConfig.showFeedback = true;
        HomeConfig.showEmptyState = false;
        HomeConfig.helpCenterTitle = "Help Center";
        HomeConfig.problemPrompt = "Please describe your problem";
        HomeConfig.topQuestionsTitle = "Top Questions";
        HomeConfig.faqsTitle = "FAQs";
        HomeConfig.contactUsTitle = "Contact Us";
        PromptTexts.draftName = "";
        PromptTexts.draftTitle = "";
        PromptTexts.draftSubtitle = "";
        PromptTexts.draftBody = "";
        PromptTexts.showName = false;
        PromptTexts.showTitle = false;
        PromptTexts.showSubtitle = false;
        PromptTexts.showBody = false;
        PromptTexts.showFooter = false;
        PromptTexts.serviceTitle = "Customer Service";
        PromptTexts.serviceHint = "How can we help you?";
        PromptTexts.inputHint = "Please enter content";
        // Runs after all the field assignments, so the helper's shared instance is reset once per
        // call alongside the static defaults.
        FaqHelper.INSTANCE.resetHotTopicAndNotification();
    }

    /**
     * Nothing in reset() touches these limits, flags or cached strings, so values written here
     * survive a configuration reset.
     */
    public static class SizeLimits {
        /**
         * 5242880 is 5 × 1024 × 1024 and the two 31457280 limits below are 30 × 1024 × 1024, so
         * the video and file limits are equal and six times the image limit.
         */
        public static int maxImageSize = 5242880;
        public static int maxVideoSize = 31457280;
        public static int maxFileSize = 31457280;
        public static boolean enableRetry;
        public static boolean enableCompression;
        public static boolean enableCache;
        public static String customMetadata = "";
        public static String cachedToken = "";
        public static String cachedUserId = "";
        public static String cachedSession = "";
    }

    /**
     * The draft strings start empty and the show flags false, while the three service and input
     * texts hold English defaults that reset() restores verbatim.
     */
    public static class PromptTexts {
        public static String draftName = "";
        public static String draftTitle = "";
        public static String draftSubtitle = "";
        public static String draftBody = "";
        public static String serviceTitle = "Customer Service";
        public static String serviceHint = "How can we help you?";
        public static String inputHint = "Please enter content";
        public static boolean showName;
        public static boolean showTitle;
        public static boolean showSubtitle;
        public static boolean showBody;
        public static boolean showFooter;
    }

    public static class HomeConfig {
        public static String headerTitle = "";
        public static boolean showBanner = true;
        public static boolean showSearch = true;
        public static boolean showNotification = true;
        public static String headerSubtitle = "";
        public static boolean showHelp = true;
        public static boolean showCategories = true;
        public static boolean showFaqs = true;
        public static String faqsTitle = "FAQs";
        public static boolean showContact = true;
        public static String contactUsTitle = "Contact Us";
        public static String searchHint = "";
        /**
         * The only numeric field in HomeConfig; reset() sets it back to 3 as well.
         */
        public static int columnCount = 3;
        public static boolean showTopQuestions = true;
        public static String topQuestionsTitle = "Top Questions";
        public static boolean showHotTopics = true;
        public static boolean showEmptyState;
        public static String helpCenterTitle = "Help Center";
        public static String problemPrompt = "Please describe your problem";
        public static String footerText = "";
        public static boolean showSearchBar = true;
        public static boolean showFeedback = true;
    }

    /**
     * Colors other than shadowColor and highlightColor start as six-digit hex strings with a
     * leading "#"; the two alphas are doubles starting at 1.0 and strokeWidth is a float starting
     * at 1.
     */
    public static class ThemeColors {
        public static boolean isDarkTheme;
        public static String backgroundColor = "#F2F3F4";
        public static String surfaceColor = "#FFFFFF";
        public static String cardColor = "#FFFFFF";
        public static String accentOrange = "#FA8A1B";
        public static String accentBlue = "#1B8AFA";
        public static String textColor = "#333940";
        public static String shadowColor = "";
        public static String highlightColor = "";
        public static float strokeWidth = 1f;
        public static double primaryAlpha = 1.0;
        public static double dimAlpha = 1.0;
    }

    /**
     * Not touched by reset(): privacyEntity stays null until assigned, and the loading, submitted
     * and cancelled flags start false and keep whatever was last written.
     */
    public static class RatingConfig {
        public static PrivacyControlEntity privacyEntity;
        public static boolean allowSkip = true;
        public static String ratingPrompt = "Please rate our service";
        /**
         * The defaults give minStars 2 and maxStars 3; nothing in this class keeps the minimum at
         * or below the maximum when either is reassigned.
         */
        public static int minStars = 2;
        public static int maxStars = 3;
        public static boolean showStars;
        public static boolean showComment;
        public static boolean isLoading;
        public static boolean isSubmitted;
        public static boolean isCancelled;
        public static String successMessage = "Thanks for your feedback!";
        public static String errorMessage = "Thanks for your feedback!";
    }
}
