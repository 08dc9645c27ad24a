/*
 * Covers the menu, about and help screens. Each test reaches its screen through App.menu or the
 * kit's open settings overlay, then taps decor-view coordinates or clicks views directly, and
 * reads the recorded start intents and finishing flags.
 */
package com.caldavio.eadrumkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** J2 menu, J9 about, J10 help. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void menuLinksOpenTheirStoreAddressesAndPlayOpensTheKit() throws Exception {
        MenuActivity menu = App.menu();
        ViewGroup buttons = menu.findViewById(R.id.layoutMenuButtonContent);
        Set<String> urls = new HashSet<>();
        // Children 1 to 3 of the button layout each start a VIEW intent; collecting the URLs in a
        // set proves the three addresses differ.
        for (int i = 1; i <= 3; i++) {
            buttons.getChildAt(i).performClick();
            Intent link = App.next();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            urls.add(link.getDataString());
        }
        assertEquals(3, urls.size());

        App.tap(root(menu), 400, 200);
        Intent play = App.next();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuBackZoneGoesBack() throws Exception {
        MenuActivity menu = App.menu();
        // A tap at 300,450 must not leave the menu; only the bottom-left zone at 50,450 finishes
        // it.
        App.tap(root(menu), 300, 450);
        assertFalse(menu.isFinishing());
        App.tap(root(menu), 50, 450);
        assertTrue(menu.isFinishing());
    }

    static Activity fromOverlay(int x) throws Exception {
        MainActivity kit = App.kit();
        App.tap(root(kit), 760, 30);
        App.idle(300);
        // x selects an item on the open overlay's top row: 40 is About, 110 is Help.
        App.tap(root(kit), x, 30);
        return App.start(App.next());
    }

    @Test
    public void aboutOpensFromTheOverlayAndItsBackZoneCloses() throws Exception {
        Activity about = fromOverlay(40);
        assertTrue(about instanceof AboutActivity);
        App.tap(root(about), 50, 450);
        assertTrue(about.isFinishing());
    }

    @Test
    public void helpTabsShowOnlyTheirSection() throws Exception {
        HelpActivity help = (HelpActivity) fromOverlay(110);
        int[] tabs = {R.id.btnHelpDrum, R.id.btnHelpMenu, R.id.btnHelpMixer};
        int[] sections = {R.id.layoutHelpDrum, R.id.layoutHelpMenu, R.id.layoutHelpMixer};
        // Step 0 checks the initial state without a click. The last step returns to the drum tab,
        // so switching back is covered too.
        int[] order = {0, 1, 2, 0};
        for (int step = 0; step < order.length; step++) {
            int shown = order[step];
            if (step > 0)
                help.findViewById(tabs[shown]).performClick();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == shown ? View.VISIBLE : View.GONE, help.findViewById(sections[i]).getVisibility());
                TextView tab = help.findViewById(tabs[i]);
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-side marker, which must be the same img object on the selected tab and
                // imgEmpty on the others.
                assertSame(i == shown ? help.img : help.imgEmpty, tab.getCompoundDrawables()[2]);
            }
        }
        App.tap(root(help), 50, 450);
        assertTrue(help.isFinishing());
    }
}
