/*
 * Adds nothing to DatoListaImg; the subtype only lets VideoListAdapter accept video rows alone.
 */
package com.quatano.myapp.recyclerview.Array;

/**
 * One row of the video list: the thumbnail, the title and the url of the video. It has the same
 * parts as an image row.
 */
public class VideoArray extends DatoListaImg {

    public VideoArray(String image, String title, String url) {
        super(image, title, url);
    }
}
