/*
 * Completes a String task with the installation id once an entry reaches a settled state, and
 * returns true only then.
 */
package app.dispatch2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class TaskResultHandler implements ResultHandler {

    public final TaskCompletionSource<String> completion;

    public TaskResultHandler(TaskCompletionSource<String> completion) {
        this.completion = completion;
    }

    @Override
    public final boolean handleException(Exception exception) {
        // Exceptions are never consumed: the result is always false and completion stays
        // untouched.
        return false;
    }

    @Override
    public final boolean handleEntry(PersistedInstallationEntry entry) {
        // An entry that is neither unregistered, registered nor errored returns false and leaves
        // the task pending for a later entry.
        if (!entry.isUnregistered() && !entry.isRegistered() && !entry.isErrored()) {
            return false;
        }
        // trySetResult does not throw if the task is already complete.
        completion.trySetResult(entry.getFirebaseInstallationId());
        return true;
    }
}
