// Stand-in for the Realtime Database's OnDisconnect: the stand-in stays connected for the run, so
// the writes asked for on disconnect are never made.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    public Task<Void> setValue(Object value) {
        return Tasks.forResult(null);
    }
}
