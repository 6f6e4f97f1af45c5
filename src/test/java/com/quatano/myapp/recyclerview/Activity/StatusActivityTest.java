/*
 * Runs StatusActivity on lists served by LocalPages. Two full elements should give two rows with
 * title and description under the screen title, with atras finishing the screen. An element
 * without image should leave the list with no adapter at all.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.LocalPages;
import com.quatano.myapp.recyclerview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /**
     * Finds the view by id under row and reads its text; a missing view throws
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowShowsItsTitleAndDescription() {
        StatusActivity screen = LocalPages.open(StatusActivity.class, "Frases", "["
                + "{\"title\": \"Lunes\", \"description\": \"Animo\", \"image\": \"https://ejemplo.test/1.png\"},"
                + "{\"title\": \"Viernes\", \"description\": \"Por fin\", \"image\": \"https://ejemplo.test/2.png\"}]");
        RecyclerView list = screen.findViewById(R.id.recyclerview_st);

        assertEquals("Frases", text(screen.getWindow().getDecorView(), R.id.txttitle));
        // Both rows are laid out once LocalPages.open has run the main looper.
        assertEquals(2, list.getChildCount());
        assertEquals("Lunes", text(list.getChildAt(0), R.id.titulo));
        assertEquals("Animo", text(list.getChildAt(0), R.id.descripcion));
        assertEquals("Viernes", text(list.getChildAt(1), R.id.titulo));
        assertEquals("Por fin", text(list.getChildAt(1), R.id.descripcion));

        screen.findViewById(R.id.atras).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anElementMissingAKeyLeavesTheListWithoutAnAdapter() {
        // Unlike ImgActivityTest, where earlier items survive a bad element, here the test expects
        // the whole list to be dropped, Lunes included.
        StatusActivity screen = LocalPages.open(StatusActivity.class, "Frases", "["
                + "{\"title\": \"Lunes\", \"description\": \"Animo\", \"image\": \"i\"},"
                + "{\"title\": \"Sin imagen\", \"description\": \"x\"}]");

        assertNull(((RecyclerView) screen.findViewById(R.id.recyclerview_st)).getAdapter());
    }
}
