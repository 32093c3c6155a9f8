/*
 * Holds the display data for one ticket entry: its name, city, date parts, image, link and an
 * action button, all fixed at construction.
 */
package com.evroren.recradio.content;

public class TicketsContent {
	public static class Ticket {

        public final String name;
        public final String city;
        public final String date;
        public final String month;
        public final String image;
        public final String link;
        public final String button;
        public final String button_link;
        /**
         * The parameter order puts button_link before button, so callers pass the button target
         * before its label.
         */
        public Ticket(String name, String city, String date, String month, String image, String link, String button_link, String button) {
            this.name = name;
            this.city = city;
            this.date = date;
            this.month = month;
            this.image = image;
            this.link = link;
            this.button_link = button_link;
            this.button = button;
        }
    }
}
