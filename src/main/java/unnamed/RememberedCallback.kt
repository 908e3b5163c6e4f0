package unnamed

/** The services list's switch handler: records the value asked for a service in [target] (kind 0 enable, 1 running). */
class RememberedCallback(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var target: Callback? = null

    override fun invoke(service: Any?, value: Any?): Any {
        // Throws if target was never set, or if the arguments are not a ServiceStatus and a
        // Boolean.
        target!![(service as ServiceStatus).id] = value as Boolean
        return Unit
    }
}
