/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records audio to a WAV file (8 kHz, 16-bit mono): createRecorder writes the empty file, delete
 * closes it with the sound of the time in between, a quiet tone when a port transmitted to it,
 * silence otherwise.
 */
public class AudioMediaRecorder extends AudioMedia {

    private static final int RATE = 8000;
    private File file;
    private long started;
    boolean heard;

    public void createRecorder(String fileName) throws Exception {
        file = new File(fileName);
        file.getParentFile().mkdirs();
        write(0);
        started = System.currentTimeMillis();
    }

    public void delete() {
        if (file != null) {
            try {
                write((int) Math.max(0, (System.currentTimeMillis() - started) * RATE / 1000));
            } catch (IOException e) {
                e.printStackTrace();
            }
            file = null;
        }
    }

    private void write(int samples) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (heard ? 1000 * Math.sin(2 * Math.PI * 440 * i / RATE) : 0)));
            }
        }
    }
}
