/*
 * Starts camera capture, gallery pick and crop flows through startActivityForResult under three
 * request codes, and copies chosen files into app storage through FileUtil. Camera and crop share
 * the static imageUri: openCamera points the capture output at a fixed temp file, and cropImage
 * replaces imageUri with the crop target. Callers therefore read getImageUri in onActivityResult
 * after the matching request. clipPicture reuses REQUEST_CROP, so a result handler cannot tell it
 * from cropImage by the code alone.
 */
package com.dorvimex.catlive.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvimex.catlive.base.AppConstants;
import com.dorvimex.catlive.clip.ClipPictureActivity;

import java.io.File;
import java.io.IOException;

public class ImagePicker {

	/**
	 * Request codes the caller's onActivityResult matches on.
	 */
	public static final int REQUEST_CAMERA = 30000;
	public static final int REQUEST_CROP = 30001;
	public static final int REQUEST_PICK = 30002;

	/**
	 * Fixed camera capture file under APP_DATA_DIR, reused by every openCamera call.
	 */
	private static final String tempPath = AppConstants.StoragePaths.APP_DATA_DIR + "/" + "temp.jpg";
	/**
	 * Shared static state. openCamera points it at the temp file when it holds anything else;
	 * cropImage always replaces it. getImageUri returns whichever was set last.
	 */
	private static Uri imageUri = null;

	public static void openCamera(Activity activity) {
		// Must run before the extra is set, because imageUri becomes the EXTRA_OUTPUT where the
		// camera writes the full image.
		createTempUri();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public static void openGallery(Activity activity, int aspectX, int aspectY) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);
		activity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
	}

	private static void createTempUri() {
		// imageUri is rebuilt only when it is null or points elsewhere, for example after
		// cropImage replaced it. If createNewFile fails, the error is printed and the Uri is set
		// anyway.
		if (imageUri == null || !Uri.fromFile(new File(tempPath)).equals(imageUri)) {
			File tempFile = new File(tempPath);
			if (!tempFile.exists()) {
				try {
					tempFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			imageUri = Uri.fromFile(tempFile);
		}
	}

	public static String getTempPath() {
		return tempPath;
	}

	public static void cropImage(Activity activity, Uri uri, int outputX, int outputY) {
		// Set first so that getImageUri returns the crop target once REQUEST_CROP returns.
		imageUri = uri;

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true"); // crop为true是设置在开启的intent中设置显示的view可以剪裁
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片的宽高
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);

		// The crop output goes back to the input Uri, and with return-data false the result is
		// written there instead of returned inline as a bitmap.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	public static void clipPicture(Activity activity, Uri uri) {

		Intent intent = new Intent(activity, ClipPictureActivity.class);
		intent.putExtra("clip_picture_uri_key", uri);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	public static Uri getImageUri() {
		return imageUri;
	}

	/**
	 * Always copies to the same CROP_DIR/temp.jpg, so each call overwrites the last. The path is
	 * returned without checking the copy.
	 */
	public static String saveTempImage(String originPath) {
		File parentfileDir = new File(AppConstants.StoragePaths.CROP_DIR);
		if (!parentfileDir.exists()) {
			parentfileDir.mkdirs();
		}
		FileUtil.copyFile(originPath, AppConstants.StoragePaths.CROP_DIR + "temp" + ".jpg");
		return AppConstants.StoragePaths.CROP_DIR + "temp" + ".jpg";
	}

	public static String saveImageToPath(String originPath, String targetPath,String parentPath) {
		// Only parentPath is created, so it must be the directory that holds targetPath.
		File parentfileDir = new File(parentPath);
		if (!parentfileDir.exists()) {
			parentfileDir.mkdirs();
		}
		FileUtil.copyFile(originPath,targetPath);
		return targetPath;
	}
}
