package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Adapter: the activity's result registry, the real androidx ActivityResultRegistry; the maps the
 * code initialises as fields are the registry's state under the code's names.
 */
public final class ResultRegistry extends ActivityResultRegistry {
    public BaseActivity activity;
    public LinkedHashMap<Integer, String> codeToKey;
    public LinkedHashMap<String, Integer> keyToCode;
    public LinkedHashMap<String, Object> keyToContainer;
    public ArrayList<String> launchedKeys;
    public LinkedHashMap<String, Object> keyToCallback;
    public LinkedHashMap<String, Object> parsedResults;
    public Bundle pendingResults;

    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
            ActivityOptionsCompat options) {
        ActivityResultContract.SynchronousResult<O> synchronous = contract.getSynchronousResult(activity, input);
        if (synchronous != null) {
            activity.getWindow().getDecorView().post(() -> dispatchResult(requestCode, synchronous.getValue()));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
            activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
        } else {
            // Unlike androidx ComponentActivity's registry, this has no intent-sender branch and
            // ignores an options bundle carried in the intent's extras, so even an
            // IntentSenderRequest is started as an activity.
            activity.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
        }
    }
}
