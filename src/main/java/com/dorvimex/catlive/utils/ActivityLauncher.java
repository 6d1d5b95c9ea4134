/*
 * Static launchers that each build an explicit Intent for one screen, attach extras under the
 * string keys that screen reads, and start it from the given Context. When that Context is an
 * Activity, each then calls CommonUtils.applyTransition with a numeric code. Several screens are
 * shared and told what to show by an int under "view_type_key": UserInfoSettingActivity,
 * UpdateUserInfoActivity and SettingActivity. The two AV launchers also set the hosting flag on
 * MainApp before starting AvActivity. Nothing else is stored here between calls.
 */
package com.dorvimex.catlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.dorvimex.catlive.login.LoginActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.ui.activity.FeedBackActivity;
import com.dorvimex.catlive.ui.activity.LiveEndActivity;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;
import com.dorvimex.catlive.ui.activity.PhotoFullScreenActivity;
import com.dorvimex.catlive.ui.activity.ReleaseLiveActivity;
import com.dorvimex.catlive.ui.activity.SettingActivity;
import com.dorvimex.catlive.ui.activity.UpdateUserInfoActivity;
import com.dorvimex.catlive.ui.activity.UserInfoSettingActivity;
import com.dorvimex.catlive.ui.activity.WebViewActivity;

import java.io.Serializable;
import java.util.List;

public class ActivityLauncher {
	public static void startLogin(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
		if (context instanceof Activity) {
			// The instanceof guard keeps the cast from throwing a ClassCastException when a
			// non-Activity Context, such as the application, is passed.
			CommonUtils.applyTransition((Activity) context, 2);
		}
	}

	public static void startPhotoFullScreen(Context context, String url) {
		Intent intent = new Intent(context, PhotoFullScreenActivity.class);
		intent.putExtra("photo_url", url);
		context.startActivity(intent);
		if (context instanceof Activity) {
			CommonUtils.applyTransition((Activity) context, 2);
		}
	}

	/**
	 * Returns true when the PackageManager lists at least one activity that matches the intent, so
	 * callers can test an implicit intent before starting it.
	 */
	public static boolean canResolveIntent(Context context, Intent intent) {
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
				PackageManager.GET_ACTIVITIES);
		return list.size() > 0;
	}

	public static void startReleaseLive(Context ctx) {
		ctx.startActivity(new Intent(ctx, ReleaseLiveActivity.class));
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 5);
		}
	}

	public static void startUserInfoView(Context context) {
		Intent intent = new Intent(context, UserInfoSettingActivity.class);
		Bundle bundle = new Bundle();
		// Same screen as startAboutUs; the two differ only in view_type_key, 1 here and 2
		// there.
		bundle.putInt("view_type_key", 1);
		intent.putExtras(bundle);
		context.startActivity(intent);
		if (context instanceof Activity) {
			CommonUtils.applyTransition((Activity) context, 3);
		}
	}

	public static void startAboutUs(Context context) {
		Intent intent = new Intent(context, UserInfoSettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("view_type_key", UserInfoSettingActivity.VIEW_TYPE_ABOUT_US);
		intent.putExtras(bundle);
		context.startActivity(intent);
		if (context instanceof Activity) {
			CommonUtils.applyTransition((Activity) context, 3);
		}
	}

	/**
	 * viewMode is passed through unchanged as "view_type_key", so its meaning is set by
	 * UpdateUserInfoActivity and not here.
	 */
	public static void startUpdateUserInfo(Context context, int viewMode) {
		Intent intent = new Intent(context, UpdateUserInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("view_type_key", viewMode);
		intent.putExtras(bundle);
		context.startActivity(intent);
		if (context instanceof Activity) {
			CommonUtils.applyTransition((Activity) context, 3);
		}
	}

	public static void startLiveEnd(Context ctx, LiveInfo realLiveInfo) {
		Intent intent = new Intent(ctx, LiveEndActivity.class);
		// LiveInfo goes into the Intent as an extra, so it must be Parcelable or Serializable for
		// this putExtra overload to compile.
		intent.putExtra("live_detail_info", realLiveInfo);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 2);
		}
	}

	public static void startAvWithRoom(final Context ctx, int roomNumber, String groupId, String chatId,
                                       List<GroupMessage> msgs, LiveInfo liveInfo, int action, boolean isLiving) {
		// The hosting flag is set on the app singleton before startActivity, so AvActivity can
		// already read it when it is created.
		MainApp.getInstance().setHosting(isLiving);
		Intent intent = new Intent(ctx, AvActivity.class)
				.putExtra("roomnum", roomNumber)
				.putExtra("groupid", groupId)
				.putExtra("identifier", chatId)
				.putExtra("join_room_group_msg", (Serializable) msgs)
				.putExtra("LiveVideoInfo", liveInfo);
		ctx.startActivity(intent);
		// Unlike the other launchers, this cast is not guarded, so ctx must be an Activity.
		CommonUtils.applyTransition((Activity) ctx, action);
	}

	public static void startAvLive(final Context ctx, LiveInfo realLiveInfo, int action, boolean isLiving) {

		MainApp.getInstance().setHosting(isLiving);
		Intent intent = new Intent(ctx, AvActivity.class).putExtra("LiveVideoInfo",
				realLiveInfo);

		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, action);
		}
	}

	public static void startWebView(Context ctx, String title, String url) {
		Intent intent = new Intent(ctx, WebViewActivity.class);
		intent.putExtra("activity_title", title);
		intent.putExtra("webview_url", url);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startFeedBack(Context ctx) {
		ctx.startActivity(new Intent(ctx, FeedBackActivity.class));
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startMyInCome(Context ctx, int gotoViewKey, int rechargeEnterType) {
		Intent intent = new Intent(ctx, MyInComeActivity.class);
		// Two ints go to MyInComeActivity: which view to open and how the recharge was entered.
		intent.putExtra("goto_view_key", gotoViewKey);
		intent.putExtra("recharge_enter_type", rechargeEnterType);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startSettingDefault(Context ctx) {
		Intent intent = new Intent(ctx, SettingActivity.class);
		Bundle bundle = new Bundle();
		// The literal 2 is passed straight through; SettingActivity decides what it selects.
		bundle.putInt("view_type_key", 2);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startContributionList(Context ctx, UserProfile userProfile) {
		Intent intent = new Intent(ctx, SettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("view_type_key", SettingActivity.VIEW_TYPE_CONTRIBUTION);
		// The profile goes in with putExtra, and putExtras then merges the bundle into the same
		// extras, so both "user_info_key" and "view_type_key" arrive. The fans and concern
		// launchers below use the same pattern and differ only in the view-type constant.
		intent.putExtra("user_info_key", userProfile);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startFansList(Context ctx, UserProfile userProfile) {
		Intent intent = new Intent(ctx, SettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("view_type_key", SettingActivity.VIEW_TYPE_FANS);
		intent.putExtra("user_info_key", userProfile);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

	public static void startConcernList(Context ctx, UserProfile userProfile) {
		Intent intent = new Intent(ctx, SettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("view_type_key", SettingActivity.VIEW_TYPE_CONCERN);
		intent.putExtra("user_info_key", userProfile);
		intent.putExtras(bundle);
		ctx.startActivity(intent);
		if (ctx instanceof Activity) {
			CommonUtils.applyTransition((Activity) ctx, 3);
		}
	}

}
