// Stand-in for AndroidAudioConverter's model.AudioFormat: the target format and its file extension.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3;

    public String getFormat() {
        return name().toLowerCase();
    }
}
