/*
 * Checks getJSONFromUrlBlogger on served pages: an array inside HTML is sliced out and decoded as
 * UTF-8, and a page with no array throws.
 */
package com.quatano.myapp.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuncionesTest {

    @Test
    public void readsTheArrayInsideABlogPage() throws Exception {
        // The '[' inside "Año [1]" lies after the array's own '[' and before its last ']', so the
        // slice keeps it; the ñ checks the UTF-8 decoding.
        String url = LocalPages.serve("/post.html",
                "<html><body><p>Lista:</p>[{\"title\": \"Año [1]\"}, {\"title\": \"dos\"}]<p>fin</p></body></html>");

        JSONArray json = Funciones.getJSONFromUrlBlogger(url);

        assertEquals(2, json.length());
        assertEquals("Año [1]", json.getJSONObject(0).getString("title"));
    }

    @Test
    public void throwsOnAPageWithoutAnArray() {
        String url = LocalPages.serve("/vacio.html", "<html><body>Sin datos</body></html>");

        assertThrows(Exception.class, () -> Funciones.getJSONFromUrlBlogger(url));
    }
}
