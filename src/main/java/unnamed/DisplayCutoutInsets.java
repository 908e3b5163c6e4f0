/*
 * Adds display cutout support on top of InsetsLevel21 by reading the platform WindowInsets,
 * wrapping the cutout and the cutout-consumed insets in the library's own types, and defining
 * equality from the platform insets and system UI visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public abstract class DisplayCutoutInsets extends InsetsLevel21 {
  public DisplayCutoutInsets(InsetsWrapper hostInsets, WindowInsets windowInsets) {
    super(hostInsets, windowInsets);
  }

  @Override
  public InsetsWrapper consumeDisplayCutout() {
    // The consumed insets are wrapped with no host insets.
    return InsetsWrapper.wrap(null, platformInsets.consumeDisplayCutout());
  }

  @Override
  public CutoutWrapper getDisplayCutout() {
    DisplayCutout cutout = platformInsets.getDisplayCutout();
    if (cutout == null) {
      // A window with no cutout yields null rather than an empty wrapper.
      return null;
    } else {
      CutoutWrapper result = new CutoutWrapper();
      result.cutout = cutout;
      VarHandle.storeStoreFence();
      return result;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayCutoutInsets)) return false;
    // These objects have the same type, so these casts are safe.
    InsetsLevel20 that = (DisplayCutoutInsets) o;
    return Objects.equals(platformInsets, that.platformInsets)
        && Objects.equals(null, null)
        && InsetsLevel20.visibilityEquals(systemUiVisibility, that.systemUiVisibility);
  }

  @Override
  public int hashCode() {
    // Uses only platformInsets, which equals also compares, so equal objects hash alike.
    return platformInsets.hashCode();
  }
}
