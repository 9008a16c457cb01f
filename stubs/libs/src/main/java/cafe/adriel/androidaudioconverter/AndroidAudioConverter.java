// Stand-in for AndroidAudioConverter (an FFmpeg service): convert() copies the file to the same
// name with the format's extension and reports that file; the audio data is not re-encoded.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidAudioConverter {
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    /** nothing to load: ready at once */
    public static void load(Context context, ILoadCallback callback) {
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The library runs FFmpeg in the background and reports an unloaded converter or a missing
     * file through onFailure; this stub copies on the caller's thread, and a null file throws
     * instead.
     */
    public void convert() {
        String path = audioFile.getPath();
        int dot = path.lastIndexOf('.');
        File converted = new File((dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path) + "." + format.getFormat());
        try (InputStream in = new FileInputStream(audioFile); OutputStream out = new FileOutputStream(converted)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(converted);
    }
}
