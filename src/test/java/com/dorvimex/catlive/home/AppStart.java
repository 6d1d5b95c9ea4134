package com.dorvimex.catlive.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.login.LoginActivity;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.ui.view.BannerView;
import com.dorvimex.catlive.ui.view.HomeTabView;
import com.dorvimex.catlive.ui.view.TurntableView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, kept out of the default test run: mvn -B -q test -Dtest=AppStart.
 * The stand-in server runs (TestMainApp starts it); Robolectric creates the app and opens the
 * manifest's launcher activity, which (signed out) opens the login screen; a tap on WeChat signs
 * in. The home screen that follows is saved as target/app-start.png and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends HomeTestBase {

    @Test
    public void start() throws Exception {
        MainActivity home = launch();
        System.out.println("app " + app().getClass().getName() + ", server " + server.baseUrl()
                + ", launcher " + home.getClass().getName());
        LoginActivity login = next(home);
        System.out.println("login screen: " + texts(login));

        login.findViewById(R.id.login_dialog_weixin_login).performClick();
        ViewGroup content = home.findViewById(R.id.content_frame);
        await(() -> login.isFinishing() && content.getChildAt(0) instanceof HomeTabView);
        // The live page's first answer brings its banner, then the turntable or the version check.
        await(() -> find(content, BannerView.class) != null
                && (find(home.getWindow().getDecorView(), TurntableView.class) != null
                        || server.requestCount(1307) > 0));
        for (int i = 0; i < 40; i++) { // a moment for the pictures
            idle(25);
            Thread.sleep(10);
        }

        File png = new File("target/app-start.png");
        save(home.getWindow().getDecorView(), png);
        System.out.println("home screen: " + texts(home));
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts on the screen: shown, non-empty TextViews within it, in drawing order. */
    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
