/*
 * Holds one list row built in code. The three-argument constructor makes a single-poster row and
 * leaves secondPoster and secondImage null, while the five-argument one fills both slots. The int
 * type is passed through unchanged, and no field can be changed after construction.
 */
package com.alvefen.tclapplication.object;

/**
 * A row of the shop collection list: one or two posters with their images and the row layout type.
 */
public class Poster {
    private ShopHomePoster poster;
    private String image;
    private ShopHomePoster secondPoster;
    private String secondImage;
    private int type;

    public Poster(ShopHomePoster poster, String image, int type) {
        this.poster = poster;
        this.image = image;
        this.type = type;
    }

    public Poster(ShopHomePoster poster, String image, ShopHomePoster secondPoster, String secondImage, int type) {
        this.poster = poster;
        this.image = image;
        this.secondPoster = secondPoster;
        this.secondImage = secondImage;
        this.type = type;
    }

    public ShopHomePoster getPoster() {
        return poster;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public ShopHomePoster getSecondPoster() {
        return secondPoster;
    }

    public String getSecondImage() {
        return secondImage;
    }
}
