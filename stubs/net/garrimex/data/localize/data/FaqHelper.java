package net.garrimex.data.localize.data;

/** Stand-in for the help-desk SDK's FAQ cache; it keeps no hot topic or notification to reset here. */
public final class FaqHelper {
    public static final FaqHelper INSTANCE = new FaqHelper();

    private FaqHelper() {
    }

    public void resetHotTopicAndNotification() {
    }
}
