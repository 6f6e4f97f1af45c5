/*
 * Three strings fixed by the constructor, which takes them as title, description, image, not in
 * DatoListaImg's image-first order; StatusAdapter reads them for each row.
 */
package com.quatano.myapp.recyclerview.Array;

/**
 * One status entry: its title, its description and the image shown below them.
 */
public class StatusArray {

    private String title;
    private String description;
    private String image;

    public StatusArray(String title, String description, String image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
