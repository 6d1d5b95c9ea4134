package com.dorvimex.catlive.utils.zip;

import com.dorvimex.catlive.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a directory, on the calling thread.
 */
public class UnzipUtil {

	public interface UnzipCallback {
		void onUnzipFinished(boolean success, String dir, Object key);
	}

	/**
	 * Extracts every entry of zipPath under destDir, then tells callback whether all went well,
	 * with destDir and the key passed through.
	 */
	public static void unzip(String zipPath, String destDir, UnzipCallback callback, String key) {
		boolean success = true;
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
			String canonicalDest = new File(destDir).getCanonicalPath();
			for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
				File file = new File(destDir, entry.getName());
				String canonicalFile = file.getCanonicalPath();
				if (!canonicalFile.equals(canonicalDest)
						&& !canonicalFile.startsWith(canonicalDest + File.separator)) {
					throw new IOException("Zip entry is outside the target directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					FileUtil.copy(in, file);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		callback.onUnzipFinished(success, destDir, key);
	}
}
