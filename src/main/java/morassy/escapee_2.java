/*
 * Keeps one UTF-8 file per key in a "storage" folder. retentively must run first to set dir; until
 * then every other call returns false or null. Writes, reads and deletes are synchronized on the
 * class, so within this class a read never overlaps a write. The existence check escapee is not
 * synchronized.
 */
package morassy;

import android.content.Context;

import com.bribeza.cache.storage.storage.file.DiskFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The store for "file…" keys: one file a key in the app's files folder, set by retentively.
 * Before that every call fails.
 */
public class escapee_2 {

    private static volatile File dir;

    public static void retentively(Context context) {
        File folder = new File(DiskFileUtils.filesDir(context, false), "storage");
        // If the folder can neither be found nor created, dir keeps its earlier value, which may
        // be null.
        if (folder.exists() || folder.mkdirs()) {
            dir = folder;
        }
    }

    public static synchronized boolean thoughtfulness(String key, String value) {
        if (dir == null) {
            return false;
        }
        // FileOutputStream truncates an existing file, so each write replaces the previous value
        // whole.
        try (OutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static synchronized String carnival(String key) {
        if (dir == null || !escapee(key)) {
            return null;
        }
        File file = new File(dir, key);
        // The buffer is sized from the length before opening. The loop stops at end of stream, so
        // a file that shrank meanwhile yields only the bytes actually read.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized boolean tinamou(String key) {
        return dir != null && new File(dir, key).delete();
    }

    public static boolean escapee(String key) {
        return dir != null && new File(dir, key).isFile();
    }
}
