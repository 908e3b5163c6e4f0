package unnamed

internal suspend fun floatAnimationCoroutine(
    owner: DragScope,
    animation: AnchorSet,
    target: DragAnchor,
    animator: DragAnimator,
    startVelocity: Float,
    metrics: MotionSpec,
) {
    val state = animator.dragState
    val current = animation.positionOf(target)
    // A NaN anchor position means the target has no anchor, so no animation runs.
    if (current.isNaN()) return
    // Start from the current offset, or from zero while it is still unset.
    var previous = if (state.offsetState.floatValue.isNaN()) 0.0f else state.offsetState.floatValue
    Animations.animate(previous, current, startVelocity, metrics) { value, velocity ->
        owner.dragTo(value, velocity)
        // Tracks the last emitted value from each animation frame.
        previous = value
    }
}
