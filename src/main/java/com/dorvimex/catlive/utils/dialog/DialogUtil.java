package com.dorvimex.catlive.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.model.AppVersion;
import com.dorvimex.catlive.model.AppVersion2;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Builds and shows the app's dialogs. Empty texts hide their view; a shown button without a
 * listener just dismisses its dialog.
 */
public class DialogUtil {

	/**
	 * Told when the update dialog is dismissed.
	 */
	public interface UiCallback {
		void onDismiss();
	}

	/**
	 * Shows a dialog with a title, a message and a left (cancel) and right (confirm) button.
	 */
	public static Dialog createDialog(Context context, String title, String msg, String leftText,
			View.OnClickListener left, String rightText, View.OnClickListener right) {
		Dialog dialog = newDialog(context, R.layout.dialog_general_view);
		setText(dialog, R.id.dialog_general_view_title, title);
		setText(dialog, R.id.dialog_general_view_content, msg);
		setButton(dialog, R.id.dialog_general_view_cancel_btn, leftText, left);
		setButton(dialog, R.id.dialog_general_view_confirm_btn, rightText, right);
		dialog.show();
		return dialog;
	}

	/**
	 * The same dialog given the confirm button first; onDismiss is told when it closes.
	 */
	public static Dialog createDialog(Context context, String title, String msg, String okText,
			String cancelText, View.OnClickListener ok, View.OnClickListener cancel,
			DialogInterface.OnDismissListener onDismiss) {
		Dialog dialog = createDialog(context, title, msg, cancelText, cancel, okText, ok);
		dialog.setOnDismissListener(onDismiss);
		return dialog;
	}

	/**
	 * Shows the buy-tool dialog: content (styled; message when null), a state button (shown when
	 * stateText is set, selected as given), cancel and confirm.
	 */
	public static Dialog showSpannableDialog(Context context, String message, String stateText,
			boolean stateSelected, CharSequence content, View.OnClickListener state,
			View.OnClickListener cancel, View.OnClickListener confirm) {
		Dialog dialog = newDialog(context, R.layout.dialog_buy_tool_view);
		setText(dialog, R.id.dialog_buytool_content, content != null ? content : message);
		setButton(dialog, R.id.dialog_buytool_state_btn, stateText, state);
		dialog.findViewById(R.id.dialog_buytool_state_btn).setSelected(stateSelected);
		dialog.findViewById(R.id.dialog_buytool_cancel_btn).setOnClickListener(cancel);
		dialog.findViewById(R.id.dialog_buytool_confirm_btn).setOnClickListener(confirm);
		dialog.show();
		return dialog;
	}

	public static Dialog showLoadingDialog(Context context, String text) {
		Dialog dialog = newDialog(context, R.layout.loading_view);
		setText(dialog, R.id.loading_view_text, text);
		dialog.show();
		return dialog;
	}

	/**
	 * A message with one OK button that closes it.
	 */
	public static Dialog showTipDialog(Context context, String msg) {
		return createDialog(context, "", msg, "", null, context.getString(R.string.custom_dialog_ok), null);
	}

	/**
	 * Dismisses dialog when it is showing; a null dialog is ignored.
	 */
	public static void dismissDialog(Context context, Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Asks the server for the newest version and tells listener the outcome; a newer version is
	 * offered through showUpdateDialog.
	 */
	public static void checkUpdate(final Activity activity, final ResultCallbacks.ActivityStateListener listener,
			final UiCallback callback) {
		ApiClient.getInstance().requestVersion(new DataLoader.SimpleListener<UpdateInfoResponse>() {
			@Override
			public void onSuccess(UpdateInfoResponse response, String url) {
				if (response == null || response.getResult() == null || response.getResult().getStatus() != 1
						|| response.getUpdateInfoBean() == null) {
					listener.onUpdateFinished(false);
				} else if (response.getUpdateInfoBean().getVersionCode() > AppVersion.currentVersionCode()) {
					listener.onUpdateFinished(true);
					showUpdateDialog(activity, listener, response.getUpdateInfoBean(), callback);
				} else {
					listener.onUpdateLatest();
				}
			}

			@Override
			public void onError(VolleyError error, String url) {
				listener.onUpdateTimeout();
			}
		});
	}

	/**
	 * Offers version's download. A forced update has only the update button and can't be cancelled;
	 * otherwise there is also a cancel button. Update opens the download URL. callback is told on
	 * dismiss; listener.onUpdateCancelled when the activity is already finishing (nothing shown).
	 */
	public static void showUpdateDialog(final Activity activity, ResultCallbacks.ActivityStateListener listener,
			final AppVersion2 version, final UiCallback callback) {
		if (activity.isFinishing()) {
			listener.onUpdateCancelled();
			return;
		}
		boolean force = version.getIsForce() == AppVersion2.FORCE_UPDATE_TRUE;
		final Dialog dialog = newDialog(activity, R.layout.custom_msg_dialog);
		dialog.setCancelable(!force);
		setText(dialog, R.id.title_textview, activity.getString(R.string.update_version));
		setText(dialog, R.id.show_content_textview, version.getTips());
		dialog.findViewById(R.id.one_btn_layout).setVisibility(force ? View.VISIBLE : View.GONE);
		dialog.findViewById(R.id.two_btn_layout).setVisibility(force ? View.GONE : View.VISIBLE);
		View.OnClickListener update = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.openUrl(activity, version.getDownloadUrl());
				dialog.dismiss();
			}
		};
		String ok = activity.getString(R.string.custom_dialog_ok);
		setButton(dialog, R.id.one_btn, ok, update);
		setButton(dialog, R.id.ok_btn, ok, update);
		setButton(dialog, R.id.cancel_btn, activity.getString(R.string.custom_dialog_cancel), null);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				callback.onDismiss();
			}
		});
		dialog.show();
	}

	private static Dialog newDialog(Context context, int layout) {
		Dialog dialog = new Dialog(context, R.style.custom_msg_dialog);
		dialog.setContentView(layout);
		return dialog;
	}

	private static void setText(Dialog dialog, int id, CharSequence text) {
		TextView view = (TextView) dialog.findViewById(id);
		view.setText(text);
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	private static void setButton(final Dialog dialog, int id, String text, View.OnClickListener listener) {
		setText(dialog, id, text);
		dialog.findViewById(id).setOnClickListener(listener != null ? listener : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
