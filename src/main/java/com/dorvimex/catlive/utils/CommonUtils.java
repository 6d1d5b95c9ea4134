package com.dorvimex.catlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.AppConstants;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.ResponseResult;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.base.BottomBar;
import com.google.gson.Gson;

/**
 * App-wide helpers: toasts, screen transitions, the saved profile and login state, number and
 * level formatting, small view jobs and system checks. All static.
 */
public class CommonUtils {

	private static final String KEY_USER_PROFILE = "user_profile";

	/**
	 * Enter and exit animations per transition code: 1 fade, 2 back (slide to the right),
	 * 3 forward (slide to the left), 4 leave downwards, 5 come up from the bottom.
	 */
	private static final int[][] TRANSITIONS = {
			{0, 0},
			{R.anim.fade, R.anim.fade_out},
			{R.anim.slide_in_left, R.anim.slide_out_right},
			{R.anim.slide_in_right, R.anim.slide_out_left},
			{R.anim.hold, R.anim.slide_out_bottom},
			{R.anim.slide_in_bootom, R.anim.hold},
	};

	/** Level drawables, one per band of 5 levels: 1-5, 6-10, ... 56 and up. */
	private static final int[] LEVEL_BACKGROUNDS = {
			R.drawable.level_1_bg, R.drawable.level_6_bg, R.drawable.level_11_bg, R.drawable.level_16_bg,
			R.drawable.level_21_bg, R.drawable.level_26_bg, R.drawable.level_31_bg, R.drawable.level_36_bg,
			R.drawable.level_41_bg, R.drawable.level_46_bg, R.drawable.level_51_bg, R.drawable.level_56_bg,
	};
	private static final int[] LEVEL_ICONS = {
			R.drawable.lv_round_1, R.drawable.lv_round_6, R.drawable.lv_round_11, R.drawable.lv_round_16,
			R.drawable.lv_round_21, R.drawable.lv_round_26, R.drawable.lv_round_31, R.drawable.lv_round_36,
			R.drawable.lv_round_41, R.drawable.lv_round_46, R.drawable.lv_round_51, R.drawable.lv_round_56,
	};

	public static boolean isTestEnvironment() {
		return AppConstants.TEST_ENVIRONMENT;
	}

	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	/**
	 * Toasts the server's error message, or the error code when the message is empty.
	 */
	public static void showErrorTips(Context context, int errorCode, ResponseResult result) {
		String msg = result.getErrorMessage();
		if (TextUtils.isEmpty(msg)) {
			msg = context.getString(R.string.error_code_prefix) + errorCode;
		}
		showToast(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * Animation for a screen just started or finished, by transition code.
	 */
	public static void applyTransition(Activity activity, int code) {
		activity.overridePendingTransition(TRANSITIONS[code][0], TRANSITIONS[code][1]);
	}

	/**
	 * True while a login credential is stored.
	 */
	public static boolean isLoggedIn(Context context) {
		return PrefsUtil.getUserSession(context) != null;
	}

	/**
	 * The profile saved by saveUserProfile, or null.
	 */
	public static UserProfile getSavedUserProfile(Context context) {
		String json = PrefsUtil.getString(context, KEY_USER_PROFILE, null);
		return json == null ? null : new Gson().fromJson(json, UserProfile.class);
	}

	/**
	 * Saves the profile as JSON; null removes it.
	 */
	public static void saveUserProfile(UserProfile profile) {
		PrefsUtil.putString(MainApp.getInstance(), KEY_USER_PROFILE,
				profile == null ? null : new Gson().toJson(profile));
	}

	/**
	 * Removes the stored login credential and its flag.
	 */
	public static void clearAccountCache(Context context) {
		PrefsUtil.putString(context, PrefsUtil.KEY_USER_SESSION, null);
		PrefsUtil.putBoolean(context, PrefsUtil.KEY_LOGGED_IN, false);
	}

	/**
	 * Removes the saved profile.
	 */
	public static void clearUserCache(Context context) {
		PrefsUtil.putString(context, KEY_USER_PROFILE, null);
	}

	/**
	 * Counts of 10000 and more in units of 万 with one decimal, e.g. 12345 gives "1.2万".
	 */
	public static String formatCount(int count) {
		return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
	}

	public static int getLevelBackground(int level) {
		return LEVEL_BACKGROUNDS[levelBand(level)];
	}

	public static int getLevelIcon(int level) {
		return LEVEL_ICONS[levelBand(level)];
	}

	private static int levelBand(int level) {
		return Math.max(0, Math.min((level - 1) / 5, LEVEL_ICONS.length - 1));
	}

	public static void setViewSize(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
		lp.height = height;
		view.setLayoutParams(lp);
	}

	/**
	 * Shakes the view sideways a few times.
	 */
	public static void shakeView(View view) {
		TranslateAnimation shake = new TranslateAnimation(0, ScreenUtils.dpToPx(8), 0, 0);
		shake.setInterpolator(new CycleInterpolator(4));
		shake.setDuration(500);
		view.startAnimation(shake);
	}

	/**
	 * Opens the soft keyboard for the (focused) view, posted to the view's thread.
	 */
	public static void showSoftInput(final View view) {
		view.post(new Runnable() {
			@Override
			public void run() {
				inputMethod(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}

	/**
	 * Closes the soft keyboard of the view's window.
	 */
	public static void hideSoftInput(View view) {
		inputMethod(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private static InputMethodManager inputMethod(View view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Redraws the bar after its selection changed.
	 */
	public static void refreshBottomBar(BottomBar bar) {
		bar.invalidate();
	}

	/**
	 * 0 when the system defines no status bar height.
	 */
	public static int getStatusBarHeight(Context context) {
		return ScreenUtils.systemDimension(context, "status_bar_height");
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * True when context is the activity named className and it is not finishing, so a dialog
	 * can be shown on it.
	 */
	public static boolean isActivityValid(Context context, String className) {
		return context instanceof Activity && context.getClass().getName().equals(className)
				&& !((Activity) context).isFinishing();
	}

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}
}
