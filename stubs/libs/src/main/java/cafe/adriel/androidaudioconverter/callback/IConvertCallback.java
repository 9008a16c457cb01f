// Stand-in for AndroidAudioConverter's callback.IConvertCallback: the converted file, or the failure.
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
