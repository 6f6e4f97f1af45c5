/*
 * Three strings fixed by the constructor, with no setters; ImageListAdapter reads them for each
 * row, and VideoArray reuses them unchanged.
 */
package com.quatano.myapp.recyclerview.Array;

/**
 * One row of the image list: the image to show, its title and the url that a tap opens.
 */
public class DatoListaImg {

    private String image;
    private String title;
    private String url;

    public DatoListaImg(String image, String title, String url) {
        this.image = image;
        this.title = title;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
