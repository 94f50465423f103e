/*
 * Request body that carries one id string, set only at construction and never read back.
 */
package com.quavalio.seaweedparttime.entry;

public class TaskInfoRequest {
    private String id;

    public TaskInfoRequest(String id) {
        this.id = id;
    }
}
