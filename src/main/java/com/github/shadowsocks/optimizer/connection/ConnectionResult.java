/*
 * Pairs a profile with a cost and reply length; valid only when a profile is set and both numbers
 * are positive.
 */
package com.github.shadowsocks.optimizer.connection;

import com.github.shadowsocks.database.Profile;

public class ConnectionResult {

    public Profile profile = null;
    public long cost = 0;
    public long replyLength = 0;

    public boolean isValid() {
        // The zero defaults fail this check, so a result whose fields were never assigned is
        // invalid.
        if (profile != null
                && replyLength > 0 && cost > 0) {
            return true;
        }

        return false;
    }
}
