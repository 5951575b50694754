/*
 * Declares a holder whose mutable pubNub property, of type escapee_2, implementers supply.
 */
package calnotix

import com.pubnub.api.v2.escapee_2

interface PubNubHolder {
    var pubNub: escapee_2
}
