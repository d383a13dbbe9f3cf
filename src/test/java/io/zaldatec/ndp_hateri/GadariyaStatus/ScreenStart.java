/*
 * Renders the screen once for inspection by eye. It starts the activity, prints the title,
 * Label21's text and the text of each visible card, then draws the decor view into a PNG under
 * target, a folder that must already exist.
 */
package io.zaldatec.ndp_hateri.GadariyaStatus;

import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** Starts the screen on the sample tables; prints its title and shown cards; saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenStart {
    @org.junit.Test
    public void start() throws Exception {
        Test screen = Robolectric.setupActivity(Test.class);
        System.out.println(screen.getTitle() + "\n" + screen.Label21.Text());
        // Child 0 of the scroll view holds the cards, and each card's first child is its label's
        // TextView.
        ViewGroup cards = (ViewGroup) screen.VerticalScrollArrangement1.getView().getChildAt(0);
        for (int card = 0; card < cards.getChildCount(); card++) {
            if (cards.getChildAt(card).isShown()) {
                System.out.println(((TextView) ((ViewGroup) cards.getChildAt(card)).getChildAt(0)).getText());
            }
        }
        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
