/*
 * Launches a permission request for android.permission.ACCESS_LOCAL_NETWORK through the launcher
 * state in holder, looking up the request code registered for the state's key and passing it with
 * the contract to the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityLauncher extends ComponentBase {
    public LauncherHolder holder;

    public final void requestLocalNetworkPermission() {
        LauncherState nullableRef = this.holder.state;
        // A null state means the launcher was never initialized, and that case is reported as an
        // error instead of launching.
        if (nullableRef != null) {
            ResultRegistry registry = nullableRef.registry;
            LinkedHashMap keyToIndex = registry.keyToIndex;
            ArrayList launchedKeys = registry.pendingKeys;
            String key = nullableRef.key;
            Object obj = keyToIndex.get(key);
            ResultContract contract = nullableRef.contract$activity_release;
            if (obj != null) {
                int requestCode = ((Number) obj).intValue();
                // The key is recorded as pending before onLaunch and removed again if onLaunch
                // throws, so a failed launch leaves no stale pending entry.
                launchedKeys.add(key);
                try {
                    registry.onLaunch(requestCode, contract);
                } catch (Exception ex) {
                    launchedKeys.remove(key);
                    throw ex;
                }
            } else {
                StateErrors.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input android.permission.ACCESS_LOCAL_NETWORK. You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
        } else {
            ErrorReporter.throwUninitialized("Launcher has not been initialized");
        }
    }
}
