/*
 * Groups two carnival_2 values, one typed for subscribe and one for presence, each defaulting to
 * revulse_2() whenever a caller omits it.
 */
package renrevo

import com.pubnub.internal.eventengine.carnival_2
import com.pubnub.internal.eventengine.revulse_2
import com.pubnub.internal.presence.eventengine.effect.ablactate_2
import com.pubnub.internal.subscribe.eventengine.effect.retentively_2
import aids.Placeholder as SubscribeOutput
import plaice.escapee_2 as PresenceOutput

/**
 * Both properties are read-only, so an instance keeps its pair once built.
 */
class EngineSet(
    val subscribe: carnival_2<retentively_2, SubscribeOutput> = revulse_2(),
    val presence: carnival_2<ablactate_2, PresenceOutput> = revulse_2(),
)
