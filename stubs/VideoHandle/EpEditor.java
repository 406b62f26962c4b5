// Stand-in for EpMedia's EpEditor, written for this project. EpMedia mixes a music track into a video
// through its native FFmpeg build, which no registry serves here; this stand-in mixes nothing: music()
// hands the input video on as the output file and reports through the listener, on the caller's thread.
package VideoHandle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {
    private EpEditor() {
    }

    public static void music(String videoin, String audioin, String output, float videoVolume, float audioVolume,
                             OnEditorListener onEditorListener) {
        try (InputStream in = new FileInputStream(videoin); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            onEditorListener.onFailure();
            return;
        }
        onEditorListener.onProgress(1f);
        onEditorListener.onSuccess();
    }
}
