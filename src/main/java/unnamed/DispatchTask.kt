package unnamed

/**
 * The app's cases of the first commit's DispatchTask.java, which stays out of the build (its other
 * cases are library code): a row's click handler that hands the id of its item [second] to the
 * callback [first]. Kind 0: an alert's row, dismissing the alert.
 */
class DispatchTask(@JvmField val kind: Int) : Producer {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun provide(): Any {
        when (kind) {
            0 -> (first as Transform).invoke((second as AlertInfo).id)
            else -> throw IllegalArgumentException("DispatchTask kind $kind")
        }
        return Unit
    }
}
