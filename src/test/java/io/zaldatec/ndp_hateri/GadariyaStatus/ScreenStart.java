package io.zaldatec.ndp_hateri.GadariyaStatus;

import android.graphics.*;
import android.view.View;
import com.google.appinventor.components.runtime.*;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** Starts the screen on the sample tables, prints its title and shown cards, and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenStart {
    @org.junit.Test
    public void start() throws Exception {
        Test screen = Robolectric.setupActivity(Test.class);
        System.out.println(screen.getTitle() + "\n" + screen.Label21.Text());
        List<?> cards = (List<?>) screen.globalVarEnvironment.get(Test.g$cards);
        for (int card = 0; card < cards.size(); card++) {
            if (((MakeroidCardView) cards.get(card)).getView().isShown()) {
                System.out.println(((Label) ((List<?>) screen.globalVarEnvironment.get(Test.g$labels)).get(card)).Text());
            }
        }
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
