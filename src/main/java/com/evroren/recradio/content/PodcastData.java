/*
 * Holds one podcast's id, name and cover, fixed at construction, plus a content type and an
 * episode list that stay null until their setters run.
 */
package com.evroren.recradio.content;

import java.util.ArrayList;

public class PodcastData {
    public static class Data {
        public final int id;
        public final String cover;
        public final String name;
        public String content_type;
        public ArrayList<RadioItem> items;

        public Data(int id, String name, String cover) {

            this.id = id;
            this.cover = cover;
            this.name = name;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public void setItems(ArrayList<RadioItem> items) {
            this.items = items;
        }
    }
}
