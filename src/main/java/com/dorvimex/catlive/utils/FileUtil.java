package com.dorvimex.catlive.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain file reads, writes and copies. A failure is printed and leaves the target as it is.
 */
public class FileUtil {

	/**
	 * The file's text as UTF-8, or null when it cannot be read.
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void writeFile(byte[] data, String path) {
		try (OutputStream out = new FileOutputStream(path)) {
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes a file, or a directory with everything in it.
	 */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	public static void copyFile(String src, String dst) {
		try (InputStream in = new FileInputStream(src)) {
			copy(in, new File(dst));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the rest of in to file, creating its parent directories; in stays open.
	 */
	public static void copy(InputStream in, File file) throws IOException {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
		}
	}
}
