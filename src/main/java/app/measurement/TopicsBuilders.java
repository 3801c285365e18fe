/*
 * Groups static helpers for the ad services topics and measurement APIs: builder factories, two
 * setters for a GetTopicsRequest builder, and a call that registers a source.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

/** Static helpers for topics requests and measurement source registration. */
public abstract class TopicsBuilders {

    /**
     * idle and pass have empty bodies and do nothing.
     */
    public static void idle() {}

    public static WebTriggerParams.Builder webTriggerParamsBuilder(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    @SuppressWarnings("unchecked")
    public static void registerSource(MeasurementManager mm, Uri uri, Executor executor, OutcomeReceiver callback) {
        // The null second argument fills the input-event slot; callback gets the outcome on
        // executor.
        mm.registerSource(uri, null, executor, callback);
    }

    public static GetTopicsRequest.Builder getTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Both with-methods return what the setter returns, so
     * withObservationRecorded(withAdsSdkName(getTopicsRequestBuilder())) chains into a builder
     * with a fixed SDK name and recording turned on.
     */
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("AppLovin");
    }
    public static GetTopicsRequest.Builder withObservationRecorded(GetTopicsRequest.Builder builder) {
        return builder.setShouldRecordObservation(true);
    }

    public static void pass() {}
}
