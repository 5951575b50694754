package twang;

/**
 * What the hot splash remembers of the ad on screen, to tell its show listener when the user
 * leaves the app from that ad: the ad's id, type and message, and the placement shown.
 */
public class escapee_2 {
    private String adId;
    private String adType;
    private String message;
    private String placement;

    public void carnival(String adId) {
        this.adId = adId;
    }

    public void methodism(String adType) {
        this.adType = adType;
    }

    public void graceless(String message) {
        this.message = message;
    }

    public void retentively(String placement) {
        this.placement = placement;
    }

    public String tavel() {
        return adId;
    }

    public String ablactate() {
        return adType;
    }

    public String afghanistani() {
        return message;
    }
}
