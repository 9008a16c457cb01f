// Stand-in for AndroidAudioConverter's callback.ILoadCallback: the converter is ready (or not).
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {
    void onSuccess();

    void onFailure(Exception error);
}
