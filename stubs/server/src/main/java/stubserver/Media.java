// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Media made in code for the seeded keys: a small solid PNG, two seconds of silent MP3 or WAV, an APK-shaped zip. */
final class Media {
    static final int SECONDS = 2;

    private Media() {
    }

    /** The generated file for a key by its extension, or null for kinds it does not make. */
    static byte[] forKey(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        try {
            if (k.endsWith(".png")) return png(0x406080 ^ (key.hashCode() & 0x7f7f7f) | 0x303030);
            if (k.endsWith(".mp3")) return mp3(SECONDS);
            if (k.endsWith(".wav")) return wav(SECONDS);
            if (k.endsWith(".apk")) return zip();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** A 16x16 PNG (8-bit RGB) of one colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[4096];
        int len = d.deflate(buf);
        d.end();
        byte[] idat = new byte[len];
        System.arraycopy(buf, 0, idat, 0, len);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz mono: frames whose side info and main data are all zero (silence). */
    static byte[] mp3(int seconds) {
        int frameLen = 144 * 128000 / 44100;
        int frames = seconds * 44100 / 1152 + 1;
        byte[] b = new byte[frames * frameLen];
        for (int f = 0; f < frames; f++) {
            int at = f * frameLen;
            b[at] = (byte) 0xFF;
            b[at + 1] = (byte) 0xFB;
            b[at + 2] = (byte) 0x90;
            b[at + 3] = (byte) 0xC4;
        }
        return b;
    }

    /** PCM WAV, 8 kHz 16-bit mono, silence. */
    static byte[] wav(int seconds) throws IOException {
        int data = seconds * 8000 * 2;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeBytes("RIFF");
        o.writeInt(Integer.reverseBytes(36 + data));
        o.writeBytes("WAVEfmt ");
        o.writeInt(Integer.reverseBytes(16));
        o.writeShort(Short.reverseBytes((short) 1));
        o.writeShort(Short.reverseBytes((short) 1));
        o.writeInt(Integer.reverseBytes(8000));
        o.writeInt(Integer.reverseBytes(16000));
        o.writeShort(Short.reverseBytes((short) 2));
        o.writeShort(Short.reverseBytes((short) 16));
        o.writeBytes("data");
        o.writeInt(Integer.reverseBytes(data));
        o.write(new byte[data]);
        return bytes.toByteArray();
    }

    /** A zip archive with one text entry (the shape of an APK download). */
    static byte[] zip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        z.putNextEntry(new ZipEntry("README.txt"));
        z.write("stand-in update package".getBytes(StandardCharsets.US_ASCII));
        z.close();
        return out.toByteArray();
    }
}
