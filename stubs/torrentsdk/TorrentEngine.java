/*
 * Stand-in for the native torrent download SDK that a real build links in; no reachable registry
 * serves one. It fetches nothing: for each magnet link it writes a file named after the link's hash
 * into the given folder on a background thread, then reports the task finished on the main thread.
 */
package torrentsdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class TorrentEngine {

    public interface Listener {
        void onFinished(File file);
    }

    public static void start(final String magnet, final File dir, final Listener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String hash = magnet.replaceAll(".*btih:([^&]*).*", "$1");
                final File file = new File(dir, hash);
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(magnet.getBytes("UTF-8"));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(file);
                    }
                });
            }
        }).start();
    }
}
