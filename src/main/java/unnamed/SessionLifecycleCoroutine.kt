/*
 * Turns a count into sharing commands: above zero it emits START; at zero or less it emits STOP,
 * then STOP_AND_RESET_REPLAY_CACHE after a Long.MAX_VALUE millisecond delay, so cancellation
 * during that wait skips the reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal suspend fun sessionLifecycleCoroutine(
    owner: FlowCollector<SharingCommand>,
    next: Int,
    current: SubscriptionPolicy,
) {
    when {
        next > 0 -> {
            owner.emit(SharingCommand.START)
        }
        else -> {
            delay(0L)
            owner.emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            owner.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
