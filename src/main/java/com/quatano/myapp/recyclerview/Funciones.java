/*
 * Fetches a page over the network and slices a JSON array out of it; MainActivity calls it from a
 * worker thread.
 */
package com.quatano.myapp.recyclerview;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;

/**
 * Helpers shared by the screens.
 */
public class Funciones {

    /**
     * Reads the page at url (UTF-8) and returns the JSON array that runs from its first '[' to its
     * last ']', so a plain JSON array and a blog post whose body holds one both work. Throws on any
     * failure, a page without an array included.
     */
    public static JSONArray getJSONFromUrlBlogger(String url) throws Exception {
        ByteArrayOutputStream pagina = new ByteArrayOutputStream();
        try (InputStream is = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) != -1; ) {
                pagina.write(buffer, 0, n);
            }
        }
        String texto = pagina.toString("UTF-8");
        // Example: for x[{"a":1}]y the slice runs from the first '[' to the last ']' and gives
        // [{"a":1}]; with no '[', indexOf gives -1 and substring throws.
        return new JSONArray(texto.substring(texto.indexOf('['), texto.lastIndexOf(']') + 1));
    }
}
