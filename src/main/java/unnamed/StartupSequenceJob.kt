/*
 * Two startup coroutines built on Launcher. startupSequenceJob awaits an initial-phase result and
 * hands it, with the settings, to StartupSteps.runSteps. startupSequenceJobAlt launches a
 * StartupTask job and chains further tasks after it.
 */
package unnamed

suspend fun startupSequenceJob(
    receiver: ServiceHandle,
    startParams: StartParams,
    settings: Settings,
    gateway: Gateway,
    logSink: LogSink,
    options: Options
) {
    val result = Launcher.awaitResult(receiver, false, Phase.Initial)
    StartupSteps.runSteps(receiver, result, startParams, settings, gateway, logSink, options)
}

suspend fun startupSequenceJobAlt(
    scope: TaskScope,
    tracker: Tracker,
    reporter: Reporter,
    request: Request,
    receiver: ServiceHandle
) {
    val job = TaskLauncher.launch(scope, null, StartupTask(request, null, 0), 1)
    val first = Launcher.awaitResultWithDefaults(receiver, 3)
    first.markHandled()
    // The follow-up coroutine runs only for a tracker other than Launcher.EMPTY_TRACKER.
    if (tracker != Launcher.EMPTY_TRACKER) {
        Launcher.launchAfter(scope, job, MultiVariantCoroutine(tracker, request, first, null, 19))
    }
    val release = Launcher.awaitRelease(receiver, Phase.Main)
    // With no release the ReportTask gets 0; otherwise it gets 1 and the boxed release value is
    // reported.
    if (release == null) {
        Launcher.launchAfter(scope, job, ReportTask(request, null, 0))
    } else {
        release.markHandled()
        Launcher.launchAfter(scope, job, ReportTask(request, null, 1))
        reporter.report(Wrapper.box(release.value))
    }
}
