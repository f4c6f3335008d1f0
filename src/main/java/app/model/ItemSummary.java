/*
 * Holds one item's display values: title, subtitle, url, imageUrl, a v_2 status, message, code,
 * description and count. Each field is set once in the constructor. The constructor does no
 * checks, so nothing here rejects a null string or a negative count.
 */
package app.model;

import o7.v_2;

public final class ItemSummary {
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final v_2 status;
    public final String message;
    public final String code;
    public final String description;
    public final int count;

    public ItemSummary(String title, String subtitle, String url, String imageUrl, v_2 status, 
                      String message, String code, String description, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.status = status;
        this.message = message;
        this.code = code;
        this.description = description;
        this.count = count;
    }
}
