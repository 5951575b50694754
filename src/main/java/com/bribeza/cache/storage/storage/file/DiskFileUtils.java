/*
 * Locates and sizes cache storage on an Android device, and reads assets as text. The space
 * helpers measure a directory with File methods on API 9 and later, and with StatFs blocks before
 * that. buildSpec uses them to choose between the external cache directory and the app's internal
 * cache. resolveSpec tries a caller-given folder before handing over to buildSpec, and both return
 * the chosen directory, its byte budget and flags in a CacheSpec.
 */
package com.bribeza.cache.storage.storage.file;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;

public class DiskFileUtils {

	private static String TAG = "DiskFileUtils";

	/**
	 * Result of a space decision: sizeLimit is the requested bytes, available the bytes granted
	 * (never above sizeLimit in the paths below), and dir the folder to use. inCacheDir marks the
	 * internal cache, and lowSpace means no location met the limit.
	 */
	public static class CacheSpec {
		long sizeLimit;
		long available;
		File dir;
		boolean inCacheDir = false;
		boolean lowSpace = false;
	}

	public static String readAsset(Context context, String input) {
		InputStream is = null;
		try {
			String fileSeparator = File.separator;
			String assetName = input;
			// A leading separator is dropped because asset names are relative to the assets root,
			// e.g. "/conf.json" opens "conf.json".
			if (input.startsWith(fileSeparator)) {
				assetName = input.substring(fileSeparator.length());
			}

			is = context.getAssets().open(assetName);
			DataInputStream dis = new DataInputStream(is);
			// The asset is read in one readFully sized by available(), and the bytes become a
			// String in the platform default charset; any failure returns null.
			byte[] buffer = new byte[dis.available()];
			dis.readFully(buffer);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(buffer);
			dis.close();
			return out.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public static File getDiskCacheDir(Context context) {
		final String cacheDir = "/Android/data/" + context.getPackageName()
				+ "/cache/";
		File dir = null;
		// From Froyo on, the platform's external cache dir is used; if that is null, the same path
		// is built by hand under the external storage root.
		if (SdkVersion.supportsFroyo()) {
			dir = context.getExternalCacheDir();
		}
		if (dir == null) {
			return new File(Environment.getExternalStorageDirectory().getPath()
					+ cacheDir);
		}
		return dir;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static long totalSpace(File dir) {
		// A null dir gives -1, and a missing dir on older APIs gives 0. The StatFs product is
		// taken in long, e.g. 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000.
		if (dir == null)
			return -1;

		if (SdkVersion.supportsFileSpace()) {
			return dir.getTotalSpace();
		}

		if (!dir.exists())
			return 0;

		StatFs stats = new StatFs(dir.getPath());
		long blockSize = stats.getBlockSize();
		long totalBlocks = stats.getBlockCount();

		return totalBlocks * blockSize;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static long availableSpace(File dir) {
		// Mirrors totalSpace, but reports usable space, or StatFs available blocks on older APIs.
		if (dir == null)
			return -1;

		if (SdkVersion.supportsFileSpace()) {
			return dir.getUsableSpace();
		}

		if (!dir.exists())
			return 0;

		StatFs stats = new StatFs(dir.getPath());
		long blockSize = stats.getBlockSize();
		long availableBlocks = stats.getAvailableBlocks();

		return availableBlocks * blockSize;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static long usedSpace(File dir) {
		if (dir == null)
			return -1;

		if (SdkVersion.supportsFileSpace()) {
			return totalSpace(dir) - availableSpace(dir);
		}

		// Unlike the other two helpers, a missing dir on older APIs yields -1 here rather than 0.
		if (!dir.exists())
			return -1;

		StatFs stats = new StatFs(dir.getPath());
		long blockSize = stats.getBlockSize();
		long total = stats.getBlockCount();
		long available = stats.getAvailableBlocks();

		return blockSize * (total - available);
	}

	public static String filesDir(Context context, boolean external) {
		// External files are used only when requested, mounted and actually returned by the
		// platform; otherwise the internal files path is returned.
		if (external && isExternalMounted()) {
			File dir = context.getExternalFilesDir("xxx");
			if (dir != null)
				return dir.getAbsolutePath();
		}
		return context.getFilesDir().getAbsolutePath();
	}

	private static boolean isExternalMounted() {
		String state = Environment.getExternalStorageState();

		if (state != null && state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	// Uses the given folder when it exists or can be created, otherwise
	// falls back to the external or internal cache directory.
	public static CacheSpec resolveSpec(Context context, String folder,
			int minimumKB, String fallback) {
		CacheSpec spec = new CacheSpec();

		if (!TextUtils.isEmpty(folder)) {
			File dir = new File(folder);
			if (dir.exists() || dir.mkdirs()) {
				// Kilobytes are widened to long before multiplying, so 3,000,000 KB becomes
				// 3,072,000,000 bytes instead of overflowing int. available is capped by free
				// space, and lowSpace stays false here even when free space is short.
				long minimumBytes = minimumKB * 1024L;
				spec.sizeLimit = minimumBytes;
				spec.available = Math.min(minimumBytes, availableSpace(dir));
				spec.dir = dir;
				return spec;
			}
		}

		// An empty fallback reuses folder as the subfolder name under whichever cache root is
		// chosen.
		return buildSpec(context,
				TextUtils.isEmpty(fallback) ? folder : fallback,
				(long) minimumKB * 1024);
	}

	public static CacheSpec buildSpec(Context context, String folder,
			long minimumByte) {
		File externalDir = null;
		// Stays 0 when no external storage is mounted, so any positive internal space wins the
		// comparison below.
		Long externalAvailable = 0L;

		boolean hasExternal = isExternalMounted();

		if (hasExternal) {
			externalDir = getDiskCacheDir(context);
			if (externalDir != null) {
				if (!externalDir.exists()) {
					externalDir.mkdirs();
				}
				externalAvailable = availableSpace(externalDir);
			}
		}

		CacheSpec spec = new CacheSpec();
		spec.sizeLimit = minimumByte;

		File cachedir = null;
		boolean useCacheDir = false;

		// External is taken whenever it can hold the full minimum; only otherwise is the internal
		// cache measured.
		if (hasExternal && externalDir != null
				&& externalAvailable >= minimumByte) {
			spec.available = minimumByte;
		} else {
			cachedir = context.getCacheDir();
			Long cacheAvailable = availableSpace(cachedir);
			// Neither location fits: the larger one is granted what it has, ties go to external
			// when it has a dir, and lowSpace is set.
			if (cacheAvailable < minimumByte) {
				// E.g. a 10 MB minimum with 4 MB external and 6 MB internal picks internal, with
				// available set to 6 MB.
				if (cacheAvailable > externalAvailable || externalDir == null) {
					spec.available = cacheAvailable;
					useCacheDir = true;
				} else {
					spec.available = externalAvailable;
				}
				spec.lowSpace = true;
			} else {
				spec.available = minimumByte;
				useCacheDir = true;
			}
		}

		spec.inCacheDir = useCacheDir;

		// cachedir is set whenever useCacheDir is true, and externalDir is non-null whenever it is
		// false, because external is only chosen with a dir. folder is joined as a subdirectory
		// and created if missing.
		if (useCacheDir)
			spec.dir = new File(cachedir.getPath() + File.separator + folder);
		else
			spec.dir = new File(externalDir.getPath() + File.separator + folder);

		if (!spec.dir.exists()) {
			spec.dir.mkdirs();
		}

		return spec;
	}
}
