/*
 * Wraps the construction of Android ad services measurement builders in static methods. Callers
 * get a fresh builder for web source parameters, web source registration, web trigger registration
 * or deletion requests. They then configure and build it themselves.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;

/** Static factories for ad services measurement request builders. */
public abstract class MeasurementBuilders {

    /**
     * noOperation, doNothing and skip have empty bodies, so calling them has no effect.
     */
    public static void noOperation() {}

    public static void doNothing() {}

    public static WebSourceParams.Builder webSourceParamsBuilder(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    /**
     * params is a raw ArrayList, so its element types are not checked here; it is passed on
     * together with topOriginUri.
     */
    public static WebSourceRegistrationRequest.Builder webSourceRegistrationBuilder(ArrayList params, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(params, topOriginUri);
    }

    public static WebTriggerRegistrationRequest.Builder webTriggerRegistrationBuilder(ArrayList params, Uri topOriginUri) {
        return new WebTriggerRegistrationRequest.Builder(params, topOriginUri);
    }

    public static DeletionRequest.Builder deletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }

    public static void skip() {}
}
