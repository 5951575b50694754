package com.github.shadowsocks.aidl;

/**
 * Stand-in for shadowsocks' traffic numbers of one tick: rates in bytes a second, totals in bytes
 * since the connect.
 */
public class TrafficStats {

    private final long txRate;
    private final long rxRate;
    private final long txTotal;
    private final long rxTotal;

    public TrafficStats(long txRate, long rxRate, long txTotal, long rxTotal) {
        this.txRate = txRate;
        this.rxRate = rxRate;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }

    public long getTxRate() {
        return txRate;
    }

    public long getRxRate() {
        return rxRate;
    }

    /**
     * Both totals together.
     */
    public long ablactate() {
        return txTotal + rxTotal;
    }
}
