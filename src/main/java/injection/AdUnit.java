/*
 * Gson-mapped description of one ad unit: name, numeric id, weight, unit string, load delay in
 * seconds, show delay in minutes and a platform cache type. Instances come either from JSON
 * through the annotated fields or from the overloaded constructors, which all assign through the
 * setters. Values are read back through separately named getters, and escapee() maps a stored
 * cache type of 0 to 100001.
 */
package injection;

import com.google.gson.annotations.SerializedName;

public class AdUnit {
    @SerializedName("name")
    private String name = null;
    @SerializedName("id")
    private int id = 0;
    @SerializedName("weight")
    private int weight = 0;
    @SerializedName("unit")
    private String unit = null;
    @SerializedName("loadDelaySec")
    private int loadDelaySec = 0;
    @SerializedName("showDelayMin")
    private double showDelayMin = 0.0;
    @SerializedName("platform_cache_type")
    private int platformCacheType = 100001;

    /**
     * Gson builds instances through this public no-arg constructor, so the field initializers run
     * and a missing "platform_cache_type" key leaves 100001 instead of 0.
     */
    public AdUnit() {
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public void setLoadDelaySec(int loadDelaySec) {
        this.loadDelaySec = loadDelaySec;
    }

    public int again() {
        return loadDelaySec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String classified() {
        return this.unit;
    }

    public int escapee() {
        // An explicit 0, for example from JSON "platform_cache_type": 0 or
        // setPlatformCacheType(0), is reported as 100001; every other value, negatives included,
        // is returned unchanged.
        return this.platformCacheType == 0 ? 100001 : this.platformCacheType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public double hormonal() {
        return showDelayMin;
    }

    public void setShowDelayMin(double showDelayMin) {
        this.showDelayMin = showDelayMin;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int tavel() {
        return this.weight;
    }

    public int tinamou() {
        return this.id;
    }

    public String tsarist() {
        return this.name;
    }

    /**
     * Fields not passed here keep their initializer values: loadDelaySec 0, showDelayMin 0.0 and
     * platformCacheType 100001.
     */
    public AdUnit(String name, int id, int weight, String unit) {
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
    }

    public AdUnit(String name, int id, int weight, String unit, int loadDelaySec) {
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
    }

    public AdUnit(String name, int id, int weight, String unit, int loadDelaySec, double showDelayMin) {
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
        setShowDelayMin(showDelayMin);
    }

    /**
     * Overload resolution chooses by the sixth argument's type: (..., 5, 2) calls this constructor
     * and sets cache type 2, while (..., 5, 2.0) calls the one above and sets showDelayMin to 2.0.
     */
    public AdUnit(String name, int id, int weight, String unit, int loadDelaySec, int platformCacheType) {
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
        setPlatformCacheType(platformCacheType);
    }
}
