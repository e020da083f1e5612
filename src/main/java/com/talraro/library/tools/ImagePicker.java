/*
 * Builds the camera and gallery intents and starts them for a result with fixed request codes. The
 * camera gets a new file path in the external storage root as its output, kept in the static
 * tempUri for the caller's onActivityResult. newTempUri makes a crop target the same way and keeps
 * it in pickedUri. A gallery pick comes back in the result Intent and is not kept here.
 */
package com.talraro.library.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Written from its callers: takes a photo with the camera (request
 * 5001) or picks one from the gallery (request 5002), and makes the file uris the photo and its
 * crop go to. The callers name it also PhotoPicker; tempUri is the camera's photo, pickedUri the
 * crop target.
 */
public class ImagePicker {

	/**
	 * Static, so each openCamera call replaces the previous photo uri, and the value lasts only as
	 * long as the process.
	 */
	public static Uri tempUri;
	public static Uri pickedUri;

	public static void openCamera(Activity activity) {
		activity.startActivityForResult(cameraIntent(), 5001);
	}

	public static void openCamera(Fragment fragment) {
		fragment.startActivityForResult(cameraIntent(), 5001);
	}

	public static void openGallery(Activity activity) {
		activity.startActivityForResult(galleryIntent(), 5002);
	}

	public static void openGallery(Fragment fragment) {
		fragment.startActivityForResult(galleryIntent(), 5002);
	}

	/** A new file uri for a cropped image, kept as pickedUri. */
	public static Uri newTempUri() {
		pickedUri = Uri.fromFile(newImageFile("crop_"));
		return pickedUri;
	}

	public static File toFile(String path) {
		return new File(path);
	}

	// The camera writes the photo to a new file, kept as tempUri.
	private static Intent cameraIntent() {
		// Each call makes a new file name from the current time, so a photo never overwrites an
		// earlier one.
		tempUri = Uri.fromFile(newImageFile("camera_"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
		return intent;
	}

	private static Intent galleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Restricts the pick to images in the shared external media store.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	private static File newImageFile(String prefix) {
		// Only builds the path; no file is created until the camera or the crop writes one.
		return new File(Environment.getExternalStorageDirectory(), prefix + System.currentTimeMillis() + ".jpg");
	}
}
