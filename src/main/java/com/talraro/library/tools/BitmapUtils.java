/*
 * Decodes a drawable resource through the application context and writes it to a file with the
 * Bitmap compressor, returning the file's absolute path. Every failure ends in null.
 */
package com.talraro.library.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.talraro.library.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtils {

	/**
	 * Saves an image resource to a file and returns its path, or null when it could not be
	 * saved. toPictures puts it in the public Pictures dir (for the gallery), else in the app
	 * root dir. A name ending in ".jpg" is saved as JPEG, any other as PNG.
	 */
	public static String saveResourceBitmap(int resId, String fileName, boolean toPictures) {
		File dir = toPictures ? Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				: StorageUtils.getAppRootDir();
		if (!dir.exists()) {
			// The mkdirs result is not checked; if the dir cannot be made, opening the stream
			// throws and the method returns null.
			dir.mkdirs();
		}
		File file = new File(dir, fileName);
		Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication
				.getAppContext().getResources(), resId);
		if (bitmap == null) {
			return null;
		}
		// The check ignores case, so "A.JPG" is JPEG, but ".jpeg" falls through to PNG.
		Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG
				: Bitmap.CompressFormat.PNG;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 matters only for JPEG; the PNG compressor ignores it.
			bitmap.compress(format, 100, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			TraceLog.logError("saveResourceBitmap: " + e.getMessage());
			return null;
		} finally {
			// The stream is closed on every path, including after a successful return.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// nothing to do
				}
			}
		}
	}
}
