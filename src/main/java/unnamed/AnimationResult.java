/*
 * Plain holder pairing the state an animation ended in with the reason it ended, printed by
 * toString.
 */
package unnamed;

public final class AnimationResult {
  public AnimState endState;

  public EndReason endReason;

  @Override
  public final String toString() {
    var endReason = this.endReason;
    var endState = this.endState;
    return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ')';
  }
}
