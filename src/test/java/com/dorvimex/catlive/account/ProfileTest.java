/*
 * Walks the profile editor. Each row of the profile settings screen opens an
 * UpdateUserInfoActivity, and each save is checked against the server's record (self()), the
 * settings screen, the mine tab and the app state. An avatar comes from the album or the camera,
 * is cropped in ClipPictureActivity and is then uploaded. The camera, clip and album launches are
 * asserted by their request codes: 30000, 30001 and 30002. The MediaScanner provider is registered
 * under the media authority: it hands back a file Uri for a camera path and a gallery row without
 * a file. clip drives the crop screen by hand and feeds its result back to the editor.
 */
package com.dorvimex.catlive.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.clip.ClipPictureActivity;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.activity.PhotoFullScreenActivity;
import com.dorvimex.catlive.ui.activity.UpdateUserInfoActivity;
import com.dorvimex.catlive.ui.activity.UserInfoSettingActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;

/** Profile (UserInfoSettingActivity page 1 → UpdateUserInfoActivity): name, signature, sex, avatar. */
public class ProfileTest extends AccountTestBase {

    @Test
    public void nameIsEditedSavedAndShownInTheMineTab() {
        signIn("ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_mine_btn).performClick();
        // The mine tab fills the name in asynchronously, so the test waits for it before opening
        // the profile.
        await(() -> "ann".equals(text(main, R.id.user_info_name)));
        main.findViewById(R.id.user_info).performClick();
        UserInfoSettingActivity info = next(main);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_name_layout);
        EditText field = edit.findViewById(R.id.edit_text);
        assertEquals("ann", field.getText().toString());
        field.setText("Annabel");
        // The name allows 16 characters, as the 20-letter paste below shows; "Annabel" is 7,
        // leaving 9.
        assertEquals("还能输入9个字", text(edit, R.id.save_tips));
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        assertEquals("Annabel", self().getName());
        assertEquals("Annabel", text(info, R.id.user_info_name));
        // The main screen, still open underneath, shows the new name too.
        assertEquals("Annabel", text(main, R.id.user_info_name));
    }

    @Test
    public void nameAndSignatureKeepTheirLimits() {
        signIn("ann");
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        EditText name = editor(info, R.id.user_info_name_layout).findViewById(R.id.edit_text);
        // The field's length limit cuts 20 letters to the first 16.
        name.setText("abcdefghijklmnopqrst");
        assertEquals("abcdefghijklmnop", name.getText().toString());

        UpdateUserInfoActivity edit = editor(info, R.id.user_info_comment_layout);
        EditText comment = edit.findViewById(R.id.edit_text);
        // 40 characters into a 30-character signature: the tip shows 0 left, and only the first 30
        // are saved.
        comment.setText("0123456789012345678901234567890123456789");
        assertEquals("还能输入0个字", text(edit, R.id.save_tips));
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        assertEquals("012345678901234567890123456789", self().getComment());
        assertEquals("012345678901234567890123456789", text(info, R.id.user_info_comment));
    }

    @Test
    public void sexChangesOnce() {
        signIn("ann");
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_sex_layout);
        edit.findViewById(R.id.sex_girl).performClick();
        edit.findViewById(R.id.save_btn).performClick();
        await(edit::isFinishing);
        assertEquals(UserProfile.SEX_GIRL, self().getSex());
        assertEquals(string(R.string.user_info_sex_girl), text(info, R.id.user_info_sex));

        // Once sex has been set, the row opens no editor and only shows a toast.
        info.findViewById(R.id.user_info_sex_layout).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals(string(R.string.user_info_sex_unchange), toast());
    }

    @Test
    public void avatarFromTheGalleryIsClippedUploadedAndSaved() throws Exception {
        signIn("ann");
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_pic_layout);
        edit.findViewById(R.id.update_user_avata_album).performClick();
        IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(30002, pick.requestCode);
        // The server's avatar picture is copied to a local file, so the album result can name it
        // with a file Uri.
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), serverPicture());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Accepting the crop starts the upload; the editor finishes once the new avatar is saved.
        byte[] clipped = clip(edit);
        await(edit::isFinishing);
        String avatar = self().getAvatarUrl();
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "/files/"));
        // The stored avatar is byte for byte the cropped file.
        assertArrayEquals(clipped, fetch(avatar));
        assertEquals(avatar, MainApp.getInstance().getAppState().getUserInfo().getAvatarUrl());
    }

    @Test
    public void aPickedPictureWhoseRowNamesNoFileLeavesTheEditorAsItWas() {
        signIn("ann");
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_pic_layout);
        // Registered under the media authority, MediaScanner answers the content Uri's query
        // below.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        edit.findViewById(R.id.update_user_avata_album).performClick();
        IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // A media content Uri whose row, from MediaScanner.query, has a display name and no file
        // path.
        Uri picked = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // With no file to read, the editor neither saves nor closes.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aTapOnTheBigAvatarShowsItFullScreenAndATapThereClosesIt() {
        UserProfile ann = signIn("ann");
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_pic_layout);
        edit.findViewById(R.id.update_user_avata_avatar).performClick();
        PhotoFullScreenActivity photo = next(edit);
        // The full-screen photo is given the big avatar's url, not the small one.
        assertEquals(ann.getBigAvatarUrl(), photo.getIntent().getStringExtra(PhotoFullScreenActivity.EXTRA_PHOTO_URL));
        photo.findViewById(R.id.photo_fullscreen_layout).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void failedUploadLeavesTheProfileUnchanged() throws Exception {
        String before = signIn("ann").getAvatarUrl();
        UserInfoSettingActivity info = open(ActivityLauncher::startUserInfoView);
        UpdateUserInfoActivity edit = editor(info, R.id.user_info_pic_layout);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        edit.findViewById(R.id.update_user_avatar_take_photo).performClick();
        IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(30000, camera.requestCode);
        // The camera intent names the output file; the test writes the picture there as a camera
        // would.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output file's folder may not exist yet.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), serverPicture());
        // A camera returns no data; the editor reads the file it asked for.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The next upload (request 1304) gets a reply that cannot be parsed, so the upload fails.
        server.nextReply(1304, "not a reply");
        clip(edit);
        await(() -> string(R.string.upload_photo_failure).equals(toast()));
        assertFalse(edit.isFinishing());
        // After the failed upload, no request 1102 is sent, and both copies of the avatar keep the
        // old url.
        assertEquals(0, server.requestCount(1102));
        assertEquals(before, self().getAvatarUrl());
        assertEquals(before, MainApp.getInstance().getAppState().getUserInfo().getAvatarUrl());
    }

    /**
     * Android asks the media scanner for a Uri of the file a camera intent names: the file's own here.
     * A picture's row names no file.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // A picture's row as a gallery app may give it: a name and no file path.
            MatrixCursor row = new MatrixCursor(new String[] {MediaStore.Images.Media.DISPLAY_NAME});
            row.addRow(new Object[] {"picked.png"});
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The editor a row of the profile opens. */
    private static UpdateUserInfoActivity editor(UserInfoSettingActivity info, int row) {
        // The row's click starts the editor; next returns the activity it started.
        info.findViewById(row).performClick();
        return next(info);
    }

    /** Crops in the clip screen the editor opened, hands the result back; the cropped bytes. */
    private static byte[] clip(UpdateUserInfoActivity edit) throws Exception {
        // The editor must have asked for the crop screen (30001) with the picture to crop.
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(30001, request.requestCode);
        ClipPictureActivity clipper = Robolectric.buildActivity(ClipPictureActivity.class, request.intent).setup().get();
        // Runs pending main-thread work so the crop screen has its picture before "sure" is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        clipper.findViewById(R.id.sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
        Intent result = shadowOf(clipper).getResultIntent();
        // The cropped bytes are read before the result is handed back, so the test can compare
        // them with what the server stores.
        byte[] clipped = Files.readAllBytes(new File(result.getData().getPath()).toPath());
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        return clipped;
    }

    private byte[] serverPicture() throws Exception {
        // The server's stock avatar picture, used as the picked or camera picture.
        return fetch(server.baseUrl() + "/files/img/avatar.png");
    }
}
