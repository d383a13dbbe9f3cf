package io.zaldatec.ndp_hateri.GadariyaStatus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the screen Test in Robolectric, its Android host here, with the sample tables; prints
 * the title and each shown card, and saves the window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenStart {
    @org.junit.Test
    public void start() throws Exception {
        Test screen = Robolectric.setupActivity(Test.class);
        System.out.println(screen.getTitle() + "\n" + screen.Label21.Text());
        List<?> cards = (List<?>) screen.globalVarEnvironment.get(Test.g$cards);
        for (int card = 0; card < cards.size(); card++) {
            if (((MakeroidCardView) cards.get(card)).getView().getVisibility() == View.VISIBLE) {
                System.out.println(((Label) ((List<?>) screen.globalVarEnvironment.get(Test.g$labels)).get(card)).Text());
            }
        }
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
