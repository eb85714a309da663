// Stand-in for com.braze.models.IPutIntoJson (Braze Android SDK, not on Maven Central), copied under
// this name: a model that gives its JSON form.
package sdk.core.models;

public interface JsonPuttable<T> {
    T forJsonPut();
}
