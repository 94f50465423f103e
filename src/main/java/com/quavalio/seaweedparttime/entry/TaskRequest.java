package com.quavalio.seaweedparttime.entry;

/**
 * Request body of the home page (the field of ServiceInterface.getHome) and of the task list (the
 * fields of getTask); fields a constructor leaves out stay null and are not sent. There is no
 * getter.
 */
public class TaskRequest {
    private String home;
    private String price;
    private String time;

    /**
     * Home page.
     */
    public TaskRequest(String home) {
        this.home = home;
    }

    /**
     * Task list, ordered by price and time.
     */
    public TaskRequest(String price, String time) {
        this.price = price;
        this.time = time;
    }
}
