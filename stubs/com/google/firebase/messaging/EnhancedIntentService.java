// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class EnhancedIntentService {

    public static void a(EnhancedIntentService a, Intent b, TaskCompletionSource c) {}

    public static void b(EnhancedIntentService a, Intent b, Task c) {}
}
