package monarchism;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;

/**
 * Whether the VPN is connected. Latency probes are skipped while it is, because they would run
 * through the tunnel.
 */
public class escapee_2 {
    public static boolean escapee() {
        return MMKVStore.escapee.carnival() == BaseService.State.Connected;
    }
}
