/*
 * Builds the intent for the system crop activity, starts it for a result from an activity or a
 * fragment, and reads the reply. The target uri is stored in a static field when the crop starts,
 * so getOutput can fall back on it. That field holds only the latest crop, and a second start
 * before the reply replaces it. The expected order is of, then asSquare if needed, then start,
 * then getOutput in onActivityResult.
 */
package com.talraro.library.tools.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Written from its callers: crops an image with the system crop
 * activity ("com.android.camera.action.CROP"), writing the result to a given uri. The reply comes
 * to onActivityResult with request 6709; resultCode 404 carries an error ("error" extra). The
 * callers name it also CropHelper.
 */
public class ImageCrop {

	private static Uri lastOutput;

	private final Intent intent;
	private final Uri destination;

	private ImageCrop(Uri source, Uri destination) {
		this.destination = destination;
		intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		// With return-data false, no bitmap comes back in the result extras; the image is written
		// to the EXTRA_OUTPUT uri instead.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// The grant flags let the crop activity read the source uri and write to the destination
		// uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	public static ImageCrop of(Uri source, Uri destination) {
		return new ImageCrop(source, destination);
	}

	public ImageCrop asSquare() {
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		return this;
	}

	public void start(Activity activity) {
		lastOutput = destination;
		activity.startActivityForResult(intent, 6709);
	}

	/** The reply goes to the fragment's onActivityResult. */
	public void start(Context context, Fragment fragment) {
		lastOutput = destination;
		fragment.startActivityForResult(intent, 6709);
	}

	/**
	 * The cropped image's uri. The system crop does not always send the output uri back, so the
	 * one the crop was started with stands in.
	 */
	public static Uri getOutput(Intent result) {
		Uri output = result == null ? null : (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		return output != null ? output : lastOutput;
	}

	public static Throwable getError(Intent result) {
		return (Throwable) result.getSerializableExtra("error");
	}
}
