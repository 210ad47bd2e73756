package asia.diningcity.android.model;

import S4.b;

public class DCBookingNoteModel {
    @b("content")
    private String content;
    @b("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
